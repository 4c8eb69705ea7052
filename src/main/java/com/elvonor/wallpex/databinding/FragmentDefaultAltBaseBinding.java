/*
 * Holds the binding of the fragment_default layout included in this layout, and links it on
 * construction so the include's rebind requests are routed through this parent.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentDefaultAltBaseBinding extends ViewDataBinding {

    public final IncludedDefaultBinding includedBinding;

    protected FragmentDefaultAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludedDefaultBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        setContainedBinding(this.includedBinding);
    }
}
