/*
 * Turns the reply to the first request made through loadPhotos into the opening page of a
 * PhotoPageDataSource. When the call queued in loadInitial finishes, Retrofit calls onResponse or
 * onFailure. A usable reply becomes a list of Wallpaper items, one per photo, given to the paging
 * callback, and every outcome is posted to the data source's shared loadState.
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

class PhotoInitialCallback implements Callback<SearchResponse> {

        final PhotoPageDataSource dataSource;
        final PageKeyedDataSource.LoadInitialCallback<Integer, Wallpaper> callback;

        PhotoInitialCallback(PhotoPageDataSource dataSource, PageKeyedDataSource.LoadInitialCallback<Integer, Wallpaper> callback) {
            this.dataSource = dataSource;
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            // An unsuccessful status or a null body both lead to the else branch instead of
            // delivering photos.
            if (response.isSuccessful() && response.body() != null) {
                List<Wallpaper> data = new ArrayList<>();
                for (Photo photo : response.body().getPhotos()) {
                    Wallpaper w = new Wallpaper(String.valueOf(photo.getId()), photo.getPhotographer(), null,
                            GridUtils.PhotoSource.PEXELS, 0, 0, 0, photo.getWidth(), photo.getHeight(), photo.getUrl(),
                            photo.getSrc().getPreview(), photo.getSrc().getPreview(), photo.getSrc().getOriginal(), "");
                    data.add(w);
                }
                // 2 follows the hard-coded page 1. Later pages continue from params.key + 1 in
                // PhotoPageCallback.
                callback.onResult(data, null, 2);
                dataSource.loadState.postValue(GridUtils.LoadState.LOADED);
            } else {
                // One Wallpaper typed EMPTY goes out with null previous and next keys, so the list
                // holds only that placeholder and no neighbouring page is requested.
                Wallpaper w = new Wallpaper();
                w.setType(GridUtils.PhotoSource.EMPTY);
                List<Wallpaper> data = new ArrayList<>();
                data.add(w);
                callback.onResult(data, null, null);
                dataSource.loadState.postValue(GridUtils.LoadState.EMPTY);
            }
        }

        @Override
        public void onFailure(Call<SearchResponse> call, Throwable t) {
            dataSource.loadState.postValue(GridUtils.LoadState.FAILED);
        }
    }
