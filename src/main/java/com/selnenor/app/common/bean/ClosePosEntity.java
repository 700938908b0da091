/*
 * Turns a raw closed-position record into display values. calExtra takes the unit, quote currency
 * and two-way support for the symbol from ConfigManager and SymbolUtils. It then formats the
 * times, PnL, prices and ROI, rewriting several string fields in place. calCloseValue builds
 * closeValueStr for a chosen display mode from the doubles that calExtra leaves behind, so it must
 * run after calExtra. Precision always follows whatever the config holds for the symbol.
 */
package com.selnenor.app.common.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.date.DateUtils;
import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import app.leverage.ContractSizeCalculator;

@Keep
public class ClosePosEntity {
    public String symbol;
    public String quoteCurrency;
    public boolean isTwoWaySymbol;
    public double closeSizeDouble;
    public String closedSizeRq;
    public String closedPnlRv;
    public String closedPnl;
    public double closePnlValue;
    public String closePrice;
    public double closePriceDouble;
    public String currency;
    public String openPrice;
    public double openPriceDouble;
    public int side;
    public int finished;
    public double roiValue;
    public String roi;
    public String leverage;
    public long openedTimeNs;
    public String timeStr = "";
    public long updatedTimeNs;
    public String closeTime;
    public String unit = "";
    public long id;
    public long userId;
    public String closeValueStr;
    public double cumPtFeeRv;
    public double exchangeFeeRv;
    public double fundingFeeRv;
    public double termPtFeeRv;
    public long term;
    public double termPtEquivFeeRv;
    public double realizedPnlRv;
    public boolean showShare;

    /**
     * Run this once per record. It overwrites closePrice, openPrice, closedPnlRv and roi with
     * formatted text. A second call would parse its own output and, for roi, multiply by 100
     * again.
     */
    public void calExtra() {
        // unit keeps its initial value when symbol is empty. The lines below still query config
        // and SymbolUtils with that same symbol.
        if (!TextUtils.isEmpty(symbol))
            unit = ConfigManager.getInstance().contractCurrency(symbol);
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        isTwoWaySymbol = SymbolUtils.isSupportTwoWayContract(symbol);
        timeStr = DateUtils.formatDate(openedTimeNs, DateUtils.MMddHHmmss);
        int pricePrecise = ConfigManager.getInstance().pricePrecision(symbol);
        // Trailing zeros are trimmed before parsing, and a value that won't parse gives 0. Zero
        // and positive results get a "+" prefix. A negative value such as -3.1 keeps the minus
        // from the number itself.
        closedPnlRv = DecimalUtils.removeExtraZeroAtEnd(closedPnlRv);
        this.closePnlValue = DecimalUtils.safeDouble(closedPnlRv, 0);
        this.closedPnl = (this.closePnlValue >= 0 ? "+" : "") + DecimalUtils.safeFixed(this.closePnlValue, ConfigManager.getInstance().getContractPnlPrecision(symbol));
        closeTime = DateUtils.formatDate(updatedTimeNs, DateUtils.MMddHHmmss);
        // Each price string is parsed to a double and then replaced by that double at the symbol's
        // price precision. The double copies are what calCloseValue uses later.
        this.closePriceDouble = DecimalUtils.safeDouble(this.closePrice);
        this.closePrice = DecimalUtils.safeFixed(this.closePriceDouble, pricePrecise);
        this.openPriceDouble = DecimalUtils.safeDouble(this.openPrice);
        this.openPrice = DecimalUtils.safeFixed(this.openPriceDouble, pricePrecise);
        this.closeSizeDouble = DecimalUtils.safeDouble(closedSizeRq);

        // This tests the reformatted close price. Zero or unparsable means there is no closing
        // price, so ROI and price both show "--" and sharing is turned off. roiValue is not
        // changed in this branch.
        if (DecimalUtils.safeDouble(closePrice, 0) == 0) {
            roi = "--";
            closePrice = "--";
            showShare = false;
        } else {
            // roi arrives as a fraction: "0.1234" becomes 12.34 and shows as "+12.34". No percent
            // sign is added here.
            roiValue = DecimalUtils.safeDouble(this.roi, 0) * 100;
            roi = (roiValue >= 0 ? "+" : "") + DecimalUtils.safeFixed(roiValue, 2);
            showShare = true;

        }
    }

    /**
     * showCurrencyType 1 gives an amount in the base currency, 2 gives a value in the quote
     * currency, and anything else gives the raw closed size. It reads isTwoWaySymbol,
     * openPriceDouble, closeSizeDouble and quoteCurrency, which only calExtra sets.
     */
    public void calCloseValue(int showCurrencyType) {
        if (showCurrencyType == 1) {
            // For two-way symbols the raw closedSizeRq string is used with no conversion or
            // rounding.
            if (isTwoWaySymbol) {
                closeValueStr = closedSizeRq;
            } else {
                // Converts the contract size to coin at the open price, rounds half up at the base
                // currency's value precision, then trims trailing zeros. For example, 0.12300
                // shows as 0.123.
                double sizeValue = ContractSizeCalculator.calSizeToCoin(symbol, openPriceDouble, closeSizeDouble);
                closeValueStr = DecimalUtils.safeFixedHalfUp(sizeValue, ConfigManager.getInstance().currencyValuePrecision(SymbolUtils.toBase(symbol)));
                closeValueStr = DecimalUtils.removeExtraZeroAtEnd(closeValueStr);
            }
        } else if (showCurrencyType == 2) {
            // Values the closed size in the quote currency at the open price, then rounds and
            // trims it the same way at the quote currency's precision.
            double executeValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, openPriceDouble, closeSizeDouble);
            closeValueStr = DecimalUtils.safeFixedHalfUp(executeValue, ConfigManager.getInstance().currencyValuePrecision(quoteCurrency));
            closeValueStr = DecimalUtils.removeExtraZeroAtEnd(closeValueStr);
        }else {
            closeValueStr = closedSizeRq;
        }

    }
}
