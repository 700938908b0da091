package entity;

import android.graphics.Rect;

import com.selnenor.view.kline.base.IndicatorDrawer;

/**
 * One indicator area under the main K-line chart: its drawer, its rect, the value range shown in
 * it and its paddings; turns a value into a y inside the rect.
 */
public class ChildDrawEntity {
    public IndicatorDrawer childDraw;
    public Rect rect = new Rect();
    public float maxValue = Float.MIN_VALUE;
    public float minValue = Float.MAX_VALUE;
    /** Space above the top value, for the indicator's title text. */
    public float paddingTop;
    /** Smallest bar height, so a small value still shows (see calculateYMinHeight). */
    public float minHeight;

    /** The y of value: maxValue at rect.top + paddingTop, minValue at rect.bottom. */
    public float calculateY(float value) {
        float top = rect.top + paddingTop;
        float range = maxValue - minValue;
        if (range == 0f) {
            return rect.bottom;
        }
        return top + (maxValue - value) * (rect.bottom - top) / range;
    }

    /** Like calculateY, but never lower than minHeight above the bottom, for volume bars. */
    public float calculateYMinHeight(float value) {
        return Math.min(calculateY(value), rect.bottom - minHeight);
    }
}
