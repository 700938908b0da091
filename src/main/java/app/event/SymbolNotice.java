/*
 * Wraps one symbol string, set through the constructor and publicly mutable.
 */
package app.event;

public class SymbolNotice {
    public String symbol;

    public SymbolNotice(String symbol) {
        this.symbol = symbol;
    }
}
