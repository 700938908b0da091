/*
 * Sends an analytics event that records which price-alert entry point opened the app.
 * handleAppSource maps a source string to one of three private senders. Each sender builds a
 * parameter map with platform set to "Android" and posts it under its own event name.
 * PRICE_ALERT_NEWS and unknown sources send nothing.
 */
package app.config;

import android.content.Intent;
import android.text.TextUtils;

import app.analytics.Analytics2;

import java.util.HashMap;

/**
 * 价格提醒来源埋点统计
 */
public class PriceAlertTracker {

    public static final String PRICE_ALERT_WIDGET = "price-alert-widget";
    public static final String PRICE_ALERT_PRICE = "price-alert-price";
    public static final String PRICE_ALERT_FLOATING = "price-alert-floating";
    public static final String PRICE_ALERT_NEWS = "price-alert-news";

    /**
     * These are the intent extra names that handleAppSource reads only for the PRICE_ALERT_PRICE
     * source.
     */
    public static final String KEY_ALERT_PRICE = "key_alert_price";
    public static final String KEY_ALERT_INDICATOR_NAME = "key_alert_indicator_name";

    /**
     * A single eagerly created instance is shared through getInstance, and the tracker holds no
     * state of its own.
     */
    private static final PriceAlertTracker instance = new PriceAlertTracker();

    public static PriceAlertTracker getInstance() {
        return instance;
    }

    private void trackFloatingWindow() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", "Android");

        Analytics2.eventByMap("price_alert_floatwindows", params);
    }

    private void trackPricePop(String pop_price, String pop_indicators) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", "Android");
        params.put("pop_price", pop_price);
        // pop_price is always put, even when the extra is missing and its value is null, while
        // pop_indicators is added only when it is non-empty.
        if (!TextUtils.isEmpty(pop_indicators)) {
            params.put("pop_indicators", pop_indicators);
        }

        Analytics2.eventByMap("price_alert_pop", params);
    }

    private void trackWidget() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", "Android");

        Analytics2.eventByMap("price_alert_widget", params);
    }

    /**
     * The intent is dereferenced only for PRICE_ALERT_PRICE, so the other sources work even with a
     * null intent.
     */
    public void handleAppSource(String source, Intent intent) {
        // A null or empty source returns before the switch, which would otherwise throw on a null
        // string.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        switch (source) {
            case PRICE_ALERT_PRICE:
                trackPricePop(intent.getStringExtra(KEY_ALERT_PRICE),
                        intent.getStringExtra(KEY_ALERT_INDICATOR_NAME));
                break;
            case PRICE_ALERT_FLOATING:
                trackFloatingWindow();
                break;
            case PRICE_ALERT_WIDGET:
                trackWidget();
                break;
            // PRICE_ALERT_NEWS has no case of its own and lands here, so no event is sent for it.
            default:
                break;
        }
    }
}
