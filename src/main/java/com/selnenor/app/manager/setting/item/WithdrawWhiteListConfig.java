package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

/**
 * 获取游客提币等
 */
@Keep
public class WithdrawWhiteListConfig {
    /**
     * true 则需要白名单
     */
    public boolean withdrawWhitelist;
    /**
     * 锁定时间，单位（小时）
     */
    public int withdrawLockTime;
}
