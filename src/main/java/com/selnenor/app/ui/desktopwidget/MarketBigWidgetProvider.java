/*
 * Renders the large market widget. It shows a refresh-time label and a refresh button that
 * broadcasts the app's refresh action. A market list is backed by ListRemoteService, with row
 * clicks going through the base class's template. A view-all button opens MainTabActivity on page
 * 1, and the background alpha comes from the widget settings. The finished RemoteViews replaces
 * the widget's views for the given id.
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
import com.selnenor.app.ui.main.MainTabActivity;

public class MarketBigWidgetProvider extends BaseWidgetProvider {
    @Override
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_desktop_market_widget_big);
        remoteViews.setTextViewText(R.id.tv_refresh_time, TimeUtils.timeStr(System.currentTimeMillis(), "MM-dd HH:mm:ss"));
        // refresh button
        Intent refreshIntent = new Intent("com.selnenor.app.MARKET_WIDGET_REFRESH");
        refreshIntent.setPackage(context.getPackageName());
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh,  PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE));
        // items
        Intent fillInIntent = new Intent(context, ListRemoteService.class);
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The extras are encoded into the data URI because service binding compares intents
        // without extras. Without this, adapter intents for different widget ids would match and
        // could share one factory.
        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setPendingIntentTemplate(R.id.market_list, createTemplatePendingIntent(context));
        remoteViews.setRemoteAdapter(R.id.market_list, fillInIntent);
        // This tells the host that the list data changed, so the rows are reloaded through the
        // factory on each refresh.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.market_list);
        // view all
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.putExtra("pageIndex", 1);
        intent.putExtra("source_alert_type", "price-alert-widget");
        // As in createFillIntent, the data URI keeps this launch intent distinct from the other
        // activity PendingIntents that also use request code 0.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent launchAppPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setTextViewText(R.id.btn_view_all, context.getString(R.string.assetsViewmore));
        remoteViews.setOnClickPendingIntent(R.id.btn_view_all, launchAppPendingIntent);
        // The alpha is read from WidgetManager's settings on every update, so a settings change
        // shows at the next refresh.
        remoteViews.setInt(R.id.background_view, "setAlpha", WidgetManager.getInstance(context).getWidgetSettings().getTransparencyInteger());
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
