/*
 * Supplies candles and their date strings by index, position and order lists, filled orders looked
 * up by timestamp, and on/off flags for optional chart features. setCallback hands over the
 * listener that receives data-change notices, and onClickAddPriceAlert passes a price string and
 * its y position back.
 */
package com.selnenor.view.kline.base;

import java.util.List;

import app.kline.model.FilledOrder;
import app.kline.model.OpenOrder;
import app.kline.model.Position;
import app.kline.model.StrategyOrder;
import entity.CandleItem;

public interface ChartDataProvider {
  int getCandleCount();

  CandleItem getCandleItem(int index);

  String getCandleDate(int index);

  long getCandleRangeMs();

  List<Position> getPositions();

  List<OpenOrder> getOpenOrders();

  List<StrategyOrder> getStrategyBuyOrders();

  List<StrategyOrder> getStrategySellOrders();

  FilledOrder getFilledBuy(long dateTime);

  FilledOrder getFilledSell(long dateTime);

  boolean isUserVisible();

  boolean isPriceAlertEnable();

  boolean isMarkPriceDrawEnable();

  boolean isMarkPriceMode();

  boolean isGridDrawEnable();

  void setCallback(DataChangeListener callback);

  void onClickAddPriceAlert(String price, float y);

  interface DataChangeListener {
    void onDataChange();
  }

}
