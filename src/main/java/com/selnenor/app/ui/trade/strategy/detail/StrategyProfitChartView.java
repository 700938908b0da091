/*
 * Draws a strategy's profit-and-loss history as a smoothed line chart with a gradient fill,
 * horizontal divider lines, y-axis value labels, start and end time labels, and a tooltip for a
 * tapped or long-pressed point. setData stores the detail bean, pads the history to at least two
 * points, sorts it by time and requests a redraw. Each onDraw first recomputes the value range,
 * ticks, plot rectangle, scale and colours in updateChartData, then draws grid, labels, curve and
 * selection in that order. Touch handlers turn an x position into a point index with findIndexAt,
 * which also sets selectedX and the inherited mSelectY that drawSelection reads. onDraw relies on
 * viewBounds, which only onSizeChanged assigns.
 */
package com.selnenor.app.ui.trade.strategy.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.VibrationUtil;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean;
import com.selnenor.view.kline.ScrollAndScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ColorUtils;
import app.date.DateUtils;

/**
 * A chart built on ScrollAndScaleView for its touch handling; both scroll bounds are fixed at 0,
 * so it never scrolls horizontally.
 */
public class StrategyProfitChartView extends ScrollAndScaleView {

    /**
     * 选中点十字虚线画笔
     */
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 坐标刻度文字画笔
     */
    public Paint axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 线段画笔
     */
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 点背景画笔
     */
    public Paint dotBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 点画笔
     */
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 网格分割线画笔
     */
    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 线段中间的填充
     */
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 坐标刻度文字颜色
     */
    public int axisTextColor;

    /**
     * 高亮显示文字颜色
     */
    public int highlightTextColor;

    /**
     * 选中颜色画笔
     */
    public Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 点击文字画笔
     */
    public Paint tooltipTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Tooltip阴影画笔
     */
    public Paint tooltipShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 提示背景画笔
     */
    public Paint tooltipBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * View的完整矩形大小
     */
    public Rect viewBounds;

    /**
     * 实际绘制边框
     */
    public Rect plotRect;

    /**
     * y轴刻度
     */
    public List<Double> tickValues;

    /**
     * 显示的字符值
     */
    public List<String> tickLabels;

    /**
     * y轴比例尺
     */
    public float valueScale;

    /**
     * y轴字符间距
     */
    public float labelSpacing;

    /**
     * Set in onSizeChanged; drawSelection uses it to keep the tooltip inside the view vertically.
     */
    public int viewHeight;

    /**
     * Set in onSizeChanged; drawSelection compares selectedX with half of it to choose which side
     * of the point the tooltip goes.
     */
    public int viewWidth;

    /**
     * 收益历史记录
     */
    public List<StrategyDetailMainBean.PnlHistoryBean> pnlHistory;

    /**
     * Starts at the lowest double so the first history value always replaces it; updateChartData
     * resets and recomputes it on every draw.
     */
    public double maxPnl = -Double.MAX_VALUE;

    /**
     * Starts at the highest double so the first history value always replaces it; reset together
     * with maxPnl.
     */
    public double minPnl = Double.MAX_VALUE;

    /**
     * 0-1
     */
    public float drawProgress = 1;

    /**
     * 点击选中点的X值
     */
    public float selectedX = -1;

    /**
     * 选中点的索引
     */
    public int selectedIndex;

    /**
     * 选中点的数据对象
     */
    public StrategyDetailMainBean.PnlHistoryBean selectedPoint;

    /**
     * 填充结束渐变色
     */

    public int upFillColorEnd = 0;

    /**
     * Bottom colour of the fill gradient when the curve ends at zero or below; it stays 0 (fully
     * transparent) unless setNewUpDownColor sets it.
     */
    public int downFillColorEnd = 0;


    /**
     * Overwritten in initPaints with a quarter of tooltipCornerRadius; it sizes both the shadow
     * blur and the enlarged shadow rectangle.
     */
    public int shadowRadius = 4; // 阴影的半径
    public int tooltipCornerRadius; // 气泡圆角半径
    public int tooltipPadding; // 内填充

    /**
     * Set to 0 in initPaints, so every layout term that adds it currently adds nothing.
     */
    public int labelPadding; // 坐标轴文字内填充

    /**
     * 线段颜色
     */
    public int lineColor;

    /**
     * 线段区域填充
     */
    public int fillColor;

    /**
     * 单个点的外面的外圆半径
     */
    public int outerDotRadius;

    /**
     * 单个点半径
     */
    public int innerDotRadius;

    /**
     * 点击气泡宽度
     */
    public int tooltipWidth;

    /**
     * 点击气泡高度
     */
    public int tooltipHeight;

    /**
     * Line colour chosen by updateChartData when the last history value is above zero.
     */
    public int upColor;

    public int downColor;

    /**
     * Top colour of the fill gradient for a curve ending above zero.
     */
    public int upGradientColor;

    public int downGradientColor;

    /**
     * 机器人详情
     */
    public StrategyDetailMainBean detailBean;


    // 是否是现货网格或DCA策略
    public boolean isGridStrategy = false;

    /**
     * 小数位数
     */
    public int decimalDigits = 2;

    /**
     * The selectedX at which the last vibration fired, so a press ticks once per newly selected
     * point rather than on every redraw.
     */
    public float lastTickX = 0;

    public StrategyProfitChartView(Context context) {
        super(context);
        initPaints();
    }

    public StrategyProfitChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Sets touch flags on the base view and resolves all colours and dp sizes into pixel values
     * once; updateChartData later replaces the line and fill colours per draw.
     */
    private void initPaints() {
        setDisallowInterceptTouchEvent(true);
        setSupportViewPagerScroll(true);

        gridPaint.setColor(getResources().getColor(R.color.divider_color));
        axisTextColor = getResources().getColor(R.color.text_h4);
        axisTextPaint.setColor(axisTextColor);
        highlightTextColor = getResources().getColor(R.color.text_h1);

        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);

        upGradientColor = getResources().getColor(R.color.upColor_gradient);
        downGradientColor = getResources().getColor(R.color.downColor_gradient);

        axisTextPaint.setTextSize(DensityUtils.dp2px(10, getContext()));
        tooltipTextPaint.setTextSize(DensityUtils.dp2px(12, getContext()));
        tooltipTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

        dividerPaint.setColor(getResources().getColor(R.color.divider_color_percent50));

        dividerPaint.setStrokeWidth(DensityUtils.dp2px(0.5F));

        labelPadding = 0;
        tooltipCornerRadius = DensityUtils.dp2px(8, getContext());
        tooltipPadding = DensityUtils.dp2px(8, getContext());
        // Ties the shadow blur to the corner radius; at density 2, 8 dp gives 16 px corners and a
        // 4 px shadow.
        shadowRadius = tooltipCornerRadius / 4;

        tooltipShadowPaint.setColor(Color.TRANSPARENT);
        // 设置阴影的半径和颜色
        tooltipShadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#10000000"));


        tooltipBackgroundPaint.setAntiAlias(true);
        tooltipBackgroundPaint.setStyle(Paint.Style.FILL);
        tooltipBackgroundPaint.setColor(getResources().getColor(R.color.card_bg));

        int dash_path_width = DensityUtils.dp2px(1, getContext());

        gridPaint.setStrokeWidth(dash_path_width);

        int dash_path_gap = DensityUtils.dp2px(dash_path_width, getContext());

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dash_path_gap, dash_path_gap}, 0);

        gridPaint.setPathEffect(dashPathEffect);
        gridPaint.setColor(ColorUtils.getColor(getContext(), R.color.text_h4));

        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            axisTextPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
            tooltipTextPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
        }

        // 线段
        lineColor = upColor;

        // Starting colours only; updateChartData picks up or down colours from the last value on
        // every draw. dotPaint and cursorPaint take their colour only here, from this first
        // lineColor.
        fillColor = upGradientColor;
        int strokeWidth = DensityUtils.dp2px(1.5F, getContext());

        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);

        fillPaint.setStyle(Paint.Style.FILL);

        // 点背景画笔
        dotBackgroundPaint.setColor(getResources().getColor(R.color.card_bg));
        dotBackgroundPaint.setStyle(Paint.Style.FILL);

        dotPaint.setColor(lineColor);
        dotPaint.setStyle(Paint.Style.FILL);

        outerDotRadius = DensityUtils.dp2px(4, getContext());
        innerDotRadius = DensityUtils.dp2px(3, getContext());

        cursorPaint.setColor(lineColor);
        cursorPaint.setStyle(Paint.Style.FILL);

        tooltipWidth = DensityUtils.dp2px(140, getContext());

        // Default tooltip height; setData replaces it with a taller box for grid and DCA
        // strategies, which have a third row.
        tooltipHeight = DensityUtils.dp2px(70, getContext());

    }


    /**
     * Derives everything the draw methods need from pnlHistory and viewBounds. Example: values
     * 0..12 give yGap 2 and ticks 12, 10, 8, 6, 4, 2, 0. When every value is equal, yGap and
     * valueScale are 0, all ticks are the same, and every point maps to plotRect.top.
     */
    private void updateChartData() {

        // A redraw outside an active click or long press drops the selection, so drawSelection
        // draws nothing.
        if (!isLongPress && !isClick) {
            //失去焦点后 点击效果消失
            selectedX = -1;
        }

        maxPnl = -Double.MAX_VALUE;
        minPnl = Double.MAX_VALUE;


        for (StrategyDetailMainBean.PnlHistoryBean historyBean : pnlHistory) {
            minPnl = Math.min(minPnl, historyBean.pnlValue);
            maxPnl = Math.max(maxPnl, historyBean.pnlValue);
        }

        //Y轴间隔
        tickValues = new ArrayList<>();
        // Six gaps between seven ticks; the first and last ticks take maxPnl and minPnl exactly
        // rather than computed values, avoiding rounding at the ends.
        double yGap = (maxPnl - minPnl) / 6;

        //最多7个值 最高价格 + 5平均价格 + 最低价格
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                tickValues.add(maxPnl);
            } else if (i == 6) {
                tickValues.add(minPnl);
            } else {
                tickValues.add(maxPnl - i * yGap);
            }
        }

        tickLabels = new ArrayList<>(tickValues.size());

        for (int i = 0; i < tickValues.size(); i++) {
            // Labels use decimalDigits, which setData raises to 4 for reverse grid strategies.
            tickLabels.add(i, DecimalUtils.safeFixed(tickValues.get(i), decimalDigits));
        }

        // 得到字体长宽
        Paint.FontMetrics fm = axisTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        // y轴最长字符
        float textWidth = Math.max(axisTextPaint.measureText(tickLabels.get(0)), axisTextPaint.measureText(tickLabels.get(tickLabels.size() - 1) + "   "));
        float textOffset = (textHeight - fm.bottom - fm.top) / 2;

        // The plot area leaves room on the left for tick labels and two text heights at the bottom
        // for the time labels.
        plotRect = new Rect((int) (viewBounds.left + textWidth + labelPadding * 2.0f),
                (int) (viewBounds.top + textOffset / 2),
                viewBounds.right - labelPadding,
                (int) (viewBounds.bottom - 2.0f * textHeight - labelPadding * 2));


        // Pixels per unit of profit. Example: a 600 px plot over a range of 12 gives 50, so
        // valueToY(6) is top + 300.
        valueScale = maxPnl == minPnl ? 0 : (float) (plotRect.height() * 1.0f / (maxPnl - minPnl));
        // Vertical step between tick labels, measured from the view top by tickToY rather than
        // from the plot top.
        labelSpacing = (plotRect.height() + textOffset - textHeight) / 6;

        // This is the last pnlValue. Only a value above zero picks the up colours; zero or
        // negative picks the down colours.
        double endPnl = 0;

        for (int i = 0; i < pnlHistory.size(); i++) {
            final StrategyDetailMainBean.PnlHistoryBean historyBean = pnlHistory.get(i);
            endPnl = historyBean.pnlValue;
        }

        // Only the last point's sign decides the colours, so a curve that ends at exactly zero
        // takes the down colours.
        int fillColorEnd;
        if (endPnl > 0) {
            fillColor = upGradientColor;
            lineColor = upColor;
            fillColorEnd = upFillColorEnd;

        } else {
            fillColor = downGradientColor;
            lineColor = downColor;
            fillColorEnd = downFillColorEnd;
        }

        linePaint.setColor(lineColor);

        // The gradient runs from y 0 to the y of minPnl, which is the plot bottom when the range
        // is non-zero; MIRROR reflects the colours beyond that span.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, valueToY(minPnl),
                fillColor,
                fillColorEnd,
                Shader.TileMode.MIRROR);

        fillPaint.setShader(linearGradient);
    }


    /**
     * Both bounds return 0, giving the base view no horizontal scroll range.
     */
    @Override
    public int getMinScrollX() {
        return 0;
    }

    @Override
    public int getMaxScrollX() {
        return 0;
    }

    @Override
    public void onLeftSide() {

    }

    @Override
    public void onRightSide() {

    }

    @Override
    public void onUpEvent(float mLastX, float mLastY) {

    }

    /**
     * Runs after the base class handles the tap and reads its inherited isClick flag. Tapping the
     * already selected index while isClick is set clears the flag and redraws; a tap that maps to
     * no index also clears it; any other tap stores the new index and point.
     */
    @Override
    public void onClick(MotionEvent e) {
        super.onClick(e);
        int index = findIndexAt(e.getX());
        if (selectedIndex == index && isClick) {
            isClick = false;
            invalidate();
        } else {
            if (index == -1) {
                if (isClick) {
                    isClick = false;
                    invalidate();
                }
            } else {
                selectedIndex = index;
                selectedPoint = pnlHistory.get(index);
            }
        }
    }

    /**
     * Same selection rules as onClick, except a newly selected point also triggers a redraw at
     * once.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        int index = findIndexAt(e.getX());
        if (selectedIndex == index && isClick) {
            isClick = false;
            invalidate();
        } else {
            if (index == -1) {
                if (isClick) {
                    isClick = false;
                    invalidate();
                }
            } else {
                selectedIndex = index;
                selectedPoint = pnlHistory.get(index);
                invalidate();
            }
        }

    }

    /**
     * 根据传入的触摸点，执行点击点数据的具体逻辑
     *
     * @param x event.x
     * @return index
     */
    private int findIndexAt(float x) {
        // plotRect is built only during onDraw, so a touch before the first draw selects nothing.
        if (plotRect == null) return -1;
        // With fewer than two points there is no segment width to divide by.
        if (pnlHistory.size() <= 1) {
            return -1;
        } else {
            // Float division, matching the point spacing used by drawCurve. For example, 301 px
            // with 4 points gives 100.33.
            float segmentWidth = (float) plotRect.width() / (pnlHistory.size() - 1);
            // Point i owns the band from its own x up to the next point's x. Example: left 50 and
            // width 100.33, x 149 is below 150.33, so index 0 is chosen and snapped to x 50. The
            // last point takes every x from its position onward; an x left of plotRect.left gives
            // -1.
            int segmentIndex = -1;
            for (int i = 0; i < pnlHistory.size(); i++) {
                if (i == pnlHistory.size() - 1) {
                    if (x >= plotRect.left + i * segmentWidth) {
                        segmentIndex = i;
                    }
                } else {
                    if (x >= plotRect.left + i * segmentWidth && x < plotRect.left + (i + 1) * segmentWidth) {
                        segmentIndex = i;
                        break;
                    }
                }
            }

            if (segmentIndex == -1) {
                return -1;
            } else {
                // 将点选定到线上
                selectedX = plotRect.left + segmentIndex * segmentWidth;
                mSelectY = valueToY(pnlHistory.get(segmentIndex).pnlValue);
            }
            return segmentIndex;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the view has a size or while the history is missing or empty.
        if (viewBounds.width() == 0 || viewBounds.height() == 0 || pnlHistory == null || pnlHistory.size() <= 0)
            return;
        // Must run first, because the grid, labels, curve and selection all read plotRect, the
        // ticks, valueScale and the paints it prepares.
        updateChartData();
        drawGrid(canvas);

        drawAxisLabels(canvas);

        drawCurve(canvas);


        drawSelection(canvas);


    }

    /**
     * 绘制表格
     *
     * @param canvas canvas
     */
    private void drawGrid(Canvas canvas) {
        // y轴上每个值得间距
        float left = plotRect.left;
        float right = plotRect.right;
        // Integer division of the plot height; a height of 601 gives 100, so the seventh line
        // lands at top + 600.
        float height = plotRect.height() / 6;

        for (int i = 0; i < 7; i++) {
            canvas.drawLine(left, plotRect.top + i * height, right, plotRect.top + i * height, dividerPaint);
        }

    }

    /**
     * 绘制文字，刻度
     *
     * @param canvas
     */
    private void drawAxisLabels(Canvas canvas) {
        String startPnl;
        String endPnl;

        float textOffset = 0;
        // 得到字体长宽
        Paint.FontMetrics fm = axisTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        textOffset = (textHeight - fm.bottom - fm.top) / 2;

        // Grid and DCA strategies format both ends with the MMddHHmm pattern; other strategies use
        // DateFormat for the start and MMDD for the end.
        if (isGridStrategy) {
            startPnl = DateUtils.formatDate(pnlHistory.get(0).pnlTime, DateUtils.MMddHHmm);
            endPnl = DateUtils.formatDate(pnlHistory.get(pnlHistory.size() - 1).pnlTime, DateUtils.MMddHHmm);
            // The start label sits at the view's left edge, under the tick labels; the end label
            // is right-aligned to the plot's right edge by measuring its width.
            canvas.drawText(startPnl, viewBounds.left, plotRect.bottom + textOffset * 2.0f + labelPadding, axisTextPaint);

            float w = axisTextPaint.measureText(endPnl);
            canvas.drawText(endPnl, plotRect.right - w, plotRect.bottom + textOffset * 2.0f + labelPadding, axisTextPaint);
        } else {
            startPnl = DateUtils.formatDate(pnlHistory.get(0).pnlTime, DateUtils.DateFormat);
            endPnl = DateUtils.formatDate(pnlHistory.get(pnlHistory.size() - 1).pnlTime, DateUtils.MMDD);
            canvas.drawText(startPnl, viewBounds.left, plotRect.bottom + textOffset * 2.0f + labelPadding, axisTextPaint);

            float w = axisTextPaint.measureText(endPnl);
            canvas.drawText(endPnl, plotRect.right - w, plotRect.bottom + textOffset * 2.0f + labelPadding, axisTextPaint);
        }

        // Draw tick labels
        for (int i = 0; i < tickLabels.size(); i++) {
            // Labels are placed top to bottom in tick order, so the largest value is drawn at the
            // top.
            canvas.drawText("" + tickLabels.get(i), viewBounds.left + labelPadding, tickToY(i, textOffset) + textOffset, axisTextPaint);
        }

    }

    /**
     * Inverts the y axis: maxPnl maps to plotRect.top and minPnl to top + range × valueScale,
     * which equals the plot bottom.
     */
    private float valueToY(double v) {
        return (float) ((maxPnl - v) * valueScale + plotRect.top);
    }

    /**
     * Label i sits labelSpacing × i below the view top.
     */
    private float tickToY(int v, float textOffset) {
        return viewBounds.top + labelSpacing * v;
    }

    /**
     * 绘制收益曲线
     *
     * @param canvas
     */
    private void drawCurve(Canvas canvas) {
        // Horizontal distance between neighbouring points, as a float so the last point lands on
        // plotRect.right.
        float historyWidth = 0;
        if (pnlHistory.size() <= 1) {
            historyWidth = 0;
        } else {
            historyWidth = (float) plotRect.width() / (pnlHistory.size() - 1);
        }
        // 根据绘制进度 pnlHistory.size() 点，默认是绘制完毕的
        int count = (int) (drawProgress * pnlHistory.size());

        // The line and fill get the same curve commands; the fill path is then closed along the
        // plot bottom.
        Path linePath = new Path();
        Path fillPath = new Path();

        for (int i = 0; i < count; i++) {
            // 最后一个点之后没有线段
            if (i != count - 1) {
                // 相邻两点中间的x坐标
                float middle = (plotRect.left + i * historyWidth + plotRect.left + (i + 1) * historyWidth) / 2;
                double startY = pnlHistory.get(i).pnlValue;
                double endY = pnlHistory.get(i + 1).pnlValue;
                // The start point is set only once; each later segment continues from the end of
                // the one before it.
                if (i == 0) {
                    linePath.moveTo(plotRect.left + i * historyWidth, valueToY(startY));
                    fillPath.moveTo(plotRect.left + i * historyWidth, valueToY(startY));
                }

                linePath.cubicTo(middle, valueToY(startY), middle, valueToY(endY), plotRect.left + (i + 1) * historyWidth, valueToY(endY));
                fillPath.cubicTo(middle, valueToY(startY), middle, valueToY(endY), plotRect.left + (i + 1) * historyWidth, valueToY(endY));
            }
        }

        // The fill is closed and drawn only when the curve is complete. The two lines run to the
        // bottom-right and bottom-left corners, and the fill treats the open path as closed back
        // to the first point.
        if (drawProgress >= 1) {
            fillPath.lineTo(plotRect.right, plotRect.top + plotRect.height());
            fillPath.lineTo(plotRect.left, plotRect.top + plotRect.height());

            try {
                canvas.drawPath(fillPath, fillPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Drawn after the fill so the line stays on top of the gradient.
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 绘制点击之后的气泡和点
     */
    private void drawSelection(Canvas canvas) {
        // The tooltip text reads the direction and currencies from detailBean, so without it
        // nothing is selected on screen.
        if (detailBean == null) {
            return;
        }

        // 未选中时不绘制
        if (selectedX == -1) return;

        // Vibrates once each time the press moves to a different point's x.
        if (isLongPress || isClick) {
            if (lastTickX != selectedX) {
                VibrationUtil.tick();
                lastTickX = selectedX;
            }
        }

        // The vertical crosshair spans only the data range, from the y of maxPnl to the y of
        // minPnl.
        float top = valueToY(maxPnl);
        float bottom = valueToY(minPnl);

        canvas.drawLine(selectedX, top, selectedX, bottom, gridPaint);

        canvas.drawLine(plotRect.left, mSelectY, plotRect.right, mSelectY, gridPaint);

        canvas.drawCircle(selectedX, mSelectY, outerDotRadius, dotBackgroundPaint);

        canvas.drawCircle(selectedX, mSelectY, innerDotRadius, dotPaint);

        // Without a selected point only the crosshair and dot are shown.
        if (selectedPoint == null) return;


        // Centres the box on the point, keeps it at least 5 px below the top, and lifts it when it
        // would run past the bottom. Example: view 800, box 140, point at 760 leaves 40 < 70, so
        // the box top is 655.
        float gridViewY = mSelectY - tooltipHeight / 2;

        if (gridViewY <= 0) {
            gridViewY = 5;
        }

        // 如果点在绘制到底部，tip展示不完全，则上移展示
        if (viewHeight - mSelectY < tooltipHeight / 2) {
            gridViewY = viewHeight - tooltipHeight - 5;
        }

        float gridViewX = 0;//白色框的左坐标X

        // A point in the right half puts the box to its left, and one in the left half puts it to
        // the right, so it stays on screen.
        if (selectedX > viewWidth / 2) {
            gridViewX = selectedX - outerDotRadius / 2 - tooltipPadding - tooltipWidth;
        } else {
            gridViewX = selectedX + outerDotRadius / 2 + tooltipPadding;
        }

        Path path = new Path();


        RectF rect = new RectF(gridViewX, gridViewY, gridViewX + tooltipWidth, gridViewY + tooltipHeight);

        // 绘制带圆角的矩形
        path.addRoundRect(rect, tooltipCornerRadius, tooltipCornerRadius, Path.Direction.CW);
        path.close();

        // 绘制阴影
        Path shadowPath = new Path();
        // The shadow rectangle is larger by shadowRadius on each side, drawn with a transparent
        // paint so only its shadow layer shows.
        RectF shadowRect = new RectF(gridViewX - shadowRadius,
                gridViewY - shadowRadius,
                gridViewX + tooltipWidth + shadowRadius,
                gridViewY + tooltipHeight + shadowRadius);
        shadowPath.addRoundRect(shadowRect, tooltipCornerRadius, tooltipCornerRadius, Path.Direction.CW);
        shadowPath.close();
        canvas.drawPath(shadowPath, tooltipShadowPaint);

        // Drawn after the shadow so the card covers its inner part.
        canvas.drawPath(path, tooltipBackgroundPaint);


        tooltipTextPaint.setColor(axisTextColor);

        Paint.FontMetrics fontMetrics = tooltipTextPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float textOffset = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;


        List<String> leftNameList = new ArrayList<>(3);

        leftNameList.add("Time");
        leftNameList.add("Pnl");

        if (isGridStrategy) {
            leftNameList.add(StringUtil.getString(R.string.bot_arbitrages));
        }

        List<String> infoList = new ArrayList<>(3);

        if (isGridStrategy) {
            infoList.add(DateUtils.formatDate(selectedPoint.pnlTime, DateUtils.MMddHHmm) + " ");
            // Direction NORMAL shows the profit in the quote currency; any other direction shows
            // it in the base currency.
            boolean longSide = "NORMAL".equals(detailBean.direction) ? true : false;
            infoList.add(DecimalUtils.safeFixed(selectedPoint.pnlValue, decimalDigits) + " " + (longSide ? detailBean.quoteCurrency : detailBean.baseCurrency));
            infoList.add(selectedPoint.arbitrageTimes + " ");
        } else {
            infoList.add(DateUtils.formatDate(selectedPoint.pnlTime, DateUtils.MMDD) + " ");
            // Non-grid strategies always show two decimals with a USDT suffix, whatever
            // decimalDigits holds.
            infoList.add(DecimalUtils.safeFixed(selectedPoint.pnlValue, 2) + " USDT ");
        }

        // Row n's baseline is the box top + padding × n + textHeight × (n − 1) + offset; names
        // start 1.5 paddings from the left, values end one padding from the right.
        canvas.drawText(leftNameList.get(0), gridViewX + tooltipPadding / 2 + tooltipPadding, gridViewY + tooltipPadding + textOffset, tooltipTextPaint);

        canvas.drawText(leftNameList.get(1), gridViewX + tooltipPadding / 2 + tooltipPadding, gridViewY + tooltipPadding * 2 + textHeight + textOffset, tooltipTextPaint);

        // Values use the highlight colour, names the axis colour, so the paint colour is switched
        // before each group.
        tooltipTextPaint.setColor(highlightTextColor);

        canvas.drawText(infoList.get(0), gridViewX + tooltipWidth - tooltipPadding - tooltipTextPaint.measureText(infoList.get(0)), gridViewY + tooltipPadding + textOffset, tooltipTextPaint);

        canvas.drawText(infoList.get(1), gridViewX + tooltipWidth - tooltipPadding - tooltipTextPaint.measureText(infoList.get(1)), gridViewY + tooltipPadding * 2 + textHeight + textOffset, tooltipTextPaint);


        if (isGridStrategy) {
            tooltipTextPaint.setColor(axisTextColor);

            canvas.drawText(leftNameList.get(2), gridViewX + tooltipPadding / 2 + tooltipPadding, gridViewY + tooltipPadding * 3 + textHeight * 2 + textOffset, tooltipTextPaint);

            tooltipTextPaint.setColor(highlightTextColor);

            canvas.drawText(infoList.get(2), gridViewX + tooltipWidth - tooltipPadding - tooltipTextPaint.measureText(infoList.get(2)), gridViewY + tooltipPadding * 3 + textHeight * 2 + textOffset, tooltipTextPaint);

        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The only place viewBounds and the view size fields are set.
        viewBounds = new Rect(0, 0, w, h);
        viewWidth = w;
        viewHeight = h;
    }

    public void setData(StrategyDetailMainBean detailBean) {
        this.detailBean = detailBean;
        // Only the SPOT_GRID and SPOT_DCA types get the time-stamped labels, third arbitrage row
        // and currency units.
        isGridStrategy = "SPOT_GRID".equals(detailBean.strategyType)
                || "SPOT_DCA".equals(detailBean.strategyType);

        if (isGridStrategy) {
            tooltipHeight = DensityUtils.dp2px(74, getContext());

            // The only case that changes decimalDigits; it is raised to 4 here and not set back to
            // 2 later in this method.
            if ("REVERSE".equals(detailBean.direction)) {
                decimalDigits = 4;
            }


        } else {
            tooltipHeight = DensityUtils.dp2px(54, getContext());

        }

        // A non-null list is used as is, so the padding and sorting below change the bean's own
        // pnlHistory.
        pnlHistory = detailBean.pnlHistory == null ? new ArrayList<>() : detailBean.pnlHistory;

        // Any earlier selection state is dropped along with the old data.
        isClick = false;
        isLongPress = false;


        // Pads to at least two points so the width per segment is defined. An empty history gets
        // two zero points at the current time; a single point gets a zero point one millisecond
        // earlier, which the sort then puts first.
        if (pnlHistory.size() == 0) {
            StrategyDetailMainBean.PnlHistoryBean historyBean = new StrategyDetailMainBean.PnlHistoryBean();

            historyBean.pnlRatio = 0d;
            historyBean.pnlValue = 0d;
            historyBean.pnlTime = System.currentTimeMillis();
            pnlHistory.add(historyBean);

            StrategyDetailMainBean.PnlHistoryBean historyBean2 = new StrategyDetailMainBean.PnlHistoryBean();
            historyBean2.pnlRatio = 0d;
            historyBean2.pnlValue = 0d;
            historyBean2.pnlTime = System.currentTimeMillis();
            pnlHistory.add(historyBean2);

        } else if (pnlHistory.size() == 1) {
            StrategyDetailMainBean.PnlHistoryBean historyBean = pnlHistory.get(0);

            StrategyDetailMainBean.PnlHistoryBean historyBean2 = new StrategyDetailMainBean.PnlHistoryBean();
            historyBean2.pnlRatio = 0d;
            historyBean2.pnlValue = 0d;
            historyBean2.pnlTime = historyBean.pnlTime - 1;
            pnlHistory.add(historyBean2);
        }

        // Ascending time order matters because drawCurve and findIndexAt treat list order as
        // left-to-right.
        Collections.sort(pnlHistory, (s1, s2) -> {
            return Long.compare(s1.pnlTime, s2.pnlTime);
        });

        startAnimation();
    }

    // 使用固定的绿涨红跌渐变色
    public void setNewUpDownColor() {
        // Changes colour fields only; they take effect when updateChartData next runs, on the
        // following draw.
        upGradientColor = Color.parseColor("#301DBF53");
        downGradientColor = Color.parseColor("#30F5474B");
        upFillColorEnd = Color.parseColor("#051DBF53");
        downFillColorEnd = Color.parseColor("#05F5474B");
    }

    /**
     * Only requests a redraw; drawProgress is left unchanged here, so a complete curve is drawn.
     */
    public void startAnimation() {
        invalidate();
    }


}
