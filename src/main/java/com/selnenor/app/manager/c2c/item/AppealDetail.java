/*
 * Describes one appeal on an order: who raised it, its status, reason and result, and the
 * nicknames of both parties. Its string fields start out empty rather than null.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import com.selnenor.app.common.util.StringUtil;

@Keep
public class AppealDetail {
    /**
     * The appeal role.
     */
    public String appealRole = "";

    /**
     * The create time.
     */
    public long createTime;

    /**
     * The adId.
     */
    public long adId;

    /**
     * The id.
     */
    public long id;

    /**
     * The orderId.
     */
    public long orderId;

    /**
     * The appeal status.
     */
    public String status = "";

    /**
     * The appeal reason.
     */
    public String appealReason = "";


    public long takeOverTime;

    public long openCancelTime;

    public String appealResult = "";

    public String takerNickName = "";

    public String makerNickName = "";

    public String currentUserRole = "";


    public long updateTime;

    public int totalAppealCount;

    /**
     * True when the current user's role matches the appealing role, ignoring case, which marks the
     * viewer as the party that raised the appeal.
     */
    public boolean isAppealMaker() {
        return StringUtil.equalsIgnoreCase(currentUserRole, appealRole);
    }

}
