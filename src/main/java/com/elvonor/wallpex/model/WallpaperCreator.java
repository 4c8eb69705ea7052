/*
 * Parcelable creator for Wallpaper: it rebuilds each instance through the parcel constructor and
 * allocates arrays of the requested size.
 */
package com.elvonor.wallpex.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WallpaperCreator implements Parcelable.Creator<Wallpaper> {
    @Override
    public Wallpaper createFromParcel(Parcel in) {
        return new Wallpaper(in);
    }

    @Override
    public Wallpaper[] newArray(int size) {
        return new Wallpaper[size];
    }
}
