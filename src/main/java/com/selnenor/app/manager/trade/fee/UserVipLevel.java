/*
 * Holds a user's VIP level data and four spot and contract fee values, each with a preset default
 * until parsed data replaces it.
 */
package com.selnenor.app.manager.trade.fee;

import androidx.annotation.Keep;

@Keep
public class UserVipLevel {
    public String userId;
    public String parentId;
    public int effectiveLevel;
    public int vipLevel;
    public double spotMakerFeeEr = 100000.0;
    public double spotTakerFeeEr = 100000.0;
    public double contractMakerFeeEr = 10000.0;
    public double contractTakerFeeEr = 60000.0;
}
