/*
 * Holds a parsed redeem-detail reply: the total requested amount, the request time, and one inner
 * entry per supply with its amount and status.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LoanRedeemDetailResponse {
    public String totalAmountRq;
    public long requestTime;
    public List<RedeemResultBean> redeemResults;

    @Keep
    public class RedeemResultBean {
        public String amountRq;
        public String status;
        public String supplyId;
        public String supplyAmountRq;
    }
}
