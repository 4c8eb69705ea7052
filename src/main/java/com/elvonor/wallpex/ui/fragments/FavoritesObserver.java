/*
 * Applies each emission of the favorites LiveData to FavoritesFragment. A null or empty list hides
 * the loader, shows the empty view and clears the fragment's list. Otherwise the list is replaced
 * with the new contents. In both cases the adapter's loading indicator is hidden.
 */
package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.Observer;
import android.view.View;

import com.elvonor.wallpex.model.Wallpaper;

import java.util.List;

class FavoritesObserver implements Observer<List<Wallpaper>> {
    final FavoritesFragment fragment;

    FavoritesObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Wallpaper> photos) {
        if(photos == null || photos.size() == 0) {
            fragment.binding.content.loadingView.setVisibility(View.GONE);
            fragment.binding.content.emptyView.setVisibility(View.VISIBLE);
            fragment.favorites.clear();
            fragment.adapter.showEmptyState();
        } else {
            fragment.binding.content.loadingView.setVisibility(View.GONE);
            fragment.binding.content.emptyView.setVisibility(View.GONE);
            if (fragment.favorites != null || fragment.favorites.size() != 0) {
                fragment.favorites.clear();
            }
            // The list is refilled in place rather than reassigned, so the fragment keeps the same
            // list object.
            fragment.favorites.addAll(photos);
        }
        fragment.adapter.hideLoading();
    }
}
