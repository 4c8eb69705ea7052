/*
 * Robolectric tests of the photo details screen. Each test reaches DetailFragment in one of two
 * ways: by storing photo 1000 as a favorite and tapping its Favorites cell, or by launching
 * MainActivity with the widget's details intent. It then waits until the photo view's centre pixel
 * is 0xFFCA1825. The tests tap action views by id and check the started intents, the favorites
 * table, toasts and the info dialog. The fields activity and detail are filled by
 * openFromFavorites and showsDetails and read by tap and current, so details must be open before
 * anything is tapped.
 */
package com.elvonor.wallpex.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.database.FavoriteDatabase;
import com.elvonor.wallpex.databinding.DetailBaseBinding;
import com.elvonor.wallpex.databinding.ItemBaseBinding;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.activities.MainActivity;
import com.elvonor.wallpex.ui.photoEditor.EditImageActivity;
import com.elvonor.wallpex.utils.GridUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics, so that the avatar's circle crop draws. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailTest extends AppTestBase {
    /**
     * The action and extra names that the service intents carry are built by appending a suffix to
     * these prefixes, such as ACTION + "SET_WALLPAPER".
     */
    private static final String ACTION = "com.elvonor.wallpex.services.action.";
    private static final String EXTRA = "com.elvonor.wallpex.services.extra.";
    private static final String IMAGE_ITEM = EXTRA + "IMAGE_ITEM";
    private MainActivity activity;
    private DetailFragment detail;

    /**
     * Photo 1000 of the stand-in (red #CA1825, "Red nature and lake", 6000 x 4000) as the database
     * keeps it: its size in the downloads and favorites places, as the paging callbacks put it.
     */
    private Wallpaper photo() {
        // Every picture URL points at the test server's base URL, so the app loads the tiny, large
        // and original images from it.
        String images = server.getBaseUrl() + "images/1000/";
        // These values come back in the assertions: 15300 shows as "15K", 900 and 640 as the
        // subtitle and count, 6000 and 4000 as "6000 x 4000". The page URL becomes the share text
        // and the info title, and "lake,red" gives the two tags.
        return new Wallpaper("1000", "Anna Berg", images + "tiny.png", GridUtils.PhotoSource.PEXELS, 900, 640,
                15300, 6000, 4000, "https://www.pexels.com/photo/1000/", images + "large.png", images + "large.png",
                images + "original.png", "lake,red");
    }

    /**
     * Reads the rows straight from the favorites DAO, bypassing the screens, so the checks see
     * what was really stored.
     */
    private List<Wallpaper> favorites() {
        return FavoriteDatabase.getInstance(app).favoriteDao().getAll();
    }

    /** Stores photo 1000 as a favorite, opens Favorites and taps its picture. */
    private View openFromFavorites() {
        activity = startApp();
        // An error fails the test at once. Completion is ignored because the wait below on the row
        // count decides when the row is stored.
        activity.addFavorite(photo()).subscribe(new CompletableObserver() {
            public void onComplete() { }
            public void onSubscribe(Disposable disposable) { }
            public void onError(Throwable error) { throw new AssertionError(error); }
        });
        waitFor("the favorite", () -> favorites().size() == 1);
        activity.showFragment(FavoritesFragment.newInstance());
        // Cell 0 only has a view holder once the grid has laid it out, so its absence means "not
        // yet" rather than failure.
        RecyclerView grid = ((FavoritesFragment) current()).binding.recyclerView;
        waitFor("the favorites grid", () -> grid.findViewHolderForAdapterPosition(0) != null);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        cell.performClick();
        showsDetails();
        return cell;
    }

    private void showsDetails() {
        detail = (DetailFragment) current();
        // isRed stays false until a bitmap has been set, so this wait also covers the image
        // download.
        waitFor("the photo", () -> isRed(detail.binding.photoView));
    }

    private android.app.Fragment current() {
        // These screens are framework fragments in main_container, so the activity's
        // getFragmentManager is used, not a support manager.
        return activity.getFragmentManager().findFragmentById(R.id.main_container);
    }

    private void tap(int id) {
        // Looks up the id inside the fragment's own layout, so only views of the details binding
        // can be tapped this way.
        detail.binding.getRoot().findViewById(id).performClick();
    }

    @Test
    public void aFavoritesPictureOpensItsDetailsUnderTheSameTransitionName() {
        View cell = openFromFavorites();
        // Binds the existing cell view so that its thumbnail can be read, without inflating
        // anything new.
        ItemBaseBinding item = DataBindingUtil.bind(cell);
        // The cell thumbnail and the detail photo must carry the same name, built from id 1000 as
        // "transition-1000".
        assertEquals("transition-1000", item.thumbnail.getTransitionName());
        assertEquals("transition-1000", detail.binding.photoView.getTransitionName());
        assertEquals("15K", detail.binding.actions.titleView.getText().toString());
        assertEquals("900", detail.binding.actions.subtitleView.getText().toString());
        assertEquals("640", detail.binding.actions.countView.getText().toString());

        tap(R.id.action_back);
        // idle lets the back navigation's fragment transaction run before current() is read.
        idle();
        assertTrue(current() instanceof FavoritesFragment);
    }

    @Test
    public void theWidgetsIntentOpensTheDetails() {
        // Builds the same intent a widget row sends: the LAUNCH_IMAGE_DETAILS action with the
        // wallpaper as the IMAGE_ITEM parcelable. setup() drives the activity to resumed, so it
        // handles the intent on launch.
        Intent intent = new Intent(app, MainActivity.class).setAction(MainActivity.LAUNCH_IMAGE_DETAILS)
                .putExtra(MainActivity.IMAGE_ITEM, photo());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        showsDetails();
        assertEquals("1000", detail.wallpaper.getId());
        assertEquals("transition-1000", detail.binding.photoView.getTransitionName());
    }

    @Test
    public void shareSendsThePageAddressAndEditOpensTheEditor() {
        openFromFavorites();
        tap(R.id.action_share);
        // Share starts a chooser, so the real ACTION_SEND intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.pexels.com/photo/1000/", send.getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.action_edit);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo().getDescription(), edit.getStringExtra(EditImageActivity.IMAGE_URL));
    }

    @Test
    public void setAsWallpaperAndDownloadStartTheService() {
        openFromFavorites();
        tap(R.id.action_set_wallpaper);
        // getNextStartedService pops services in start order, so the set-wallpaper intent is read
        // before the download intent.
        Intent set = shadowOf(app).getNextStartedService();
        assertEquals(ACTION + "SET_WALLPAPER", set.getAction());
        assertEquals(photo().getDescription(), set.getStringExtra(IMAGE_ITEM));

        // The download animation stays hidden until the download action is tapped.
        assertEquals(View.GONE, detail.binding.actions.downloadAnimation.getVisibility());
        tap(R.id.action_download);
        assertEquals(View.VISIBLE, detail.binding.actions.downloadAnimation.getVisibility());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(ACTION + "DOWNLOAD_WALLPAPER", download.getAction());
        assertEquals(photo().getDescription(), download.getStringExtra(IMAGE_ITEM));
        // For this photo the provider extra must be 1. The default of -1 makes a missing extra
        // fail the check.
        assertEquals(1, download.getIntExtra(EXTRA + "IMAGE_PROVIDER", -1));
    }

    @Test
    public void addAndRemoveFavoriteReachTheDatabase() {
        openFromFavorites();
        tap(R.id.action_remove_favorite);
        // The toast text is the signal that the removal has finished; only then is the table
        // expected to be empty.
        waitFor("the removal", () -> "Removed from favorites".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favorites().isEmpty());

        assertEquals(View.GONE, detail.binding.actions.favoriteAnimation.getVisibility());
        tap(R.id.action_add_favorite);
        assertEquals(View.VISIBLE, detail.binding.actions.favoriteAnimation.getVisibility());
        waitFor("the addition", () -> "Added to favorites".equals(ShadowToast.getTextOfLatestToast()));
        // The row written back still returns "lake,red" from getUploader, which shows the whole
        // wallpaper was stored and not just its id.
        assertEquals("lake,red", favorites().get(0).getUploader());
    }

    @Test
    public void infoShowsTheItemItsPaletteAndTagsThatSearch() {
        openFromFavorites();
        tap(R.id.action_info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The info dialog's layout is the first child of its content frame, and it is bound to
        // read its fields.
        DetailBaseBinding info = DataBindingUtil.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // The avatar is circle-cropped, but its centre pixel still has to be the photo's red.
        waitFor("the avatar", () -> isRed(info.imageView));
        assertEquals("https://www.pexels.com/photo/1000/", info.titleView.getText().toString());
        assertEquals("6000 x 4000", info.subtitleView.getText().toString());
        assertTrue(textView(info.getRoot(), "Anna Berg").isShown());
        View source = textView(info.getRoot(), "PEXELS");
        assertTrue(source.isShown());
        // Only the first of the five palette swatches may be visible and show the photo's colour;
        // positions 1 to 4 must be GONE.
        View vibrant = info.container.getChildAt(0);
        assertEquals(View.VISIBLE, vibrant.getVisibility());
        assertEquals(0xFFCA1825, ((ColorDrawable) vibrant.getBackground()).getColor());
        for (int i = 1; i < 5; i++) {
            assertEquals(View.GONE, info.container.getChildAt(i).getVisibility());
        }

        // Each clickable part of the dialog repeats an action: the avatar sets the wallpaper, the
        // title downloads, the source label opens a chooser and the swatch adds a favorite.
        info.imageView.performClick();
        assertEquals(ACTION + "SET_WALLPAPER", shadowOf(app).getNextStartedService().getAction());
        info.titleView.performClick();
        assertEquals(ACTION + "DOWNLOAD_WALLPAPER", shadowOf(app).getNextStartedService().getAction());
        source.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        vibrant.performClick();
        waitFor("the addition", () -> "Added to favorites".equals(ShadowToast.getTextOfLatestToast()));

        // idle lets the tag list lay out, so that its view holders exist before they are read.
        idle();
        RecyclerView tags = info.recyclerView;
        // "lake,red" splits into exactly two tags, with "lake" first.
        assertEquals(2, tags.getAdapter().getItemCount());
        View lake = tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tag);
        assertEquals("lake", ((TextView) lake).getText().toString());
        // Tapping a tag closes the dialog and opens PexelsFragment with a search for that tag. The
        // results must include photo 1000 and leave out 1001.
        lake.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(current() instanceof PexelsFragment);
        RecyclerView results = ((PexelsFragment) current()).binding.recyclerView;
        FavoriteAdapter adapter = (FavoriteAdapter) results.getAdapter();
        waitFor("the search results", () -> adapter.getItems() != null && adapter.getItems().size() > 0);
        List<String> ids = ids(adapter);
        assertTrue(ids.contains("1000"));
        assertFalse(ids.contains("1001"));
    }

    /**
     * Returns false while the view holds no BitmapDrawable. Otherwise it compares only the centre
     * pixel; for a 100 x 60 bitmap that is pixel (50, 30).
     */
    private static boolean isRed(ImageView view) {
        android.graphics.Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return bitmap != null && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == 0xFFCA1825;
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null. The loop condition also stops at views that are not ViewGroups.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
