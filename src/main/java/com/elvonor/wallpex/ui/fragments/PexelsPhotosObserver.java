/*
 * Passes each PagedList from PexelsViewModel to the fragment's adapter with submitList;
 * PexelsFragment attaches it only when its position is 0.
 */
package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;

import com.elvonor.wallpex.model.Wallpaper;

class PexelsPhotosObserver implements Observer<PagedList<Wallpaper>> {
    final PexelsFragment fragment;

    PexelsPhotosObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<Wallpaper> photoModels) {
        fragment.getAdapter().submitList(photoModels);
    }
}
