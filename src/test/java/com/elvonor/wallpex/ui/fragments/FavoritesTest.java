/*
 * Robolectric tests of favorites and multi-selection on the Popular grid shown at start, the
 * Favorites screen and the two adapters. Tests press hearts, long-press cells and run action-mode
 * menu items, then check the favorites DAO, toasts, widget update broadcasts and the bulk-download
 * intent sent to WallpaperService. The helpers look up the on-screen grid on every call, so cells
 * are fetched after any relayout. popular must return before a test touches Popular cells, because
 * it waits for the first page.
 */
package com.elvonor.wallpex.ui.fragments;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.adapter.ImageSelectionAdapter;
import com.elvonor.wallpex.database.FavoriteDao;
import com.elvonor.wallpex.database.FavoriteDatabase;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.services.WallpaperService;
import com.elvonor.wallpex.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTest extends AppTestBase {

    @Test
    public void heartOnPopularStoresTheFavoriteOnce() throws Exception {
        MainActivity activity = startApp();
        FavoriteAdapter adapter = popular(activity);
        ImageView heart = cell(activity, 0).findViewById(R.id.item_add_to_fav);
        // Two quick taps on the same heart must still leave one row, one toast and one widget
        // update.
        heart.performClick();
        heart.performClick();
        waitForToast(R.string.add_fav);
        // The pause and idle give a possible second insert time to land before the counts are
        // taken.
        Thread.sleep(300);
        idle();

        assertEquals(1, dao().getAll().size());
        assertEquals(((Wallpaper) adapter.getItems().get(0)).getId(), dao().getAll().get(0).getId());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, widgetUpdates());
        // After the favorite is stored, the heart shows the filled favorite drawable.
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressSelectsAndActsOnManyPopularPhotos() {
        MainActivity activity = startApp();
        FavoriteAdapter adapter = popular(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The first long press starts the selection and the second one adds cell 2 to it, so the
        // counter reads "2".
        cell(activity, 0).performLongClick();
        cell(activity, 2).performLongClick();
        ActionMode mode = toolbar.getActionMode();
        TextView count = activity.findViewById(R.id.selected_items);
        ImageView image = activity.findViewById(R.id.selected_image);
        assertEquals(3, mode.getMenu().size());
        // In this action mode the menu has three items, and add_to_fav is the second of them.
        assertEquals(R.id.add_to_fav, mode.getMenu().getItem(1).getItemId());
        assertEquals("2", count.getText().toString());
        // The header image of the last selected photo loads asynchronously, so the test waits for
        // it.
        waitFor("the last selected image", () -> image.getDrawable() != null);

        // A long press on a cell that is already selected deselects it, so the count goes from 2
        // to 1.
        cell(activity, 2).performLongClick();
        assertEquals("1", count.getText().toString());
        click(mode, R.id.select_all);
        int all = adapter.getItems().size();
        // select_all selects every loaded item, so the counter equals the adapter's size.
        assertEquals(String.valueOf(all), count.getText().toString());
        click(mode, R.id.add_to_fav);
        waitForToast(R.string.add_succ);
        assertEquals(all, dao().getAll().size());
        // After the bulk add, the positions stay marked pending. The action mode ends, the
        // selection empties and the bottom sheet's parent is hidden.
        assertTrue(adapter.isPending(0) && adapter.isPending(all - 1));
        assertNull(toolbar.getActionMode());
        assertEquals(0, adapter.getSelectedCount());
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.sheet_container).getParent()).getVisibility());

        cell(activity, 1).performLongClick();
        cell(activity, 3).performLongClick();
        // Downloading ends the action mode, resets the static selectionMode flag and sends the
        // page URLs of positions 1 and 3 in position order.
        click(toolbar.getActionMode(), R.id.download);
        assertNull(toolbar.getActionMode());
        assertFalse(SelectablePhotoFragment.selectionMode);
        List<String> urls = Arrays.asList(((Wallpaper) adapter.getItems().get(1)).getPageUrl(),
                ((Wallpaper) adapter.getItems().get(3)).getPageUrl());
        assertEquals(urls, bulkDownload());
    }

    @Test
    public void favoritesScreenFollowsTheDatabase() {
        MainActivity activity = startApp();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_favorite, 0);
        idle();
        View empty = onScreen(activity, R.id.list_empty);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);

        // The rows are inserted through the DAO and not through the UI, so the grid update shows
        // that the screen observes the database.
        dao().insertAll(Arrays.asList(wallpaper("1"), wallpaper("2")));
        RecyclerView grid = onScreen(activity, R.id.recycler_view);
        waitFor("two favorites", () -> grid.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());

        // On the Favorites screen the heart removes the photo; row "2" remains and one widget
        // update is broadcast.
        cell(activity, 0).findViewById(R.id.item_add_to_fav).performClick();
        waitForToast(R.string.remove_succ);
        waitFor("one favorite", () -> grid.getAdapter().getItemCount() == 1);
        assertEquals("2", dao().getAll().get(0).getId());
        assertEquals(1, widgetUpdates());

        // Outside selection mode, a plain click opens the details screen.
        cell(activity, 0).performClick();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_container) instanceof DetailFragment);
    }

    @Test
    public void favoritesFromTheDrawerSelectRemoveAndDownload() {
        // The rows exist before the app starts, so Favorites loads all three when it first opens.
        dao().insertAll(Arrays.asList(wallpaper("1"), wallpaper("2"), wallpaper("3")));
        MainActivity activity = startApp();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks the toolbar's ImageButton to open the drawer, which holds nav_favorites.
        find(toolbar, ImageButton.class).performClick();
        idle();
        activity.findViewById(R.id.nav_favorites).performClick();
        idle();
        RecyclerView grid = onScreen(activity, R.id.recycler_view);
        // Checking the adapter type as well as the count keeps the wait from passing on the
        // previous screen's adapter.
        waitFor("three favorites", () -> grid.getAdapter() instanceof ImageSelectionAdapter
                && grid.getAdapter().getItemCount() == 3);

        cell(activity, 0).performLongClick();
        ActionMode mode = toolbar.getActionMode();
        // On the Favorites screen the first action-mode item is remove.
        assertEquals(R.id.remove, mode.getMenu().getItem(0).getItemId());
        // Every cell takes the selection look, not only the pressed one.
        assertEquals(View.GONE, cell(activity, 2).findViewById(R.id.item_add_to_fav).getVisibility());
        // In selection mode a plain click also toggles selection, so the title counts 2.
        cell(activity, 2).performClick();
        assertEquals("2", mode.getTitle().toString());
        click(mode, R.id.download);
        // Cells 0 and 2 give "page1" and "page3". The download leaves all three rows in place.
        assertEquals(Arrays.asList("page1", "page3"), bulkDownload());
        assertNull(toolbar.getActionMode());
        assertEquals(3, grid.getAdapter().getItemCount());

        cell(activity, 1).performLongClick();
        click(toolbar.getActionMode(), R.id.select_all);
        assertEquals("3", toolbar.getActionMode().getTitle().toString());
        // Removing everything empties the table, shows the empty view and ends the action mode.
        click(toolbar.getActionMode(), R.id.remove);
        waitForToast(R.string.remove_succ);
        waitFor("the empty view", () -> onScreen(activity, R.id.list_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, dao().getAll().size());
        assertNull(toolbar.getActionMode());
    }

    @Test
    public void selectAllSelectsTheRestThenClears() {
        // Built directly with a null second argument, so the selection logic runs without any
        // screen.
        ImageSelectionAdapter adapter = new ImageSelectionAdapter(
                new ArrayList<>(Arrays.asList(wallpaper("1"), wallpaper("2"), wallpaper("3"))), null);
        adapter.toggleSelection(1);
        // With one of three selected, toggleSelectAll selects all of them as [0, 1, 2]. A second
        // call clears them, while selectAll always ends with every position selected.
        adapter.toggleSelectAll();
        assertEquals(Arrays.asList(0, 1, 2), adapter.getSelectedPositions());
        adapter.toggleSelectAll();
        assertEquals(0, adapter.getSelectedCount());
        adapter.toggleSelection(2);
        adapter.selectAll();
        assertEquals(Arrays.asList(0, 1, 2), adapter.getSelectedPositions());
    }

    @Test
    public void pendingPositionsOutliveTheSelection() {
        MainActivity activity = startApp();
        FavoriteAdapter adapter = popular(activity);
        // Position 4 is pending before any selection. A double select_all clears the selection,
        // and clearSelection must leave pending marks in place while position 1, which was only
        // selected, never becomes pending.
        adapter.addPending(4);
        cell(activity, 1).performLongClick();
        ActionMode mode = ((Toolbar) activity.findViewById(R.id.toolbar)).getActionMode();
        click(mode, R.id.select_all);
        click(mode, R.id.select_all);
        assertEquals(0, adapter.getSelectedCount());
        adapter.toggleSelection(2);
        adapter.markSelectedPending();
        adapter.clearSelection();
        assertTrue(adapter.isPending(2) && adapter.isPending(4));
        assertFalse(adapter.isPending(1));
    }

    private FavoriteAdapter popular(MainActivity activity) {
        RecyclerView grid = onScreen(activity, R.id.recycler_view);
        FavoriteAdapter adapter = (FavoriteAdapter) grid.getAdapter();
        // More than three items are required, so that positions 0 to 3 used by the tests exist.
        waitFor("the first page", () -> adapter.getItems() != null && adapter.getItems().size() > 3);
        return adapter;
    }

    private static View cell(MainActivity activity, int position) {
        RecyclerView grid = onScreen(activity, R.id.recycler_view);
        // The view holder is null for a position that has not been laid out, which would throw
        // here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(ActionMode mode, int id) {
        // performIdentifierAction returns false when no item has the id, so a missing menu item
        // fails here. idle then runs the handlers.
        assertTrue(mode.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    private void waitForToast(int text) {
        // Waits until the latest toast's text equals the resource string, not just until any toast
        // appears.
        waitFor(app.getString(text), () -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    private FavoriteDao dao() {
        return FavoriteDatabase.getInstance(app).favoriteDao();
    }

    private long widgetUpdates() {
        // Counts every APPWIDGET_UPDATE broadcast sent so far in the test, not only the new ones.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())).count();
    }

    /** The addresses of the bulk download the app started in WallpaperService. */
    private List<String> bulkDownload() {
        // Pops the next started service, which must be WallpaperService with BULK_DOWNLOAD, and
        // returns its IMAGE_ITEM string list.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WallpaperService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.elvonor.wallpex.services.action.BULK_DOWNLOAD", started.getAction());
        return started.getStringArrayListExtra("com.elvonor.wallpex.services.extra.IMAGE_ITEM");
    }

    private static Wallpaper wallpaper(String id) {
        // Minimal wallpaper whose page URL is "page" + id, which is what bulk download sends, so
        // id "1" gives "page1".
        return new Wallpaper(id, "name" + id, null, null, 1, 1, 0, 0, 0, null,
                "full" + id, "page" + id, "description" + id, "");
    }
}
