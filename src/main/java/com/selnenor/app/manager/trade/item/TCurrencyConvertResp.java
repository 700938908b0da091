/*
 * Conversion result model whose fields can be filled by phraseFromJson from an org.json object.
 * That method overwrites every field, using "" for an absent string and 0 for an absent number. A
 * null object returns at once and leaves every field as it was.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONObject;

@Keep
public class TCurrencyConvertResp implements Serializable {

    /**
     * toAmount : 1
     * toCurrencyName : toCurrencyName
     * fromCurrencyName : fromCurrencyName
     * moveOp : moveOp
     * fromAmount : fromAmount
     * linkKey : linkKey
     * status : status
     * displayRate : displayRate // 转换比率
     * createTime : createTime
     */

    public String toAmount;
    public String toCurrencyName;
    public String fromCurrencyName;
    public int moveOp; // 类型
    public String fromAmount;
    public String linkKey;
    /**
     * Absent in the JSON means 0, which falls into the in-progress case.
     */
    public int status; // 0-转换中 1-成功 2- 失败
    public String displayRate;
    public long createTime;

    /**
     * The name is as written, so any caller must use phraseFromJson.
     */
    public void phraseFromJson(JSONObject json){
        // On null input the strings stay null and the numbers stay 0, unlike the "" defaults used
        // when keys are merely missing.
        if (json == null){
            return;
        }
        toAmount = json.optString("toAmount", "");
        toCurrencyName = json.optString("toCurrencyName", "");
        fromCurrencyName = json.optString("fromCurrencyName", "");
        moveOp = json.optInt("moveOp", 0);
        fromAmount = json.optString("fromAmount", "");
        linkKey = json.optString("linkKey", "");
        status = json.optInt("status", 0); // 0-转换中 1-成功 2- 失败
        displayRate = json.optString("displayRate", "");
        // An absent createTime reads as 0.
        createTime = json.optLong("createTime", 0);
    }




}
