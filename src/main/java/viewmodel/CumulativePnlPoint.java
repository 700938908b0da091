/*
 * One cumulative profit-and-loss chart point whose date, PnL and ROI strings are formatted once in
 * the constructor, so later changes to the numeric fields leave the strings stale.
 */
package viewmodel;

import app.util.DecimalUtils;

import app.date.DateUtils;

public class CumulativePnlPoint {
        public long timeStamp;
        public double cumPnlValue;
        public double cumRoiValue;
        
        // 预转换好的字符串
        public String timeStr;
        public String cumPnlStr;
        public String cumRoiStr;

        public CumulativePnlPoint(long timeStamp, double cumPnlValue, double cumRoiValue) {
            this.timeStamp = timeStamp;
            this.cumPnlValue = cumPnlValue;
            this.cumRoiValue = cumRoiValue;

            // 直接在数据初始化时格式化
            this.timeStr = DateUtils.formatDate(timeStamp, DateUtils.ddMMyyyy);
            this.cumPnlStr = DecimalUtils.simplifyNumber(cumPnlValue, 2);
            // ROI is stored as a fraction, so 0.1234 becomes "12.34%".
            this.cumRoiStr = DecimalUtils.safeFixed(DecimalUtils.multiply(cumRoiValue, 100), 2) + "%";
        }
    }
