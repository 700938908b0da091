/*
 * Wraps one symbol string, set through the constructor and publicly mutable.
 */
package app.event;

public class SymbolSubscription {
    public String symbol;

    public SymbolSubscription(String symbol) {
        this.symbol = symbol;
    }
}
