/*
 * Tests of Home's two tabs, where tab 0 is Popular and tab 1 is Curated, against a test server
 * whose catalog holds 70 photos, served 30 per page. Popular is expected in descending likes and
 * Curated in catalog order, and both are checked against catalogIds. open starts the app and
 * selects a tab; showTab then reassigns grid and adapter, which every helper reads, so it must run
 * after each tab change. The remaining tests cover a refused key, an unreachable server, a failed
 * next page and the fab.
 */
package com.elvonor.wallpex.ui.fragments;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.activities.MainActivity;
import com.elvonor.wallpex.utils.GridUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Browsing Home's two tabs from the app's start: pages, load states and the fab. */
public class BrowseTest extends AppTestBase {
    private MainActivity activity;
    private View window;
    /**
     * Replaced on every showTab, because each tab has its own grid and adapter.
     */
    private RecyclerView grid;
    private FavoriteAdapter adapter;

    private void open(int tab) {
        activity = startApp();
        window = activity.getWindow().getDecorView();
        showTab(tab);
    }

    private void showTab(int tab) {
        // Selecting the tab is followed by idle so the tab's grid is attached before find looks
        // for it.
        find(window, TabLayout.class).getTabAt(tab).select();
        idle();
        grid = find(window, RecyclerView.class);
        adapter = (FavoriteAdapter) grid.getAdapter();
    }

    private int shown() {
        // An adapter with no list yet counts as 0 shown.
        return adapter.getItems() == null ? 0 : adapter.getItems().size();
    }

    /** Scrolls to the end of the grid, page after page, until all expected photos show; returns their ids. */
    private List<String> scrollToTheEnd(int expected) {
        while (shown() < expected) {
            // The count is copied into a local so the lambda compares against the count at the
            // time of this scroll.
            int before = shown();
            // Scrolling 100000 pixels overshoots the end of the grid, which is what prompts the
            // next page to load.
            grid.scrollBy(0, 100000);
            // Each round must add items, so expected must not exceed what the server can deliver.
            waitFor("the next page", () -> shown() > before);
        }
        return ids(adapter);
    }

    /** The catalog's ids, most liked first when byLikes, else in catalog order. */
    private static List<String> catalogIds(boolean byLikes) throws Exception {
        InputStream in = BrowseTest.class.getResourceAsStream("/pexels/catalog.json");
        // The \A delimiter makes the whole stream a single token, so next() returns the entire
        // file.
        JSONArray catalog = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        List<JSONObject> photos = new ArrayList<>();
        for (int i = 0; i < catalog.length(); i++) {
            photos.add(catalog.getJSONObject(i));
        }
        if (byLikes) {
            // List.sort is stable, so photos with equal likes keep their catalog order. For
            // example, likes 5, 9, 9 sort as the first 9, then the second 9, then 5.
            photos.sort((a, b) -> b.optInt("likes") - a.optInt("likes"));
        }
        List<String> ids = new ArrayList<>();
        for (JSONObject photo : photos) {
            // Ids are turned into strings to match Wallpaper ids.
            ids.add(String.valueOf(photo.getLong("id")));
        }
        return ids;
    }

    /** The shown view with the given string, or null. */
    private View withText(int resId) {
        return withText(window, app.getString(resId));
    }

    private static View withText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, even when it holds the text.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String latestToast() {
        // Returns null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void popularShowsItsFirstPageHidesTheLoadingViewAndAppendsNextPagesToTheCatalogsEnd() throws Exception {
        open(0);
        waitFor("the first page", () -> shown() == 30);
        // The loading view must be GONE once the first page is in.
        assertEquals(View.GONE, window.findViewById(R.id.item_load).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Pages 2 and 3 follow page 1, 30 photos each until the catalog's 70 run out.
        assertEquals(catalogIds(true), scrollToTheEnd(70));
        // An extra scroll past the 70th photo must load nothing more. The sleep and idle give any
        // stray request time to show up before the count is checked.
        grid.scrollBy(0, 100000);
        Thread.sleep(500);
        idle();
        assertEquals(70, shown());
    }

    @Test
    public void curatedTabShowsItsFirstPageAndAppendsNextPagesToTheCatalogsEnd() throws Exception {
        open(1);
        waitFor("the first page", () -> shown() == 30);
        assertEquals(catalogIds(false), scrollToTheEnd(70));
    }

    @Test
    public void switchingTabsKeepsBothTabsPhotos() throws Exception {
        open(0);
        waitFor("Popular's first page", () -> shown() == 30);
        showTab(1);
        waitFor("Curated's first page", () -> shown() == 30);
        showTab(0);
        // These are read right after switching back, without waiting, so the tab must still hold
        // its earlier first page instead of loading again.
        assertEquals(catalogIds(true).subList(0, 30), ids(adapter));
        assertEquals(View.GONE, window.findViewById(R.id.item_load).getVisibility());
        showTab(1);
        assertEquals(catalogIds(false).subList(0, 30), ids(adapter));
    }

    @Test
    public void aRefusedKeyGivesTheEmptyPlaceholderAndToast() {
        // With the wrong key, the grid holds a single EMPTY placeholder item rather than photos.
        pointAppAt(server.getBaseUrl(), "wrong-key");
        open(0);
        waitFor("the error_getting_data toast", () -> app.getString(R.string.error_getting_data).equals(latestToast()));
        assertEquals(1, shown());
        assertEquals(GridUtils.PhotoSource.EMPTY, ((Wallpaper) adapter.getItems().get(0)).getType());
    }

    @Test
    public void anUnreachableServerShowsTheErrorViewUnderAnIndefiniteRetrySnackbar() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            // try-with-resources closes the socket, so the app's requests to this port are
            // refused.
            closedPort = socket.getLocalPort();
        }
        pointAppAt("http://127.0.0.1:" + closedPort + "/v1/", KEY);
        open(0);
        // Home's first child fragment is taken to be Popular's.
        SelectablePhotoFragment popular = (SelectablePhotoFragment) currentScreen(activity).getChildFragmentManager()
                .getFragments().get(0);
        View errorView = popular.getErrorView();
        waitFor("the error view", () -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, popular.getLoadingView().getVisibility());
        // Advancing the main looper by 30 seconds of clock time and then still finding the message
        // shows that the snackbar does not time out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        View bar = popular.getSnackbar().getView();
        assertNotNull(withText(bar, app.getString(R.string.net_error)));

        // With nothing shown the fab asks to wait instead of scrolling.
        window.findViewById(R.id.slide_show_play).performClick();
        assertEquals(app.getString(R.string.wait_for_load), latestToast());

        // Retry must hide the error view and dismiss the snackbar, which removes the snackbar's
        // view from its parent.
        withText(bar, app.getString(R.string.retry)).performClick();
        assertEquals(View.GONE, errorView.getVisibility());
        assertNull(bar.getParent());
    }

    @Test
    public void aFailedNextPageKeepsTheItemsUnderALongSnackbar() throws Exception {
        open(0);
        waitFor("the first page", () -> shown() == 30);
        // Stopping the server after the first page makes only the next page's request fail.
        server.stop();
        grid.scrollBy(0, 100000);
        waitFor("the faild_to_load snackbar", () -> withText(R.string.faild_to_load) != null);
        assertEquals(30, shown());
        // The full-screen error view stays hidden, because items are already shown.
        assertEquals(View.GONE, window.findViewById(R.id.net_error).getVisibility());
        assertNotNull(withText(R.string.retry));
        // Three seconds is longer than Snackbar's long duration, so the message must be gone by
        // then.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(withText(R.string.faild_to_load));
    }

    @Test
    public void theFabHidesOnScrollDownShowsOnScrollUpAndScrollsToTheTop() {
        open(0);
        waitFor("the first page", () -> shown() == 30);
        View fab = window.findViewById(R.id.slide_show_play);
        // Scrolling down hides the fab, and scrolling back up shows it again. The pair is repeated
        // to check that the toggle keeps working.
        grid.scrollBy(0, 300);
        assertEquals(View.GONE, fab.getVisibility());
        grid.scrollBy(0, -100);
        assertEquals(View.VISIBLE, fab.getVisibility());
        grid.scrollBy(0, 300);
        assertEquals(View.GONE, fab.getVisibility());
        // The grid is left scrolled away from the top, so the fab's scroll back to the top is
        // observable.
        grid.scrollBy(0, -100);

        fab.performClick();
        assertEquals(0, grid.findViewHolderForAdapterPosition(0).itemView.getTop());
        // With photos shown, the fab scrolls instead of showing the wait_for_load toast.
        assertNull(latestToast());
    }
}
