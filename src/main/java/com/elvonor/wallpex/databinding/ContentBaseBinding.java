/*
 * Declares the views of the wallpaper detail layout and the two variables that feed them, a
 * Wallpaper and a DetailViewModel. The views are six floating action buttons, back and share
 * buttons, a toolbar, two animations and three text views. The constructor sets each final field
 * once, so callers reach any view directly without lookups. The setters are abstract so that the
 * concrete binding can record which variable changed and schedule a rebind.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.DetailViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final FloatingActionButton firstFab;
    public final FloatingActionButton secondFab;
    public final FloatingActionButton thirdFab;
    public final FloatingActionButton fourthFab;
    public final FloatingActionButton fifthFab;
    public final ConstraintLayout contentLayout;
    public final ImageButton backButton;
    public final FloatingActionButton sixthFab;
    public final Toolbar toolbar;
    public final ImageButton shareButton;
    public final LottieAnimationView downloadAnimation;
    public final LottieAnimationView favoriteAnimation;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;

    protected Wallpaper itemViewModel;
    protected DetailViewModel detailViewModel;

    /**
     * Arguments arrive in the order of the field list, not the order of the views in the layout;
     * the subclass maps binding indexes to fields before calling here.
     */
    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton firstFab
        , FloatingActionButton secondFab
        , FloatingActionButton thirdFab
        , FloatingActionButton fourthFab
        , FloatingActionButton fifthFab
        , ConstraintLayout contentLayout
        , ImageButton backButton
        , FloatingActionButton sixthFab
        , Toolbar toolbar
        , ImageButton shareButton
        , LottieAnimationView downloadAnimation
        , LottieAnimationView favoriteAnimation
        , TextView titleView
        , TextView subtitleView
        , TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.thirdFab = thirdFab;
        this.fourthFab = fourthFab;
        this.fifthFab = fifthFab;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.sixthFab = sixthFab;
        this.toolbar = toolbar;
        this.shareButton = shareButton;
        this.downloadAnimation = downloadAnimation;
        this.favoriteAnimation = favoriteAnimation;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    /**
     * In the concrete binding, storing a wallpaper marks only the three text views for refresh;
     * null makes them show zero values.
     */
    public abstract void setItemViewModel(Wallpaper itemViewModel);

    /**
     * In the concrete binding, the view model becomes the target of the one click handler that all
     * eight buttons share.
     */
    public abstract void setDetailViewModel(DetailViewModel detailViewModel);
}
