/*
 * Supplies the rows of the desktop market widget's list, one RemoteViews per coin. It reads market
 * data from the WidgetManager singleton at construction and again on each onDataSetChanged.
 * getViewAt builds each row from that snapshot: it scales text by the widget's font setting,
 * colors the change by rise or fall and attaches a per-row click fill-in intent.
 */
package com.selnenor.app.ui.desktopwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.selnenor.app.R;

import com.selnenor.app.ui.desktopwidget.item.CoinTrendItem;
import app.util.CollectionUtils;

import java.util.List;

public class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public Context context;
    /**
     * Snapshot replaced on each onDataSetChanged; the row methods read only this list between
     * refreshes.
     */
    public List<CoinTrendItem> marketData;
    public int widgetId;


    public WidgetRemoteViewsFactory(Context context, int widgetId) {
        this.context = context;
        this.widgetId = widgetId;
        marketData = WidgetManager.getInstance(context).getMarketData();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        marketData = WidgetManager.getInstance(context).getMarketData();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return marketData.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_desktop_market_widget_list_item);
        // An empty list or a position past its end yields the bare item layout instead of reading
        // out of range.
        if (CollectionUtils.isEmpty(marketData) || marketData.size() <= position) {
            return remoteViews;
        }
        //填充item数据
        CoinTrendItem data = marketData.get(position);
        Bitmap bitmap = data.currencyIcon;
        if(bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.img_icon, bitmap);
        }
        // The base sizes of 14 and 12 sp are multiplied by this scale; a scale of 1.5 turns the 14
        // sp name into 21 sp.
        float fontScale = WidgetManager.getInstance(context).getWidgetSettings().getFontFloat();
        remoteViews.setTextViewText(R.id.tv_name, data.baseCurrency);
        remoteViews.setTextViewText(R.id.tv_settle_currency, "/" + data.quoteCurrency);
        remoteViews.setTextViewTextSize(R.id.tv_name, TypedValue.COMPLEX_UNIT_SP, 14 * fontScale);
        remoteViews.setTextViewTextSize(R.id.tv_settle_currency, TypedValue.COMPLEX_UNIT_SP, 12 * fontScale);
        remoteViews.setTextViewText(R.id.tv_price, data.price);
        remoteViews.setTextViewText(R.id.tv_range, data.range);
        remoteViews.setTextViewTextSize(R.id.tv_price, TypedValue.COMPLEX_UNIT_SP, 12 * fontScale);
        remoteViews.setTextViewTextSize(R.id.tv_range, TypedValue.COMPLEX_UNIT_SP, 12 * fontScale);
        remoteViews.setTextColor(R.id.tv_range, context.getResources().getColor(data.isRise ? R.color.upColor : R.color.downColor));
        // The last row hides its divider so that no line trails the list.
        remoteViews.setViewVisibility(R.id.divider_view, position == marketData.size() - 1 ? View.GONE : View.VISIBLE);
        remoteViews.setInt(R.id.divider_view, "setAlpha", WidgetManager.getInstance(context).getWidgetSettings().getTransparencyInteger());
        Intent fillIntent = BaseWidgetProvider.createFillIntent(context, data);
        // The row's content view carries this coin's intent, so a tap identifies which coin was
        // pressed.
        remoteViews.setOnClickFillInIntent(R.id.content_view, fillIntent);
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(context.getPackageName(), R.layout.layout_desktop_market_widget_list_loading);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; with hasStableIds false, the host does not rely on ids
        // surviving changes to the list.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
