/*
 * Holds a spot user's fee rates, discount flag, update time and status, built from a JSON object
 * by the static parser.
 */
package com.selnenor.app.manager.market.item;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONObject;

@Keep
public class TSpotUserModel implements Serializable {
    public int discountWithCcy;
    public long lastUpdateTimeNs;
    public long makerFeeRateEr;
    public long takerFeeRateEr;
    public int userID;
    public String userStatus;

    /**
     * Always returns a new model: a null object leaves every field at its Java default, and
     * missing keys fall back to JSONObject's opt defaults, 0 for the numbers and an empty string
     * for userStatus.
     */
    public static TSpotUserModel parseFromJson(JSONObject jsonObject){
        TSpotUserModel userModel=new TSpotUserModel();
        if (jsonObject != null) {
            userModel.discountWithCcy = jsonObject.optInt("discountWithCcy");
            userModel.lastUpdateTimeNs = jsonObject.optLong("lastUpdateTimeNs");
            userModel.makerFeeRateEr = jsonObject.optLong("makerFeeRateEr");
            userModel.takerFeeRateEr = jsonObject.optLong("takerFeeRateEr");
            userModel.userID = jsonObject.optInt("userID");
            userModel.userStatus = jsonObject.optString("userStatus");
        }
        return userModel;
    }
}
