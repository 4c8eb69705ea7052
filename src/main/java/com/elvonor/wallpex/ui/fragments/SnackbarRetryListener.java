/*
 * Action for the indefinite network-error snackbar, which is shown when nothing has loaded. It
 * hides the error animation, then, if retry is set, asks the host to show a new HomeFragment.
 */
package com.elvonor.wallpex.ui.fragments;

import android.view.View;

class SnackbarRetryListener implements View.OnClickListener {
    final boolean retry;
    final SelectablePhotoFragment fragment;

    SnackbarRetryListener(SelectablePhotoFragment fragment, boolean retry) {
        this.fragment = fragment;
        this.retry = retry;
    }
    @Override
    public void onClick(View view) {
        fragment.getErrorView().setVisibility(View.GONE);
        if(retry) {
            fragment.listener.showFragment(HomeFragment.newInstance());
        }
    }
}
