/*
 * One fiat balance change entry: the change amount and resulting balance as strings, with category
 * text and three long time stamps.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

@Keep
public class FiatFundHistory {
    public String changeId;
    public String userId;
    public String opCategory;
    public String opCategoryName;
    public String currency;
    public String changeAmount;
    public String balance;
    public long thirdPartyTime;
    public long createTime;
    public long updateTime;
}
