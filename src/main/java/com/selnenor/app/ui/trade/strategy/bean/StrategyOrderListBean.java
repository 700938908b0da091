/*
 * Holds the orders of one strategy cycle as three lists of StrategyOrderBean, together with
 * cycle-level position figures. Order prices, quantities, fees and times are kept as strings
 * without parsing.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StrategyOrderListBean {
    public int cycleId;
    public int currentCycle;
    public String symbol;
    /**
     * Each of the three lists is null when absent, and nothing here keeps them consistent with one
     * another.
     */
    public List<StrategyOrderBean> orders;
    public List<StrategyOrderBean> sellOrders;
    public List<StrategyOrderBean> buyOrders;
    public double averageCost;
    public double currentPosition;
    public double tpPrice;
    public double investedMargin;

    @Keep
    public static class StrategyOrderBean {
        public String orderTime;
        public String side;
        public int num;
        public String orderType;
        public String orderPrice;
        public String orderQty;
        public String status;
        public String fees;
    }
}
