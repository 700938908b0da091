/*
 * Plain data for a paged list of cycles: totalCount and page sit at the top, each OrderListBean
 * row holds one cycle's numbers and totals plus its own OrderBean list, and every order keeps its
 * price, quantity, fees, status and time as strings, not numbers.
 */
package com.selnenor.app.ui.trade.strategy.detail.martin.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MartingaleOrderListBean {
    public int totalCount;
    public int page;
    public List<OrderListBean> rows;

    @Keep
    public static class OrderListBean {
        public long cycleId;
        public int cycleNum;
        public double investedMargin;
        public double averageCost;
        public double tpPrice;
        public double cyclePnl;
        public List<OrderBean> orders;
    }

    @Keep
    public static class OrderBean {
        public int num;
        public String side;
        public String orderType;
        public String orderPrice;
        public String orderQty;// 加仓数量
        public String fees;// 手续费
        public String status;// 状态
        public String orderTime;// 加仓订单时间
    }
}
