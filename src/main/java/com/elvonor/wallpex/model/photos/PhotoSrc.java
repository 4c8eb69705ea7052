package com.elvonor.wallpex.model.photos;

import com.google.gson.annotations.SerializedName;

/**
 * The image addresses of a Pexels photo ("src" in the API). The preview is the API's "medium"
 * size.
 */
public class PhotoSrc {

    private String original;
    @SerializedName("medium")
    private String preview;

    public String getOriginal() {
        return original;
    }

    public String getPreview() {
        return preview;
    }
}
