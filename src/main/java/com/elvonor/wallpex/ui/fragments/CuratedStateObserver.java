/*
 * Relays curated load-state changes to PexelsFragment.updateLoadState with retry set to false, so
 * its snackbar actions never open HomeFragment.
 */
package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.Observer;

import com.elvonor.wallpex.utils.GridUtils;

class CuratedStateObserver implements Observer<GridUtils.LoadState> {
    final PexelsFragment fragment;

    CuratedStateObserver(PexelsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onChanged(final GridUtils.LoadState loadState) {
        fragment.updateLoadState(loadState, false);
    }
}
