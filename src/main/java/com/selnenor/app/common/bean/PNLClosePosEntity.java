/*
 * Holds one closed-position record and derives its display strings. calExtra fills the unit, the
 * two-way flag, the quote currency, formatted times, signed PnL, prices and ROI from the raw
 * fields and configuration. calCloseValue then formats the closed size in the unit chosen by
 * unitType. calCloseValue reads isTwoWaySymbol and quoteCurrency, which are set only by calExtra,
 * so calExtra has to run first.
 */
package com.selnenor.app.common.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import app.leverage.ContractSizeCalculator;

import app.util.currency.CurrencyUtils;

import app.date.DateUtils;

@Keep
public class PNLClosePosEntity {
    public String symbol;
    public int side;
    public int userId;
    public int posSide;
    public int closedContSize;
    public double closedPnlRv;
    public String closedPnl;
    public double closePriceRp;
    public double openPriceRp;
    public double closedAssetSizeRq;
    public String quoteCurrency;
    public String currency;
    public String unit = "";
    public boolean isTwoWaySymbol;
    public String leverage;
    public double exchangeFeeRv;
    public double cumPtFeeRv;
    public double cumExitValueRv;
    public double realizedPnlRv;
    public double fundingFeeRv;
    public String closePrice;
    public String roiStr;
    public String timeStr = "";
    public boolean showShare;
    public double termPtEquivFeeRv;
    public double termPtFeeRv;
    public double roi;
    public double roiValue;
    public String closeTime;
    public int term;
    public String closeValueStr;
    public String openPrice;
    public int posMode;
    public long closedTimeMs;
    public long openedTimeMs;

    /**
     * When symbol is empty, unit and isTwoWaySymbol keep their defaults ("" and false), while the
     * remaining config lookups still run with that symbol.
     */
    public void calExtra() {
        if (!TextUtils.isEmpty(symbol)) {
            unit = CurrencyUtils.getDisplayName(ConfigManager.getInstance().contractCurrency(symbol));
            isTwoWaySymbol = SymbolUtils.isSupportTwoWayContract(symbol);
        }
        quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        timeStr = DateUtils.formatDate(openedTimeMs, DateUtils.MMddHHmmss);
        int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        // Zero and positive values get an explicit plus sign, so 12.5 at precision 2 becomes
        // "+12.50"; negatives keep their own minus.
        closedPnl = (closedPnlRv >= 0 ? "+" : "") + DecimalUtils.safeFixed(closedPnlRv, ConfigManager.getInstance().getContractPnlPrecision(symbol));
        closeTime = DateUtils.formatDate(closedTimeMs, DateUtils.MMddHHmmss);
        closePrice = DecimalUtils.safeFixed(closePriceRp, pricePrecision);
        openPrice = DecimalUtils.safeFixed(openPriceRp, pricePrecision);
        // A zero close price means the price and ROI show "--" and sharing is off; roiValue keeps
        // whatever it held before.
        if (closePriceRp == 0) {
            roiStr = "--";
            closePrice = "--";
            showShare = false;
        } else {
            // roi is a fraction, so 0.153 becomes 15.3 and is shown as "+15.30".
            roiValue = roi * 100;
            roiStr = (roiValue >= 0 ? "+" : "") + DecimalUtils.safeFixed(roiValue, 2);
            showShare = true;
        }

    }

    /**
     * unitType 1 shows the size in the base coin, 2 shows the quote-currency value, and any other
     * value shows the raw contract count.
     */
    public void calCloseValue(int unitType) {
        if (unitType == 1) {
            if (isTwoWaySymbol) {
                // Two-way symbols already carry the asset quantity, so it is shown without
                // conversion.
                closeValueStr = DecimalUtils.doubleToString(closedAssetSizeRq);
            } else {
                // Otherwise the contract count is converted to coins at the open price, rounded
                // half-up to the base currency's precision, and trailing zeros are dropped.
                double calSizeToCoin = ContractSizeCalculator.calSizeToCoin(symbol, openPriceRp, closedContSize);
                closeValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixedHalfUp(calSizeToCoin, ConfigManager.getInstance().currencyValuePrecision(SymbolUtils.toBase(symbol))));
            }
        } else if (unitType == 2) {
            // The value is computed at the open price, not the close price. It uses the asset size
            // for two-way symbols and the contract count otherwise.
            double calUsdValue = ContractSizeCalculator.calQuoteCurrencyValue(symbol, openPriceRp, isTwoWaySymbol ? closedAssetSizeRq : closedContSize);
            closeValueStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixedHalfUp(calUsdValue, ConfigManager.getInstance().currencyValuePrecision(quoteCurrency)));
        } else {
            closeValueStr = DecimalUtils.doubleToString(closedContSize);
        }
    }
}
