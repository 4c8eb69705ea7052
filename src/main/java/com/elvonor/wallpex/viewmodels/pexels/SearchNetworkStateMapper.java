/*
 * Used with Transformations.switchMap by the search view model. It maps each search source to that
 * source's load-state LiveData, so observers follow the current source.
 */
package com.elvonor.wallpex.viewmodels.pexels;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

import com.elvonor.wallpex.paging.SearchDataSource;
import com.elvonor.wallpex.utils.GridUtils;

class SearchNetworkStateMapper implements Function<SearchDataSource, LiveData<GridUtils.LoadState>> {
    final PexelsSearchViewModel model;

    SearchNetworkStateMapper(PexelsSearchViewModel model) {
        this.model = model;
    }

    @Override
    public LiveData<GridUtils.LoadState> apply(SearchDataSource searchDataSource) {
        return searchDataSource.getLoadState();
    }
}
