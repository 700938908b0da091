package app.market.index;

/**
 * One symbol's index price, as a plain price and scaled by 10^8 (indexPriceEv).
 */
public class IndexPriceData {
    public final String symbol;
    public final double indexPrice;
    public final double indexPriceEv;

    public IndexPriceData(String symbol, double indexPrice, double indexPriceEv) {
        this.symbol = symbol;
        this.indexPrice = indexPrice;
        this.indexPriceEv = indexPriceEv;
    }
}
