/*
 * Holds a copier record with role, statuses, counts, agreement data and timestamps, and answers
 * whether an upgrade is pending.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

@Keep
public class CopierInfo {
    public int id;
    public String role = "";
    public String status = "";
    public int userId;
    public String acknowledgement;
    public Long agreeTime;
    public String copierType;
    public int copierId = 0;
    public String traderCopyStatus = "";
    public Boolean checkAgree;
    public int copierCopyingCount;
    public int traderCopiedCount;
    public long createdTime;
    public long updatedTime;
    public String multiUpgradeStatus;




    /**
     * True only for the exact string NOT_UPGRADED; null or any other status gives false.
     */
    public boolean shouldUpgrade() {
        return "NOT_UPGRADED".equals(multiUpgradeStatus);
    }
}
