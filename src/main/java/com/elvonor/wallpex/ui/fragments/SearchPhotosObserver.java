package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.x;
import android.arch.paging.PagedList;

import com.elvonor.wallpex.model.Wallpaper;

/**
 * Pushes each paged list from PexelsSearchViewModel (any other position) into the fragment's
 * adapter.
 */
class SearchPhotosObserver implements x<PagedList<Wallpaper>> {
    final PexelsFragment fragment;

    SearchPhotosObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PagedList<Wallpaper> photoModels) {
        fragment.getAdapter().submitList(photoModels);
    }
}
