/*
 * Holds per-symbol price and size precision, scale and depth settings; isNeedDepthMerge tells
 * whether depth spans at least ten price ticks.
 */
package app.kline;

public class PriceScaleConfig {
    public String symbol;
    public boolean isSpot;
    public boolean isTwoWaySymbol;
    public int pricePrecision;
    public int priceScale;
    public int sizePrecision;
    public int sizeScale;
    public double depth;
    public int contractCoinPrecision;
    public boolean isFull;
    public String depthStr;

    public boolean isNeedDepthMerge() {
        // depth is scaled by 10^pricePrecision, then log10 is truncated to int. For precision 1,
        // depth 5 gives 50, log 1.69, value 1, true; depth 0.5 gives 5, log 0.69, value 0, false.
        // Depth 0 gives negative infinity, which casts to Integer.MIN_VALUE, so false.
        int value = (int) Math.log10(depth * Math.pow(10.0, pricePrecision));
        return value >= 1;
    }
}
