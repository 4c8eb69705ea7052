package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.x;

import com.elvonor.wallpex.model.Wallpaper;

/**
 * Pushes each paged list from PexelsViewModel (position 0) into the fragment's adapter.
 */
class PexelsPhotosObserver implements x<a.a.b.s<Wallpaper>> {
    final PexelsFragment fragment;

    PexelsPhotosObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a.a.b.s<Wallpaper> photoModels) {
        fragment.getAdapter().b(photoModels);
    }
}
