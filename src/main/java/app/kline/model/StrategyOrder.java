package app.kline.model;

/**
 * A planned strategy order line on the K-line chart (e.g. a grid or DCA level), with its own
 * label and colours when userCustomColor is set.
 */
public class StrategyOrder {
    public boolean isBuy;
    public double price;
    public String priceStr;
    public String text;
    public boolean userCustomColor;
    public int textBgColor;
    public int priceColor;
    public int priceBgColor;
}
