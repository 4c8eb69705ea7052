/*
 * Declares the views of a header layout, one Lottie animation and six text views, together with a
 * MainActivity variable that feeds them. The constructor sets the fields once for direct access.
 * setActivity is abstract, so storing the activity and scheduling a rebind is left to a concrete
 * binding.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.ui.activities.MainActivity;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    public final LottieAnimationView headerAnimation;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView detailView;
    public final TextView footerView;
    public final TextView badgeView;

    /**
     * Protected so that a concrete binding can read it while it binds the views.
     */
    protected MainActivity activity;

    protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView headerAnimation
        , TextView titleView
        , TextView subtitleView
        , TextView captionView
        , TextView detailView
        , TextView footerView
        , TextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerAnimation = headerAnimation;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }

    public abstract void setActivity(MainActivity activity);
}
