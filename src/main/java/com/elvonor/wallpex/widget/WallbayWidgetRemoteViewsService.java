/*
 * Hands the widget host a row factory. Before that, it broadcasts a widget update so the shared
 * favorites list is reloaded.
 */
package com.elvonor.wallpex.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WallbayWidgetRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        WallbayWidget.sendUpdateBroadcast(getApplicationContext());
        return new WallbayRemoteViewsFactory(this.getApplicationContext(), intent);
    }

}
