/*
 * Response of requestLoginCode, whose type the confirm-login requests take back as an argument.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.JsonUtil;

@Keep
public class TLoginCodeResp {

    public String code;
    public boolean newDevice;
    public int totp;

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
