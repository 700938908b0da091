/*
 * Draws a line chart of APR values by date, with a filled area under the line, a date axis along
 * the bottom, labels at the highest and lowest values, and a marker for the touched point. setData
 * stores the rows and runs computePoints, which turns each APR into a point scaled to 0..1 on both
 * axes and records maxIndex and minIndex. onDraw then scales those points to the view width and to
 * the fixed chart height above the axis. A touch maps its x position to the nearest row index,
 * which becomes selectedIndex, plays a vibration tick and goes to the callback before a redraw.
 * From the bottom up, the layout is bottomPadding for the date labels, the divider line, then
 * chartHeight for the plot.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util.BuildInfo;
import app.util.CollectionUtils;
import app.util.ColorUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.TimeUtils;
import app.util.VibrationUtil;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeAPR;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.net.callback.CallbackListener;
import drawing.TextMeasureUtil;

/**
 * APR chart of staking asset
 */
public class APRView extends View {
    private Context context;
    /**
     * data source
     */
    private StakeAPR data;
    /**
     * Receives the touched StakeAPR.Item each time the selection moves to a different row.
     */
    private CallbackListener callback;
    /**
     * Normalized chart points, from left to right
     */
    private List<PointF> points = new ArrayList<>();

    /**
     * Chart Height
     */
    private int chartHeight;
    /**
     * Space below the divider reserved for the date labels; the labels are centred in it.
     */
    private int bottomPadding;
    /**
     * Vertical spacing used to place the max, min and selection labels relative to their points.
     */
    private int labelOffset;
    /**
     * Thickness of the axis line drawn between the plot and the date labels.
     */
    private int dividerHeight;

    private Paint textPaint;

    private Paint linePaint;
    private Paint fillPaint;
    /**
     * The up color at 60% alpha. It is the fill color, and the top stop of the fill gradient in
     * drawChart.
     */
    private int lineColor;

    private Paint dashPaint;

    /**
     * index of the maximum value
     */
    private int maxIndex;
    /**
     * index of the minimum value
     */
    private int minIndex;

    private Paint selectedPaint;
    private Paint pointPaint;

    /**
     * Set to -1 when nothing is selected; drawSelection skips drawing in that case.
     */
    private int selectedIndex = -1;

    public APRView(Context context) {
        this(context, null);
    }

    public APRView(Context context, AttributeSet attribute) {
        super(context, attribute);
        this.context = context;
        chartHeight = DensityUtils.dp2Px(100f);
        bottomPadding = DensityUtils.dp2Px(24f);
        labelOffset = DensityUtils.dp2Px(20f);
        dividerHeight = DensityUtils.dp2Px(1f);

        // text drawing
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Unlike the other paints, this one also draws the axis rectangle in drawAxis, where its
        // color is switched before and after.
        textPaint.setTextSize(DensityUtils.dp2px(10f, getContext()));
        if (BuildInfo.AT_LEAST_26){
            Typeface custom_font = getResources().getFont(R.font.selnenor_txt_stand);
            textPaint.setTypeface(custom_font);
        }

        // chart rendering
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dp2Px(1.5f));
        linePaint.setColor(context.getResources().getColor(R.color.upColor));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        lineColor = ColorUtils.createColorWithAlpha(context.getResources().getColor(R.color.upColor), 0.6f);
        fillPaint.setColor(lineColor);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(context.getResources().getColor(R.color.divider_color));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        int width = DensityUtils.dp2px(1f, getContext());
        dashPaint.setStrokeWidth(width);
        // The dash and the gap use the same length, so the pattern has equal on and off segments.
        int gap = DensityUtils.dp2px((float) width, getContext());
        dashPaint.setPathEffect(new DashPathEffect(new float[]{gap, gap}, 0));
        dashPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_h4));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(getResources().getColor(R.color.card_bg));
        selectedPaint.setStyle(Paint.Style.FILL);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(context.getResources().getColor(R.color.upColor));
        pointPaint.setStyle(Paint.Style.FILL);
    }

    private void handleTouch(float x, float y) {
        // The x position as a fraction of the width, capped at 1, is scaled to the last index and
        // rounded. For example, with width 1000, 11 rows and x = 430, 0.43 * 10 = 4.3 gives index
        // 4. A negative x gives a negative index, which the next check rejects.
        int index = Math.round(Math.min(x * 1f / getWidth(), 1) * (data.rows.size() - 1));
        if (index < 0 || index >= data.rows.size()) return;
        // Repeated touches on the same row do nothing, so the vibration and callback fire only
        // when the row changes.
        if (selectedIndex == index) return;
        VibrationUtil.tick();
        this.selectedIndex = index;
        if (callback != null) {
            callback.onCallback(data.rows.get(index));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows there is nothing to select, so the event goes to the default handling.
        if (data == null || CollectionUtils.isEmpty(data.rows)) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // only respond to touches inside vertical range
                int bottomY = getHeight() - dividerHeight - bottomPadding;
                if (y < bottomY - chartHeight || y > bottomY) {
                    // Returning false for a down outside the plot band leaves the gesture
                    // unclaimed, so the later moves and the up for it are not delivered here.
                    return false;
                }
                handleTouch(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Move and up keep updating the selection while dragging, then fall through to the
                // default handling.
                handleTouch(x, y);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || data == null) {
            return;
        }

        // The selection is drawn last so that its line, dot and date sit on top of the chart.
        drawAxis(canvas);
        drawChart(canvas);
        drawSelection(canvas);
    }

    /**
     * Draw x-axis
     */
    private void drawAxis(Canvas canvas) {
        // This is the y of the top of the divider, which is also the baseline the chart points
        // rise from.
        int height = getHeight() - bottomPadding - dividerHeight;
        int width = getWidth();
        if (height <= 0 || width <= 0) return;
        textPaint.setColor(context.getResources().getColor(R.color.dividingLine));
        canvas.drawRect(0, height, width, height + dividerHeight, textPaint);
        textPaint.setColor(context.getResources().getColor(R.color.text_h3));

        List<StakeAPR.Item> list = data.rows;
        int dateCount = list.size();
        // An odd number of rows allows 7 labels and an even number allows 6. Odd counts divide
        // evenly, so the label indices fall on whole rows.
        int max = dateCount % 2 != 0 ? 7 : 6;

        int count = Math.min(max, dateCount);
        float gap;
        String tempTime = "88-88";
        // A fixed sample string gives a uniform slot width for the labels, so the spacing does not
        // depend on each date's text.
        float textB = TextMeasureUtil.getTextWidth(textPaint, tempTime);
        float totalWidth = count * textB;
        float margin = width;
        gap = (margin - totalWidth) / (count - 1);
        // Example: 6 labels of 40px in a 300px view leave (300 - 240) / 5 = 12px gaps. If that is
        // under 10dp, two labels are dropped and the gap is computed again.
        if (gap < DensityUtils.dp2px(10f)) {
            // not enough space, show fewer labels
            count = count - 2;
            gap = (margin - count * textB) / (count - 1);
        }

        float y = TextMeasureUtil.getTextDrawY(getHeight() - (bottomPadding / 2), textPaint);
        for (int i = 0; i < count; i++) {
            // Spreads the label indices evenly from the first to the last row. With 6 labels over
            // 30 rows, i = 1 maps to round(0.2 * 29) = 6.
            int thisIndex = Math.round(i * 1f / (count - 1) * (dateCount - 1));
            StakeAPR.Item item = list.get(thisIndex);
            String time = TimeUtils.timeStr(item.date, "MM-dd");
            float x;
            if (i == (count - 1)) { // rightmost
                // The last label is right-aligned to the view edge so that it is never clipped.
                x = width - TextMeasureUtil.getTextWidth(textPaint, time);
            } else {
                x = i * (textB + gap);
            }
            canvas.drawText(time, x, y, textPaint);
        }
    }

    /**
     * Draw the line chart section
     */
    private void drawChart(Canvas canvas) {
        int width = getWidth();
        int height = chartHeight;
        int axisY = getHeight() - dividerHeight - bottomPadding;

        Path path = new Path();
        Path fillPath = new Path();
        // The gradient runs from the top of the view down to the axis, fading from lineColor to a
        // 10% alpha version of it.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, axisY, lineColor, ColorUtils.createColorWithAlpha(lineColor, 0.1f), Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        // scale the normalized points to the view width and chart height
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            // Coordinate
            float x = point.x * width;
            float y = axisY - point.y * height;
            if (i == 0) {
                path.moveTo(x, y);
                fillPath.moveTo(x, y);
            } else {
                path.lineTo(x, y);
                fillPath.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        // The fill is closed down to the axis at both ends. Points span x from 0 to width, so the
        // closed shape sits exactly under the line.
        fillPath.lineTo(width, axisY);
        fillPath.lineTo(0, axisY);
        canvas.drawPath(fillPath, fillPaint);
        // The labels are drawn after the fill so they stay readable on top of it.
        drawValueLabel(canvas, false);
        drawValueLabel(canvas, true);
    }

    private void drawValueLabel(Canvas canvas, boolean max) {
        int height = chartHeight;
        int width = getWidth();
        int bottomY = getHeight() - dividerHeight - bottomPadding;
        // The label's index comes from computePoints, so setData must have run for the current
        // rows.
        int index = max ? maxIndex : minIndex;
        StakeAPR.Item item = data.rows.get(index);
        PointF point = points.get(index);
        // text content
        String show = item.apr + "%";
        float textWidth = TextMeasureUtil.getTextWidth(textPaint, show);
        // horizontal location
        float x = point.x * width - textWidth / 2;
        // draw near the point: above it for the max value, below it for the min value
        float y = bottomY - point.y * height;
        float actualY = max ? y : y + labelOffset;
        // Keeps the min label from dropping below the axis. A point near the bottom would
        // otherwise push it into the date labels.
        y = Math.min(bottomY, actualY);
        // actual drawing coordinates
        float drawX = Math.min(width - textWidth - DensityUtils.dp2px(1f), Math.max(0, x));
        float drawY = TextMeasureUtil.getTextBaseLine(textPaint, y - labelOffset / 2);
        canvas.drawText(show, drawX, drawY, textPaint);
    }

    private void drawSelection(Canvas canvas) {
        // The bound check guards against a selection that no longer fits the current points.
        if (selectedIndex == -1 || selectedIndex >= points.size()) {
            return;
        }
        int bottomY = getHeight() - dividerHeight - bottomPadding;
        float x = points.get(selectedIndex).x * getWidth();
        float y = bottomY - points.get(selectedIndex).y * chartHeight;
        // vertical dashed line
        canvas.drawLine(x, y, x, bottomY, dashPaint);
        canvas.drawCircle(x, y, DensityUtils.dp2px(4f, getContext()), selectedPaint);
        canvas.drawCircle(x, y, DensityUtils.dp2px(3f, getContext()), pointPaint);

        // text
        String label = TimeUtils.timeStr(data.rows.get(selectedIndex).date, "MM-dd");
        float labelW = TextMeasureUtil.getTextWidth(textPaint, label);
        float labelX = Math.min(getWidth() - labelW, Math.max(0, x - labelW / 2));
        float labelY = y;
        // When the selected point is also the max or min point, the date is raised an extra 10dp
        // because a value label is drawn there too.
        if (selectedIndex == maxIndex || selectedIndex == minIndex) {
            labelY = y - DensityUtils.dp2px(10f, getContext());
        }
        labelY -= labelOffset / 2;
        labelY = TextMeasureUtil.getTextBaseLine(textPaint, labelY);
        canvas.drawText(label, labelX, labelY, textPaint);
    }

    /**
     * Convert the line chart data into coordinates consistent with its size
     */
    private void computePoints() {
        // Rebuilds the points from scratch, so each list index matches the same index in
        // data.rows.
        points.clear();
        // Convert to double List
        List<Double> itemList = new ArrayList<>();
        for (StakeAPR.Item item : data.rows) {
            itemList.add(DecimalUtils.parseDoubleSafe(item.apr));
        }
        // Find max and min values
        double maxValue = 0, minValue = Integer.MAX_VALUE;
        maxIndex = 0;
        minIndex = 0;
        for (int i = 0; i < itemList.size(); i++) {
            double value = itemList.get(i);
            if (value > maxValue) {
                maxIndex = i;
                maxValue = value;
            }
            if (value < minValue) {
                minIndex = i;
                minValue = value;
            }
            maxValue = Math.max(maxValue, value);
            minValue = Math.min(minValue, value);
        }
        // Lower bound is at most 0
        minValue = Math.min(0, minValue);
        int amount = itemList.size();
        // Populate points
        for (int i = 0; i < itemList.size(); i++) {
            PointF point = new PointF();
            // x is normalized by index, y by value range
            point.x = amount > 1 ? (i * 1f) / (amount - 1) : 0f;
            // An empty value range, with all values 0, puts every point on the axis.
            double pointY = maxValue > minValue ? (itemList.get(i) - minValue) / (maxValue - minValue) : 0;
            point.y = (float) pointY;
            points.add(point);
        }
    }

    public void setData(StakeAPR data) {
        // Null or empty input is ignored, so the chart keeps showing the previous data.
        if (data == null || CollectionUtils.isEmpty(data.rows)) {
            return;
        }
        this.data = data;
        // The points must be rebuilt before invalidate, because onDraw and the touch code index
        // points and data.rows together.
        computePoints();
        invalidate();
    }

    public void setCallback(CallbackListener callback) {
        this.callback = callback;
    }
}
