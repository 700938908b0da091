/*
 * Draws a list of values as a smoothed line with a gradient fill beneath it, on a scroll-and-scale
 * base view whose scroll range is fixed at zero. setData copies the values, puts a zero in front,
 * resets colours and touch flags, and requests a redraw. Once onSizeChanged has set the bounds,
 * each onDraw recomputes the value range and vertical scale, then builds the curve and fill paths.
 * Clicks are passed on to a listener stored in this view.
 */
package com.selnenor.app.ui.trade.strategy.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.view.kline.ScrollAndScaleView;

import java.util.ArrayList;
import java.util.List;

public class ProfitChartView extends ScrollAndScaleView {
    public Rect bounds = new Rect();
    public int strokeWidth;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<Double> data;
    public Rect contentRect;
    /**
     * Both extremes are overwritten by updateRange before each draw.
     */
    public double maxValue = Double.MIN_VALUE;
    public double minValue = Double.MAX_VALUE;
    public float yScale;
    /**
     * Fraction of points drawn; the fill is drawn only when this is at least 1.
     */
    public float animProgress = 1.0F;
    public OnClickListener clickListener;
    public int upColor;
    public int upColorGradient;
    public int downColor;
    public int gradientStartColor;
    public int gradientEndColor;

    public ProfitChartView(Context context) {
        super(context);
        init();
    }

    public ProfitChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);
        upColorGradient = getResources().getColor(R.color.upColor_gradient);

        strokeWidth = DensityUtils.dp2px(1.0F, getContext()); //画笔宽1dp
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(upColor);

        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getMaxScrollX() {
        // Min and max both return zero, so the chart cannot scroll horizontally.
        return 0;
    }

    @Override
    public int getMinScrollX() {
        return 0;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw does nothing until these bounds have a nonzero size.
        this.bounds = new Rect(0, 0, w, h);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(MotionEvent e) {
        super.onClick(e);
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public void onUpEvent(float lastX, float lastY) {

    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    private void updateRange() {
        // Starts from -MAX_VALUE because Double.MIN_VALUE is the smallest positive double, which
        // would hide all-negative data.
        maxValue = -Double.MAX_VALUE;
        minValue = Double.MAX_VALUE;
        for (Double val : data) {
            minValue = Math.min(minValue, val);
            maxValue = Math.max(maxValue, val);
        }
        // Inset by the stroke width so the line is not clipped at the view edges.
        contentRect = new Rect(bounds.left + strokeWidth, bounds.top + strokeWidth,
                bounds.right - strokeWidth, bounds.bottom - strokeWidth);
        double range = maxValue - minValue;
        // Example: height 100 with values from 0 to 50 gives 2 px per unit. A flat series gives 0,
        // which puts every point on contentRect.top.
        yScale = range > 0 ? (float) (contentRect.height() * 1.0f / range) : 0f;
        // The gradient runs from the top down to the minimum's y, the content bottom when the
        // range is nonzero, and mirrors past it.
        LinearGradient gradient = new LinearGradient(0, 0, 0, valueToY(minValue),
                gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR);
        fillPaint.setShader(gradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds.width() == 0 || bounds.height() == 0 || data == null || data.size() <= 0) {
            return;
        }
        updateRange();
        drawCurve(canvas);
    }

    @Override
    public void onLeftSide() {

    }

    @Override
    public void onRightSide() {

    }

    private void drawCurve(Canvas canvas) {
        float xSpace = 0;
        if (data.size() <= 1) {
            xSpace = 0;
        } else {
            // Example: width 300 and 4 points give 100 px between points. A single point gets no
            // spacing.
            xSpace = contentRect.width() * 1.0f / (data.size() - 1);
        }
        // Truncates, so 5 points at 0.5 progress draw up to index 1.
        int size = (int) (data.size() * animProgress);
        Path linePath = new Path();
        Path fillPath = new Path();
        for (int i = 0; i < size; i++) {
            // The last index only ends a segment, because each step reads data at i + 1.
            if (i == size - 1) {
                continue;
            }
            float startX = xSpace * i;
            float endX = xSpace * (i + 1);
            // Both control points sit at the segment's mid x, so the curve leaves and enters each
            // point horizontally.
            float x1 = (contentRect.left + startX + contentRect.left + endX) / 2f;
            float y1;
            float y2;
            y1 = valueToY(data.get(i));
            y2 = valueToY(data.get(i + 1));
            if (i == 0) {
                linePath.moveTo(contentRect.left + startX, y1);
                fillPath.moveTo(contentRect.left + startX, y1);
            }
            linePath.cubicTo(x1, y1, x1, y2, contentRect.left + endX, y2);
            fillPath.cubicTo(x1, y1, x1, y2, contentRect.left + endX, y2);
        }
        if (animProgress >= 1) {
            // Drops to the bottom-right, then the bottom-left, so the filled area closes along the
            // content bottom.
            fillPath.lineTo(contentRect.right, contentRect.top + contentRect.height());
            fillPath.lineTo(contentRect.left, contentRect.top + contentRect.height());
            try {
                canvas.drawPath(fillPath, fillPaint);//绘制填充
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        canvas.drawPath(linePath, linePaint);//绘制
    }

    private float valueToY(double value) {
        // The maximum maps to contentRect.top and the minimum to top plus height.
        return (float) ((maxValue - value) * yScale + contentRect.top);
    }

    public void setData(List<Double> data) {
        // Copied, so adding the leading zero leaves the caller's list unchanged.
        this.data = new ArrayList<>(data);
        // the curve always starts at zero
        this.data.add(0, 0.0);
        isClick = false;
        isLongPress = false;
        linePaint.setColor(upColor);
        // This resets any earlier setUpDownColor choice, so call setUpDownColor after setData.
        gradientStartColor = upColorGradient;
        gradientEndColor = Color.TRANSPARENT;
        startAnimation();
    }

    /**
     * Only changes the paint colours and redraws nothing, while the fill shader picks up the new
     * colours in the next updateRange.
     */
    public void setUpDownColor(boolean up) {
        if (up) {
            linePaint.setColor(upColor);
            gradientStartColor = Color.parseColor("#301DBF53");
            gradientEndColor = Color.parseColor("#051DBF53");
        } else {
            linePaint.setColor(downColor);
            gradientStartColor = Color.parseColor("#30F5474B");
            gradientEndColor = Color.parseColor("#05F5474B");
        }
    }

    public void startAnimation() {
        invalidate();
    }
}
