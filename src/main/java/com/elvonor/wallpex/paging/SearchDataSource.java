package com.elvonor.wallpex.paging;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.PageKeyedDataSource;
import android.content.Context;

import com.elvonor.wallpex.favorites.WallpaperRepository;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GridUtils;

/**
 * The query is fixed at construction; every page, starting at 1, is requested for that same query.
 */
public class SearchDataSource extends PageKeyedDataSource<Integer, Wallpaper> {
    private WallpaperRepository repository;
    private String query;
    /**
     * Package-private so SearchInitialCallback and SearchPageCallback can write to it.
     */
    MutableLiveData<GridUtils.LoadState> loadState;

    public SearchDataSource(Context context, String query) {
        repository = new WallpaperRepository(context);
        this.query = query;
        loadState = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Wallpaper> callback) {
        // LOADING is set before the request, so it is always followed by LOADED, EMPTY or FAILED
        // from the callback.
        loadState.postValue(GridUtils.LoadState.LOADING);
        // Photos from pexels server always start from page one
        repository.searchPhotos(query, 1).enqueue(new SearchInitialCallback(this, callback));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Wallpaper> callback) {
        loadState.postValue(GridUtils.LoadState.LOADING);
        // Data is loaded from pexels servers and page number is increased after each subsequent call
        repository.searchPhotos(query, params.key).enqueue(new SearchPageCallback(this, callback, params));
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
     * The query is set only in the constructor, so a different search needs a new factory. Each
     * create() call builds a new data source with a fresh loadState.
     */
    public static class SearchDataSourceFactory extends DataSource.Factory {
        private MutableLiveData<SearchDataSource> dataSourceLiveData;
        private Context context;
        private SearchDataSource dataSource;
        private String query;

        public SearchDataSourceFactory(Context context, String query) {
            this.context = context;
            this.query = query;
            dataSourceLiveData = new MutableLiveData<>();
        }

        @Override
        public DataSource create() {
            // This replaces the previous instance but reuses the same query.
            dataSource = new SearchDataSource(context, query);
            dataSourceLiveData.postValue(dataSource);
            return dataSource;
        }

        public MutableLiveData<SearchDataSource> getDataSourceLiveData() {
            return dataSourceLiveData;
        }
    }
}
