/*
 * Trade result pairing trade and request ids with digital and fiat amounts held as strings.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

@Keep
public class FiatTradeOrder {


    public String tradeId;
    public String requestId;
    public String digitalAmount;

    public String fiatAmount;

}
