package app.kline.model;

/**
 * An open order line on the K-line chart. TP/SL and liquidation lines are drawn apart from plain
 * orders.
 */
public class OpenOrder {
    public String orderId;
    public boolean isLong;
    public double price;
    /** The price label, e.g. "Limit: 100.5". */
    public String pricePart;
    /** The size label. */
    public String sizePart;
    public boolean isTPSL;
    public boolean isLiq;
}
