package app.kline.model;

/**
 * A fill marked on the K-line chart at the candle of its time.
 */
public class FilledOrder {
    public long time;
    public boolean isBuy;
    /** Price and size as display text. */
    public String price;
    public String size;
}
