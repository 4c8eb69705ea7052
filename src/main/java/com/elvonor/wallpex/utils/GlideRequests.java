/*
 * RequestManager whose as method creates GlideRequest objects, so asBitmap and load, which
 * delegate to the superclass, can be cast to GlideRequest. The casts hold because the superclass
 * builds its requests through as. Each with call creates a new manager for the given context.
 */
package com.elvonor.wallpex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.RequestManager;

/**
 * Glide's RequestManager whose requests are GlideRequests, in the generated form.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Context context) {
        super(context);
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(context);
    }

    public static GlideRequests with(View view) {
        // Only the view's context is used; the view itself is not tracked.
        return new GlideRequests(view.getContext());
    }

    @Override
    public <T> GlideRequest<T> as(Class<T> resourceClass) {
        return new GlideRequest<>(context, resourceClass);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> load(String url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }
}
