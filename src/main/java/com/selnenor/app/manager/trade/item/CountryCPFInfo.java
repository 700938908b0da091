/*
 * Stored tax id record for a user: country code, name and translation, the id, a delete flag and
 * time stamps.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CountryCPFInfo implements Serializable {

    public int id;
    public long createTime;
    public int userId;
    public String taxIdCountryCode;
    public String taxIdCountryTranslate;
    public String taxIdCountry;
    public String taxId;
    public int isDelete;
    public long updateTime;

}
