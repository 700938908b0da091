package com.selnenor.view.kline.base;

import android.graphics.Canvas;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnenor.view.kline.KLineDrawView;
import com.selnenor.view.kline.draw.Status;

import kline.IndicatorSettings;
import entity.ChildDrawEntity;

/**
 * Draws one indicator between adjacent points. Points are passed as Object, so implementations
 * cast them.
 */
public interface IndicatorDrawer {
  /**
   * Either point may be null, so implementations must check before casting.
   */
  void drawTranslated(
      @Nullable Object lastPoint,
      @Nullable Object curPoint,
      float startX,
      float stopX,
      @NonNull Canvas canvas,
      @NonNull KLineDrawView view,
      int position);

  ChildDrawEntity getChildEntity();

  void setChildEntity(ChildDrawEntity entity);

  void setIndicatorConfig(IndicatorSettings indicatorConfig);

  Status getMainStatus();

  void setMainStatus(Status status);

  /**
   * Upper value of a single point. It is paired with getMinValue.
   */
  float getMaxValue(Object point);

  float getMinValue(Object point);

  ValueFormatter getValueFormatter();

  void drawText(@NonNull Canvas canvas, @NonNull KLineDrawView view, int position, float padding,
      float y);

  void drawNoticeText(@NonNull Canvas canvas, @NonNull KLineDrawView view, float padding, float y);

  void setTypeface(Typeface typeface);

  int getChildIndex();

  void setChildIndex(int index);
}
