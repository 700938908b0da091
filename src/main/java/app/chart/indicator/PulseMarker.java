/*
 * Draws an animated marker: a small filled rounded bar with an outline that repeatedly grows from
 * the minimum half-height to the maximum. The animation is timed from the first draw call, so each
 * call redraws the current frame.
 */
package app.chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import kline.ChartStyle;
import app.util.DensityUtils;

public class PulseMarker {
    /**
     * The length of one growth cycle, in milliseconds.
     */
    public final long animationDuration = 1000;
    /**
     * Zero means not started yet; the first draw call records the start time here.
     */
    public long startTime;
    public final float minHalfHeight;
    public final float maxHalfHeight;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final int color;

    public PulseMarker(ChartStyle style) {
        color = style.colorChartLine;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtils.dp2Px(0.67f));
        strokePaint.setColor(color);
        minHalfHeight = DensityUtils.dp2Px(2f);
        maxHalfHeight = DensityUtils.dp2Px(10f);
    }

    public final void drawRoundBar(Canvas canvas, float xAxisX, float yAxisY, float candleInterval, float height, Paint paint) {
        // The half-width is the half-height divided by candleInterval. With a half-height of 10
        // and an interval of 2, the bar spans x - 5 to x + 5 and y - 10 to y + 10.
        float width = height / candleInterval;
        float left = xAxisX - width;
        float top = yAxisY - height;
        float right = xAxisX + width;
        float bottom = yAxisY + height;
        // The corner radii equal the half-sizes, which gives a fully rounded capsule.
        canvas.drawRoundRect(left, top, right, bottom, width, height, paint);
    }

    public boolean draw(Canvas canvas, float xAxisX, float yAxisY, float candleInterval) {
        drawRoundBar(canvas, xAxisX, yAxisY, candleInterval, minHalfHeight, fillPaint);
        long curTime = SystemClock.elapsedRealtime();
        if (startTime == 0) {
            startTime = curTime;
        }
        // the outline grows from the minimum to the maximum size once per animation period
        final float progress = ((curTime - startTime) % animationDuration) * 1f / animationDuration;
        // An elapsed time of 2300 ms gives 300 / 1000 = 0.3, so the outline sits 30% of the way
        // from the minimum half-height to the maximum.
        float halfHeight = minHalfHeight + (maxHalfHeight - minHalfHeight) * progress;
        drawRoundBar(canvas, xAxisX, yAxisY, candleInterval, halfHeight, strokePaint);
        // The method always returns true.
        return true;
    }
}
