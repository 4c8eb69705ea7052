/*
 * Binds the image-editing layout, where two variables drive the views. The activity supplies one
 * shared click listener for six buttons and the editor view, and the text feeds an image loader
 * for the editor view. Each setter ORs its flag into mDirtyFlags. executeBindings takes and clears
 * the flags under the lock, then updates only the views whose inputs changed. invalidateAll sets a
 * third flag that both update masks include, so a full pass updates everything.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.ui.photoEditor.EditImageActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class EditImageBindingImpl extends EditImageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 8 to 12 are views found by id. Slots 0 to 7 are the tagged root, editor view and
     * buttons, thirteen slots in all.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.guideline, 8);
        viewIds.put(R.id.rvConstraintTools, 9);
        viewIds.put(R.id.rvFilterView, 10);
        viewIds.put(R.id.txtCurrentTool, 11);
        viewIds.put(R.id.group, 12);
    }

    // listeners
    private EditImageClickListener mActivityOnClickAndroidViewViewOnClickListener;

    public EditImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private EditImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: optionButton1 takes slot 5, optionButton3 slot
        // 4 and optionButton6 slot 2. These casts must stay in step with how the layout tags its
        // views.
        super(bindingComponent, root, 0, (Group) bindings[12],
                (Guideline) bindings[8], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[7],
                (ImageView) bindings[2], (PhotoEditorView) bindings[1],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[9],
                (RecyclerView) bindings[10], (TextView) bindings[11]);
        this.optionButton1.setTag(null);
        this.optionButton2.setTag(null);
        this.optionButton3.setTag(null);
        this.optionButton4.setTag(null);
        this.optionButton5.setTag(null);
        this.optionButton6.setTag(null);
        this.photoEditorView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty-flag field initializer runs after super() returns and before this body, so
        // this call replaces its all-ones value with 0x4.
        invalidateAll();
    }

    @Override
    public void setActivity(EditImageActivity Activity) {

        this.mActivity = Activity;
        synchronized (this) {
            // Flag 0x2 marks the activity. Only the 0x6 mask in executeBindings includes it, so it
            // rebinds click listeners but not the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCurrentText(String currentText) {

        this.mCurrentText = currentText;
        synchronized (this) {
            // Flag 0x1 marks the text. Only the 0x5 mask includes it, so it triggers the image
            // reload alone.
            mDirtyFlags |= 0x1L;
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
        String currentText = this.mCurrentText;
        EditImageActivity activity = this.mActivity;
        // The listener field is created on first use and then kept, so later passes only retarget
        // it. This local stays null unless the activity check below fills it.
        EditImageClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the activity flag or the invalidate-all flag. After setActivity the
        // flags are 0x2, and 0x2 & 0x6 is nonzero, so listeners are rebound. setCurrentText alone
        // gives 0x1 & 0x6 = 0 and leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null activity the listener stays null, so the setOnClickListener calls below
            // clear the click handlers.
            if (activity != null) {
                // read activity::onClick(android.view.View)
                activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new EditImageClickListener()) : mActivityOnClickAndroidViewViewOnClickListener).setActivity(activity));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.optionButton1.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.optionButton2.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.optionButton3.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.optionButton4.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.optionButton5.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.optionButton6.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.photoEditorView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        // Mask 0x5 covers the text flag or the invalidate-all flag.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elvonor.wallpex.ui.photoEditor.binding.PhotoEditorHelper.loadImage(this.photoEditorView, currentText);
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

    // Listener Stub Implementations
    public static class EditImageClickListener implements android.view.View.OnClickListener {
        private EditImageActivity value;

        public EditImageClickListener setActivity(EditImageActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): currentText
    flag 1 (0x2L): activity
    flag 2 (0x4L): null
    flag mapping end*/
}
