/*
 * Holds closed-position history rows. phraseFromWalletJson first reads the raw fields from JSON,
 * with missing numbers defaulting to 0 and most strings to "". It then formats display strings
 * with ConfigManager's per-symbol settings. Prices use the price precision, margin and position
 * value use the order precision, and realized PnL uses the PnL precision. HistoryData is
 * Serializable, so every field it holds is serialized with it.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import com.selnenor.app.core.config.ConfigManager;

import app.date.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import app.util.DecimalUtils;

@Keep
public class KolHistoryModel {

    public ArrayList<HistoryData> HistoryData;
    public double total;
    @Keep
    public static class HistoryData implements Serializable {

        // 原始变量
        public long positionId;
        public String symbol;//交易标的
        public String currency;//标的货币单位
        public String side;
        public double size;//成交张数
        public int term;
        public double closedPnl;//用户收益或者损失
        public double exchangeFee;//手续费
        public double fundingFee;//资金费
        public double realizedPnl;//实现盈亏
        public double openPrice;
        public double openPositionVal;
        public double closePrice;
        public double margin;
        public double roi;//收益回报率
        public long openedTime;//开仓时间
        public long updatedTime;//更新时间
        public long copyProfitShare;//用户收益分润
        public String posSide;// 合约方向
        public double roiValue; // roi*100 视觉化值

        /**
         * Set to 10 raised to the value scale of the symbol's contract currency; e.g. a scale of 8
         * gives 1e8. None of the strings built here use it.
         */
        public double valueScale = 0.0;
        // 自派生变量
        public String symbolStr;//交易标的
        public String openPriceStr;
        public String closePriceStr;
        public String openPositionValStr;
        public String marginStr;
        public String roiStr; // roi*100 渲染值
        public String realizedPnlStr; // 上面realizedPnl渲染值
        public String copyProfitShareStr;
        public String updatedTimeStr;//更新时间
        public int contractSide;
        /**
         * The raw fields are filled before the derived strings because each string is formatted
         * from them. Calling this again overwrites every field except roiValue, which is
         * reassigned only when closePrice is non-zero.
         */
        public void phraseFromWalletJson(JSONObject jo) {
            positionId =  jo.optLong("positionId",0);
            symbol =  jo.optString("symbol","");
            currency =  jo.optString("currency","");
            side =  jo.optString("side","");
            size =  jo.optDouble("size",0);
            term =  jo.optInt("term",0);
            closedPnl =  jo.optDouble("closedPnl",0);
            exchangeFee =  jo.optDouble("exchangeFee",0);
            fundingFee =  jo.optDouble("fundingFee",0);
            realizedPnl =  jo.optDouble("realizedPnl",0);
            openPrice =  jo.optDouble("openPrice",0);
            openPositionVal =  jo.optDouble("openPositionVal",0);
            closePrice =  jo.optDouble("closePrice",0);
            margin =  jo.optDouble("margin",0);
            roi =  jo.optDouble("roi",0);
            openedTime =  jo.optLong("openedTime",0);
            updatedTime =  jo.optLong("updatedTime",0);
            // The long field truncates; e.g. 1.75 in the JSON becomes 1 here, while
            // copyProfitShareValue keeps 1.75.
            copyProfitShare =  jo.optLong("copyProfitShare",0);
            double copyProfitShareValue = jo.optDouble("copyProfitShare",0);
            // Has no explicit default, so a missing key gives an empty string.
            posSide =  jo.optString("posSide");
            contractSide = ConfigManager.getInstance().contractSideMap(symbol);
            ConfigManager.getInstance().contractPriceScale(symbol);
            int priceDecimals = ConfigManager.getInstance().pricePrecision(symbol);
            int quantityDecimals = ConfigManager.getInstance().getContractOrderPrecision(symbol);
            int closeDecimals = ConfigManager.getInstance().getContractPnlPrecision(symbol);
            ConfigManager.getInstance().getRatioScale();
            symbolStr = ConfigManager.getInstance().getDisplayName(symbol);
            // A zero open price shows "--"; e.g. 1234.5 with 2 price decimals shows "1234.50".
            openPriceStr= openPrice == 0 ? "--" : DecimalUtils.safeFixed(openPrice,  priceDecimals);
            // The "--" case depends on closePrice, not on roi. Otherwise roi 0.1234 gives roiValue
            // 12.34 and "+12.34", and a roi of exactly 0 also gets a "+".
            if (closePrice == 0) {
                roiStr = "--";
            } else {
                roiValue = roi * (double) 100;
                roiStr= (roi >= 0 ? "+" : "") + DecimalUtils.safeFixed(roiValue, 2);
            }
            // Unlike the open price, a zero close price is still formatted as a number, e.g.
            // "0.00" with 2 decimals.
            closePriceStr = DecimalUtils.safeFixed(closePrice, priceDecimals);
            String ccy = ConfigManager.getInstance().contractCurrency(symbol);
            int currencyScale = ConfigManager.getInstance().currencyValueScale(ccy);
            valueScale = Math.pow(10, currencyScale);
            marginStr= DecimalUtils.safeFixed(margin,  quantityDecimals);
            openPositionValStr = DecimalUtils.safeFixed(openPositionVal , quantityDecimals);
            // Only a strictly positive PnL gets a "+". Zero and negative values print as
            // formatted; e.g. -3.5 with 2 decimals gives "-3.50".
            realizedPnlStr = realizedPnl > 0 ? "+" + DecimalUtils.safeFixed(realizedPnl, closeDecimals)
                    : DecimalUtils.safeFixed(realizedPnl, closeDecimals);
            // Read with optDouble, so any fraction in the JSON is kept when it is formatted to
            // the price precision.
            copyProfitShareStr = copyProfitShareValue > 0 ? "+" + DecimalUtils.safeFixed(copyProfitShareValue, priceDecimals)
                    : DecimalUtils.safeFixed(copyProfitShareValue, priceDecimals);
            updatedTimeStr =  DateUtils.formatDate(updatedTime, DateUtils.longTimeFormat);
        }
    }

}
