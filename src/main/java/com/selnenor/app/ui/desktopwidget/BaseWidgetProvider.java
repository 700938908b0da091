/*
 * Shared base for home-screen market widgets. onReceive reacts to the system update broadcast and
 * to two app refresh actions. It collects every widget id of the concrete provider class and calls
 * refreshWidgets. That method reschedules WidgetManager's timer and throttles system updates using
 * a per-class timestamp kept in WidgetManager. It then asks WidgetManager to load data, and on
 * completion calls the subclass's updateAppWidget for each id. Static helpers build the launch
 * intents that the subclasses attach to clicks.
 */
package com.selnenor.app.ui.desktopwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.ui.main.MainTabActivity;

import java.util.concurrent.TimeUnit;

import com.selnenor.app.ui.desktopwidget.item.CoinTrendItem;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    protected final static boolean DEBUG = false;
    /**
     * Called once per widget id after a data load completes. It must build and push the complete
     * RemoteViews for that id.
     */
    public abstract void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId);
    /**
     * This holds an elapsedRealtime timestamp in ms and starts at 0, so the first refresh of each
     * provider class in the process is not throttled.
     */
    public long lastRefreshTime;

    /**
     * The data is set to the intent's own URI form because PendingIntent matching ignores extras
     * but compares data. Intents for different symbols therefore stay distinct and don't collapse
     * into one PendingIntent.
     */
    public static Intent createFillIntent(Context context, CoinTrendItem item) {
        Intent fillInIntent = new Intent(context, MainTabActivity.class);
        fillInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fillInIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fillInIntent.putExtra("pageIndex", 3);
        fillInIntent.putExtra("tabIndex", 0);
        fillInIntent.putExtra("symbol", item.symbol);
        fillInIntent.putExtra("source_alert_type", "price-alert-widget");
        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        return fillInIntent;
    }

    /**
     * This is mutable so that collection rows' fill-in intents can add their extras and data to it
     * when a row is clicked.
     */
    public static PendingIntent createTemplatePendingIntent(Context context) {
        Intent fillInIntent = new Intent(context, MainTabActivity.class);
        fillInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fillInIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, 0, fillInIntent, PendingIntent.FLAG_MUTABLE);
    }

    public final void refreshWidgets(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds, boolean ignoreTimeInterval) {
        WidgetManager.getInstance(context).scheduleRefreshTimer(false);
        // The map is keyed by provider class, so the timestamp outlives this receiver instance. A
        // missing entry keeps the field's current value.
        Long sharedLastRefreshTime = WidgetManager.getInstance(context).lastRefreshTimes.get(getClass());
        if (sharedLastRefreshTime != null) {
            this.lastRefreshTime = sharedLastRefreshTime;
        }
        // Example: with a last refresh at 10000 ms, a call at 13000 gives 3000 < 5000 and is
        // dropped, while a call at 15000 gives 5000 and passes.
        boolean mustRefresh = ignoreTimeInterval || (SystemClock.elapsedRealtime() - lastRefreshTime >= TimeUnit.SECONDS.toMillis(5));
        if (!mustRefresh) {
            return;
        }
        // The time is stored before loading starts, so a second call within 5 seconds is dropped
        // even if the first load has not yet completed.
        this.lastRefreshTime = SystemClock.elapsedRealtime();
        WidgetManager.getInstance(context).lastRefreshTimes.put(getClass(), this.lastRefreshTime);
        WidgetManager.getInstance(context).loadData(new WidgetManager.LoadListener() {
            @Override
            public void onComplete() {
                log().d("loadData success");
                // appWidgetIds is captured from the call. If it is empty, the load still runs but
                // no widget is updated.
                for (int appWidgetId:appWidgetIds) {
                    updateAppWidget(context, appWidgetManager, appWidgetId);
                }
            }
        });
    }

    public Logger2 log() {
        // The tag carries the runtime subclass name, for example
        // "MarketWidget.MarketBigWidgetProvider".
        return SelnenorLog.forTag("MarketWidget." + this.getClass().getSimpleName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        intent.getExtras();
        // super.onReceive does the standard AppWidgetProvider dispatch, such as onUpdate and
        // onDeleted, before the extra handling below.
        super.onReceive(context, intent);
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)
                || "com.selnenor.app.MARKET_WIDGET_REFRESH".equals(action)
                || "com.selnenor.app.MARKET_WIDGET_AUTO_UPDATE".equals(action)) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Ids are looked up for the runtime subclass, so every widget of this provider class
            // is refreshed, not just one id.
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass().getName()));
            // Only the system update is throttled. Both app actions pass true and skip the
            // 5-second window.
            refreshWidgets(context, appWidgetManager,
                    ids, !AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action));
        }
    }

}
