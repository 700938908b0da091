/*
 * Holds a KYC record whose kycStatus text maps to one of four int constants; the two boolean
 * helpers compare that mapped value.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.JsonUtil;

@Keep
public class TKycInfo {
    public int userId = 0;
    public String firstName = "";
    public String lastName = "";
    public String idNumber = "";
    public String idType = "unknown";
    public String kycStatus = "";
    public String country = "";
    public String errorCode = "";

    public static final int KYC_STATUS_INIT = 1;// 初始状态
    public static final int KYC_STATUS_PROCESSING = 2; // Processing
    public static final int KYC_STATUS_UNVERIFIED = 3;
    public static final int KYC_STATUS_VERIFIED = 4; // Completed

    /**
     * Matching ignores case, so "VERIFIED" and "verified" both give 4; any other text, including
     * the empty default, gives KYC_STATUS_INIT (1). kycStatus must not be null, since
     * equalsIgnoreCase is called on it.
     */
    public int getFormatKycStatus(){
        if (kycStatus.equalsIgnoreCase("Processing")) {
            return KYC_STATUS_PROCESSING;
        } else if (kycStatus.equalsIgnoreCase("Unverified")) {
            return KYC_STATUS_UNVERIFIED;
        } else if (kycStatus.equalsIgnoreCase("Verified")) {
            return KYC_STATUS_VERIFIED;
        } else {
            return KYC_STATUS_INIT;
        }
    }

    public boolean isKycComplete() {
        return (getFormatKycStatus() == KYC_STATUS_VERIFIED);
    }

    public boolean isKycProcessing() {
        return (getFormatKycStatus() == KYC_STATUS_PROCESSING);
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }


}
