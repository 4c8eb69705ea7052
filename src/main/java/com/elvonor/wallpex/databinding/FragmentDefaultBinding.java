/*
 * Wraps a FrameLayout that contains one included fragment_default layout and binds nothing itself.
 * invalidateAll, hasPendingBindings and executeBindings each delegate to the included binding
 * after handling a single local flag. A refresh of this binding therefore always reaches the
 * child's views.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elvonor.wallpex.R;

public class FragmentDefaultBinding extends FragmentDefaultBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the view holding the include, and index 1 is the included root that the
        // constructor turns into IncludedDefaultBinding.
        sIncludes.setIncludes(0, new String[]{"fragment_default"}, new int[]{1}, new int[]{R.layout.fragment_default});
        sViewsWithIds = null;
    }
    private final FrameLayout frameLayout;

    private long mDirtyFlags = -1L;

    public FragmentDefaultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IncludedDefaultBinding) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Cascading the invalidation is what makes a full refresh reach the included views, since
        // this class updates no views itself.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child is dirty, so zero local flags do not hide a
        // pending bind inside the include.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No local views are updated; clearing the flags and then binding the child is the entire
        // pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
