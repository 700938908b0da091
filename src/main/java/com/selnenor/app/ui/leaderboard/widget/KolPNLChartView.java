/*
 * Draws a smoothed line chart of ChartData rates with a dashed horizontal grid, y-axis labels,
 * first and last time labels, and a marker for the tapped or long-pressed point with a floating
 * detail view. initFloatView must be called before setData, since setData and drawSelection
 * dereference floatView. On each onDraw, once the view has a size and data, computeScale rebuilds
 * plotRect, yScale and the axis range, and then grid, labels, curve and selection are drawn in
 * that order from that shared state. Touch callbacks call findIndexAt, which stores selectedX and
 * selectedY, and fill the float view's texts; drawSelection later positions and shows the float
 * view.
 */
package com.selnenor.app.ui.leaderboard.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.chart.AxisScale;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.VibrationUtil;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.item.ChartModel;
import com.selnenor.view.kline.ScrollAndScaleView;

import java.util.ArrayList;
import java.util.List;

public class KolPNLChartView extends ScrollAndScaleView {
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<ChartModel.ChartData> dataList;
    public Rect bounds;
    public int labelPadding;
    public Rect plotRect;
    /**
     * Both extremes are overwritten in computeScale on every draw, where they end up as the top
     * and bottom axis ticks rather than the raw data extremes.
     */
    public double maxValue = Double.MIN_VALUE;
    public double minValue = Double.MAX_VALUE;
    public List<Double> yAxisValues;
    public List<String> yAxisLabels;
    public float yScale;
    public float labelSpacing;
    public int gridColor;
    public Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mainColor;
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint innerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * X of the last selection that produced a vibration tick, so staying on the same point does
     * not vibrate again.
     */
    public float lastTickX = 0f;
    public int selectedIndex;
    /**
     * -1 in selectedX means nothing is selected; drawSelection then hides floatView and draws no
     * marker.
     */
    public float selectedY= - 1;
    public float selectedX= - 1;
    public View floatView;
    public int dotOuterRadius;
    public int dotInnerRadius;
    public TextView valueView;
    public TextView timeView;
    public Context context;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Full view area; computeScale derives plotRect from it, and onDraw skips drawing while
        // either side is 0.
        bounds = new Rect(0, 0, w, h);
    }

    /**
     * Both scroll limits are 0, so the inherited scroll range has zero width.
     */
    @Override
    public int getMaxScrollX() {
        return 0;
    }

    @Override
    public int getMinScrollX() {
        return 0;
    }

    /**
     * Called from both constructors, so the paints and the animator exist before the first draw.
     */
    public final void initPaints() {

        gridPaint.setColor(getResources().getColor(R.color.lineColor));
        gridColor = getResources().getColor(R.color.text_h5);
        textPaint.setColor(gridColor);
        textPaint.setTextSize(DensityUtils.dp2px(10f, getContext()));

        gridPaint.setStyle(Paint.Style.STROKE);

        gridPaint.setAntiAlias(true);

        labelPadding = DensityUtils.dp2px(10f, getContext());

        // 设置虚线的宽度
        int strokeWidth = DensityUtils.dp2px(0.8f, getContext());
        gridPaint.setStrokeWidth(strokeWidth);

        // 设置虚线的长度和空隙的长度
        int dashLength = DensityUtils.dp2px(strokeWidth, getContext()); // 虚线长度
        int gap = dashLength; // 空隙长度
        // Dash and gap use the same length, giving an even on/off pattern along each grid line.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashLength, gap}, 0);
        gridPaint.setPathEffect(dashPathEffect);
        // Resources.getFont needs API 26; older devices keep the default typeface for labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
        }
        mainColor = getResources().getColor(R.color.main);
        curvePaint.setStrokeWidth(DensityUtils.dp2px(2f, getContext()));

        curvePaint.setStyle(Paint.Style.STROKE);

        // The animator runs from 1 to 1, so each update sets animProgress to 1 and invalidates;
        // the gradient fill under the curve appears only after the first update.
        animator = ValueAnimator.ofFloat(1f, 1f);
        animator.setDuration(animDuration);
        animator.addUpdateListener(this::onAnimationUpdate);


        dotPaint.setColor(mainColor);
        dotPaint.setStyle(Paint.Style.FILL);

        innerDotPaint.setColor(getResources().getColor(R.color.main));
        innerDotPaint.setStyle(Paint.Style.FILL);

        dotOuterRadius = DensityUtils.dp2px(2.5f, getContext());
        dotInnerRadius = DensityUtils.dp2px(1f, getContext());


    }

    /**
     * Precondition: dataList is non-empty and bounds is set, both of which onDraw checks first.
     * The selection is cleared unless a click or long press is active, so a normal redraw hides
     * the marker.
     */
    public final void computeScale() {
        if (!isLongPress&&!isClick){
            selectedX= - 1;
        }
        double maxValue = dataList.get(0).rate;
        double minValue = dataList.get(0).rate;

        for (ChartModel.ChartData point : dataList) {
            minValue = Math.min(minValue, point.rate);
            maxValue = Math.max(maxValue, point.rate);
        }
        this.maxValue = maxValue;
        this.minValue = minValue;

        // When every rate is 0 the range would have no span, so a fixed -20 to 100 range is used
        // instead.
        if (minValue == 0 && maxValue == 0) {
            this.minValue = -20;
            this.maxValue = 100;
        }

        // Indices 0 and 6 are later read as the top and bottom ticks, so the code needs at least
        // seven values with the largest first.
        yAxisValues = AxisScale.getNumberOfKolNew(this.maxValue, this.minValue, 7);

        yAxisLabels = new ArrayList<>(yAxisValues.size());

        String addString = percentMode ? "%" : "";

        for (int i = 0; i < yAxisValues.size(); i++) {
            yAxisLabels.add(i, DecimalUtils.simplifyNumber(yAxisValues.get(i), 2) + addString);
        }

        // Snapping the range to the outer ticks makes the curve and the labels share one scale.
        this.maxValue = yAxisValues.get(0);
        this.minValue = yAxisValues.get(6);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // The wider of the top and bottom labels sets the left margin that the y labels occupy.
        float leftLabelWidth = Math.max(textPaint.measureText(yAxisLabels.get(0)), textPaint.measureText(yAxisLabels.get(yAxisLabels.size() - 1)));

        float baseline = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        // Left edge clears the label width plus two paddings. Bottom leaves room for the date row:
        // text height plus two paddings.
        plotRect = new Rect((int) (bounds.left + leftLabelWidth + labelPadding * 2),
                (int) (bounds.top + baseline / 2),
                bounds.right - labelPadding,
                (int) (bounds.bottom - textHeight - labelPadding * 2));

        // Pixels per unit of rate. Example: plot height 600 with ticks from 120 down to -30 gives
        // a range of 150, so yScale is 4.
        yScale = (float) (plotRect.height() * 1f / (this.maxValue - this.minValue));

        // Seven labels need six gaps between them.
        labelSpacing = (plotRect.height() + baseline - textHeight) / 6f;

    }

    public KolPNLChartView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public KolPNLChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }


    /**
     * Seven lines and six equal gaps from plotRect.top to plotRect.bottom; with a height of 600, a
     * line is drawn every 100 px.
     */
    public final void drawGrid(Canvas canvas) {

        gridPaint.setColor(gridColor);

        // 计算横线的间隔
        float spacing = plotRect.height() / 6f;

        // 绘制横线
        for (int i = 0; i < 6 + 1; i++) {
            float y = plotRect.top + i * spacing;
            canvas.drawLine(plotRect.left, y, plotRect.right, y, gridPaint);
        }
    }

    /**
     * Tapping the already-selected point, or tapping outside every bucket, clears isClick; the
     * next computeScale then resets selectedX and hides the marker.
     */
    @Override
    public void onClick(MotionEvent event) {
        super.onClick(event);

        // Besides returning the bucket, findIndexAt stores selectedX and selectedY as a side
        // effect.
        int touchedIndex = findIndexAt(event.getX());
        if (selectedIndex == touchedIndex && isClick) {
            isClick = false;
            invalidate();
            return;
        } else if (touchedIndex == -1) {
            if (isClick) {
                isClick = false;
                invalidate();
            }

            return;

        }

        selectedIndex = touchedIndex;
        ChartModel.ChartData point = dataList.get(touchedIndex);


        if (percentMode) {

            valueView.setText(DecimalUtils.simplifyNumber(point.rate, 2) + "%");
        } else {
            valueView.setText(DecimalUtils.simplifyNumber(point.rate, 2));

        }

        timeView.setText(point.timeStr);

    }

    @Override
    public void onLeftSide() {

    }

    @Override
    public void onRightSide() {

    }

    @Override
    public void onUpEvent(float x, float y) {

    }

    /**
     * Runs last in onDraw, so the vertical line and dot sit on top of the curve.
     */
    public final void drawSelection(Canvas canvas) {

        if (selectedX == -1) {
            floatView.setVisibility(GONE);
            return;
        }
        // Vibrates only during a touch selection and only when the snapped x differs from the last
        // one that vibrated.
        if ((isLongPress||isClick)&&lastTickX != selectedX) {
            VibrationUtil.tick();
            this.lastTickX = selectedX;
        }
        gridPaint.setColor(mainColor);

        canvas.drawLine(selectedX, plotRect.top-10, selectedX, plotRect.bottom+10, gridPaint);

        dotPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawCircle(selectedX, selectedY, dotOuterRadius, dotPaint);
        canvas.drawCircle(selectedX, selectedY, dotInnerRadius, innerDotPaint);

        // The float view is placed through its left and top padding. Its x offset is compared with
        // the plot width, not with plotRect.right. Example: plot width 1000 and selectedX 950
        // gives 870; selectedX 400 gives 310.
        int offsetX = Math.round(selectedX);
        if (offsetX > plotRect.right - plotRect.left - 130) {

            offsetX = plotRect.right - plotRect.left - 130;
        } else {

            offsetX = Math.round(selectedX) - 90;

        }

        floatView.setPadding(offsetX, Math.round(selectedY), 0, 0);

        floatView.setVisibility(VISIBLE);

    }


    /**
     * Time labels come only from the first and last data points, left-aligned and right-aligned
     * under the plot. The y labels are right-aligned against the plot's left edge.
     */
    public final void drawLabels(Canvas canvas) {

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float baseline = (fontMetrics.descent - fontMetrics.ascent - fontMetrics.bottom - fontMetrics.top) / 2;

        String oldestDateLabel = dataList.get(0).timeStr;
        canvas.drawText(oldestDateLabel, plotRect.left, plotRect.bottom + baseline + labelPadding, textPaint);

        String newestDateLabel = dataList.get(dataList.size() - 1).timeStr;
        float newestDateLabelWidth = textPaint.measureText(dataList.get(dataList.size() - 1).timeStr);
        canvas.drawText(newestDateLabel, plotRect.right - newestDateLabelWidth, plotRect.bottom + baseline + labelPadding, textPaint);

        for (int i = 0; i < yAxisLabels.size(); i++) {
            String label = yAxisLabels.get(i);
            float textWidth = textPaint.measureText(label);
            canvas.drawText(label, plotRect.left - labelPadding - textWidth, indexToY(i, baseline) + baseline, textPaint);

        }
    }

    /**
     * The baseline argument is unused: label rows start at bounds.top and step by labelSpacing,
     * independent of plotRect.
     */
    public final float indexToY(int i, float baseline) {

        return bounds.top + labelSpacing * i;
    }

    /**
     * Larger values map higher. Continuing the yScale example with top tick 120, a value of 0
     * lands at plotRect.top + 480.
     */
    public final float valueToY(double value) {
        return (float) ((maxValue - value) * yScale + plotRect.top);
    }

    public float animProgress = 0f;
    public int animDuration = 300;
    public ValueAnimator animator;

    public final void onAnimationUpdate(ValueAnimator animation) {
        animProgress = (float) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * A single point draws nothing, since xStep divides by size - 1. The colour uses downColor
     * when the first rate exceeds the last; an equal or rising series uses upColor.
     */
    public final void drawCurve(Canvas canvas) {
        if (dataList.size() == 1) {
            return;
        }
        float xStep = (float) plotRect.width() / (dataList.size() - 1);
        boolean isDescending = dataList.get(0).rate > dataList.get(dataList.size() - 1).rate;
        int itemCount = dataList.size();


        curvePaint.setColor(getResources().getColor((isDescending ? R.color.downColor : R.color.upColor)));

        Path firstPart = new Path();
        Path filledPath = new Path();
        // Each pass draws the segment from point i to point i + 1, so the last index only ends a
        // segment.
        for (int i = 0; i < itemCount; i++) {
            if (i == itemCount - 1) {
                continue;
            }
            // Both control points sit at the segment's midpoint x, one at the start's y and one at
            // the end's y, giving flat tangents at each data point. Example: xStep 100 and i 2
            // place both controls at left + 250.
            float controlXLeft = (plotRect.left + xStep * i + plotRect.left + xStep * (i + 1)) / 2;

            float controlXRight = (plotRect.left + xStep * i + plotRect.left + xStep * (i + 1)) / 2;

            if (i == 0) {

                firstPart.moveTo(plotRect.left + i * xStep, valueToY(dataList.get(i).rate));
                filledPath.moveTo(plotRect.left + i * xStep, valueToY(dataList.get(i).rate));

            }
            firstPart.cubicTo(controlXLeft, valueToY(dataList.get(i).rate), controlXRight, valueToY(dataList.get(i + 1).rate), plotRect.left + (i + 1) * xStep, valueToY(dataList.get(i + 1).rate));

            filledPath.cubicTo(controlXLeft, valueToY(dataList.get(i).rate), controlXRight, valueToY(dataList.get(i + 1).rate), plotRect.left + (i + 1) * xStep, valueToY(dataList.get(i + 1).rate));

        }
        fillPaint.setStyle(Paint.Style.FILL);

        // Vertical gradient from y 0 to the plot bottom, running from the up or down tint to the
        // background colour.
        Shader shader = new LinearGradient(0, 0, 0, plotRect.bottom,
                getResources().getColor((isDescending ? R.color.downColor_20percent : R.color.upColor_gradient)),

                context.getResources().getColor(R.color.background0), Shader.TileMode.MIRROR);

        fillPaint.setShader(shader);

        // 动画结束后才绘制填充
        if (animProgress >= 1f) {

            // Link the filled path to the bottom of the chart to complete the shape
            filledPath.lineTo(plotRect.right, plotRect.top + plotRect.height());
            filledPath.lineTo(plotRect.left, plotRect.top + plotRect.height());

            canvas.drawPath(filledPath, fillPaint);
        }

        // Draw the curve on canvas
        canvas.drawPath(firstPart, curvePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the view is sized and has data, which also guards the get(0) calls
        // in computeScale and drawLabels.
        if (bounds.width() == 0 || bounds.height() == 0 || dataList == null || dataList.size() <= 0) {
            return;
        }

        computeScale();
        drawGrid(canvas);
        drawLabels(canvas);
        drawCurve(canvas);
        drawSelection(canvas);
    }


    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        // Unlike onClick, this redraws at once, even when the press falls outside the plot.
        int touchedIndex = findIndexAt(event.getX());
        invalidate();

        if (touchedIndex == -1) {
            return;
        }

        selectedIndex = touchedIndex;
        ChartModel.ChartData point = dataList.get(touchedIndex);
        this.timeView.setText(point.timeStr);
        if (percentMode) {
            this.valueView.setText(DecimalUtils.simplifyNumber(point.rate, 2) + "%");
        } else {
            this.valueView.setText(DecimalUtils.simplifyNumber(point.rate, 2));

        }


    }

    /**
     * Point i owns x from left + i*xStep up to the next point, and the last point owns everything
     * from its own x rightward. Example: left 50, width 300 and 4 points give a step of 100, so x
     * 170 returns 1. Any x left of the plot returns -1.
     */
    public final int findIndexAt(float x) {
        if(plotRect ==null){
            return -1;
        }
        float xStep = (float) plotRect.width() / (dataList.size() - 1);
        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (i == dataList.size() - 1) {
                if (x >= plotRect.left + i * xStep) {
                    index = i;
                }
                continue;
            }
            if (x >= plotRect.left + i * xStep && x < plotRect.left + (i + 1) * xStep) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            // The marker snaps to the point's own x, not to the touch x.
            this.selectedY = valueToY(dataList.get(index).rate);
            this.selectedX = plotRect.left + index * xStep;

        }
        return index;

    }

   /**
    * The float view's id picks the mode: ll_all shows percent values with tv_time and tv_roe, and
    * any other id shows plain values with tv_time_total and tv_total.
    */
   public void initFloatView(View floatView) {
        this.floatView = floatView;
        if (floatView.getId() == R.id.ll_all) {
            this.percentMode = true;
            this.timeView = floatView.findViewById(R.id.tv_time);
            this.valueView = floatView.findViewById(R.id.tv_roe);
        } else {
            this.percentMode = false;
            this.timeView = floatView.findViewById(R.id.tv_time_total);
            this.valueView = floatView.findViewById(R.id.tv_total);
        }
    }

    public boolean percentMode = true;

    /**
     * Hides the float view for the ll_all view when rate is true and for the ll_all_total view
     * when rate is false. It then resets both touch flags and starts the animator; percentMode is
     * left as initFloatView set it.
     */
    public void setData(List<ChartModel.ChartData> list, boolean rate) {
        if (floatView.getId() == R.id.ll_all && rate) {
            floatView.setVisibility(GONE);
        }
        if (floatView.getId() == R.id.ll_all_total && !rate) {
            floatView.setVisibility(GONE);
        }

        this.dataList = list;
        this.isClick = false;
        this.isLongPress = false;
        startAnimation();
    }

    public void startAnimation() {
        if (animator != null) {
            animator.start();
        }
    }
}
