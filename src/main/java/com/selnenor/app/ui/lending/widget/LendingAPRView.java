/*
 * Draws a line chart of lending APR values with a gradient fill under the curve, Y-axis percentage
 * labels, X-axis date labels, a dashed average line with an "Avg." tag and a tooltip for the
 * touched point. setData stores the list and period, then computeStats turns the values into
 * points normalized to 0..1, plus the average ratio and the Y label count. onDraw rebuilds
 * plotRect and leftOffset from the current size and then draws labels, curve, average tag and
 * tooltip in that order, each reading those shared fields. Touch events map X to the nearest data
 * index, fire the callback and redraw.
 */
package com.selnenor.app.ui.lending.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.TimeUtils;
import app.util.BuildInfo;
import app.util.CollectionUtils;
import app.util.ColorUtils;
import app.util.DecimalUtils;
import app.util.VibrationUtil;
import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.lending.item.LendingApr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.callback.CallbackListener;

import drawing.TextMeasureUtil;

public class LendingAPRView extends View {

    public Context context;

    // 外边距
    public int bottomMargin;
    /**
     * Extra gap between the plot bottom and the X-label band, subtracted wherever the plot bottom
     * is derived.
     */
    public int lineGap;
    public int topMargin;
    public float rightMargin;

    public Paint labelPaint;
    public Paint textPaint;
    public Paint avgLinePaint;
    public Paint fillPaint;
    /**
     * upColor at 60% alpha; drawCurve starts its vertical gradient from this color.
     */
    public int fillColor;
    public Paint guidePaint;
    public Paint dashPaint;
    public Paint dotOuterPaint;
    public Paint dotInnerPaint;
    /**
     * Shared by the tooltip and the average tag, so each of them sets its own color before
     * drawing.
     */
    public final android.graphics.Paint tagPaint;
    /**
     * Fill stays transparent, so only the soft shadow layer shows behind a tag's rounded rect.
     */
    public final android.graphics.Paint tagShadowPaint;

    public List<LendingApr> data;
    /**
     * A value of "1D", in any letter case, switches the label and tooltip formats to time of day.
     */
    public String period = "";

    // X轴偏移
    public float leftOffset;

    /**
     * One point per data entry: x is the index share of the width (0..1) and y is the value's
     * share of the axis range (0..1).
     */
    public List<PointF> points = new ArrayList<>();
    public RectF plotRect = new RectF();
    /**
     * -1 means nothing is selected; computeStats resets it whenever new data arrives.
     */
    public int selectedIndex = -1;

    public double avgValue;

    /**
     * Normalized height of the average on the same 0..1 scale as the points.
     */
    public float avgRatio;
    public int maxIndex;
    public int minIndex;
    public double maxValue;
    public double minValue;
    /**
     * Number of Y labels drawn by drawYLabels, set by computeStats.
     */
    public int labelCount = 2;
    public CallbackListener callback;

    public LendingAPRView(Context context) {
        this(context, null);
    }

    public LendingAPRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bottomMargin = DensityUtils.dp2Px(24);
        leftOffset = DensityUtils.dp2Px(46);
        lineGap = DensityUtils.dp2Px(1);
        lineGap = DensityUtils.dp2Px(1);
        topMargin = DensityUtils.dp2Px(20);
        rightMargin = DensityUtils.dp2Px(6);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtils.dp2px(10, getContext()));
        // Font resources can only be loaded this way from API 26; earlier versions keep the
        // default typeface.
        if (BuildInfo.AT_LEAST_26) {
            Typeface typeface = getResources().getFont(R.font.selnenor_txt_stand);
            labelPaint.setTypeface(typeface);
        }
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.dp2px(12, getContext()));
        if (BuildInfo.AT_LEAST_26) {
            textPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
        }
        textPaint.setColor(context.getResources().getColor(R.color.text_h1));
        avgLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        avgLinePaint.setStyle(Paint.Style.STROKE);
        avgLinePaint.setStrokeWidth(DensityUtils.dp2Px(1.5f));
        avgLinePaint.setColor(context.getResources().getColor(R.color.upColor));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillColor = ColorUtils.createColorWithAlpha(context.getResources().getColor(R.color.upColor), 0.6f);
        fillPaint.setColor(fillColor);
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setAntiAlias(true);
        int stroke = DensityUtils.dp2px(1, getContext());
        guidePaint.setStrokeWidth(stroke);
        // The pixel stroke value is passed to dp2px again as if it were dp, so the dash and gap
        // lengths come from that second conversion.
        int gap = DensityUtils.dp2px(stroke, getContext());
        guidePaint.setPathEffect(new DashPathEffect(new float[]{gap, gap}, 0));
        guidePaint.setColor(ContextCompat.getColor(getContext(), R.color.upColor));
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        int dash = DensityUtils.dp2px(2.0f, getContext());
        dashPaint.setStrokeWidth(dash);
        int dash1 = DensityUtils.dp2px(dash, getContext());
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dash1, dash1}, 0));
        dashPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_h5));
        dotOuterPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        // Halo drawn behind the selected dot at 30% of upColor.
        float alpha = 0.3f;
        dotOuterPaint.setColor(ColorUtils.createColorWithAlpha(context.getResources().getColor(R.color.upColor), alpha));
        dotOuterPaint.setStyle(android.graphics.Paint.Style.FILL);
        dotInnerPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        dotInnerPaint.setColor(context.getResources().getColor(R.color.upColor));
        dotInnerPaint.setStyle(android.graphics.Paint.Style.FILL);

        tagShadowPaint = new Paint();
        tagShadowPaint.setColor(Color.TRANSPARENT);
        tagShadowPaint.setAntiAlias(true);
        tagShadowPaint.setShadowLayer(DensityUtils.dp2Px(15), 0, 0, Color.parseColor("#10000000"));
        tagPaint = new Paint();
        tagPaint.setAntiAlias(true);
        tagPaint.setColor(context.getResources().getColor(R.color.background0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At least two entries are needed, because point x is i / (size - 1).
        if (CollectionUtils.isEmpty(data)) return;
        if (data.size() < 2) return;
        int viewHeight = getHeight();
        int viewWidth = getWidth();
        if (viewHeight <= 0 || viewWidth <= 0) return;

        // 左边Y轴刻度占的位置
        leftOffset = labelPaint.measureText(formatApr(maxValue)) + DensityUtils.dp2Px(6);
        // The plot's bottom edge lands at viewHeight - bottomMargin - lineGap, which is the same
        // "bottom" that drawSelectedTooltip and drawAvgTag compute again.
        float plotHeight = viewHeight - bottomMargin - lineGap - topMargin;
        float plotWidth = viewWidth - rightMargin;
        plotRect = new RectF(leftOffset, topMargin, plotWidth, topMargin + plotHeight);
        // Labels go first and the tooltip last, so the tooltip is painted over the curve and the
        // average tag.
        drawXLabels(canvas);
        drawYLabels(canvas);

        // 绘制折线
        drawCurve(canvas);
        // 绘制均值
        drawAvgTag(canvas);
        // 绘制选中点
        drawSelectedTooltip(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || CollectionUtils.isEmpty(data)) return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Returning false on a down outside the plot's vertical band means this view
                // receives no further events of that gesture.
                if (y < plotRect.top || y > plotRect.bottom) return false;
                selectAt(x, y);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                selectAt(x, y);
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    public final void selectAt(float locX, float locY) {
        // Clamps the touch to the plot width and rounds to the nearest index. Example: left 50,
        // width 200, x 150 gives ratio 0.5; with 5 entries, index = round(0.5 × 4) = 2.
        float ratio = Math.min(Math.max(locX - plotRect.left, 0) * 1.f / plotRect.width(), 1.f);
        int index = Math.round(ratio * (data.size() - 1));
        // Dragging within the same point returns here, so the vibration and callback fire once per
        // change of index.
        if (selectedIndex == index) return;
        if (index < 0 || index >= data.size()) return;
        VibrationUtil.tick();
        selectedIndex = index;
        if (callback != null) callback.onCallback(data.get(index));
        invalidate();
    }

    /**
     * 设置监听
     */
    public void setCallback(CallbackListener callback) {
        this.callback = callback;
    }

    public void setData(List<LendingApr> array, String period) {
        // A null list becomes an empty one, so onDraw and onTouchEvent return early.
        data = array == null ? Collections.emptyList() : array;
        // A single entry is copied and inserted at the front of the passed list itself, giving two
        // equal points and a flat line across the full width.
        if (data.size() == 1) {
            // 兼容当只有一个数据时，界面只有一个点的情况
            LendingApr l = new LendingApr();
            l.apr = data.get(0).apr;
            l.date = data.get(0).date;
            data.add(0, l);
        }
        this.period = period;
        computeStats();
        invalidate();
    }

    public final void computeStats() {
        points.clear();
        avgValue = 0;
        maxIndex = minIndex = 0;
        maxValue = minValue = 0;
        selectedIndex = -1;

        List<Double> valueList = new ArrayList<>();
        for (LendingApr lendingApr : data) {
            // Each APR string is parsed through DecimalUtils.parseDoubleSafe before the stats are
            // computed.
            double apr = DecimalUtils.parseDoubleSafe(lendingApr.apr);
            valueList.add(apr);
        }

        // 通用逻辑
        double max = 0, min = Integer.MAX_VALUE, total = 0;
        for (int i = 0; i < valueList.size(); i++) {
            double v = valueList.get(i);
            total += v;
            // The strict comparisons keep the first index on ties.
            if (v > max) {
                maxIndex = i;
                max = v;
            }
            if (v < min) {
                minIndex = i;
                min = v;
            }
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        // When no value is above 0, max becomes a tiny positive number so the axis range is not
        // zero. With all-zero data, axisMin 0 and axisMax 0.00009 put every point at y 0.
        if (max <= 0)
            max = 0.00009;//默认赋值，避免最大值为0的情况
        double avg = total / valueList.size();
        avgValue = avg;
        minValue = min;
        maxValue = max;
        // The axis floor is 0 unless a value is negative. Example: values 0.02 and 0.04 give
        // axisMin 0 and axisMax 0.04, so the points have y 0.5 and 1.
        double axisMin = Math.min(0, min);
        double axisMax = max;
        int size = valueList.size();
        for (int i = 0; i < valueList.size(); i++) {
            PointF pointF = new PointF();
            pointF.x = (i * 1.f / (size - 1));
            pointF.y = (float) ((valueList.get(i) - axisMin) / (axisMax - axisMin));
            points.add(pointF);
        }
        avgRatio = (float) ((avg - axisMin) / (axisMax - axisMin));

        // 加载Y轴数据
        if (maxValue < 0.0001) {
            labelCount = 2;
        } else {
            labelCount = Math.min(4, (int) Math.ceil(maxValue / 0.0001));
        }
    }

    public final void drawCurve(Canvas canvas) {
        float bottomHeight = plotRect.height();
        float plotWidth = plotRect.width();
        float bottomY = plotRect.bottom;
        Path fillPath = new Path();
        Path drawPath = new Path();
        // The gradient runs from canvas y 0 down to the plot bottom, fading from fillColor to 10%
        // of that color.
        LinearGradient gradient = new LinearGradient(0, 0, 0, bottomY, fillColor, ColorUtils.createColorWithAlpha(fillColor, 0.1f), Shader.TileMode.MIRROR);
        fillPaint.setShader(gradient);
        float locX, locY;
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            locX = p.x * plotWidth + plotRect.left;
            // Canvas Y grows downward, so a normalized y of 1 lands on the plot top and 0 on the
            // plot bottom.
            locY = bottomY - p.y * bottomHeight;
            if (i == 0) {
                fillPath.moveTo(locX, locY);
                drawPath.moveTo(locX, locY);
            } else {
                fillPath.lineTo(locX, locY);
                drawPath.lineTo(locX, locY);
            }
        }
        // drawPath is closed along the bottom edge and filled with the gradient; fillPath stays
        // open and is stroked as the line itself.
        drawPath.lineTo(plotRect.right, bottomY);
        drawPath.lineTo(plotRect.left, bottomY);
        canvas.drawPath(drawPath, fillPaint);

        canvas.drawPath(fillPath, avgLinePaint);
    }

    public final void drawSelectedTooltip(Canvas canvas) {
        if (selectedIndex == -1) return;
        if (CollectionUtils.isEmpty(points)) return;
        if (selectedIndex >= points.size()) return;
        int viewHeight = getHeight();
        int top = 0;
        // Equals plotRect.bottom, so the dot lines up with the curve drawn by drawCurve.
        int bottom = viewHeight - lineGap - bottomMargin;
        PointF pointF = points.get(selectedIndex);
        float centerX = leftOffset + pointF.x * plotRect.width();
        float centerY = bottom - (pointF.y * plotRect.height());
        // 绘制竖线
        canvas.drawLine(centerX, top, centerX, bottom, guidePaint);
        // 绘制横线
        canvas.drawLine(leftOffset, centerY, plotRect.right, centerY, guidePaint);
        // 绘制点
        canvas.drawCircle(centerX, centerY, DensityUtils.dp2px(7, getContext()), dotOuterPaint);
        canvas.drawCircle(centerX, centerY, DensityUtils.dp2px(3, getContext()), dotInnerPaint);
        LendingApr apr = data.get(selectedIndex);

        // 绘制提示框
        String tipsTime = formatDate(apr);
        String tipsApr = "APR: " + formatApr(DecimalUtils.parseDoubleSafe(apr.apr));

        float padding = DensityUtils.dp2Px(8);
        float width = padding * 2f + Math.max(textPaint.measureText(tipsTime), textPaint.measureText(tipsApr));
        float height = DensityUtils.dp2Px(52);
        // Centers the box on the point but keeps it inside [leftOffset, plotRect.right]. When the
        // box is wider than the plot, the left bound wins.
        float locX = Math.max(leftOffset, Math.min(plotRect.right - width, centerX - width / 2f));
        // The box goes above the point when the point is in the lower half, and below it
        // otherwise, 12dp away.
        float locY = centerY > (bottom / 2) ? centerY - DensityUtils.dp2Px(12) - height : centerY + DensityUtils.dp2Px(12);

        float radius = DensityUtils.dp2Px(4);
        RectF rect = new RectF(locX, locY, locX + width, height + locY);

        canvas.drawRoundRect(rect, radius, radius, tagShadowPaint);
        // Resets the color, because drawAvgTag leaves tagPaint set to its own tag color.
        tagPaint.setColor(getResources().getColor(R.color.background0));
        canvas.drawRoundRect(rect, radius, radius, tagPaint);
        // textPaint is shared: the date is drawn regular and the APR bold, and drawAvgTag sets
        // bold back to false.
        textPaint.setFakeBoldText(false);
        canvas.drawText(tipsTime, locX + padding, TextMeasureUtil.getTextDrawY(DensityUtils.dp2Px(15) + locY, textPaint), textPaint);
        textPaint.setFakeBoldText(true);
        canvas.drawText(tipsApr, locX + padding, TextMeasureUtil.getTextDrawY(DensityUtils.dp2Px(37) + locY, textPaint), textPaint);
    }

    public final void drawYLabels(Canvas canvas) {
        float plotHeight = plotRect.height();
        int h = DensityUtils.dp2Px(16f);
        // Leftover height spread between labels of height h each. Example: plotHeight 200,
        // labelCount 4, h 16 gives gap (200 − 64) / 3 ≈ 45.3.
        float gap = (plotHeight - labelCount * h) * 1.0f / (labelCount - 1);
        labelPaint.setColor(context.getResources().getColor(R.color.text_h3));
        for (int i = 0; i < labelCount; i++) {
            String label;
            float offY;
            // The top label shows maxValue, the bottom one "0%", and the middle ones even
            // fractions of maxValue. Example: max 0.03 with 4 labels gives "0%", "1%", "2%", "3%".
            if (i == labelCount - 1) {
                // 顶部
                label = formatApr((maxValue));
                offY = topMargin + h;
            } else if (i == 0) {
                // 底部
                offY = plotHeight + topMargin;
                label = "0%";
            } else {
                // 中间
                double v = (maxValue * 1.d * i / (labelCount - 1));
                label = formatApr(v);
                offY = plotHeight - i * (h + gap) + topMargin;
            }
            // Labels are drawn from x 0, and each Y is shifted up by half the bottom margin.
            canvas.drawText(label, 0, TextMeasureUtil.getTextDrawY(offY - bottomMargin / 2, labelPaint), labelPaint);
        }
    }

    public final void drawAvgTag(Canvas canvas) {
        // Avg. 0.01%
        // value <= 最小值0时不画
        if (!(avgValue > 0)) return;
        float plotH = plotRect.height();
        int viewHeight = getHeight();
        int bottom = viewHeight - lineGap - bottomMargin;
        float avgY = bottom - (avgRatio * plotH);
        canvas.drawLine(leftOffset, avgY, plotRect.right, avgY, dashPaint);

        // 文本
        float radius = DensityUtils.dp2Px(4);
        String formatNumber = formatApr(avgValue);
        String content = "Avg. " + formatNumber;
        float height = DensityUtils.dp2Px(22);
        float padding = DensityUtils.dp2Px(8);
        float width = padding * 2 + textPaint.measureText(content);

        float locY;
        // The tag sits 4dp above the line in the lower half of the chart and 4dp below it
        // otherwise.
        if (avgY > bottom / 2) {
            locY = avgY - DensityUtils.dp2Px(4) - height;
        } else {
            locY = avgY + DensityUtils.dp2Px(4);
        }
        float locX = leftOffset;
        RectF rect = new RectF(locX, locY, locX + width, locY + height);
        canvas.drawRoundRect(rect, radius, radius, tagShadowPaint);
        tagPaint.setColor(getResources().getColor(R.color.card_tag_ahead2));
        canvas.drawRoundRect(rect, radius, radius, tagPaint);
        textPaint.setFakeBoldText(false);
        canvas.drawText(content, locX + padding, TextMeasureUtil.getTextDrawY(locY + DensityUtils.dp2Px(11), textPaint), textPaint);
    }

    public final void drawXLabels(Canvas canvas) {
        float locY;
        float viewY = plotRect.bottom;
        float plotW = plotRect.width();
        if (viewY <= 0 || plotW <= 0) return;
        labelPaint.setColor(context.getResources().getColor(R.color.dividingLine));
        labelPaint.setColor(context.getResources().getColor(R.color.text_h3));
        List<LendingApr> list = data;
        int size = list.size();
        // Four labels for an even size and five for an odd one, never more than the entries. When
        // spacing would fall under 10dp, two labels are dropped.
        int count = size % 2 == 0 ? 4 : 5;
        count = Math.min(count, size);
        // Sample text used only to measure a typical label width.
        String text = "88-88";
        float textWidth = TextMeasureUtil.getTextWidth(labelPaint, text);
        float gap = (plotW - count * textWidth) * 1.0f / (count - 1);
        if (gap < DensityUtils.dp2px(10)) {
            count -= 2;
            gap = (plotW - count * textWidth) * 1.0f / (count - 1);
        }
        locY = TextMeasureUtil.getTextDrawY(getHeight() - bottomMargin / 2, labelPaint);
        for (int i = 0; i < count; i++) {
            // Spreads the labels evenly over the indices. Example: size 7 with 5 labels picks
            // indices 0, 2, 3, 5, 6 (Math.round rounds 1.5 up to 2 and 4.5 up to 5).
            int index = Math.round(1.0f * i / (count - 1) * (size - 1));
            LendingApr data = list.get(index);
            String time = formatTime(data);
            float drawX = leftOffset + i * (textWidth + gap);
            if (i == count - 1) {
                // 最后一个label,紧贴最后一个点, X轴耗尽
                float width = TextMeasureUtil.getTextWidth(labelPaint, time);
                // The last label is right-aligned 3px inside the plot edge instead of following
                // the fixed spacing.
                drawX = plotRect.right - width - 3;
            }
            canvas.drawText(time, drawX, locY, labelPaint);
        }
    }

    public final String formatTime(LendingApr data) {
        // Short format for the X axis: hours and minutes for "1D", month and day otherwise.
        return TimeUtils.timeStr(data.date, StringUtil.equalsIgnoreCase(period, "1D") ? "HH:mm" : "MM-dd");
    }

    public final String formatDate(LendingApr data) {
        // Long format for the tooltip: the full timestamp for "1D", the date only otherwise.
        return TimeUtils.timeStr(data.date, StringUtil.equalsIgnoreCase(period, "1D") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
    }

    /**
     * Takes a fraction and shows it as a percent with two decimals. Example: 0.0123 gives 1.23,
     * shown as "1.23%". Positive values under 0.0001, which would show as 0.00, become "<0.01%";
     * zero, negatives and NaN give "0%".
     */
    public final String formatApr(double v) {
        if (v > 0) {
            if (v < 0.0001) return "<0.01%";
            return DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(v * 100, 2)) + "%";
        }
        return "0%";
    }
}
