/*
 * Serializable @Keep snapshot of the basic KYC record, built by copying fields out of
 * KycSummaryInfo.basicKycInfoBo. All fields are primitives or strings, so the object serializes
 * without extra types.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BaseKycInfo implements Serializable {
    public int userId;
    public String country = "";
    public String countryName = "";
    public String province = "";
    public String city = "";
    public String firstName = "";
    public String lastName = "";
    public String documentTypeName = "";
    public int documentType;
    public String documentNumber = "";
    public String birthday = "";
    public String address = "";
    public String zipCode = "";
    public int failReasonCode;
    public String failReasonMessage = "";
    public long createTime;
    public long updateTime;
    public long id;
    public String phoneNo = "";

    /**
     * info and its basicKycInfoBo must not be null. Strings are copied as they stand, so a null in
     * the source replaces the "" default. phoneNo is the exception and falls back to "". id is
     * never set here and stays 0.
     */
    public BaseKycInfo(KycSummaryInfo info) {
        KycSummaryInfo.BasicKycInfo basiBean = info.basicKycInfoBo;
        userId = basiBean.userId;
        country = basiBean.country;
        countryName = basiBean.countryName;
        province = basiBean.province;
        city = basiBean.city;
        firstName = basiBean.firstName;
        lastName = basiBean.lastName;
        documentTypeName = basiBean.documentTypeName;
        documentType = basiBean.documentType;
        documentNumber = basiBean.documentNumber;
        birthday = basiBean.birthday;
        address = basiBean.address;
        zipCode = basiBean.zipCode;
        failReasonCode = basiBean.failReasonCode;
        failReasonMessage = basiBean.failReasonMessage;
        createTime = basiBean.createTime;
        updateTime = basiBean.updateTime;
        phoneNo = basiBean.phoneNo != null ? basiBean.phoneNo : "";
    }
}
