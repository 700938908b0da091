package app.tpsl;

import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.contract.common.OrderPriceType;

/**
 * What a take-profit / stop-loss dialog hands back: one draft for each side, the position side, and
 * whether the drafts go with the order being placed.
 */
public class TpslResult {
    public TpslItem tpItem = new TpslItem();
    public TpslItem slItem = new TpslItem();
    public boolean isLong;
    public boolean isApplyToCurrentOrder;

    public TpslResult() {
    }

    /**
     * A copy that shares no draft with the source.
     */
    public TpslResult(TpslResult result) {
        tpItem = new TpslItem(result.tpItem);
        slItem = new TpslItem(result.slItem);
        isLong = result.isLong;
        isApplyToCurrentOrder = result.isApplyToCurrentOrder;
    }

    /**
     * One TP or SL draft. Prices are plain (not scaled); an orderId marks an order that already exists.
     */
    public static class TpslItem {
        public double triggerPrice;
        public double limitPrice;
        public double size;
        public OrderTradeType orderType = OrderTradeType.Market;
        public OrderPriceType triggerType = OrderPriceType.LastPrice;
        public boolean isPostOnly;
        public String orderId;
        public double marketprice;
        public double latestprice;

        public TpslItem() {
        }

        public TpslItem(TpslItem item) {
            triggerPrice = item.triggerPrice;
            limitPrice = item.limitPrice;
            size = item.size;
            orderType = item.orderType;
            triggerType = item.triggerType;
            isPostOnly = item.isPostOnly;
            orderId = item.orderId;
            marketprice = item.marketprice;
            latestprice = item.latestprice;
        }

        /**
         * The trigger name the order API takes: "ByMarkPrice" for the mark price, else "ByLastPrice".
         */
        public String getTriggerTypeByType() {
            return triggerType == OrderPriceType.MarketPrice ? "ByMarkPrice" : "ByLastPrice";
        }
    }
}
