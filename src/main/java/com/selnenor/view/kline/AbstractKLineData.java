/*
 * Holds the candle, order, position and strategy-order lists that a chart reads through
 * ChartDataProvider, and leaves settings, alerts and filled-order lookups to subclasses. Each
 * update method replaces its lists and then calls notifyDataChanged, which forwards to the single
 * listener registered through setCallback. The getters return the stored list objects themselves,
 * so callers read exactly what the last update passed in. The index-based candle getters expect a
 * loaded list.
 */
package com.selnenor.view.kline;

import entity.CandleItem;
import com.selnenor.view.kline.base.ChartDataProvider;
import java.util.List;
import app.kline.model.FilledOrder;
import app.kline.model.OpenOrder;
import app.kline.model.Position;
import app.kline.model.StrategyOrder;

public abstract class AbstractKLineData implements ChartDataProvider {

    public List candles;
    public List openOrders;
    public List positions;
    public List strategyBuyOrders;
    public List strategySellOrders;
    /**
     * Only one listener is kept: setting a new one replaces the previous one, and null turns
     * notifications off.
     */
    public ChartDataProvider.DataChangeListener callback;

    @Override
    public abstract long getCandleRangeMs ();

    @Override
    public abstract void onClickAddPriceAlert(String symbol, float price);

    @Override
    public abstract boolean isPriceAlertEnable();

    @Override
    public abstract boolean isMarkPriceMode();

    @Override
    public abstract boolean isGridDrawEnable();

    @Override
    public abstract boolean isMarkPriceDrawEnable();

    @Override
    public abstract boolean isUserVisible();

    @Override
    public abstract FilledOrder getFilledBuy(long startTimeMs);

    @Override
    public abstract FilledOrder getFilledSell(long startTimeMs);

    @Override
    public void setCallback(ChartDataProvider.DataChangeListener callback) {
        this.callback = callback;
    }

    public final void notifyDataChanged() {
        // Reading the field once into a local means the null check and the call use the same
        // listener, even if setCallback runs in between.
        ChartDataProvider.DataChangeListener listener = callback;
        if (listener != null) {
            listener.onDataChange();
        }
    }

    /**
     * Drops candles, positions and open orders and notifies the listener. The strategy order lists
     * are kept, so getStrategyBuyOrders and getStrategySellOrders still return the last values
     * passed in.
     */
    public void clearData() {
        candles = null;
        positions = null;
        openOrders = null;
        notifyDataChanged();
    }

    /**
     * The list itself is stored, not copied, and its entities are changed in place. A null list
     * fails at size().
     */
    public void updateCandleData(List<KLineEntity> data) {
        candles = data;
        //记录每一根蜡烛开的价格
        for(int i = 0; i < candles.size(); i++){
            // From the second candle on, Open is overwritten with the previous candle's Close, so
            // closes 10, 12, 11 give opens (own), 10, 12. The first candle keeps its own Open.
            if(i > 0){
              ((KLineEntity)candles.get(i)).Open =((KLineEntity) candles.get(i -1)).Close;
            }
        }
        notifyDataChanged();
    }

    public void updateOrderPositionData(List<OpenOrder> orders, List<Position> positions) {
        this.positions = positions;
        this.openOrders = orders;
        notifyDataChanged();
    }

    public void updateStrategyOrders(List<StrategyOrder> strategyBuyOrders, List<StrategyOrder> strategySellOrders) {
        this.strategyBuyOrders = strategyBuyOrders;
        this.strategySellOrders = strategySellOrders;
        notifyDataChanged();
    }

    @Override
    public int getCandleCount() {
        // Zero when nothing is loaded, so callers that bound indexes by this count never reach the
        // getters below with a null list.
        return candles == null ? 0 : candles.size();
    }

    @Override
    public CandleItem getCandleItem(int index) {
        // Casts the stored element with no bounds or null check, so an index outside
        // 0..getCandleCount()-1 throws.
        return (CandleItem) candles.get(index);
    }

    public List<KLineEntity> getCandleItems() {
        return candles;
    }

    @Override
    public String getCandleDate(int position) {
        return ((KLineEntity) candles.get(position)).Date;
    }

    @Override
    public List<OpenOrder> getOpenOrders() {
        return openOrders;
    }

    @Override
    public List<Position> getPositions() {
        return positions;
    }

    @Override
    public List<StrategyOrder> getStrategyBuyOrders() {
        return strategyBuyOrders;
    }

    @Override
    public List<StrategyOrder> getStrategySellOrders() {
        return strategySellOrders;
    }
}
