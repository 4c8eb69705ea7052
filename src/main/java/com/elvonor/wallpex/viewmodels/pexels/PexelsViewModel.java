/*
 * Builds a paged list of photos from the loading-photo source, plus its load state, for one
 * screen. A single source factory serves two consumers. LivePagedListBuilder fetches pages through
 * it on a three-thread pool, and switchMap follows the load state of whichever source the factory
 * holds. Nothing is rebuilt after the constructor.
 */
package com.elvonor.wallpex.viewmodels.pexels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.content.Context;

import com.elvonor.wallpex.paging.LoadingPhotoDataSource;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.GridUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PexelsViewModel extends ViewModel {
    private LiveData<PagedList<Wallpaper>> pagedList;
    private LiveData<GridUtils.LoadState> networkState;
    private ExecutorService executor;

    public PexelsViewModel(Context context) {
        executor = Executors.newFixedThreadPool(3);
        LoadingPhotoDataSource.LoadingPhotoDataSourceFactory photoPageDataSourceFactory = new LoadingPhotoDataSource.LoadingPhotoDataSourceFactory(context);
        networkState = Transformations.switchMap(photoPageDataSourceFactory.getDataSourceLiveData(), new PexelsNetworkStateMapper(this));

        // With placeholders off, the list size equals the number of loaded items. For example, the
        // first load brings 15 items. Once reading comes within 10 items of that end, around index
        // 5, the next 30-item page is fetched, giving 45.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(30)
                .setPrefetchDistance(10)
                .setInitialLoadSizeHint(15)
                .build();

        pagedList = new LivePagedListBuilder<>(photoPageDataSourceFactory, config)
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

        public Factory(Context context) {
            this.context = context;
        }

        /**
         * Returns a new PexelsViewModel for any requested class. The cast to T is unchecked.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new PexelsViewModel(context);
        }
    }
}
