// Stand-in for Glide's Target: only the size constant callers name.
package com.bumptech.glide.request.target;

public interface Target {
    /** Asks for the image at its own size. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
