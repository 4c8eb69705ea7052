package com.elvonor.wallpex.utils;

import android.app.Fragment;
import android.widget.ImageView;

/**
 * Loads one image url into a view of a fragment: with(fragment).load(url).into(view).
 */
public class ImageLoader {
    private String url;

    /** The image is loaded with the context of the view it goes into. */
    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        GlideRequests.with(view).load(url).into(view);
    }
}
