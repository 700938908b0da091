/*
 * Holds one currency's earning balances read from a JSON object. phraseFromJson copies the integer
 * fields, with missing ones defaulting to 0. It then uses the currency's value scale from
 * ConfigManager to turn balanceEv and the flexible total into decimals.
 */
package com.selnenor.app.manager.funds.investment.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import org.json.JSONObject;

/**
 * Description: Earning model
 */
@Keep
public class TInvestmentModel {
    public String currency;
    public long balanceEv;
    public int userId;
    public long demandPendingInterestBalanceEv;
    public long demandInterestedBalanceEv;
    public long timedDepositBalanceEv;
    /**
     * Sum of the pending-interest and interested demand balances; timedDepositBalanceEv is not
     * part of it.
     */
    public long flexibleEv;

    public double flexibleValue = 0;
    public long valueScale = 0;
    public double balance = 0;

    public long currentTimeMillis;

    public void phraseFromJson(JSONObject data) {
        currency = data.optString("currency");
        balanceEv = data.optLong("balanceEv", 0);
        userId = data.optInt("userId", 0);
        demandPendingInterestBalanceEv = data.optLong("demandPendingInterestBalanceEv", 0);
        demandInterestedBalanceEv = data.optLong("demandInterestedBalanceEv", 0);
        timedDepositBalanceEv = data.optLong("timedDepositBalanceEv", 0);
        currentTimeMillis = data.optLong("currentTimeMillis", 0);
        valueScale = ConfigManager.getInstance().currencyValueScale(currency);
        // With balanceEv 150000000 and valueScale 8 this gives 1.5; the same scale divides
        // flexibleEv on the next lines.
        balance = DecimalUtils.divide(balanceEv, Math.pow(10, valueScale));
        flexibleEv = demandPendingInterestBalanceEv + demandInterestedBalanceEv;
        flexibleValue = DecimalUtils.divide(flexibleEv, Math.pow(10, valueScale));
    }
}
