/*
 * Forwards each search PagedList from PexelsSearchViewModel to the fragment's adapter;
 * PexelsFragment uses it for any position other than 0 or 1.
 */
package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;

import com.elvonor.wallpex.model.Wallpaper;

class SearchPhotosObserver implements Observer<PagedList<Wallpaper>> {
    final PexelsFragment fragment;

    SearchPhotosObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<Wallpaper> photoModels) {
        fragment.getAdapter().submitList(photoModels);
    }
}
