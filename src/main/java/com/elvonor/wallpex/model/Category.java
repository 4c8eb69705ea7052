/*
 * Category model that can travel in a Parcel, with static helpers that load a drawable resource
 * into an ImageView and show a name with its first letter in upper case. Reads and writes use the
 * same order: the count string, then the name int, then the visible byte.
 */
package com.elvonor.wallpex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.utils.GlideRequests;

import java.util.Locale;

public class Category implements Parcelable {
    public static final Parcelable.Creator<Category> CREATOR = new CategoryCreator();

    private String count;
    private int name;
    private Boolean visible;

    protected Category(Parcel in) {
        this.count = in.readString();
        this.name = in.readInt();
        // A byte of 0 reads back as false, and any other value reads back as true.
        this.visible = in.readByte() != 0;
    }

    public static void loadImage(ImageView view, int imageRes) {
        GlideRequests.with(view.getContext())
                .load(imageRes).into(view);
    }

    public static void setCapitalizedText(TextView textView, String name) {
        Locale locale = textView.getContext().getResources().getConfiguration().locale;
        // For example, "nature" becomes "Nature". The name must not be empty, because substring(0,
        // 1) throws on an empty string.
        String capitalizedName = String.format(locale, "%s%s", name.substring(0, 1).toUpperCase(locale), name.substring(1));
        textView.setText(capitalizedName);
    }


    public int getCount() {
        return name;
    }

    public String getName() {
        return count;
    }

    public Boolean getVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        dest.writeInt(this.name);
        // visible is unboxed here, so it must be non-null before the category is written.
        dest.writeByte((byte) (this.visible ? 1 : 0));
    }
}
