/*
 * Referral totals: depositing referrals, bonus in ev and USD, referral count and fee-rate discount
 * multiple, all starting at zero.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

@Keep
public class TReferralSummary {

    public long depositedCnt = 0;// 已存款推荐人数
    public long referralBonusEv = 0; // 总计邀请奖金(ev)
    public int referredCnt = 0;// 邀请总人数
    public long discountFeeRateTimes = 0;// 减免费率倍数
    public double referralBonusUsdAmount = 0.0;// 总计邀请奖金(usd)
}
