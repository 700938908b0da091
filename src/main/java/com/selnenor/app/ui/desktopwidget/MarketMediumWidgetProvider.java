/*
 * Renders the medium market widget like the large one but with no view-all button. It has a
 * refresh-time label, a refresh button that broadcasts the app's refresh action, a market list fed
 * by ListRemoteService using the base template for row clicks, and a background alpha taken from
 * the widget settings.
 */
package com.selnenor.app.ui.desktopwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import app.util.TimeUtils;

import com.selnenor.app.R;

public class MarketMediumWidgetProvider extends BaseWidgetProvider {
    @Override
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_desktop_market_widget_medium);
        remoteViews.setTextViewText(R.id.tv_refresh_time, TimeUtils.timeStr(System.currentTimeMillis(), "MM-dd HH:mm:ss"));
        // refresh
        Intent refreshIntent = new Intent("com.selnenor.app.MARKET_WIDGET_REFRESH");
        refreshIntent.setPackage(context.getPackageName());
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh,  PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE));
        // items
        Intent fillInIntent = new Intent(context, ListRemoteService.class);
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Putting the widget id into the data URI keeps each widget's adapter intent distinct,
        // since extras alone do not separate bound services' intents.
        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setPendingIntentTemplate(R.id.market_list, createTemplatePendingIntent(context));
        remoteViews.setRemoteAdapter(R.id.market_list, fillInIntent);
        // Without this notification, the list could keep showing rows from the previous load after
        // a refresh.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.market_list);
        // background transparency
        remoteViews.setInt(R.id.background_view, "setAlpha", WidgetManager.getInstance(context).getWidgetSettings().getTransparencyInteger());
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
