package com.selnenor.view.kline;

import android.graphics.Rect;

import com.selnenor.view.kline.base.IndicatorDrawer;

/**
 * One sub chart under the main chart: its drawer, its area and the value range shown in it.
 */
public class ChildDrawEntity {

    public IndicatorDrawer childDraw;
    public Rect rect;
    /** Space kept free at the top of the area, in pixels. */
    public int paddingTop;
    /** Space kept free at the bottom of the area, in pixels. */
    public int minHeight;
    public float maxValue = Float.MIN_VALUE;
    public float minValue = Float.MAX_VALUE;

    /** The y of {@code value} in the area: maxValue at the top (below the padding), minValue at the bottom. */
    public float calculateY(float value) {
        if (rect == null) {
            return 0f;
        }
        float top = rect.top + paddingTop;
        float height = rect.height() - paddingTop - minHeight;
        float range = maxValue - minValue;
        if (range == 0f) {
            return top + height;
        }
        return top + (maxValue - value) * height / range;
    }
}
