/*
 * Holds the favourite icon, container and thumbnail views of a wallpaper item, plus the Wallpaper
 * that feeds them; recording a new wallpaper and rebinding is left abstract for the concrete
 * binding.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvonor.wallpex.model.Wallpaper;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final ImageView addToFavIcon;
    public final FrameLayout container;
    public final ImageView thumbnail;

    /**
     * Null until setItemViewModel is first called.
     */
    protected Wallpaper itemViewModel;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addToFavIcon
        , FrameLayout container
        , ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToFavIcon = addToFavIcon;
        this.container = container;
        this.thumbnail = thumbnail;
    }

    public abstract void setItemViewModel(Wallpaper itemViewModel);
}
