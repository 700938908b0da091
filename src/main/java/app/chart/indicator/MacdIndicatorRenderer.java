/*
 * Draws the MACD indicator. It draws a legend of the configured day counts followed by the MACD,
 * DIF and DEA values, and for each pair of consecutive items it draws a histogram bar plus DIF and
 * DEA line segments. The item array holds DIF at index 0, DEA at 1 and MACD at 2, and zero counts
 * as no value. The MACD bar and the MACD legend value appear only when both DIF and DEA are
 * nonzero. The up and down paints fill bars according to the sign of the MACD value, while the
 * other three paints colour the legend text and the lines.
 */
package app.chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineDrawView;
import com.selnenor.view.kline.R;
import com.selnenor.view.kline.base.BaseIndicatorDrawer;
import com.selnenor.view.kline.base.ValueFormatter;
import formatter.PriceValueFormatter;
import kline.CandleScrollHelper;
import kline.ChartStyle;
import kline.MacdConfig;
import model.MacdItem;

public class MacdIndicatorRenderer extends BaseIndicatorDrawer<MacdItem> {
    /**
     * Fills histogram bars whose MACD value is zero or negative.
     */
    public final Paint downPaint;
    /**
     * Fills histogram bars whose MACD value is positive.
     */
    public final Paint upPaint;
    /**
     * Colours the DIF legend text and the DIF line.
     */
    public final Paint ma10Paint;
    /**
     * Colours the DEA legend text and the DEA line.
     */
    public final Paint ma5Paint;
    /**
     * Colours the MACD legend value.
     */
    public final Paint textPaint;
    public int childIndex = -1;

    public MacdIndicatorRenderer(KLineChartView chartView, ChartStyle style, CandleScrollHelper scrollHelper) {
        super(chartView, style, scrollHelper);
        downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // All five colours are read once, here, from the chart view's context resources.
        Context context = chartView.getContext();
        downPaint.setColor(ContextCompat.getColor(context, R.color.chart_down_color));
        upPaint.setColor(ContextCompat.getColor(context, R.color.chart_up_color));
        ma10Paint.setColor(ContextCompat.getColor(context, R.color.chart_ma10));
        ma5Paint.setColor(ContextCompat.getColor(context, R.color.chart_ma5));
        textPaint.setColor(ContextCompat.getColor(context, R.color.chart_text));
    }

    @Override
    public void drawText(Canvas canvas, KLineDrawView view, int position, float x, float y) {
        MacdItem item = view.getItem(position);
        MacdConfig macdConfig = mIndicatorConfig.getMacdConfig();
        // Without a MACD config neither the title nor the values are drawn.
        if (macdConfig != null) {
            // For example, day counts 12, 26 and 9 give "MACD(12,26,9)" followed by padding.
            String text = String.format("MACD(%s,%s,%s)    ", macdConfig.shortDays, macdConfig.longDays, macdConfig.maDays);
            canvas.drawText(text, x, y, view.getTextPaint());
            // Moving x by the measured text width places each legend piece directly after the
            // previous one.
            x += view.getTextPaint().measureText(text);

            float[] macdObject = item.getMACDPriceArray();
            if (macdObject != null && macdObject.length == 3) {
                // The MACD value at index 2 is printed only when both DIF and DEA are nonzero;
                // otherwise it is printed as "--".
                text = "MACD: " + (macdObject[0] != 0 && macdObject[1] != 0 ? view.formatValue(macdObject[2]) : "--") + "    ";
                canvas.drawText(text, x, y, textPaint);
                x += textPaint.measureText(text);

                text = "DIF: " + (macdObject[0] != 0 ? view.formatValue(macdObject[0]) : "--") + "    ";
                canvas.drawText(text, x, y, ma10Paint);
                x += ma10Paint.measureText(text);

                // This is the last legend piece, so it gets no trailing padding and x is not
                // advanced.
                text = "DEA: " + (macdObject[1] != 0 ? view.formatValue(macdObject[1]) : "--");
                canvas.drawText(text, x, y, ma5Paint);
            }
        }
    }

    @Override
    public int getChildIndex() {
        return childIndex;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new PriceValueFormatter();
    }

    @Override
    public void setChildIndex(int index) {
        childIndex = index;
    }

    /**
     * Only the DIF, DEA and text paints receive the stroke width, text size and typeface set by
     * these three setters.
     */
    public void setLineWidth(float lineWidth) {
        ma5Paint.setStrokeWidth(lineWidth);
        ma10Paint.setStrokeWidth(lineWidth);
        textPaint.setStrokeWidth(lineWidth);
    }

    public void setTextSize(float textSize) {
        ma5Paint.setTextSize(textSize);
        ma10Paint.setTextSize(textSize);
        textPaint.setTextSize(textSize);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        ma5Paint.setTypeface(typeface);
        ma10Paint.setTypeface(typeface);
        textPaint.setTypeface(typeface);
    }

    /**
     * The histogram bar is drawn for the current item only, centred on curX, while the DIF and DEA
     * segments run from lastX to curX.
     */
    @Override public void drawTranslated(MacdItem lastPoint, MacdItem curPoint, float lastX, float curX,
            Canvas canvas, KLineDrawView view, int position) {
        float[] currentMacdObjectValue = curPoint.getMACDPriceArray();
        float[] previousMacdObjectValue = lastPoint.getMACDPriceArray();
        if (previousMacdObjectValue != null && currentMacdObjectValue != null &&
                previousMacdObjectValue.length == currentMacdObjectValue.length) {
            // macd
            if (currentMacdObjectValue[0] != 0 && currentMacdObjectValue[1] != 0) {
                // y0 is the end of the bar at the MACD value and y1 is the zero baseline. Taking
                // the min and max keeps top above bottom for either sign: mapped values 120 and
                // 100 give top 100 and bottom 120.
                float y0 = mEntity.calculateY(currentMacdObjectValue[2]);
                float y1 = mEntity.calculateY(0);
                // The bar takes the candle's width and is centred on curX: a width of 8 spans from
                // curX - 4 to curX + 4.
                float paddingLeft = mCoordinateHelper.getCandleRectWidth() / 2f;
                // A MACD value of exactly zero counts as down.
                if (currentMacdObjectValue[2] <= 0) {
                    canvas.drawRect(curX - paddingLeft, Math.min(y0, y1), curX + paddingLeft, Math.max(y0, y1), downPaint);
                } else {
                    canvas.drawRect(curX - paddingLeft, Math.min(y0, y1), curX + paddingLeft, Math.max(y0, y1), upPaint);
                }
            }
            // 画dif
            if (previousMacdObjectValue[0] != 0 && currentMacdObjectValue[0] != 0) {
                // The DIF segment is drawn only when both endpoints are nonzero, so a missing
                // value leaves a gap.
                canvas.drawLine(lastX, mEntity.calculateY(previousMacdObjectValue[0]),
                        curX, mEntity.calculateY(currentMacdObjectValue[0]), ma10Paint);
            }
            // 画dea
            if (previousMacdObjectValue[1] != 0 && currentMacdObjectValue[1] != 0) {
                canvas.drawLine(lastX, mEntity.calculateY(previousMacdObjectValue[1]),
                        curX, mEntity.calculateY(currentMacdObjectValue[1]), ma5Paint);
            }
        }
    }

    /**
     * Skips NaN entries, so [0.4, NaN, -0.2] yields 0.4. A null or empty array returns
     * Float.MIN_VALUE unchanged.
     */
    @Override public float getMaxValue(MacdItem point) {
        float max = Float.MIN_VALUE;
        float[] array = point.getMACDPriceArray();
        if (array == null || array.length <= 0) {
            return max;
        }
        for (int i = 0; i < array.length; i++) {
            max = Float.isNaN(array[i]) ? max : Math.max(max, array[i]);
        }
        return max;
    }

    /**
     * Skips NaN entries, so [0.4, NaN, -0.2] yields -0.2. A null or empty array returns
     * Float.MAX_VALUE.
     */
    @Override public float getMinValue(MacdItem point) {
        float min = Float.MAX_VALUE;
        float[] array = point.getMACDPriceArray();
        if (array == null || array.length <= 0) {
            return min;
        }
        for (int i = 0; i < array.length; i++) {
            min = Float.isNaN(array[i]) ? min : Math.min(min, array[i]);
        }
        return min;
    }

}
