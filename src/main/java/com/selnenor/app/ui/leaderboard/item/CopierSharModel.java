/*
 * Holds a page of profit-share records; each row has a cycle, a status and a profit share stored
 * as an amount with a currency.
 */
package com.selnenor.app.ui.leaderboard.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CopierSharModel {
    public List<CopierSharData> rows;
    public double total;
    @Keep
    public static class CopierSharData {
        public String cycle;
        public ProfitShare profitShare;
        public String status;
        @Keep
        public static class ProfitShare{
            public double amount;
            public String currency;
        }
    }
}
