/*
 * Parses a captcha result JSON string into fields, choosing by its type key between a
 * randstr-plus-ticket pair and a single recaptchaToken; toString serializes back with JsonUtil.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.JsonUtil;

import org.json.JSONObject;

@Keep
public class TCaptchaItem {

    public boolean isQQ;
    public String ticket;
    public String randstr;
    public String recaptchaToken;

    public TCaptchaItem(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString returns an empty string for a missing key, so an absent or unknown type
            // matches neither branch and leaves isQQ false and every string null.
            String type = jsonObject.optString("type");
            if (type.equals("qqcaptcha")) {
                isQQ = true;
                randstr = jsonObject.optString("randstr");
                ticket = jsonObject.optString("ticket");
            } else if (type.equals("recaptcha")) {
                isQQ = false;
                recaptchaToken = jsonObject.optString("recaptchaToken");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
