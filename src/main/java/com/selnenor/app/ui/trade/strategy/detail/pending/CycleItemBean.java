/*
 * Flattens cycle data from either of two source beans into one row shape with the same fields.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending;

import com.selnenor.app.ui.trade.strategy.bean.StrategyOrderListBean;

public class CycleItemBean {
    public long cycleId;
    public int cycleNum;
    public double averageCost;
    public double tpPrice;
    public double investedMargin;
    public double cyclePnl;

    public boolean isCurrent;
    public boolean isFirstHistory;

    /**
     * From StrategyOrderListBean, cycleNum comes from currentCycle and cyclePnl is not set, so it
     * stays 0.0; isCurrent and isFirstHistory stay false in both factories.
     */
    public static CycleItemBean getItemBean(StrategyOrderListBean bean) {
        CycleItemBean itemBean = new CycleItemBean();
        itemBean.cycleId = bean.cycleId;
        itemBean.cycleNum = bean.currentCycle;
        itemBean.averageCost = bean.averageCost;
        itemBean.tpPrice = bean.tpPrice;
        itemBean.investedMargin = bean.investedMargin;
        return itemBean;
    }

    /**
     * This source carries cyclePnl, so it is copied as well.
     */
    public static CycleItemBean getItemBean(MartingaleOrderListBean.OrderListBean bean) {
        CycleItemBean itemBean = new CycleItemBean();
        itemBean.cycleId = bean.cycleId;
        itemBean.cycleNum = bean.cycleNum;
        itemBean.averageCost = bean.averageCost;
        itemBean.tpPrice = bean.tpPrice;
        itemBean.investedMargin = bean.investedMargin;
        itemBean.cyclePnl = bean.cyclePnl;
        return itemBean;
    }
}
