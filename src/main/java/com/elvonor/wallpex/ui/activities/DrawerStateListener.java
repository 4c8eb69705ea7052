package com.elvonor.wallpex.ui.activities;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewStub;

/**
 * Listens for the state changes on the navigation drawer. Takes care of inflating the header view
 * on initial pull.
 */

class DrawerStateListener implements DrawerLayout.DrawerListener {

    final MainActivity activity;

    DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (!activity.binding.navigationStub.isInflated()) {
            ViewStub headerSubView = activity.binding.navigationStub.getViewStub();
            headerSubView.inflate();
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    /**
     * Drawer state changes need no handling.
     */
    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
