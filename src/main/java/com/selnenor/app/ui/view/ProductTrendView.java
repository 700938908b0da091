/*
 * Draws a line chart of a list of doubles across the whole view, each segment over a fill that
 * fades from the chosen colour to transparent at the bottom. Points are recomputed on every draw
 * from the data and from the bounds set in onSizeChanged, so nothing is drawn until the view has a
 * size.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductTrendView extends View {

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<Double> data;
    public List<PointF> points;
    public Rect bounds;
    public int strokeWidth;
    public LinearGradient fillGradient;
    public int gradientColor = 0;

    public ProductTrendView(Context context) {
        super(context);
        initPaints();
    }

    public ProductTrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Maps each value to a point: x steps evenly from 0 to the width, and y runs from 0 for the
     * largest value to the height for the smallest. Example: with height 100 and range 0..10,
     * value 2.5 gives y 75.
     */
    public final void computePoints() {
        if (data == null || data.size() <= 0 || bounds == null) {
            return;
        }
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (int i = 0; i < data.size(); i++) {
            double item = data.get(i);
            max = Math.max(max, item);
            min = Math.min(min, item);
        }
        // All-equal data would divide by zero; widening the range by 1 each way puts every point
        // at mid-height, so values that are all 5 get the range 4..6.
        if (max == min) {
            max += 1;
            min -= 1;
        }
        // With a single value the divisor is 0, but only x 0 is used for that one point, and no
        // segment is drawn.
        double dx = bounds.width() * 1D / (data.size() - 1);
        points = new ArrayList<>(data.size());
        float x = 0;
        for (Double y : data) {
            float yLocation = (float) ((max - y) * bounds.height() / (max - min));
            // keep the line from being clipped at the top edge
            if (yLocation < strokeWidth) {
                yLocation = strokeWidth;
            }
            points.add(new PointF(x, yLocation));
            x += dx;
        }
    }

    public final void initPaints() {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtils.dp2px(1.0F, getContext());
        linePaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.size() <= 0) {
            return;
        }
        computePoints();
        if (points == null) {
            return;
        }
        fillGradient = new LinearGradient(0, 0, 0, bounds.bottom, gradientColor, Color.TRANSPARENT, Shader.TileMode.MIRROR);
        fillPaint.setShader(fillGradient);
        // Starts at the second point; each pass draws one segment and fills the four-sided shape
        // beneath it down to the bottom edge.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                continue;
            }
            PointF prePoint = points.get(i - 1);
            PointF pointF = points.get(i);
            canvas.drawLine(prePoint.x, prePoint.y, pointF.x, pointF.y, linePaint);
            Path path = new Path();
            path.moveTo(prePoint.x, bounds.height());
            path.lineTo(prePoint.x, prePoint.y);
            path.lineTo(pointF.x, pointF.y);
            path.lineTo(pointF.x, bounds.height());
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new Rect(0, 0, w, h);
    }

    public void setColor(int lineColor, int gradientFillColor) {
        linePaint.setColor(lineColor);
        gradientColor = gradientFillColor;
    }

    public void setData(List<Double> data) {
        this.data = data;
        invalidate();
    }

}
