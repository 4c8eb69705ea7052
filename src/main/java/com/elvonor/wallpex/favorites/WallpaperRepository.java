/*
 * Thin pass-through to PexelsClient. Each method returns an unexecuted Retrofit Call for search,
 * curated or 4K listings, and the caller decides whether to enqueue or execute it.
 */
package com.elvonor.wallpex.favorites;

import android.content.Context;

import com.elvonor.wallpex.api.PexelsClient;
import com.elvonor.wallpex.model.photos.SearchResponse;

import retrofit2.Call;

public class WallpaperRepository {

    private PexelsClient client;

    public WallpaperRepository(Context context) {
        // The field is always null in a fresh instance, so each repository builds its own
        // PexelsClient.
        if(client == null) client = new PexelsClient(context);
    }

    public Call<SearchResponse> searchPhotos(String query, int page) {
        return client.searchWallpapers(query, page);
    }
    public Call<SearchResponse> loadCuratedPhotos(int curPage) {
        return client.mobileWallpapers(curPage);
    }
    public Call<SearchResponse> loadPhotos(int index) {
        return client.fourKWallpapers(index);
    }
}
