/*
 * Shows a trade screen's order book as an Android LinearLayout: an ask list and a bid list, the
 * last price, and either a mark price (contracts) or a fiat estimate (spot), plus a selector for
 * merged depth. A background OrderBookLoader fetches levels and converts their amounts, then
 * onPostData sizes the bars and pushes rows into the two SingleOrderBookView lists. EventBus
 * UiEvents, delivered on the main thread while attached, trigger depth changes, reloads or
 * limit-price refreshes, but only when a symbol is set and the view is visible. setIsSpot should
 * precede setSymbol, since setSymbol and most refresh paths branch on isSpot, and
 * onVisibleToUser(true) performs the subscriptions.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.config.TradeConfig;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.kline.DepthDialog;
import app.kline.LastPriceHelper;
import app.kline.OrderBookProcessor;
import app.kline.PriceScaleConfig;
import app.market.trades.LastTradeManager;
import app.market2.MarketManager;
import app.orderbook.OrderBookLevel;
import app.product.ProductConfig;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.currency.CurrencyUtils;
import currency.CurrencyManager;
import decoration.DebouncedClickListener;
import orderbook.OrderBookManager;
import orderbook.OrderBookUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.ui.desktopwidget.ChoiceDialog;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.selnenor.app.ui.desktopwidget.item.TitleValueItem;

@NBSInstrumented
public class TradeOrderBookView extends LinearLayout {
    private String symbol;
    SingleOrderBookView askView, bidView;
    TextView priceTv, markPriceTv, depthTv, fiatTv, amountTitleTv, priceTitleTv;
    View depthLayout, optionsLayout;
    View titleLayout;
    ImageView sideStyleButton;
    /**
     * Merged-depth choices for the current symbol as strings; the first entry is the fallback when
     * no default depth is cached.
     */
    private List depthList;
    /**
     * Currently selected merged depth; an empty string means no merging, and then limit prices are
     * passed through unsnapped.
     */
    private String depth = "";
    boolean isSpot;
    boolean visible;
    private DepthDialog depthDialog = null;
    LinearLayout priceLayout;
    LinearLayout markPriceLayout;
    int verticalGap;
    int availableWidth;
    /**
     * -1 marks the unit as not yet chosen, so initView picks a default only when setTradeUnit has
     * not already set one.
     */
    private int tradeUnit = -1;
    private String tradeSizeLabel;
    /**
     * Power of ten linking a display price to its scaled integer form; adjustPriceToStep
     * multiplies the depth step by 10^priceScale.
     */
    private int priceScale;
    private String quoteCurrency = "";
    private boolean twoWayContract;
    /**
     * Holds 7 px only until initView replaces it with 7 dp in pixels; it is subtracted from the
     * list width before bar widths are computed.
     */
    private int reservedWidth = 7;
    private int sideStyle = 1;  //1 默认  2 买入  3 卖出

    private final Context context;

    public TradeOrderBookView(Context context) {
        this(context, null);
    }

    public TradeOrderBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Number of decimals used when formatting last and mark prices, reloaded in setSymbol.
     */
    private int pricePrecision = 2;

    OrderBookLoader orderBookLoader = new OrderBookLoader() {
        @Override
        public OrderBookData loadDataBackground() {
            // Amounts are converted to the selected trade unit on the loader's background thread,
            // so the UI thread receives ready values.
            OrderBookData loadData = super.loadDataBackground();
            convertAmountUnit(loadData.askData, true);
            convertAmountUnit(loadData.bidData, false);
            // Attaches the market model matching the current mode, looked up by the same symbol.
            loadData.model = isSpot ? MarketManager.getInstance().getSpotItemModel(symbol)
                    : MarketManager.getInstance().getContractItemModel(symbol);
            return loadData;
        }

        @Override
        public void onPostData(OrderBookData loadData) {
            // The size bars of both sides are measured against the shown list's width minus the
            // reserved margin. That keeps ask and bid bars on one scale.
            OrderBookUtils.handleSizeWidth(loadData.askData, loadData.bidData, (askView.getVisibility() == VISIBLE ? askView : bidView).getWidth() - reservedWidth);
            // Rows reach a list only when it is shown and the whole view is visible to the user,
            // so hidden lists skip redraws.
            if (askView != null && askView.getVisibility() == VISIBLE && visible) {
                askView.updateData(loadData.askData);
            }
            if (bidView != null && bidView.getVisibility() == VISIBLE && visible) {
                bidView.updateData(loadData.bidData);
            }

            // When no depth options existed earlier, each data delivery retries building them;
            // once options appear, the book is resubscribed at the chosen depth.
            if (depthLayout.getVisibility() == GONE && !TextUtils.isEmpty(symbol)) {
                updateDepthOptions();
                if (depthLayout.getVisibility() == VISIBLE && visible) {
                    OrderBookManager.getInstance().subscriberOrderBook(symbol, depth);
                    refreshLimitOrderPrices();
                }
            }
            refreshMarkPrice();
        }
    };

    private void setSideStyle(int newStyle) {
        sideStyle = newStyle;
        // Style 1 shows both sides, style 2 only bids, and any other value only asks; the icon
        // mirrors the choice.
        if (sideStyle == 1) {
            sideStyleButton.setImageResource(R.drawable.ic_orderbook_layout);
        } else if (sideStyle == 2) {
            sideStyleButton.setImageResource(R.drawable.ic_orderbook_layout_buy);
        } else {
            sideStyleButton.setImageResource(R.drawable.ic_orderbook_layout_sell);
        }
        // Relayouts at the current height so list visibility and row counts follow the new style;
        // before layout the height is 0 and updateHeight returns early.
        updateHeight(getHeight());
    }

    /**
     * Limit prices need a symbol, inflated lists and visibility; any missing condition skips the
     * lookup entirely.
     */
    private void refreshLimitOrderPrices() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        if (askView == null) {
            return;
        }
        if (!visible) {
            return;
        }
        if (isSpot) {
            updateSpotLimitPrices();
        } else {
            updateContractLimitPrices();
        }
    }

    private void refreshMarkPrice() {
        updateLastPrice();
        if (!isSpot) {
            // Mark price exists only for contracts; spot shows the fiat estimate set in
            // updateLastPrice instead.
            double markPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
            markPriceTv.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(markPrice, pricePrecision)));
        }
    }

    /**
     * Contracts only: right trade mode aligns prices to the start with a 7 dp left margin,
     * otherwise to the end with no margin.
     */
    private void applyTradeModeLayout() {
        if (isSpot) {
            return;
        }
        LayoutParams params = (LayoutParams) priceLayout.getLayoutParams();
        if (ContractCustomSettings.get().isRightTradeMode()) {
            priceTv.setGravity(Gravity.START);
            markPriceLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            params.leftMargin = DensityUtils.dp2Px(7);
        } else {
            priceTv.setGravity(Gravity.END);
            markPriceLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            params.leftMargin = 0;
        }
    }

    /**
     * Collects the user's open spot limit order prices for this symbol so both lists receive them.
     */
    private void updateSpotLimitPrices() {
        List<TSpotOrderModel> orderList = FundsManager.getInstance().getSpotLimitOrderListBySymbol(symbol);
        List<Double> priceList = new ArrayList<>();
        for (TSpotOrderModel model : orderList) {
            if (TextUtils.isEmpty(depth)) {
                priceList.add((double) model.priceEp);
            } else {
                // With a merged depth, each price is snapped to the merged row it falls in; buys
                // round down, everything else rounds up.
                priceList.add(adjustPriceToStep(model.priceEp, "Buy".equalsIgnoreCase(model.side)));
            }
        }
        setLimitPriceList(priceList);
    }

    // Snaps a price onto the merged depth step: bids round down, asks round up.
    private double adjustPriceToStep(double price, boolean isBid) {
        // Two-way contracts carry display prices, so they are scaled up by 10^priceScale here and
        // scaled back at the end; other prices are already scaled integers.
        double result = price;
        if (twoWayContract) {
            result = Math.pow(10, priceScale) * price;
        }

        // Example: depth "0.5" and priceScale 4 give unit 5000; the loop divides it down to 5
        // while scale grows to 1000, so the step is 5 in units of 1000.
        double unit = DecimalUtils.parseDoubleSafe(depth) * Math.pow(10, priceScale);
        long scale = 1;
        while (unit >= 10) {
            unit /= 10;
            scale *= 10;
        }
        long step = (long) unit;
        // A depth below one scaled unit truncates to 0, so step 1 is used and the price is only
        // floored or ceiled to whole scaled units.
        if (step == 0) {
            step = 1;
        }
        // Continuing the example with price 123456789: a bid floors to 123456, remainder 1,
        // becomes 24691*5 = 123455, giving 123455000; an ask ceils to 123457 and becomes
        // 123460000.
        long integer = (long) (isBid ? Math.floor(result / scale) : Math.ceil(result / scale));
        long mod = integer % step;
        if (mod != 0) {
            if (isBid) {
                integer = integer / step;
            } else {
                integer = (integer + step) / step;
            }
            integer *= step;
        }
        result = integer * scale;
        if (twoWayContract) {
            result /= Math.pow(10, priceScale);
        }
        return result;
    }

    /**
     * Same as the spot path but over open contract limit orders, whose priceEp is already a
     * double.
     */
    private void updateContractLimitPrices() {
        List<TContractOrderModel> tmpOrderList = FundsManager.getInstance().getContractLimitOrderListBySymbol(symbol);
        List<Double> priceList = new ArrayList<>();
        for (TContractOrderModel model : tmpOrderList) {
            if (TextUtils.isEmpty(depth)) {
                priceList.add(model.priceEp);
            } else {
                priceList.add(adjustPriceToStep(model.priceEp, "Buy".equalsIgnoreCase(model.side)));
            }
        }
        setLimitPriceList(priceList);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so events reach the view only while it is in a window,
        // and detaching unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(UiEvent uiEvent) {
        // Every event is ignored before a symbol is set or while the view is hidden.
        if (symbol == null || !visible) {
            return;
        }
        if (uiEvent.msg.equals("_ui_event_contract_orderbook")
                || uiEvent.msg.equals("_ui_event_spot_orderbook")) {
            handleDepthEvent(uiEvent);
        } else if (isSpot && uiEvent.msg.equals("_ui_event_spot_24h_pack")) {
            // A 24h market pack for the matching market type reloads the book, which also
            // refreshes last and mark prices in onPostData.
            orderBookLoader.refresh(true);
        } else if (!isSpot && uiEvent.msg.equals("_ui_event_Contract_24h_pack")) {
            orderBookLoader.refresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(UiEvent msg) {
        if (msg.msg.equals("_ui_event_aop")) {
            //订阅AOP进行变化
            refreshLimitOrderPrices();
        } else if (msg.msg.equals("_ui_event_wallet")) {
            //订阅余额进行变化
            refreshLimitOrderPrices();
        }
    }

    /**
     * Resubscribes at the current depth; it does nothing without a symbol or while hidden.
     */
    public void onRefresh() {
        if (!TextUtils.isEmpty(symbol) && visible) {
            OrderBookManager.getInstance().subscriberOrderBook(symbol, depth);
        }
    }

    public void onVisibleToUser(boolean visibleToUser) {
        visible = visibleToUser;
        // Becoming visible redoes all subscriptions, since hidden periods skip events and data.
        if (visible && !TextUtils.isEmpty(symbol)) {
            priceTitleTv.setText(StringUtil.format("%s\n(%s)",
                    StringUtil.getString(R.string.placeOrderPrice),
                    CurrencyUtils.getDisplayName(ConfigManager.getInstance()
                            .getQuoteCurrencyBySymbol(symbol))));
            //唤醒的时候需要重新订阅
            LastTradeManager.getInstance().subscribeLastPrice(symbol);
            String cacheDepth = OrderBookManager.getInstance().getDefaultDepth(symbol);
            // A cached default depth for the symbol overrides the current one before subscribing.
            if (!TextUtils.isEmpty(cacheDepth)) {
                depth = cacheDepth;
                depthTv.setText(depth);
            }
            OrderBookManager.getInstance().subscriberOrderBook(symbol, depth);
            orderBookLoader.refresh(true);
            refreshMarkPrice();
            refreshLimitOrderPrices();
            applyTradeModeLayout();
        }
    }

    /**
     * Picks the spot or contract conversion by the current mode, using tradeUnit; data is changed
     * in place.
     */
    private void convertAmountUnit(List data, boolean isBidDir) {
        try {
            if (isSpot) {
                OrderBookProcessor.INSTANCE.convertAmountUnitOfSpot(data, symbol, tradeUnit);
            } else {
                OrderBookProcessor.INSTANCE.convertAmountUnitOfContract(data, symbol, tradeUnit);
            }
        } catch (Exception e) {
            // a failed conversion leaves the amounts as they are
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_trade_orderbook, this);
        reservedWidth = DensityUtils.dp2Px(7);
        titleLayout = findViewById(R.id.titleLayout);
        priceTitleTv = findViewById(R.id.priceTitleTv);
        amountTitleTv = findViewById(R.id.amountTitleTv);
        priceTv = findViewById(R.id.priceTv);

        markPriceTv = findViewById(R.id.markPriceTv);
        askView = findViewById(R.id.askView);
        bidView = findViewById(R.id.bidView);
        askView.setIsBid(false);
        bidView.setIsBid(true);
        priceLayout = findViewById(R.id.priceLayout);
        fiatTv = findViewById(R.id.faitTv);
        depthLayout = findViewById(R.id.depthLayout);
        optionsLayout = findViewById(R.id.options_layout);
        // Gap between the lists and surrounding rows, subtracted in updateHeight.
        verticalGap = DensityUtils.dp2Px(4);
        markPriceLayout = findViewById(R.id.markPriceLayout);
        depthTv = findViewById(R.id.depthTv);
        // Screen width less three 15 dp margins.
        availableWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(15) * 3;
        if (TextUtils.isEmpty(tradeSizeLabel)) {
            tradeSizeLabel = StringUtil.getString(R.string.tradeSize);
        }
        // Spot defaults to unit 5 and contracts to 3 when setTradeUnit has not set one.
        if (tradeUnit == -1) {
            if(isSpot) {
                tradeUnit = 5;
            } else {
                tradeUnit = 3;
            }
        }

        // Depth clicks open the depth dialog; the side-style button is debounced so quick taps
        // open one dialog.
        depthLayout.setOnClickListener(this::onDepthClick);

        sideStyleButton = findViewById(R.id.btn_side_style);
        sideStyleButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                showSideStyleDialog();
            }
        });
    }

    /**
     * 设置合并深度
     */
    private void setDepth(String newDepth) {
        // Reselecting the current depth is a no-op and avoids a redundant resubscription.
        if (TextUtils.equals(newDepth, depth)) {
            return;
        }
        depth = newDepth;
        depthTv.setText(depth);
        OrderBookManager.getInstance().subscriberOrderBook(symbol, depth);
        refreshLimitOrderPrices();
    }

    public void setIsSpot(boolean spot) {
        isSpot = spot;
        // Reloads the side style saved for this market type, because spot and contract keep
        // separate preferences.
        setSideStyle(getSideStyle());
    }

    /**
     * Both lists receive the same list; it is ignored until both views exist.
     */
    public void setLimitPriceList(List<Double> list) {
        if (askView != null && bidView != null) {
            askView.setLimitPriceList(list);
            bidView.setLimitPriceList(list);
        }
    }

    public void setOrderBookClickCallback(SingleOrderBookView.OrderBookClickListener listener) {
        if (askView != null) {
            askView.setOrderBookClickCallback(listener);
        }
        if (bidView != null) {
            bidView.setOrderBookClickCallback(listener);
        }
    }

    public void setSymbol(String symbolName) {
        symbol = symbolName;
        if (askView != null) {
            askView.setSymbol(symbol);
        }
        if (bidView != null) {
            bidView.setSymbol(symbol);
        }
        // Contracts show the mark price row, spot the fiat estimate row.
        markPriceLayout.setVisibility(isSpot ? GONE : VISIBLE);
        fiatTv.setVisibility(isSpot ? VISIBLE : GONE);

        // Reset on every symbol change, so a previous two-way symbol cannot leak into snapping.
        twoWayContract = false;
        if (isSpot) {
            // Without a spot product config the method stops here, leaving depth options, titles
            // and subscriptions as they were.
            ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (productConfig == null) {
                return;
            }
            // Spot scale comes from the quote currency, two-way contracts from the symbol's price
            // precision, other contracts from the contract price scale.
            priceScale = ConfigManager.getInstance().currencyValueScale(productConfig.quoteCurrency);
            quoteCurrency = productConfig.quoteCurrency;
        } else {
            twoWayContract = SymbolUtils.isSupportTwoWayContract(symbol);
            if (twoWayContract) {
                priceScale = ConfigManager.getInstance().pricePrecision(symbol);
            } else {
                priceScale = ConfigManager.getInstance().contractPriceScale(symbol);
            }
        }

        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);

        // Depth options are rebuilt before subscribing so the subscription uses the new symbol's
        // depth.
        updateDepthOptions();
        if (visible) {
            OrderBookManager.getInstance().subscriberOrderBook(symbolName, depth);
            LastTradeManager.getInstance().subscribeLastPrice(symbolName);
        }
        amountTitleTv.setText(StringUtil.format("%s\n(%s)",
                StringUtil.getString(R.string.tradeSize),
                tradeSizeLabel));
        priceTitleTv.setText(StringUtil.format("%s\n(%s)",
                StringUtil.getString(R.string.placeOrderPrice),
                CurrencyUtils.getDisplayName(ConfigManager.getInstance()
                        .getQuoteCurrencyBySymbol(symbol))));
        refreshLimitOrderPrices();
        refreshMarkPrice();
    }

    /**
     * Changing the unit reconverts the levels already shown and forces a redraw, instead of
     * waiting for the next load.
     */
    public void setTradeUnit(int tradeUnit, String unitLabel) {
        this.tradeUnit = tradeUnit;
        this.tradeSizeLabel = unitLabel;
        amountTitleTv.setText(StringUtil.format("%s\n(%s)",
                StringUtil.getString(R.string.tradeSize),
                tradeSizeLabel));
        if (null != askView) {
            List<OrderBookLevel> askData = askView.getData();
            convertAmountUnit(askData, true);
            askView.forceRefreshData(askData);
        }
        if (null != bidView) {
            List<OrderBookLevel> bidData = bidView.getData();
            convertAmountUnit(bidData, false);
            bidView.forceRefreshData(bidData);
        }
    }

    private void onDepthClick(View v) {
        if (isSpot) {
            Analytics2.click("spot", "order_book");
        } else {
            Analytics2.click("contract", "order_book");
        }
        // The dialog is built once per depth list and reused; updateDepthOptions clears it so a
        // new list is picked up next time.
        if (null == depthDialog) {
            depthDialog = new DepthDialog(getContext(), depthList, depth);
            depthDialog.setOnDepthSelectListener((depth) -> {
                setDepth(depth);
            });
        }
        depthDialog.show();
    }

    private void handleDepthEvent(UiEvent msg) {
        // Depth events carry a PriceScaleConfig; events for other symbols are dropped.
        PriceScaleConfig newConfig = (PriceScaleConfig) msg.data;
        if (newConfig == null || !newConfig.symbol.equals(symbol)) {
            return;
        }
        // A changed depth is adopted and triggers refresh(true); an unchanged one still reloads,
        // with refresh(false).
        if (!TextUtils.equals(newConfig.depthStr, depth)) {
            depth = newConfig.depthStr;
            depthTv.setText(depth);
            refreshLimitOrderPrices();
            orderBookLoader.refresh(true);
        } else {
            orderBookLoader.refresh(false);
        }
    }

    public void updateHeight(int newHeight) {
        if (newHeight <= 0) {
            return;
        }
        // Example: height 600 with title 40, price row 50, options 30 and a 12 px gap leaves 468
        // px for lists, 234 per side.
        int maxHeight = newHeight - titleLayout.getMeasuredHeight() - priceLayout.getMeasuredHeight() - optionsLayout.getMeasuredHeight() - verticalGap;
        int itemHeight = askView.calculateItemSize(maxHeight / 2);

        // Both sides share the space evenly; a single-side style gives the shown list the full
        // height and doubles the value from calculateItemSize.
        if (sideStyle == 1) {
            askView.setVisibility(VISIBLE);
            bidView.setVisibility(VISIBLE);
            askView.setFixedHeight(maxHeight / 2, itemHeight);
            bidView.setFixedHeight(maxHeight / 2, itemHeight);
            orderBookLoader.setSize(itemHeight);
        } else if (sideStyle == 2) {
            askView.setVisibility(GONE);
            bidView.setVisibility(VISIBLE);
            bidView.setFixedHeight(maxHeight, itemHeight * 2);
            orderBookLoader.setSize(itemHeight * 2);
        } else {
            askView.setVisibility(VISIBLE);
            bidView.setVisibility(GONE);
            askView.setFixedHeight(maxHeight, itemHeight * 2);
            orderBookLoader.setSize(itemHeight * 2);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // The new height is written into the current layout params before the reload.
        params.height = newHeight;
        orderBookLoader.refresh(true);
    }

    private int getSideStyle() {
        // Keys are split by market type, and an unsaved style reads as 1, showing both sides.
        String cacheKey = "orderbook_side_style_" + (isSpot ? "spot" : "contract");
        return PreferenceCache.get("selnenor_app_settings").getInt(cacheKey, 1);
    }

    private void saveSideStyle(int newStyle) {
        String cacheKey = "orderbook_side_style_" + (isSpot ? "spot" : "contract");
        PreferenceCache.get("selnenor_app_settings").saveInt(cacheKey, newStyle);
    }

    private void updateDepthOptions() {
        depthList = OrderBookUtils.calOrderBookDepth(symbol);
        // Merging is hidden and depth cleared when it is disabled by configuration or the symbol
        // has no depth options.
        if (!TradeConfig.showOrderBookDeepMerge || depthList.size() <= 0) {
            depth = "";
            depthLayout.setVisibility(GONE);
        } else {
            String widgetDp = OrderBookManager.getInstance().getDefaultDepth(symbol);
            // A cached default depth wins over the first listed option.
            depth = TextUtils.isEmpty(widgetDp) ? (String) depthList.get(0) : widgetDp;
            depthTv.setText(depth);
            depthLayout.setVisibility(VISIBLE);
        }
        depthDialog = null;
    }

    private void showSideStyleDialog() {
        ChoiceDialog dialog = ChoiceDialog.createDialog(context, getSideStyleItems(), sideStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The selection is read and saved on every dismiss, including when the user closes
                // without changing it.
                int newStyle = dialog.getSelectValue();
                saveSideStyle(newStyle);
                setSideStyle(newStyle);
            }
        });
        dialog.show();
    }

    /**
     * Values 1, 2 and 3 match the side styles handled in setSideStyle.
     */
    private List<TitleValueItem> getSideStyleItems() {
        List<TitleValueItem> list = new ArrayList<>();
        TitleValueItem target = new TitleValueItem(context.getString(R.string.order_default), 1);
        list.add(target);
        target = new TitleValueItem(context.getString(R.string.orderBuy), 2);
        list.add(target);
        target = new TitleValueItem(context.getString(R.string.orderSell), 3);
        list.add(target);
        return list;
    }

    private void updateLastPrice() {
        double lastPrice;
        if (isSpot) {
            lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
        } else {
            lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
        }
        priceTv.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(lastPrice, pricePrecision)));
        // The helper records the new price and returns the text color, so priceTv is colored from
        // it right after.
        LastPriceHelper.updateLastPrice(lastPrice);
        priceTv.setTextColor(LastPriceHelper.getPriceColor(getContext()));
        if (isSpot && !TextUtils.isEmpty(quoteCurrency)) {
            // Fiat estimate: the quote currency's USD index price times the last price gives a USD
            // value, converted to the user's currency and shown with 2 decimals and a "≈ " prefix;
            // e.g. index 1 and last 65000 give 65000 USD before conversion.
            double tokenUSDPrice = MarketManager.getInstance().getSpot24HIndexPrice(quoteCurrency);
            double fiatPrice = DecimalUtils.multiply(tokenUSDPrice, lastPrice);
            double fiatStrVal = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(fiatPrice);
            String fiatFinalVal = DecimalUtils.safeFixed(fiatStrVal, 2);
            String specialSymbolValue = CurrencyManager.getInstance().combineSpecialCurrencySymbol(fiatFinalVal, "≈ ");
            fiatTv.setText(specialSymbolValue);
        }
    }
}
