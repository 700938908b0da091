/*
 * Carries one trade symbol; UiEventNotifier.notifyLastTradePriceData creates it and posts it.
 */
package app.event;

public class LastTradePriceEvent {
    public String symbol;

    public LastTradePriceEvent(String symbol) {
        this.symbol = symbol;
    }
}
