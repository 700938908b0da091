/*
 * Serializable record of one spot margin order, with prices and quantities kept as received
 * strings. Its methods format those strings for display using precision from ConfigManager and
 * CurrencyUtils, and classify the order through OrderType. qtyType selects base quantities when it
 * equals "ByBase" and quote quantities otherwise. It must be non-null for the fill and quantity
 * methods.
 */
package com.selnenor.app.manager.funds.margintrading;

import androidx.annotation.Keep;

import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.app.core.config.ConfigManager;
import android.text.TextUtils;

import app.product.ProductConfig;

import java.io.Serializable;

import app.trade.order.OrderType;
import app.util.currency.CurrencyUtils;

@Keep
public class TSpotMarginOrder implements Serializable {
    public String orderID;
    public String clOrdId;
    public String symbol;
    public String side;
    public String ordStatus;
    public String ordType;
    public String stopDirection;
    public String stopPxRp;
    public String priceRp;
    public String timeInForce;
    public String baseCurrency;
    public String quoteCurrency;
    public String baseQtyRq;
    public String cumBaseQtyRq;
    public String cumQuoteQtyRq;
    public String leavesBaseQtyRq;
    public String leavesQuoteQtyRq;
    public String cumFeeRv;
    public String feeCurrency;
    public String avgPriceRp;
    public String tradeType;
    public String qtyType;
    public String quoteQtyRq;
    public String action;
    public String actionBy;
    public String makerFeeRateRr;
    public String takerFeeRateRr;
    public long transactTimeNs;
    public long createTimeNs;
    public int clxRejReason;
    public int bizError;
    public int userID;
    public String pegOffsetValueRp;
    public int activityId;
    public boolean autoPayback;
    public boolean autoBorrow;
    public String borrowCurrency;
    public String paybackCurrency;
    public String borrowQtyRq;
    public String paybackPrincipalQtyRq;
    public String paybackInterestQtyRq;
    public String hourlyInterestRateRr;
    public String riskLevelRr;
    public String liqFeeRateRr;
    public String liqFeeRv;

    /**
     * Market and ProtectedMarket orders show "Market". A price that parses to 0 shows "-", and a
     * symbol missing from the spot symbol list yields an empty string. Anything else is formatted
     * at the symbol's price precision.
     */
    public String getOrderPriceStr() {
        if (OrderType.isMarket(ordType) || "ProtectedMarket".equalsIgnoreCase(ordType)) {
            return "Market";
        } else {
            double priceRp = DecimalUtils.parseDoubleSafe(this.priceRp);
            if (priceRp == 0) {
                return "-";
            }
            if (!ConfigManager.getInstance().spotSymbols().contains(symbol)) {
                return "";
            }

            int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
            return DecimalUtils.safeFixed(DecimalUtils.safeDouble(this.priceRp), pricePrecision);
        }
    }

    /**
     * Same zero-to-"-" rule as the order price, but with no market-type or spot-symbol check
     * before formatting.
     */
    public String getTriggerPriceStr() {
        double stopPxRp = DecimalUtils.parseDoubleSafe(this.stopPxRp);
        if (stopPxRp == 0) {
            return "-";
        }

        int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        return DecimalUtils.safeFixed(DecimalUtils.safeDouble(this.stopPxRp), pricePrecision);
    }

    /**
     * Both qtyType branches format avgPriceRp the same way. The dash check runs on the formatted
     * string, so any price that formats to zero also shows "-".
     */
    public String getFillPriceStr() {
        String fillPriceStr;
        int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        if (qtyType.equals("ByBase")) {
            fillPriceStr = DecimalUtils.safeFixed(DecimalUtils.safeDouble(avgPriceRp), pricePrecision);
        } else {
            fillPriceStr = DecimalUtils.safeFixed(DecimalUtils.safeDouble(avgPriceRp), pricePrecision);
        }
        double parseDoubleSafe = DecimalUtils.parseDoubleSafe(fillPriceStr);
        if (parseDoubleSafe == 0D) {
            fillPriceStr = "-";
        }
        return fillPriceStr;
    }


    /**
     * Builds "filled/remaining" in the unit qtyType selects, taking that unit's precision from the
     * product config. Without a config the precision falls back to 8.
     */
    public String getFilledRemainingStr() {
        int qtyPrecision;
        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (productConfig != null) {
            qtyPrecision = qtyType.equals("ByBase") ? productConfig.baseQtyPrecision : productConfig.quoteQtyPrecision;
        } else {
            qtyPrecision = 8;
        }
        if (qtyType.equals("ByBase")) {
            return
                    DecimalUtils.safeFixed(DecimalUtils.safeDouble(cumBaseQtyRq), qtyPrecision)
                            + "/"
                            + DecimalUtils.safeFixed(DecimalUtils.safeDouble(leavesBaseQtyRq), qtyPrecision);
        } else {
            return
                    DecimalUtils.safeFixed(DecimalUtils.safeDouble(cumQuoteQtyRq), qtyPrecision)
                            + "/"
                            + DecimalUtils.safeFixed(DecimalUtils.safeDouble(leavesQuoteQtyRq), qtyPrecision);
        }
    }

    /**
     * True only when the cumulative quantity in the unit qtyType selects parses above 0.
     */
    public boolean hasFill() {
        double cumAmount = DecimalUtils.parseDoubleSafe(qtyType.equals("ByBase") ? cumBaseQtyRq : cumQuoteQtyRq);
        return cumAmount > 0;
    }

    /**
     * Fee amount at the fee currency's display precision, a space, then the currency's spot
     * display name.
     */
    public String getCumFeeStr() {
        int currencyPrecision = CurrencyUtils.getAssetDisplayPrecision(feeCurrency);
        return
                DecimalUtils.safeFixed(DecimalUtils.safeDouble(cumFeeRv), currencyPrecision)
                        + " "
                        + ConfigManager.getInstance().getSpotDisplayCurrencyName(feeCurrency);
    }

    public String getTimeStr() {
        // nanoseconds to milliseconds
        long timeMills = createTimeNs / 1000000L;
        // For example, 1700000000000000000 ns becomes 1700000000000 ms; the year is shown only
        // when it differs from the current one.
        if (TimeUtils.isSameYear(timeMills)) {
            return TimeUtils.timeStr(timeMills, "MM-dd HH:mm:ss");
        } else {
            return TimeUtils.timeStr(timeMills, "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * An empty or null ordType returns false before OrderType is consulted; the conditional and
     * market checks below follow the same rule.
     */
    public boolean isLimitOrder() {
        if (TextUtils.isEmpty(ordType)) {
            return false;
        } else {
            return OrderType.isLimit(ordType);
        }
    }

    public boolean isConditionalOrder() {
        if (TextUtils.isEmpty(ordType)) {
            return false;
        } else {
            return OrderType.isConditional(ordType);
        }
    }

    public boolean isMarketOrder() {
        if (TextUtils.isEmpty(ordType)) {
            return false;
        } else {
            return OrderType.isMarket(ordType);
        }
    }

    /**
     * Falls back to 8 decimals when the symbol has no spot product config, matching
     * getFilledRemainingStr.
     */
    public int getQuoteQtyPrecision() {
        ProductConfig spotMarginConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (spotMarginConfig != null) {
            return spotMarginConfig.quoteQtyPrecision;
        } else {
            return 8;
        }
    }

    /**
     * Falls back to 8 decimals when the symbol has no spot product config.
     */
    public int getBaseQtyPrecision() {
        ProductConfig spotMarginConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (spotMarginConfig != null) {
            return spotMarginConfig.baseQtyPrecision;
        } else {
            return 8;
        }
    }
}
