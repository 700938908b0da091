package app.trade.order;

/**
 * Reads the peg price types of trailing orders.
 */
public class TrailingType {
    public static final String TRAILING_STOP = "TrailingStopPeg";
    public static final String TRAILING_STOP_RATIO = "TrailingStopByProportionPeg";
    public static final String TRAILING_TAKE_PROFIT = "TrailingTakeProfitPeg";
    public static final String TRAILING_TAKE_PROFIT_RATIO = "TrailingTakeProfitByProportionPeg";

    public static boolean isValid(String pegPriceType) {
        return TRAILING_STOP.equals(pegPriceType) || TRAILING_STOP_RATIO.equals(pegPriceType)
                || TRAILING_TAKE_PROFIT.equals(pegPriceType) || TRAILING_TAKE_PROFIT_RATIO.equals(pegPriceType);
    }

    /** A trailing distance given as a proportion of the price rather than a price offset. */
    public static boolean isRationMode(String pegPriceType) {
        return TRAILING_STOP_RATIO.equals(pegPriceType) || TRAILING_TAKE_PROFIT_RATIO.equals(pegPriceType);
    }
}
