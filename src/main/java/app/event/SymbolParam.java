/*
 * Wraps one symbol string, set through the constructor and publicly mutable.
 */
package app.event;

public class SymbolParam {
    public SymbolParam(String symbol) {
        this.symbol = symbol;
    }
    public String symbol;
}
