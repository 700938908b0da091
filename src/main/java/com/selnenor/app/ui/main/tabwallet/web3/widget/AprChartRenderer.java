/*
 * Turns a list of APR numbers into a line-chart bitmap. create takes one double from each APR row.
 * The constructor converts the dp size to pixels and sets up a 1dp anti-aliased stroke paint in
 * the up color. computePoints scales the values into pixel points, and createBitmap joins those
 * points into a single polyline on a transparent bitmap.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeAPR;

import java.util.ArrayList;
import java.util.List;

import app.util.DecimalUtils;
import app.util.DensityUtils;

public class AprChartRenderer {
    public List<Double> values;
    public List<PointF> points;

    public Paint paint;
    public int lineColor;
    public int width;
    public int height;
    public int strokeWidth;
    public Context context;

    public AprChartRenderer(Context context, final List<Double> values, int widthDp, int heightDp) {
        this.context = context;
        this.values = values;
        width = DensityUtils.dp2Px(widthDp);
        height = DensityUtils.dp2px(heightDp);
        strokeWidth = DensityUtils.dp2Px(1);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        lineColor = context.getResources().getColor(R.color.upColor);
    }

    public static AprChartRenderer create(Context context, StakeAPR apr, int width, int height) {
        final List<Double> values = new ArrayList<>();
        for (int i = 0; i < apr.rows.size(); i++) {
            values.add(DecimalUtils.safeDouble(apr.rows.get(i).apr));
        }
        return new AprChartRenderer(context, values, width, height);
    }

    /**
     * Spaces the points evenly across the full width, putting the largest value at the top and the
     * smallest at the bottom. Because maxValue starts at 0, the top of the scale is never below 0.
     * Example: values 2, 4, 6 with width 300 and height 100 give a step of 150 and points (0,100),
     * (150,50), (300,0). If values is null or empty, points is left as it was.
     */
    public final void computePoints() {
        if (values != null && values.size() > 0) {
            double maxValue = 0, minValue = Integer.MAX_VALUE;
            for (int i = 0; i < values.size(); i++) {
                double value = values.get(i);
                maxValue = Math.max(maxValue, value);
                minValue = Math.min(minValue, value);
            }

            // If all values are equal, the divisor would be zero. Widening the range by one on
            // each side puts the line at half height: all values 5 give y = (6-5)*h/2.
            if (maxValue == minValue) {
                maxValue++;
                minValue--;
            }
            // With a single value the divisor is zero and the step is infinite, but the only point
            // still sits at x = 0.
            final double widthPerValue = width * 1.0 / (values.size() - 1);

            // calc point points
            points = new ArrayList<>(values.size());
            float x = 0f;
            for (Double now : values) {
                float y = (float) ((maxValue - now) * height / (maxValue - minValue));
                // The stroke is centered on the path, so a point at y = 0 would have part of the
                // line cut off by the top edge.
                if (y < strokeWidth) {
                    y = strokeWidth;
                }
                PointF point = new PointF(x, y);
                points.add(point);
                x += widthPerValue;
            }
        }
    }

    public Bitmap createBitmap() {
        this.computePoints();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        computePoints();
        // Returns null rather than a blank bitmap when there is nothing to draw, so callers must
        // check the result.
        if (points == null || points.size() == 0) {
            return null;
        }

        paint.setColor(lineColor);

        Path polyLine = new Path();

        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                polyLine.moveTo(point.x, point.y);
            } else {
                polyLine.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(polyLine, paint);
        return bitmap;
    }
}
