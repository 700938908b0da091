/*
 * Holds one fiat buy or sell history record in public string fields and builds display text for
 * its payment method and fee. The @Keep annotation keeps these fields from being removed or
 * renamed when the app is shrunk.
 */
package com.selnenor.app.manager.trade.buycrypto;

import android.content.Context;

import androidx.annotation.Keep;

import com.selnenor.app.R;
import android.text.TextUtils;

import java.io.Serializable;

import app.util.currency.FiatCurrencyUtils;

@Keep
public class FiatHistoryModel implements Serializable {
    public String digitalAmount;
    public String feeAmount;
    public String orderId;
    public String side;
    public String price;
    public String digitalCurrency;
    public String fiatAmount;
    public String fiatCurrency;
    public String paymentMethod;
    public String status;
    public long time;

    /**
     * Compares side to "buy" without regard to case. Because side has no default value, it must be
     * non-null before this is called.
     */
    public boolean isBuy() {
        return side.equalsIgnoreCase("buy");
    }

    /**
     * Starts from the localized bank-transfer label and appends " (method)" only when
     * paymentMethod is non-empty. For example, paymentMethod "SEPA" gives the label followed by "
     * (SEPA)", and an empty method gives the bare label.
     */
    public String getPayMethodStr(Context context) {
        String method = "";

        if (!TextUtils.isEmpty(paymentMethod)) {
            method = " (" + paymentMethod + ")";
        }

        return context.getString(R.string.buycrypto_bankTransfer) + method;
    }

    /**
     * Returns "--" when feeAmount is null or empty. Otherwise it formats the fee for fiatCurrency
     * and appends a space and the currency code.
     */
    public String getFeeStr() {
        if (TextUtils.isEmpty(feeAmount)) {
            return "--";
        }

        return FiatCurrencyUtils.formatAmount(fiatCurrency, feeAmount) + " " + fiatCurrency;
    }
}
