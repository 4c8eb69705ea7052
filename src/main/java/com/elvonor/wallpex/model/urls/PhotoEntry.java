/*
 * Parcelable holding an id and an image address wrapped in Urls. writeToParcel writes the id and
 * then the address string, and the constructor reads them back in the same order and rebuilds Urls
 * from the string.
 */
package com.elvonor.wallpex.model.urls;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An album image with its address, kept in the album's parcel.
 */
public class PhotoEntry implements Parcelable {

    public static final Parcelable.Creator<PhotoEntry> CREATOR = new Parcelable.Creator<PhotoEntry>() {
        @Override
        public PhotoEntry createFromParcel(Parcel in) {
            return new PhotoEntry(in);
        }

        @Override
        public PhotoEntry[] newArray(int size) {
            return new PhotoEntry[size];
        }
    };

    private String id;
    private Urls urls;

    protected PhotoEntry(Parcel in) {
        this.id = in.readString();
        // A null address that was written comes back as a Urls holding null, not as a null urls
        // field.
        this.urls = new Urls(in.readString());
    }

    public Urls getUrls() {
        return urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A missing urls is written as a null string, which keeps the read order intact.
        dest.writeString(this.urls == null ? null : this.urls.getUrl());
    }

    /**
     * The image's address.
     */
    public static class Urls {
        private String url;

        Urls(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
