package com.elvonor.wallpex.utils;

import android.app.Fragment;
import android.widget.ImageView;

/**
 * Loads one image url into a view of a fragment: with(fragment).a_7(url).a(view).
 */
public class ImageLoader {
    private String url;

    /** The image is loaded with the context of the view it goes into. */
    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader();
    }

    /** load(url) */
    public ImageLoader a_7(String url) {
        this.url = url;
        return this;
    }

    /** into(view) */
    public void a(ImageView view) {
        GlideRequests.with(view).load(url).into(view);
    }
}
