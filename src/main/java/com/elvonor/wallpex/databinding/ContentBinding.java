/*
 * Binds a Wallpaper and a DetailViewModel to the detail layout. Each setter stores its variable,
 * sets its own dirty bit and requests a rebind. executeBindings snapshots and clears the bits
 * under the object lock, then updates only the views whose inputs changed: the three text views
 * from the wallpaper and the eight click listeners from the view model. One DetailClickHandler
 * instance is kept and rebound on each change, so every button reports to the same view model
 * method, which must tell the buttons apart by the view it receives.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.DetailViewModel;

public class ContentBinding extends ContentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three views carry ids but no binding expression, so mapBindings places them by id at
     * indexes 12 to 14 and the constructor does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_download, 12);
        sViewsWithIds.put(R.id.lottie_fav, 13);
        sViewsWithIds.put(R.id.item_toolbar, 14);
    }


    /**
     * Bit 1 is the wallpaper, bit 2 the view model and bit 4 a full invalidation; the initial
     * all-ones value keeps a bind pending until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes do not follow the field names: the first fab is index 2, the second 4,
        // the third 3 and the fifth 1, and index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[2]
                , (FloatingActionButton) bindings[4]
                , (FloatingActionButton) bindings[3]
                , (FloatingActionButton) bindings[5]
                , (FloatingActionButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageButton) bindings[11]
                , (FloatingActionButton) bindings[6]
                , (Toolbar) bindings[14]
                , (ImageButton) bindings[10]
                , (LottieAnimationView) bindings[12]
                , (LottieAnimationView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        this.firstFab.setTag(null);
        this.secondFab.setTag(null);
        this.thirdFab.setTag(null);
        this.fourthFab.setTag(null);
        this.fifthFab.setTag(null);
        this.contentLayout.setTag(null);
        this.backButton.setTag(null);
        this.sixthFab.setTag(null);
        this.shareButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
    public void setItemViewModel(Wallpaper ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // The number is the property id handed to change listeners; which views refresh is decided
        // only by the dirty bit set above.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDetailViewModel(DetailViewModel DetailViewModel) {
        this.detailViewModel = DetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemViewModelLikes = 0;
        DetailClickHandler detailViewModelNavigateAction = null;
        int itemViewModelHeight = 0;
        int itemViewModelWidth = 0;
        Wallpaper itemViewModel = this.itemViewModel;
        DetailViewModel detailViewModel = this.detailViewModel;

        // Mask 0x5 means the wallpaper changed or everything was invalidated. For example, after
        // setItemViewModel alone the flags are 1: 1 & 5 is 1, so the texts update, while 1 & 6 is
        // 0, so the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.likes
                    itemViewModelLikes = itemViewModel.getLikes();
                    // read itemViewModel.height
                    itemViewModelHeight = itemViewModel.getHeight();
                    // read itemViewModel.width
                    itemViewModelWidth = itemViewModel.getWidth();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the action stays null, and the block below then removes the
                // listener from every button.
                if (detailViewModel != null) {
                    // reuse one cached click handler bound to the current view model
                    detailViewModelNavigateAction = (((detailClickHandler == null) ? (detailClickHandler = new DetailClickHandler()) : detailClickHandler).bind(detailViewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.firstFab.setOnClickListener(detailViewModelNavigateAction);
            this.secondFab.setOnClickListener(detailViewModelNavigateAction);
            this.thirdFab.setOnClickListener(detailViewModelNavigateAction);
            this.fourthFab.setOnClickListener(detailViewModelNavigateAction);
            this.fifthFab.setOnClickListener(detailViewModelNavigateAction);
            this.backButton.setOnClickListener(detailViewModelNavigateAction);
            this.sixthFab.setOnClickListener(detailViewModelNavigateAction);
            this.shareButton.setOnClickListener(detailViewModelNavigateAction);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title shows the like count, while the subtitle and count views show width and
            // height; a null wallpaper shows 0 in all three.
            Wallpaper.setAbbreviatedCount(this.titleView, itemViewModelLikes);

            Wallpaper.setAbbreviatedCount(this.subtitleView, itemViewModelWidth);
            Wallpaper.setAbbreviatedCount(this.countView, itemViewModelHeight);
        }
    }
        /**
         * Created on the first bind that has a view model and reused afterwards, so a rebind does
         * not allocate a new listener.
         */
        private DetailClickHandler detailClickHandler;
    public static class DetailClickHandler implements View.OnClickListener{
        private DetailViewModel value;
        /**
         * Returns itself so the call can feed setOnClickListener directly; for a null view model
         * it returns null, so no listener is attached.
         */
        public DetailClickHandler bind(DetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view through, which is how the single handler lets the view model
            // tell the eight buttons apart.
            this.value.onActionClick(view);
        }
    }
}
