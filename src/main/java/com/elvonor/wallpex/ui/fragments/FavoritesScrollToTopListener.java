/*
 * Scroll-to-top click handler for FavoritesFragment. It scrolls to position 0 unless the adapter
 * reports zero items, in which case it shows the wait-for-load toast instead.
 */
package com.elvonor.wallpex.ui.fragments;

import android.view.View;
import android.widget.Toast;

import com.elvonor.wallpex.R;

class FavoritesScrollToTopListener implements View.OnClickListener {
    final FavoritesFragment fragment;

    FavoritesScrollToTopListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.adapter.getItemCount() == 0) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.wait_for_load), Toast.LENGTH_SHORT).show();
        } else if (fragment.binding.recyclerView != null) {
            fragment.binding.recyclerView.scrollToPosition(0);
        }
    }
}
