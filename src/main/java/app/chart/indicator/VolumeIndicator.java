/*
 * Draws the volume pane. Each candle gets a bar coloured by whether it closed up or down, and each
 * moving-average series of volume becomes a line across neighbouring candles. A legend shows the
 * volume and each average. When the adapter is in mark-price mode, bars, lines and legend are all
 * suppressed, and drawNoticeText instead centres two message lines in the pane. Bars and average
 * lines both go through calculateBarY, so they share one vertical scale.
 */
package app.chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineDrawView;
import com.selnenor.view.kline.R;
import com.selnenor.view.kline.base.BaseIndicatorDrawer;
import com.selnenor.view.kline.base.ValueFormatter;

import java.util.List;

import entity.VolumeEntity;
import formatter.VolumeValueFormatter;
import kline.CandleScrollHelper;
import kline.ChartStyle;
import androidx.core.content.ContextCompat;

public class VolumeIndicator extends BaseIndicatorDrawer<VolumeEntity> {

  public final Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint maPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Both messages are read from string resources in the constructor and drawn only by
   * drawNoticeText.
   */
  public String notSupportedText = "";
  public String switchToLastText = "";

  public int childIndex = -1;

  public VolumeIndicator(KLineChartView parent, ChartStyle style, CandleScrollHelper scrollHelper) {
    super(parent, style, scrollHelper);
    Context ctx = parent.getContext();
    downPaint.setColor(ContextCompat.getColor(ctx, R.color.chart_down_color));
    upPaint.setColor(ContextCompat.getColor(ctx, R.color.chart_up_color));
    notSupportedText = ctx.getString(R.string.kline_not_supported);
    switchToLastText = ctx.getString(R.string.kline_switch_to_last);
  }

  /**
   * Max and min are both the bar's volume, so the pane's range spans the volumes of the items it
   * is given.
   */
  @Override public float getMaxValue(VolumeEntity data) {
    return data.getVolume();
  }

  @Override public float getMinValue(VolumeEntity data) {
    return data.getVolume();
  }

  @Override public ValueFormatter getValueFormatter() {
    return new VolumeValueFormatter();
  }

  @Override public int getChildIndex() {
    return childIndex;
  }

  @Override public void setChildIndex(int childIndex) {
    this.childIndex = childIndex;
  }

  public void setTextSize(float textSize) {
    maPaint.setTextSize(textSize);
  }

  public void setLineWidth(float lineWidth) {
    maPaint.setStrokeWidth(lineWidth);
  }

  @Override public void setTypeface(Typeface typeface) {
    maPaint.setTypeface(typeface);
  }

  @Override public void drawTranslated(VolumeEntity lastPoint, VolumeEntity curPoint, float lastX,
      float curX, Canvas canvas, KLineDrawView parent, int position) {
    // Mark-price mode leaves the pane empty here, and drawNoticeText draws the notice in its
    // place.
    if (parent.getAdapter().isMarkPriceMode()) {
      return;
    }
    // draw volume
    drawVolumeBar(canvas, curPoint, lastPoint, curX, parent, position);

    // draw volume moving averages
    if (parent.isLineTimeType()) {
      return;
    }
    float[] lastMaArr = lastPoint.getVolumeMaArray();
    float[] curMaArr = curPoint.getVolumeMaArray();
    if (lastMaArr == null
        || curMaArr == null
        || lastMaArr.length != curMaArr.length
        || lastMaArr.length <= 0) {
      return;
    }

    for (int i = 0; i < lastMaArr.length; i++) {
      // NaN, zero or negative averages at either end skip that segment, because comparisons with
      // NaN are false.
      if (!(lastMaArr[i] > 0.0f) || !(curMaArr[i] > 0.0f)) {
        continue;
      }
      maPaint.setColor(mIndicatorConfig.getVolumeMaColor(i));
      float lastY = calculateBarY(lastMaArr[i]);
      float curY = calculateBarY(curMaArr[i]);
      canvas.drawLine(lastX, lastY, curX, curY, maPaint);
    }
  }

  @Override
  public void drawText(Canvas canvas, KLineDrawView parent, int position, float x, float y) {
    if (parent.getAdapter().isMarkPriceMode()) {
      return;
    }
    VolumeEntity data = (VolumeEntity) parent.getItem(position);
    // The volume label uses the parent's text paint, while the average labels below use maPaint
    // with the per-series colour.
    String text = "VOL: " + getValueFormatter().format(data.getVolume()) + "    ";
    canvas.drawText(text, x, y, parent.getTextPaint());
    x += parent.getTextPaint().measureText(text);

    // draw volume moving averages
    if (parent.isLineTimeType()) {
      return;
    }
    float[] volMaArr = data.getVolumeMaArray();
    List<Integer> volMaDays = mIndicatorConfig.getVolumeMaDays();
    if (volMaArr == null
        || volMaDays == null
        || volMaArr.length <= 0
        || volMaArr.length != volMaDays.size()) {
      return;
    }

    for (int i = 0; i < volMaArr.length; i++) {
      String tmpText =
          (volMaArr[i] > 0 ? getValueFormatter().format(volMaArr[i]) : "--") + "    ";
      text = "MA" + volMaDays.get(i) + ": " + tmpText;
      maPaint.setColor(mIndicatorConfig.getVolumeMaColor(i));
      canvas.drawText(text, x, y, maPaint);
      x += maPaint.measureText(text);
    }
  }

  @Override public void drawNoticeText(Canvas canvas, KLineDrawView parent, float x, float y) {
    Rect rect = getChildEntity().rect;
    // The notice appears only in mark-price mode, and only once the child pane has a rect to
    // centre in.
    if (!parent.getAdapter().isMarkPriceMode() || rect == null) {
      return;
    }
    Paint p = parent.getTextPaint();

    canvas.drawText("VOL", x, y, p);

    // Ascent is negative, so descent minus ascent gives the full line height.
    float lineHeight = p.getFontMetrics().descent - p.getFontMetrics().ascent;
    float space = lineHeight * 0.15f;
    float totalHeight = lineHeight * 2 + space;
    // Sets the baseline of the first line: the block's top edge minus ascent. For example,
    // lineHeight 20, space 3 and centerY 100 give a total of 43. With ascent -16, the first
    // baseline is 100 - 21.5 + 16 = 94.5 and the second is 117.5.
    y = rect.centerY() - totalHeight / 2.0f - p.getFontMetrics().ascent;

    float w = p.measureText(notSupportedText);
    canvas.drawText(notSupportedText, rect.centerX() - w / 2.0f, y, p);
    y += lineHeight + space;

    w = p.measureText(switchToLastText);
    canvas.drawText(switchToLastText, rect.centerX() - w / 2.0f, y, p);
  }

  public final void drawVolumeBar(Canvas canvas, VolumeEntity curPoint, VolumeEntity lastPoint,
      float curX, KLineDrawView parent, int position) {
    if (parent.getAdapter().isMarkPriceMode()) {
      return;
    }
    // Half the candle width, so each bar is centred on curX.
    float w = mCoordinateHelper.getCandleRectWidth() / 2.0f;
    float maxY = calculateBarY(curPoint.getVolume());
    // Bars grow up from the bottom edge of the child pane's rect to the y of this candle's volume.
    float minY = getChildEntity().rect.bottom;

    // A candle that closes equal to its open counts as up.
    if (curPoint.getClosePrice() >= curPoint.getOpenPrice()) {
      canvas.drawRect(curX - w, maxY, curX + w, minY, upPaint);
    } else {
      canvas.drawRect(curX - w, maxY, curX + w, minY, downPaint);
    }
  }

  /**
   * Delegates to the child entity's calculateYMinHeight, which is used both for bar tops and for
   * average-line points.
   */
  public final float calculateBarY(float value) {
    return getChildEntity().calculateYMinHeight(value);
  }
}
