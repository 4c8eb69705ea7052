/*
 * Inflates layouts through DataBindingUtil and checks what the generated bindings produce. One
 * test maps each layout to its expected binding class and asserts that every public field is
 * filled. Another probes how DataBinderMapperImpl handles layouts it does not know, untagged views
 * and mismatched tags. The card tests build Album and Category objects from hand-written Parcels,
 * bind them, and read back the shown texts, images, icon and animation visibility, with images
 * fetched from the test server's images path.
 */
package com.elvonor.wallpex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.DataBinderMapperImpl;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Album;
import com.elvonor.wallpex.model.Category;
import com.elvonor.wallpex.model.urls.PhotoEntry;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The layouts that no screen shows yet, inflated through DataBindingUtil as a screen would, and
 * the mapper's rules behind them.
 */
public class BindingsTest extends AppTestBase {

    @Test
    public void eachLayoutInflatesIntoItsBindingWithEveryView() throws Exception {
        // Each entry pairs a layout id with the binding class expected for it; the class check is
        // exact, so some entries name the Impl class itself.
        Object[][] layouts = {
                {R.layout.collection_item_layout, CollectionCardBinding.class},
                {R.layout.get_started_item_layout, CardItemBinding.class},
                {R.layout.fragment_get_started, GetStartedBinding.class},
                {R.layout.fragment_pexels, FragmentDefaultBinding.class},
                {R.layout.fragment_pixabay, FragmentDefaultAltBinding.class},
                {R.layout.fragment_unsplash, FragmentDefaultOtherBinding.class},
                {R.layout.admob_layout, AdLayoutBindingImpl.class},
                {R.layout.selected_sheet_layout, SelectedItemsBindingImpl.class},
                {R.layout.load_error_layout, ProgressBinding.class},
        };
        for (Object[] layout : layouts) {
            ViewDataBinding binding = inflate((Integer) layout[0]);
            assertSame(layout[1], binding.getClass());
            // getFields covers every public field of the binding class, including the views it
            // exposes, and each must be set after inflation.
            for (Field field : binding.getClass().getFields()) {
                assertNotNull(field.getName() + " of " + layout[1], field.get(binding));
            }
            if (binding instanceof FragmentDefaultBinding) {
                // fragment_pexels includes another layout, whose binding must be
                // FragmentDefaultPrimaryBinding.
                assertSame(FragmentDefaultPrimaryBinding.class, ((FragmentDefaultBinding) binding).includedBinding.getClass());
            }
        }
    }

    @Test
    public void mapperRefusesUnknownLayoutsAndWrongTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(app);
        // For widget_item the mapper returns null rather than throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.widget_item));
        try {
            // A known layout id with an untagged root view must throw with exactly this message.
            mapper.getDataBinder(null, view, R.layout.admob_layout);
            fail("a view with no tag was bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // The tag names load_error_layout, so asking for admob_layout must fail with a message
        // naming the requested layout.
        view.setTag("layout/load_error_layout_0");
        try {
            mapper.getDataBinder(null, view, R.layout.admob_layout);
            fail("a view with another layout's tag was bound");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("admob_layout"));
        }
        // getLayoutId maps a layout tag back to its id, and returns 0 for a tag it does not know
        // and for null.
        assertEquals(R.layout.load_error_layout, mapper.getLayoutId("layout/load_error_layout_0"));
        assertEquals(0, mapper.getLayoutId("layout/widget_item_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void collectionCardShowsItsAlbum() {
        String images = server.getBaseUrl() + "images/";
        List<PhotoEntry> entries = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each entry parcel holds two strings, the second an image URL under the server's
            // images path; setDataPosition(0) rewinds the parcel, without which CREATOR would read
            // past the written data.
            Parcel entry = Parcel.obtain();
            entry.writeString("e" + i);
            entry.writeString(images + (1000 + i) + "/tiny.png");
            entry.setDataPosition(0);
            entries.add(PhotoEntry.CREATOR.createFromParcel(entry));
        }
        // The writes follow the order in which Album.CREATOR reads; the 12 is the photo count the
        // card shows, and an empty typed list sits before the owner name, cover URL and entries.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(7);
        parcel.writeString("nature walks");
        parcel.writeInt(12);
        parcel.writeTypedList(new ArrayList<>());
        parcel.writeString("anna berg");
        parcel.writeString(images + "1003/tiny.png");
        parcel.writeTypedList(entries);
        parcel.setDataPosition(0);
        Album album = Album.CREATOR.createFromParcel(parcel);

        CollectionCardBinding card = (CollectionCardBinding) inflate(R.layout.collection_item_layout);
        card.setViewModel(album);
        card.executePendingBindings();

        // texts collects TextViews depth first in layout order; the expected values show the card
        // capitalising the first letter of the owner and title and putting the count above the
        // word Photos.
        assertEquals(Arrays.asList("Anna berg", "Nature walks", "12\nPhotos"), texts(card.getRoot(), new ArrayList<>()));
        for (ImageView image : new ImageView[]{card.firstImage, card.secondImage, card.thirdImage, card.fourthImage}) {
            // Each image is loaded in the background, so the test keeps running the main looper
            // until a BitmapDrawable appears or the wait times out.
            waitFor("the card's images", () -> image.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void categoryCardShowsItsNameIconAndAnimation() {
        CardItemBinding card = (CardItemBinding) inflate(R.layout.get_started_item_layout);
        card.setViewModel(category("city", true));
        card.executePendingBindings();
        assertEquals(Arrays.asList("City"), texts(card.getRoot(), new ArrayList<>()));
        // The icon is found by position, as the first child of the card view's first child.
        ImageView icon = (ImageView) ((ViewGroup) card.cardView.getChildAt(0)).getChildAt(0);
        assertNotNull(icon.getDrawable());
        assertEquals(View.VISIBLE, card.animationView.getVisibility());

        // Rebinding with a non-animated category must hide the animation view again, so visibility
        // follows the flag in both directions.
        card.setViewModel(category("ocean", false));
        card.executePendingBindings();
        assertEquals(View.GONE, card.animationView.getVisibility());
    }

    private ViewDataBinding inflate(int layout) {
        // The FrameLayout parent supplies layout params without attaching the view, as a list or
        // screen would.
        return DataBindingUtil.inflate(LayoutInflater.from(app), layout, new FrameLayout(app), false);
    }

    /**
     * The writes follow the order in which Category.CREATOR reads: the name, the icon resource,
     * and the animated flag as a byte.
     */
    private static Category category(String name, boolean animated) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(name);
        parcel.writeInt(R.drawable.ic_search);
        parcel.writeByte((byte) (animated ? 1 : 0));
        parcel.setDataPosition(0);
        return Category.CREATOR.createFromParcel(parcel);
    }

    /**
     * Appends the text of every TextView under view to found, depth first, and returns found.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
