/*
 * Holds three Lottie animations and a floating action button of a progress layout so callers can
 * switch them directly; the layout has no variables. The constructor's argument names differ from
 * the fields: loadingAnimation goes to loadingView, emptyAnimation to emptyView, errorAnimation to
 * errorView and slideShowButton to fab.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    public final LottieAnimationView loadingView;
    public final LottieAnimationView emptyView;
    public final LottieAnimationView errorView;
    public final FloatingActionButton fab;

    protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView loadingAnimation
        , LottieAnimationView emptyAnimation
        , LottieAnimationView errorAnimation
        , FloatingActionButton slideShowButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingAnimation;
        this.emptyView = emptyAnimation;
        this.errorView = errorAnimation;
        this.fab = slideShowButton;
    }
}
