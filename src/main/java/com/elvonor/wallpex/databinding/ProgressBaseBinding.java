package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Loading, empty and error animations plus a slideshow button, exposed as fields for code to drive
 * directly.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

    public final LottieAnimationView loadingAnimation;
    public final LottieAnimationView emptyAnimation;
    public final LottieAnimationView errorAnimation;
    public final FloatingActionButton slideShowButton;

    protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView loadingAnimation
        , LottieAnimationView emptyAnimation
        , LottieAnimationView errorAnimation
        , FloatingActionButton slideShowButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.errorAnimation = errorAnimation;
        this.slideShowButton = slideShowButton;
    }
}
