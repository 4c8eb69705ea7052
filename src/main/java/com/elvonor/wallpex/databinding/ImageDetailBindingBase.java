/*
 * Base type for the image-detail binding. It holds the wallpaper variable and the three views that
 * callers use, and leaves setWallpaper to the concrete subclass, which marks the wallpaper as
 * dirty and asks for a rebind.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvonor.wallpex.model.Wallpaper;

public abstract class ImageDetailBindingBase extends ViewDataBinding {
    protected Wallpaper wallpaper;

    public final ContentBaseBinding actions;
    public final ImageView loadingImage;
    public final PhotoView photoView;

    protected ImageDetailBindingBase(Object bindingComponent, View root, int localFieldCount
        , ContentBaseBinding actions, ImageView loadingImage, PhotoView photoView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actions = actions;
        // Registers the included actions binding as contained in this one, right after the field
        // is assigned.
        setContainedBinding(this.actions);
        this.loadingImage = loadingImage;
        this.photoView = photoView;
    }
    public abstract void setWallpaper(Wallpaper wallpaper);
}
