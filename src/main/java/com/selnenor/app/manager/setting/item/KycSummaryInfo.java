/*
 * Holds a user's KYC summary: a basic record, an advanced record, a KycRecommend and status
 * strings, and answers status questions about them. The nested status checks compare kycStatus
 * with the shared constants ignoring case. hasAvailableKyc is the exception and matches exactly.
 * Nested objects start as new instances, so calling a check on a fresh object does not hit a null
 * reference.
 */
package com.selnenor.app.manager.setting.item;

import android.content.Context;

import androidx.annotation.Keep;

import app.util.JsonUtil;

import com.selnenor.app.R;

import java.util.Objects;

@Keep
public class KycSummaryInfo {
    public static final String STATUS_UNVERIFIED = "Unverified";
    public static final String STATUS_INIT = "Init";
    public static final String STATUS_PROCESSING = "Processing";
    public static final String STATUS_VERIFIED = "Verified";

    /** 0:兼容原逻辑 1:新逻辑 */
    public int kycFlag = 0;

    public boolean limitCheck;
    /** Verified Init Unverified:弱提 Processing */
    public String basicKycStatus = "";
    /** Unverified:强提 */
    public String advanceKycStatus = "";

    public BasicKycInfo basicKycInfoBo = new BasicKycInfo();
    public AdvanceKycInfo advanceKycInfoBo = new AdvanceKycInfo();
    public KycRecommend kycRecommend = new KycRecommend();

    public long userId;

    public static KycSummaryInfo createNewInstance(KycSummaryInfo result) {
        // Returns a separate copy by serializing to JSON and parsing it back, rather than copying
        // fields by hand.
        return JsonUtil.fromJson(JsonUtil.toJson(result), KycSummaryInfo.class);
    }

    /** 判断用户是否完成任意一个KYC */
    public boolean hasAvailableKyc() {
        // Objects.equals tolerates null statuses but is case-sensitive. For example, a basic
        // status of "verified" fails here even though isKycComplete would accept it. An advanced
        // "Verified" counts only when accountType is 0.
        return Objects.equals(basicKycStatus, STATUS_VERIFIED)
                || (Objects.equals(advanceKycStatus, STATUS_VERIFIED)
                && advanceKycInfoBo.isKYCUser());
    }

    public boolean isUserNewKyc() {
        return kycFlag == 1;
    }

    // 精简之后json解析的内容，字段
    @Keep
    public static class BasicKycInfo {
        public int userId;
        /**
         * Unverified/Processing/Verified
         */
        public String kycStatus = "";
        public int failReasonCode;

        public String device = "";
        public String firstName = "";
        public String lastName = "";
        public String fullName = "";

        /**
         * 证件名称
         */
        public String documentTypeName = "";
        public int documentType;
        public String documentNumber = "";
        public String country = "";
        public String countryCodeAlpha2 = "";
        public String countryName = "";
        public String province = "";
        public String city = "";
        public String address = "";
        public String birthday = "";
        public String failReasonMessage = "";
        public String zipCode = "";
        public long createTime;
        public long updateTime;

        public String phoneNo = "";

        /**
         * 根据不同类型证件，获取对应显示的文本内容
         *
         * @param context 上下文
         * @return 证件字符串
         */
        public String getIDTypeStr(Context context) {
            // 3 maps to passport and 2 to driver license. Every other value, including the default
            // 0, falls back to identity card.
            if (documentType == 3) {
                return context.getString(R.string.kyc_passport);
            } else if (documentType == 2) {
                return context.getString(R.string.kyc_driver_license);
            } else {
                return context.getString(R.string.kyc_identify_card);
            }
        }

        public boolean isKycComplete() {
            // kycStatus must not be null here. The "" default makes a fresh instance return false.
            return kycStatus.equalsIgnoreCase(STATUS_VERIFIED); //已认证
        }

        public boolean isKycProcessing() {
            return kycStatus.equalsIgnoreCase(STATUS_PROCESSING); //处理中
        }
    }

    @Keep
    public static class AdvanceKycInfo {
        public int userId;
        /**
         * 1:kyb 0:kyc
         */
        public int accountType;
        /**
         * Unverified/Processing/Verified/Init
         */
        public String kycStatus = "";
        public String firstName = "" + "";
        public String lastName = "";
        public String fullName = "";
        public int failReasonType;
        public String idNumber = "";
        public int idTypeCode;
        public int channel;
        public String country = "";
        public String countryName = "";
        public String errorCode = "";
        public String errorMsg = "";
        public AdvanceExtraInfo extra = new AdvanceExtraInfo();

        /**
         * 根据不同类型证件，获取对应显示的文本内容
         *
         * @param context 上下文
         * @return 证件字符串
         */
        public String getIDTypeStr(Context context) {
            // The advanced record uses its own codes: 23 maps to passport and 24 to driver
            // license. Anything else maps to identity card.
            if (idTypeCode == 23) {
                return context.getString(R.string.kyc_passport);
            } else if (idTypeCode == 24) {
                return context.getString(R.string.kyc_driver_license);
            } else {
                return context.getString(R.string.kyc_identify_card);
            }
        }

        public boolean isKycComplete() {
            return kycStatus.equalsIgnoreCase(STATUS_VERIFIED); //已认证
        }

        public boolean isKycProcessing() {
            return kycStatus.equalsIgnoreCase(STATUS_PROCESSING); //处理中
        }

        public boolean isNeedKyc() {
            // "Unverified" makes both isNeedKyc and isKycFail true, while "Init" makes only
            // isNeedKyc true.
            return kycStatus.equalsIgnoreCase(STATUS_UNVERIFIED)
                    || kycStatus.equalsIgnoreCase(STATUS_INIT); //需要KYC
        }

        public boolean isKycFail() {
            return kycStatus.equalsIgnoreCase(STATUS_UNVERIFIED); //KYC失败
        }

        public boolean isKYCUser() {
            return accountType == 0;
        }

        public boolean isKYBUser() {
            return accountType == 1;
        }
    }

    @Keep
    public static class AdvanceExtraInfo {
        public String REPEAT_USER_EMAIL = "";
        public String REPEAT_USER_ID = "";
    }
}
