/*
 * Binds the selected-items layout under a frame root. With no variables, the rebind cycle only
 * clears the single flag set when the binding is built.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonor.wallpex.R;

public class SelectedItemsBindingImpl extends SelectedItemsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 come from ids and slot 0 is the root, matching the size of four passed to
     * mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.sheet_container, 1);
        viewIds.put(R.id.selected_items, 2);
        viewIds.put(R.id.selected_image, 3);
    }

    private final FrameLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SelectedItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private SelectedItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in reverse here: the image view is slot 3, the text view slot 2 and the
        // container slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (TextView) bindings[2], (LinearLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root is kept privately, and its tag is cleared once mapBindings has found it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Until executeBindings runs, the 0x1 flag makes hasPendingBindings return true.
        invalidateAll();
	}
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
