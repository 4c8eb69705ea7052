/*
 * Binds the views of fragment_favorite. mapBindings fills three slots: slot 1 holds the binding of
 * the included load_error_layout and slot 2 the grid. The included binding is registered as a
 * child, so invalidateAll, hasPendingBindings and executeBindings each act on it as well as on
 * this binding's own flag, which is the only state it keeps.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elvonor.wallpex.R;

/**
 * Binding for fragment_favorite: the favorites grid and the included load_error_layout views.
 */
public class FragmentFavoriteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root frame, 1 included load_error_layout, 2 grid.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Registers the include on the root (slot 0), which puts the load_error_layout binding
        // into slot 1.
        sIncludes.setIncludes(0, new String[]{"load_error_layout"}, new int[]{1}, new int[]{R.layout.load_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final ProgressBaseBinding content;
    public final RecyclerView recyclerView;
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, include and grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.content = (ProgressBaseBinding) bindings[1];
        // Links the included binding as a child, so it rebinds through this parent.
        setContainedBinding(this.content);
        this.recyclerView = (RecyclerView) bindings[2];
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
        // The included binding is invalidated too, so it redraws with the parent.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the included binding has work, even after this flag is cleared.
        return content.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding in the same pass.
        executeBindingsOn(content);
    }
}
