/*
 * Binds a Category to a card with an image, a title and an animation. Setting the view model or
 * calling invalidateAll sets dirty flags and asks for a rebind. executeBindings later snapshots
 * and clears the flags, reads the category once and pushes its values into the views. The flag
 * word is guarded by the object lock because it can be written while a bind pass is reading it.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.model.Category;

public class CardItemBinding extends CardItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView imageView;

    private final TextView titleView;

    /**
     * Starts with every bit set so that a bind is pending from construction; the constructor's
     * invalidateAll then narrows it to the value 2.
     */
    private long mDirtyFlags = -1L;
    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are found from the root: the card at index 0, the image at 1, the animation
        // at 2 and the title at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LottieAnimationView) bindings[2]);
        this.cardView.setTag(null);
        this.animationView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 falls inside the 0x3 mask tested in executeBindings, so a full
                // invalidation redraws every view.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        int viewModelIcon = 0;
        int viewModelVisibility = 0;
        boolean isVisible = false;
        Boolean viewModelVisible = null;
        Category viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                    // read viewModel.count
                    viewModelIcon = viewModel.getCount();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // A null category or a null visible value unboxes to false, so the animation is
                // hidden with GONE rather than left in its last state.
                isVisible = ViewDataBinding.safeUnbox(viewModelVisible);
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                viewModelVisibility = isVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.animationView.setVisibility(viewModelVisibility);
            // The count read from the category is the value the image helper receives; a null
            // category passes 0 and a null name.
            Category.loadImage(this.imageView, viewModelIcon);
            Category.setCapitalizedText(this.titleView, viewModelName);
        }
    }
}
