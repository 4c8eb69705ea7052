package com.elvonor.wallpex.utils;

import android.content.Context;

/**
 * The app's entry to Glide, in the form Glide's annotation processor generates.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return GlideRequests.with(context);
    }
}
