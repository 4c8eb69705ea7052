/*
 * Binds the view inflated from a stub to a HeaderBaseBinding and sets the activity as its
 * variable, so the header layout can reach MainActivity once inflated.
 */
package com.elvonor.wallpex.ui.activities;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import com.elvonor.wallpex.databinding.HeaderBaseBinding;

/**
 * Binds the activity to the layout inflated from a view stub.
 */

class MainContentInflateListener implements ViewStub.OnInflateListener {

    final MainActivity activity;

    MainContentInflateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        HeaderBaseBinding headerBaseBinding = DataBindingUtil.bind(inflated);
        headerBaseBinding.setActivity(activity);
    }
}
