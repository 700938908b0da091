/*
 * Plain data holder with two long timestamps, wallet type, kickOff and currency fields.
 */
package com.selnenor.app.manager.funds.pt.data;

import androidx.annotation.Keep;

@Keep
public class SpotPTData {
    public long createTime;
    public long updateTime;
    public String walletType;
    public int kickOff;
    public String currency;
}
