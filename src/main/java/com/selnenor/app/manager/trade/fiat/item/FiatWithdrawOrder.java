/*
 * Carries one Serializable fiat withdrawal order record: amount and fee as strings, the receive
 * method and bank destination, a status string, and three long time stamps.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FiatWithdrawOrder implements Serializable {

    public String id;
    public String userId;
    public String opCategory;
    public String opCategoryName;
    public String fiatCurrency;
    public String orderId;
    public String status;
    public String bizType;
    public String fiatAmount;
    public String feeAmount;
    public String receiveMethod;
    public String outerOrderId;
    public String bankId;
    public String bankName;
    public String bankAccountNumber;
    public long thirdPartyTime;

    public long createTime;
    public long updateTime;

}
