/*
 * Builds a paged list of search results for one query, plus its load state. The query is fixed
 * when the view model is built, and no setter changes it. One source factory receives the query.
 * That factory feeds both LivePagedListBuilder, which fetches pages on a three-thread pool, and a
 * switchMap that tracks the load state of the current source.
 */
package com.elvonor.wallpex.viewmodels.pexels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.content.Context;

import com.elvonor.wallpex.paging.SearchDataSource;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GridUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PexelsSearchViewModel extends ViewModel {
    private LiveData<PagedList<Wallpaper>> pagedList;
    private LiveData<GridUtils.LoadState> networkState;
    private ExecutorService executor;

    public PexelsSearchViewModel(Context context, String query) {
        executor = Executors.newFixedThreadPool(3);
        SearchDataSource.SearchDataSourceFactory dataSourceFactory = new SearchDataSource.SearchDataSourceFactory(context, query);
        // Each new source the factory posts, for example after an invalidation, replaces the one
        // whose load state is observed.
        networkState = Transformations.switchMap(dataSourceFactory.getDataSourceLiveData(), new SearchNetworkStateMapper(this));

        // The same paging settings as the other photo lists: no null placeholder slots, an initial
        // load of 15 items, pages of 30, and a prefetch distance of 10.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(30)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(15)
                .build();

        pagedList = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setFetchExecutor(executor)
                .build();
    }

    /** Lets the pool's threads end once this view model's screen is gone. */
    @Override
    protected void onCleared() {
        executor.shutdown();
    }

    public LiveData<GridUtils.LoadState> getNetworkState() {
        return networkState;
    }

    public LiveData<PagedList<Wallpaper>> getPagedList() {
        return pagedList;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private Context context;
        private String query;

        public Factory(Context context, String query) {
            this.context = context;
            this.query = query;
        }

        /**
         * Builds a new search view model from the stored context and query, whatever class is
         * asked for. The cast to T is unchecked.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new PexelsSearchViewModel(context, query);
        }
    }
}
