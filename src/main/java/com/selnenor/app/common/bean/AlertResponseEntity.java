/*
 * Carries a page of price alerts: a total count and a list of rows, each holding the target price
 * and the current price in two forms, a long Ep value and an Rp string. The two type constants
 * match the values of priceAlertType, price alert or amplitude alert. isUp compares the target
 * with the current price.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import java.util.List;

@Keep
public class AlertResponseEntity {

    public static final int TYPE_ALERT_PRICE_CHANGE = 1;
    public static final int TYPE_ALERT_AMPLITUDE_CHANGE = 2;

    public int total;
    public List<AlertEntity> rows;

    @Keep
    public static class AlertEntity {
        public long id;
        public String symbol;
        public int repeatAlert;
        public long priceEp;
        public String priceRp = "";
        public long currentPriceEp;
        public String currentPriceRp = "";
        public long updateTime;
        public long createTime;
        public String transactionType;
        public String priceType;
        public int priceAlertType;// 1: 设置价格提醒 2：设置震幅提醒
        public double amplitude;// 震幅数值

        /**
         * True when the target is above the current price in either form. If priceEp and
         * currentPriceEp are both 0, the strings decide, so "105" against "100" gives true. Equal
         * values in both forms give false.
         */
        public boolean isUp() {
            return priceEp > currentPriceEp || (DecimalUtils.safeDouble(priceRp) > DecimalUtils.safeDouble(currentPriceRp));
        }
    }

}
