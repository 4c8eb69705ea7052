package com.elvonor.wallpex.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elvonor.wallpex.model.photos.SearchResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Calls the Pexels API. The base address and the API key come from the default shared
 * preferences ("pexels_base_url", "pexels_api_key"); without them the real API is called with an
 * empty key.
 */
public class PexelsClient {

    /**
     * Page size of every request; the paged lists load 30 items a page.
     */
    private static final int PER_PAGE = 30;

    private final PexelsService service;
    private final String apiKey;

    public PexelsClient(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        apiKey = preferences.getString("pexels_api_key", "");
        service = new Retrofit.Builder()
                .baseUrl(preferences.getString("pexels_base_url", "https://api.pexels.com/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PexelsService.class);
    }

    public Call<SearchResponse> searchWallpapers(String query, int page) {
        return service.search(apiKey, query, page, PER_PAGE);
    }

    /**
     * The popular photos feed.
     */
    public Call<SearchResponse> mobileWallpapers(int page) {
        return service.popular(apiKey, page, PER_PAGE);
    }

    /**
     * The curated photos feed.
     */
    public Call<SearchResponse> fourKWallpapers(int page) {
        return service.curated(apiKey, page, PER_PAGE);
    }

    interface PexelsService {
        @GET("search")
        Call<SearchResponse> search(@Header("Authorization") String apiKey, @Query("query") String query,
                                    @Query("page") int page, @Query("per_page") int perPage);

        @GET("popular")
        Call<SearchResponse> popular(@Header("Authorization") String apiKey, @Query("page") int page,
                                     @Query("per_page") int perPage);

        @GET("curated")
        Call<SearchResponse> curated(@Header("Authorization") String apiKey, @Query("page") int page,
                                     @Query("per_page") int perPage);
    }
}
