package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 理财 Bonus 信息
 */
@Keep
public class FinanceBonusData {

    // 毫秒
    public long timeMs;
    // 理财账户实时数据
    public List<BonusItem> rows;

    /**
     * One row per currency. currency starts as an empty string, so it is never null even when the
     * row omits it; unset amounts read as 0.
     */
    @Keep
    public static class BonusItem {

        // 用户 id
        public long userId = 0;
        // 用户理财账户币种
        public String currency = "";
        // 累计 Bonus 活动和活期本金金额
        public double totalBalanceEv;
        // 活期 Bonus
        public double demandBonusEv;
        // 活期 Bonus 累计收益
        public double demandBonusTotalInterestEv;
        // 活期 Bonus 昨日收益
        public double demandBonusYesterdayInterestEv;
        // 定期 Bonus
        public double timedBonusEv;
        // 定期 Bonus 累计收益
        public double timedBonusTotalInterestEv;
        // 定期 Bonus 昨日收益
        public double timedBonusYesterdayInterestEv;
        // 昨日理财收益
        public double yesterdayInterestEv;
        // 累计理财收益
        public double cumInterestEv;
    }
}
