package app.kline.model;

/**
 * A position line on the K-line chart: its entry price and the labels drawn with it.
 */
public class Position {
    public boolean isLong;
    public double entryPrice;
    public double unrealisedPnlValue;
    /** The entry price as text. */
    public String pricePart;
    /** The PnL label, e.g. "PNL +12.5". */
    public String pnlPart;
    /** The size label. */
    public String valuePart;
}
