/*
 * Holds withdrawal wallet amounts as raw long values and converts the fee and receive amounts into
 * display values through CurrencyUtils for a given currency code.
 */
package com.selnenor.app.manager.trade.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.currency.CurrencyUtils;

@Keep
public class WithdrawWalletModel {
    /**
     * These are instance fields, not static constants, so each object carries its own copy.
     */
    public String FEE_TYPE_FIX = "FIXED";
    public String FEE_TYPE_RATIO = "RATIO";

    public long minAmountEv;
    public long minAmountWithFeeEv;
    public long allAvailableBalanceEv;
    public long balanceEv;
    public String feeType;
    public long feeEv;
    public String feeRatio;

    public String withdrawAmountStr;
    public long receiveAmountEv;

    public WithdrawWalletModel(){
    }


    public double calculateFeeValue(String currency){
        return CurrencyUtils.scaleValueToAssetDisplayValue(currency, feeEv);
    }

    public double calculateReceiveValue(String currency){
        return CurrencyUtils.scaleValueToAssetDisplayValue(currency, receiveAmountEv);
    }


    public static boolean isWithDrawIntegerLimit(String currency){
        // An exact, case-sensitive match against the two codes; a null currency returns false.
        return TextUtils.equals(currency, "NEO") || TextUtils.equals(currency, "SLP");
    }

}
