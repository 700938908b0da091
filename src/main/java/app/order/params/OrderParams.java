/*
 * Plain field holder for an order request: symbol, side, order type, quantity and price strings,
 * plus borrow and payback options. Nothing here validates or fills the fields.
 */
package app.order.params;

import com.selnenor.app.ui.trade.common.OrderTradeType;

public class OrderParams {

    public String symbol;
    public OrderTradeType tradeType;
    public String side;

    public String timeInForce;

    public String clOrdID;
    public String baseQtyRq;
    public String quoteQtyRq;

    public String ordType;
    public String priceRp;
    public String trigger;
    public String stopPxRp;
    public String execInst;
    public boolean isByquote;

    public String text;

    //借币类型
    public String borrowQtyRq;
    public String borrowCurrency;

    //还币类型
    public String paybackQtyRq;
    public String paybackCurrency;

    public boolean autoBorrow;
    public boolean autoPayback;

    public String qtyType;
    public boolean isBuy;
    public boolean direction;
}
