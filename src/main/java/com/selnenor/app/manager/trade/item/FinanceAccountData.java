/*
 * Holds a finance account response: a total count, a list of per-currency account rows and a
 * timestamp. Fields are public and nothing here parses them. The one piece of logic is in the
 * voucher nested in each row: getRateStr turns the integer ratioEr into a two-decimal string,
 * using the currency's value scale from ConfigManager. @Keep stops code shrinking from renaming or
 * removing these classes.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import com.selnenor.app.core.config.ConfigManager;

import java.io.Serializable;
import java.util.List;

/**
 * 理财账户信息
 */
@Keep
public class FinanceAccountData {

    // 总条数
    public int total;
    // 理财账户实时数据
    public List<FinItem> rows;
    public long timeMs;

    /**
     * One row per user and currency. The numeric fields are plain doubles, and userId and currency
     * start at 0 and "" until they are assigned.
     */
    @Keep
    public static class FinItem {

        // 用户 id
        public long userId = 0;
        // 用户理财账户币种
        public String currency = "";
        // 理财账户本金
        public double regularPrincipalEv;
        // 理财账户 Bonus
        public double timedBonusEv;
        // 昨日理财收益
        public double yesterdayInterestEv;
        // 累计理财收益
        public double totalInterestEv;
        // 活期 Bonus
        public double demandBonusEv;
        // 限定版代金券是否在使用中的状态
        public boolean fixedVoucherInUsed;
        // 活期账户 Bonus
        public double demandBalanceEv;
        // 活动本金
        public double activityPrincipal;
        // 活动账户昨日的理财收益
        public double yesterdayActivityInterestEv;
        // 累计活动账户的理财收益
        public double totalActivityInterestEv;
        // 是否开启了自动转入
        public boolean autoTransfer;
        // 昨日活期账户理财收益
        public double yesterdayDemandInterest;
        // 累计活期账户理财收益
        public double totalDemandInterestEv;
        // 定期账户昨日的理财收益
        public double yesterdayTimedInterest;
        // 累积定期账户的理财收益
        public double totalTimedInterestEv;
        // 昨日年化利率
        public long yesterdayRateEr;
        // 活期代金券
        public DemandVoucher demandVoucher;

        /**
         * Unlike its enclosing classes, this voucher implements Serializable.
         */
        public static class DemandVoucher implements Serializable {
            // 代金券的 ID
            public String voucherId;
            // 产品 ID
            public long productId;
            // 占比年化收益
            public long ratioEr;
            // 理财金额
            public long amount;
            // 有效时间
            public long endTime;
            // 状态
            public int status;
            // 限额最大值
            public long maxAmount;
            // 限额最小值
            public long minAmount;
            // 币种
            public String currency;
            // 持有天数
            public int countDays;
            // 是否已经过期
            public boolean expired;

            // 真实收益
            public double realInterestEv;

            /**
             * The result depends on currency being set, because the value scale is looked up by
             * currency.
             */
            public String getRateStr() {
                // The number of decimal digits ratioEr is stored with for this currency, as
                // configured in ConfigManager.
                int moveZeros = ConfigManager.getInstance().currencyValueScale(currency);
                // Dividing by 10^(scale−2) keeps two more digits than the stored scale. For
                // example, with scale 8 and ratioEr 5000000 this is 5000000 / 10^6 = 5.0.
                double ratio = ratioEr / Math.pow(10, moveZeros - 2) ;
                // Formats the scaled ratio with exactly two decimals, so 5.0 becomes "5.00".
                return NumberUtils.safeFixed(ratio, 2);
            }
        }

    }

}
