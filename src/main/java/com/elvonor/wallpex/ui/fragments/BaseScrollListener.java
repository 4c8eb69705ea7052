/*
 * Hides the scroll-to-top button while the grid scrolls down and shows it again on an upward
 * scroll. It changes nothing during selection mode, which is a static flag shared by every
 * SelectablePhotoFragment.
 */
package com.elvonor.wallpex.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BaseScrollListener extends RecyclerView.OnScrollListener {
    final SelectablePhotoFragment fragment;

    BaseScrollListener(SelectablePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(!SelectablePhotoFragment.selectionMode) {
            // The visibility checks keep hide and show from being called again on every scroll
            // event.
            if (dy > 0 && fragment.binding.content.fab.getVisibility() == View.VISIBLE) {
                fragment.binding.content.fab.hide();
            } else if (dy < 0 && fragment.binding.content.fab.getVisibility() != View.VISIBLE) {
                fragment.binding.content.fab.show();
            }
        }
    }
}
