/*
 * Parses one trade message from JSON and keeps the raw numbers. It also builds display strings:
 * the trade date and time as two separate strings, a symbol label and the average price at the
 * symbol's precision. Missing numbers default to 0 and missing strings to "".
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import com.selnenor.app.core.config.ConfigManager;

import org.json.JSONObject;

import app.util.DecimalUtils;
import app.util.TimeUtils;

@Keep
public class KolMessageModel {
    public int messageId;
    public String nickName;
    public String symbolStr;
    public String symbol;
    public String posSide;
    public String side;
    public double totalSizeRq;
    public String totalSizeRqStr;
    public double avgPriceRp;
    public double filledSizeRq;
    public String avgPriceRpStr;
    public String timeStr1;
    public String timeStr2;
    public Long tradeTime;


    public void fromJson(JSONObject jo) {
        messageId = jo.optInt("messageId", 0);
        nickName = jo.optString("nickName", "");
        symbol = jo.optString("symbol", "");
        side = jo.optString("side", "");
        posSide = jo.optString("posSide", "");
        avgPriceRp = jo.optDouble("avgPriceRp", 0);
        filledSizeRq = jo.optDouble("filledSizeRq", 0);
        totalSizeRq = jo.optDouble("totalSizeRq", 0);
        // The total size is kept a second time as its JSON text, defaulting to "0", so it can be
        // shown without number formatting.
        totalSizeRqStr = jo.optString("totalSizeRq", "0");
        tradeTime = jo.optLong("tradeTime", 0);
        timeStr1 = TimeUtils.timeStr(tradeTime, "MM-dd");
        timeStr2 = TimeUtils.timeStr(tradeTime, "HH:mm");

        int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        int coinMargin = ConfigManager.getInstance().contractSideMap(symbol);
        String name = ConfigManager.getInstance().getDisplayName(symbol);
        // Only contract side 1 shows the plain display name; any other value, e.g. 2, appends "
        // Coin-M".
        if (coinMargin == 1) {
            symbolStr = name;
        } else {
            symbolStr = name + " Coin-M";
        }
        // A zero average price, including a missing one, shows "--" instead of a formatted 0.
        avgPriceRpStr = avgPriceRp == 0 ? "--" : DecimalUtils.safeFixed(avgPriceRp, pricePrecision);
    }
}
