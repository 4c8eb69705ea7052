/*
 * Starts the app, waits for the grid's adapter to hold items, then checks that the adapter lists
 * exactly the photos the API returns for popular page 1 with 30 per page, in the same order.
 */
package com.elvonor.wallpex.ui.activities;

import android.support.v7.widget.RecyclerView;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.model.Wallpaper;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTheFirstPageOfPopular() throws Exception {
        MainActivity activity = startApp();
        RecyclerView grid = find(activity.getWindow().getDecorView(), RecyclerView.class);
        FavoriteAdapter adapter = (FavoriteAdapter) grid.getAdapter();
        waitFor("the first page", () -> adapter.getItems() != null && adapter.getItems().size() > 0);

        // Each id is a JSON number while Wallpaper ids are strings, so each expected id goes
        // through String.valueOf before the comparison.
        JSONArray expected = apiGet("popular?page=1&per_page=30").getJSONArray("photos");
        assertEquals(expected.length(), adapter.getItems().size());
        for (int i = 0; i < expected.length(); i++) {
            Wallpaper shown = (Wallpaper) adapter.getItems().get(i);
            assertEquals(String.valueOf(expected.getJSONObject(i).getLong("id")), shown.getId());
        }
    }
}
