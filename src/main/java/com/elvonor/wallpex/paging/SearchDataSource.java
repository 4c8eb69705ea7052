package com.elvonor.wallpex.paging;

import a.a.b.o;

import android.arch.lifecycle.w;
import android.content.Context;

import com.elvonor.wallpex.favorites.WallpaperRepository;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GridUtils;

/**
 * The query is fixed at construction; every page, starting at 1, is requested for that same query.
 */
public class SearchDataSource extends o<Integer, Wallpaper> {
    private WallpaperRepository repository;
    private String query;
    /**
     * Package-private so SearchInitialCallback and SearchPageCallback can write to it.
     */
    w<GridUtils.LoadState> loadState;

    public SearchDataSource(Context context, String query) {
        repository = new WallpaperRepository(context);
        this.query = query;
        loadState = new w<>();
    }

    @Override
    public void a(o.e_2<Integer> params, o.c_2<Integer, Wallpaper> callback) {
        // LOADING is set before the request, so it is always followed by LOADED, EMPTY or FAILED
        // from the callback.
        loadState.a(GridUtils.LoadState.LOADING);
        // Photos from pexels server always start from page one
        repository.searchPhotos(query, 1).enqueue(new SearchInitialCallback(this, callback));
    }

    @Override
    public void a(o.f_2<Integer> params, o.a_2<Integer, Wallpaper> callback) {
        loadState.a(GridUtils.LoadState.LOADING);
        // Data is loaded from pexels servers and page number is increased after each subsequent call
        repository.searchPhotos(query, params.a).enqueue(new SearchPageCallback(this, callback, params));
    }

    /**
     * Left empty, so nothing is ever loaded before the first page.
     */
    @Override
    public void b(o.f_2<Integer> params, o.a_2<Integer, Wallpaper> callback) {
        // Data is not loaded from the top of the list
    }

    public w<GridUtils.LoadState> getLoadState() {
        return loadState;
    }

    /**
     * The query is set only in the constructor, so a different search needs a new factory. Each
     * a() call builds a new data source with a fresh loadState.
     */
    public static class SearchDataSourceFactory extends a.a.b.j.a_2 {
        private w<SearchDataSource> dataSourceLiveData;
        private Context context;
        private SearchDataSource dataSource;
        private String query;

        public SearchDataSourceFactory(Context context, String query) {
            this.context = context;
            this.query = query;
            dataSourceLiveData = new w<>();
        }

        @Override
        public a.a.b.j a() {
            // This replaces the previous instance but reuses the same query.
            dataSource = new SearchDataSource(context, query);
            dataSourceLiveData.a(dataSource);
            return dataSource;
        }

        public w<SearchDataSource> getDataSourceLiveData() {
            return dataSourceLiveData;
        }
    }
}
