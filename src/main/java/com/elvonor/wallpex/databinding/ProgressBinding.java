/*
 * Maps a ConstraintLayout root and four id-marked views into a binding that has no variables or
 * expressions. invalidateAll sets its dirty flag, and executeBindings clears it without updating
 * any view. The binding therefore offers typed view access and a rebind cycle with no visible
 * effect.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.R;

public class ProgressBinding extends ProgressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids place the loading, empty and error animations at indexes 1 to 3 and the slide
        // show button at 4; index 0 is the root.
        sViewsWithIds.put(R.id.item_load, 1);
        sViewsWithIds.put(R.id.list_empty, 2);
        sViewsWithIds.put(R.id.net_error, 3);
        sViewsWithIds.put(R.id.slide_show_play, 4);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
                , (LottieAnimationView) bindings[2]
                , (LottieAnimationView) bindings[3]
                , (FloatingActionButton) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the four child views were found by id rather
        // than by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here depends on which input changed.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
