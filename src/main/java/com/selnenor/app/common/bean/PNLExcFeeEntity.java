/*
 * Holds one day's exchange-fee record. calExtra turns its raw values into display strings: the
 * unit taken from the contract currency, the date text, traded volumes, fee rates as percentages
 * and the fees paid.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import app.util.currency.CurrencyUtils;

import app.date.DateUtils;

@Keep
public class PNLExcFeeEntity {
    public String symbol;
    //extra
    public String timeStr;
    public String unit;
    //main
    public String currency;
    public int posMode;
    public int posSide;
    public int userId;
    public long collectTimeMs;
    public double takerFeeRateRr;
    public double makerValueRv;
    public double exchangeFeeRv;
    public double takerValueRv;
    public double ptTakerFeeRv;
    public double makerFeeRateRr;
    public double ptMakerFeeRv;
    public double ptTakerEquivFeeRv;
    public double ptMakerEquivFeeRv;
    //output

    public String takerTradeVolume;
    public String makerTradeVolume;
    public String takerFeeRate;
    public String makerFeeRate;
    public String exchangeFeePaid;
    public String ptFeePaid;

    public void calExtra() {
        unit = CurrencyUtils.getDisplayName(ConfigManager.getInstance().contractCurrency(symbol));
        timeStr = DateUtils.formatDate(collectTimeMs, DateUtils.yyyyMMdd);
        // A contract side of -1 is treated as inverse, and such symbols show volumes and fees with
        // 8 decimals; all others use 2.
        boolean isInverse = ConfigManager.getInstance().contractSideMap(symbol) == -1;
        int precision = isInverse ? 8 : 2;
        takerTradeVolume = DecimalUtils.safeFixed(takerValueRv, precision);
        makerTradeVolume = DecimalUtils.safeFixed(makerValueRv, precision);
        // Rates are fractions turned into percentages with 4 decimals, so 0.00075 becomes
        // "0.0750%".
        takerFeeRate = DecimalUtils.safeFixed(takerFeeRateRr * 100, 4) + "%";
        makerFeeRate = DecimalUtils.safeFixed(makerFeeRateRr * 100, 4) + "%";
        exchangeFeePaid = DecimalUtils.safeFixed(exchangeFeeRv, precision);
        // The pt fee shown is the sum of the maker and taker pt fees; the equivalent-fee fields
        // are not used here.
        ptFeePaid = DecimalUtils.safeFixed(ptMakerFeeRv + ptTakerFeeRv, precision);
    }
}
