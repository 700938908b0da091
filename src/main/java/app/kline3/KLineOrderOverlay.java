/*
 * Builds the order, position and trade-history markers drawn over a K-line chart for one symbol,
 * and passes strategy price levels straight to the chart view. setSymbol chooses contract or spot
 * mode and clears cached history, and every loader here reads that symbol and mode. The polling
 * task gathers open orders, positions and liquidation levels from FundsManager on each run and
 * hands an OrderData to the callback. History requests fill historyOrders, which findHistoryOrder
 * then searches for a fill inside a time slot. Each marker kind appears only when its
 * KLineSettings switch is on.
 */
package app.kline3;

import android.content.Context;
import android.graphics.Color;

import androidx.core.util.Pair;

import app.callback2.OneArgAction;
import app.config.TradeConfig;
import app.funds.FundsManager;
import app.kline.chart.KLineViewController;
import app.kline.model.FilledOrder;
import app.kline.model.OpenOrder;
import app.kline.model.Position;
import app.kline.model.StrategyOrder;
import app.kline2.KLineManager;
import app.net.callback.ResultCallback;
import app.socket.status.SocketStatusManager;
import app.trade.order.OrderType;
import app.util.CollectionUtils;
import app.util.ColorUtils;
import app.util.DecimalUtils;

import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistory;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistoryItem;
import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.manager.trade.SpotOrderManager;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.TContractOrderHistory;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;
import com.selnenor.view.kline.AbstractKLineData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Localized label strings are read once in the constructor and reused on every poll, so marker
 * text follows the Context's resources at construction time.
 */
public class KLineOrderOverlay {
    private final Context context;
    private AbstractKLineData klineView;
    /**
     * Receives each OrderData produced by the polling task; it is not called while the socket
     * reports disconnected.
     */
    private OneArgAction callback;
    private String symbol;
    private final KLineSettings settings;
    private final KLineViewController tradingViewHost;

    /**
     * The label fields are declared at the end of the class but must be set here, because the
     * polling task concatenates them into marker text and would otherwise print "null".
     */
    public KLineOrderOverlay(Context context, KLineSettings settings, KLineViewController tradingViewHost, AbstractKLineData klineView, OneArgAction callback) {
        this.context = context;
        this.settings = settings;
        this.klineView = klineView;
        this.tradingViewHost = tradingViewHost;
        this.callback = callback;
        liqPriceLabel = context.getString(R.string.copy_Liq_Price);
        lpLabel = context.getString(R.string.kline_lp);
        mpLabel = context.getString(R.string.kline_mp);
        tpLabel = context.getString(R.string.kline_tp);
        slLabel = context.getString(R.string.kline_sl);
        tsLabel = "TS";
        triggerLabel = context.getString(R.string.kline_trigger);
        limitLabel = context.getString(R.string.kline_limit);
        conditionalLabel = context.getString(R.string.kline_conditional);
    }

    // 历史成交订单
    private List historyOrders = new ArrayList<>();

    /**
     * True when SymbolUtils treats the current symbol as a contract; set only in setSymbol and
     * read by the poller and by loadHistoryOrders.
     */
    private boolean contractMode;
    // 仓位 + 订单
    private final PollingTask orderLoader = new PollingTask<OrderData>("KLineOrderPos", 1000) {
        @Override
        public OrderData loadDataBackground() {
            OrderData orderData = new OrderData();
            orderData.symbol = symbol;
            // When disconnected, an OrderData with empty lists is returned so no stale data is
            // built. onPostData checks the connection again before delivering anything.
            if (!SocketStatusManager.getInstance().isConnect()) {
                return orderData;
            }
            if (contractMode) {
                //仓位和订单
                List<TPositionModelWrapper> localPositionModels = buildPositionWrappers();
                orderData.positionLines = buildPnlMarkers(localPositionModels);
                orderData.orderLines = buildOrderMarkers(localPositionModels);
                return orderData;
            } else {
                // 现货订单
                orderData.orderLines = buildSpotMarkers();
                return orderData;
            }
        }

        //现货订单
        List buildSpotMarkers() {
            // Raw list of OpenOrder; stays empty if no spot order matches the symbol.
            List spotModels = new ArrayList<>();
            //所有订单
            List<TSpotOrderModel> allSpotOrderList = FundsManager.getInstance().getAllSpotOrderList();
            List<TSpotOrderModel> filterModelList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(allSpotOrderList)) {
                for (TSpotOrderModel orderModel : allSpotOrderList) {
                    if (StringUtil.equals(orderModel.symbol, symbol)) {
                        filterModelList.add(orderModel);
                    }
                }
            }

            if (CollectionUtils.isEmpty(filterModelList)) {
                return spotModels;
            }
            // Only conditional and limit orders get a price. Any other order type keeps the
            // default price and is dropped by the positivity check below, as is any order whose
            // branch is switched off in settings.
            for (TSpotOrderModel orderModel : filterModelList) {
                OpenOrder openOrder = new OpenOrder();
                openOrder.isLong = "Buy".equalsIgnoreCase(orderModel.side);
                openOrder.sizePart = orderModel.symbolNum;

                if (OrderType.isConditional(orderModel.ordType)) {
                    if (!settings.isConditionalEnable()) {
                        continue;
                    }
                    // Conditional spot orders are placed at their trigger price, and the text
                    // joins the labels with triggerType and trigger with no separator.
                    openOrder.price = DecimalUtils.parseDoubleSafe(orderModel.trigger);
                    openOrder.pricePart = conditionalLabel + ": " + lpLabel + " " + triggerLabel + orderModel.triggerType + orderModel.trigger;
                } else if (OrderType.isLimit(orderModel.ordType)) {
                    if (!settings.isLimitEnable()) {
                        continue;
                    }
                    openOrder.price = DecimalUtils.parseDoubleSafe(orderModel.price);
                    openOrder.pricePart = limitLabel + ": " + orderModel.price;
                }
                // The marker is kept only with a positive price and non-empty price and size text,
                // so unparsable prices and blank sizes never reach the chart.
                if (openOrder.price > 0 && !StringUtil.isAnyEmpty(openOrder.pricePart, openOrder.sizePart)) {
                    spotModels.add(openOrder);
                }
            }
            return spotModels;
        }

        //合约委托单
        List buildOrderMarkers(List<TPositionModelWrapper> localPositionModels) {
            List contractModels = new ArrayList<>();
            // Active and conditional contract orders are merged into one list here. Those for
            // other symbols are skipped, but calFillValueStr still runs for each matching one.
            List<TContractOrderModel> contractOrderList = FundsManager.getInstance().getActiveAndConditionContractOrderList();
            if (!CollectionUtils.isEmpty(contractOrderList)) {
                for (TContractOrderModel orderModel : contractOrderList) {
                    if (StringUtil.equals(orderModel.symbol, symbol)) {
                        // Runs before any of the model's value strings are read, using the two-way
                        // trade unit when isTwoWaySymbol is set and the normal one otherwise.
                        orderModel.calFillValueStr(orderModel.isTwoWaySymbol ? TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT : TradeConfig.CONTRACT_TRADE_UNIT);
                        OpenOrder openOrder = new OpenOrder();
                        openOrder.orderId = orderModel.orderId;
                        boolean isBuy = "Buy".equalsIgnoreCase(orderModel.side);
                        openOrder.isLong = isBuy;
                        // The checks run in a fixed order: take-profit, stop-loss, trailing stop,
                        // conditional, then limit. The first match decides label and price, and
                        // all three TP/SL kinds share the isTPSLEnable switch.
                        if (orderModel.isTakeProfitOrder()) {
                            if (!settings.isTPSLEnable()) {
                                continue;
                            }
                            openOrder.price = DecimalUtils.parseDoubleSafe(orderModel.triggerPriceValue);
                            openOrder.pricePart = tpLabel + ": " + orderModel.getTriggerPriceValue();
                            openOrder.sizePart = describeOrderSize(orderModel, localPositionModels);
                            openOrder.isTPSL = true;
                        } else if (orderModel.isStopLossOrder()) {
                            if (!settings.isTPSLEnable()) {
                                continue;
                            }
                            openOrder.price = DecimalUtils.parseDoubleSafe(orderModel.triggerPriceValue);
                            openOrder.pricePart = slLabel + ": " + orderModel.getTriggerPriceValue();
                            openOrder.sizePart = describeOrderSize(orderModel, localPositionModels);
                            openOrder.isTPSL = true;
                        } else if (orderModel.isTrailingStopOrder()) {
                            if (!settings.isTPSLEnable()) {
                                continue;
                            }
                            openOrder.price = DecimalUtils.parseDoubleSafe(orderModel.triggerPriceValue);
                            openOrder.pricePart = tsLabel + ": " + orderModel.getTriggerPriceValue();
                            openOrder.sizePart = describeOrderSize(orderModel, localPositionModels);
                            openOrder.isTPSL = true;
                        } else if (orderModel.isContractConditionalOrder()) {
                            if (!settings.isConditionalEnable()) {
                                continue;
                            }
                            openOrder.price = DecimalUtils.parseDoubleSafe(orderModel.triggerPriceValue);
                            // The tokens "LP" and "MP" in the trigger text are replaced by their
                            // localized label plus the trigger label. Any other wording in
                            // triggerPriceStr is kept as is.
                            String triggerPriceStr = orderModel.triggerPriceStr.replace("LP", lpLabel + " " + triggerLabel).replace("MP", mpLabel + " " + triggerLabel);
                            openOrder.pricePart = conditionalLabel + ": " + triggerPriceStr;
                            openOrder.sizePart = describeOrderSize(orderModel, localPositionModels);
                        } else if (OrderType.isLimit(orderModel.ordType)) {
                            if (!settings.isLimitEnable()) {
                                continue;
                            }
                            openOrder.price = DecimalUtils.parseDoubleSafe(orderModel.price);
                            openOrder.pricePart = limitLabel + ": " + orderModel.price;
                            openOrder.sizePart = describeOrderSize(orderModel, localPositionModels);
                        }
                        // Orders matching none of the branches, or whose size came back empty from
                        // describeOrderSize, fail this check and are not drawn.
                        if (openOrder.price > 0 && !StringUtil.isAnyEmpty(openOrder.pricePart, openOrder.sizePart)) {
                            contractModels.add(openOrder);
                        }
                    }
                }
            }
            // One liquidation line per position is added, skipped entirely in TradingView mode or
            // when the setting is off.
            if (!CollectionUtils.isEmpty(localPositionModels)) {
                //强平
                if (settings.isLiqPriceEnable() && !tradingViewHost.isTradingViewMode()) {
                    for (TPositionModelWrapper wrapper : localPositionModels) {
                        OpenOrder openOrder = new OpenOrder();
                        boolean isBuy = "Buy".equalsIgnoreCase(wrapper.side);
                        // The liquidation line takes the side opposite to the position, so a Buy
                        // position's line has isLong false.
                        openOrder.isLong = !isBuy;
                        openOrder.isLiq = true;
                        openOrder.price = wrapper.positionModel.liquidationPrice;//强平价
                        // The comparison sign depends on the position side: "≤" for Buy positions
                        // and "≥" for others, placed between the mark-price label and the
                        // liquidation value.
                        String symbol = isBuy ? "≤" : "≥";
                        openOrder.pricePart = liqPriceLabel + ": " + mpLabel + symbol + wrapper.liquidationStr;
                        openOrder.sizePart = wrapper.getSizeStrOnTradeUnit();
                        if (openOrder.price > 0 && !StringUtil.isAnyEmpty(openOrder.pricePart, openOrder.sizePart)) {
                            contractModels.add(openOrder);
                        }
                    }
                }
            }
            return contractModels;
        }

        // 合约仓位
        List buildPnlMarkers(List<TPositionModelWrapper> localPositionModels) {
            // Raw list of Position; empty when the position setting is off or no position of this
            // symbol has size.
            List pnlModels = new ArrayList<>();
            if (settings.isPositionEnable() && !CollectionUtils.isEmpty(localPositionModels)) {
                for (TPositionModelWrapper wrapper : localPositionModels) {
                    Position position = new Position();
                    String pnlStr = wrapper.unrealisedPnlStr;
                    // A placeholder "--" PnL means no value can be shown, so the whole position
                    // marker is skipped, not just its PnL text.
                    if (pnlStr.equals("--")) {
                        continue;
                    }
                    // Sign handling: a value of 12.5 with text "12.5" becomes "PNL +12.5"; a value
                    // of -3 with text "3" becomes "PNL -3"; text already starting with "-" is
                    // kept; zero gets no sign.
                    if (wrapper.unrealisedPnlValue > 0) {
                        pnlStr = "+" + pnlStr;
                    } else if (wrapper.unrealisedPnlValue < 0) {
                        if (!pnlStr.startsWith("-")) {
                            pnlStr = "-" + pnlStr;
                        }
                    }
                    position.pnlPart = "PNL " + pnlStr;
                    position.valuePart = wrapper.getSizeStrOnTradeUnit();
                    position.unrealisedPnlValue = wrapper.unrealisedPnlValue;
                    position.entryPrice = wrapper.positionModel.entryPrice;
                    position.pricePart = wrapper.entryPriceStr;
                    position.isLong = "Buy".equalsIgnoreCase(wrapper.side);
                    pnlModels.add(position);
                }
            }
            return pnlModels;
        }

        // Wraps each sized position of the current symbol with the last price and the PnL price
        // mode, so every wrapper in one poll uses the same price snapshot.
        private List<TPositionModelWrapper> buildPositionWrappers() {

            List<TPositionModelWrapper> wrapperList = new ArrayList<>();
            List<TPositionModel> hasSizePositionList = FundsManager.getInstance().getHaseSizePositionList();

            if (!CollectionUtils.isEmpty(hasSizePositionList)) {
                double curPrice = KLineManager.getInstance().getLastPrice(symbol, KLinePriceSource.LastPrice);
                // heldType is true only when the custom PnL price type equals 1; it is passed
                // unchanged to each wrapper.
                boolean heldType = ContractCustomSettings.get().getPnlPriceType() == 1;
                for (TPositionModel positionModel : hasSizePositionList) {
                    if (StringUtil.equals(symbol, positionModel.symbol)) {
                        wrapperList.add(new TPositionModelWrapper(positionModel, heldType, curPrice, false));
                    }
                }
            }
            return wrapperList;
        }

        // Picks the size text. Zero quantity takes the opposite-side position's size, a positive
        // remaining amount shows what is still open, and otherwise the full order value is used.
        private String describeOrderSize(TContractOrderModel orderModel, List<TPositionModelWrapper> cachedPositions) {
            if (orderModel.orderQty == 0) {
                return findOppositeSideSize(orderModel, cachedPositions);
            }
            if (orderModel.remaining > 0) {
                return orderModel.remainingValueStr;
            }
            return orderModel.orderValueStr;
        }

        // Returns the size of the first cached position with the same symbol and a different side.
        // The empty string returned when none exists makes the caller drop the order.
        private String findOppositeSideSize(TContractOrderModel orderModel, List<TPositionModelWrapper> cachedPositions) {
            if (!CollectionUtils.isEmpty(cachedPositions) && orderModel != null) {
                for (TPositionModelWrapper wrapper : cachedPositions) {
                    if (wrapper.symbol.equals(orderModel.symbol) && !wrapper.side.equalsIgnoreCase(orderModel.side)) {
                        return wrapper.getSizeStrOnTradeUnit();
                    }
                }
            }
            return "";
        }

        // A second connection check prevents delivering data built just before a disconnect.
        @Override
        public void onPostData(OrderData data) {
            if (!SocketStatusManager.getInstance().isConnect()) {
                return;
            }
            callback.invoke(data);
        }
    };

    /**
     * Returns the first fill of the given side with time in [startTime, startTime + timeSpace).
     * The list is newest first, so this is the latest such fill. Example: startTime 1000 and
     * timeSpace 60 match times 1000 to 1059. Zero inputs or the history setting off give null.
     */
    public FilledOrder findHistoryOrder(long startTime, boolean isBuy, long timeSpace) {
        FilledOrder filledOrder = null;
        if(startTime==0||timeSpace==0){
            return null;
        }
        if (settings.isHistoryEnable()) {
            if (!CollectionUtils.isEmpty(historyOrders)) {
                long endTime = startTime + timeSpace;
                for (int i = 0; i < historyOrders.size(); i++) {
                    FilledOrder tmpFilledOrder = (FilledOrder) historyOrders.get(i);
                    if (tmpFilledOrder.isBuy == isBuy) {
                        long time = tmpFilledOrder.time;
                        if (time >= startTime && time < endTime) {
                            filledOrder = tmpFilledOrder;
                            break;
                        }
                    }
                }
            }
        }
        return filledOrder;
    }

    //setSymbol后调用
    public PollingTask getOrderLoader() {
        return orderLoader;
    }

    /**
     * Fetches into historyOrders asynchronously, so findHistoryOrder sees the old or empty list
     * until the response arrives.
     */
    public void loadHistoryOrders() {
        if (contractMode) {
            loadContractHistory();
        } else {
            loadSpotHistory();
        }
    }

    private void loadContractHistory() {
        // The symbol at request time is captured so a response arriving after setSymbol switched
        // symbols is thrown away, not stored under the new one.
        final String requestSymbol = symbol;
        TradeManager.getInstance().getContractOrderHistory(symbol, "", "", "7", 0, 50, new ResultCallback<TContractOrderHistory>() {
            @Override
            public void onSuccess(TContractOrderHistory data) {
                List<FilledOrder> filledOrders = new ArrayList<>();
                // Every fill detail of every order becomes its own FilledOrder, all taking their
                // side from the parent item. When rows is empty, historyOrders is left as it was.
                if (!CollectionUtils.isEmpty(data.rows)) {
                    for (TContractOrderHistory.TContractOrderHistoryItem item : data.rows) {
                        List<TContractOrderHistory.TContractOrderFilledModel> filledList = item.orderDetailsVos;
                        for (TContractOrderHistory.TContractOrderFilledModel filledModel : filledList) {
                            FilledOrder filledOrder = new FilledOrder();
                            filledModel.calFillValueStr(item.isTwoWaySymbol ? TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT : TradeConfig.CONTRACT_TRADE_UNIT);
                            filledOrder.time = filledModel.transactTime;
                            // Contract history encodes the side as a number, and only 1 is treated
                            // as buy.
                            filledOrder.isBuy = item.side == 1;
                            filledOrder.price = filledModel.transactPriceStr;
                            filledOrder.size = filledModel.transactValueStr;
                            filledOrders.add(filledOrder);
                        }
                    }
                    //按照时间降序排序
                    Collections.sort(filledOrders, new Comparator<FilledOrder>() {
                        @Override
                        public int compare(FilledOrder o1, FilledOrder o2) {
                            return Long.compare(o2.time, o1.time); // 注意：这里是 o2 - o1 实现降序
                        }
                    });
                    // Assigning a new list, instead of adding to the old one, means readers never
                    // see a half-filled list.
                    if (StringUtil.equals(requestSymbol, symbol)) {
                        historyOrders = filledOrders;
                    }
                }
            }

            // Errors are ignored; the previous history stays in place.
            @Override
            public void onError(SelnenorException ex) {
            }

        });
    }

    private void loadSpotHistory() {
        final String requestSymbol = symbol;
        SpotOrderManager.getsInstance().requestHistoryOrders(symbol, "", "Filled", 0, 50, new ResultCallback<TSpotOrderHistory>() {
            @Override
            public void onSuccess(TSpotOrderHistory data) {
                List<FilledOrder> filledOrders = new ArrayList<>();
                if (!CollectionUtils.isEmpty(data.rows)) {
                    for (TSpotOrderHistoryItem item : data.rows) {
                        // Items without fill details produce no markers.
                        if (!CollectionUtils.isEmpty(item.spotOrderDetailsVos)) {

                            boolean isBuy = "Buy".equalsIgnoreCase(item.side);
                            for (TSpotOrderHistoryItem.TSpotOrderHistoryDetailModel detailModel : item.spotOrderDetailsVos) {
                                FilledOrder filledOrder = new FilledOrder();
                                filledOrder.time = detailModel.transactTime;
                                filledOrder.isBuy = isBuy;
                                filledOrder.price = DecimalUtils.removeExtraZeroAtEnd(detailModel.transactPrice);
                                // Buy fills show the received amount and sell fills show the spent
                                // amount, each with trailing zeros trimmed.
                                filledOrder.size = DecimalUtils.removeExtraZeroAtEnd(isBuy ? detailModel.transactReciveValue : detailModel.transactSpentValue);
                                filledOrders.add(filledOrder);
                            }
                        }

                    }

                    //按照时间降序排序
                    Collections.sort(filledOrders, new Comparator<FilledOrder>() {
                        @Override
                        public int compare(FilledOrder o1, FilledOrder o2) {
                            return Long.compare(o2.time, o1.time); // 注意：这里是 o2 - o1 实现降序
                        }
                    });
                    if (StringUtil.equals(requestSymbol, symbol)) {
                        historyOrders = filledOrders;
                    }
                }
            }

            // As with contract history, a failed request leaves historyOrders unchanged.
            @Override
            public void onError(SelnenorException ex) {
            }
        });
    }

    /**
     * Passing -1 makes the tagged overload use the symbol's configured price precision.
     */
    public void setStrategyOrderData(List<Double> buyOrderList, List<Double> sellOrderList) {
        setStrategyOrderData(buyOrderList, sellOrderList, -1);
    }

    public void setStrategyOrderDataWithTag(List<Pair<String, Double>> buyList, List<Pair<String, Double>> sellList) {
        setStrategyOrderDataWithTag(buyList, sellList, -1);
    }

    /**
     * Sends prepared StrategyOrder lists to the view as given, with no sorting, filtering or
     * coloring.
     */
    public void setStrategyOrderList(List<StrategyOrder> buyList, List<StrategyOrder> sellList) {
        klineView.updateStrategyOrders(buyList, sellList);
    }

    /**
     * Clears the cached history in place, so findHistoryOrder returns null until a new history
     * load finishes for this symbol.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        contractMode = SymbolUtils.isContract(symbol);
        historyOrders.clear();
    }

    /**
     * Tags every buy price "Buy Orders" and every sell price "Sell Orders" before delegating, so
     * numbering and coloring happen in one place.
     */
    public void setStrategyOrderData(List<Double> buyOrderList, List<Double> sellOrderList, int pricePrecision) {
        List<Pair<String, Double>> buyPairList = new ArrayList<>();
        List<Pair<String, Double>> sellPairList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(buyOrderList)) {
            for (Double price : buyOrderList) {
                buyPairList.add(new Pair<>("Buy Orders", price));
            }
        }
        if (!CollectionUtils.isEmpty(sellOrderList)) {
            for (Double price : sellOrderList) {
                sellPairList.add(new Pair<>("Sell Orders", price));
            }
        }
        setStrategyOrderDataWithTag(buyPairList, sellPairList, pricePrecision);
    }

    /**
     * Sorts the passed lists in place, buys by price descending and sells ascending, so number 1
     * is the level nearest the other side.
     */
    public void setStrategyOrderDataWithTag(List<Pair<String, Double>> buyList, List<Pair<String, Double>> sellList, int pricePrecision) {
        List<StrategyOrder> buyStrategyList = new ArrayList<>();
        List<StrategyOrder> sellStrategyList = new ArrayList<>();
        if(pricePrecision<0){
            pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        }
        if (!CollectionUtils.isEmpty(buyList)) {
            Collections.sort(buyList, new Comparator<Pair<String, Double>>() {
                @Override
                public int compare(Pair<String, Double> o1, Pair<String, Double> o2) {
                    return Double.compare(o2.second, o1.second); // 降序排序
                }
            });
            int buyTextColor = ColorUtils.getColor(R.color.upColor);
            int buyBgColor = Color.parseColor("#C5F0DE");
            for (int i = 0; i < buyList.size(); i++) {
                // Non-positive prices are skipped, but numbering still follows the sorted index. A
                // sell list [0, 5, 7] therefore yields "Sell Orders 2" and "Sell Orders 3", while
                // buy lists place such entries last, leaving no gap.
                if (buyList.get(i).second <= 0) {
                    continue;
                }
                StrategyOrder strategyOrder = new StrategyOrder();
                strategyOrder.text = String.format("%s %s", buyList.get(i).first, i + 1);
                strategyOrder.textBgColor = buyTextColor;
                strategyOrder.priceColor = buyTextColor;
                strategyOrder.priceBgColor = buyBgColor;
                strategyOrder.price = buyList.get(i).second;
                // Prices are formatted with the chosen precision, while the raw double is kept in
                // price for placement.
                strategyOrder.priceStr = DecimalUtils.safeFixed(buyList.get(i).second, pricePrecision);
                strategyOrder.userCustomColor = true;
                strategyOrder.isBuy = true;
                buyStrategyList.add(strategyOrder);
            }
        }

        if (!CollectionUtils.isEmpty(sellList)) {
            Collections.sort(sellList, new Comparator<Pair<String, Double>>() {
                @Override
                public int compare(Pair<String, Double> o1, Pair<String, Double> o2) {
                    return Double.compare(o1.second, o2.second); // 升序排序
                }
            });
            int sellTextColor = ColorUtils.getColor(R.color.downColor);
            int sellBgColor = Color.parseColor("#FFDBDC");
            for (int i = 0; i < sellList.size(); i++) {
                if (sellList.get(i).second <= 0) {
                    continue;
                }
                StrategyOrder strategyOrder = new StrategyOrder();
                strategyOrder.text = String.format("%s %s", sellList.get(i).first, i + 1);
                strategyOrder.price = sellList.get(i).second;
                strategyOrder.priceStr = DecimalUtils.safeFixed(sellList.get(i).second, pricePrecision);
                strategyOrder.textBgColor = sellTextColor;
                strategyOrder.priceColor = sellTextColor;
                strategyOrder.priceBgColor = sellBgColor;
                strategyOrder.isBuy = false;
                strategyOrder.userCustomColor = true;
                sellStrategyList.add(strategyOrder);
            }
        }
        // Both lists are always sent, even when empty, so the view's earlier strategy markers are
        // replaced.
        klineView.updateStrategyOrders(buyStrategyList, sellStrategyList);
    }

    /**
     * Result of one poll; the symbol lets the receiver check that the data still matches the
     * chart, and the empty-list defaults mean a skipped section is empty, never null.
     */
    public static class OrderData {
        public String symbol = "";
        /**
         * 仓位线条数据
         * {@link Position}
         */
        public List positionLines = Collections.emptyList();

        /**
         * 订单线条数据
         * {@link OpenOrder}
         */
        public List orderLines = Collections.emptyList();
    }

    /**
     * Filled in the constructor and read only by the polling task when it builds marker text.
     */
    private String liqPriceLabel; // 强平
    private String lpLabel;
    private String mpLabel;
    private String tpLabel;
    private String slLabel;
    /**
     * The trailing-stop label is a fixed "TS", not a string resource.
     */
    private String tsLabel;
    private String triggerLabel;
    private String limitLabel; //限价
    private String conditionalLabel;//计划委托
}
