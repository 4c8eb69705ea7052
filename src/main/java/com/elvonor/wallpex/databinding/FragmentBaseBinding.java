/*
 * Binds the views of fragment_base. mapBindings fills four slots from the static tables: slot 1
 * receives the binding of the included load_error_layout, slot 2 the grid, and slot 3 the
 * ViewStub, which the constructor wraps in a ViewStubProxy. invalidateAll and hasPendingBindings
 * also pass through to the included content binding. executeBindings runs that content binding
 * and, once the stub has inflated, the sheet's binding, so the whole tree rebinds from this one
 * object.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.elvonor.wallpex.R;

/**
 * Binding for fragment_base: the photo grid, the included load_error_layout views and the
 * selection sheet, which its stub inflates on the first long press.
 */
public class FragmentBaseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root frame, 1 included load_error_layout, 2 grid, 3 selection stub.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Registers one include on the root (slot 0): the tag load_error_layout goes into slot 1
        // as a binding of the load_error_layout layout.
        sIncludes.setIncludes(0, new String[]{"load_error_layout"}, new int[]{1}, new int[]{R.layout.load_error_layout});
        sViewsWithIds = new SparseIntArray();
        // The grid and the stub take slots 2 and 3, after the include's slot.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.selection_stub, 3);
    }

    public final ProgressBaseBinding content;
    public final RecyclerView recyclerView;
    public final ViewStubProxy selectionStub;
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: root, include, grid and stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.content = (ProgressBaseBinding) bindings[1];
        // Links the included binding as a child, so its rebinds run through this parent.
        setContainedBinding(this.content);
        this.recyclerView = (RecyclerView) bindings[2];
        this.selectionStub = new ViewStubProxy((ViewStub) bindings[3]);
        // Ties the sheet's binding, once the stub inflates, to this binding.
        this.selectionStub.setContainingBinding(this);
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
        // The included binding is invalidated along with this one, so both rebind together.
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
        // Pending when this binding is dirty or when the included one still has work.
        return content.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The content binding runs first. The sheet follows only if the stub has been inflated.
        executeBindingsOn(content);
        // The sheet's binding exists only once the stub has inflated.
        if (selectionStub.getBinding() != null) {
            executeBindingsOn(selectionStub.getBinding());
        }
    }
}
