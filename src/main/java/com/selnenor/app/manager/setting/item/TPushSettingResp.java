/*
 * Push notification switches parsed from a JSON body. Each flag is stored as a boolean but arrives
 * as an integer.
 */
package com.selnenor.app.manager.setting.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TPushSettingResp {
    /*
       sysEnabled 系统是否开启推送
       marketAlert 行情警报
       transactionAlert 交易提醒
       subscribeRepeatAlert 订阅跟单提示
       userEnabled 后台用户主动订阅开关
       newsletter 新闻资讯
    */

    public boolean sysEnabled;
    public boolean marketAlert;
    public boolean transactionAlert;
    public boolean subscribeRepeatAlert;
    public boolean userEnabled;
    public boolean fundingRate;
    public boolean newsletter;

    /**
     * An empty or null body, or malformed JSON, returns an object with every flag false. The
     * JSONObject constructor throws before any field is set, so the result is never half-filled. A
     * flag is true only when optInt yields 1: a missing key gives 0, and a string "1" is coerced
     * to 1.
     */
    public static TPushSettingResp parseFormJson(String body) {
        TPushSettingResp pushSetting = new TPushSettingResp();
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject data = new JSONObject(body);
                pushSetting.sysEnabled = data.optInt("sysEnabled") == 1;
                pushSetting.marketAlert = data.optInt("marketAlert") == 1;
                pushSetting.transactionAlert = data.optInt("transactionAlert") == 1;
                pushSetting.subscribeRepeatAlert = data.optInt("subscribeRepeatAlert") == 1;
                pushSetting.userEnabled = data.optInt("userEnabled") == 1;
                pushSetting.fundingRate = data.optInt("fundingRate") == 1;
                pushSetting.newsletter = data.optInt("newsletter") == 1;
            } catch (Exception ignore) {

            }
        }

        return pushSetting;
    }

}
