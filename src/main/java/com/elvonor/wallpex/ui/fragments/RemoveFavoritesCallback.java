package com.elvonor.wallpex.ui.fragments;

import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.widget.WallbayWidget;

/**
 * Handler for a batch removal; both paths finish the action mode, and only remove_succ refreshes
 * the widget.
 */
class RemoveFavoritesCallback implements c.a.b_2 {
    final FavoritesFragment fragment;

    RemoveFavoritesCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        Toast.makeText(fragment.p(), fragment.c(R.string.remove_succ), Toast.LENGTH_SHORT).show();
        WallbayWidget.sendUpdateBroadcast(fragment.p());
        fragment.actionMode.finish();
    }

    @Override
    public void a(c.a.b.b_2 disposable) {}

    @Override
    public void a(Throwable throwable) {
        Toast.makeText(fragment.p(), fragment.c(R.string.remove_error), Toast.LENGTH_SHORT).show();
        fragment.actionMode.finish();
    }
}
