package com.selnenor.app.ui.trade.strategy.detail.martin.bean;

import androidx.annotation.Keep;

/**
 * One order row of a cycle. When lastFillTime is null or empty, the detail screen shows orderTime
 * instead.
 */
@Keep
public class CycleDetailBean {
    public int num;//加仓序号
    public String side;//订单方向
    public String orderType;//normal 普通单
//                             first 本轮首单
//                             auto 自动加仓
//                             manual 手动加仓
//                             takeprofit 止盈单
//                             stoploss 止损单
//                             close 强平单
    public String orderPrice;//加仓价格
    public String orderQty;//加仓数量
    public String fees;//手续费
    public String status;//订单状态
    public String orderTime;//订单时间
    public String lastFillTime;//成交时间
}
