package com.elvonor.wallpex.ui.activities;

import android.view.View;

/**
 * Triggers the onBackPressed callback of the activity on click.
 */

class BackPressClickListener implements View.OnClickListener {

    final MainActivity activity;

    BackPressClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
