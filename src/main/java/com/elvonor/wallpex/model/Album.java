/*
 * Album model that can pass between Android components as a Parcel, with static helpers that load
 * an album photo through Glide and show the photo count. The parcel constructor reads fields in
 * exactly the order that writeToParcel writes them, so any new field must go into both at the same
 * position. AlbumCreator rebuilds instances through that constructor, and AlbumDiffCallback
 * compares album lists.
 */
package com.elvonor.wallpex.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.util.DiffUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.urls.AlbumPhoto;
import com.elvonor.wallpex.model.urls.PhotoEntry;
import com.elvonor.wallpex.utils.GlideRequest;
import com.elvonor.wallpex.utils.GlideRequests;

import java.util.List;

public class Album implements Parcelable {

    public static final Parcelable.Creator<Album> CREATOR = new AlbumCreator();

    private String author;
    private int id;
    private String title;
    private int count;
    private List<AlbumPhoto> photos;
    private List<PhotoEntry> images;
    private String description;

    // For parcels
    protected Album(Parcel in) {
        // Read order is id, title, count, photos, author, description, images, the same as in
        // writeToParcel; a mismatch shifts every later read.
        this.id = in.readInt();
        this.title = in.readString();
        this.count = in.readInt();
        this.photos = in.createTypedArrayList(AlbumPhoto.CREATOR);
        this.author = in.readString();
        this.description = in.readString();
        this.images = in.createTypedArrayList(PhotoEntry.CREATOR);
    }

    public int getId() {
        return id;
    }

    public List<PhotoEntry> getImages() {
        return images;
    }


    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.count);
        dest.writeTypedList(this.photos);
        dest.writeString(this.author);
        dest.writeString(this.description);
        dest.writeTypedList(this.images);
    }

    public String getDescription() {
        return description;
    }

    public Album() {
    }

    /**
     * Matches list items by numeric id; see AlbumDiffCallback.
     */
    public static DiffUtil.ItemCallback<Album> diffCallback = new AlbumDiffCallback();

    public String getAuthor() {
        return author;
    }

    public static void loadImage(ImageView imageView, List<PhotoEntry> url, int index) {
        // index must lie inside url's bounds, otherwise List.get throws IndexOutOfBoundsException.
        String fullUrl = url.get(index).getUrls().getUrl();
        GlideRequest<Drawable> request = GlideRequests.with(imageView).load(fullUrl);
        // The black image icon is shown while the request loads.
        request.placeholder(R.drawable.ic_image_black_24dp);
        request.into(imageView);
    }

    public static void setPhotoCount(TextView textView, int intValue) {
        // Formats the number in the view's current locale and puts "Photos" on a second line, so
        // 12 becomes "12" above "Photos".
        String photoCount = String.format(textView.getContext().getResources().getConfiguration().locale, "%d\nPhotos", intValue);
        textView.setText(photoCount);
    }
}
