/*
 * A serializable result of a card order, holding ids, a URL and an amount, with isBuy defaulting
 * to true.
 */
package com.selnenor.app.manager.trade.buycrypto;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CreditCardOrder implements Serializable {

    public String orderId = "";
    public String url = "";
    public String fiatAmount = "";
    public boolean isBuy = true;
    public String channelName = "";
    public boolean firstBind;
}
