/*
 * Declares what a chart indicator must do: draw one segment, report each point's max and min
 * value, format values, and draw label and notice text. It also carries the child entity,
 * settings, status, typeface and child index that callers set on it. BaseIndicatorDrawer holds the
 * entity, settings and status.
 */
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
 * Draws one indicator between adjacent points, of the point type T that the indicator reads.
 */
public interface IndicatorDrawer<T> {
  /**
   * Either point may be null per its annotation, so an implementation must check both before
   * reading them.
   */
  void drawTranslated(
      @Nullable T lastPoint,
      @Nullable T curPoint,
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

  float getMaxValue(T point);

  float getMinValue(T point);

  ValueFormatter getValueFormatter();

  void drawText(@NonNull Canvas canvas, @NonNull KLineDrawView view, int position, float padding,
      float y);

  void drawNoticeText(@NonNull Canvas canvas, @NonNull KLineDrawView view, float padding, float y);

  void setTypeface(Typeface typeface);

  int getChildIndex();

  void setChildIndex(int index);
}
