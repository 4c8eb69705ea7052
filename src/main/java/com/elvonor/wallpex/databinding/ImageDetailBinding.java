/*
 * Binds the image-detail layout: a PhotoView, a loading ImageView and an included actions layout
 * inside a FrameLayout root. setWallpaper stores the wallpaper and sets dirty bit 2, and
 * invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock, then applies
 * the wallpaper id as the photo view's transition name. The included actions binding is
 * invalidated, checked and executed together with this one.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Wallpaper;

public class ImageDetailBinding extends ImageDetailBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;


private final FrameLayout rootLayout;

    static {
        // Slot 0 of the root holds one include named image_detail_actions, which is inflated from
        // R.layout.image_detail_actions and placed at bindings index 2.
        includes.setIncludes(0, new String[] {"image_detail_actions"}, new int[] {2}, new int[] {R.layout.image_detail_actions});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loading_image, 3);
    }

    public ImageDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }
    private ImageDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 2 is the included actions binding, index 3 the loading image registered in
        // viewsWithIds, and index 1 the photo view.
        super( bindingComponent, view, 1 , (ContentBaseBinding) bindings[2], (ImageView) bindings[3], (PhotoView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        this.photoView.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included actions layout also counts, so anything waiting on this
        // binding waits for both.
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is copied to a local so that the whole pass uses one wallpaper, even if
        // setWallpaper runs meanwhile.
        com.elvonor.wallpex.model.Wallpaper wallpaper = this.wallpaper;
        String wallpaperId = null;

        // bit 2: wallpaper changed, bit 4: full rebind
        if ((dirtyFlags & 6) != 0) {
            if (wallpaper != null) {
                wallpaperId = wallpaper.getId();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // A null wallpaper leaves wallpaperId null, and the photo view then gets the
            // transition name "transition-null" on API 21 and above.
            Wallpaper.applyTransitionName(photoView, wallpaperId);
        }
        // Runs the included actions binding after this binding's own changes.
        ViewDataBinding.executeBindingsOn(actions);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns instead of OR-ing, so a pending bit 2 is replaced. Bit 4 is also
                // inside the mask 6, so the transition name is still reapplied.
                dirtyFlags = 4;
        }
        actions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setWallpaper(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // property id of the wallpaper variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
