/*
 * Query fields for lending supplies: filters by supply id, currency and type, plus page number and
 * page size.
 */
package com.selnenor.app.manager.lending.item;

public class LoanSupplyQueryParams {
    public String supplyId;
    public int currency;
    public int type;
    public int pageNum;
    public int pageSize;
}
