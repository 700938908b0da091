/*
 * Draws a line chart of cumulative PnL or ROI values from a list of CumulativePnlPoint, with
 * horizontal grid lines, y-axis labels, the first and last time labels, a gradient-filled smoothed
 * curve and a tooltip for a tapped or long-pressed point. setData, showPNL and showROI store state
 * and request a redraw, and onDraw then rebuilds the value range, plot rectangle and scale from
 * the current data and mode before drawing grid, labels, curve and tooltip in that order. onClick
 * and onLongPress map the touch x to a point index through indexAt, which also stores the selected
 * x and y that drawTooltip reads. Nothing is drawn until onSizeChanged has given a non-empty size
 * and the data list holds at least one point.
 */
package com.selnenor.app.ui.view.pnl;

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

import app.util.DensityUtils;
import app.util.NumberUtils;
import app.util.VibrationUtil;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.view.kline.ScrollAndScaleView;

import java.util.ArrayList;
import java.util.List;

import viewmodel.CumulativePnlPoint;

import androidx.core.content.ContextCompat;

public class PNLChartView extends ScrollAndScaleView {
    public PNLChartView(Context context) {
        super(context);
        init();
    }

    public PNLChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Resolves colours, text sizes and dimensions once per instance; onDraw only reads these
     * fields, so a theme or resource change shows up only after a new view is created.
     */
    private void init() {
        this.setDisallowInterceptTouchEvent(true);
        pnlTotalLabel = StringUtil.getString(R.string.chartTotalPNL);
        roiTotalLabel = StringUtil.getString(R.string.pnl_total_roi);
        gridPaint.setColor(getResources().getColor(R.color.divider_color));
        labelPaint.setColor(secondaryTextColor = getResources().getColor(R.color.text_h4));
        primaryTextColor = getResources().getColor(R.color.text_h1);
        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);
        labelPaint.setTextSize(DensityUtils.dp2px(10f, getContext()));
        tooltipTextPaint.setTextSize(DensityUtils.dp2px(12f, getContext()));
        tooltipTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        dividerPaint.setColor(getResources().getColor(R.color.divider_color_percent50));
        dividerPaint.setStrokeWidth(DensityUtils.dp2px(0.5f));
        inset = 0;
        tooltipCornerRadius = DensityUtils.dp2px(8f, getContext());
        tooltipPadding = DensityUtils.dp2px(8f, getContext());

        // The shadow extends a quarter of the tooltip corner radius around the box, and
        // drawTooltip grows the shadow rectangle by the same amount on every side.
        shadowRadius = tooltipCornerRadius / 4;
        shadowPaint.setColor(Color.TRANSPARENT);
        // The paint colour itself is transparent, so only the shadow layer of the shadow path is
        // visible behind the tooltip background.
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#10000000"));
        tooltipBgPaint.setAntiAlias(true);

        tooltipBgPaint.setStyle(Paint.Style.FILL);
        tooltipBgPaint.setColor(getResources().getColor(R.color.card_bg));
        int f = DensityUtils.dp2px(1f, getContext());
        gridPaint.setStrokeWidth(f);
        // f already holds a pixel value and is passed through dp2px again to get the dash and gap
        // length of the selection guide line.
        int dashWidth = DensityUtils.dp2px((float) f, getContext());
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashWidth}, 0));
        // This colour replaces the divider colour set earlier, so the guide line uses the
        // secondary text colour.
        gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_h4));
        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            labelPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
            tooltipTextPaint.setTypeface(getResources().getFont(R.font.selnenor_txt_stand));
        }
        mainColor = getResources().getColor(R.color.main);
        gradientEndColor = getResources().getColor(R.color.theme_main_disable);
        int w = DensityUtils.dp2px(1.5f, getContext());
        linePaint.setStrokeWidth(w);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(mainColor);
        areaPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setColor(getResources().getColor(R.color.card_bg));
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(mainColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotRadius = DensityUtils.dp2px(4f, getContext());
        innerDotRadius = DensityUtils.dp2px(3f, getContext());
        tooltipDotPaint.setColor(mainColor);
        tooltipDotPaint.setStyle(Paint.Style.FILL);

        tooltipWidth = DensityUtils.dp2px(124f, getContext());
        tooltipHeight = DensityUtils.dp2px(54f, getContext());
    }


    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // For gradient fill
    public Paint tooltipDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint tooltipTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint tooltipBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mainColor;
    public int gradientEndColor;
    public int dotRadius;
    public int innerDotRadius;
    public int inset;
    public int secondaryTextColor;
    public int primaryTextColor;
    public int tooltipCornerRadius;
    public int tooltipWidth;
    public int tooltipHeight;
    public int tooltipPadding;
    public int upColor;
    public int downColor;
    public String pnlTotalLabel;
    public String roiTotalLabel;
    public int shadowRadius = 4;

    /**
     * Points in drawing order from left to right; the first and last entries also supply the two
     * time labels under the plot.
     */
    public List<CumulativePnlPoint> data;
    /**
     * Five formatted y-axis labels, rebuilt by updateScale from yValues on every draw, ordered
     * from the top value down to the bottom value.
     */
    public List<String> yLabels;
    public List<Double> yValues;


    /**
     * Start at opposite extremes so that the first point scanned in updateScale sets both bounds.
     */
    public double maxValue = -Double.MAX_VALUE;
    public double minValue = Double.MAX_VALUE;

    /**
     * Fraction of points drawn by drawCurve; the area fill is drawn only at 1 or more.
     */
    public float animationProgress = 1f; // 0.0 -> 1.0
    /**
     * The value -1 means no point is selected and is what drawTooltip tests before drawing
     * anything.
     */
    public float selectedX = -1f;

    public Rect viewBounds = new Rect();
    /**
     * Plot area inside viewBounds, leaving room on the left for the widest y label and at the
     * bottom for one line of time labels.
     */
    public Rect plotRect;
    /**
     * Pixels per value unit; 0 when all values are equal, which places every point on
     * plotRect.top.
     */
    public float valueScale;
    public float yLabelSpacing;


    /**
     * Clears the press and click flags so that the next updateScale also clears selectedX,
     * dropping any selection that belonged to the old data.
     */
    public void setData(List<CumulativePnlPoint> data) {
        this.data = data;
        isClick = false;
        isLongPress = false;
        startAnimation();
    }


    /**
     * 显示pnl数据
     */
    public void showPNL() {
        this.roiMode = false;
        startAnimation();
    }

    /**
     * 显示roi数据
     */
    public void showROI() {
        this.roiMode = true;
        startAnimation();
    }


    public boolean isShowPNL() {
        return !roiMode;
    }
    /**
     * Chooses cumRoiValue over cumPnlValue for scaling, curve, selection and tooltip text.
     */
    public boolean roiMode = false;

    /**
     * Recomputes range, labels, plot rectangle, scale and gradient from data and roiMode, and is
     * called on every onDraw, so changes of data or mode need only a redraw.
     */
    private void updateScale() {
        // A selection survives a redraw only while a click or long press is active.
        if (!isLongPress && !isClick) {
            selectedX = -1f;
        }

        maxValue = -Double.MAX_VALUE;
        minValue = Double.MAX_VALUE;


        for (CumulativePnlPoint point : data) {
            if (!roiMode) {
                minValue = Math.min(minValue, point.cumPnlValue);
                maxValue = Math.max(maxValue, point.cumPnlValue);

            } else {
                minValue = Math.min(minValue, point.cumRoiValue);
                maxValue = Math.max(maxValue, point.cumRoiValue);
            }
        }
        yValues = new ArrayList<>();
        // Splits the range into four equal steps for five labels; for example max 100 and min 0
        // give a step of 25 and the values 100, 75, 50, 25 and 0.
        double step = (maxValue - minValue) / 4;  // 计算 5 个等分点之间的步长
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                yValues.add(maxValue);  // 添加最大值
            } else if (i == 4) {
                yValues.add(minValue);  // 添加最小值
            } else {
                yValues.add(maxValue - (i * step));  // 计算中间值
            }
        }

        yLabels = new ArrayList<>(yValues.size());
        for (int i = 0; i < yValues.size(); i++) {
            if (!roiMode) {
                yLabels.add(i, NumberUtils.simplifyNumber(yValues.get(i), 2));
            } else {
                // ROI values are fractions, so they are multiplied by 100 first; 0.1234 becomes
                // 12.34 before formatting and gets a percent sign.
                yLabels.add(i, NumberUtils.safeFixed(NumberUtils.multiply(yValues.get(i), 100.0), 2) + "%");
            }
        }
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;////  ascent：基线的上方,descent：基线的下方
        float widthLeft = labelPaint.measureText(yLabels.get(0));  // 测量一小段文字的宽度
        // Only the top and bottom labels are measured, and the bottom one is padded with three
        // spaces to set the width of the label column.
        float widthRight = labelPaint.measureText(yLabels.get(yLabels.size() - 1) + "   ");  // 测量一小段文字的宽度
        float baseline = (lineHeight - fm.bottom - fm.top) / 2;  //计算字体基线中心对齐

        // The left edge clears the wider of the two measured labels, and the bottom keeps one text
        // line free for the time labels.
        plotRect = new Rect((int) (viewBounds.left + Math.max(widthLeft, widthRight) + inset * 2),
                (int) (viewBounds.top + baseline / 2),
                viewBounds.right - inset,
                (int) (viewBounds.bottom - lineHeight - inset * 2));

        // For example a plot 400 px tall over a range 0 to 100 gives 4 px per unit, so
        // valueToY(75) lands 100 px below plotRect.top.
        valueScale = maxValue > minValue ? (float) (plotRect.height() * 1.0f / (maxValue - minValue)) : 0f;
        // Vertical distance between the y labels, spreading the five rows from viewBounds.top over
        // the plot height adjusted by the text metrics.
        yLabelSpacing = (plotRect.height() + baseline - lineHeight) / 4;
        // The gradient runs from gradientEndColor at y 0 to transparent at the y of the minimum
        // value, which is plotRect.bottom when valueScale is not 0; MIRROR repeats it beyond that
        // point.
        LinearGradient gradient = new LinearGradient(0, 0, 0, valueToY(minValue), gradientEndColor, Color.TRANSPARENT, Shader.TileMode.MIRROR);
        areaPaint.setShader(gradient);
    }

    /**
     * Returns the index whose column contains x, or -1 when x is left of the plot or before
     * updateScale has created plotRect; on a hit it also stores selectedX and mSelectY for the
     * tooltip.
     */
    private int indexAt(float x) {
        if (plotRect == null) {
            return -1;
        }
        // Float step, matching the spacing used when drawing the curve
        float itemWidth = data.size() <= 1 ? 0 : plotRect.width() * 1.0f / (data.size() - 1);
        int index = -1;
        // Each point owns the span from its own x up to the next point's x; for example a 600 px
        // plot with 7 points gives steps of 100, so x = left + 250 selects index 2 and selectedX
        // becomes left + 200.
        for (int i = 0; i < data.size(); i++) {
            if (i != data.size() - 1) {
                if (x >= plotRect.left + i * itemWidth && x < plotRect.left + (i + 1) * itemWidth) {
                    index = i;
                    break;
                }
            } else {
                // The last point takes every x at or beyond its position, and with a single point
                // the step is 0, so any x from plotRect.left on selects index 0.
                if (x >= plotRect.left + i * itemWidth) {
                    index = i;
                }
            }

        }
        if (index != -1) {
            selectedX = plotRect.left + index * itemWidth;
            mSelectY = valueToY(roiMode ? data.get(index).cumRoiValue : data.get(index).cumPnlValue);
        }
        return index;
    }

    private void drawGrid(Canvas canvas) {
        // Integer division, so the five lines may end a few pixels above plotRect.bottom; a height
        // of 402 gives lines every 100 px.
        int dividers = plotRect.height() / 4;
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(plotRect.left, plotRect.top + (i * dividers), plotRect.right, plotRect.top + (i * dividers), dividerPaint);
        }
    }


    /**
     * Draws the first and last time labels under the plot, the last one right-aligned to
     * plotRect.right, and the five y labels down the left edge.
     */
    private void drawAxisLabels(Canvas canvas) {
        // Draw time labels
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float baseline = (fm.descent - fm.ascent - fm.bottom - fm.top) / 2;  //计算字体基线中心对齐
        canvas.drawText(data.get(0).timeStr, plotRect.left, plotRect.bottom + baseline + inset, labelPaint);
        float secLabelWidth = labelPaint.measureText(data.get(data.size() - 1).timeStr);  // 测量一小段文字的宽度
        canvas.drawText(data.get(data.size() - 1).timeStr, plotRect.right - secLabelWidth, plotRect.bottom + baseline + inset, labelPaint);

        // Draw y-axis value labels
        for (int i = 0; i < yLabels.size(); i++) {
            // Row i sits at labelY(i) plus the baseline offset, so the first label is near the top
            // of the view.
            canvas.drawText("" + yLabels.get(i), viewBounds.left + inset, labelY(i, baseline) + baseline, labelPaint);
        }

    }


    /**
     * Maps a value to a y pixel with maxValue at plotRect.top, growing downward at valueScale
     * pixels per unit.
     */
    private float valueToY(double value) {
        return (float) ((maxValue - value) * valueScale + plotRect.top);
    }

    /**
     * The baseline argument does not enter the result, and callers add it themselves.
     */
    private float labelY(int i, float baseline) {
        return viewBounds.top + yLabelSpacing * i;
    }

    /**
     * x of the last selection that triggered a vibration tick, so moving within the same point
     * does not tick again.
     */
    public float lastTickX = 0;

    /**
     * Builds one cubic segment per pair of neighbouring points, with both control points at the
     * horizontal midpoint, so the curve leaves and enters each point flat; the area path repeats
     * the curve and is closed down to the plot bottom.
     */
    private void drawCurve(Canvas canvas) {
        // Number of points drawn; with a progress of 0.5 and 10 points only the first 5 points,
        // and so 4 segments, are drawn.
        int visibleCount = (int) (animationProgress * data.size());
        // Float division, so the last point lands on plotRect.right. For example, a width of 1000
        // with 7 points gives a step of 166.67.
        float xStep = data.size() <= 1 ? 0 : plotRect.width() * 1.0f / (data.size() - 1);
        Path linePath = new Path();
        Path areaPath = new Path();

        for (int i = 0; i < visibleCount; i++) {
            if (i != visibleCount - 1) {
                float x1 = plotRect.left + i * xStep;
                float x2 = plotRect.left + (i + 1) * xStep;
                float controlPointX = (x1 + x2) / 2f;

                double y1 = roiMode ? data.get(i).cumRoiValue : data.get(i).cumPnlValue;
                double y2 = roiMode ? data.get(i + 1).cumRoiValue : data.get(i + 1).cumPnlValue;

                // The path is started only when a first segment exists, which needs at least two
                // visible points.
                if (i == 0) {
                    linePath.moveTo(plotRect.left + i * xStep, valueToY(y1));
                    areaPath.moveTo(plotRect.left + i * xStep, valueToY(y1));
                }

                // Draw the curve
                linePath.cubicTo(controlPointX, valueToY(y1),
                        controlPointX, valueToY(y2),
                        plotRect.left + (i + 1) * xStep, valueToY(y2));

                areaPath.cubicTo(controlPointX, valueToY(y1),
                        controlPointX, valueToY(y2),
                        plotRect.left + (i + 1) * xStep, valueToY(y2));
            }
        }
        // The fill is added only once the whole curve is visible, closing the area along the
        // bottom edge of the plot.
        if (animationProgress >= 1) {
            // Close the areaPath for filling
            areaPath.lineTo(plotRect.right, plotRect.top + plotRect.height());
            areaPath.lineTo(plotRect.left, plotRect.top + plotRect.height());
            try {
                canvas.drawPath(areaPath, areaPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Draw the curve
        canvas.drawPath(linePath, linePaint);
    }

    public int viewWidth;
    public int viewHeight;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the full view as drawing bounds; plotRect is derived from it in updateScale on
        // the next draw.
        viewBounds = new Rect(0, 0, w, h);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout and for null or empty data, which also keeps updateScale and
        // the label code from reading an empty list.
        if (viewBounds.width() == 0 || viewBounds.height() == 0 || data == null || data.size() <= 0) {
            return;
        }

        // Must run before the drawing steps, since they read plotRect, valueScale and yLabels from
        // it.
        updateScale();

        drawGrid(canvas);
        drawAxisLabels(canvas);
        drawCurve(canvas);
        drawTooltip(canvas);
    }

    /**
     * Draws a dashed guide line and a ring at the selected point, and, when tooltipData is set, a
     * rounded box with the time on one row and a dot, the total label and the coloured value on
     * the next.
     */
    private void drawTooltip(Canvas canvas) {
        if (selectedX != -1f) {
            // Vibrates once per newly selected point while a press or click is active.
            if ((isLongPress || isClick) && lastTickX != selectedX) {
                VibrationUtil.tick();
                lastTickX = selectedX;
            }
            // The guide line spans the plot, also for flat data, where valueScale is 0.
            canvas.drawLine(selectedX, plotRect.top, selectedX, plotRect.bottom, gridPaint);
            // A larger circle in the card background under a smaller main-colour circle leaves a
            // ring around the point.
            canvas.drawCircle(selectedX, mSelectY, dotRadius, dotFillPaint);
            canvas.drawCircle(selectedX, mSelectY, innerDotRadius, dotPaint);
            if (tooltipData != null) {
                // Centres the box vertically on the point, moves it 5 px below the top when it
                // would start at or above 0, and 5 px above the bottom when the point is within
                // half a box height of it.
                float tooltipY = mSelectY - tooltipHeight / 2;
                if (tooltipY <= 0) {
                    tooltipY = 5;
                }
                if (viewHeight - mSelectY < tooltipHeight / 2) {
                    tooltipY = viewHeight - tooltipHeight - 5;
                }
                float tooltipX;
                // Points in the right half get the box on their left, and the others get it on
                // their right, so it stays on the side with more room.
                if (selectedX > viewWidth / 2) {
                    tooltipX = selectedX - dotRadius / 2 - tooltipPadding - tooltipWidth;
                } else {
                    tooltipX = selectedX + dotRadius / 2 + tooltipPadding;
                }
                // Draw round corner background
                Path path = new Path();
                RectF rectF = new RectF(tooltipX, tooltipY, tooltipX + tooltipWidth, tooltipY + tooltipHeight);
                path.addRoundRect(rectF, tooltipCornerRadius, tooltipCornerRadius, Path.Direction.CW);
                path.close();

                // The shadow path is drawn before the background so that the box covers all but
                // the outer rim of the shadow.
                Path shadowPath = new Path();
                RectF rectF1 = new RectF(tooltipX - shadowRadius, tooltipY - shadowRadius, tooltipX + tooltipWidth + shadowRadius, tooltipY + tooltipHeight + shadowRadius);
                shadowPath.addRoundRect(rectF1, tooltipCornerRadius, tooltipCornerRadius, Path.Direction.CW);
                shadowPath.close();
                canvas.drawPath(shadowPath, shadowPaint);
                canvas.drawPath(path, tooltipBgPaint);

                // The first row shows the point's time in the secondary text colour.
                tooltipTextPaint.setColor(secondaryTextColor);
                Paint.FontMetrics fm1 = tooltipTextPaint.getFontMetrics();
                float tooltipLabelHeight = fm1.descent - fm1.ascent;////  ascent：基线的上方,descent：基线的下方
                float tooltipBaseline = (tooltipLabelHeight - fm1.bottom - fm1.top) / 2;  //计算字体基线中心对齐
                canvas.drawText(tooltipData.timeStr, tooltipX + tooltipPadding, tooltipY + tooltipPadding + tooltipBaseline, tooltipTextPaint);
                // dot
                canvas.drawCircle(tooltipX + tooltipPadding + dotRadius / 2, tooltipY + tooltipPadding * 2 + tooltipLabelHeight + tooltipLabelHeight / 2, dotRadius / 2, tooltipDotPaint);
                tooltipTextPaint.setColor(primaryTextColor);
                // Two trailing spaces are included in the measured width, which separates the
                // label from the value drawn after it.
                String pnlStr = (roiMode ? roiTotalLabel : pnlTotalLabel) + "  ";
                float pnlLabelWidth = tooltipTextPaint.measureText(pnlStr);  // 测量pnl Label的宽度
                canvas.drawText(pnlStr, tooltipX + tooltipPadding + dotRadius + tooltipPadding / 2, tooltipY + tooltipPadding * 2 + tooltipLabelHeight + tooltipBaseline, tooltipTextPaint);
                // Values above 0 use upColor, and 0 or below use downColor.
                int color = roiMode ? (tooltipData.cumRoiValue > 0 ? upColor : downColor) : (tooltipData.cumPnlValue > 0 ? upColor : downColor);
                tooltipTextPaint.setColor(color);
                String pnl = roiMode ? tooltipData.cumRoiStr : tooltipData.cumPnlStr;
                canvas.drawText(pnl, tooltipX + tooltipPadding + dotRadius + tooltipPadding / 2 + pnlLabelWidth, tooltipY + tooltipPadding * 2 + tooltipLabelHeight + tooltipBaseline, tooltipTextPaint);
            }
        }
    }

    /**
     * Point shown in the tooltip; set by onClick and onLongPress on a hit and left unchanged on a
     * miss.
     */
    public CumulativePnlPoint tooltipData;

    @Override
    public void onUpEvent(float x, float y) {
    }

    @Override
    public void onRightSide() {
    }

    @Override
    public void onLeftSide() {

    }

    /**
     * Both limits are 0, so the chart offers no horizontal scroll range.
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
     * Only requests a redraw; animationProgress is not changed here, so the chart shows the full
     * curve at once.
     */
    public void startAnimation() {
        invalidate();
    }

    /**
     * Index selected by the last successful click or long press, compared with the next one to
     * detect a repeated tap on the same point.
     */
    public int lastSelectedIndex;

    @Override
    public void onClick(MotionEvent e) {
        super.onClick(e);

        // Read before indexAt, because indexAt overwrites selectedX on a hit.
        float previousX = selectedX;
        int index = indexAt(e.getX());
        // Tapping the selected point again while its tooltip is shown hides the tooltip.
        if (lastSelectedIndex == index && isClick && previousX != -1f) {
            isClick = false;
            invalidate();
            return;
        }
        // A tap outside every column clears the click state and redraws without the tooltip.
        if (index == -1) {

            if (isClick) {
                isClick = false;
                invalidate();
            }
            return;
        }

        // Only records the selection here; tooltipData is read on the next draw.
        lastSelectedIndex = index;
        tooltipData = data.get(index);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        int index = indexAt(e.getX());
        // Unlike onClick, a repeat on the same index while a click is active hides the tooltip
        // without checking the previous selection.
        if (lastSelectedIndex == index && isClick) {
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
        lastSelectedIndex = index;
        tooltipData = data.get(index);
        invalidate();
    }

}
