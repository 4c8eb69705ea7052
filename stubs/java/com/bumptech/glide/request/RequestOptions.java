// Stand-in for Glide's RequestOptions: only the circle crop its callers ask for.
package com.bumptech.glide.request;

public class RequestOptions {
    private boolean circleCrop;

    public RequestOptions() {
    }

    public RequestOptions circleCrop() {
        circleCrop = true;
        return this;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }
}
