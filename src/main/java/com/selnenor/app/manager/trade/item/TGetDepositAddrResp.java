/*
 * Deposit address response whose string fields start empty rather than null and whose accountType
 * defaults to the spot constant.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

@Keep
public class TGetDepositAddrResp {
    public static final int ACCOUNT_TYPE_SPOT = 1;
    public static final int ACCOUNT_TYPE_CONTRACT = 2;

    public String address = "";
    public String tag = "";
    public boolean notice;

    public int accountType=ACCOUNT_TYPE_SPOT;  //1 spot 2 futures
    public String contractName="";  //Futures name
    public String chainTokenUrl = "";
    public String sign = "";
}
