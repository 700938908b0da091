/*
 * Holds three int counts, arbitrageCnt, tradeCnt and orderCnt, which @Keep preserves.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import androidx.annotation.Keep;

@Keep
public class StrategyArbSummaryBean {
    public int arbitrageCnt;  //套利次数
    public int tradeCnt;  //成交次数
    public int orderCnt;   //订单次数
}
