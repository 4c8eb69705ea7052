/*
 * Binds one Wallpaper to an item view. setItemViewModel stores it, sets bit 1 and asks for a
 * rebind. executeBindings snapshots and clears the flags under the object lock, then gives the
 * thumbnail a transition name from the wallpaper id and loads its image using the description
 * value. The favourite icon has no expression and is only located by id.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Wallpaper;

public class ItemBinding extends ItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the favourite icon at index 2 by id; it keeps its tag because the constructor
        // clears tags only on views located by binding tag.
        sViewsWithIds.put(R.id.item_add_to_fav, 2);
    }


    private long mDirtyFlags = -1L;
    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root container and index 1 the thumbnail; the favourite icon comes from
        // the id table.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[1]);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemViewModelId = null;
        String itemViewModelDescription = null;
        Wallpaper itemViewModel = this.itemViewModel;

        // Mask 0x3 covers bit 1 from setItemViewModel and bit 2 from invalidateAll, so either path
        // refreshes the thumbnail; with a null wallpaper both helpers receive null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.id
                    itemViewModelId = itemViewModel.getId();
                    // read itemViewModel.description
                    itemViewModelDescription = itemViewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Wallpaper.applyTransitionName(this.thumbnail, itemViewModelId);

            Wallpaper.loadThumbnail(this.thumbnail, itemViewModelDescription);
        }
    }
}
