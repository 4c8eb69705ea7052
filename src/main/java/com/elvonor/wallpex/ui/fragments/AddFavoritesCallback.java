package com.elvonor.wallpex.ui.fragments;

import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.widget.WallbayWidget;

/**
 * Handler for a batch add; both the add_succ and add_error paths finish the action mode, so
 * selection ends either way.
 */
class AddFavoritesCallback implements c.a.b_2 {
    final SelectablePhotoFragment fragment;

    AddFavoritesCallback(SelectablePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        Toast.makeText(fragment.p(), fragment.c(R.string.add_succ), Toast.LENGTH_SHORT).show();
        fragment.adapter.markSelectedPending();
        WallbayWidget.sendUpdateBroadcast(fragment.p());
        fragment.actionMode.finish();
    }

    @Override
    public void a(c.a.b.b_2 disposable) {}

    @Override
    public void a(Throwable throwable) {
        Toast.makeText(fragment.p(), fragment.c(R.string.add_error), Toast.LENGTH_SHORT).show();
        fragment.actionMode.finish();
    }
}
