/*
 * Holds the values the app receives for opening a third-party purchase: the URL, API key, network,
 * amounts and the receiving wallet address.
 */
package com.selnenor.app.manager.trade.buycrypto;

import androidx.annotation.Keep;

@Keep
public class TransakOrder {
    public String outerOrderId = "";
    public String orderId = "";

    public String url = "";
    public String apiKey = "";
    public String network = "";
    public String fiatAmount = "";
    public String digitalAmount = "";
    public String walletAddress = "";
}
