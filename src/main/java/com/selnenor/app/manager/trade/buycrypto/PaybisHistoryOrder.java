/*
 * Holds one entry from a third-party order history and derives its direction, payment label, fee
 * label and error text from it. Every string field starts as an empty string, so unparsed fields
 * read as empty unless parsing sets them to null.
 */
package com.selnenor.app.manager.trade.buycrypto;

import android.content.Context;

import androidx.annotation.Keep;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import java.io.Serializable;

import app.util.currency.FiatCurrencyUtils;

@Keep
public class PaybisHistoryOrder implements Serializable {
    public String id = "";
    public String orderId = "";
    public String outerOrderId = "";
    public String userId = "";
    public long createTime;
    public String channelName = "";
    public String paymentMethod = "";
    public String digitalCurrency = "";
    public String fiatCurrency = "";
    public String digitalAmount = "";
    public String fiatAmount = "";
    public String paymentMethodName = "";
    public String side = "";
    public String price = "";
    public String fee = "";
    public String unitPrice = "";
    public String realDigitalAmount = "";
    public String wrapStatus = "";
    public String orderMsg = "";
    public String status = "";

    /**
     * Counts as a buy only when side equals "buy", ignoring case.
     */
    public boolean isBuy() {
        return side.equalsIgnoreCase("buy");
    }

    /**
     * With a payment-method name the label is "name (channel)", for example "Card (X)". Without
     * one it is channelName alone, which may itself be empty. The context argument is not read.
     */
    public String getPayMethodStr(Context context) {
        if (!TextUtils.isEmpty(paymentMethodName)) {
            return paymentMethodName + " (" + channelName + ")";
        } else {
            return channelName;
        }
    }
    /**
     * A null or empty fee shows as "--". Otherwise the fee is formatted for fiatCurrency and the
     * currency code is appended after a space.
     */
    public String getFeeStr() {
        if (TextUtils.isEmpty(fee)) {
            return "--";
        }

        return FiatCurrencyUtils.formatAmount(fiatCurrency, fee) + " " + fiatCurrency;
    }

    /**
     * An empty orderMsg, or the value "INIT" in any case, falls back to the localized
     * oneclicksell_errorAgain text. Any other message is returned unchanged.
     */
    public String getErrorMsg(Context context) {
        if (TextUtils.isEmpty(orderMsg) || StringUtil.equalsIgnoreCase("INIT", orderMsg)) {
            return context.getString(R.string.oneclicksell_errorAgain);
        } else {
            return orderMsg;
        }
    }
}
