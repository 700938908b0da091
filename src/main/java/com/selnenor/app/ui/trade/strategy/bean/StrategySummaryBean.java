/*
 * Holds overall strategy statistics, with every count and amount kept as an unparsed string.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import androidx.annotation.Keep;

@Keep
public class StrategySummaryBean {

    public String strategyCnt;
    public String strategyUserCnt;
    public String strategyEarning;
    public String runningStrategyCnt;
    public String runningStrategyTotalBalance;


}
