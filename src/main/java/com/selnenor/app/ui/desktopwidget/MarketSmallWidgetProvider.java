/*
 * Shows one coin: the first entry of WidgetManager's market data. It sets the icon, trend image,
 * name, price and range, scales text sizes by the settings font factor and colours the range by
 * rise or fall. Tapping the content opens MainTabActivity on that coin's symbol. Unlike the other
 * providers, it uses no list adapter, so everything is set directly on the RemoteViews.
 */
package com.selnenor.app.ui.desktopwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.selnenor.app.R;

import com.selnenor.app.ui.desktopwidget.item.CoinTrendItem;

public class MarketSmallWidgetProvider extends BaseWidgetProvider {
    @Override
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_desktop_market_widget_small);
        // Only index 0 is shown, so the order of the market data decides which coin appears.
        CoinTrendItem item = WidgetManager.getInstance(context).getMarketData().get(0);
        Bitmap icon = item.currencyIcon;
        // A null bitmap leaves the image that the layout defines, because the RemoteViews is built
        // fresh on each update.
        if (icon != null)
            remoteViews.setImageViewBitmap(R.id.img_icon, icon);
        Bitmap trend = item.trendBitmap;
        if (trend != null)
            remoteViews.setImageViewBitmap(R.id.img_trend, trend);
        float fontSizeScale = WidgetManager.getInstance(context).getWidgetSettings().getFontFloat();
        remoteViews.setTextViewText(R.id.tv_name, item.baseCurrency);
        remoteViews.setTextViewText(R.id.tv_price, item.price);
        remoteViews.setTextViewText(R.id.tv_range, item.range);
        // Example: a font factor of 1.25 gives 20 sp for the name and range and 25 sp for the
        // price.
        remoteViews.setTextViewTextSize(R.id.tv_name, TypedValue.COMPLEX_UNIT_SP, 16*fontSizeScale);
        remoteViews.setTextViewTextSize(R.id.tv_price, TypedValue.COMPLEX_UNIT_SP, 20*fontSizeScale);
        remoteViews.setTextViewTextSize(R.id.tv_range, TypedValue.COMPLEX_UNIT_SP, 16*fontSizeScale);
        remoteViews.setTextColor(R.id.tv_range, context.getResources().getColor(item.isRise ? R.color.upColor : R.color.downColor));
        // fill intent
        Intent fillInIntent = createFillIntent(context, item);

        // The data URI from createFillIntent, built from the symbol, keeps this PendingIntent
        // distinct from other request-code-0 activity intents.
        remoteViews.setOnClickPendingIntent(R.id.content_view,  PendingIntent.getActivity(context, 0, fillInIntent, PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setInt(R.id.background_view, "setAlpha", WidgetManager.getInstance(context).getWidgetSettings().getTransparencyInteger());
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
