/*
 * Parses one spot profit-and-loss snapshot from a JSONObject and builds display strings.
 * parseFromJson reads the scaled Ev amounts, then scales, rounds and shortens four of them. The
 * display strings start as "", so a view reading them before parsing sees empty text.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import org.json.JSONObject;

@Keep
public class SpotPNLEntity {
    public String currency;
    public double cumBuyAmountEv;
    public double cumSellAmountEv;
    public double netAmountEv;
    public double dailyNetAmoutEv;
    public double dailyPnlEv;
    public double cumPnlEv;
    public long collectTime;

    public String cumBuyAmount = "";
    public String cumSellAmount = "";
    public String netAmount = "";
    public String cumPnl = "";

    public void parseFromJson(JSONObject object) {
        currency = object.optString("currency", "");
        cumBuyAmountEv = object.optDouble("cumBuyAmountEv", 0);
        cumSellAmountEv = object.optDouble("cumSellAmountEv", 0);
        netAmountEv = object.optDouble("netAmountEv", 0);
        dailyNetAmoutEv = object.optDouble("dailyNetAmoutEv", 0);
        dailyPnlEv = object.optDouble("dailyPnlEv", 0);
        cumPnlEv = object.optDouble("cumPnlEv", 0);
        collectTime = object.optLong("collectTime", 0);
        int scale, precision, precision_desc;

        // The shortened form uses 4 decimals for BTC and 2 for every other currency.
        precision_desc = "BTC".equals(currency) ? 4 : 2;

        // Scale and precision come from configuration for the parsed currency; a missing currency
        // arrives here as "" and that value is passed to both lookups.
        scale = ConfigManager.getInstance().currencyValueScale(currency);
        precision = ConfigManager.getInstance().currencyValuePrecision(currency);

        // Each amount goes through three steps: divide by 10^scale, round to the currency
        // precision, then shorten with simplifyNumber at the display precision. For example, scale
        // 8 turns 150000000 into 1.5. dailyNetAmoutEv and dailyPnlEv get no display string.
        cumBuyAmount = DecimalUtils.simplifyNumber(DecimalUtils.safeFixedDouble(DecimalUtils.divide(cumBuyAmountEv, Math.pow(10, scale)), precision), precision_desc);
        cumSellAmount = DecimalUtils.simplifyNumber(DecimalUtils.safeFixedDouble(DecimalUtils.divide(cumSellAmountEv, Math.pow(10, scale)), precision), precision_desc);
        netAmount = DecimalUtils.simplifyNumber(DecimalUtils.safeFixedDouble(DecimalUtils.divide(netAmountEv, Math.pow(10, scale)), precision), precision_desc);
        cumPnl = DecimalUtils.simplifyNumber(DecimalUtils.safeFixedDouble(DecimalUtils.divide(cumPnlEv, Math.pow(10, scale)), precision), precision_desc);
    }

}
