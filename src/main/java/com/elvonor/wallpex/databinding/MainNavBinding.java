/*
 * Binds a navigation header layout in which five header views send clicks to the main activity
 * through one shared listener. It extends a base binding that supplies those view fields, the
 * activity field and the setActivity declaration. The constructor maps eight slots and hands slots
 * 1 to 7 to that base. setActivity flags a change, and executeBindings installs or clears the
 * listener on all five views whenever the activity flag or the invalidate-all flag is set.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.ui.activities.MainActivity;

public class MainNavBinding extends HeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 6 and 7 are found by id. Slots 0 to 5 are the tagged root and header views, eight
        // in all.
        viewIds.put(R.id.imageView2, 6);
        viewIds.put(R.id.textView13, 7);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private NavClickListener mActivityOnClickAndroidViewViewOnClickListener;


    public MainNavBinding(DataBindingComponent bindingComponent,
                          View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[7]);
        // The root stays in this class, while the base type receives the other views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // The dirty-flag field initializer runs before this body, so this call overwrites its
        // all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void setActivity(MainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Flag 0x1 marks the activity. Both it and the invalidate-all flag 0x2 fall inside the
            // 0x3 mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity activity = this.activity;
        // The listener field is created on first use and reused across passes; only its target
        // activity is swapped.
        NavClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // listeners are set. Right after construction invalidateAll leaves 0x2, which also passes,
        // so the first pass installs them.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves the listener null, and the calls below then remove click
                // handling from the five views.
                if (activity != null) {
                    // read activity::onNavItemClicked(android.view.View)
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new NavClickListener()) : mActivityOnClickAndroidViewViewOnClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.subtitleView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.captionView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.detailView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.footerView.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class NavClickListener implements android.view.View.OnClickListener{
        private MainActivity value;
        public NavClickListener setActivity(MainActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener with no target from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNavItemClicked(view); 
        }
    }
}
