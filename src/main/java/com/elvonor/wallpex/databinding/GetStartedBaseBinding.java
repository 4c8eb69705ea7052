/*
 * Abstract holder of three views of the get-started layout: a subclass passes in the views it
 * found, and the constructor stores each one once in a final public field.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for the get-started layout: its button, its category list and its heading.
 */
public abstract class GetStartedBaseBinding extends ViewDataBinding {

    public final LinearLayout getStartedBtn;
    public final RecyclerView getStartedRecyclerView;
    public final TextView textView2;

    protected GetStartedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout getStartedBtn
        , RecyclerView getStartedRecyclerView
        , TextView textView2) {
        // The binding component, root and local field count go straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.getStartedBtn = getStartedBtn;
        this.getStartedRecyclerView = getStartedRecyclerView;
        this.textView2 = textView2;
    }
}
