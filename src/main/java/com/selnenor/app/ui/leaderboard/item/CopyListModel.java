/*
 * Holds the response that CopyListFragment parses from the copier list call. Its rows are appended
 * to that fragment's list, and null rows leave the list untouched. Each row's total profit share
 * and realised PnL share one nested amount-and-currency type.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CopyListModel {
    public List<CopyListData> rows;
    public double total;
    @Keep
    public static class CopyListData {
        public int id;
        public int currentPositions;
        public String maxInvestmentRv;
        public String nickName;
        public String status;
        public long copyStartTime;
        public TotalProfitShare totalProfitShare;
        public TotalProfitShare realisedCopyPnl;

        @Keep
        public static class TotalProfitShare {
            public double amount;
            public String currency;
        }
    }
}
