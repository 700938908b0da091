/*
 * Holds the event names for order confirmations and registration, and forwards any event name to
 * the FirebaseReporter singleton.
 */
package com.selnenor.app.third.firebase;

public class AnalyticsEvents {

    public static final String order_market_confirm = "order_market_confirm";
    public static final String order_limit_confirm = "order_limit_confirm";
    public static final String order_conditional_market_confirm = "order_conditional_market_confirm";
    public static final String order_conditional_limit_confirm = "order_conditional_limit_confirm";
    public static final String register_suc = "register_suc";


    /**
     * Accepts any string, not only the constants above, and passes it on unchanged.
     */
    public static void onEvent(String eventName) {
        FirebaseReporter.getInstance().report(eventName);
    }

}
