/*
 * One page of cycle records: page and totalCount describe the page, rows holds the cycles, and
 * each OrderListBean carries a cycle's figures with its list of OrderBean orders. @Keep stops
 * shrinking from removing or renaming these fields.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MartingaleOrderListBean {

    public int page;
    public int totalCount;
    public List<OrderListBean> rows;
    
    @Keep
    public static class OrderListBean {
        public long cycleId;
        public int cycleNum;
        public double averageCost;
        public double tpPrice;
        public double investedMargin;
        public double cyclePnl;
        public List<OrderBean> orders;
    }

    @Keep
    public static class OrderBean {
        public int num;
        public String orderPrice;
        public String orderQty;
        public String orderTime;
        public String orderType;
        public String side;
        public String status;
        public String fees;
    }
}
