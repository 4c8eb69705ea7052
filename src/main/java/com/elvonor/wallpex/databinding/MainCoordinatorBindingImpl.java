/*
 * Binds the coordinator layout, whose root includes the ad layout. It has no variables of its own,
 * so its passes only forward to the included ad binding. invalidateAll and hasPendingBindings also
 * cascade into that child.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elvonor.wallpex.R;

public class MainCoordinatorBindingImpl extends MainCoordinatorBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static
    {
        // Uses five slots: 0 is the root coordinator, 1 the included ad binding, 2 the app bar, 3
        // the toolbar and 4 the main container. setIncludes places the ad layout, included by slot
        // 0, into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"admob_layout"}, new int[]{1}, new int[]{R.layout.admob_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.main_container, 4);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public MainCoordinatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private MainCoordinatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AdLayoutBinding) bindings[1],
                (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0],
                (FrameLayout) bindings[4], (Toolbar) bindings[3]);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so its views update together with
        // this binding.
        executeBindingsOn(this.adLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the child as pending too, so the forwarded pass in executeBindings has work for
        // it.
        adLayout.invalidateAll();

        requestRebind();
    }
}
