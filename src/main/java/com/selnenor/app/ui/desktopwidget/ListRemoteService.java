/*
 * Supplies the list adapter for market widgets. It reads the widget id from the binding intent,
 * falling back to INVALID_APPWIDGET_ID, and passes it with the application context to
 * WidgetRemoteViewsFactory.
 */
package com.selnenor.app.ui.desktopwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

public class ListRemoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        int intExtra = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID);
        return new WidgetRemoteViewsFactory(
            ListRemoteService.this.getApplicationContext(), intExtra);
    }
}
