/*
 * Parcelable creator for Category: it rebuilds each instance through the parcel constructor and
 * allocates arrays of the requested size.
 */
package com.elvonor.wallpex.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryCreator implements Parcelable.Creator<Category> {
    @Override
    public Category createFromParcel(Parcel in) {
        return new Category(in);
    }

    @Override
    public Category[] newArray(int size) {
        return new Category[size];
    }
}
