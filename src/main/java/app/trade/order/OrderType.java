package app.trade.order;

/**
 * Reads the exchange's order type names (ordType) and list types.
 */
public class OrderType {
    public static final String MARKET = "Market";
    public static final String LIMIT = "Limit";
    public static final String STOP = "Stop";
    public static final String STOP_LIMIT = "StopLimit";
    public static final String MARKET_IF_TOUCHED = "MarketIfTouched";
    public static final String LIMIT_IF_TOUCHED = "LimitIfTouched";
    public static final String PROTECTED_MARKET = "ProtectedMarket";
    public static final String OCO = "OCO";

    /** Plain market orders, including the protected kind. */
    public static boolean isMarket(String ordType) {
        return MARKET.equals(ordType) || PROTECTED_MARKET.equals(ordType);
    }

    public static boolean isLimit(String ordType) {
        return LIMIT.equals(ordType);
    }

    /** An order that is placed only once its trigger price is reached. */
    public static boolean isConditional(String ordType) {
        return STOP.equals(ordType) || STOP_LIMIT.equals(ordType)
                || MARKET_IF_TOUCHED.equals(ordType) || LIMIT_IF_TOUCHED.equals(ordType);
    }

    /** A conditional order that becomes a market order when triggered. */
    public static boolean isConditionMarket(String ordType) {
        return STOP.equals(ordType) || MARKET_IF_TOUCHED.equals(ordType);
    }

    /** A market or limit order that is not conditional. */
    public static boolean isNormal(String ordType) {
        return isMarket(ordType) || isLimit(ordType);
    }

    public static boolean isOCOOrder(String orderListType) {
        return OCO.equalsIgnoreCase(orderListType);
    }
}
