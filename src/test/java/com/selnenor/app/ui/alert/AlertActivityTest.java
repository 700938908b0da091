/*
 * Drives AlertActivity through its own startActivity on a throwaway host activity, then builds the
 * recorded intent into a live screen and checks which views the symbol's kind turns on. The spot
 * test first puts a product into the shared ConfigManager live config, and tearDown takes it out
 * again. The presenter test skips the screen: it pairs PriceAlertPresenter with a view that only
 * records the calls the test asserts on.
 */
package com.selnenor.app.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.android.view.flycotablayout.SlidingTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.common.bean.AlertResponseEntity;
import com.selnenor.app.ui.alert.presenter.PriceAlertPresenter;
import com.selnenor.app.ui.alert.presenter.PriceAlertView;

import app.product.ProductConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Price alerts: the alert screen as AlertActivity.startActivity opens it for a spot and for a
 * contract symbol, and the presenter's rules for the price type and for prices it will not send.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @After
    public void tearDown() {
        // Runs after every test, so the spot product one test puts into the shared singleton's
        // config cannot carry over into the next test.
        ConfigManager.getInstance().liveConfig.spotProducts.remove("sBTCUSDT");
    }

    /**
     * startActivity only records its intent on the host, so the test checks that the intent
     * targets AlertActivity and builds the screen from that same intent, which lets its extras
     * reach setup. Idling the main looper lets work posted during setup run before any view is
     * read.
     */
    private AlertActivity open(String symbol) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertActivity.startActivity(host, symbol);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), intent.getComponent().getClassName());
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void spotSymbolGetsOnlyThePricePageAndNoMarkPrice() {
        // The spot product as the product config lists it.
        ProductConfig btc = new ProductConfig((JSONObject) null);
        // The same string is the key in the put below, the symbol passed to open, and the key
        // tearDown removes.
        btc.symbol = "sBTCUSDT";
        btc.baseCurrency = "BTC";
        btc.quoteCurrency = "USDT";
        btc.pricePrecision = 2;
        btc.quoteTickSizeEv = 1000000;
        // Put before open, so the config already holds the product when the screen is built.
        ConfigManager.getInstance().liveConfig.spotProducts.put("sBTCUSDT", btc);

        AlertActivity activity = open("sBTCUSDT");

        assertTrue(activity.findViewById(R.id.symbolTv).isShown());
        // One tab here, against three for the contract symbol in the next test.
        assertEquals(1, ((SlidingTabLayout) activity.findViewById(R.id.tl_tab_layout)).getTabCount());
        assertFalse(activity.findViewById(R.id.choosePriceLayout).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.markPriceTv).getVisibility());
    }

    @Test
    public void contractSymbolAddsAmplitudeAndIndicatorPages() {
        // Unlike the spot test, nothing is put into the config for this symbol before the screen
        // opens.
        AlertActivity activity = open("BTCUSDT");

        assertEquals(3, ((SlidingTabLayout) activity.findViewById(R.id.tl_tab_layout)).getTabCount());
        assertTrue(activity.findViewById(R.id.choosePriceLayout).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.markPriceTv).getVisibility());
    }

    @Test
    public void presenterSwitchesPriceTypeOnceAndDropsNonPositivePrices() {
        RecordingView view = new RecordingView();
        // The presenter gets the application context and the recording view, with no activity
        // behind it.
        PriceAlertPresenter presenter = new PriceAlertPresenter(RuntimeEnvironment.getApplication(), view);
        // The empty intent carries no symbol, and the next check shows the presenter then uses
        // BTCUSDT.
        presenter.init(new Intent());
        assertEquals("BTCUSDT", presenter.getSymbol());

        // Trace: mark sends label one, a second mark sends nothing, and last sends label two, so
        // there are 2 labels. A choice equal to the current type therefore leaves the view alone.
        presenter.onPriceTypeChoose(PriceAlertPresenter.MARK_PRICE);
        presenter.onPriceTypeChoose(PriceAlertPresenter.MARK_PRICE);
        presenter.onPriceTypeChoose(PriceAlertPresenter.LAST_PRICE);
        assertEquals(2, view.priceTypeLabels.size());
        assertEquals(R.string.ChartMarkPrice, (int) view.priceTypeLabels.get(0));
        assertEquals(R.string.ChartLastPrice, (int) view.priceTypeLabels.get(1));

        // Neither a zero nor a negative price reaches showLoadingDialog, which the recorder
        // counts. Apart from the boolean, both calls pass the same arguments, so only the price
        // differs between them.
        presenter.addAlert(0, true, 100, 100);
        presenter.addAlert(-5, false, 100, 100);
        assertEquals(0, view.loadingShown);
    }

    /** Records what the presenter asks of its screen. */
    private static class RecordingView implements PriceAlertView {
        /**
         * Label resource ids in the order the presenter sent them, so both the count and the order
         * can be checked.
         */
        final List<Integer> priceTypeLabels = new ArrayList<>();
        /**
         * Counts showLoadingDialog calls; the test reads it as the sign that an alert was sent.
         */
        int loadingShown;

        /**
         * The remaining callbacks are empty because the tests assert only on price type labels and
         * loading.
         */
        @Override public void updateView(String symbol) { }
        @Override public void showAlertListView(List<AlertResponseEntity.AlertEntity> rows) { }
        @Override public void showAlertEmptyView() { }
        @Override public void onSymbolChanged(String symbol) { }
        @Override public void updatePriceTypeView(int resId) { priceTypeLabels.add(resId); }
        @Override public void showLoadingDialog() { loadingShown++; }
        @Override public void cancelLoadingDialog() { }
        @Override public void updateIndicateView(int indicatorType, int klineInterval, boolean value) { }
    }
}
