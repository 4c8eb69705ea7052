/*
 * Parcelable that carries only an id string. writeToParcel writes it, and the protected
 * constructor that CREATOR calls reads it back, so both sides must keep the same field order.
 */
package com.elvonor.wallpex.model.urls;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of an album, kept in the album's parcel.
 */
public class AlbumPhoto implements Parcelable {

    public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
        @Override
        public AlbumPhoto createFromParcel(Parcel in) {
            return new AlbumPhoto(in);
        }

        @Override
        public AlbumPhoto[] newArray(int size) {
            // Supplies typed arrays when a list of these objects is unparcelled.
            return new AlbumPhoto[size];
        }
    };

    private String id;

    protected AlbumPhoto(Parcel in) {
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }
}
