/*
 * Binds the search dialog layout, which has no variables. The constructor maps five slots into
 * view fields, and the rebind cycle only clears the flag set at construction.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.R;

public class SearchDialogBindingImpl extends SearchDialogBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are found by id and slot 0 is the root, so mapBindings is asked for five.
        viewIds.put(R.id.lottieAnimationView, 1);
        viewIds.put(R.id.linearLayout, 2);
        viewIds.put(R.id.dialog_text, 3);
        viewIds.put(R.id.dialog_search, 4);
    }

    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SearchDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private SearchDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to lottieView and slot 1 to animationView. Both are animation views, so
        // swapping the casts would compile but bind the wrong view.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4],
                (EditText) bindings[3], (LinearLayout) bindings[2],
                (LottieAnimationView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
	}
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; there are no views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
