/*
 * Provides the shared state and default behaviour for indicator drawers, and leaves drawing and
 * value ranges to subclasses. The chart view, style and scroll helper are fixed at construction.
 * The child entity, indicator settings and status are set afterwards through setters, then read
 * back by getters or by subclasses through the protected fields. Width is read from the chart view
 * on every call.
 */
package com.selnenor.view.kline.base;

import android.graphics.Canvas;

import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineDrawView;
import com.selnenor.view.kline.draw.Status;

import kline.CandleScrollHelper;
import kline.ChartStyle;
import kline.IndicatorSettings;
import entity.ChildDrawEntity;

public abstract class BaseIndicatorDrawer<T> implements IndicatorDrawer<T> {

  protected final KLineChartView mKLineChartView;
  protected final ChartStyle mUIStyle;
  protected final CandleScrollHelper mCoordinateHelper;
  protected ChildDrawEntity mEntity;
  /**
   * Stays null until setIndicatorConfig is called, so a subclass that reads it earlier sees null.
   */
  protected IndicatorSettings mIndicatorConfig;
  protected Status mStatus = Status.NONE;

  public BaseIndicatorDrawer(KLineChartView kLineChartView, ChartStyle uiStyle,
      CandleScrollHelper coordinateHelper) {
    mKLineChartView = kLineChartView;
    mUIStyle = uiStyle;
    mCoordinateHelper = coordinateHelper;
  }

  @Override
  public ChildDrawEntity getChildEntity() {
    return mEntity;
  }

  @Override
  public void setChildEntity(ChildDrawEntity entity) {
    mEntity = entity;
  }

  @Override
  public void setIndicatorConfig(IndicatorSettings indicatorConfig) {
    mIndicatorConfig = indicatorConfig;
  }

  @Override
  public Status getMainStatus() {
    return mStatus;
  }

  @Override
  public void setMainStatus(Status status) {
    mStatus = status;
  }

  /**
   * Draws nothing by default; a subclass that needs notice text overrides it.
   */
  @Override
  public void drawNoticeText(Canvas canvas, KLineDrawView view, float padding, float y) {
  }

  /**
   * Returns the chart view's width at call time, so the value follows layout changes.
   */
  public float getWidth() {
    return this.mKLineChartView.getWidth();
  }
}
