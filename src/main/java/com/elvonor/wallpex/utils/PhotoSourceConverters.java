package com.elvonor.wallpex.utils;

import com.elvonor.wallpex.utils.GridUtils.PhotoSource;

/**
 * Converts a photo source to the provider number the favorites database stores, and back.
 */
public class PhotoSourceConverters {

    public static PhotoSource toPhotoSource(int provider) {
        PhotoSource[] sources = PhotoSource.values();
        return provider >= 0 && provider < sources.length ? sources[provider] : PhotoSource.EMPTY;
    }

    public static int fromPhotoSource(PhotoSource source) {
        return source == null ? PhotoSource.EMPTY.ordinal() : source.ordinal();
    }
}
