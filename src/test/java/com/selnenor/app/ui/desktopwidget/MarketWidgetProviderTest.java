package com.selnenor.app.ui.desktopwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.ui.desktopwidget.item.CoinTrendItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Home-screen market widget: the system's update broadcast reaches the small widget's provider,
 * which joins the market load under way and, once it completes, draws the first market item into
 * the placed widget. Also the provider's refresh throttle.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketWidgetProviderTest {

    private Context context;
    private WidgetManager widgetManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        WidgetManager.instance = null;
        widgetManager = WidgetManager.getInstance(context);
        // A running timer keeps the providers from starting the periodic refresh thread.
        widgetManager.refreshTimer = new Timer();
        // The provider drops system updates within 5 s of its last refresh (0 at first).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // A load is under way, so a refresh joins it instead of going to the network.
        widgetManager.marketLoader.loading = true;
        widgetManager.marketLoader.lastLoadTime = SystemClock.elapsedRealtime();
    }

    @After
    public void tearDown() {
        widgetManager.refreshTimer.cancel();
        WidgetManager.instance = null;
    }

    @Test
    public void systemUpdateBroadcastDrawsTheFirstMarketItem() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(MarketSmallWidgetProvider.class, R.layout.layout_desktop_market_widget_small);

        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        context.sendBroadcast(update);
        ShadowLooper.idleMainLooper();

        CoinTrendItem btc = new CoinTrendItem();
        btc.symbol = "sBTCUSDT";
        btc.baseCurrency = "BTC";
        btc.quoteCurrency = "USDT";
        btc.price = "51000.00";
        btc.range = "2.00%";
        btc.isRise = true;
        ArrayList<CoinTrendItem> items = new ArrayList<>();
        items.add(btc);
        widgetManager.marketLoader.marketData = items;
        widgetManager.marketLoader.checkLoadFinished();

        View view = widgets.getViewFor(widgetId);
        assertEquals("BTC", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("51000.00", ((TextView) view.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("2.00%", ((TextView) view.findViewById(R.id.tv_range)).getText().toString());
        assertEquals(context.getResources().getColor(R.color.upColor),
                ((TextView) view.findViewById(R.id.tv_range)).getCurrentTextColor());
    }

    @Test
    public void systemUpdatesWithinFiveSecondsAreDroppedButRefreshActionsAreNot() {
        MarketSmallWidgetProvider provider = new MarketSmallWidgetProvider();

        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals(1, widgetManager.marketLoader.listeners.size());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals(1, widgetManager.marketLoader.listeners.size());

        provider.onReceive(context, new Intent(WidgetManager.ACTION_AUTO_UPDATE));
        assertEquals(2, widgetManager.marketLoader.listeners.size());
    }
}
