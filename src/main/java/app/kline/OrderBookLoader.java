/*
 * Polling task that passes its name and 50L to PollingTask, and on each background load builds ask
 * and bid lists from OrderBookProcessor for depthLevel. Subclasses decide what to do with each
 * OrderBookResult.
 */
package app.kline;

import app.orderbook.OrderBookLevel;

import com.selnenor.android.runtime.task.PollingTask;

import java.util.List;

abstract public class OrderBookLoader extends PollingTask<OrderBookLoader.OrderBookResult> {
    /**
     * Read on every load, so changing it affects the next poll.
     */
    public int depthLevel;

    public OrderBookLoader(int depthLevel) {
        super("OrderBookLoader", 50L);
        this.depthLevel = depthLevel;
    }

    @Override
    public OrderBookLoader.OrderBookResult loadDataBackground() {
        OrderBookLoader.OrderBookResult result = new OrderBookLoader.OrderBookResult();

        // The flag picks the side: true builds the asks and false builds the bids.
        result.askList = OrderBookProcessor.INSTANCE.generateBookList(true, depthLevel);
        result.bidList = OrderBookProcessor.INSTANCE.generateBookList(false, depthLevel);

        return result;
    }

    public static class OrderBookResult {
       public List<OrderBookLevel> askList;
       public List<OrderBookLevel> bidList;
    }
}
