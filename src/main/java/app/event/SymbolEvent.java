/*
 * Wraps one symbol string, set through the constructor and publicly mutable.
 */
package app.event;

public class SymbolEvent {
    public String symbol;

    public SymbolEvent(String symbol) {
        this.symbol = symbol;
    }
}
