/*
 * Binds the drawer layout, whose root drawer includes the main-content layout and holds a frame
 * container and a navigation stub. Its rebind pass updates nothing of its own. It forwards to the
 * included binding and, once the stub is inflated, to the stub's binding. invalidateAll cascades
 * into the included binding.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.elvonor.wallpex.R;

public class DrawerBindingImpl extends DrawerBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static
    {
        // Uses four slots: 0 is the root drawer, 1 the included main content, 2 the start
        // container and 3 the navigation stub. setIncludes says the view in slot 0 includes the
        // content layout into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"activity_main_content"}, new int[]{1}, new int[]{R.layout.activity_main_content});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.start_container, 2);
        viewIds.put(R.id.navigation, 3);
    }

    private long mDirtyFlags = -1L;

    public DrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The raw ViewStub in slot 3 is wrapped in a ViewStubProxy, so the binding of whatever it
        // inflates can be reached later.
        super(bindingComponent, root, 1, (MainCoordinatorBinding) bindings[1],
                (DrawerLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[3]),
                (FrameLayout) bindings[2]);
        this.drawerLayout.setTag(null);
        // Lets the layout the stub inflates bind as a child of this binding.
        this.navigationStub.setContainingBinding(this);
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
        executeBindingsOn(this.mainContent);
        // The stub has no binding until it is inflated, so this check skips it before then.
        if (this.navigationStub.getBinding() != null) {
            executeBindingsOn(this.navigationStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true even when this
        // binding's own flags are zero.
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.mainContent.invalidateAll();

        requestRebind();
    }
}
