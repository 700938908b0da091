package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

@Keep
public class TCreateContractResp {

    /**
     * orderType : Unknown
     * clOrdID :
     * actionTimeNs : 1603104893288330837
     * side : Sell
     * transactTimeNs : 1603104894296501318
     * symbol : sBTCUSDT
     * orderID : d5d40519-33e3-4461-deb7-8da22a5d9620
     */

    public String orderType;
    public String clOrdID;
    /**
     * Nanosecond timestamps like the sample above run to 19 digits and need long.
     */
    public long actionTimeNs;
    public String side;
    public long transactTimeNs;
    public String symbol;
    public String orderID;
}
