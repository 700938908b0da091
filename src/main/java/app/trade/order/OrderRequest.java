package app.trade.order;

import com.selnenor.app.ui.trade.common.OrderTradeType;

/**
 * The inputs of a new spot order. Values ending in Ev are scaled integers (value * 10^scale).
 */
public class OrderRequest {
    public String symbol;
    public boolean isBuy;
    /** The amount is in the quote currency rather than the base one. */
    public boolean isByquote;
    public double priceEv;
    public double triggerPriceEv;
    public double amountEv;
    /** Trigger above (true) or below the last price. */
    public boolean direction;
    public String timeInFocus = "GoodTillCancel";
    public OrderTradeType tradeType = OrderTradeType.Limit;
    public boolean isIceberg;
    public double baseQtyEv;
    public double baseDisplayQtyEv;
    public int splitOrdersTotal;
}
