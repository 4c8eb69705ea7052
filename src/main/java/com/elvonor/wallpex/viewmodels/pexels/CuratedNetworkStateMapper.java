/*
 * Used with Transformations.switchMap by the curated view model. It turns each page source that
 * the factory emits into that source's own load-state stream, so observers follow the current
 * source.
 */
package com.elvonor.wallpex.viewmodels.pexels;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

import com.elvonor.wallpex.paging.PhotoPageDataSource;
import com.elvonor.wallpex.utils.GridUtils;

class CuratedNetworkStateMapper implements Function<PhotoPageDataSource, LiveData<GridUtils.LoadState>> {
    final PexelsCuratedViewModel model;

    CuratedNetworkStateMapper(PexelsCuratedViewModel model) {
        this.model = model;
    }

    @Override
    public LiveData<GridUtils.LoadState> apply(PhotoPageDataSource photoPageDataSource) {
        return photoPageDataSource.getLoadState();
    }
}
