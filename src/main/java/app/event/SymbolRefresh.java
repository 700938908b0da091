/*
 * Wraps one symbol string, set through the constructor and publicly mutable.
 */
package app.event;

public class SymbolRefresh {
    public String symbol;

    public SymbolRefresh(String symbol) {
        this.symbol = symbol;
    }
}
