/*
 * Data holder for a page of margin repay records; each row keeps principal and interest as strings
 * and can render its time and its combined repay amount.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import app.util.TimeUtils;
import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import java.util.List;

@Keep
public class TSpotMarginRepayHistory {

    public List<TSpotMarginRepayHistoryModel> rows;
    public int total;

    @Keep
    public static class TSpotMarginRepayHistoryModel {
        public String interestAmountRv;
        public String currency;
        public String status;
        public String  principalAmountRv;
        public int type;
        public long repayTime;


        public String getTimeStr() {
            return TimeUtils.timeStr(repayTime, "yyyy-MM-dd HH:mm:ss");
        }

        /**
         * Parses principal and interest with safeDouble, adds them with DecimalUtils.add and
         * formats the sum to the currency's value precision. Example: "1.5" and "0.02" give 1.52
         * before formatting.
         */
        public String getTotalRepayStr() {
            double principal = DecimalUtils.safeDouble(principalAmountRv);
            double interest = DecimalUtils.safeDouble(interestAmountRv);
            double total = DecimalUtils.add(principal, interest);

            int valuePrecise = ConfigManager.getInstance().currencyValuePrecision(currency);
            return DecimalUtils.safeFixed(total, valuePrecise);
        }
    }
}
