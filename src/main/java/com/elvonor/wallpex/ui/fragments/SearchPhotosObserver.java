package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.x;

import com.elvonor.wallpex.model.Wallpaper;

/**
 * Pushes each paged list from PexelsSearchViewModel (any other position) into the fragment's
 * adapter.
 */
class SearchPhotosObserver implements x<a.a.b.s<Wallpaper>> {
    final PexelsFragment fragment;

    SearchPhotosObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a.a.b.s<Wallpaper> photoModels) {
        fragment.getAdapter().b(photoModels);
    }
}
