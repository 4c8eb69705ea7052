/*
 * Tells DiffUtil that two wallpapers are the same item when their id strings are equal. Contents
 * count as unchanged only when Wallpaper.equals, which compares instances, returns true.
 */
package com.elvonor.wallpex.model;

import android.support.v7.util.DiffUtil;

final class WallpaperDiffCallback extends DiffUtil.ItemCallback<Wallpaper> {
    @Override
    public boolean areItemsTheSame(Wallpaper oldItem, Wallpaper newItem) {
        // oldItem's id must be non-null, because equals is called on it.
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Wallpaper oldItem, Wallpaper newItem) {
        return oldItem.equals(newItem);
    }
}
