/*
 * Holds one page of referral invite history: its pageIndex plus rows describing each referred
 * user.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.TimeUtils;

import java.util.List;

@Keep
public class TInviteHistory {

    @Keep
    public static class Entity {
        public String email = "";
        public long registerTime;
        public long referredCnt;
        public long referredId;
        public double referralBonusUsdAmount;
        public long invitationBonusEv;
        public long initialDepositEv;

        public String getFormatRegisterTime() {
            // A zero registerTime shows as "--" instead of being formatted as a date.
            if (registerTime == 0) return "--";
            return TimeUtils.timeStr(registerTime, "yyyy-MM-dd");
        }
    }

    public int pageIndex;
    /**
     * rows has no default value, so it stays null unless it is assigned.
     */
    public List<Entity> rows;
}
