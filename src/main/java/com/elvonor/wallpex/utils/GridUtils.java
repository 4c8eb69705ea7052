package com.elvonor.wallpex.utils;

import android.content.Context;

/**
 * Load states and photo sources of the photo grids, and their column count.
 */
public class GridUtils {

    public enum LoadState {
        LOADING, LOADED, EMPTY, FAILED
    }

    /**
     * Where a photo comes from; EMPTY marks the placeholder item. The ordinal is the provider
     * number the favorites database stores.
     */
    public enum PhotoSource {
        EMPTY, PEXELS
    }

    /**
     * How many items of the given width fit across the screen.
     */
    public static int columnCount(float itemWidthPx, Context context) {
        return (int) (context.getResources().getDisplayMetrics().widthPixels / itemWidthPx);
    }

    /**
     * The grid's span count: the column count, at least 1.
     */
    public static int spanCount(Context context, int columnCount) {
        return Math.max(1, columnCount);
    }
}
