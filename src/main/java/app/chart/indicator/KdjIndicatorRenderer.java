/*
 * Draws the KDJ indicator on a K-line chart. It draws a legend of the configured periods followed
 * by the K, D and J values of the item at a position, and draws line segments that join the values
 * of consecutive items. Each item gives its values as a float array: index 0 is K, 1 is D and 2 is
 * J, and a zero entry counts as having no value. The three paints carry the K, D and J colours,
 * and the setLineWidth, setTextSize and setTypeface setters restyle all three together.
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
import kline.KdjConfig;
import model.KdjItem;

public class KdjIndicatorRenderer extends BaseIndicatorDrawer<KdjItem> {
    /**
     * Paint for the K series, used both for its legend text and for its line segments.
     */
    public final Paint ma10Paint;
    /**
     * Paint for the D series, used for its legend text and line segments.
     */
    public final Paint ma5Paint;
    /**
     * Paint for the J series, used for its legend text and line segments.
     */
    public final Paint ma30Paint;
    /**
     * Stays -1 until setChildIndex assigns a value; this class only stores and returns it.
     */
    public int childIndex = -1;

    public KdjIndicatorRenderer(KLineChartView chartView, ChartStyle style,
                         CandleScrollHelper scrollHelper) {
        super(chartView, style, scrollHelper);
        ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ma30Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Colours are resolved once, here, from the chart view's context resources.
        Context context = chartView.getContext();
        ma10Paint.setColor(ContextCompat.getColor(context, R.color.chart_ma10));
        ma5Paint.setColor(ContextCompat.getColor(context, R.color.chart_ma5));
        ma30Paint.setColor(ContextCompat.getColor(context, R.color.chart_ma30));
    }

    @Override
    public void drawText(Canvas canvas, KLineDrawView view, int position, float x, float y) {
        KdjItem item = view.getItem(position);
        KdjConfig kdjConfig = mIndicatorConfig.getKDJConfig();
        // Without a KDJ config nothing is drawn, not even the values.
        if (kdjConfig != null) {
            // For example, config values 9, 3 and 3 give "KDJ(9,3,3)" followed by four spaces of
            // padding.
            String text = String.format("KDJ(%s,%s,%s)    ", kdjConfig.n, kdjConfig.m1, kdjConfig.m2);
            canvas.drawText(text, x, y, view.getTextPaint());
            // Advancing x by the measured width of the text just drawn places the next piece
            // directly after it.
            x += view.getTextPaint().measureText(text);

            float[] kdjObject = item.getKDJPriceArray();
            // The values are drawn only when the array holds exactly three entries.
            if (kdjObject != null && kdjObject.length == 3) {
                // A zero K is shown as "--" instead of a formatted number.
                text = "K:" + (kdjObject[0] != 0 ? view.formatValue(kdjObject[0]) : "--") + "   ";
                canvas.drawText(text, x, y, ma10Paint);
                x += ma10Paint.measureText(text);

                text = "D:" + (kdjObject[1] != 0 ? view.formatValue(kdjObject[1]) : "--") + "   ";
                canvas.drawText(text, x, y, ma5Paint);
                x += ma5Paint.measureText(text);

                // J is formatted only when both K and D are nonzero; a J of zero with nonzero K
                // and D is still printed as a number.
                text = "J:" + (kdjObject[0] != 0 && kdjObject[1] != 0 ? view.formatValue(kdjObject[2]) : "--") + "   ";
                canvas.drawText(text, x, y, ma30Paint);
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

    public void setLineWidth(float lineWidth) {
        ma10Paint.setStrokeWidth(lineWidth);
        ma5Paint.setStrokeWidth(lineWidth);
        ma30Paint.setStrokeWidth(lineWidth);
    }

    public void setTextSize(float textSize) {
        ma10Paint.setTextSize(textSize);
        ma5Paint.setTextSize(textSize);
        ma30Paint.setTextSize(textSize);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        ma10Paint.setTypeface(typeface);
        ma5Paint.setTypeface(typeface);
        ma30Paint.setTypeface(typeface);
    }

    /**
     * Called with two consecutive items. Each series gets a segment from lastX to curX only when
     * both endpoints are nonzero, so a missing value leaves a gap instead of a line to zero.
     */
    @Override public void drawTranslated(KdjItem lastPoint, KdjItem curPoint, float lastX, float curX,
            Canvas canvas, KLineDrawView view, int position) {
        float[] currentKdjObjectValue = curPoint.getKDJPriceArray();
        float[] previousKdjObjectValue = lastPoint.getKDJPriceArray();
        if (previousKdjObjectValue != null && currentKdjObjectValue != null &&
                previousKdjObjectValue.length == currentKdjObjectValue.length) {
            // 画k
            if (previousKdjObjectValue[0] != 0 && currentKdjObjectValue[0] != 0) {
                // mEntity.calculateY maps an indicator value to a pixel y in this panel.
                canvas.drawLine(lastX, mEntity.calculateY(previousKdjObjectValue[0]),
                        curX, mEntity.calculateY(currentKdjObjectValue[0]), ma10Paint);
            }
            // 画d
            if (previousKdjObjectValue[1] != 0 && currentKdjObjectValue[1] != 0) {
                canvas.drawLine(lastX, mEntity.calculateY(previousKdjObjectValue[1]),
                        curX, mEntity.calculateY(currentKdjObjectValue[1]), ma5Paint);
            }
            // 画j
            if (previousKdjObjectValue[1] != 0 && currentKdjObjectValue[1] != 0) {
                canvas.drawLine(lastX, mEntity.calculateY(previousKdjObjectValue[2]),
                        curX, mEntity.calculateY(currentKdjObjectValue[2]), ma30Paint);
            }
        }
    }

    /**
     * Scans every entry and skips NaN, so [50, NaN, 80] yields 80. A null or empty array returns
     * the starting value Float.MIN_VALUE unchanged.
     */
    @Override public float getMaxValue(KdjItem point) {
        float max = Float.MIN_VALUE;
        float[] array = point.getKDJPriceArray();
        if (array == null || array.length <= 0) {
            return max;
        }
        for (int i = 0; i < array.length; i++) {
            max = Float.isNaN(array[i]) ? max : Math.max(max, array[i]);
        }
        return max;
    }

    /**
     * Mirrors getMaxValue: [50, NaN, -5] yields -5, and a null or empty array returns
     * Float.MAX_VALUE.
     */
    @Override public float getMinValue(KdjItem point) {
        float min = Float.MAX_VALUE;
        float[] array = point.getKDJPriceArray();
        if (array == null || array.length <= 0) {
            return min;
        }
        for (int i = 0; i < array.length; i++) {
            min = Float.isNaN(array[i]) ? min : Math.min(min, array[i]);
        }
        return min;
    }

}
