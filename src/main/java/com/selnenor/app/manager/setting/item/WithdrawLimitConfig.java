/*
 * @Keep holder of per-withdrawal and daily withdrawal limits as integers.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

@Keep
public class WithdrawLimitConfig {
    /**
     * 单笔限制
     */
    public int withdrawPerLimit;
    /**
     * 每日限制
     */
    public int withdrawDailyLimit;
}
