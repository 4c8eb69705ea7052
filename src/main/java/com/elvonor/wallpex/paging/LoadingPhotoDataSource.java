package com.elvonor.wallpex.paging;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.PageKeyedDataSource;
import android.content.Context;

import com.elvonor.wallpex.favorites.WallpaperRepository;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GridUtils;

/**
 * Keys are curated page numbers starting at 1. Each instance owns its loadState, which its
 * callbacks write.
 */
public class LoadingPhotoDataSource extends PageKeyedDataSource<Integer, Wallpaper> {
    private WallpaperRepository repository;
    /**
     * Package-private so LoadingInitialCallback and LoadingPageCallback can write to it.
     */
    MutableLiveData<GridUtils.LoadState> loadState;

    public LoadingPhotoDataSource(Context context) {
        repository = new WallpaperRepository(context);
        loadState = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Wallpaper> callback) {
        // LOADING is set before the request, so it is always followed by LOADED, EMPTY or FAILED
        // from the callback.
        loadState.postValue(GridUtils.LoadState.LOADING);
        // Photos from pexels server always start from page one
        repository.loadCuratedPhotos(1).enqueue(new LoadingInitialCallback(this, callback));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Wallpaper> callback) {
        loadState.postValue(GridUtils.LoadState.LOADING);
        // Data is loaded from pexels servers and page number is increased after each subsequent call
        repository.loadCuratedPhotos(params.key).enqueue(new LoadingPageCallback(this, callback, params));
    }

    /**
     * Left empty, so nothing is ever loaded before the first page.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Wallpaper> callback) {
        // Data is not loaded from the top of the list
    }

    public MutableLiveData<GridUtils.LoadState> getLoadState() {
        return loadState;
    }

    /**
     * Each create() call builds a new data source with a fresh loadState. Read load state through the
     * instance held in dataSourceLiveData.
     */
    public static class LoadingPhotoDataSourceFactory extends DataSource.Factory {
        private MutableLiveData<LoadingPhotoDataSource> dataSourceLiveData;
        private Context context;
        private LoadingPhotoDataSource dataSource;

        public LoadingPhotoDataSourceFactory(Context context) {
            this.context = context;
            dataSourceLiveData = new MutableLiveData<>();
        }

        @Override
        public DataSource create() {
            // This replaces the previous instance; the old one keeps its separate loadState.
            dataSource = new LoadingPhotoDataSource(context);
            dataSourceLiveData.postValue(dataSource);
            return dataSource;
        }

        public MutableLiveData<LoadingPhotoDataSource> getDataSourceLiveData() {
            return dataSourceLiveData;
        }
    }
}
