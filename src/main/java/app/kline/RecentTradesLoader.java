/*
 * Polls recent trades for one symbol from LastTradeManager and caps each result at limit entries.
 * PollingTask gets the name RecentTradesLoader and the value 200L. Subclasses must set symbol
 * before polling begins.
 */
package app.kline;

import java.util.ArrayList;
import java.util.List;

import app.market.trades.LastTradeManager;
import app.market.trades.TradeEntry;
import com.selnenor.android.runtime.task.PollingTask;

public abstract class RecentTradesLoader extends PollingTask<RecentTradesLoader.TradesResult> {
    public String symbol;
    public int limit;

    public RecentTradesLoader(int limit) {
        super("RecentTradesLoader", 200L);
        this.limit = limit;
    }

    // Returns at most max entries of the list
    public final List truncate(List list, int max) {
        if (list != null && list.size() > max) {
            return new ArrayList(list.subList(0, max));
        }
        return list;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public static class TradesResult {
        public List<TradeEntry> list;
    }

    @Override
    public TradesResult loadDataBackground() {
        TradesResult response = new TradesResult();
        response.list = truncate(LastTradeManager.getInstance().getTrades(symbol), limit);
        return response;
    }
}
