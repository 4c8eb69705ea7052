/*
 * Robolectric tests of the home-screen widget. addWidget starts the app, waits for Popular's first
 * page, adds the widget and binds its RemoteViewsService. A test then either gets list rows from
 * the factory and checks them against the static WallbayWidget.photos list, or sends the widget's
 * click intents and launches MainActivity with them.
 */
package com.elvonor.wallpex.widget;

import android.app.Fragment;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.SelectableAdapter;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.activities.MainActivity;
import com.elvonor.wallpex.ui.fragments.DetailFragment;
import com.elvonor.wallpex.ui.fragments.FavoritesFragment;
import com.elvonor.wallpex.ui.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home-screen widget as a launcher runs it: added through the widget manager, its list rows
 * built by the app's RemoteViewsService, its clicks sent as the intents they carry.
 */
public class WidgetTest extends AppTestBase {

    /**
     * These fields are set by addWidget and read by the helpers, so addWidget must run first in
     * each test.
     */
    private MainActivity activity;
    private ShadowAppWidgetManager widgets;
    private int widgetId;

    @Test
    public void rowsFollowEveryFavoritesChange() {
        RemoteViewsService.RemoteViewsFactory factory = addWidget();
        // onCreate must run before getCount, which is zero while there are no favorites.
        factory.onCreate();
        assertEquals(0, factory.getCount());

        favoriteFirstPhoto();
        // The factory only rereads the favorites after onDataSetChanged, as a host would call it
        // after an update.
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        ImageView image = row(factory, 0).findViewById(R.id.widget_image);
        // A row shows the favorite's picture as a bitmap.
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        activity.showFragment(FavoritesFragment.newInstance());
        waitFor("the favorites list", () -> grid().getAdapter().getItemCount() == 1);
        tapHeart(0);
        // Removing the favorite on the Favorites screen must empty the widget's static photo list
        // before the factory rereads it.
        waitFor("the widget list emptied", () -> WallbayWidget.photos.isEmpty());
        factory.onDataSetChanged();
        assertEquals(0, factory.getCount());
    }

    @Test
    public void rowOpensThatWallpapersDetails() throws Exception {
        RemoteViewsService.RemoteViewsFactory factory = addWidget();
        Wallpaper added = favoriteFirstPhoto();
        factory.onCreate();
        ListView list = widgets.getViewFor(widgetId).findViewById(R.id.widget_listview);
        View row = row(factory, 0);
        // A click on a row sends the list's template intent filled in with the row's intent.
        RemoteViews.RemoteResponse fillIn = (RemoteViews.RemoteResponse) row.getTag(com.android.internal.R.id.fillInIntent);
        ((PendingIntent) list.getTag()).send(app, 0, fillIn.getLaunchOptions(row).first);

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.LAUNCH_IMAGE_DETAILS, sent.getAction());
        // Launching MainActivity with the sent intent must show DetailFragment with the same
        // wallpaper under the "IMAGE_ITEM" argument.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, sent).setup().get();
        idle();
        Fragment shown = opened.getFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof DetailFragment);
        assertEquals(added.getId(), ((Wallpaper) shown.getArguments().getParcelable("IMAGE_ITEM")).getId());
    }

    @Test
    public void iconOpensTheApp() {
        addWidget();
        // The app icon's click must start MainActivity with LAUNCH_APP, which opens the home
        // screen.
        widgets.getViewFor(widgetId).findViewById(R.id.widget_app).performClick();

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.LAUNCH_APP, sent.getAction());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, sent).setup().get();
        assertTrue(opened.getFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
    }

    /** Starts the app, adds the widget, waits for its first update and binds its list service. */
    private RemoteViewsService.RemoteViewsFactory addWidget() {
        activity = startApp();
        SelectableAdapter photos = (SelectableAdapter) grid().getAdapter();
        // The first page must be loaded, because favoriteFirstPhoto reads item 0 from it.
        waitFor("the first page", () -> photos.getItems() != null && photos.getItems().size() > 0);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgetId = widgets.createWidget(WallbayWidget.class, R.layout.wallbay_widget);
        // The first update is taken to be done when the icon has a click listener.
        waitFor("the widget's update", () -> widgets.getViewFor(widgetId).findViewById(R.id.widget_app).hasOnClickListeners());
        WallbayWidgetRemoteViewsService service = Robolectric.setupService(WallbayWidgetRemoteViewsService.class);
        return service.onGetViewFactory(new Intent(app, WallbayWidgetRemoteViewsService.class));
    }

    private Wallpaper favoriteFirstPhoto() {
        Wallpaper photo = (Wallpaper) ((SelectableAdapter) grid().getAdapter()).getItems().get(0);
        tapHeart(0);
        waitFor("the widget list with the favorite", () -> WallbayWidget.photos.size() == 1);
        return photo;
    }

    private RecyclerView grid() {
        // The first RecyclerView in the window, which is the grid on screen.
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private void tapHeart(int position) {
        grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_add_to_fav).performClick();
    }

    /** A row as the widget host shows it: applied as a list item of the collection. */
    private View row(RemoteViewsService.RemoteViewsFactory factory, int position) {
        RemoteViews views = factory.getViewAt(position);
        // Marks the views as a collection child, so that applying them prepares the row's fill-in
        // intent as a list host would.
        views.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        return views.apply(app, null);
    }
}
