/*
 * Holds the favorites list shared by the widget's update task and its row factory, and refreshes
 * the widgets. sendUpdateBroadcast sends an update action aimed at this provider. onReceive
 * answers that action by telling every widget instance its list data changed and then running
 * onUpdate. onUpdate starts one background update task per widget id.
 */
package com.elvonor.wallpex.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class WallbayWidget extends AppWidgetProvider {

    /**
     * The update task writes this list and the row factory reads it. The two share it only through
     * this static field.
     */
    public static List<Wallpaper> photos = new ArrayList<>();

    public static void sendUpdateBroadcast(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setComponent(new ComponentName(context, WallbayWidget.class));
        context.sendBroadcast(intent);
    }

    static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {
        new WidgetUpdateTask(context, appWidgetManager, appWidgetId).execute();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context, WallbayWidget.class);
            mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(cn), R.id.widget_listview);
            onUpdate(context, mgr, mgr.getAppWidgetIds(cn));
        }
        // The intent is still passed to the base class so the other widget lifecycle broadcasts
        // reach their callbacks.
        super.onReceive(context, intent);
    }
}
