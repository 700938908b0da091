/*
 * A generic message in which the string key held in msg tells receivers how to read the untyped
 * data payload. The constants below are those keys. UiEventNotifier builds each instance through
 * the single constructor and posts it on the default EventBus.
 */
package app.event;

public class UiEvent {
    /**
     * The constructor never assigns this field, so it stays 0 unless a caller sets it.
     */
    public int type;
    public Object data;
    public String msg;
    /**
     * spot market push  data event
     */
    @Deprecated
    public static final String UI_EVENT_MARKET_SPOT_24H = "_ui_event_spot_24h";

    /**
     * notifySpotMarket24HPACK posts this key with a null payload. The deprecated key above instead
     * carries a single SpotTicker.
     */
    public static final String UI_EVENT_MARKET_SPOT_24H_PACK = "_ui_event_spot_24h_pack";
    /**
     * contract market push  data event
     */
    @Deprecated
    public static final String UI_EVENT_MARKET_CONTRACT_24H = "_ui_event_Contract_24h";

    /**
     * notifyContractMarket24HPACK posts this key with a null payload. The deprecated key above
     * instead carries a single ContractTicker.
     */
    public static final String UI_EVENT_MARKET_CONTRACT_24H_PACK = "_ui_event_Contract_24h_pack";

    /**
     * kline push data event
     */
    //现货k线 标记价格k线
    public static final String UI_EVENT_KLINE_SPOT = "_ui_event_spot_kline";
    public static final String UI_EVENT_KLINE_MARK_PRICE = "_ui_event_markprice_kline";

    /**
     * push wallet data event
     */
    public static final String UI_EVENT_WALLET = "_ui_event_wallet";

    /**
     * total asset event
     */
    public static final String UI_EVENT_TOTAL_ASSET = "_ui_event_total_asset";
    /**
     * push exchange rate data event
     */
    public static final String UI_EVENT_EXCHANGE_RATE_DATA = "_ui_event_exchange_rate_data";
    /**
     * Its payload is a PushMessage, as passed to notifyEventDataArrived.
     */
    public static final String UI_EVENT_NOTIFICATION_DATA = "_ui_event_notification_data";
    // favor symbol changed
    public static final String UI_EVENT_FAVOR_SYMBOL_CHANGED = "_ui_event_favor_symbol_changed";
    /**
     * push investment data event
     */
    public static final String UI_EVENT_Investment_Data = "_ui_event_investment_data";
    public static final String UI_EVENT_AOP = "_ui_event_aop";

    public static final String UI_EVENT_QUICK_TRADE = "_quick_trade";

    public static final String UI_EVENT_ORDER_BOOK_DATA = "_order_book_data";

    /**
     * Both order-book keys, this one and the spot one below, carry a PriceScaleConfig payload.
     */
    public static final String UI_EVENT_CONTRACT_ORDER_BOOK = "_ui_event_contract_orderbook";

    public static final String UI_EVENT_SPOT_ORDER_BOOK = "_ui_event_spot_orderbook";

    public static final String UI_EVENT_SPOT_MARGIN = "_ui_event_spot_margin";

    /**
     * 现货指数数据
     */
    public static final String UI_EVENT_SPOT_INDEX_PRICE = "_ui_event_spot_index_price";

    /**
     * Its payload is a String, the same as the spot index key above.
     */
    public static final String UI_EVENT_CONTRACT_INDEX_PRICE = "_ui_event_contract_index_price";

    /**
     * Leaves type at 0. The data argument may be null, as the PACK and favor-symbol notifications
     * pass.
     */
    public UiEvent(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }
}
