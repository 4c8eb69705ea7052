/*
 * Rebuilds one widget off the main thread. It loads the favorites list synchronously into the
 * shared static list, binds the list view to the remote-views service and sets the click targets.
 * Then it sends the layout to the widget manager. The list is filled before the data-changed
 * notice so the row factory's onDataSetChanged sees the new favorites.
 */
package com.elvonor.wallpex.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.favorites.FavoriteRepository;
import com.elvonor.wallpex.ui.activities.MainActivity;

final class WidgetUpdateTask extends AsyncTask<Void, Void, Void> {

    final Context context;
    final AppWidgetManager appWidgetManager;
    final int widgetId;

    WidgetUpdateTask(Context context, AppWidgetManager appWidgetManager, int
            widgetId) {
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = widgetId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        FavoriteRepository repository = new FavoriteRepository(context);

        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.wallbay_widget);
        WallbayWidget.photos = repository.getFavoriteList();

        Intent adapter = new Intent(context, WallbayWidgetRemoteViewsService.class);
        updateViews.setRemoteAdapter(R.id.widget_listview, adapter);

        Intent appIntent = new Intent(context, MainActivity.class);
        TaskStackBuilder stackTaskBuilder = TaskStackBuilder.create(context);
        stackTaskBuilder.addNextIntentWithParentStack(appIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every widget. Each
        // row's fill-in intent then completes it.
        PendingIntent appPendingIntent = stackTaskBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setPendingIntentTemplate(R.id.widget_listview, appPendingIntent);

        Intent launchAppIntent = new Intent(context, MainActivity.class);
        launchAppIntent.setAction("MainActivity.LAUNCH_APP");

        // Tapping the widget_app view opens the main activity with the LAUNCH_APP action.
        PendingIntent pendingLaunchAppIntent =
                PendingIntent.getActivity(context, 0, launchAppIntent, 0);
        updateViews.setOnClickPendingIntent(R.id.widget_app, pendingLaunchAppIntent);

        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_listview);
        appWidgetManager.updateAppWidget(widgetId, updateViews);
        return null;
    }
}
