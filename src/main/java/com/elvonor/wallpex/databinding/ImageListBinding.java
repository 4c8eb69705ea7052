/*
 * Base binding holding direct view references for an album screen. setViewModel stores the album
 * and then invalidates everything, because no per-field dirty flag is kept for it.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.model.Album;

/**
 * Base for a layout showing an Album: four image views, two text views and a list. mViewModel
 * holds the album, set through setViewModel.
 */
public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final RecyclerView itemsList;
    public final TextView secondText;
    public final ImageView fourthImage;
    protected Album mViewModel;

    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                               TextView firstText, RecyclerView itemsList, TextView secondText,
                               ImageView fourthImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.itemsList = itemsList;
        this.secondText = secondText;
        this.fourthImage = fourthImage;
    }

    /**
     * Stores the album first, so the rebind that invalidateAll schedules sees the new value. Every
     * view is treated as stale, since no finer flag marks this field. A null album is stored as
     * is.
     */
    public void setViewModel(Album viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

}
