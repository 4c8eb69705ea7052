package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.x;

import com.elvonor.wallpex.model.Wallpaper;

/**
 * Pushes each paged list from PexelsCuratedViewModel (position 1) into the fragment's adapter.
 */
class CuratedPhotosObserver implements x<a.a.b.s<Wallpaper>> {
    final PexelsFragment fragment;

    CuratedPhotosObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a.a.b.s<Wallpaper> photoModels) {
        fragment.getAdapter().b(photoModels);
    }
}
