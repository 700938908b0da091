/*
 * Callback that passes a chosen MarketTicker entity to the receiver.
 */
package app.net.callback;

import app.model.MarketTicker;

public interface SymbolChooseListener {
    void onSymbolChoose(MarketTicker entity);
}
