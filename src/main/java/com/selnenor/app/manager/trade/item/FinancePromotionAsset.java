/*
 * Models the products a finance promotion offers: a page of rows, each holding a product's scaled
 * amounts, rate, limits and tag list. Each row can format an estimated interest for a balance and
 * number of days, and the effective purchase range, taken as the tighter of the per-user and
 * pool-wide limits. It reads no JSON itself, and the display strings start as "--".
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import java.io.Serializable;
import java.util.List;

import ui.FinanceCalculator;

import app.util.currency.CurrencyUtils;

/**
 * 理财营销活动可申购标的
 */
@Keep
public class FinancePromotionAsset {
    public int total;

    public long timeMs;
    public List<PromotionAssetItem> rows;


    /**
     * Serializable, so a single row can be stored or passed on as a unit.
     */
    @Keep
    public static class PromotionAssetItem implements Serializable {

        // 产品 ID
        public long productId;
        // 产品类型
        public String productType;
        // 存款额度 (最小额度)
        public long amountEv;
        // 年化利率
        public long rateEr;
        // 开始日期
        public long startDate;
        // 结束日期
        public long endDate;

        // 状态
        public int subscribeStatus;

        // 标签列表, 6-新人专享
        public List<Integer> tags;
        // 累计分红
        public long totalInterestEv;
        // 更新时间
        public long updatedTime;
        // 币种
        public String currency;

        // 赠送的体验金(代金券)列表
        public List<AddInterestVoucher> addInterestVouchers;

        public int calculationPeriodMultiplier;

        // 是否使用活动券
        public boolean activityVoucherInUsed;

        // 单笔最小申购额度
        public double userMinLimitEv;
        // 单笔最大申购额度
        public double userMaxLimitEv;
        // 全网最大额度
        public double poolMaxLimitEv;
        // 全网最小额度
        public double poolMinLimitEv;

        /**
         * Both default to "--", and nothing in this class changes them.
         */
        public String totalBalance = "--";
        public String totalEarn = "--";


        /**
         * A null tags list counts as not new-user-only instead of throwing.
         */
        public boolean isNewUser() {
            // tag 6 标识新手专享
            return tags != null && tags.contains(6);
        }

        // 计算利息
        public String calculateEarnStr(double balance, int days) {
            double earn = 0;
            // A zero or negative balance or day count skips the formula and leaves earn at 0,
            // which is still formatted for the currency.
            if (balance > 0 && days > 0) {
                // Simple interest over a 365-day year. For example, balance 1000 for 30 days at a
                // rate of 0.05 gives 30 × 1000 × 0.05 / 365 ≈ 4.11.
                earn = days * balance * FinanceCalculator.rate(rateEr) / 365;
            }
            return CurrencyUtils.rawValueToAssetDisplayStr(currency, earn);
        }

        // 限额
        public String calculateLimitStr(boolean rawValue) {
            // The effective floor is the larger of the two minimums. For example, user min 10 and
            // pool min 50 give 50.
            double realMin = Math.max(userMinLimitEv, poolMinLimitEv);
            // The effective ceiling is the smaller of the two maximums.
            double realMax = Math.min(poolMaxLimitEv, userMaxLimitEv);
            String sMin = CurrencyUtils.scaleValueToRawStr(currency, realMin);
            String sMax = CurrencyUtils.scaleValueToRawStr(currency, realMax);
            // Both branches join the values as "min-max". Only the minimum is ever trimmed, and
            // sMax is always returned as scaleValueToRawStr produced it.
            if (rawValue) {
                return sMin + "-" + sMax;
            } else {
                // 去掉 sMin 末尾多余的 0
                sMin = NumberUtils.removeExtraZeroAtEnd(sMin);
                return sMin + "-" + sMax;
            }

        }

    }

}
