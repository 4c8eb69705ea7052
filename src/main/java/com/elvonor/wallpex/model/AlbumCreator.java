/*
 * Parcelable creator for Album: it rebuilds each album through the protected parcel constructor
 * and allocates arrays of the requested size.
 */
package com.elvonor.wallpex.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumCreator implements Parcelable.Creator<Album> {
    @Override
    public Album createFromParcel(Parcel in) {
        return new Album(in);
    }

    @Override
    public Album[] newArray(int size) {
        return new Album[size];
    }
}
