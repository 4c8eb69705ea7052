/*
 * Observes a bulk add started from the selection action mode. On success it shows a toast, calls
 * markSelectedPending on the adapter, broadcasts a widget update and ends the action mode. On
 * error it shows a toast and also ends the action mode. Both paths call actionMode.finish(), so
 * actionMode must be set when the add completes.
 */
package com.elvonor.wallpex.ui.fragments;

import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.widget.WallbayWidget;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class AddFavoritesCallback implements CompletableObserver {
    final SelectablePhotoFragment fragment;

    AddFavoritesCallback(SelectablePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.add_succ), Toast.LENGTH_SHORT).show();
        fragment.adapter.markSelectedPending();
        WallbayWidget.sendUpdateBroadcast(fragment.getContext());
        fragment.actionMode.finish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.add_error), Toast.LENGTH_SHORT).show();
        fragment.actionMode.finish();
    }
}
