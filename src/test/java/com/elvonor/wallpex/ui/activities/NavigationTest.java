/*
 * Tests of MainActivity navigation: the drawer's items, the About screen, the toolbar's favorite
 * item, and the back stack returning screens with their grids as they were. Each action that
 * changes screens is followed by idle() so that pending fragment work runs before currentScreen or
 * the toolbar is checked. Screen identity comes from currentScreen, and grid contents come from
 * the ids in the adapter of the RecyclerView found in the window.
 */
package com.elvonor.wallpex.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.AboutFragment;
import com.elvonor.wallpex.ui.fragments.DetailFragment;
import com.elvonor.wallpex.ui.fragments.FavoritesFragment;
import com.elvonor.wallpex.ui.fragments.HomeFragment;
import com.elvonor.wallpex.ui.fragments.PexelsFragment;
import com.elvonor.wallpex.ui.fragments.SearchFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {

    @Test
    public void drawerItemsOpenEachScreenAndBackReturnsHome() {
        MainActivity activity = startApp();
        // A first slide of the drawer inflates and binds the header; back closes the drawer.
        assertFalse(activity.binding.navigationStub.isInflated());
        activity.binding.drawerLayout.openDrawer(Gravity.START);
        assertTrue(activity.binding.navigationStub.isInflated());
        activity.onBackPressed();
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(currentScreen(activity) instanceof HomeFragment);
        // items and screens are paired by index. nav_home comes last, so the loop also opens Home
        // while Home is already showing.
        int[] items = {R.id.nav_favorites, R.id.nav_search, R.id.nav_about, R.id.nav_home};
        Class<?>[] screens = {FavoritesFragment.class, SearchFragment.class, AboutFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            openFromDrawer(activity, items[i]);
            assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(currentScreen(activity)));
            // Every screen but the last is left through the toolbar's navigation button. The last,
            // Home opened over Home, is left with the system back instead, and Home must still be
            // shown afterwards.
            if (i < items.length - 1) {
                navigationButton(activity).performClick();
            } else {
                activity.onBackPressed();
            }
            idle();
            assertTrue(currentScreen(activity) instanceof HomeFragment);
        }
        // The header was inflated once, in place of the stub.
        assertEquals(1, activity.binding.startContainer.getChildCount());
    }

    @Test
    public void aboutShowsTheIconAndTextAndItsFavoriteItemOpensFavorites() {
        MainActivity activity = startApp();
        openFromDrawer(activity, R.id.nav_about);
        ImageView icon = activity.findViewById(R.id.imageView);
        // getCreatedFromResId checks which resource the drawable was built from, not just that an
        // image is present.
        assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.about_text),
                ((TextView) activity.findViewById(R.id.about_text)).getText().toString());

        Menu menu = activity.binding.mainContent.toolbar.getMenu();
        // The About screen keeps the favorite item visible in the toolbar menu.
        assertTrue(menu.findItem(R.id.menu_favorite).isVisible());
        menu.performIdentifierAction(R.id.menu_favorite, 0);
        idle();
        assertTrue(currentScreen(activity) instanceof FavoritesFragment);
        // The Favorites screen leaves the toolbar with no menu items at all.
        assertEquals(0, activity.binding.mainContent.toolbar.getMenu().size());

        // Going back from Favorites returns to About rather than Home, so opening Favorites from
        // About adds a back-stack entry.
        activity.onBackPressed();
        idle();
        assertTrue(currentScreen(activity) instanceof AboutFragment);
        activity.onBackPressed();
        idle();
        // Home's own favorite item reaches the activity.
        activity.binding.mainContent.toolbar.getMenu().performIdentifierAction(R.id.menu_favorite, 0);
        idle();
        assertTrue(currentScreen(activity) instanceof FavoritesFragment);
    }

    @Test
    public void goingBackShowsHomesPhotosAndTheSearchResultsAsTheyWere() {
        MainActivity activity = startApp();
        // 30 items make up a full first page of Popular.
        waitFor("Popular's first page", () -> shownIds(activity).size() == 30);
        List<String> popular = shownIds(activity);
        // Home shows the menu icon, while a screen opened on top of it shows the back arrow.
        assertEquals(R.drawable.ic_menu, navigationIcon(activity));
        activity.binding.mainContent.toolbar.getMenu().performIdentifierAction(R.id.menu_favorite, 0);
        idle();
        assertTrue(currentScreen(activity) instanceof FavoritesFragment);
        assertEquals(R.drawable.ic_arrow_back, navigationIcon(activity));
        navigationButton(activity).performClick();
        idle();
        // List equality requires the same ids in the same order, so Home must not reload or
        // reorder its photos when the user returns.
        assertEquals(popular, shownIds(activity));
        assertEquals(R.drawable.ic_menu, navigationIcon(activity));

        openFromDrawer(activity, R.id.nav_search);
        ((EditText) activity.findViewById(R.id.dialog_text)).setText("nature");
        activity.findViewById(R.id.dialog_search).performClick();
        waitFor("the search results", () -> !shownIds(activity).isEmpty());
        List<String> results = shownIds(activity);
        // A widget row opens a photo's details over the results.
        Wallpaper photo = (Wallpaper) ((PexelsFragment) currentScreen(activity)).getAdapter().getItems().get(0);
        // onNewIntent is called directly with the details action and a Wallpaper taken from the
        // shown results as the extra.
        activity.onNewIntent(new Intent(MainActivity.LAUNCH_IMAGE_DETAILS).putExtra(MainActivity.IMAGE_ITEM, photo));
        idle();
        assertTrue(currentScreen(activity) instanceof DetailFragment);
        activity.onBackPressed();
        idle();
        // After back, the search results must match those captured before the details screen
        // opened.
        assertEquals(results, shownIds(activity));
    }

    /** The ids in the grid shown in the window. */
    private static List<String> shownIds(MainActivity activity) {
        // The grid is looked up again on every call, so after a screen change this reads the grid
        // now in the window.
        return ids((FavoriteAdapter) find(activity.getWindow().getDecorView(), RecyclerView.class).getAdapter());
    }

    private static int navigationIcon(MainActivity activity) {
        // Reports the resource id the toolbar's current navigation icon was created from.
        return shadowOf(activity.binding.mainContent.toolbar.getNavigationIcon()).getCreatedFromResId();
    }

    private static ImageButton navigationButton(MainActivity activity) {
        // The toolbar's navigation button is looked up as an ImageButton inside the toolbar.
        return find(activity.binding.mainContent.toolbar, ImageButton.class);
    }
}
