/*
 * Binds the get-started screen layout by pulling the header text, the recycler view and the button
 * out of the inflated root and handing them to GetStartedBaseBinding. The layout has no bound
 * variables, so dirtyFlags only records whether a rebind is pending. invalidateAll raises the flag
 * in the constructor, and executeBindings just clears it.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonor.wallpex.R;

public class GetStartedBinding extends GetStartedBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so slots 1 to 3 hold the text, list and button that the private constructor casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textView2, 1);
        viewsWithIds.put(R.id.get_started_recycler_view, 2);
        viewsWithIds.put(R.id.get_started_btn, 3);
    }

    public GetStartedBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private GetStartedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0 , (LinearLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.rootLayout= (ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag under the lock makes hasPendingBindings report false until
            // invalidateAll raises it again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
