package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MarketTicker;
import app.orderbook.OrderBookLevel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.init.AccountGuideActivity;
import com.selnenor.app.ui.main.kline.ContractKLineActivity;
import com.selnenor.app.ui.main.kline.SpotKLineActivity;
import com.selnenor.app.ui.main.kline.FullScreenKLineActivity;
import com.selnenor.app.ui.main.tabcontract.detail.ContractDetailDialog;
import com.selnenor.app.ui.main.kline.settings.IndicatorDetailActivity;
import com.selnenor.app.ui.main.kline.settings.IndicatorItemView;
import com.selnenor.app.ui.main.kline.settings.IndicatorsActivity;
import com.selnenor.app.ui.main.tabcontract.OrderBookView;
import com.selnenor.app.ui.main.tabcontract.RecentTradesView;
import com.selnenor.app.ui.main.selector.MarketSymbolSelectorDialog;
import com.selnenor.app.ui.main.selector.view.ContractListView;
import com.selnenor.app.ui.main.selector.view.SpotListView;
import com.selnenor.app.ui.main.tabmarket.MarketContractPage;
import com.selnenor.app.ui.main.tabmarket.MarketDiscoverPage;
import com.selnenor.app.ui.main.tabmarket.MarketFavorPage;
import com.selnenor.app.ui.main.tabmarket.MarketSpotPage;
import com.selnenor.app.ui.main.tabmarket.category.CategoryDetailActivity;
import com.selnenor.app.ui.widget.PoorNetworkTipView;

import com.selnenor.app.ui.desktopwidget.MarketSmallWidgetProvider;
import com.selnenor.app.ui.desktopwidget.WidgetManager;
import com.selnenor.app.ui.desktopwidget.WidgetSettingActivity;
import com.selnenor.app.ui.search.ConSpotView;
import com.selnenor.app.ui.search.SearchContractSpotActivity;
import com.selnenor.view.kline.AbstractKLineData;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import android.app.Activity;

import app.alert.PriceAlertDialog;

import com.selnenor.app.ui.alert.AlertActivity;
import com.selnenor.app.ui.alert.PriceAlertSettingsActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.ui.widget.floatwindow.FloatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The market jobs from the program's start against the exchange stand-in: the market list, the
 * favourites, finding a symbol, coin info, the charts with their book and trades, price alerts,
 * the desktop widgets and the socket's reconnecting (the float window is FloatWindowJobsTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /** The spot list shows the stand-in's tickers, sorts by price and name and switches quote unit (USDC, BTC). */
    @Test
    public void marketListShowsTickersSortsAndSwitchesQuoteUnit() {
        // a new account: the journey's float bar lies over the foot of the page
        AppRun run = AppRun.registered("lister@example.com", "Abcdefg1!");
        marketPage(run, "app://market?tab=2");
        MarketSpotPage page = shownView(run, MarketSpotPage.class);
        run.waitFor("the spot rows", () -> symbols(page.adapter.items).equals(List.of("sBTCUSDT", "sETHUSDT", "sPTUSDT")));
        run.awaitText("62480.00");
        run.awaitText("+2.39%");
        // the tab strip's selected title, drawn larger, shows whole in its text view
        SlidingScaleTabLayout tabs = run.view(R.id.marketTabLayout);
        TextView selected = tabs.getTitle(tabs.getCurrentTab());
        assertTrue(selected.getText() + " cut", selected.getPaint().measureText(selected.getText().toString()) * selected.getScaleX() <= selected.getWidth());

        run.click(page.priceSortTitle);
        run.pass(600);
        run.click(page.priceSortTitle);
        run.waitFor("price ascending", () -> symbols(page.adapter.items).equals(List.of("sPTUSDT", "sETHUSDT", "sBTCUSDT")));
        // the sort titles head the list: a finger on Name sorts by name
        run.pass(600);
        run.click(page.nameSortTitle);
        run.pass(600);
        run.click(page.nameSortTitle);
        run.waitFor("name ascending", () -> symbols(page.adapter.items).equals(List.of("sBTCUSDT", "sETHUSDT", "sPTUSDT")));

        run.click(page.findViewById(R.id.layoutProductType));
        run.click(R.id.btnUsdc);
        run.click(R.id.btnConfirm);
        run.waitFor("the USDC pairs", () -> symbols(page.adapter.items).equals(List.of("sPTUSDC")));
        run.awaitText("0.5013");

        run.pass(600);
        run.click(page.findViewById(R.id.layoutProductType));
        run.click(R.id.btnBtc);
        run.click(R.id.btnConfirm);
        run.waitFor("the BTC pairs", () -> symbols(page.adapter.items).equals(List.of("sETHBTC")));
        run.awaitText("0.04991");
    }

    /** Favourites added from the recommendations and removed on the chart, kept by the stand-in. */
    @Test
    public void favouritesAreAddedShownAndRemoved() {
        AppRun run = AppRun.registered("fav.trader@example.com", "Abcdefg1!");
        run.tab(1);
        run.click(R.id.okBtn);
        MarketFavorPage page = shownView(run, MarketFavorPage.class);
        // the market page's own button: the hidden home tab may hold a favourites page with the same id
        run.waitFor("view addToFavoriteBtn", () -> page.addToFavoriteBtn.isShown());
        run.click(page.addToFavoriteBtn);
        run.waitFor("the favourites", () -> page.favorAdapter != null
                && symbols(page.favorAdapter.items).equals(List.of("sBTCUSDT", "sETHUSDT")));
        run.awaitText("62480.00");

        run.click(page.favorRecycler.getChildAt(0));
        run.await(SpotKLineActivity.class);
        run.click(R.id.favorLayout);
        run.click(R.id.btn_right);
        run.waitFor("BTC removed", () -> app.favorite.FavoriteManager.getInstance().getFavorSymbols().equals(List.of("sETHUSDT")));
        run.back();
        run.waitFor("the favourites tab", () -> symbols(page.favorAdapter.items).equals(List.of("sETHUSDT")));
    }

    /** "BTC" finds its pairs; its chart shows the stand-in's candles, moved by the socket, also full-screen; its selector changes the pair. */
    @Test
    public void searchFindsPairsAndTheChartShowsCandles() {
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        marketPage(run, "app://market?tab=2");
        run.click(R.id.searchLayout);
        run.await(SearchContractSpotActivity.class);
        run.type(R.id.edt_search, "BTC");
        run.clickText(run.app.getString(R.string.investmentSpot));
        ConSpotView spot = all(run.current().getWindow().getDecorView(), ConSpotView.class).get(1);
        run.waitFor("the BTC spot pairs", () -> symbols(spot.items).equals(List.of("sBTCUSDT"))
                && spot.recyclerView.getChildCount() == 1);
        run.click(spot.recyclerView.getChildAt(0));
        SpotKLineActivity chart = run.await(SpotKLineActivity.class);
        run.awaitText("62,480.00");
        KLineChartView view = find(chart.getWindow().getDecorView(), KLineChartView.class);
        run.waitFor("candles", () -> candles(view).size() > 100);
        assertEquals(62480f, last(view).Close, 0.01f);
        // its volume in BTC: the day's 1234.5 over the candle's share of the day
        long interval = last(view).originDate - candles(view).get(candles(view).size() - 2).originDate;
        assertEquals(1234.5f * interval / 86400, last(view).Volume, 0.001f);

        run.exchange.movePrice("sBTCUSDT", "63000");
        run.waitFor("the moved candle", () -> last(view).Close == 63000f);
        run.awaitText("63,000.00");

        // the full-screen button drawn in the chart's corner
        run.waitFor("the full-screen button", () -> view.fullScreenRect != null);
        long now = SystemClock.uptimeMillis();
        float x = view.fullScreenRect.centerX();
        float y = view.fullScreenRect.centerY();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run.await(FullScreenKLineActivity.class);
        KLineChartView full = shownView(run, KLineChartView.class);
        run.waitFor("the full-screen candles", () -> candles(full).size() > 100 && last(full).Close == 63000f);
        run.back();
        run.await(SpotKLineActivity.class);

        // the pair's name opens the symbol selector; ETH chosen there shows on the chart
        run.click(R.id.chooseSymbolLayout);
        run.waitFor("the symbol selector", () -> run.dialog() instanceof MarketSymbolSelectorDialog);
        RecyclerView usdt = all(run.dialog().getWindow().getDecorView(), SpotListView.class).get(0).binding.recyclerView;
        run.awaitRow(usdt, "ETH");
        // the selector opens on the favourites: the USDT pairs are the next page
        run.clickText(run.dialog().findViewById(R.id.slideMarketTabLayout), "USDT");
        run.clickRow(usdt, "ETH");
        run.awaitText("3,118.50");
        // ETH's book has its height under the chart, and its rows show and take a finger
        bookShows(run);
    }

    /** The futures list follows the pushed prices; a futures chart for the chosen interval, its order book and recent trades. */
    @Test
    public void futuresChartShowsCandlesOfTheIntervalBookAndTrades() {
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        marketPage(run, "app://market?tab=1");
        MarketContractPage futures = shownView(run, MarketContractPage.class);
        ViewGroup rows = futures.findViewById(R.id.recyclerView);
        run.waitFor("the futures rows", () -> symbols(futures.adapter.items).equals(List.of("BTCUSDT", "ETHUSDT"))
                && rows.getChildCount() > 0);
        // Each move that the exchange pushes shows in the futures list, not only the first
        for (String price : List.of("3150.00", "3172.50", "3140.25")) {
            run.exchange.movePrice("ETHUSDT", price);
            run.awaitRow((RecyclerView) rows, price);
        }
        run.click(rows.getChildAt(0));
        run.await(ContractKLineActivity.class);
        KLineChartView chart = shownView(run, KLineChartView.class);
        run.waitFor("candles", () -> candles(chart).size() > 100);
        assertEquals(62510f, last(chart).Close, 0.01f);
        run.click(R.id.time_type_4);
        run.waitFor("hourly candles", () -> candles(chart).size() > 1
                && last(chart).originDate - candles(chart).get(candles(chart).size() - 2).originDate == 3600);
        // the change row: today's change from the open of the day's first hourly candle
        KLineEntity midnight = candles(chart).stream().filter(candle -> candle.originDate % 86400 == 0).reduce((a, b) -> b).get();
        double open = Double.parseDouble(Float.toString(midnight.Open));
        run.awaitRow(run.view(R.id.recyclerDaysUpAndDown), String.format(Locale.US, "%+.2f%%", (62510 - open) / open * 100));

        OrderBookView book = bookShows(run);
        run.waitFor("the book around 62510.0", () -> prices(book.leftRows).contains("62509.9")
                && prices(book.rightRows).contains("62510.1"));
        // Merged to steps of 10, the book stays merged as the market moves
        run.click(R.id.depthLayout);
        run.click(run.dialog().findViewById(R.id.thirdTv));
        run.exchange.movePrice("BTCUSDT", "62543.2");
        run.waitFor("the book in steps of 10", () -> prices(book.leftRows).get(0).equals("62540.0")
                && prices(book.rightRows).get(0).equals("62550.0"));
        run.clickText(run.app.getString(R.string.contractRecenttrades));
        RecentTradesView trades = shownView(run, RecentTradesView.class);
        run.waitFor("the last trade", () -> !trades.trades.isEmpty() && trades.trades.get(0).priceStr.equals("62543.2"));
        // reopened after the move, the chart's past stands: the same midnight open, and the change row reads from it
        run.back();
        run.waitFor("the futures list", () -> !(run.current() instanceof ContractKLineActivity));
        run.click(rows.getChildAt(0));
        run.await(ContractKLineActivity.class);
        KLineChartView again = shownView(run, KLineChartView.class);
        run.click(R.id.time_type_4);
        run.waitFor("the same midnight open", () -> candles(again).stream()
                .anyMatch(candle -> candle.originDate == midnight.originDate && candle.Open == midnight.Open));
        run.awaitRow(run.view(R.id.recyclerDaysUpAndDown), String.format(Locale.US, "%+.2f%%", (62543.2 - open) / open * 100));
    }

    /** Price alerts: pop-up and Telegram alerts turned on; alerts set at prices and at a move in % are listed and deleted; they show in the app as the price reaches them. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void priceAlertsAreSetDeletedAndShowWhenThePriceReachesThem() throws Exception {
        AppRun run = AppRun.registered("alert.trader@example.com", "Abcdefg1!");
        run.link("app://alert_setting");
        run.click(R.id.pref_price_alert_settings);
        run.await(PriceAlertSettingsActivity.class);
        SettingSubPreference popup = run.view(R.id.pref_pop_up);
        run.click(popup.getSwitch());
        FloatActivity overlay = run.await(FloatActivity.class);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(overlay).receiveResult(run.outside.get(run.outside.size() - 1), Activity.RESULT_OK, null);
        run.await(PriceAlertSettingsActivity.class);
        run.waitFor("pop-up alerts on", () -> popup.getSwitch().isChecked());
        // the phone's Telegram opens the alert bot's link, where the user starts the bot
        ComponentName telegramApp = new ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        links.addDataAuthority("t.me", null);
        shadowOf(run.app.getPackageManager()).addActivityIfNotPresent(telegramApp);
        shadowOf(run.app.getPackageManager()).addIntentFilterForActivity(telegramApp, links);
        SettingSubPreference telegram = run.view(R.id.pref_push_telegram);
        int opened = run.outside.size();
        run.click(telegram.getSwitch());
        run.waitFor("the bot's link", () -> run.outside.size() > opened);
        Intent bot = run.outside.get(run.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        run.exchange.telegramBotStarted(bot.getDataString());
        run.away(1000);
        run.waitFor("Telegram alerts on", () -> telegram.getSwitch().isChecked());

        run.link("app://alert?chooseSymbol=sBTCUSDT");
        AlertActivity alerts = run.await(AlertActivity.class);
        assertTrue("the pair's tabs head the page", above(run.view(R.id.tl_tab_layout), run.view(R.id.recyclerView)));
        run.type(R.id.priceEditView, "61000");
        run.click(R.id.addBtn);
        run.awaitText("61000.00");
        run.type(R.id.priceEditView, "63000");
        run.click(R.id.addBtn);
        run.awaitText("63000.00");
        run.click(row(run.withText("61000.00")).findViewById(R.id.deleteLayout));
        run.waitFor("61000 deleted", () -> !run.screenText().contains("61000.00"));

        // ETH's futures chosen on the search screen (the phone collects its garbage meanwhile), alerted at a 5 % move
        run.click(R.id.titleLayout);
        run.await(SearchContractSpotActivity.class);
        run.type(R.id.edt_search, "ETH");
        ConSpotView futures = shownView(run, ConSpotView.class);
        run.waitFor("the ETH futures", () -> futures.recyclerView.getChildCount() > 0);
        System.gc();
        run.click(futures.recyclerView.getChildAt(0));
        run.await(AlertActivity.class);
        run.clickText(run.app.getString(R.string.alert_price_change));
        run.type(alerts.amplitudePage.amplitudeEditView, "5");
        run.click(alerts.amplitudePage.rootView.findViewById(R.id.addBtn));
        run.awaitText("5.0%");

        run.exchange.movePrice("sBTCUSDT", "63100");
        run.exchange.movePrice("ETHUSDT", "3280");
        run.pass(31_000);
        run.waitFor("the in-app alert", () -> run.dialog() instanceof PriceAlertDialog);
        assertEquals("63000.00", run.text(R.id.priceTv));
        assertEquals("63100.00", run.text(R.id.lastPriceTv));
        run.click(R.id.btn_cancel);
        run.waitFor("ETH's alert", () -> run.dialog() instanceof PriceAlertDialog
                && run.text(R.id.descTv).equals(run.app.getString(R.string.alert_amplitude_rose, "ETH", "5.0")));
        assertEquals("3280", run.text(R.id.lastPriceTv));
    }

    /** An indicator's period set from the chart's settings is kept; the coin's page shows its facts. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void chartSettingsAreKeptAndTheCoinPageShowsItsFacts() {
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        marketPage(run, "app://market?tab=2");
        MarketSpotPage page = shownView(run, MarketSpotPage.class);
        ViewGroup rows = page.findViewById(R.id.recyclerView);
        run.waitFor("the ETH row", () -> ethRow(page) >= 0 && rows.getChildCount() > ethRow(page));
        run.click(rows.getChildAt(ethRow(page)));
        run.await(SpotKLineActivity.class);
        run.click(R.id.iv_setting);
        run.click(R.id.area_indicators);
        run.await(IndicatorsActivity.class);
        run.click(R.id.layout_ma);
        run.await(IndicatorDetailActivity.class);
        IndicatorItemView first = shownView(run, IndicatorItemView.class);
        first.amountInput.setText("9");
        run.click(R.id.btn_confirm);
        run.await(IndicatorsActivity.class);
        run.pass(1000);
        run.click(R.id.layout_ma);
        IndicatorItemView kept = shownView(run, IndicatorItemView.class);
        assertEquals("9", String.valueOf(kept.amountInput.getText()));
        run.back();
        run.back();

        run.clickText(run.app.getString(R.string.coininfo));
        run.awaitText("Ethereum");
        run.awaitText("Ethereum is a programmable blockchain.");
        // its circulating supply is a count of coins, not dollars
        assertEquals("120.00M", run.text(R.id.circulationSupplyTv));
        // pulled down, it shows its tags: the categories that hold the coin, with their pairs' mean change
        ((SmartRefreshLayout) run.view(R.id.refreshLayout)).autoRefresh();
        run.awaitText("Layer 1");
        run.awaitText("+2.29%");
    }

    /** A small widget shows its pair's price from the stand-in; the pair and font chosen in its settings apply. */
    @Test
    public void marketWidgetShowsItsPairWithTheSettingsChosen() {
        // the device has been up a while (a widget refreshes at most every 5 s of uptime)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        // a fresh process: the widget manager an earlier run made holds that run's application
        WidgetManager.instance = null;
        AppRun run = AppRun.registered("widget.trader@example.com", "Abcdefg1!");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(run.app));
        int id = widgets.createWidget(MarketSmallWidgetProvider.class, R.layout.layout_desktop_market_widget_small);
        new MarketSmallWidgetProvider().onReceive(run.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        TextView price = widgets.getViewFor(id).findViewById(R.id.tv_price);
        run.waitFor("BTC's price on the widget", () -> "62480.00".contentEquals(price.getText()));
        float size = price.getTextSize();

        run.link("app://alert_setting");
        run.click(R.id.pref_widget_settings);
        run.await(WidgetSettingActivity.class);
        run.click(R.id.pref_add_alert);
        run.await(SearchContractSpotActivity.class);
        run.type(R.id.edt_search, "ETH");
        ConSpotView spot = shownView(run, ConSpotView.class);
        run.waitFor("the ETH pairs", () -> spot.recyclerView.getChildCount() > 0);
        // the phone collects its garbage while the user looks
        System.gc();
        run.click(spot.recyclerView.getChildAt(0));
        run.await(WidgetSettingActivity.class);
        run.click(R.id.pref_font);
        run.clickText(run.app.getString(R.string.alert_big));
        // leaving for the search reloaded the widget (its pair before); a load asked while that one is out joins it, so on
        // a slow network the settings are left once it is in
        run.waitFor("the widget's reload", () -> !WidgetManager.getInstance(run.app).marketLoader.loading);
        run.back();
        run.waitFor("ETH's price, larger", () -> "3118.50".contentEquals(price.getText()) && price.getTextSize() > size);
    }

    /** The discover tab ranks the tickers and lists the categories; a category shows its symbols. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void discoverRanksTickersAndOpensACategory() {
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        marketPage(run, "app://market?tab=3");
        run.awaitText("+2.39%");
        RecyclerView rows = shownView(run, MarketDiscoverPage.class).categoryView.findViewById(R.id.recyclerView);
        run.awaitRow(rows, "Blue chips");
        // the ranks above (row 0) carry their own "Blue chips" chip: the category's row comes after the title row
        View row = null;
        for (int i = 2; row == null; i++) {
            View at = run.list(rows).findViewHolderForAdapterPosition(i).itemView;
            row = AppRun.textOf(at).contains("Blue chips") ? at : null;
        }
        run.click(row);
        RecyclerView symbols = run.await(CategoryDetailActivity.class).findViewById(R.id.recyclerView);
        run.awaitRow(symbols, "62480.00");
        run.awaitRow(symbols, "3118.50");
    }

    /** A futures contract's details show its limits from the stand-in. */
    @Test
    public void contractDetailsShowTheContractsLimits() {
        AppRun run = AppRun.registered("specs.trader@example.com", "Abcdefg1!");
        run.tab(2);
        FuturesJobsTest.menu(run, R.string.accountDetails);
        run.waitFor("the details", () -> run.dialog() instanceof ContractDetailDialog);
        ContractDetailDialog details = (ContractDetailDialog) run.dialog();
        run.waitFor("the limits", () -> "2000000".contentEquals(details.maxPriceView.getText())
                && "1000".contentEquals(details.maxOrderQuantityView.getText()));
    }

    /** While the exchange's socket can't be reached the poor-network banner shows; it reconnects when back. */
    @Test
    public void lostSocketShowsThePoorNetworkBannerAndReconnects() {
        // the device has been up for a while (the banner keeps quiet in its first minute)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        run.link("app://market?tab=1");
        run.waitFor("the socket", () -> run.exchange.sockets.connections() == 1);
        run.exchange.socketsOut(true);
        BooleanSupplier banner = () -> {
            PoorNetworkTipView tip = find(run.current().getWindow().getDecorView(), PoorNetworkTipView.class);
            return tip != null && tip.isShown();
        };
        // the lost socket and two reconnects fail, 3 s apart on the app's clock, which a loaded machine's waits move
        // slower than the wall clock: the app runs a second at a time until the banner shows
        for (int i = 0; i < 30 && !banner.getAsBoolean(); i++) {
            run.pass(1_000);
        }
        run.waitFor("the banner", banner);

        run.exchange.socketsOut(false);
        run.waitFor("the socket again", () -> run.exchange.sockets.connections() == 1);
        run.exchange.movePrice("BTCUSDT", "62900");
        run.awaitText("62900.0");
    }

    /**
     * The chart's order book: its pager has the height left under the header, the tabs and the trade
     * bar; scrolled to it, a finger on the first bid's price reaches that row.
     */
    static OrderBookView bookShows(AppRun run) {
        OrderBookView book = shownView(run, OrderBookView.class);
        View pager = run.view(R.id.orderBookViewPager);
        run.waitFor("the book's height", () -> pager.getHeight() > 3 * book.rowHeight);
        // a swipe up the page, as far as it goes, brings the book under the chart into view
        NestedScrollView page = run.view(R.id.scrollView);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        run.settle();
        int[] at = new int[2];
        book.getLocationInWindow(at);
        View window = run.current().getWindow().getDecorView();
        float x = at[0] + book.getWidth() * 3 / 8f;
        float y = at[1] + book.rowHeight * 3 / 2f;
        assertTrue("the first row at " + y + " of " + window.getHeight(), y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run.settle();
        assertNotNull("the finger missed the book", book.touchDownPos);
        assertEquals(0, book.touchDownPos.second / book.rowHeight - 1);
        return book;
    }

    /** Opens a page of the market tab by its link; the tab's first-visit guide lies over it until its button is tapped. */
    static void marketPage(AppRun run, String link) {
        run.link(link);
        run.click(R.id.okBtn);
    }

    /** Whether a header stands above the list it heads (its foot at or over the list's top). */
    static boolean above(View header, View list) {
        int[] at = new int[2];
        int[] top = new int[2];
        header.getLocationInWindow(at);
        list.getLocationInWindow(top);
        return at[1] + header.getHeight() <= top[1];
    }

    /** The row of ETH in the spot list (its USDT pair, or its BTC pair when BTC is the quote unit). */
    static int ethRow(MarketSpotPage page) {
        List<String> shown = symbols(page.adapter.items);
        return shown.contains("sETHUSDT") ? shown.indexOf("sETHUSDT") : shown.indexOf("sETHBTC");
    }

    /** The list row that holds a view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static List<String> prices(List<OrderBookLevel> rows) {
        List<String> prices = new ArrayList<>();
        for (OrderBookLevel row : rows) {
            prices.add(row.priceStr);
        }
        return prices;
    }

    static List<KLineEntity> candles(KLineChartView view) {
        return view.getAdapter() == null ? List.of() : ((AbstractKLineData) view.getAdapter()).getCandleItems();
    }

    static KLineEntity last(KLineChartView view) {
        List<KLineEntity> candles = candles(view);
        return candles.get(candles.size() - 1);
    }

    static List<String> symbols(List<?> tickers) {
        List<String> symbols = new ArrayList<>();
        for (Object ticker : tickers == null ? List.of() : tickers) {
            symbols.add(((MarketTicker) ticker).symbol);
        }
        return symbols;
    }

    /** Waits for a view of a type on the screen in front, and returns it. */
    static <T extends View> T shownView(AppRun run, Class<T> type) {
        run.waitFor(type.getSimpleName(), () -> find(run.current().getWindow().getDecorView(), type) != null);
        return find(run.current().getWindow().getDecorView(), type);
    }

    /** The views of a type under root, in order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first view of a type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The futures chart's symbol selector opens on USDT-M, whose rows follow the pushed prices. */
    @Test
    public void futuresSymbolSelectorFollowsPushedPrices() {
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        marketPage(run, "app://market?tab=1");
        MarketContractPage futures = shownView(run, MarketContractPage.class);
        ViewGroup rows = futures.findViewById(R.id.recyclerView);
        run.waitFor("the futures rows", () -> rows.getChildCount() > 0);
        run.click(rows.getChildAt(0));
        run.await(ContractKLineActivity.class);
        run.click(R.id.chooseSymbolLayout);
        run.waitFor("the symbol selector", () -> run.dialog() instanceof MarketSymbolSelectorDialog);
        RecyclerView usdt = all(run.dialog().getWindow().getDecorView(), ContractListView.class).get(0).binding.recyclerView;
        run.awaitRow(usdt, "ETH");
        run.exchange.movePrice("ETHUSDT", "3150.00");
        run.awaitRow(usdt, "3,150.00");
    }

    /** The search screen that the price alerts opened and the user left, then the market's own search: a pair opens its chart. */
    @Test
    public void searchLeftFromTheAlertsThenTheMarketsSearchOpensTheChart() {
        AppRun run = AppRun.registered("picker@example.com", "Abcdefg1!");
        run.link("app://alert?chooseSymbol=sBTCUSDT");
        run.await(AlertActivity.class);
        run.click(R.id.titleLayout);
        run.await(SearchContractSpotActivity.class);
        run.back();
        run.await(AlertActivity.class);
        marketPage(run, "app://market?tab=2");
        run.click(R.id.searchLayout);
        run.await(SearchContractSpotActivity.class);
        run.type(R.id.edt_search, "BTC");
        run.clickText(run.app.getString(R.string.investmentSpot));
        ConSpotView spot = all(run.current().getWindow().getDecorView(), ConSpotView.class).get(1);
        run.waitFor("the BTC spot pairs", () -> spot.recyclerView.getChildCount() == 1);
        run.click(spot.recyclerView.getChildAt(0));
        run.await(SpotKLineActivity.class);
    }
}
