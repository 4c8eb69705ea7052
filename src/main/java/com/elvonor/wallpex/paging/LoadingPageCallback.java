/*
 * Converts the reply to a later curated-photo page into items appended to a
 * LoadingPhotoDataSource's list. Retrofit calls back once the request queued by loadAfter ends.
 * Photos are mapped to Wallpaper items and handed to the load callback with the next page key, and
 * the outcome is posted to the data source's loadState.
 */
package com.elvonor.wallpex.paging;

import android.arch.paging.PageKeyedDataSource;

import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.model.photos.Photo;
import com.elvonor.wallpex.model.photos.SearchResponse;
import com.elvonor.wallpex.utils.GridUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles replies for curated pages after the first; params.key is the page that was requested.
 */
class LoadingPageCallback implements Callback<SearchResponse> {
    final LoadingPhotoDataSource dataSource;
    final PageKeyedDataSource.LoadParams<Integer> params;
    final PageKeyedDataSource.LoadCallback<Integer, Wallpaper> callback;

    LoadingPageCallback(LoadingPhotoDataSource dataSource, PageKeyedDataSource.LoadCallback<Integer, Wallpaper> callback, PageKeyedDataSource.LoadParams<Integer> params) {
        this.dataSource = dataSource;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            List<Wallpaper> data = new ArrayList<>();
            for (Photo photo : response.body().getPhotos()) {
                Wallpaper w = new Wallpaper(String.valueOf(photo.getId()), photo.getPhotographer(), null,
                        GridUtils.PhotoSource.PEXELS, 0, 0, 0, photo.getWidth(), photo.getHeight(), photo.getUrl(),
                        photo.getSrc().getPreview(), photo.getSrc().getPreview(), photo.getSrc().getOriginal(), "");
                data.add(w);
            }
            // The next key is the requested page plus one: a reply for page 3 passes 4, which
            // arrives as params.key in the next loadAfter call.
            callback.onResult(data, params.key + 1);
            dataSource.loadState.postValue(GridUtils.LoadState.LOADED);
        } else {
            Wallpaper w = new Wallpaper();
            w.setType(GridUtils.PhotoSource.EMPTY);
            List<Wallpaper> data = new ArrayList<>();
            data.add(w);
            // A null next key ends paging, so after an unsuccessful reply no further curated pages
            // are requested, and the EMPTY placeholder is appended after the items already shown.
            callback.onResult(data, null);
            dataSource.loadState.postValue(GridUtils.LoadState.EMPTY);
        }
    }

    @Override
    public void onFailure(Call<SearchResponse> call, Throwable t) {
        dataSource.loadState.postValue(GridUtils.LoadState.FAILED);
    }
}
