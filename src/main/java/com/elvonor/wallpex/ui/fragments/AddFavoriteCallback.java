package com.elvonor.wallpex.ui.fragments;

import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.widget.WallbayWidget;

/**
 * Handler for a single add: success and error each show a toast; the subscribe callback does nothing.
 */
class AddFavoriteCallback implements c.a.b_2 {
    final SelectablePhotoFragment fragment;

    AddFavoriteCallback(SelectablePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        WallbayWidget.sendUpdateBroadcast(fragment.p());
        Toast.makeText(fragment.p(), fragment.c(R.string.add_fav), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(c.a.b.b_2 disposable) {}

    @Override
    public void a(Throwable e) {
        Toast.makeText(fragment.p(), fragment.c(R.string.add_error), Toast.LENGTH_SHORT).show();
    }
}
