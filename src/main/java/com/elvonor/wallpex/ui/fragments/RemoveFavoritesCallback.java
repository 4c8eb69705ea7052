/*
 * Observes a bulk favorite removal started from FavoritesFragment's selection action mode. Success
 * shows a toast and sends the widget update broadcast. Both success and failure then finish the
 * action mode, so fragment.actionMode must be set when the Completable ends.
 */
package com.elvonor.wallpex.ui.fragments;

import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.widget.WallbayWidget;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class RemoveFavoritesCallback implements CompletableObserver {
    final FavoritesFragment fragment;

    RemoveFavoritesCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.remove_succ), Toast.LENGTH_SHORT).show();
        WallbayWidget.sendUpdateBroadcast(fragment.getContext());
        fragment.actionMode.finish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.remove_error), Toast.LENGTH_SHORT).show();
        fragment.actionMode.finish();
    }
}
