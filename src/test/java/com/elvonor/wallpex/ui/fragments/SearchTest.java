package com.elvonor.wallpex.ui.fragments;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.ui.activities.MainActivity;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestBase {

    @Test
    public void eachConfirmedQueryShowsItsOwnResults() throws Exception {
        MainActivity activity = startApp();
        openFromDrawer(activity, R.id.nav_search);

        // The first query is confirmed with the search button, the second with the keyboard.
        ((EditText) activity.findViewById(R.id.dialog_text)).setText("nature");
        activity.findViewById(R.id.dialog_search).performClick();
        assertEquals(expected("nature"), shownIds(activity));

        activity.onBackPressed();
        idle();
        assertTrue(currentScreen(activity) instanceof SearchFragment);
        EditText text = activity.findViewById(R.id.dialog_text);
        text.setText("city");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(expected("city"), shownIds(activity));
    }

    private List<String> expected(String query) throws Exception {
        JSONArray photos = apiGet("search?query=" + query + "&page=1&per_page=30").getJSONArray("photos");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < photos.length(); i++) {
            ids.add(String.valueOf(photos.getJSONObject(i).getLong("id")));
        }
        assertTrue(ids.size() > 1);
        return ids;
    }

    private static List<String> shownIds(MainActivity activity) {
        FavoriteAdapter adapter = ((PexelsFragment) currentScreen(activity)).getAdapter();
        waitFor("search results", () -> adapter.getItems() != null && adapter.getItems().size() > 0);
        return ids(adapter);
    }
}
