/*
 * Draws the main price panel of a candlestick chart: either a close-price line or candles for each
 * visible point, then MA, EMA, BOLL or mark-price overlays, their legend text, and a popup with
 * details for a selected candle. The host view calls drawTranslated once for each adjacent pair of
 * points and then drawText for the legend. drawSelector triggers the popup on long press or click.
 * getMaxValue and getMinValue feed the vertical range, so they must cover every value the draw
 * methods plot. The mode flag lineTimeMode, the inherited mStatus and the shared paints are state
 * that all the drawing methods read.
 */
package app.chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;

import kline.ChartStyle;
import kline.CandleScrollHelper;

import entity.CandleItem;

import formatter.PriceValueFormatter;

import app.kline.model.FilledOrder;

import app.date.DateUtils;
import drawing.TextMeasureUtil;

import com.selnenor.view.kline.CandleAnimData;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineDrawView;
import com.selnenor.view.kline.KLineEntity;
import com.selnenor.view.kline.base.BaseIndicatorDrawer;
import com.selnenor.view.kline.base.ChartDataProvider;
import com.selnenor.view.kline.base.ValueFormatter;
import com.selnenor.view.kline.draw.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * 主绘制区域
 */
public class MainChartRenderer extends BaseIndicatorDrawer<CandleItem> {
    /**
     * Kept from the view so that dp conversions and colour lookups in the popup can use it after
     * construction.
     */
    public final Context context;
    public final Paint minuteLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mainLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Built with a transparent colour and a shadow layer, so drawing with it paints only the
     * blurred shadow around the popup.
     */
    public final Paint shadowPaint;
    public final Paint backgroundPaint;
    public final PulseMarker animator;
    /**
     * Candle colours are kept as ints because the popup reuses them to colour the change row.
     */
    public final int downColor;
    public final int upColor;
    /**
     * When true, only the close-price line is drawn and every indicator overlay and legend is
     * skipped.
     */
    public boolean lineTimeMode = false;
    /**
     * Updated only on long press, with the selected index from the view.
     */
    public int lastSelectedIndex = -1;
    public int childIndex = -1;
    /**
     * Row captions for the popup; drawSelectPopup draws nothing unless this holds exactly one
     * caption per value row it builds.
     */
    public List selectPopText; // 弹窗文档

    /**
     * Sets the colours of the fill paints and the indicator paint's size once; later setters
     * change only the line width and typeface.
     */
    public MainChartRenderer(KLineChartView view, ChartStyle style, CandleScrollHelper scrollDelegate) {
        super(view, style, scrollDelegate);
        context = view.getContext();

        downColor = androidx.core.content.ContextCompat.getColor(context, com.selnenor.view.kline.R.color.chart_down_color);
        downPaint.setColor(downColor);
        downPaint.setStyle(Paint.Style.FILL);


        upColor = androidx.core.content.ContextCompat.getColor(context, com.selnenor.view.kline.R.color.chart_up_color);
        upPaint.setColor(upColor);
        upPaint.setStyle(Paint.Style.FILL);

        mainLinePaint.setColor(style.colorChartLine);

        minuteLinePaint.setColor(androidx.core.content.ContextCompat.getColor(context, com.selnenor.view.kline.R.color.chart_line_background));

        indicatorPaint.setTextSize(style.textSize);
        indicatorPaint.setStrokeWidth(style.lineWidth);

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(DensityUtils.dp2Px(15), 0, 0, Color.parseColor("#10000000"));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(mUIStyle.colorBackground0);

        textPaint.setTextSize(DensityUtils.dp2Px(10));
        animator = new PulseMarker(mUIStyle);


    }

    @Override
    public int getChildIndex() {
        return childIndex;
    }

    @Override
    public void setChildIndex(int index) {
        this.childIndex = index;
    }

    /**
     * Changing the flag has no side effect here; the next draw pass reads it.
     */
    public void setLineTimeType(boolean lineTimeMode) {
        if (this.lineTimeMode == lineTimeMode) {
            return;
        }
        this.lineTimeMode = lineTimeMode;
    }


    /**
     * Applies only to the close-price line; the minute line and overlay lines keep their own
     * widths.
     */
    public void setLineWidth(float width) {
        mainLinePaint.setStrokeWidth(width);
    }

    /**
     * Line style is chosen either by the explicit time-line mode or by the coordinate helper when
     * zoom calls for it, and drawTranslated uses the same test.
     */
    public boolean isCandleLineStyle() {
        return lineTimeMode || mCoordinateHelper.isScaleToLineStyle();
    }

    /**
     * Called for each segment between the previous and current points. Because the previous point
     * is drawn by the earlier call, each call adds one line segment or one candle at curX.
     */
    @Override
    public void drawTranslated(CandleItem lastPoint, CandleItem curPoint,
                               float lastX, float curX, Canvas canvas, KLineDrawView view, int position) {
        ChartDataProvider adapter = view.getAdapter();

        if (lineTimeMode || mCoordinateHelper.isScaleToLineStyle()) { // 绘制线图
            float closePrice = curPoint.getClosePrice();
            // Only the newest point can be animating, so the pulse marker and the animated close
            // are applied there alone.
            if (position == adapter.getCandleCount() - 1) { // 最后一个
                CandleAnimData animData = curPoint.getCandleAnimData();
                if (animData != null && animData.animRunning) {
                    closePrice = animData.animClosePrice;
                }
                // When the marker's draw call returns true, the view is flagged so that it keeps
                // redrawing while the animation runs.
                if (animator.draw(canvas, curX, view.getMainY(closePrice), 1)) {
                    view.setAnimRunningFlag();
                }
            }

            // The previous point always uses its stored close; only the current end of the segment
            // can take the animated value.
            view.drawMainLine(canvas, mainLinePaint, lastX, lastPoint.getClosePrice(), curX, closePrice);
            view.drawMainMinuteLine(canvas, minuteLinePaint, lastX, lastPoint.getClosePrice(), curX, closePrice);
        } else { // 绘制蜡烛图
            float c = curPoint.getClosePrice();
            float h = curPoint.getHighPrice();
            float l = curPoint.getLowPrice();
            if (position == adapter.getCandleCount() - 1) { // 正在动态变化的蜡烛图
                CandleAnimData animData = curPoint.getCandleAnimData();
                if (animData != null && animData.animRunning) {
                    c = animData.animClosePrice;
                    h = animData.animHighPrice;
                    l = animData.animLowPrice;
                }
            }
            // For the live candle, animated close, high and low replace the stored ones, while
            // open always comes from the item.
            drawCandle(view, canvas, curX, h,
                    l,
                    curPoint.getOpenPrice(),
                    c,
                    curPoint,
                    position);
        }

        // Overlays follow mStatus and are still drawn when the line style comes only from zoom;
        // they are skipped in time-line mode alone.
        if (!lineTimeMode) {
            if (mStatus == Status.MA) {
                float[] lastPreMa = (lastPoint).getMAPriceArray();
                float[] curPreMa = (curPoint).getMAPriceArray();
                // Both arrays must be non-empty and the same length. A period whose value is 0 or
                // less at either end is skipped, so a line starts only once both points have a
                // value.
                if (lastPreMa != null && curPreMa != null
                        && lastPreMa.length == curPreMa.length && lastPreMa.length > 0) {
                    for (int i = 0; i < lastPreMa.length; i++) {
                        if (lastPreMa[i] > 0 && curPreMa[i] > 0) {
                            indicatorPaint.setColor(mIndicatorConfig.getMAColor(i));
                            view.drawMainLine(canvas, indicatorPaint, lastX, lastPreMa[i], curX, curPreMa[i]);
                        }
                    }
                }
            } else if (mStatus == Status.EMA) {
                float[] lastPreEma = (lastPoint).getEMAPriceArray();
                float[] curPreEma = (curPoint).getEMAPriceArray();
                if (lastPreEma != null && curPreEma != null
                        && lastPreEma.length == curPreEma.length && lastPreEma.length > 0) {
                    for (int i = 0; i < lastPreEma.length; i++) {
                        if (lastPreEma[i] > 0 && curPreEma[i] > 0) {
                            indicatorPaint.setColor(mIndicatorConfig.getEMAColor(i));
                            view.drawMainLine(canvas, indicatorPaint, lastX, lastPreEma[i], curX, curPreEma[i]);
                        }
                    }
                }

            } else if (mStatus == Status.BOLL) {
                float[] lastBoll = (lastPoint).getBOLLPriceArray();
                float[] curBoll = (curPoint).getBOLLPriceArray();
                if (lastBoll != null && curBoll != null && lastBoll.length == curBoll.length && lastBoll.length > 0) {
                    for (int i = 0; i < lastBoll.length; i++) {
                        if (lastBoll[i] > 0 && curBoll[i] > 0) {
                            indicatorPaint.setColor(mIndicatorConfig.getBollColor(i));
                            view.drawMainLine(canvas, indicatorPaint, lastX, lastBoll[i], curX, curBoll[i]);
                        }
                    }
                }
            } else if (mStatus == Status.MARK) {
                // Unlike the other overlays, the mark line is drawn without checking for positive
                // values.
                indicatorPaint.setColor(mIndicatorConfig.getMarkColor());
                view.drawMainLine(canvas, indicatorPaint, lastX, lastPoint.getMarkPrice(), curX, curPoint.getMarkPrice());
            }
        }
    }

    /**
     * Converts the four prices to screen y first, so every later comparison is in pixels, where a
     * higher price has a smaller y.
     */
    public final void drawCandle(KLineDrawView view, Canvas canvas, float x, float high, float low,
                            float open, float close, CandleItem item, int posotion) {

        high = view.getMainY(high);
        low = view.getMainY(low);
        open = view.getMainY(open);
        close = view.getMainY(close);


        // r is the minimum thickness, so that a flat body or a zero-range wick still shows as a
        // visible bar.
        float r = DensityUtils.dp2Px(.67f);
        float halfCandualRectwidth = mCoordinateHelper.getCandleRectWidth() / 2;
        float halfCandualLinerwidth = mCoordinateHelper.getCandleLineWidth() / 2;

        // The wick runs from the high's y down to the low's y, and is at least r tall. Example:
        // high and low both at y 200 with r 2 give a wick from 200 to 202.
        float highestPoint = Math.max(low, high + r);


        // In screen space, open < close means the open's y is higher on screen, so the open price
        // is above the close; that falls through to downPaint.
        Paint mCandlePaint = open < close ? downPaint : upPaint;
        // A fake candle ignores its prices and takes its colour from its own up flag.
        if (item.isFakeCandle()) {
            // 虚拟蜡烛
            mCandlePaint = item.isFakePriceUP() ? upPaint : downPaint;
        }
        if (open < close) {
            canvas.drawRect(x - halfCandualRectwidth, open, x + halfCandualRectwidth, Math.max(close, open + r), mCandlePaint);
            canvas.drawRect(x - halfCandualLinerwidth, high, x + halfCandualLinerwidth, highestPoint, mCandlePaint);
        } else if (open > close) {
            canvas.drawRect(x - halfCandualRectwidth, close, x + halfCandualRectwidth, Math.max(open, close + r), mCandlePaint);
            canvas.drawRect(x - halfCandualLinerwidth, high, x + halfCandualLinerwidth, highestPoint, mCandlePaint);
        } else {
            // Equal open and close: the body becomes a strip r tall starting at the open's y.
            canvas.drawRect(x - halfCandualRectwidth, open, x + halfCandualRectwidth, close + r, mCandlePaint);
            canvas.drawRect(x - halfCandualLinerwidth, high, x + halfCandualLinerwidth, highestPoint, mCandlePaint);
        }

        // 成交订单标志
        if (mUIStyle.isHistoryOrderTagEnable()) {
            // Orders are looked up by the candle's time. A buy bubble is anchored at the bottom of
            // the wick and a sell bubble at the high.
            FilledOrder buy = mKLineChartView.getAdapter().getFilledBuy(item.getTimeMs());
            FilledOrder sell = mKLineChartView.getAdapter().getFilledSell(item.getTimeMs());
            if (buy != null) {
                view.addHistoryOrderBubble(buy, posotion, highestPoint);
            }
            if (sell != null) {
                view.addHistoryOrderBubble(sell, posotion, high);
            }
        }

    }

    /**
     * Draws the legend for the current mStatus at (x, y) from the point at the given position,
     * using formatted prices and "--" for missing values.
     */
    @Override
    public void drawText(Canvas canvas, KLineDrawView view, int position, float x, float y) {
        CandleItem point = view.getItem(position);
        if (lineTimeMode) {
            return;
        }

        if (mStatus == Status.MA) {
            // 画MA平均线
            float[] data = point.getMAPriceArray();
            List MADays = mIndicatorConfig.getMADays();
            // 边界检查
            if (data == null || MADays == null || data.length <= 0 || data.length != MADays.size()) {
                return;
            }

            // Builds a sample label from the first value and measures it once. That width becomes
            // the fixed column step for every entry, so entries line up whatever their own length.
            String buffer = "MA" + 88 + ": " + view.formatPriceValue(data[0]) + DensityUtils.dp2px(8);
            float width = TextMeasureUtil.getTextWidth(indicatorPaint, buffer);
            float startX0 = x;
            // Wraps to a new row when the next column would pass the chart width. Example: step
            // 100, start x 10, width 350 gives columns at 10, 110 and 210, then the check 310+100
            // > 350 sends the fourth entry to x 10 on the next row.
            for (int i = 0; i < data.length; i++) {
                float price = data[i];

                String text = price > 0 ? view.formatPriceValue(price) : "--";
                String line = "MA" + MADays.get(i) + ": " + text;
                indicatorPaint.setColor(mIndicatorConfig.getMAColor(i));
                canvas.drawText(line, x, y, indicatorPaint);
                x += width;
                if (x + width > mKLineChartView.getWidth()) {
                    y += DensityUtils.dp2px(3) + TextMeasureUtil.getTextHeight(indicatorPaint, buffer);
                    x = startX0;
                }
            }
        } else if (mStatus == Status.EMA) {
            // 画EMA平均线
            float[] data = point.getEMAPriceArray();
            List EMADays = mIndicatorConfig.getEMADays();
            // 边界检查
            if (data == null || EMADays == null || data.length <= 0 || data.length != EMADays.size()) {
                return;
            }

            // Same fixed-column layout as the MA legend, with the sample label using the EMA
            // prefix.
            String buffer = "EMA" + 88 + ": " + view.formatPriceValue(data[0]) + DensityUtils.dp2px(8);
            float width = TextMeasureUtil.getTextWidth(indicatorPaint, buffer);
            float startX0 = x;
            for (int i = 0; i < data.length; i++) {
                float price = data[i];

                String text = price > 0 ? view.formatPriceValue(price) : "--";
                String line = "EMA" + EMADays.get(i) + ": " + text;
                indicatorPaint.setColor(mIndicatorConfig.getEMAColor(i));
                canvas.drawText(line, x, y, indicatorPaint);
                x += width;
                if (x + width > mKLineChartView.getWidth()) {
                    y += DensityUtils.dp2px(3) + TextMeasureUtil.getTextHeight(indicatorPaint, buffer);
                    x = startX0;
                }
            }
        } else if (mStatus == Status.BOLL) {
// 画BOLL代表的BOLL线组
            float[] data = point.getBOLLPriceArray();
            // 边界检查
            if (mIndicatorConfig.getBollConfig() == null || data == null || data.length != 3 || data[1] <= 0 || Float.isNaN(data[1])) {
                return;
            }

            String buffer;
            // The middle band is drawn first, then the upper and lower bands, each placed after
            // the measured width of the text before it.
            buffer = "BOLL: " + view.formatPriceValue(data[1]) + "    ";
            indicatorPaint.setColor(mIndicatorConfig.getBollColor(1));
            canvas.drawText(buffer, x, y, indicatorPaint);
            x += indicatorPaint.measureText(buffer);
            buffer = "UB: " + view.formatPriceValue(data[0]) + "    ";
            indicatorPaint.setColor(mIndicatorConfig.getBollColor(0));
            canvas.drawText(buffer, x, y, indicatorPaint);
            x += indicatorPaint.measureText(buffer);
            buffer = "LB: " + view.formatPriceValue(data[2]);
            indicatorPaint.setColor(mIndicatorConfig.getBollColor(2));
            canvas.drawText(buffer, x, y, indicatorPaint);

        } else if (mStatus == Status.MARK) {// 画标记价格

            // A zero mark price means there is no value, so no legend is drawn.
            if (point.getMarkPrice() == 0) {
                return;
            }
            String buffer = "MARK:" + view.formatPriceValue(point.getMarkPrice());
            indicatorPaint.setColor(mIndicatorConfig.getMarkColor());
            canvas.drawText(buffer, x, y, indicatorPaint);
        }

    }


    @Override
    public void setTypeface(Typeface typeface) {

        // Only the popup text paint takes the typeface; the legend and indicator paint keep
        // theirs.
        textPaint.setTypeface(typeface);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Returns a new formatter on each call.
        return new PriceValueFormatter();
    }

    /**
     * 长按或点击时绘制选中K线的弹窗
     */
    public void drawSelector(Canvas canvas, KLineDrawView view) {
        // The popup is drawn on either gesture, but the remembered index is updated only on long
        // press.
        if (view.isLongPress() || view.isClick()) {
            drawSelectPopup(view, canvas);
            if (view.isLongPress()) {
                if (lastSelectedIndex != view.getSelectedIndex()) {
                    lastSelectedIndex = view.getSelectedIndex();
                }
            }
        }
    }


    /*****绘制十字弹出时的文档********************/
    public final void drawSelectPopup(KLineDrawView view, Canvas canvas) {
        if (CollectionUtils.isEmpty(selectPopText)) {
            return;
        }

        // Copies the captions so that the Buy/Sell rows added below don't grow the shared list
        // between frames.
        List textLabels = new ArrayList(selectPopText);
        List valueLabels = new ArrayList();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        int selectedIndex = view.getSelectedIndex();
        KLineEntity point = (KLineEntity) view.getItem(selectedIndex);
        // originDate is multiplied by 1000, so it is taken as seconds and formatted as
        // milliseconds.
        valueLabels.add(DateUtils.formatDate(point.originDate * 1000L, DateUtils.MMddHHmm));
        valueLabels.add(view.formatPriceValue(point.getOpenPrice()));
        valueLabels.add(view.formatPriceValue(point.getHighPrice()));
        valueLabels.add(view.formatPriceValue(point.getLowPrice()));
        valueLabels.add(view.formatPriceValue(point.getClosePrice()));

        // The change and its rate are measured against the open. Example: open 100, close 103
        // gives +3 and +3.00%; a zero change is shown without a sign.
        float increase = point.getClosePrice() - point.getOpenPrice();
        boolean plus = increase > 0;
        final String plusStr = plus ? "+" : "";
        String rateStr = DecimalUtils.safeFixed((increase * 100 / point.getOpenPrice()), 2) + "%";
        valueLabels.add(plusStr + view.formatValue(increase) + "(" + plusStr + rateStr + ")");
        // Amplitude is the high-low range as a percent of the low on up candles, otherwise of the
        // high. Example: high 105, low 98 on an up candle gives 7*100/98, about 7.14%.
        valueLabels.add(DecimalUtils.safeFixed(((point.getHighPrice() - point.getLowPrice()) * 100) / (plus ? point.getLowPrice() : point.getHighPrice()), 2) + "%");
        // 如果是返回成交的，添加两条text
        if (mUIStyle.isHistoryOrderTagEnable()) {
            FilledOrder buy = mKLineChartView.getAdapter().getFilledBuy(point.getTimeMs());
            FilledOrder sell = mKLineChartView.getAdapter().getFilledSell(point.getTimeMs());

            if (buy != null) {
                textLabels.add("Buy");
                valueLabels.add(buy.size + " (" + buy.price + ")");
            }
            if (sell != null) {
                textLabels.add("Sell");
                valueLabels.add(sell.size + " (" + sell.price + ")");
            }
        }


        // A caption list whose length doesn't match the built values would misalign the rows, so
        // nothing is drawn.
        if (textLabels.size() != valueLabels.size()) {
            return;
        }


        final float padding = DensityUtils.dp2Px(context, 5);
        final float Gap = padding;
        final float outerGap = DensityUtils.dp2Px(context, 20);
        float maxTextValueWidth = 0;
        float top = view.getTopPadding();

        // Height is one padding above each row plus one below the last. Example: 7 rows, padding
        // 10 and text height 30 give 8*10 + 7*30 = 290.
        float popLength = (textLabels.size() + 1) * padding + textLabels.size() * textHeight;


        float labelTextWidth_max = 0;
        for (int i = 0; i < textLabels.size(); i++) {
            labelTextWidth_max = Math.max(labelTextWidth_max, textPaint.measureText((String) textLabels.get(i)));
        }
        labelTextWidth_max += Gap; // 添加间隔宽度
        // Total width is the widest caption plus a gap, plus the widest value plus a gap; 8dp more
        // is added when the rect is built.
        maxTextValueWidth += labelTextWidth_max;

        float popValueWidth_max = 0;
        for (Object str : valueLabels) {
            popValueWidth_max = Math.max(popValueWidth_max, textPaint.measureText((String) str));
        }
        popValueWidth_max += Gap;
        maxTextValueWidth += popValueWidth_max;

        float currentX = view.convertCandleXToViewX(view.getX(selectedIndex));
        // The popup goes to the side away from the selected candle: left edge at outerGap when the
        // candle is in the right half, otherwise flush right minus outerGap.
        boolean showInleft = currentX > (view.getChartWidth() / 2);
        float left = showInleft ? outerGap : view.getChartWidth() - maxTextValueWidth - outerGap;

        RectF popRect = new RectF(left, top,
                left + maxTextValueWidth + DensityUtils.dp2Px(context, 8), top + popLength);

        // The shadow pass comes first so that the opaque background covers its inner part and only
        // the outer blur stays visible.
        canvas.drawRoundRect(popRect, padding, padding, shadowPaint);
        canvas.drawRoundRect(popRect, padding, padding, backgroundPaint);
        // The first baseline starts three gaps below the top, and each row advances one text
        // height plus one gap.
        float startHeight = top + Gap * 3;
        float textMargin = Gap;
        for (int i = 0; i < valueLabels.size() && i < textLabels.size(); i++) {
            // The caption colour is reset on every row, so the change colour set for row 5 never
            // carries over to later values.
            textPaint.setColor(mUIStyle.colorText2);
            canvas.drawText((String) textLabels.get(i), left + textMargin, startHeight, textPaint);
            // Row 5 is the change row; it is up-coloured only when the change is positive, so a
            // zero change takes the down colour.
            if (i == 5) {
                if (plus) {
                    textPaint.setColor(upColor);
                } else {
                    textPaint.setColor(downColor);
                }
            }
            canvas.drawText((String) valueLabels.get(i), popRect.right - textMargin - textPaint.measureText((String) valueLabels.get(i)), startHeight, textPaint);
            startHeight += textHeight + Gap;
        }
        return;

    }


    /**
     * The list is stored as given, not copied; drawSelectPopup copies it on each draw.
     */
    public void setSelectPopText(List<String> text) {
        this.selectPopText = text;
    }


    /**
     * Upper bound for the vertical scale. It starts from the high and also includes every active
     * overlay value, so overlay lines stay inside the panel.
     */
    @Override
    public float getMaxValue(CandleItem item) {
        if (item == null) {
            return 0;
        }
        // In time-line mode no overlays are drawn, so only the high counts.
        if (lineTimeMode) {
            return item.getHighPrice();
        }
        if (mStatus == Status.MA) {
            float max = item.getHighPrice();
            float[] MAs = item.getMAPriceArray();
            if (MAs != null && MAs.length > 0) {
                for (int i = 0; i < MAs.length; i++) {
                    max = Math.max(max, MAs[i]);
                }
            }
            return max;
        }else if (mStatus == Status.EMA) {
            float max = item.getHighPrice();
            float[] EMAs = item.getEMAPriceArray();
            if (EMAs != null && EMAs.length > 0) {
                for (int i = 0; i < EMAs.length; i++) {
                    max = Math.max(max, EMAs[i]);
                }
            }
            return max;
        } else if (mStatus == Status.BOLL) {
            float[] BOLLs = item.getBOLLPriceArray();
            if (BOLLs != null && BOLLs.length > 0) {
                // Only the upper band, index 0, can lie above the high, so only it is compared.
                return Math.max(item.getHighPrice(), BOLLs[0]);
            } else {
                return item.getHighPrice();
            }

        } else if (mStatus == Status.MARK) {
            return Math.max(item.getMarkPrice(), item.getHighPrice());

        } else {
            return item.getHighPrice();
        }


    }

    /**
     * Lower bound for the vertical scale. Overlay values of 0 or less count as missing and are
     * skipped, because they would pull the range down to zero.
     */
    @Override
    public float getMinValue(CandleItem item) {

        if (item == null) {
            return 0;
        }
        // This method does not branch on lineTimeMode, so in time-line mode the active overlay can
        // still lower the minimum.
        float min = item.getLowPrice();
        if (mStatus == Status.MA) {
            float[] MAs = item.getMAPriceArray();
            if (MAs != null && MAs.length > 0) {
                for (int i = 0; i < MAs.length; i++) {
                    if (MAs[i] > 0) {
                        min = Math.min(MAs[i], min);
                    }
                }
            }
        } else if (mStatus == Status.EMA) {
            float[] EMAs = item.getEMAPriceArray();
            if (EMAs != null && EMAs.length > 0) {
                for (int i = 0; i < EMAs.length; i++) {
                    if (EMAs[i] > 0) {
                        min = Math.min(EMAs[i], min);
                    }
                }
            }
        } else if (mStatus == Status.BOLL) {
            float[] BOLLs = item.getBOLLPriceArray();
            if (BOLLs != null && BOLLs.length > 2) {
                // Only the lower band, index 2, is compared, and only when at least three values
                // exist.
                min = Math.min(item.getLowPrice(), BOLLs[2]);
            } else {
                min = item.getLowPrice();
            }

        } else if (mStatus == Status.MARK) {

            if (item.getMarkPrice() > 0) {
                min = Math.min(item.getMarkPrice(), item.getLowPrice());
            } else {
                min = item.getLowPrice();
            }
        }

        // A non-positive result, for example from a zero lower band, falls back to the low price.
        if (min <= 0) {
            return item.getLowPrice();
        }
        return min;
    }

}
