/*
 * Plain @Keep holder of shared-reward counts and the total reward amount kept as a string.
 */
package com.selnenor.app.manager.reward.item;

import androidx.annotation.Keep;

@Keep
public class RewardInfo {
    /** 已用共享奖励次数 */
    public int usedRewardCount;

    /** 自当月起累计获得的奖励总额 */
    public String totalRewardAmount;

    /** 自当月起，每月可获得的共享奖励次数 */
    public int monthlyRewardCount;
}
