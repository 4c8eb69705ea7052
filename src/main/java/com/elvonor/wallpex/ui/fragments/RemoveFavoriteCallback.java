/*
 * Observes the removal of a single favorite in FavoritesFragment. Success shows a toast and
 * broadcasts a widget update; failure only shows an error toast. Unlike the bulk variant, it
 * leaves the action mode alone.
 */
package com.elvonor.wallpex.ui.fragments;

import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.widget.WallbayWidget;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class RemoveFavoriteCallback implements CompletableObserver {
    final FavoritesFragment fragment;

    RemoveFavoriteCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.remove_succ), Toast.LENGTH_SHORT).show();
        WallbayWidget.sendUpdateBroadcast(fragment.getContext());
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.remove_error), Toast.LENGTH_SHORT).show();
    }
}
