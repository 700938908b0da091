/*
 * Holds a currency's bonus amount and its expiry time; @Keep protects it from code shrinking.
 */
package com.selnenor.app.ui.asset.bean;

import androidx.annotation.Keep;

@Keep
public class ExpiredBonusBean {


    public String currency;
    public String bonus;
    public long expiredTime;

}
