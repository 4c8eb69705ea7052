/*
 * Wallpaper model carried between components as a Parcel, with static helpers for showing it in
 * views. These helpers load the avatar and thumbnail through Glide, format an abbreviated count,
 * and set the transition name that ImageDetailBinding also uses. Parcel reads and writes follow
 * one fixed field order, which ends with the source type as a Serializable. WallpaperCreator
 * rebuilds instances through the parcel constructor, and WallpaperDiffCallback matches items by
 * id.
 */
package com.elvonor.wallpex.model;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.util.DiffUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.utils.GlideRequest;
import com.elvonor.wallpex.utils.GlideRequests;
import com.elvonor.wallpex.utils.GridUtils.PhotoSource;

public class Wallpaper implements Parcelable {

    public static DiffUtil.ItemCallback<Wallpaper> diffCallback = new WallpaperDiffCallback();
    public static final Parcelable.Creator<Wallpaper> CREATOR = new WallpaperCreator();

    /**
     * Starts as an empty string, so an instance made with the no-argument constructor still has a
     * non-null id for WallpaperDiffCallback to compare.
     */
    private String id = "";
    private String thumbUrl;
    private String author;
    private int width;
    private int height;
    private int likes;
    private int downloads;
    private int favorites;
    private String color;
    private String fullUrl;
    private String pageUrl;
    private String description;
    private String uploader;
    private PhotoSource type;

    public Wallpaper() {

    }

    // For parcels
    protected Wallpaper(Parcel in) {
        // Each read here must mirror writeToParcel field for field; a mismatch shifts every later
        // read.
        this.id = in.readString();
        this.thumbUrl = in.readString();
        this.author = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.likes = in.readInt();
        this.downloads = in.readInt();
        this.favorites = in.readInt();
        this.color = in.readString();
        this.fullUrl = in.readString();
        this.pageUrl = in.readString();
        this.description = in.readString();
        this.uploader = in.readString();
        this.type = (PhotoSource) in.readSerializable();
    }

    public static void loadAvatar(ImageView avatarView, String avatar) {
        GlideRequest<Drawable> request = GlideRequests.with(avatarView.getContext())
                .load(avatar)
                .apply(new RequestOptions().circleCrop());
        request.placeholder(R.drawable.ic_image_black_24dp);
        // A failed load shows the person icon instead of the image placeholder.
        request.error(R.drawable.ic_person_black_24dp);
        request.into(avatarView);
    }

    public static void loadThumbnail(ImageView view, String thumb) {
        GlideRequest<Drawable> request = GlideRequests.with(view.getContext()).load(thumb);
        request.placeholder(R.drawable.ic_image_black_24dp);
        request.error(R.drawable.ic_image_black_24dp);
        request.into(view);
    }

    public static void setAbbreviatedCount(TextView tv, int count) {
        String abbrCount = "";
        // The count is shortened by dropping digits, not by rounding: 1,234,567 gives "1M" and
        // 1,999 gives "1K".
        if (count >= 1000000) {
            String countString = String.valueOf(count);
            // Removing the last six characters leaves the millions, so "2500000" becomes "2" and
            // then "2M".
            abbrCount = String.format("%sM", countString.substring(0, countString.length() - 6));
        } else if (count >= 1000) {
            String countString = String.valueOf(count);
            abbrCount = String.format("%sK", countString.substring(0, countString.length() - 3));
        } else {
            // Counts below 1000, negative ones included, are shown in full using the view's
            // locale.
            abbrCount = String.format(tv.getContext().getResources().getConfiguration().locale, "%d", count);
        }
        tv.setText(abbrCount);
    }

    public static void applyTransitionName(ImageView imageView, String id) {
        // View.setTransitionName exists only from API 21, so on older devices no name is set.
        if (Build.VERSION.SDK_INT >= 21) {
            // For example, id "abc" gives "transition-abc"; views with matching names are paired
            // in shared-element transitions.
            imageView.setTransitionName(String.format("transition-%s", id));
        }
    }

    public int getLikes() {
        return likes;
    }

    public void setType(PhotoSource type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.author);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.likes);
        dest.writeInt(this.downloads);
        dest.writeInt(this.favorites);
        dest.writeString(this.color);
        dest.writeString(this.fullUrl);
        dest.writeString(this.pageUrl);
        dest.writeString(this.description);
        dest.writeString(this.uploader);
        dest.writeSerializable(this.type);
    }

    /**
     * The parameter order differs from the field and parcel order, since type comes fourth here.
     */
    public Wallpaper(String id, String thumbUrl, String author, PhotoSource type,
                     int width, int height, int likes, int downloads, int favorites, String color, String fullUrl, String pageUrl, String description, String uploader) {
        this.id = id;
        this.thumbUrl = thumbUrl;
        this.author = author;
        this.type = type;
        this.width = width;
        this.height = height;
        this.likes = likes;
        this.downloads = downloads;
        this.favorites = favorites;
        this.color = color;
        this.fullUrl = fullUrl;
        this.pageUrl = pageUrl;
        this.description = description;
        this.uploader = uploader;
    }

    public int getFavorites() {
        return favorites;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to Object.equals, so two wallpapers are equal only when they are the same
        // instance.
        return super.equals(obj);
    }


    public String getPageUrl() {
        return pageUrl;
    }

    public String getDescription() {
        return description;
    }

    public PhotoSource getType() {
        return type;
    }

    public String getUploader() {
        return uploader;
    }

    public String getColor() {
        return color;
    }

    public String getAuthor() {
        return author;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getDownloads() {
        return downloads;
    }
}
