/*
 * Binds a layout that holds only a root FrameLayout, with no ids and no includes. mapBindings
 * returns a one-slot array, the constructor takes slot 0 and marks itself dirty, and
 * executeBindings only clears that flag, since there is nothing to set.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for fragment_default: only its root frame, with no variables.
 */
public class FragmentDefaultPrimaryBinding extends IncludedDefaultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null table means no view besides the root is given a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentDefaultPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentDefaultPrimaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the layout observes nothing.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, only this binding's own flag decides whether work is pending.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
