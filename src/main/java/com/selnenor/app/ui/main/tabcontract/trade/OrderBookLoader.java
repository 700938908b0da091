/*
 * Builds order book snapshots from the shared OrderBookProcessor, packaging ask and bid levels
 * into OrderBookData for each poll. The class is abstract, so a subclass is what gets scheduled,
 * with a name and 100L passed to PollingTask.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import com.selnenor.android.runtime.task.PollingTask;

import app.kline.OrderBookProcessor;
import app.model.MarketTicker;
import app.orderbook.OrderBookLevel;

import java.util.Collections;
import java.util.List;

public abstract class OrderBookLoader extends PollingTask<OrderBookLoader.OrderBookData> {

    /**
     * Depth requested per side on each load; setSize changes it for later loads only.
     */
    public int bookSize = 15;

    public OrderBookLoader() {
        super("OrderBookLoader", 100L);
    }

    public void setSize(int size) {
        this.bookSize = size;
    }

    /**
     * The ask list is reversed from the processor's order, while bids are kept as returned. The
     * reverse mutates the returned list in place, and the ticker model is left null.
     */
    @Override
    public OrderBookData loadDataBackground() {
        OrderBookData data = new OrderBookData();
        List<OrderBookLevel> askLevels = OrderBookProcessor.INSTANCE.generateBookList(true, bookSize);
        Collections.reverse(askLevels);
        List<OrderBookLevel> bidLevels = OrderBookProcessor.INSTANCE.generateBookList(false, bookSize);
        data.askData = askLevels;
        data.bidData = bidLevels;
        return data;
    }

    public static class OrderBookData {
        public MarketTicker model;
        public List<OrderBookLevel> bidData, askData;
    }

}
