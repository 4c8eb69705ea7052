package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the binding built for fragment_default, as the pexels, pixabay and unsplash layouts
 * include it.
 */
public abstract class IncludedDefaultBinding extends ViewDataBinding {

    protected IncludedDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
