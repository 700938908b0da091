/*
 * Summarises a maker's profile: feedback counts and rate, 30-day order success, average payment
 * and release times, level and online status. The rate fields are stored as integers that the
 * getters scale down by 100 and format as percentages.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import java.io.Serializable;

@Keep
public class MakerFeature implements Serializable {
    public int positiveFeedbackRate;
    public long paramAdId;
    public int positiveFeedbackCount;
    public int lastUserIdNum;
    public int negativeFeedbackCount;

    public int succeedOrderRete30;
    public int succeedOrderCount30;
    public int succeedBuyOrderCount;
    public int succeedSellOrderCount;
    public long averageReleaseTime;
    public long averagePaymentTime;

    public String level = "";
    public String makerNickName;

    public boolean userOnlineStatus = false;
    public int succeedOrderCount;

    /**
     * Any level other than "pro" (ignoring case), including the empty default, maps to the auth
     * drawable, so "verified" shows that image.
     */
    public int getLevelImgRes() {
        return StringUtil.equalsIgnoreCase("pro", level)? R.drawable.p2p_maker_level_pro : R.drawable.p2p_maker_level_auth;
    }

    /**
     * Only "verified" or "pro" pass, so a caller can use this to decide whether the level image
     * shown by getLevelImgRes applies.
     */
    public boolean isLevelImgValid() {
        return StringUtil.equalsIgnoreCase("verified", level)
                || StringUtil.equalsIgnoreCase("pro", level);
    }

    /**
     * Divides the stored rate by 100 and fixes it to two decimals; e.g. 9850 gives "98.50%".
     */
    public String getPositiveFeedbackRateStr(){
        return DecimalUtils.safeFixed(DecimalUtils.divide(positiveFeedbackRate, Math.pow(10,2)),2) + "%";
    }

    /**
     * Uses the same scaling as the feedback rate; e.g. 975 gives "9.75%".
     */
    public String getSucceedOrderRate30Str(){
        return DecimalUtils.safeFixed(DecimalUtils.divide(succeedOrderRete30, Math.pow(10,2) ),2) + "%";
    }

}
