/*
 * Holds one VIP tier's fee rates and its trading-volume and ratio bounds, built by turning a
 * JSONObject back into text and mapping that text through JsonUtil.
 */
package com.selnenor.app.manager.global.bean;

import androidx.annotation.Keep;

import app.util.JsonUtil;

import org.json.JSONObject;

@Keep
public class VipInfoBean {
    public int level;
    public String levelName;
    public String upperContTrdVol;
    public String lowerContTrdVol;
    public String upperContMakerRatio;
    public String lowerContMakerRatio;
    public String upperContVolRatio;
    public String lowerContVolRatio;
    public double contMakerFeeEr;
    public double contTakerFeeEr;
    public String upperSpotTrdVol;
    public String lowerSpotTrdVol;
    public String lowerSpotApiRatio;
    public String upperSpotApiRatio;
    public String upperContApiRatio;
    public String lowerContApiRatio;
    public double spotMakerFeeEr;
    public double spotTakerFeeEr;

    /**
     * Returns null when data is null, because the toString call throws and the catch absorbs it.
     * It also returns null when JsonUtil throws, and no error is logged.
     */
    public static VipInfoBean parseFromJson(JSONObject data) {
        VipInfoBean info = null;
        try {
            String json = data.toString();
            info = JsonUtil.fromJson(json, VipInfoBean.class);
        } catch (Exception ex) {
        }
        return info;
    }
}
