/*
 * Holds a user's withdrawal limits at their KYC level and derives the per-withdrawal, daily, used
 * and remaining values from them. Each raw amount passes through DecimalUtils.enlarge2Raw with
 * valueScale, which is 4 by default, before use. The per-withdrawal value falls back to the daily
 * value, and the remaining value is computed from the daily value and the used value.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WithdrawKycLimitModel {

    public double userWithdrawPerLimit; //single limit
    public double userWithdrawDailyLimit;
    public int level;
    public double usedAmount;//todayUsedAmount
    public double kycLimitAmount;//current kyc level
    public double remainAmount;//restAmount
    public double limitAmount;//Maximum amount of KYC upgrade

    /**
     * 是否在kyc绕过名单
     * （1：是，0：否）
     */
    public int inKycWhiteList;

    public int valueScale = 4;
    public List<KycLevelLimit> list;

    /**
     * Keeps only levels whose isDisplay is 1, in list order; a null or empty list gives an empty
     * list.
     */
    public List<KycLevelLimit> getValidLevelList() {
        List<KycLevelLimit> dataList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (KycLevelLimit levelLimit : list) {
                if (1 == levelLimit.isDisplay) {
                    dataList.add(levelLimit);
                }
            }
        }
        return dataList;
    }

    public boolean isInKycWhiteList(){
        return inKycWhiteList == 1;
    }

    public double getCurrentKycLimitValue(){
        return DecimalUtils.enlarge2Raw(kycLimitAmount, valueScale).doubleValue();
    }


    public double getCurrentPerLimitValue(){
        // A per-withdrawal limit of zero or less falls back to the daily value.
        double value = userWithdrawPerLimit;
        if (value > 0){
            return DecimalUtils.enlarge2Raw(value, valueScale).doubleValue();
        }else {
            return getCurrentDailyLimitValue();
        }
    }

    public double getCurrentDailyLimitValue(){
        double value = userWithdrawDailyLimit;
        if (value > 0){
            // A positive daily limit is capped by kycLimitAmount, e.g. a daily limit of 5000 with
            // kycLimitAmount 2000 scales 2000; a non-positive daily limit uses kycLimitAmount
            // alone.
            return DecimalUtils.enlarge2Raw(Math.min(value, kycLimitAmount), valueScale).doubleValue();
        }else {
            return  DecimalUtils.enlarge2Raw(kycLimitAmount, valueScale).doubleValue();
        }
    }

    public double getCurrentUsedValue(){
        return DecimalUtils.safeFixedUpDouble(DecimalUtils.enlarge2Raw(usedAmount, valueScale).doubleValue(), 2);
    }

    public double getCurrentRemainValue(){
        // The used value is rounded to 2 places again, subtracted from the daily value and clamped
        // at 0, so a daily value of 100 with a used value of 120 gives 0, not -20.
        return Math.max(0d, DecimalUtils.subtract(getCurrentDailyLimitValue(), DecimalUtils.safeFixedUpDouble(getCurrentUsedValue(), 2)));
    }

    @Keep
    public static class KycLevelLimit {
        /**
         * A level whose isDisplay keeps this default of 1 is included by getValidLevelList.
         */
        public int isDisplay = 1;
        public int id;
        public String createTime;
        public String updateTime;
        public int level;
        public long limitAmountEv;
    }
}
