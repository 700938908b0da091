/*
 * Data holder for a page of margin interest records, with rates kept as doubles and amounts as
 * strings; its helpers turn a given rate into a percentage string and turn interestCalcTime into a
 * formatted time.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import app.util.TimeUtils;
import app.util.DecimalUtils;

import java.util.List;

@Keep
public class TSpotMarginInterestHistory {

    public List<TSpotMarginInterestHistoryModel> rows;
    public int total;

    @Keep
    public static class TSpotMarginInterestHistoryModel {
        public double annualRateRr;
        public String borrowCurrency;
        public String  hourlyInterestRv;
        public double hourlyRateRr;
        public long interestCalcTime;
        public String interestCurrency;


        /**
         * Formats whichever rate the caller passes, not a field: the value is multiplied by 100,
         * formatted with safeFixedUp to precision places and suffixed with "%". Example: 0.0005
         * with precision 4 becomes safeFixedUp(0.05, 4) + "%".
         */
        public String getRateStr(double value, int precision) {
            value = DecimalUtils.multiply(value, 100.0);

            return DecimalUtils.safeFixedUp(value, precision) + "%";
        }

        public String getTimeStr() {
            return TimeUtils.timeStr(interestCalcTime, "yyyy-MM-dd HH:mm:ss");
        }
    }
}
