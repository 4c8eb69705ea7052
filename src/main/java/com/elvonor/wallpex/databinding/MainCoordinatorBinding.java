/*
 * Holds the coordinator screen's views: app bar, toolbar, a frame container for main content and
 * the binding of an included ad layout. The included binding is registered as contained right
 * after it is stored, which links it to this binding as its child.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MainCoordinatorBinding extends ViewDataBinding {
    public final AdLayoutBinding adLayout;
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout mainContainer;
    public final Toolbar toolbar;

    protected MainCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AdLayoutBinding adLayout, AppBarLayout appBar,
                                     CoordinatorLayout coordinatorLayout,
                                     FrameLayout mainContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        // Marks the ad binding as a child of this one.
        setContainedBinding(this.adLayout);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }
}
