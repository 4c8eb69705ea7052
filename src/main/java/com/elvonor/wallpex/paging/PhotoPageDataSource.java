package com.elvonor.wallpex.paging;

import a.a.b.o;

import android.arch.lifecycle.w;
import android.content.Context;

import com.elvonor.wallpex.favorites.WallpaperRepository;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GridUtils;

/**
 * Keys are page numbers starting at 1. Each instance owns its own loadState, which its callbacks
 * write.
 */
public class PhotoPageDataSource extends o<Integer, Wallpaper> {
    private WallpaperRepository repository;
    /**
     * Package-private so PhotoInitialCallback and PhotoPageCallback can write to it.
     */
    w<GridUtils.LoadState> loadState;

    public PhotoPageDataSource(Context context) {
        repository = new WallpaperRepository(context);
        loadState = new w<>();
    }

    /**
     * Unlike the other two data sources, this one sets no LOADING state before the request.
     */
    @Override
    public void a(o.e_2<Integer> params, o.c_2<Integer, Wallpaper> callback) {
        // Photos from pexels server always start from page one
        repository.loadPhotos(1).enqueue(new PhotoInitialCallback(this, callback));
    }

    /**
     * params.a is the page number handed on by the previous callback.
     */
    @Override
    public void a(o.f_2<Integer> params, o.a_2<Integer, Wallpaper> callback) {
        // Data is loaded from pexels servers and page number is increased after each subsequent call
        repository.loadPhotos(params.a).enqueue(new PhotoPageCallback(this, callback, params));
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
     * Each a() call builds a new data source with its own loadState. Load state is only current
     * when read from the instance held in dataSourceLiveData.
     */
    public static class PhotoPageDataSourceFactory extends a.a.b.j.a_2 {
        private w<PhotoPageDataSource> dataSourceLiveData;
        private Context context;
        private PhotoPageDataSource dataSource;

        public PhotoPageDataSourceFactory(Context context) {
            this.context = context;
            dataSourceLiveData = new w<>();
        }

        @Override
        public a.a.b.j a() {
            // This replaces the previous instance; the old one keeps its separate loadState.
            dataSource = new PhotoPageDataSource(context);
            dataSourceLiveData.a(dataSource);
            return dataSource;
        }

        public w<PhotoPageDataSource> getDataSourceLiveData() {
            return dataSourceLiveData;
        }
    }
}
