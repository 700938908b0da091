/*
 * Holds one page of arbitrage records: page and totalCount describe the paging. Each row carries a
 * buy order, a sell order and a gridProfit value, and every nested class carries @Keep.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StrategyArbListBean {
    public int page;
    public int totalCount;
    public List<StrategyArbItemBean> rows;

    @Keep
    public static class StrategyArbItemBean {
        public double gridProfit;       //网格利润
        public OrderBean buyOrder;
        public OrderBean sellOrder;

        @Keep
        public static class OrderBean {
            public long fillTime;
            public double avgFilledPrice;
            public double filledQty;
            public double exchangeFee;
        }
    }
}
