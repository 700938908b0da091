/*
 * Models the earn product list: each currency entry groups its products, and each FinHomeItem
 * combines server fields with display strings filled in on the client. Products estimate earnings
 * from either a flat rate or ladder tiers. They take the allowed amount range as the tighter of
 * the pool and user limits. They decide visibility and purchasability from holdings, presale
 * status, end time and limits, and hand tag display to EarnProductUtils.
 */
package com.selnenor.app.manager.trade.item;

import android.content.Context;

import androidx.annotation.Keep;

import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.earn.bean.EarnProductTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import earn.EarnProductUtils;

import ui.FinanceCalculator;

@Keep
public class FinProductData {
    /**
     * Known values for the productGroup field.
     */
    public static final int PRODUCT_GROUP_TYPE_ACTIVITY = 5;
    public static final int PRODUCT_GROUP_TYPE_SAVING = 1;

    /**
     * Known values for subscribeStatus; checkCanDisplay tests PRE_SELLING.
     */
    public static final int SUBSCRIBE_STATUS_PRE_SELLING = 100;// 预售
    public static final int SUBSCRIBE_STATUS_ONGOING = 200;// 可申购


    /**
     * Known values for the term field of FinHomeItem.
     */
    public static final int TERM_FIXED = 100;//定期
    public static final int TERM_FLEXIBLE = 200;// 活期
    public long timeMs;// 服务器时间
    public List<FinaProductItem> rows = new ArrayList<>();


    @Keep
    public static class FinaProductItem implements Serializable {
        public String currency = "";
        // 币种名称
        public String currencyName = "";
        public boolean autoTransfer;//默认自动转入
        public boolean canExchangeTo;
        public List<FinHomeItem> products = Collections.emptyList();
    }

    @Keep
    public static class FinHomeItem implements Serializable {
        public String currency = "";
        public long productId = 0L;
        // 产品标签类型
        public int productTag;
        // 标签信息
        public TagInfo tagInfo;
        // 期限类型
        public int term;
        // 固定利率
        public long rateEr;
        public int calculationPeriodMultiplier;
        // 浮动利率，利率 ladder charts
        public List<FinLadderApyItem> ladderApyVos = Collections.emptyList();
        // 浮动利率最大值
        public long flexibleMaxRateEr;
        // 雍金池雍金上下限
        public long poolMinLimitEv;
        public long poolMaxLimitEv;
        public long poolInitMaxLimitEv;
        // 用户申购上下限
        public long userMaxLimitEv;
        public long userMinLimitEv;
        public long updatedTime;
        // 用户申购量
        public long userPurchasedEv;
        // 活动起止时间
        public long startTime;
        public long endTime;
        // 是否可以设置自动转入
        public boolean autoTransfer;
        public int rank;
        // 可申购状态 200 可购买，100 预售
        public int subscribeStatus;

        public List<AddInterestVoucher> addInterestVouchers = Collections.emptyList();
        public FinancePromotionAsset.PromotionAssetItem promotionAssetItem;
        public boolean fixVoucherInUsed;
        public boolean redeemable;//是否可以申请赎回
        public boolean renewable;//是否可以更改下期续期条件
        public UserTag userTag;
        public List<Integer> tags = Collections.emptyList();// 产品tag
        public int rankStatus;
        public int productGroup;// 1:理财，5 是活动
        public int productType;

        //以下都是前端自定义填充
        public String totalBalanceStr = "";
        public String yesterdayEarningStr = "";
        public String totalEarnStr = "";
        public String investCurrency = "";
        public String rebateCurrency = "";
        public FinanceAccountData.FinItem.DemandVoucher demandVoucher;// 活期抵扣券
        public double totalBalanceEv;

        /**
         * Estimates earnings as termDay × amount × annual rate / 365, and returns the display form
         * of zero for a non-positive amount or day count. With ladder tiers, each tier covers the
         * band from the previous upper bound to its own and earns that tier's rate; any amount
         * past the last bound earns the last tier's rate. Without tiers, rateEr applies to the
         * whole amount.
         */
        public String calculateEarnStr(double investValue, int termDay) {
            double result = 0;
            if (investValue <= 0 || termDay <= 0) {
                return CurrencyUtils.rawValueToAssetDisplayStr(currency, 0);
            }
            int valueScale = ConfigManager.getInstance().currencyValueScale(currency);
            // 阶梯利率时按区间分段计算
            if (ladderApyVos != null && !ladderApyVos.isEmpty()) {
                double lastLeft = 0;
                for (FinLadderApyItem item : ladderApyVos) {
                    // Example with tiers up to 100 at 5% and up to 300 at 3%, investing 250 for
                    // 365 days. The first 100 earns 5, then 150 of the 200-wide second band earns
                    // 4.5, for a total of 9.5.
                    double thisRight = DecimalUtils.divide(item.upperAmountEv, Math.pow(10, valueScale));
                    double thisMax = thisRight - lastLeft;
                    result += termDay * Math.min(investValue, thisMax) * FinanceCalculator.rate(item.ratioEr) / 365;
                    // The remainder may go negative here; that only means the amount ended inside
                    // this band, since min() already capped this band's share.
                    investValue -= thisMax;
                    // 如果investValue小于等于0，可以提前结算了
                    if (investValue <= 0) {
                        break;
                    }
                    lastLeft = thisRight;
                }
                // Reached with a positive remainder only when every tier was used up without the
                // loop breaking early.
                if (investValue > 0) {
                    result += termDay * investValue * FinanceCalculator.rate(ladderApyVos.get(ladderApyVos.size() - 1).ratioEr) / 365;
                }
                return CurrencyUtils.rawValueToAssetDisplayStr(currency, result);
            }
            result = termDay * investValue * FinanceCalculator.rate(rateEr) / 365;
            return CurrencyUtils.rawValueToAssetDisplayStr(currency, result);
        }

        /**
         * Returns "min-max" with trailing zeros trimmed, or an empty string when the effective
         * maximum is zero or below. For example, in display units, pool max 1000 and user max 500
         * with user min 10 and pool min 20 give "20-500".
         */
        public String calculateLimitStr() {
            double maxValue = calculateMaxLimitValue();
            double minValue = calculateMinLimitValue();
            if (maxValue <= 0) {
                return "";
            }
            String minStr = CurrencyUtils.rawValueToAssetDisplayStr(currency, minValue);
            String maxStr = CurrencyUtils.rawValueToAssetDisplayStr(currency, maxValue);

            minStr = DecimalUtils.removeExtraZeroAtEnd(minStr);
            maxStr = DecimalUtils.removeExtraZeroAtEnd(maxStr);
            return minStr + "-" + maxStr;
        }

        /**
         * The effective cap is the smaller of the pool and user maxima, converted from scaled to
         * raw units.
         */
        public double calculateMaxLimitValue() {
            return CurrencyUtils.scaleValueToRawValue(currency, Math.min(poolMaxLimitEv, userMaxLimitEv));
        }

        /**
         * The effective floor is the larger of the two minima, converted the same way.
         */
        public double calculateMinLimitValue() {
            return CurrencyUtils.scaleValueToRawValue(currency, Math.max(userMinLimitEv, poolMinLimitEv));
        }

        //客户可市场展示
        public boolean checkCanDisplay() {
            // A product the user already holds stays visible even after it ends or sells out.
            if (userPurchasedEv > 0) {
                return true;
            }
            // Presale products are shown regardless of end time and limits.
            if (subscribeStatus == SUBSCRIBE_STATUS_PRE_SELLING) {
                return true;
            }
            return System.currentTimeMillis() <= endTime && !isSoldOut();
        }

        //客户可市场可购买
        public boolean checkCanBuy() {
            // checkCanDisplay can be true for held or presale items that are sold out, so the
            // sold-out check is repeated here to keep those items from being buyable.
            return checkCanDisplay() && !isSoldOut();
        }

        public boolean isSoldOut() {
            // A zero user or pool maximum, or a current time past endTime, counts as sold out;
            // because endTime is compared with System.currentTimeMillis, it must be in epoch
            // milliseconds.
            return userMaxLimitEv == 0 || poolMaxLimitEv == 0 || System.currentTimeMillis() > endTime;
        }


        //标签是否是新手
        public boolean isNewUser() {
            return tags != null && tags.contains(6);
        }

        //返回列表 活动标签
        public EarnProductTag getTagDisplay(Context context) {
            // Both tag methods make the same EarnProductUtils call and differ only in the final
            // flag: false here, true for the recommend variant.
            return EarnProductUtils.INSTANCE.getTagDisplay(context, this, false);
        }

        //推荐位的标签显示
        public EarnProductTag getTagDisplayOfRecommend(Context context) {
            return EarnProductUtils.INSTANCE.getTagDisplay(context, this, true);
        }
    }

    @Keep
    public static class TagInfo implements Serializable {
        public String name = "";
        public String icon = "";
    }

    @Keep
    public static class FinLadderApyItem implements Serializable {
        /**
         * calculateEarnStr reads only upperAmountEv and ratioEr. It needs tiers in ascending
         * upper-bound order, since each band's width is the difference from the previous bound.
         */
        public long lowerAmountEv;
        public long upperAmountEv;
        public long ratioEr;
        // 层级
        public int level;
    }

    // 标签
    @Keep
    public static class UserTag implements Serializable {
        /**
         * Known values for the tag field.
         */
        public static final String REGISTER_NEW = "REGISTER_NEW";//注册新人
        public static final String FIRST_DEPOSIT = "FIRST_DEPOSIT";//充值新人
        public static final String EARN_NEW = "EARN_NEW";//理财新人
        public static final String VIP = "VIP";//VIP标签

        public String tag = "";
        public String displayName = "";
    }
}
