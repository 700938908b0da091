/*
 * Draws a bar chart of each entry's realised PNL on a value axis that is symmetric around zero,
 * with five gridlines, the first and last time labels, and a popup for the bar picked by tap or
 * long press. setData stores the list and starts a short animator whose progress reveals the bars
 * from left to right. Each onDraw rebuilds the layout from the current size and data, then draws
 * grid, labels, bars and popup, in that order, so the popup sits on top. The touch handlers share
 * selectedIndex, selectedEntry and selectedX with the drawing code, and the selection only stays
 * visible while the inherited click or long-press flag is set.
 */
package com.selnenor.app.ui.view.pnl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util.DecimalUtils;
import app.util.VibrationUtil;
import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractPNLEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.view.kline.ScrollAndScaleView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class PNLColumnarView extends ScrollAndScaleView {

    /**
     * Whole-view rectangle, replaced in onSizeChanged; it stays empty until then, so onDraw
     * returns early.
     */
    public Rect bounds = new Rect();
    public int inset;
    public int mainColor;
    public int secondaryTextColor;
    public int primaryTextColor;
    public int upColor, downColor, upColorGradient, downColorGradient;
    public Paint
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            barPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            popupTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            popupBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect plotRect;
    public int viewWidth, viewHeight;
    public List<ContractPNLEntity.PNLDetailEntity> data;
    /**
     * Recomputed by computeLayout on every draw; these starting values are only placeholders.
     */
    public double
            maxValue = Double.MIN_VALUE,
            minValue = Double.MAX_VALUE;

    public float
            cornerRadius,       //圆角半径
            pixelsPerUnit;      // Value to y value pixels perUnit. 1单位表示多少像素
    /**
     * animationDuration is read once in initView, so changing it later does not affect the
     * existing animator.
     */
    public int
            animationDuration = 100,
            selectedIndex,
            barWidth;
    public float animationProgress;
    public ValueAnimator animator;
    /**
     * Raw lists: axisValues holds Double values and axisLabels holds their formatted strings, both
     * in top-to-bottom order.
     */
    public List axisValues, axisLabels;
    /**
     * Order must match the values list built in drawPopup: realised, unrealised, exchange fee,
     * funding fee.
     */
    public List<String> labels;
    public ContractPNLEntity.PNLDetailEntity selectedEntry;//记录当前点击的
    /**
     * selectedX uses -1 as "nothing selected"; lastTickX remembers the last x that triggered a
     * vibration tick.
     */
    public float
            lastTickX = 0,
            selectedX = -1,
            smallGap,
            rowHeight,//从上往下 划分5段，这里代表每段实际长度
            popupPadding,
            popupWidth, popupHeight;

    public PNLColumnarView(Context context) {
        super(context);
        initView();
    }

    public PNLColumnarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setDisallowInterceptTouchEvent(false);
        linePaint.setColor(getResources().getColor(R.color.divider_color));
        axisTextPaint.setColor(secondaryTextColor = getResources().getColor(R.color.text_h4));

        primaryTextColor = getResources().getColor(R.color.text_h1);

        upColor = getResources().getColor(R.color.upColor);
        upColorGradient = getResources().getColor(R.color.upColor_gradient);
        downColor = getResources().getColor(R.color.downColor);
        downColorGradient = getResources().getColor(R.color.downColor_gradient);
        axisTextPaint.setTextSize(DensityUtils.dp2px(10, getContext()));

        popupTextPaint.setTextSize(DensityUtils.dp2px(12, getContext()));
        popupTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        gridPaint.setColor(getResources().getColor(R.color.divider_color_percent50));
        gridPaint.setStrokeWidth(DensityUtils.dp2px(0.5f));

        inset = 0;

        cornerRadius = DensityUtils.dp2px(8, getContext());
        popupPadding = DensityUtils.dp2px(8, getContext());
        shadowRadius = (int) (cornerRadius / 4);
        shadowPaint.setColor(Color.TRANSPARENT);
        // The fill is transparent, so drawing a path with this paint shows only the soft shadow
        // around the popup.
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#10000000"));
        popupBackgroundPaint.setAntiAlias(true);
        popupBackgroundPaint.setStyle(Paint.Style.FILL);
        popupBackgroundPaint.setColor(getResources().getColor(R.color.card_bg));
        int strokeWidthFloat = 1;
        strokeWidthFloat = DensityUtils.dp2px(strokeWidthFloat, getContext());
        linePaint.setStrokeWidth(strokeWidthFloat);
        strokeWidthFloat = DensityUtils.dp2px(strokeWidthFloat, getContext());
        linePaint.setPathEffect(new DashPathEffect(new float[]{strokeWidthFloat, strokeWidthFloat}, 0));
        // This replaces the divider color set earlier, so the dashed selection line uses the
        // text_h4 color.
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.text_h4));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            axisTextPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
            popupTextPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
        }

        mainColor = getResources().getColor(R.color.main);

        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The animator runs from 0.1 to 1; drawBars multiplies this progress by the entry count to
        // decide how many bars to draw.
        animator = ValueAnimator.ofFloat(.1f, 1);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(this::onAnimationUpdate);

        mainPaint.setColor(mainColor);
        mainPaint.setStyle(Paint.Style.FILL);
        smallGap = DensityUtils.dp2px(4, getContext());
        popupWidth = DensityUtils.dp2px(140, getContext());
        popupHeight = DensityUtils.dp2px(96, getContext());

        labels = new ArrayList<>();
        labels.add(StringUtil.getString(R.string.tradeRealisedPNL));
        labels.add(StringUtil.getString(R.string.accountUnrealisedPNL));
        labels.add(StringUtil.getString(R.string.pnlExFee));
        labels.add(StringUtil.getString(R.string.pnlFundingFee));
    }

    /**
     * ScrollAndScaleView
     */
    @Override
    public void onLeftSide() {

    }

    @Override
    public void onRightSide() {

    }

    @Override
    public void onUpEvent(float scrollX, float scaleX) {

    }

    /**
     * Both scroll limits are 0, and the layout fits every bar into the plot width.
     */
    @Override
    public int getMinScrollX() {
        return 0;
    }

    @Override
    public int getMaxScrollX() {
        return 0;
    }

    /**
     * Bar i covers x from plotRect.left + 2·i·barWidth to that plus barWidth, so taps in the gaps
     * between bars return -1. It returns -1 before the first layout, because plotRect is still
     * null then.
     */
    private int findIndexAt(float x) {
        if (plotRect == null) {
            return -1;
        }
        int selectedIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            if ((x >= plotRect.left + i * 2 * barWidth && x <= plotRect.left + 2 * i * barWidth + barWidth)) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex != -1) {
            // As a side effect, this moves selectedX to the bar's centre; barWidth / 2 is integer
            // division.
            selectedX = plotRect.left + (2 * selectedIndex * barWidth) + barWidth / 2;
        }
        return selectedIndex;
    }

    /**
     * Set in initView to a quarter of cornerRadius; it is both the blur radius and how far the
     * shadow path extends past the popup.
     */
    public int shadowRadius;

    private void computeLayout() {
        // With neither inherited flag set, the selection line and popup are cleared on this draw.
        if (!isLongPress && !isClick) {
            selectedX = -1;
        }

        double negativeMax = 0;
        double positiveMax = 0;

        maxValue = Double.MIN_VALUE;
        minValue = Double.MAX_VALUE;

        // Zero values count on the negative side but leave negativeMax at 0.
        for (ContractPNLEntity.PNLDetailEntity entity : data) {
            if (entity.realisedPnlRv <= 0) {
                negativeMax = Math.min(negativeMax, entity.realisedPnlRv);
            } else {
                positiveMax = Math.max(positiveMax, entity.realisedPnlRv);
            }
        }
        negativeMax = Math.abs(negativeMax);
        double halfValue;
        axisValues = new ArrayList();
        double extremeValue = Math.max(positiveMax, negativeMax);//true value
        halfValue = extremeValue / 2d;
        // Both branches give a range from -extremeValue to +extremeValue. For example, with
        // positives up to 300 and negatives down to -100, extremeValue = 300, halfValue = 150 and
        // the axis reads 300, 150, 0, -150, -300, so zero falls on the middle gridline. If all
        // values are 0, both ends are 0 and pixelsPerUnit becomes 0 below.
        if (positiveMax >= negativeMax) {
            minValue = 0 - 2 * halfValue;
            maxValue = extremeValue;
        } else {
            minValue = -extremeValue;
            maxValue = 2 * halfValue;
        }

        axisValues.add(maxValue);//最大展示的
        axisValues.add(halfValue);//0到最大的
        axisValues.add(0d);//0
        axisValues.add(-halfValue);//最小的到0
        axisValues.add(minValue);//最小展示的

        axisLabels = new ArrayList<>(axisValues.size());
        for (int i = 0; i < axisValues.size(); i++) {
            axisLabels.add(i, DecimalUtils.simplifyNumber((double) axisValues.get(i), 2));
        }

        Paint.FontMetrics fontMetrics = axisTextPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        //Y轴
        float yAxisWidth = Math.max(
                axisTextPaint.measureText((String) axisLabels.get(0)),
                axisTextPaint.measureText((String) axisLabels.get(axisLabels.size() - 1) + "   ")
        );
        float offset = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2f;

        //Y轴
        //plot rect  左上右下  头尾都带数字 ，下面时间
        plotRect = new Rect((int) (bounds.left + yAxisWidth + 2 * inset),
                (int) (bounds.top + offset / 2),
                bounds.right - inset,
                (int) (bounds.bottom - textHeight - 2 * inset));
        // With the 300 to -300 range and a 600 px plot, this is 1 px per unit. An empty range
        // gives 0, which puts every value at plotRect.top.
        pixelsPerUnit = maxValue > minValue ? (float) (plotRect.height() * 1.0f / (maxValue - minValue)) : 0;
        // Spacing between successive Y-axis labels; rowToY multiplies it by the label index.
        rowHeight = (plotRect.height() + offset - textHeight) / 4f;

        // Bars and gaps are equal width, so n bars need 2n−1 slots. For example, 600 px and 10
        // entries give 19 slots of 31 px (integer division), leaving 11 px unused at the right.
        barWidth = plotRect.width() / (data.size() + data.size() - 1);
    }

    /**
     * 画X轴的网格
     *
     * @param canvas 画布
     */
    private void drawGrid(Canvas canvas) {
        // plotRect.height() / 4 is integer division. The five lines mark the quarter points that
        // match the five axis values.
        float height = plotRect.height() / 4;
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(plotRect.left, plotRect.top + i * height, plotRect.right, plotRect.top + i * height, gridPaint);
        }
    }

    /**
     * 画scroll弹窗
     *
     * @param canvas 画布
     */
    private void drawPopup(Canvas canvas) {
        if (selectedX != -1) {
            if (isLongPress || isClick) {
                // Vibrates once each time the selection moves to a different bar, not on every
                // redraw.
                if (lastTickX != selectedX) {
                    VibrationUtil.tick();
                    lastTickX = selectedX;
                }
            }

            canvas.drawLine(selectedX, plotRect.top, selectedX, plotRect.bottom, linePaint);//垂直线

            //选中显示数据
            if (selectedEntry != null) {
                List<String> values = new ArrayList<>();
                values.add(DecimalUtils.simplifyNumber(selectedEntry.realisedPnlRv, 2));
                values.add(DecimalUtils.simplifyNumber(selectedEntry.unrealisedPnlRv, 2));
                values.add(DecimalUtils.simplifyNumber(selectedEntry.exchangeFeeRv, 2));
                values.add(DecimalUtils.simplifyNumber(selectedEntry.fundingFeeRv, 2));
                popupTextPaint.setFakeBoldText(true);
                Paint.FontMetrics fontMetrics = popupTextPaint.getFontMetrics();
                float height = fontMetrics.descent - fontMetrics.ascent;
                float offset = (height - fontMetrics.bottom - fontMetrics.top) / 2f;

                float labelMax = 0;
                float valueMax = 0;
                for (int i = 0; i < labels.size(); i++) {
                    labelMax = Math.max(labelMax, popupTextPaint.measureText(labels.get(i)));
                    valueMax = Math.max(valueMax, popupTextPaint.measureText(values.get(i)));
                }

                // Room for the widest label and the widest value, plus six paddings spread around
                // and between the two columns.
                popupWidth = labelMax + valueMax + 3 * popupPadding * 2;
                // Five text rows, the time header plus four figures, separated by six paddings.
                popupHeight = height * 5 + popupPadding * 6;
                // Centred on the plot height measured from the canvas top, not from plotRect.top.
                float top = (plotRect.height() - popupHeight) / 2f;
                float left;
                // Past the middle of the view, the popup flips to the left of the line so it stays
                // inside the view.
                if (selectedX > (viewWidth / 2)) {
                    left = selectedX - popupPadding - popupWidth;
                } else {
                    left = selectedX + popupPadding;
                }

                Path roundedRectPath = new Path();
                RectF popupRect = new RectF(left, top, left + popupWidth, top + popupHeight);
                roundedRectPath.addRoundRect(popupRect, cornerRadius, cornerRadius, Path.Direction.CW);
                roundedRectPath.close();

                Path shadowPath = new Path(); // 创建阴影路径
                RectF shadowRect = new RectF(left - shadowRadius, top - shadowRadius, left + popupWidth + shadowRadius, top + popupHeight + shadowRadius);
                shadowPath.addRoundRect(shadowRect, cornerRadius, cornerRadius, Path.Direction.CW);
                shadowPath.close();

                // The shadow is drawn first so that the background covers its inner part.
                canvas.drawPath(shadowPath, shadowPaint); // 绘制阴影
                canvas.drawPath(roundedRectPath, popupBackgroundPaint);

                popupTextPaint.setColor(secondaryTextColor);
                canvas.drawText(selectedEntry.timeStr, left + popupPadding, top + popupPadding + offset, popupTextPaint);
                popupTextPaint.setColor(primaryTextColor);
                // Rows start one padding below the time header; row i is lowered by i × (padding +
                // text height).
                float showTop = top + popupPadding * 2 + height;
                popupTextPaint.setColor(primaryTextColor);
                for (int i = 0; i < labels.size(); i++) {
                    popupTextPaint.setFakeBoldText(false);
                    popupTextPaint.setColor(primaryTextColor);
                    canvas.drawText(labels.get(i), popupRect.left + popupPadding, showTop + i * popupPadding + offset + height * i, popupTextPaint);
                    popupTextPaint.setFakeBoldText(true);

                    // Only the realised and unrealised rows are tinted up or down by sign, with
                    // zero counted as up; the fee rows use the primary color.
                    if (i == 0) {
                        if (selectedEntry.realisedPnlRv >= 0) {
                            popupTextPaint.setColor(upColor);
                        } else {
                            popupTextPaint.setColor(downColor);
                        }
                    } else if (i == 1) {
                        if (selectedEntry.unrealisedPnlRv >= 0) {
                            popupTextPaint.setColor(upColor);
                        } else {
                            popupTextPaint.setColor(downColor);
                        }
                    } else {
                        popupTextPaint.setColor(primaryTextColor);
                    }
                    // Values are right-aligned against the popup's right edge, inside one padding.
                    canvas.drawText(values.get(i), popupRect.right - popupTextPaint.measureText(values.get(i)) - popupPadding, showTop + i * popupPadding + offset + height * i, popupTextPaint);

                }
            }
        }
    }

    /**
     * 画label
     *
     * @param canvas 画布
     */
    private void drawAxisLabels(Canvas canvas) {
        Paint.FontMetrics fontMetrics = axisTextPaint.getFontMetrics();
        float offset = (fontMetrics.descent - fontMetrics.ascent - fontMetrics.bottom - fontMetrics.top) / 2f;
        // Only the first and last entries' times are drawn, at the two ends of the X axis.
        canvas.drawText(data.get(0).timeStr, plotRect.left, plotRect.bottom + offset + inset, axisTextPaint);   // x轴时间
        float width = axisTextPaint.measureText(data.get(data.size() - 1).timeStr);
        canvas.drawText(data.get(data.size() - 1).timeStr, plotRect.right - width, plotRect.bottom + offset + inset, axisTextPaint);   // x轴时间

        for (int i = 0; i < axisLabels.size(); i++) {
            // Label i is placed at bounds.top + rowHeight × i, so the five labels go from the
            // maximum at the top to the minimum at the bottom.
            canvas.drawText(axisLabels.get(i) + "", bounds.left + inset, rowToY(i, offset) + offset, axisTextPaint);  //left 下X轴间距  offset下Y轴均分看间距
        }
    }

    private void drawBars(Canvas canvas) {
        // Progress is truncated to a count. With 10 entries and progress 0.55, the first 5 bars
        // are drawn. Before any animation runs, the progress is 0, so no bars appear.
        int elementCount = (int) (animationProgress * data.size());
        for (int i = 0; i < elementCount; i++) {
            float left = plotRect.left + i * 2 * barWidth;
            float top, bottom;
            // A value of exactly 0 goes to the else branch, where top and bottom are both the zero
            // line, giving a bar of zero height.
            if (data.get(i).realisedPnlRv > 0) {
                barPaint.setColor(upColor);
                // The selected bar is drawn in the gradient color only while a selection line is
                // shown.
                if (selectedX > 0 && selectedIndex >= 0 && i == selectedIndex) {//在选中列，显示渐变色
                    barPaint.setColor(upColorGradient);
                }
                top = valueToY(data.get(i).realisedPnlRv);
                bottom = valueToY(0d);
            } else {
                barPaint.setColor(downColor);
                if (selectedX > 0 && selectedIndex >= 0 && i == selectedIndex) {//在选中列，显示渐变色
                    barPaint.setColor(downColorGradient);
                }
                top = valueToY(0d);
                bottom = valueToY(data.get(i).realisedPnlRv);
            }
            canvas.drawRect(new RectF(left, top, left + barWidth, bottom), barPaint);
        }
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        animationProgress = (float) animation.getAnimatedValue();
        invalidate();//重绘
    }

    /**
     * Maps maxValue to plotRect.top and grows downward. With max 300 and 1 px per unit, the value
     * 150 lands 150 px below the top.
     */
    private float valueToY(double value) {
        return (float) ((maxValue - value) * pixelsPerUnit + plotRect.top);
    }

    private float rowToY(int value, float offset) {
        return bounds.top + rowHeight * value;
    }

    @Override
    public void onClick(MotionEvent e) {
        super.onClick(e);


        // Captured before findIndexAt, because that call overwrites selectedX.
        float previousX = selectedX;
        int index = findIndexAt(e.getX());
        // Tapping the already selected bar while it is shown and isClick is set clears isClick. The
        // next draw then removes the selection.
        if (selectedIndex == index && isClick && previousX != -1) {
            isClick = false;
            invalidate();
            return;
        }
        // A tap in a gap or outside the plot drops an active click selection.
        if (index == -1) {
            if (isClick) {
                isClick = false;
                invalidate();
            }
            return;
        }
        selectedIndex = index;
        selectedEntry = data.get(index);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing until onSizeChanged has supplied a size and setData has supplied at least
        // one entry. Every draw step below indexes into data.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        if (data == null || data.size() <= 0) {
            return;
        }

        // Runs on every frame, so the layout follows the latest data and size without any other
        // trigger.
        computeLayout();

        drawGrid(canvas);
        drawAxisLabels(canvas);
        drawBars(canvas);
        drawPopup(canvas);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        int index = findIndexAt(e.getX());
        // Unlike onClick, this does not check whether a line was already shown before clearing the
        // flag.
        if (selectedIndex == index && isClick) {
            isClick = false;
            invalidate();
            return;
        }
        if (index == -1) {
            if (isClick) {
                isClick = false;
                invalidate();
            }
            return;
        }
        selectedIndex = index;
        selectedEntry = data.get(index);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The chart always fills the whole view, starting from (0, 0).
        bounds = new Rect(0, 0, w, h);

        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Clears both interaction flags, so the next draw hides any old selection even though
     * selectedIndex and selectedEntry keep their old values. It then replays the reveal animation.
     */
    public void setData(List<ContractPNLEntity.PNLDetailEntity> data) {
        this.data = data;
        isClick = false;
        isLongPress = false;
        startAnimation();
    }

    /**
     * Restarts the animator from 0.1, so each call replays the left-to-right reveal of the bars.
     */
    public void startAnimation() {
        if (animator != null) {
            animator.start();
        }
    }

}
