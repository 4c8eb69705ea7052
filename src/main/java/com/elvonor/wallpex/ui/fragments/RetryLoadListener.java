/*
 * Snackbar action shown for a load failure when items are already on screen. If retry is set, it
 * asks the host to show a fresh HomeFragment; otherwise the click does nothing.
 */
package com.elvonor.wallpex.ui.fragments;

import android.view.View;

class RetryLoadListener implements View.OnClickListener {
    final boolean retry;
    final SelectablePhotoFragment fragment;

    RetryLoadListener(SelectablePhotoFragment fragment, boolean retry) {
        this.fragment = fragment;
        this.retry = retry;
    }

    @Override
    public void onClick(View view) {
        if(retry) {
            fragment.listener.showFragment(HomeFragment.newInstance());
        }
    }
}
