/*
 * Holds a balance in scaled integer form and converts it to a raw value on request.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import android.text.TextUtils;

import app.util.currency.CurrencyUtils;

@Keep
public class PredictEntity {
    public String currency;
    public String currencyName;
    public long balanceEv;


    /**
     * Returns 0 without conversion when currencyName is empty or the balance is zero; otherwise it
     * rescales by currencyName, not currency.
     */
    public double calculateBalance() {
        if (!TextUtils.isEmpty(currencyName) && balanceEv != 0) {
            return CurrencyUtils.scaleValueToRawValue(currencyName, balanceEv);
        }
        return 0;
    }
}
