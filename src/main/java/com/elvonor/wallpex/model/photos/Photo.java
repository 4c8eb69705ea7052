/*
 * Gson target for one photo: each field is filled from the JSON key of the same name, except
 * avgColor, which is read from avg_color. Only getters are exposed.
 */
package com.elvonor.wallpex.model.photos;

import com.google.gson.annotations.SerializedName;

/**
 * A photo in the Pexels API's JSON shape.
 */
public class Photo {

    private long id;
    private int width;
    private int height;
    private String url;
    private String photographer;
    @SerializedName("avg_color")
    private String avgColor;
    /**
     * Nested object holding the photo's image addresses.
     */
    private PhotoSrc src;

    public long getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public String getPhotographer() {
        return photographer;
    }

    public PhotoSrc getSrc() {
        return src;
    }
}
