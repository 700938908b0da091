/*
 * Models one spot wallet balance and derives display strings from it. phraseFromJson reads the raw
 * balance parts, computes frozen and available amounts, converts them through CurrencyUtils, and
 * finishes by calling calc. calc formats balance, available and frozen, and prices the balance
 * with MarketManager's 24-hour index price. calc reads only currency, balanceEv, availableEv and
 * frozenEv, so those must be set before it runs.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import org.json.JSONObject;

import app.market2.MarketManager;

import app.util.currency.CurrencyUtils;

@Keep
public class TWOWalletModel implements Cloneable {


    public long balanceEv;
    public String currency;

    public long lockedTradingBalanceEv;
    public long lockedWithdrawEv;
    public long feeEv;

    public long frozenEv;
    public long availableEv;

    /**
     * Unscaled counterparts of balanceEv and availableEv, set only in phraseFromJson.
     */
    public double balanceCalc;
    public double availableCalc;

    public String displayAvai = "--";
    public String displayFrozen = "--";
    public String displayTotal = "--";
    public String displayTotalUSD = "--";
    public double totalUSDValue = 0;
    public String availableCalcStr;

    public TWOWalletModel (String currency) {
        this.currency = currency;
    }

    public void calc() {
        String value = CurrencyUtils.scaleValueToAssetDisplayStr(currency, balanceEv);
        String avai = CurrencyUtils.scaleValueToAssetDisplayStr(currency, availableEv);
        String frozen = CurrencyUtils.scaleValueToAssetDisplayStr(currency, frozenEv);

        double usdtPrice =  MarketManager.getInstance().getSpot24HIndexPrice(currency);
        // The balance is unscaled before being multiplied by the index price; the product is
        // formatted to 2 decimals for display and also kept unformatted in totalUSDValue.
        double usdt = DecimalUtils.multiply(CurrencyUtils.scaleValueToRawValue(currency, balanceEv), usdtPrice);


        String usdtStr = DecimalUtils.safeFixed(usdt, 2);

        this.displayAvai = avai;
        this.displayFrozen = frozen;
        this.displayTotal = value;
        this.displayTotalUSD = usdtStr;
        this.totalUSDValue = usdt;
    }

    /**
     * Replaces the constructor's currency with the JSON value, which is empty when the key is
     * missing.
     */
    public void phraseFromJson(JSONObject json) {
        balanceEv = json.optLong("balanceEv");
        currency = json.optString("currency");
        lockedTradingBalanceEv = json.optLong("lockedTradingBalanceEv");
        lockedWithdrawEv = json.optLong("lockedWithdrawEv");
        feeEv = json.optLong("feeEv");
        // frozenEv must be computed before availableEv, which subtracts it. Example: balanceEv
        // 1000, locked trading 200, locked withdraw 100 and feeEv 50 give frozenEv 300 and
        // availableEv 650.
        frozenEv = lockedTradingBalanceEv + lockedWithdrawEv;
        availableEv = balanceEv - frozenEv - feeEv;

        balanceCalc = CurrencyUtils.scaleValueToRawValue(currency, balanceEv);
        availableCalc = CurrencyUtils.scaleValueToRawValue(currency, availableEv);

        availableCalcStr = CurrencyUtils.rawValueToAssetDisplayStr(currency, availableCalc);

        calc();
    }
}
