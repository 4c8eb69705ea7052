/*
 * Binds an Album view model onto a card layout: the first three photos go into three image views,
 * the photo count and the capitalized title and author go into text views, and the description
 * string is handed to the avatar loader for the fourth image view. The public constructor maps the
 * inflated view tree into a nine-slot array, and the private one casts those slots into the
 * superclass's view fields and then forces a full rebind. A long of dirty bits, guarded by the
 * instance lock, is shared by invalidateAll, hasPendingBindings and executeBindings, and any set
 * bit means the views must be refreshed on the next pass.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Album;
import com.elvonor.wallpex.model.Category;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.model.urls.PhotoEntry;

import java.util.List;

public class CollectionCardBinding extends ImageListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices for views located by resource id rather than by binding tag. Only the
     * collection_tags view is found this way; it lands in slot 8, which the constructor passes on
     * as the superclass's RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collection_tags, 8);
    }

    // views
    private final TextView titleView;
    private final CardView cardView;

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The nine passed to mapBindings is the slot count, so every index cast below (0 to 8) must
     * stay within it.
     */
    public CollectionCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private CollectionCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[7],
                (RecyclerView) bindings[8],
                (TextView) bindings[1],
                (ImageView) bindings[5]);


        // Each view that receives a bound value drops the tag mapBindings used to find it. The
        // RecyclerView in slot 8 was found by id, so it gets no such call.
        firstImage.setTag(null);
        secondImage.setTag(null);
        thirdImage.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        fourthImage.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        titleView = (TextView) bindings[6];
        titleView.setTag(null);
        setRootTag(view);
        // Marking everything dirty here means the first executeBindings pass writes every view,
        // with null and zero values if no Album is present yet.
        invalidateAll();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidation that arrives while
        // the views are being written then sets fresh bits and causes another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Album viewModel = this.mViewModel;

        String viewModelAuthor = null;
        List<PhotoEntry> viewModelPhotos = null;
        String viewModelDescription = null;
        String viewModelTitle = null;
        int viewModelCount = 0;
        // Mask 3 covers bits 1 and 2. invalidateAll sets 2, and 2 & 3 = 2, so this branch runs.
        // With a null viewModel the strings and the list stay null and the count stays 0, and
        // those are the values the adapters below receive.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
                viewModelAuthor = viewModel.getAuthor();
                viewModelTitle = viewModel.getTitle();
                viewModelCount = viewModel.getCount();
                viewModelPhotos = viewModel.getImages();
            }
        }

        if ((dirtyFlags & 3) != 0) {

            // Indices 0, 1 and 2 pick which entry of the photo list each image view shows. How a
            // short or null list is handled is left to Album.loadImage.
            Album.loadImage(firstImage, viewModelPhotos, 0);
            Album.loadImage(secondImage, viewModelPhotos, 1);
            Album.loadImage(thirdImage, viewModelPhotos, 2);
            Album.setPhotoCount(firstText, viewModelCount);

            Category.setCapitalizedText(secondText, viewModelTitle);
            // The description string, not a photo entry, feeds the avatar loader. The author goes
            // through the capitalizing setter into titleView.
            Wallpaper.loadAvatar(fourthImage, viewModelDescription);
            Category.setCapitalizedText(titleView, viewModelAuthor);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so any previously set bits collapse to just 2,
            // which still passes the mask 3 test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
