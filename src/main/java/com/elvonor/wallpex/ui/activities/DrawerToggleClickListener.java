package com.elvonor.wallpex.ui.activities;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;

/**
 * Click listener for the navigation drawer button. Inflates the header view on first use.
 */

class DrawerToggleClickListener implements View.OnClickListener {

    final MainActivity activity;

    DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Makes sure the header exists before the drawer call below. This is the same one-time
        // inflation guard as in DrawerStateListener.
        if (!activity.binding.navigationStub.isInflated()) {
            ViewStub headerSubView = activity.binding.navigationStub.getViewStub();
            headerSubView.inflate();
        }
        activity.binding.drawerLayout.openDrawer(Gravity.START);
    }
}
