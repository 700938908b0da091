/*
 * Converts integer-scaled profit values into display strings for one chart point. autoFillData
 * takes the values as arguments and fromJson reads them from a JSONObject. Both divide by a power
 * of ten, format to a display precision and format collectTime as a date. autoFillData keeps the
 * undivided values in the Ev fields, while fromJson overwrites those fields with the divided
 * values.
 */
package com.selnenor.app.common.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import org.json.JSONObject;

import app.date.DateUtils;

@Keep
public class PNLChartEntity {
    public double cumPnlEv;
    public double dailyPnlEv;
    public long collectTime;
    public String currency;
    public String timeStr;
    public String cumPnl;
    public String dailyPnl;

    /**
     * The divisor is 10^8 when isUse8Decimal is set, otherwise 10 to the currency's configured
     * scale, or 10^4 for an empty currency. For example, cumPnlEv 123456789 on the 8-decimal path
     * becomes 1.23456789 and is shown with 2 decimals.
     */
    public void autoFillData(double cumPnlEv, double dailyPnlEv, long collectTime, String currency, boolean isUse8Decimal) {
        this.cumPnlEv = cumPnlEv;
        this.dailyPnlEv = dailyPnlEv;
        this.collectTime = collectTime;
        this.currency = currency;
        double thisCumPnl;
        double thisDailyPnl;
        int desPrecision;
        if (isUse8Decimal) {
            thisDailyPnl = DecimalUtils.divide(dailyPnlEv, Math.pow(10, 8));
            thisCumPnl = DecimalUtils.divide(cumPnlEv, Math.pow(10, 8));
            desPrecision = 2;
        } else {
            int scale = TextUtils.isEmpty(currency) ? 4 : ConfigManager.getInstance().currencyValueScale(currency);
            thisCumPnl = DecimalUtils.divide(cumPnlEv, Math.pow(10, scale));
            thisDailyPnl = DecimalUtils.divide(dailyPnlEv, Math.pow(10, scale));
            if ("USD".equals(currency)) {
                desPrecision = 2;
            } else {
                // USD and an empty currency get 2 decimals; any other currency gets 4.
                desPrecision = TextUtils.isEmpty(currency) ? 2 : 4;
            }
        }
        this.cumPnl = DecimalUtils.safeFixed(thisCumPnl, desPrecision);
        this.dailyPnl = DecimalUtils.safeFixed(thisDailyPnl, desPrecision);
        this.timeStr = DateUtils.formatDate(collectTime, DateUtils.yyyyMMdd);
    }

    public void fromJson(JSONObject object, boolean isUse8Decimal, boolean isProfitReverse) {
        collectTime = object.optLong("collectTime", 0);
        currency = object.optString("currency", "");
        int desPrecision;
        if (isUse8Decimal) {
            dailyPnlEv = DecimalUtils.divide(object.optDouble("dailyPnlEv", 0), Math.pow(10, 8));
            cumPnlEv = DecimalUtils.divide(object.optDouble("cumPnlEv", 0), Math.pow(10, 8));
        } else {
            // In reverse mode the cumPnlRv and dailyPnlRv strings are parsed with no division, so
            // they are used as already in real units; 0 is passed as the default.
            if (isProfitReverse) {
                cumPnlEv = DecimalUtils.safeDouble(object.optString("cumPnlRv"), 0);
                dailyPnlEv = DecimalUtils.safeDouble(object.optString("dailyPnlRv"), 0);
            } else {
                cumPnlEv = object.optDouble("cumPnlEv", 0);
                dailyPnlEv = object.optDouble("dailyPnlEv", 0);
                int scale = TextUtils.isEmpty(currency) ? 4 : ConfigManager.getInstance().currencyValueScale(currency);
                cumPnlEv = DecimalUtils.divide(cumPnlEv, Math.pow(10, scale));
                dailyPnlEv = DecimalUtils.divide(dailyPnlEv, Math.pow(10, scale));
            }
        }
        // Same precision rule as autoFillData: 2 for USD, an empty currency or the 8-decimal path,
        // otherwise 4.
        desPrecision = "USD".equals(currency) ? 2 : (TextUtils.isEmpty(currency) || isUse8Decimal) ? 2 : 4;
        cumPnl = DecimalUtils.safeFixed(cumPnlEv, desPrecision);
        dailyPnl = DecimalUtils.safeFixed(dailyPnlEv, desPrecision);
        timeStr = DateUtils.formatDate(collectTime, DateUtils.yyyyMMdd);
    }


}
