/*
 * Observes the Completable from FragmentHost.addFavorite, which a grid item tap starts. On
 * completion it sends the widget update broadcast before the toast, so the widget can pick up the
 * new favorite.
 */
package com.elvonor.wallpex.ui.fragments;

import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.widget.WallbayWidget;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Handler for a single add: success and error each show a toast; the subscribe callback does nothing.
 */
class AddFavoriteCallback implements CompletableObserver {
    /**
     * Used only for its context and string resources.
     */
    final SelectablePhotoFragment fragment;

    AddFavoriteCallback(SelectablePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        WallbayWidget.sendUpdateBroadcast(fragment.getContext());
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.add_fav), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable e) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.add_error), Toast.LENGTH_SHORT).show();
    }
}
