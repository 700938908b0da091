/*
 * Data holder for a page of margin borrow records: rows holds the borrow entries, total is an
 * integer carried alongside them, and getTimeStr formats a row's borrowTime for display.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import app.util.TimeUtils;

import java.util.List;

@Keep
public class TSpotMarginBorrowHistory {

    public List<TSpotMarginBorrowHistoryModel> rows;
    public int total;

    @Keep
    public static class TSpotMarginBorrowHistoryModel {
        public String  status;
        public int type;
        public String  amountRv;
        public long borrowTime;
        public String currency;


        public String getTimeStr() {
            return TimeUtils.timeStr(borrowTime, "yyyy-MM-dd HH:mm:ss");
        }
    }
}
