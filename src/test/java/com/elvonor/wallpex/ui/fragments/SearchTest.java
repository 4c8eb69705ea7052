/*
 * Robolectric test of the search flow. It submits "nature" with the search button and "city" with
 * the keyboard's search action, and each time compares the shown ids with the ids the test server
 * returns for the same query. It then backs out of the results and waits for the threads of the
 * newest executor pool to end.
 */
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
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestBase {

    @Test
    public void eachConfirmedQueryShowsItsOwnResults() throws Exception {
        MainActivity activity = startApp();
        openFromDrawer(activity, R.id.nav_search);

        // The first query is confirmed with the search button, the second with the keyboard.
        ((EditText) activity.findViewById(R.id.dialog_text)).setText("nature");
        activity.findViewById(R.id.dialog_search).performClick();
        // The comparison is of ordered lists, so the results must keep the server's order.
        assertEquals(expected("nature"), shownIds(activity));

        // Back from the results returns to the search screen, not to home.
        activity.onBackPressed();
        idle();
        assertTrue(currentScreen(activity) instanceof SearchFragment);
        EditText text = activity.findViewById(R.id.dialog_text);
        text.setText("city");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(expected("city"), shownIds(activity));

        // Leaving the results clears their view model, and the threads of its pool, the newest, end.
        List<Thread> fetchers = newestPoolThreads();
        assertFalse(fetchers.isEmpty());
        activity.onBackPressed();
        idle();
        waitFor("the fetch threads to end", () -> fetchers.stream().noneMatch(Thread::isAlive));
    }

    /** The live threads of the last fixed pool made, by the pools' "pool-N-thread-M" names. */
    private static List<Thread> newestPoolThreads() {
        TreeMap<Integer, List<Thread>> pools = new TreeMap<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Default executor threads are named like "pool-3-thread-2", which splits into four
            // parts with the pool number at index 1.
            String[] name = thread.getName().split("-");
            if (name.length == 4 && name[0].equals("pool")) {
                pools.computeIfAbsent(Integer.parseInt(name[1]), pool -> new ArrayList<>()).add(thread);
            }
        }
        // The TreeMap sorts by pool number, so lastEntry holds the pool created most recently.
        return pools.isEmpty() ? new ArrayList<>() : pools.lastEntry().getValue();
    }

    private List<String> expected(String query) throws Exception {
        // Asks for the same first page of 30 that the app loads, and turns each numeric id into a
        // string.
        JSONArray photos = apiGet("search?query=" + query + "&page=1&per_page=30").getJSONArray("photos");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < photos.length(); i++) {
            ids.add(String.valueOf(photos.getJSONObject(i).getLong("id")));
        }
        // More than one id is required, so the order check means something.
        assertTrue(ids.size() > 1);
        return ids;
    }

    private static List<String> shownIds(MainActivity activity) {
        FavoriteAdapter adapter = ((PexelsFragment) currentScreen(activity)).getAdapter();
        waitFor("search results", () -> adapter.getItems() != null && adapter.getItems().size() > 0);
        return ids(adapter);
    }
}
