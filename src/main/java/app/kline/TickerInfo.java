/*
 * Pairs a symbol with its last price, both kept as strings.
 */
package app.kline;

public class TickerInfo {
    public String lastPrice;
    public String symbol;

    public TickerInfo(String lastPrice, String symbol) {
        this.lastPrice = lastPrice;
        this.symbol = symbol;
    }
}
