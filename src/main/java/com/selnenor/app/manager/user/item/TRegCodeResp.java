/*
 * Registration code response, matching the type doAuthRegEmailCode and its V2 variant take back.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.JsonUtil;

@Keep
public class TRegCodeResp {

    public String email;
    public String code;
    public String registerToken;
    public int status;

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
