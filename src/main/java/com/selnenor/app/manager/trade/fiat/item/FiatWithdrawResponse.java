/*
 * Result of a fiat withdrawal request: order id, result text, amount, currency and arrival
 * estimate, all strings.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FiatWithdrawResponse implements Serializable {

    public String orderId;
    public String result;
    public String amount;
    public String currency;
    public String arrival;// 预计到账

}
