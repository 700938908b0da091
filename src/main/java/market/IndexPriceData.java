package market;

/**
 * One index price of a symbol: the price, and the same price scaled to an integer value (Ev).
 */
public class IndexPriceData {

    public String symbol;
    public double indexPrice;
    public double indexPriceEv;

    public IndexPriceData(String symbol, double indexPrice, double indexPriceEv) {
        this.symbol = symbol;
        this.indexPrice = indexPrice;
        this.indexPriceEv = indexPriceEv;
    }
}
