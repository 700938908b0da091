/*
 * Purchase order result with currency, amount and the user info returned with it; authUser is
 * package-private.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.JsonUtil;

@Keep
public class TMemberPurchaseResult {

    // purchase order detail
    public String currency;
    public long amountEv;

    TUserInfo authUser;

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
