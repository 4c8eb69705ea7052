/*
 * Used with Transformations.switchMap by PexelsViewModel. It maps each loading-photo source the
 * factory emits to that source's load-state LiveData, so observers follow the current source.
 */
package com.elvonor.wallpex.viewmodels.pexels;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

import com.elvonor.wallpex.paging.LoadingPhotoDataSource;
import com.elvonor.wallpex.utils.GridUtils;

class PexelsNetworkStateMapper implements Function<LoadingPhotoDataSource, LiveData<GridUtils.LoadState>> {
    final PexelsViewModel model;

    PexelsNetworkStateMapper(PexelsViewModel model) {
        this.model = model;
    }

    @Override
    public LiveData<GridUtils.LoadState> apply(LoadingPhotoDataSource loadingPhotoDataSource) {
        return loadingPhotoDataSource.getLoadState();
    }
}
