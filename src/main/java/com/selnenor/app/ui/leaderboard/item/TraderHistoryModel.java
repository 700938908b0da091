/*
 * Holds a page of a trader's position history and turns each parsed JSON row into display text.
 * HistoryData.phraseFromWalletJson first reads the raw fields, each with a default. It then gets
 * per-symbol and per-currency precisions from ConfigManager and fills the fields ending in Str
 * using DecimalUtils and TimeUtils. Those Str fields are set only by that method, so they are
 * empty until it has run on the row.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.app.core.config.ConfigManager;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

@Keep
public class TraderHistoryModel {

    public int total;
    public List<HistoryData> rows;


    /**
     * One position row: raw values read from JSON sit next to display strings derived from them,
     * and both are filled in a single pass by phraseFromWalletJson.
     */
    @Keep
    public static class HistoryData implements Serializable {

        public int positionId;
        public String symbol;
        public String currency;
        public String side;
        public String size;
        public int term;
        public double closedPnl;
        public double exchangeFee;
        public double fundingFee;
        public double realizedPnl;
        public boolean finished;
        public double openPrice;
        public double openPositionVal;
        public double closePrice;
        public double margin;
        public double roi;
        /**
         * Percentage form of roi, set only when roi is non-zero; otherwise it keeps its earlier
         * value, which is 0 on a fresh instance.
         */
        public double roiValue;
        public long openedTime;
        public long updatedTime;
        public int traderId;
        public String traderNickName;
        public String traderAvatar;
        public String posSide;

        public int contractSide;

        public String symbolStr;
        public String openPriceEpStr;
        public String openPositionValEvStr;
        public String roiErStr;
        public String closePriceEpStr;
        public String marginEvStr ;
        public String realizedPnlEvStr ;
        public String updatedTimeStr ;

        /**
         * Every opt call gives a default, so a missing or unusable key yields 0, an empty string
         * or, for finished, true rather than an exception; posSide uses the one-argument
         * optString, which also returns an empty string when the key is absent.
         */
        public void phraseFromWalletJson(JSONObject object) {
            positionId = object.optInt("positionId", 0);
            symbol = object.optString("symbol", "");
            currency = object.optString("currency", "");
            side = object.optString("side", "");
            size = object.optString("size", "");
            term = object.optInt("term", 0);
            closedPnl = object.optDouble("closedPnl", 0);
            exchangeFee = object.optDouble("exchangeFee", 0);
            fundingFee = object.optDouble("fundingFee", 0);
            realizedPnl = object.optDouble("realizedPnl", 0);
            finished = object.optBoolean("finished", true);

            openPrice = object.optDouble("openPrice", 0);
            openPositionVal = object.optDouble("openPositionVal", 0);
            closePrice = object.optDouble("closePrice", 0);
            margin = object.optDouble("margin", 0);
            roi = object.optDouble("roi", 0);

            openedTime = object.optLong("openedTime", 0);
            updatedTime = object.optLong("updatedTime", 0);
            traderId = object.optInt("traderId", 0);
            traderNickName = object.optString("traderNickName", "");
            traderAvatar = object.optString("traderAvatar", "");
            posSide = object.optString("posSide");

            // The ConfigManager lookups below are keyed by symbol or currency, so they must come
            // after those two fields are parsed above.
            contractSide = ConfigManager.getInstance().contractSideMap(symbol);

            int contractOrderPrecision = ConfigManager.getInstance().getContractOrderPrecision(symbol);
            int pricePrecision = ConfigManager.getInstance().pricePrecision(currency);
            int pnlPrecision = ConfigManager.getInstance().getContractPnlPrecision(symbol);

            symbolStr = ConfigManager.getInstance().getDisplayName(symbol);
            // A zero open price shows the placeholder "--"; closePrice below has no such check and
            // is always formatted as a number.
            openPriceEpStr = openPrice == 0 ? "--" : DecimalUtils.safeFixed(openPrice, pricePrecision);
            openPositionValEvStr = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(openPositionVal, contractOrderPrecision));
            // A zero roi shows "--". Otherwise roi is scaled to a percentage with two places: roi
            // 0.1234 passes 12.34 to safeFixedDouble, and because roi is not negative the text
            // gets a leading "+".
            if (roi == 0) {
                roiErStr = "--";
            } else {
                roiValue = DecimalUtils.safeFixedDouble(roi * 100, 2);
                roiErStr = (roi >= 0 ? "+" : "") + DecimalUtils.safeFixed(roiValue, 2);
            }

            closePriceEpStr = DecimalUtils.safeFixed(closePrice, pricePrecision);
            marginEvStr =  DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(margin, contractOrderPrecision));
            // Only a strictly positive PnL gets a "+", so zero has no sign; the currency code is
            // appended after a space, e.g. realizedPnl 1.5 becomes "+" then the formatted number,
            // then " " and the currency.
            realizedPnlEvStr =   (realizedPnl > 0 ? "+" : "") + DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(realizedPnl, pnlPrecision)) + " " + currency;
            // The pattern stops at minutes, so seconds from updatedTime are not shown.
            updatedTimeStr =  TimeUtils.timeStr(updatedTime, "yyyy-MM-dd HH:mm");
        }
    }
}
