package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.x;
import android.arch.paging.PagedList;

import com.elvonor.wallpex.model.Wallpaper;

/**
 * Pushes each paged list from PexelsViewModel (position 0) into the fragment's adapter.
 */
class PexelsPhotosObserver implements x<PagedList<Wallpaper>> {
    final PexelsFragment fragment;

    PexelsPhotosObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PagedList<Wallpaper> photoModels) {
        fragment.getAdapter().submitList(photoModels);
    }
}
