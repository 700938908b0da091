/*
 * Holds a total and chart points; each point keeps its raw time and value plus a date string and a
 * rate derived by autoData or fromJson.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import app.date.DateUtils;

import java.util.List;

import org.json.JSONObject;

import app.util.DecimalUtils;

@Keep
public class ChartModel {
    public long total;
    public List<ChartData> chartData;
    @Keep
    public static class ChartData {
        public long time;
        public String value;
        public String timeStr;

        public double rate;
        public String rateStr;

        /**
         * Reads the value as a fraction, which is why it is multiplied by 100; e.g. "0.0123" gives
         * rate 1.23 and rateStr "1.23".
         */
        public void autoData(long _time, String _value) {
            time = _time;
            value = _value;
            timeStr = DateUtils.formatDate(_time, DateUtils.MMDDYY);
            double originValue = DecimalUtils.safeDouble(_value, 0);
            rate = DecimalUtils.multiply(originValue, 100);
            rateStr = DecimalUtils.safeFixed(rate, 2);
        }
        /**
         * isToPercent chooses between scaling the value by 100 as autoData does and using the
         * parsed value as it is; a missing value reads as "0".
         */
        public void fromJson(JSONObject jo, boolean isToPercent) {
            time= jo.optLong("time");
            value = jo.optString("value", "0");
            timeStr = DateUtils.formatDate(time, DateUtils.MMDDYY);
            rate = isToPercent ? DecimalUtils.multiply(DecimalUtils.safeDouble(value, 0), 100)
                    : DecimalUtils.parseDoubleSafe(value);
            rateStr = DecimalUtils.safeFixed(rate, 2);
        }

    }
}
