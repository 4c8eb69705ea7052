/*
 * Narrows each chained RequestBuilder call to return GlideRequest, so a chain such as
 * load(url).placeholder(id).error(id) keeps the app's request type all the way through; each
 * override only casts the superclass's result.
 */
package com.elvonor.wallpex.utils;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.Future;

/**
 * Glide's RequestBuilder with the app's option methods, in the generated form.
 */
public class GlideRequest<T> extends RequestBuilder<T> {

    /**
     * Package-private, so requests are created through GlideRequests.as.
     */
    GlideRequest(Context context, Class<T> resourceClass) {
        super(context, resourceClass);
    }

    @Override
    public GlideRequest<T> load(String url) {
        return (GlideRequest<T>) super.load(url);
    }

    @Override
    public GlideRequest<T> apply(RequestOptions options) {
        return (GlideRequest<T>) super.apply(options);
    }

    @Override
    public GlideRequest<T> placeholder(int resourceId) {
        return (GlideRequest<T>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<T> error(int resourceId) {
        return (GlideRequest<T>) super.error(resourceId);
    }
}
