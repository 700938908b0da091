/*
 * Groups a symbol with its total quantity and open price, all kept as strings exactly as passed
 * in.
 */
package app.event;

public class OrderSummary {

    public String totalQty;

    public String symbol;

    public String openPrice;

    public OrderSummary(String totalQty, String symbol, String openPrice) {
        this.totalQty = totalQty;
        this.symbol = symbol;
        this.openPrice = openPrice;

    }
}
