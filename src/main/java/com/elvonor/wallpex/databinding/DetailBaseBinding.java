/*
 * Declares the views and the three variables shared by wallpaper detail bindings, and leaves how
 * they are written to subclasses. A subclass such as WallpaperDetailBinding passes the views it
 * mapped into the constructor. Its setters store the click handler, palette and wallpaper in the
 * protected fields, and its executeBindings reads them to fill the views and attach click
 * listeners.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.WallpaperClickHandler;

public abstract class DetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView sizeView;
    /**
     * These three fields are written through the abstract setters below and read back by the
     * subclass during binding. Each may be null, which the subclass turns into detached listeners
     * or null values for the views.
     */
    protected Wallpaper item;
    protected Palette detail;
    protected WallpaperClickHandler wallpaper;

    /**
     * Every view argument is stored exactly as given. localFieldCount is forwarded unchanged to
     * ViewDataBinding, and WallpaperDetailBinding passes 0.
     */
    protected DetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                RecyclerView recyclerView, Guideline guideline, ImageView imageView, LinearLayout container,
                                ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
                                TextView nameView, TextView countView, TextView dateView, TextView sizeView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.countView = countView;
        this.dateView = dateView;
        this.sizeView = sizeView;
    }

    /**
     * WallpaperDetailBinding's implementations store the value, set a dirty bit and request a
     * rebind. A change therefore shows on the next binding pass, not at the moment the setter
     * returns.
     */
    public abstract void setWallpaper(@Nullable WallpaperClickHandler wallpaper);
    public abstract void setDetail(@Nullable Palette detail);

    public abstract void setItem(@Nullable Wallpaper item);

}
