/*
 * Holds a membership record with its level, period, renewal settings and rights; the tier checks
 * combine the valid flag with an exact, case-sensitive match on membershipLevel.
 */
package com.selnenor.app.manager.user.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.JsonUtil;
import app.util.TimeUtils;

import java.util.ArrayList;

@Keep
public class TMemberInfo {

    private static final String MEMBER_LEVEL_PREMIUM = "Premium";
    private static final String MEMBER_LEVEL_TRAIL = "Premium_Trail";

    @Keep
    public static class Right {
        /**
         * Right's fields are package-private, so only code in this package can read them directly.
         */
        String id = "";
        int userId;
        int rightType;
        int availableQuantity;
        int totalQuantity;
        int status;
        long createTime;
    }


    public String id = "";
    public String clientId = "";
    public String membershipLevel = "";
    // 会员权益
    public ArrayList<Right> rights = new ArrayList<>();
    public long startTime; // 开通时间
    public long endTime; // 到期时间
    public boolean autoRenew;// 是否自动续费
    public String autoRenewType = "";
    public boolean valid; //  是否生效中
    public boolean validMembership; // 是否生效中
    public long updateTime; // 更新时间

    public String getEndTimeText() {
        // endTime is formatted in UTC rather than in the device's time zone.
        return TimeUtils.timeUtcStr(endTime, "yyyy-MM-dd");
    }

    public boolean isPremium() {
        // TextUtils.equals accepts null, so a null level simply reads as not premium.
        return valid && TextUtils.equals(membershipLevel, MEMBER_LEVEL_PREMIUM);
    }

    public boolean isPremiumTrail() {
        return valid && TextUtils.equals(membershipLevel, MEMBER_LEVEL_TRAIL);
    }

    public boolean isStandard() {
        // Standard is the fallback: a membership with valid false counts as standard whatever its
        // level, so valid false with "Premium" gives true here.
        return !isPremium() && !isPremiumTrail();
    }


    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
