/*
 * One page of active supply records: the overall total count plus the rows returned.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LoanSupplyActiveOrderResponse {
    public int total;
    public List<LoanSupplyActiveOrder> rows;

}
