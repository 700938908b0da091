/*
 * Draws the WR indicator pane, where each WR series in a WrEntity becomes one coloured line with a
 * legend entry. Only values at or below zero are treated as valid. Zero or negative values feed
 * the range, the line segments and the legend, and anything positive is ignored or shown as "--".
 * The one paint is shared by lines and text, so its colour is set again for each series.
 */
package app.chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineDrawView;
import com.selnenor.view.kline.base.BaseIndicatorDrawer;
import com.selnenor.view.kline.base.ValueFormatter;

import java.util.List;

import entity.WrEntity;
import formatter.PriceValueFormatter;
import kline.CandleScrollHelper;
import kline.ChartStyle;

public class WrIndicator extends BaseIndicatorDrawer<WrEntity> {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Stays -1 until setChildIndex stores a slot.
     */
    public int childIndex = -1;

    public WrIndicator(KLineChartView parent, ChartStyle style, CandleScrollHelper scrollHelper) {
        super(parent, style, scrollHelper);
    }

    @Override
    public float getMaxValue(WrEntity data) {
        // Starting at -100 means the result is never below -100, even with no valid values.
        // Positive entries are ignored. For example, [-20, -85, 5] gives -20, and a null or empty
        // array gives -100.
        float rf = -100.0f;
        float[] wrPriceArr = data.getWrPriceArray();
        if (wrPriceArr != null && wrPriceArr.length > 0) {
            for (int i = 0; i < wrPriceArr.length; i++) {
                if (wrPriceArr[i] <= 0.0f) {
                    rf = Math.max(rf, wrPriceArr[i]);
                }
            }
        }
        return rf;
    }

    @Override
    public float getMinValue(WrEntity data) {
        // Starting at 0 means the result is never above 0. [-20, -85] gives -85, and a null or
        // empty array gives 0.
        float rf = 0.0f;
        float[] wrPriceArr = data.getWrPriceArray();
        if (wrPriceArr != null && wrPriceArr.length > 0) {
            for (int i = 0; i < wrPriceArr.length; i++) {
                if (wrPriceArr[i] <= 0.0f) {
                    rf = Math.min(rf, wrPriceArr[i]);
                }
            }
            return rf;
        }
        return rf;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return new PriceValueFormatter();
    }

    @Override
    public int getChildIndex() {
        return childIndex;
    }

    @Override
    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
    }

    public void setLineWidth(float lineWidth) {
        paint.setStrokeWidth(lineWidth);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    @Override
    public void drawTranslated(WrEntity lastPoint, WrEntity curPoint, float lastX, float curX, Canvas canvas, KLineDrawView parent, int position) {
        float[] wrPriceArrLast = lastPoint.getWrPriceArray();
        float[] wrPriceArrCur = curPoint.getWrPriceArray();
        if (wrPriceArrLast == null || wrPriceArrCur == null || wrPriceArrLast.length != wrPriceArrCur.length || wrPriceArrLast.length != wrPriceArrCur.length || wrPriceArrLast.length <= 0)
            return;
        for (int i = 0; i < wrPriceArrLast.length; i++) {
            // A segment is drawn only when both ends are zero or below. NaN fails <= 0, so a NaN
            // at either end drops that segment.
            if (wrPriceArrLast[i] <= 0.0f && wrPriceArrCur[i] <= 0.0f) {
                paint.setColor(mIndicatorConfig.getWRColor(i));
                canvas.drawLine(lastX, mEntity.calculateY(wrPriceArrLast[i]), curX, mEntity.calculateY(wrPriceArrCur[i]), paint);
            }
        }
    }

    @Override
    public void drawText(Canvas canvas, KLineDrawView parent, int position, float x, float y) {
        WrEntity data = parent.getItem(position);
        List<Integer> wrDays = mIndicatorConfig.getWRDays();
        float[] wrPriceArr = data.getWrPriceArray();
        // A day list whose size differs from the number of values draws no legend.
        if (wrDays == null || wrPriceArr == null || wrDays.size() != wrPriceArr.length) {
            return;
        }
        for (int i = 0; i < wrPriceArr.length; i++) {
            paint.setColor(mIndicatorConfig.getWRColor(i));
            String text = String.format("WR(%s)  ", wrDays.get(i));
            canvas.drawText(text, x, y, paint);
            x += paint.measureText(text);

            // Positive or NaN values show as "--", and values at or below zero are formatted by
            // the parent.
            text = (wrPriceArr[i] <= 0 ? parent.formatValue(wrPriceArr[i]) : "--") + "    ";
            canvas.drawText(text, x, y, paint);
            x += paint.measureText(text);
        }
    }
}
