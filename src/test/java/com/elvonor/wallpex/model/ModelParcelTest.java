/*
 * Robolectric tests that parcel the Wallpaper, Album and Category models and read them back. Each
 * test builds a model, either with its constructor or by feeding a hand-written parcel to its
 * creator through read. roundTrip then writes the model, reads a copy from the same bytes, writes
 * the copy again and requires both byte arrays to match. Only a few getters are asserted directly;
 * the byte comparison covers the remaining fields.
 */
package com.elvonor.wallpex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvonor.wallpex.model.urls.AlbumPhoto;
import com.elvonor.wallpex.model.urls.PhotoEntry;
import com.elvonor.wallpex.utils.GridUtils.PhotoSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Each model written to a parcel and read back keeps every field: the copy writes the very same
 * parcel, and every field holds its own distinct value, so a field read into another's place shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    @Test
    public void wallpaperComesBackWhole() {
        Wallpaper wallpaper = new Wallpaper("1000", "thumb", "Anna Berg", PhotoSource.PEXELS,
                6000, 4000, 4399, 12, 3, "#CA1825", "full", "page", "description", "uploader");
        // Only id and source are checked by getter here, because any dropped or swapped field
        // already changes the second write's bytes inside roundTrip.
        Wallpaper copy = roundTrip(wallpaper, Wallpaper.CREATOR);
        assertEquals("1000", copy.getId());
        assertEquals(PhotoSource.PEXELS, copy.getType());
    }

    @Test
    public void albumComesBackWithItsPhotosAndImages() {
        // The album is assembled from raw parcel fields, in the order this test gives Album's
        // creator: an int, the title, the count that getCount later returns as 12, a typed list of
        // album photos, author, description, then a typed list of photo entries.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(7);
        parcel.writeString("title");
        parcel.writeInt(12);
        // Each AlbumPhoto comes from read with one string, followed by read's trailing 42 and true
        // byte.
        parcel.writeTypedList(Arrays.asList(read(AlbumPhoto.CREATOR, "p1"), read(AlbumPhoto.CREATOR, "p2")));
        parcel.writeString("author");
        parcel.writeString("description");
        parcel.writeTypedList(Arrays.asList(read(PhotoEntry.CREATOR, "e1", "url1"), read(PhotoEntry.CREATOR, "e2", "url2")));
        // Rewinding is required, since the creator reads from the current position and would
        // otherwise start past the written data.
        parcel.setDataPosition(0);
        Album album = Album.CREATOR.createFromParcel(parcel);

        Album copy = roundTrip(album, Album.CREATOR);
        assertEquals(12, copy.getCount());
        // Index 1 checks that the entries keep their order and that the second entry's nested url,
        // written as "url2", survives.
        assertEquals("url2", copy.getImages().get(1).getUrls().getUrl());
    }

    @Test
    public void categoryComesBackWhole() {
        Category category = read(Category.CREATOR, "city");
        Category copy = roundTrip(category, Category.CREATOR);
        assertEquals("city", copy.getName());
        // The true value comes from the byte 1 that read appends after the name.
        assertEquals(true, copy.getVisible());
    }

    /** Builds a model from a parcel of the given strings, with an int 42 and a true byte after them. */
    private static <T> T read(Parcelable.Creator<T> creator, String... strings) {
        Parcel parcel = Parcel.obtain();
        for (String string : strings) {
            parcel.writeString(string);
        }
        parcel.writeInt(42);
        parcel.writeByte((byte) 1);
        // The write position sits after the byte, so the parcel is rewound before the creator
        // reads it.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * Writes the model, reads a copy from the same bytes, writes the copy into a fresh parcel and
     * asserts both marshalled byte arrays are equal. The copy is returned for getter checks.
     */
    private static <T extends Parcelable> T roundTrip(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // The bytes are captured before reading, so the later comparison covers every field the
        // model writes.
        byte[] written = parcel.marshall();
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        assertArrayEquals(written, again.marshall());
        return copy;
    }
}
