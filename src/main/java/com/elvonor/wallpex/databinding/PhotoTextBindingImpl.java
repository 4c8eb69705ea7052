/*
 * Binds the photo-text layout: the editor text drives an image load into the editor view, and the
 * label text sets the label. Each setter sets its own bit and invalidateAll sets a third.
 * executeBindings clears all bits under the lock, then runs only the updates whose mask matches.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class PhotoTextBindingImpl extends PhotoTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id. All three slots, the root, the editor view and the label, come
     * from layout tags.
     */
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PhotoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private PhotoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PhotoEditorView) bindings[1], (TextView) bindings[2]);
        this.photoEditorView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabelText(String labelText) {

        this.mLabelText = labelText;
        synchronized (this) {
            // Bit 0x2 marks the label. Only the 0x6 mask in executeBindings includes it.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setEditorText(String editorText) {

        this.mEditorText = editorText;
        synchronized (this) {
            // Bit 0x1 marks the editor text, which the 0x5 mask catches.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that runs meanwhile leaves
        // its bit set for another pass.
        String EditorText = this.mEditorText;
        String LabelText = this.mLabelText;

        // Example: setEditorText alone gives 0x1. Since 0x1 & 0x5 = 0x1, the image reloads, while
        // 0x1 & 0x6 = 0 leaves the label alone. After invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elvonor.wallpex.ui.photoEditor.binding.PhotoEditorHelper.loadImage(this.photoEditorView, EditorText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, LabelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
