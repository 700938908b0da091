/*
 * Holds per-symbol limits for configuring strategies, mainly min, max and default values for DCA
 * settings. Field initializers give each DCA bound a value as soon as an instance is created. Any
 * later assignment to a field replaces that value. Each default lies inside its own range: for
 * example, 0.01 falls between 0.002 and 0.5.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import androidx.annotation.Keep;

@Keep
public class StrategySymbolConfigBean {
    public String symbol;

    public double buyPriceUpperRatio;

    public double adjustCoefficient;

    public int maxGridCnt;
    public int minGridCnt;

    public double maxLeverage;

    /**
     * The three price-drop values work as a bounded range plus a starting value, 0.002 ≤ 0.01 ≤
     * 0.5. Changing one of them without the others can put the default outside the range.
     */
    public double dcaMinPriceDropPercent = 0.002;
    public double dcaMaxPriceDropPercent = 0.5;
    public double dcaDefaultPriceDropPercent = 0.01;

    // 止盈
    public double dcaMinSingleProfitTarget = 0.005;
    public double dcaMaxSingleProfitTarget = 3;
    public double dcaDefaultSingleProfitTarget = 0.015;

    // 加仓次数
    public int dcaMinAddPositionCount = 1;
    public int dcaMaxAddPositionCount = 100;
    public int dcaDefaultAddPositionCount = 8;

    // 加仓间距乘数
    public double dcaMinAddSpreadMultiplier = 1;
    public double dcaMaxAddSpreadMultiplier = 10;
    public double dcaDefaultAddSpreadMultiplier = 1;

    // 加仓金额乘数
    public double dcaMinAddAmountMultiplier = 1;
    public double dcaMaxAddAmountMultiplier = 10;
    public double dcaDefaultAddAmountMultiplier = 1;

    // 止损
    public double dcaMinStopLossPercent = 0.0001;
    /**
     * The stop-loss pair has only a min and a max, with no default field, unlike the groups above.
     */
    public double dcaMaxStopLossPercent = 0.9999;

    // 触发价格
    public double dcaTriggerPriceLowerRatio = 0;
    /**
     * Both trigger values and the strategy count below start at 0 and keep that value unless
     * assigned.
     */
    public double dcaTriggerPriceUpperLimit = 0;
    //DCA 限制
    public int dcaMaxUserStrategyCount = 0;
}
