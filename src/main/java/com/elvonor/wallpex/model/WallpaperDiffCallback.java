package com.elvonor.wallpex.model;

final class WallpaperDiffCallback extends a.b.h.f.d_2.c_2<Wallpaper> {
    @Override
    public boolean b(Wallpaper oldItem, Wallpaper newItem) {
        // Throws if the old item's id is null. The field defaults to "" only for the no-arg
        // constructor.
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean a(Wallpaper oldItem, Wallpaper newItem) {
        return oldItem.equals(newItem);
    }
}
