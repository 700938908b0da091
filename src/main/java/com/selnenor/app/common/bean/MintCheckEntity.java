/*
 * Five eligibility flags, all false until filled. qualified is not computed from the other four
 * here.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class MintCheckEntity {
    public boolean basicKycVerified;
    public boolean advancedKycVerified;
    public boolean tradingVolumeMet;
    public boolean whitelisted;
    public boolean qualified;
}
