/*
 * Rebuilds the toolbar menu for whichever fragment now sits in the main container, after telling
 * the activity about that fragment.
 */
package com.elvonor.wallpex.ui.activities;

import android.support.v4.app.Fragment;
import android.view.View;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.ui.fragments.AboutFragment;
import com.elvonor.wallpex.ui.fragments.HomeFragment;

/**
 * Updates the toolbar menu depending on the fragment shown in the main container.
 */
class MenuUpdateRunnable implements Runnable {

    final MainActivity activity;

    MenuUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Fragment currentFragment =
                activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        activity.onFragmentChanged(currentFragment);
        // Clearing first keeps menu items from piling up on repeated runs; a fragment that is
        // neither Home nor About, or no fragment at all, leaves the menu empty.
        activity.binding.mainContent.toolbar.getMenu().clear();
        if (currentFragment instanceof HomeFragment) {
            activity.binding.mainContent.toolbar.inflateMenu(R.menu.main_activity_menu);
            activity.setMenuVisible(true);
            activity.binding.mainContent.toolbar.setVisibility(View.VISIBLE);
        } else if (currentFragment instanceof AboutFragment) {
            activity.binding.mainContent.toolbar.inflateMenu(R.menu.main_activity_menu);
            activity.setMenuVisible(true);
        }
    }
}
