/*
 * Converts between candle positions, scroll offsets and view coordinates for a horizontally
 * scrolling candle chart. A ChartViewport supplies the view width, item count, zoom scale and
 * whether the data has reached its end. Candle widths are fixed dp bases multiplied by the
 * viewport scale and clamped to a 2 px minimum. Every width, bound and offset is recomputed from
 * the viewport on each call, so the results follow the current scale and item count with no cached
 * state.
 */
package kline;

import app.util.DensityUtils;

public class CandleScrollHelper {

    public interface ChartViewport {
        float getWidth();

        int getItemCount();

        boolean isDataReachEnd();

        float getScaleX();
    }

    public final int candleWidthBase;
    public final int candleRectBase;
    public final int lineWidthBase;
    public final int halfScreenWidth;
    public final int fifthScreenWidth;
    public final int minCandleWidth;
    public final ChartViewport viewport;

    public CandleScrollHelper(ChartViewport viewport) {
        this.viewport = viewport;
        candleWidthBase = DensityUtils.dp2px(7f);
        candleRectBase = DensityUtils.dp2Px(6f);
        lineWidthBase = DensityUtils.dp2px(1f);
        halfScreenWidth = DensityUtils.getScreenWidth() / 2;
        fifthScreenWidth = DensityUtils.getScreenWidth() / 5;
        // This minimum is a raw 2 px and is not converted from dp.
        minCandleWidth = 2;
    }

    /**
     * Both branches for short content reduce to width - content - offset + itemWidth. For example,
     * width 1000, content 300, offset 200 and item 14 gives 514. When the content overflows the
     * view, the result is itemWidth - offset, e.g. -186.
     */
    public final int calculateScrollX(int offset) {
        float contentWidth = getContentWidth();
        if ((viewport.getWidth() - contentWidth) <= 0) {
            // 总体长度大于可视区域的长度，正常滑动
            return -((int) ((offset - getCandleItemWidth())));
        }

        if ((viewport.getWidth() - contentWidth) > offset) {
            // 总长度不足可视区域时，定位在middle或者开始
            return (int) ((viewport.getWidth() - contentWidth) - offset + getCandleItemWidth());
        } else {
            return -((int) ((offset + contentWidth) - viewport.getWidth() - getCandleItemWidth()));
        }

    }

    public final float getContentWidth() {
        return viewport.getItemCount() * getCandleItemWidth();
    }

    public final float getEmptySpaceWidth() {
        // Returns 0 when the content fits. Otherwise it returns width minus content, which is zero
        // or negative: width 1000 and 100 items of 14 px give -400.
        if (!isScrollable()) return 0;
        return viewport.getWidth() - viewport.getItemCount() * getCandleItemWidth();
    }

    public int calculateScrollXOnScaleChange(float scaleCenterX, float scale, float oldScaleX) {
        // This counts how many base candle widths at the new scale separate the view center from
        // the pinch point. It then maps that count back to pixels at the current item width and
        // shifts it by half the view width. oldScaleX does not enter the result.
        float scrollWidth = (viewport.getWidth() / 2f - scaleCenterX) / candleWidthBase / scale;
        return (int) convertTranslateXToScrollX(-(scrollWidth * getCandleItemWidth() - (viewport.getWidth() / 2f)));
    }

    public float convertCandleXToViewX(float x, float scrollX) {
        return x + scrollX;
    }

    /**
     * This is the inverse of convertTranslateXToScrollX, so a round trip returns the input.
     */
    public float convertScrollXToTranslateX(float scrollX) {
        return scrollX + getEmptySpaceWidth();
    }

    public float convertTranslateXToScrollX(float translateX) {
        return translateX - getEmptySpaceWidth();
    }

    public float convertViewXToCandleX(float scrollX, float x) {
        return x - scrollX;
    }

    public final boolean isScrollable() {
        // Content exactly as wide as the view counts as scrollable.
        return viewport.getItemCount() * getCandleItemWidth() >= viewport.getWidth();
    }

    public float getCandleItemWidth() {
        // Below the scale returned by getMinScaleX, the width stays at 2 px.
        return Math.max(minCandleWidth, candleWidthBase * viewport.getScaleX());
    }

    public float getCandleLineWidth() {
        // The wick line is never wider than the candle body.
        return Math.min(lineWidthBase, getCandleRectWidth());
    }

    public float getCandleRectWidth() {
        return Math.max(minCandleWidth, candleRectBase * viewport.getScaleX());
    }

    public float getCandleX(int i) {
        float item = getCandleItemWidth();
        return i * item;
    }

    public int getDefaultScrollX() {
        return calculateScrollX(fifthScreenWidth);
    }

    /**
     * Once scrollable, getEmptySpaceWidth is zero or negative, so subtracting it adds the
     * overflow. With overflow -400, item 14 and more data still to load, the result is 7 + 400 =
     * 407.
     */
    public int getMaxScrollX() {
        if (!isScrollable()) return halfScreenWidth;
        float blank = viewport.isDataReachEnd() ? halfScreenWidth : getCandleItemWidth() / 2;
        return (int) (blank - getEmptySpaceWidth());
    }

    public float getMinScaleX() {
        // This is the scale at which candleWidthBase times the scale hits the 2 px floor, e.g. 2 /
        // 21 ≈ 0.095 when 7 dp is 21 px.
        return minCandleWidth * 1f / candleWidthBase;
    }

    public int getMinScrollX() {
        return calculateScrollX(halfScreenWidth);
    }

    public boolean isScaleToLineStyle() {
        // Truncation makes any item width from 2 up to just under 3 px count as line style.
        return ((int) getCandleItemWidth()) == minCandleWidth;
    }
}
