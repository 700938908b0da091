package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import com.selnenor.app.core.config.ConfigManager;

import java.util.List;

import org.json.JSONObject;

import app.util.DecimalUtils;
import app.util.TimeUtils;

@Keep
public class KolDetailModel {
    public List<DetailModel> rows;
    public double total;

    @Keep
    public static class DetailModel {
        public String execPriceStr;
        public String execQtyStr;
        public String execValue;
        public String side;
        public String timeStr;
        public String symbol;
        public String currency;

        /**
         * Needs ConfigManager to know the symbol, because the price is rounded to that
         * symbol's precision. A missing execQty becomes "--" before zero trimming, and a missing
         * execPrice becomes 0. execValue and currency are kept raw.
         */
        public void phraseFromWalletJson(JSONObject jo) {
            long time =  jo.optLong("transactTime", 0);
            String quantityRs = jo.optString("execQty", "--");
            double execPriceRp = jo.optDouble("execPrice", 0);
            side = jo.optString("side", "");
            symbol =jo.optString("symbol");

            int pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
            execPriceStr =  DecimalUtils.safeFixed(execPriceRp, pricePrecision);

            timeStr = TimeUtils.timeStr(time, "MM-dd HH:mm");
            execQtyStr = DecimalUtils.removeExtraZeroAtEnd(quantityRs);
            execValue = jo.optString("execValue");
            currency = jo.optString("currency");
        }
    }
}
