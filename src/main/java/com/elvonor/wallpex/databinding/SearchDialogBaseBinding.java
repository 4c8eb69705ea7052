/*
 * Holds the SearchDialogBinding2 of the included search_dialog layout, and links it on
 * construction so that the child's rebind requests are forwarded to this binding.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SearchDialogBaseBinding extends ViewDataBinding {

    public final SearchDialogBinding2 includedBinding;

    protected SearchDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchDialogBinding2 includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        setContainedBinding(this.includedBinding);
    }
}
