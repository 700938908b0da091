/*
 * Draws the RSI indicator pane: each RSI series held in an RsiEntity becomes one coloured line.
 * drawTranslated links a series' values on two neighbouring candles. drawText writes a legend with
 * one label and value per series. getMaxValue and getMinValue give each entity's extremes,
 * skipping NaN, for the value range used when plotting. The single paint is shared by lines and
 * legend text, so its colour is reset before each series is drawn.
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

import entity.RsiEntity;
import formatter.PriceValueFormatter;
import kline.CandleScrollHelper;
import kline.ChartStyle;

public class RsiIndicator extends BaseIndicatorDrawer<RsiEntity> {

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Stays -1 until setChildIndex assigns a slot, and getChildIndex hands back whatever was stored.
   */
  public int childIndex = -1;

  public RsiIndicator(KLineChartView parent, ChartStyle style, CandleScrollHelper scrollHelper) {
    super(parent, style, scrollHelper);
  }

  /**
   * NaN entries are skipped. A null, empty or all-NaN array returns Float.MIN_VALUE, which is the
   * smallest positive float, not the most negative one. For example, [NaN, 40, 72] gives 72.
   */
  @Override public float getMaxValue(RsiEntity data) {
    float rf = Float.MIN_VALUE;
    float[] rsiPriceArr = data.getRsiPriceArray();
    if (rsiPriceArr != null && rsiPriceArr.length > 0) {
      for (int i = 0; i < rsiPriceArr.length; i++) {
        rf = Float.isNaN(rsiPriceArr[i]) ? rf : Math.max(rf, rsiPriceArr[i]);
      }
    }
    return rf;
  }

  /**
   * Mirrors getMaxValue: NaN is skipped, and a null, empty or all-NaN array returns
   * Float.MAX_VALUE.
   */
  @Override public float getMinValue(RsiEntity data) {
    float rf = Float.MAX_VALUE;
    float[] rsiPriceArr = data.getRsiPriceArray();
    if (rsiPriceArr != null && rsiPriceArr.length > 0) {
      for (int i = 0; i < rsiPriceArr.length; i++) {
        rf = Float.isNaN(rsiPriceArr[i]) ? rf : Math.min(rf, rsiPriceArr[i]);
      }
    }
    return rf;
  }

  @Override public ValueFormatter getValueFormatter() {
    return new PriceValueFormatter();
  }

  @Override public int getChildIndex() {
    return childIndex;
  }

  @Override public void setChildIndex(int childIndex) {
    this.childIndex = childIndex;
  }

  public void setTextSize(float textSize) {
    paint.setTextSize(textSize);
  }

  public void setLineWidth(float lineWidth) {
    paint.setStrokeWidth(lineWidth);
  }

  @Override public void setTypeface(Typeface typeface) {
    paint.setTypeface(typeface);
  }

  @Override public void drawTranslated(RsiEntity lastPoint, RsiEntity curPoint, float lastX,
      float curX, Canvas canvas, KLineDrawView parent, int position) {
    float[] rsiPriceArrLast = lastPoint.getRsiPriceArray();
    float[] rsiPriceArrCur = curPoint.getRsiPriceArray();
    if (rsiPriceArrLast != null
        && rsiPriceArrCur != null
        && rsiPriceArrLast.length == rsiPriceArrCur.length
        && rsiPriceArrLast.length == rsiPriceArrCur.length
        && rsiPriceArrLast.length > 0) {

      for (int i = 0; i < rsiPriceArrLast.length; i++) {
        // Written as !(v > 0) so that NaN, zero and negative values at either end all skip that
        // series' segment, because NaN > 0 is false.
        if (!(rsiPriceArrLast[i] > 0.0f) || !(rsiPriceArrCur[i] > 0.0f)) {
          continue;
        }
        paint.setColor(mIndicatorConfig.getRSIColor(i));
        float lastY = mEntity.calculateY(rsiPriceArrLast[i]);
        float curY = mEntity.calculateY(rsiPriceArrCur[i]);
        canvas.drawLine(lastX, lastY, curX, curY, paint);
      }
    }
  }

  @Override public void drawText(Canvas canvas, KLineDrawView parent, int position, float x, float y) {
    RsiEntity data = (RsiEntity) parent.getItem(position);
    List<Integer> rsiDays = mIndicatorConfig.getRSIDays();
    float[] rsiPriceArr = data.getRsiPriceArray();
    // Labels come from the configured day list, so a list whose size differs from the value count
    // draws no legend at all.
    if (rsiDays == null || rsiPriceArr == null || rsiDays.size() != rsiPriceArr.length) {
      return;
    }

    for (int i = 0; i < rsiPriceArr.length; i++) {
      paint.setColor(mIndicatorConfig.getRSIColor(i));
      String text = String.format("RSI(%s)  ", rsiDays.get(i));
      canvas.drawText(text, x, y, paint);
      x += paint.measureText(text);

      // A zero, negative or NaN value shows as "--". For days [6, 12] and values [55.2, 0], the
      // second entry reads "RSI(12)  --".
      text = (rsiPriceArr[i] > 0 ? parent.formatValue(rsiPriceArr[i]) : "--") + "    ";
      canvas.drawText(text, x, y, paint);
      x += paint.measureText(text);
    }
  }
}
