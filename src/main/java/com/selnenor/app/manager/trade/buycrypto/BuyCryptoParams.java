/*
 * A plain serializable holder for a buy-crypto request, with two flags and six string fields and
 * no logic.
 */
package com.selnenor.app.manager.trade.buycrypto;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BuyCryptoParams implements Serializable {

    public boolean isBuy;
    public boolean realTime;
    public String fiatCurrency;
    public String digitalCurrency;
    public String digitalAmount;
    public String fiatAmount;
    public String channelName;
    public String types;
}
