/*
 * Two flags for a user: whether it is an old member and whether its main user finished KYC.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.JsonUtil;

@Keep
public class TOldMember {
    public boolean mainUserFinishedKyc;
    public boolean oldMember;

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
