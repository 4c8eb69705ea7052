package com.elvonor.wallpex.paging;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.PageKeyedDataSource;
import android.content.Context;

import com.elvonor.wallpex.favorites.WallpaperRepository;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GridUtils;

/**
 * Keys are page numbers starting at 1. Each instance owns its own loadState, which its callbacks
 * write.
 */
public class PhotoPageDataSource extends PageKeyedDataSource<Integer, Wallpaper> {
    private WallpaperRepository repository;
    /**
     * Package-private so PhotoInitialCallback and PhotoPageCallback can write to it.
     */
    MutableLiveData<GridUtils.LoadState> loadState;

    public PhotoPageDataSource(Context context) {
        repository = new WallpaperRepository(context);
        loadState = new MutableLiveData<>();
    }

    /**
     * Unlike the other two data sources, this one sets no LOADING state before the request.
     */
    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Wallpaper> callback) {
        // Photos from pexels server always start from page one
        repository.loadPhotos(1).enqueue(new PhotoInitialCallback(this, callback));
    }

    /**
     * params.key is the page number handed on by the previous callback.
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Wallpaper> callback) {
        // Data is loaded from pexels servers and page number is increased after each subsequent call
        repository.loadPhotos(params.key).enqueue(new PhotoPageCallback(this, callback, params));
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
     * Each create() call builds a new data source with its own loadState. Load state is only current
     * when read from the instance held in dataSourceLiveData.
     */
    public static class PhotoPageDataSourceFactory extends DataSource.Factory {
        private MutableLiveData<PhotoPageDataSource> dataSourceLiveData;
        private Context context;
        private PhotoPageDataSource dataSource;

        public PhotoPageDataSourceFactory(Context context) {
            this.context = context;
            dataSourceLiveData = new MutableLiveData<>();
        }

        @Override
        public DataSource create() {
            // This replaces the previous instance; the old one keeps its separate loadState.
            dataSource = new PhotoPageDataSource(context);
            dataSourceLiveData.postValue(dataSource);
            return dataSource;
        }

        public MutableLiveData<PhotoPageDataSource> getDataSourceLiveData() {
            return dataSourceLiveData;
        }
    }
}
