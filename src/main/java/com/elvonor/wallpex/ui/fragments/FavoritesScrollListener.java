/*
 * Same fab behaviour as BaseScrollListener, but for FavoritesFragment. A downward scroll hides the
 * button and an upward scroll shows it, and nothing changes while FavoritesFragment's static
 * selectionMode is set.
 */
package com.elvonor.wallpex.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FavoritesScrollListener extends RecyclerView.OnScrollListener {
    final FavoritesFragment fragment;

    FavoritesScrollListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(!FavoritesFragment.selectionMode) {
            // dy is the vertical scroll delta; a positive value means the list is moving toward
            // later items.
            if (dy > 0 && fragment.binding.content.fab.getVisibility() == View.VISIBLE) {
                fragment.binding.content.fab.hide();
            } else if (dy < 0 && fragment.binding.content.fab.getVisibility() != View.VISIBLE) {
                fragment.binding.content.fab.show();
            }
        }
    }
}
