/*
 * Keeps contract accounts, orders and positions parsed from websocket messages, and derives
 * per-currency asset and USD totals from them. phraseFromJson is the entry point. For a "snapshot"
 * or "incremental" message it calls parseAccounts, which stores each account, runs parseOrders
 * once per account currency and then parsePositions once. parsePositions attaches take-profit,
 * stop-loss and trailing orders from the merged orderMap to each position, so orders must be
 * parsed before positions. calcAssets runs at the end of every message: it reads positions for
 * unrealised PnL and rebuilds currencyAssets and contractCurrencyAccounts.
 */
package app.contract;

import android.text.TextUtils;

import app.analytics.Analytics2;
import app.funds.OrderNotifier;
import app.market2.MarketManager;
import app.product.ContractProduct;
import app.trade.order.OrderStatus;
import app.util.DecimalUtils;
import app.wallet2.AssetBalance;
import app.wallet2.FiatAsset;

import com.selnenor.app.core.config.PositionConfig;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TAccountModel;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContractDataCache {
    /**
     * Account models keyed by currency; a newer account for the same currency replaces the old
     * one.
     */
    public Map accountModels = new ConcurrentHashMap();
    /**
     * Union of every bucket in ordersByCurrency, keyed by orderId; after the first parseOrders
     * call it holds a freshly built HashMap.
     */
    public Map orderMap = new ConcurrentHashMap();
    // Keyed by symbol + posSide
    public Map positionMap = new ConcurrentHashMap();
    /**
     * Per-currency buckets, each a map from orderId to order, built and pruned by parseOrders.
     */
    public Map ordersByCurrency = new ConcurrentHashMap();
    /**
     * Every open order from the last "open" array parsed, unfiltered, so it can include orders
     * that the buckets reject.
     */
    public List openOrderList = new ArrayList(3);
    /**
     * sequence, timestamp and type are copied from the most recent message given to
     * phraseFromJson.
     */
    public int sequence;
    public long timestamp;
    public String type;
    /**
     * Sum of assetsUsdValues over all accounts, written by calcAssets.
     */
    public double totalUsdValue;
    /**
     * Gates order notifications for incremental messages in phraseFromJson.
     */
    public boolean canShowNotify = false;
    /**
     * AssetBalance per currency; calcAssets clears and rebuilds it, so it is empty until the first
     * calcAssets.
     */
    public final HashMap contractCurrencyAccounts = new HashMap();
    /**
     * FiatAsset per currency, rebuilt together with contractCurrencyAccounts.
     */
    public final HashMap currencyAssets = new HashMap();

    /**
     * Filters getOrderList, so the result keeps its newest-first order by actionTimeNs.
     */
    public final List getConditionalOrders() {
        ArrayList conditionalOrders = new ArrayList();
        for (TContractOrderModel tContractOrderModel : getOrderList()) {
            if (tContractOrderModel.isContractConditionalOrder()) {
                conditionalOrders.add(tContractOrderModel);
            }
        }
        return conditionalOrders;
    }

    /**
     * Ev amounts are integers scaled by 10^valueScale of their currency. The balance and summed
     * PnL are added in Ev, then divided down and priced with the index. Example with scale 4:
     * balance 15000 plus PnL 5000 gives 20000 / 10^4 = 2.0, and an index price of 100 gives 200
     * USD.
     */
    public void calcAssets() {
        Map<String, TAccountModel> allAccountModel = getAllAccountModel();
        double btcScaleFactor = Math.pow(10.0d, ConfigManager.getInstance().currencyValueScale("BTC"));
        int usdValueScale = ConfigManager.getInstance().currencyValueScale("USD");
        double nonBtcUsdValueEv = 0.0d;
        double btcIndexPrice = MarketManager.getInstance().getContract24HIndexPrice("BTC");
        // Clearing both derived maps first means a currency that has left accountModels also drops
        // out of them.
        this.contractCurrencyAccounts.clear();
        this.currencyAssets.clear();
        double totalUsd = 0.0d;
        for (TAccountModel tAccountModel : allAccountModel.values()) {
            // Result is in the account currency's Ev units and is divided by the same scale factor
            // below.
            double calcUnrealisedPnl = calcUnrealisedPnl(tAccountModel.currency);
            double assets;
            double assetsUsdValues;
            double unrealisedPnl;
            double unrealisedPnlUsdValues;
            if (tAccountModel.currency.equals("BTC")) {
                double balance = DecimalUtils.divide(tAccountModel.accountBalanceEv, btcScaleFactor);
                unrealisedPnl = DecimalUtils.divide(calcUnrealisedPnl, btcScaleFactor);
                assets = DecimalUtils.divide(tAccountModel.accountBalanceEv + calcUnrealisedPnl, btcScaleFactor);
                assetsUsdValues = DecimalUtils.multiply(assets, btcIndexPrice);
                DecimalUtils.multiply(balance, btcIndexPrice);
                unrealisedPnlUsdValues = DecimalUtils.multiply(unrealisedPnl, btcIndexPrice);
            } else if (tAccountModel.currency.equals("USD")) {
                double usdScaleFactor = Math.pow(10.0d, usdValueScale);
                DecimalUtils.divide(tAccountModel.accountBalanceEv, usdScaleFactor);
                unrealisedPnl = DecimalUtils.divide(calcUnrealisedPnl, usdScaleFactor);
                // USD needs no price: dividing by the USD scale already yields the USD value.
                assetsUsdValues = DecimalUtils.divide(tAccountModel.accountBalanceEv + calcUnrealisedPnl, usdScaleFactor);
                // USD amounts are already USD values
                assets = assetsUsdValues;
                unrealisedPnlUsdValues = unrealisedPnl;
            } else {
                int valueScale = ConfigManager.getInstance().currencyValueScale(tAccountModel.currency);
                // A currency whose configured scale is not positive still gets entries, but with
                // every figure set to zero.
                if (valueScale > 0) {
                    double indexPrice = MarketManager.getInstance().getContract24HIndexPrice(tAccountModel.indexSymbol);
                    double scaleFactor = Math.pow(10.0d, valueScale);
                    double balance = DecimalUtils.divide(tAccountModel.accountBalanceEv, scaleFactor);
                    unrealisedPnl = DecimalUtils.divide(calcUnrealisedPnl, scaleFactor);
                    assets = DecimalUtils.divide(tAccountModel.accountBalanceEv + calcUnrealisedPnl, scaleFactor);
                    assetsUsdValues = DecimalUtils.multiply(assets, indexPrice);
                    DecimalUtils.multiply(balance, indexPrice);
                    unrealisedPnlUsdValues = DecimalUtils.multiply(unrealisedPnl, indexPrice);
                } else {
                    assets = 0.0d;
                    assetsUsdValues = 0.0d;
                    unrealisedPnl = 0.0d;
                    unrealisedPnlUsdValues = 0.0d;
                }
            }
            // Both derived maps are written for every account, including the zero-valued ones.
            updateCurrencyAsset(tAccountModel.currency, assets, assetsUsdValues);
            updateContractCurrencyAccount(tAccountModel.currency, assets, assetsUsdValues, unrealisedPnl, unrealisedPnlUsdValues);
            if (!tAccountModel.currency.equals("BTC")) {
                nonBtcUsdValueEv = DecimalUtils.multiply(assetsUsdValues, Math.pow(10.0d, usdValueScale)) + nonBtcUsdValueEv;
            }
            // BTC is included here, so totalUsd covers every account currency.
            totalUsd += assetsUsdValues;
        }
        int btcValueScale = ConfigManager.getInstance().currencyValueScale("BTC");
        if (btcIndexPrice != 0.0d) {
            DecimalUtils.multiply(DecimalUtils.divide(DecimalUtils.divide(nonBtcUsdValueEv, Math.pow(10.0d, usdValueScale)), btcIndexPrice), Math.pow(10.0d, btcValueScale));
        }
        this.totalUsdValue = totalUsd;
    }

    /**
     * Only the four source maps are emptied. openOrderList, the derived asset maps and
     * totalUsdValue keep their contents until the next parse or calcAssets.
     */
    public void clearCache() {
        this.accountModels.clear();
        this.orderMap.clear();
        this.ordersByCurrency.clear();
        this.positionMap.clear();
    }

    /**
     * Sums unrealisedPnlEv over positions of this currency with positive size, calling resetData
     * on each before reading it. Positions zeroed by a snapshot are skipped. An empty or null
     * currency gives 0.
     */
    public final double calcUnrealisedPnl(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return 0.0d;
        }
        double totalPnlEv = 0.0d;
        for (TPositionModel tPositionModel : getAllPositionList()) {
            if (currency.equals(tPositionModel.currency) && tPositionModel.size > 0.0d) {
                tPositionModel.resetData();
                totalPnlEv += tPositionModel.unrealisedPnlEv;
            }
        }
        return totalPnlEv;
    }

    /**
     * With isSnapshot set, each listed currency's order bucket is rebuilt and its cached
     * positions are zeroed before the new positions are parsed. isTwoWaySymbol picks the "_p1"
     * keys; every call in this file passes true.
     */
    public final void parseAccounts(boolean isSnapshot, JSONObject message, boolean isTwoWaySymbol) {
        // Only the "_p1" keys are read whenever isTwoWaySymbol is true, here and in the two parse
        // methods below.
        JSONArray accounts = message.optJSONArray(isTwoWaySymbol ? "accounts_p1" : "accounts");
        if (accounts != null) {
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject accountJson = accounts.optJSONObject(i);
                if (accountJson != null) {
                    TAccountModel tAccountModel = new TAccountModel();
                    tAccountModel.phraseFromJson(accountJson, isTwoWaySymbol);
                    this.accountModels.put(tAccountModel.currency, tAccountModel);
                    // The whole orders section of the message is parsed into this currency's
                    // bucket, once per account. With several accounts, the same order can sit in
                    // several buckets; the merge into orderMap collapses them by orderId.
                    parseOrders(isSnapshot, message, tAccountModel.currency, isTwoWaySymbol);
                    // Sizes are zeroed after this account's orders are parsed and before
                    // parsePositions runs. Positions missing from the new snapshot stay in
                    // positionMap with size 0, which calcUnrealisedPnl, getHaseSizePositionList
                    // and isSymbolHasPosition all treat as closed.
                    if (isSnapshot) {
                        for (TPositionModel tPositionModel : (Collection<TPositionModel>) this.positionMap.values()) {
                            if (tAccountModel.currency.equals(tPositionModel.currency) && tPositionModel.size > 0.0d) {
                                tPositionModel.size = 0.0d;
                            }
                        }
                    }
                }
            }
        }
        // Runs once per message, even when the accounts array is absent.
        parsePositions(message, isSnapshot, isTwoWaySymbol);
    }

    public final void parseOrders(boolean isSnapshot, JSONObject message, String currency, boolean isTwoWaySymbol) {
        // Dropping the bucket leaves previousOrders null. The bucket is then rebuilt from open
        // orders alone, and closed entries are skipped.
        if (isSnapshot) {
            this.ordersByCurrency.remove(currency);
        }
        // A new map is filled from a copy of the old bucket, so the old bucket object itself is
        // never mutated here.
        HashMap<String,TContractOrderModel> currencyOrders = new HashMap();
        Map previousOrders = (Map) this.ordersByCurrency.get(currency);
        if (previousOrders != null) {
            currencyOrders.putAll(previousOrders);
        }
        JSONObject ordersJson = message.optJSONObject(isTwoWaySymbol ? "orders_p1" : "orders");
        JSONArray closedOrders = null;
        JSONArray openOrders = null;
        if (ordersJson != null) {
            closedOrders = ordersJson.optJSONArray("closed");
            openOrders = ordersJson.optJSONArray("open");
        }
        TContractOrderModel model;
        if (closedOrders != null) {
            for (int i = 0; i < closedOrders.length(); i++) {
                JSONObject closedJson = closedOrders.optJSONObject(i);
                model = new TContractOrderModel();
                model.phraseFromJson(closedJson, isTwoWaySymbol);
                // A closed order is removed from this bucket and from every other bucket. This
                // happens only when a previous bucket existed, and never for balance transfers or
                // exec-rejected entries.
                if (!model.action.equals("TransferAccBalance") && !OrderStatus.isExecRejected(model.execStatus) && previousOrders != null) {
                    currencyOrders.remove(model.orderId);
                    for (Map bucket : (Collection<Map>) this.ordersByCurrency.values()) {
                        bucket.remove(model.orderId);
                    }
                }
            }
        }
        if (openOrders != null) {
            // The list is reset only when an "open" array is present, and each account's call
            // refills it from the same array.
            this.openOrderList.clear();

            for (int i = 0; i < openOrders.length(); i++) {
                JSONObject openJson = openOrders.optJSONObject(i);

                model = new TContractOrderModel();
                model.phraseFromJson(openJson, isTwoWaySymbol);
                // Only non-transfer, non-rejected open orders with code 0 reach the bucket; put
                // replaces any older model with the same orderId.
                if (!model.action.equals("TransferAccBalance") && !OrderStatus.isExecRejected(model.execStatus) && model.code == 0) {
                    currencyOrders.put(model.orderId, model);
                }
                this.openOrderList.add(model);
            }
        }
        // The bucket is stored before merging, so orderMap below includes it.
        this.ordersByCurrency.put(currency, currencyOrders);
        HashMap<String,TContractOrderModel> mergedOrders = new HashMap();
        // When an orderId appears in more than one bucket, the bucket iterated last wins, and
        // ConcurrentHashMap fixes no iteration order.
        for (Map bucket : (Collection<Map>) this.ordersByCurrency.values()) {
            mergedOrders.putAll(bucket);
        }
        this.orderMap = mergedOrders;
    }

    /**
     * Builds a fresh TPositionModel per entry and stores it under symbol + posSide. The new model
     * replaces the cached one entirely, so earlier TP/SL fields are not carried over. An empty or
     * missing array leaves positionMap untouched.
     */
    public final void parsePositions(JSONObject message, boolean isSnapshot, boolean isTwoWaySymbol) {
        // Read from orderMap, so this reflects the orders just merged by parseOrders; the list is
        // newest first.
        List conditionalOrders = getConditionalOrders();
        JSONArray positions = message.optJSONArray(isTwoWaySymbol ? "positions_p1" : "positions");
        new HashMap(this.positionMap);
        if (positions != null && positions.length() > 0) {
            for (int i = 0; i < positions.length(); i++) {
                JSONObject positionJson = (JSONObject) positions.opt(i);
                TPositionModel tPositionModel = new TPositionModel(positionJson, isTwoWaySymbol);
                tPositionModel.isFromSocket = true;
                ContractProduct contractProductBySymbol = ConfigManager.getInstance().getContractProductBySymbol(tPositionModel.symbol);
                int pricePrecision = ConfigManager.getInstance().pricePrecision(tPositionModel.symbol);
                tPositionModel.tpOrderList.clear();
                tPositionModel.slOrderList.clear();
                tPositionModel.tsApOrderList.clear();
                tPositionModel.allTpslApOrderList.clear();
                Iterator it = conditionalOrders.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TContractOrderModel tContractOrderModel = (TContractOrderModel) it.next();
                    // An order is matched to a position by symbol and posSide. An order passing
                    // more than one of these three tests is added to allTpslApOrderList once per
                    // test.
                    if (tContractOrderModel.isTakeProfitOrder() && tContractOrderModel.symbol.equals(tPositionModel.symbol) && tContractOrderModel.posSide.equals(tPositionModel.posSide)) {
                        tPositionModel.tpOrderList.add(tContractOrderModel);
                        tPositionModel.allTpslApOrderList.add(tContractOrderModel);
                    }
                    if (tContractOrderModel.isStopLossOrder() && tContractOrderModel.symbol.equals(tPositionModel.symbol) && tContractOrderModel.posSide.equals(tPositionModel.posSide)) {
                        tPositionModel.slOrderList.add(tContractOrderModel);
                        tPositionModel.allTpslApOrderList.add(tContractOrderModel);
                    }
                    if (tContractOrderModel.isTrailingStopOrder() && tContractOrderModel.symbol.equals(tPositionModel.symbol) && tContractOrderModel.posSide.equals(tPositionModel.posSide)) {
                        tPositionModel.tsApOrderList.add(tContractOrderModel);
                        tPositionModel.allTpslApOrderList.add(tContractOrderModel);
                    }
                }
                // Only the first match is used. Because conditionalOrders is sorted newest first,
                // that is the take-profit with the latest actionTimeNs; the same holds for
                // stop-loss and trailing below.
                if (tPositionModel.tpOrderList.size() > 0) {
                    TContractOrderModel tpOrder = tPositionModel.tpOrderList.get(0);
                    tPositionModel.takeProfitEp = tpOrder.stopPxEp;
                    // The scaled trigger price is divided by priceScale, then rounded to the
                    // product's tickSize and price precision. The displayed string and the parsed
                    // double therefore agree.
                    tPositionModel.takeProfitStr = DecimalUtils.roundPrice(tPositionModel.takeProfitEp / tPositionModel.priceScale, contractProductBySymbol.tickSize, pricePrecision);
                    tPositionModel.takeProfit = DecimalUtils.parseDoubleSafe(tPositionModel.takeProfitStr);
                    tPositionModel.takeProfitOrderId = tpOrder.orderId;
                    // An empty trigger falls back to "ByMarkPrice"; the stop-loss branch does the
                    // same.
                    tPositionModel.tpTrigger = TextUtils.isEmpty(tpOrder.trigger) ? "ByMarkPrice" : tpOrder.trigger;
                    tPositionModel.tpPriceType = tpOrder.triggerType;
                    tPositionModel.tpOrderType = tpOrder.isConditionLimitOrder() ? "Limit" : "Market";
                }
                if (tPositionModel.slOrderList.size() > 0) {
                    TContractOrderModel slOrder = tPositionModel.slOrderList.get(0);
                    tPositionModel.stopLossEp = slOrder.stopPxEp;
                    tPositionModel.stopLossStr = DecimalUtils.roundPrice(tPositionModel.stopLossEp / tPositionModel.priceScale, contractProductBySymbol.tickSize, pricePrecision);
                    tPositionModel.stopLoss = DecimalUtils.parseDoubleSafe(tPositionModel.stopLossStr);
                    tPositionModel.stopLossOrderId = slOrder.orderId;
                    tPositionModel.slTrigger = TextUtils.isEmpty(slOrder.trigger) ? "ByMarkPrice" : slOrder.trigger;
                    tPositionModel.slPriceType = slOrder.triggerType;
                    tPositionModel.slOrderType = slOrder.isConditionLimitOrder() ? "Limit" : "Market";
                }
                if (tPositionModel.tsApOrderList.size() > 0) {
                    TContractOrderModel trailingOrder = tPositionModel.tsApOrderList.get(0);
                    tPositionModel.pegOffsetValueEp = trailingOrder.pegOffsetValueEp;
                    tPositionModel.trailingStopOrderId = trailingOrder.orderId;
                    tPositionModel.pegPriceType = trailingOrder.pegPriceType;
                    // The offset string uses the absolute offset, so a negative peg offset still
                    // displays as positive.
                    tPositionModel.pegOffsetValueStr = DecimalUtils.safeFixed(DecimalUtils.divide(Math.abs(tPositionModel.pegOffsetValueEp), tPositionModel.priceScale), pricePrecision);
                    // For the two trailing take-profit peg types, the activation price is stopPxEp
                    // minus the offset, in Ep units. For example 31000 - (-1000) = 32000, divided
                    // by priceScale for display. Every other peg type clears it.
                    if ("TrailingTakeProfitPeg".equals(trailingOrder.pegPriceType) || "TrailingTakeProfitByProportionPeg".equals(trailingOrder.pegPriceType)) {
                        tPositionModel.trailingStopActivePrice = trailingOrder.stopPxEp - trailingOrder.pegOffsetValueEp;
                        tPositionModel.trailingStopActivePriceStr = DecimalUtils.safeFixed(DecimalUtils.divide(tPositionModel.trailingStopActivePrice, tPositionModel.priceScale), pricePrecision);
                    } else {
                        tPositionModel.trailingStopActivePrice = 0.0d;
                        tPositionModel.trailingStopActivePriceStr = "";
                    }
                }
                tPositionModel.lastUpdateTime = System.currentTimeMillis();
                // Key is symbol followed by posSide, for example "XYZ" + "Long" gives "XYZLong".
                // isSymbolHasPosition and getPositionBySymbolAndSide build the same form.
                this.positionMap.put(tPositionModel.symbol + tPositionModel.posSide, tPositionModel);
            }
        }
    }

    /**
     * Returns null for a currency until calcAssets has processed an account for it; the method
     * below reads the same entry.
     */
    public AssetBalance getContractCurrencyAccount(String currency) {
        return (AssetBalance) this.contractCurrencyAccounts.get(currency);
    }

    public AssetBalance getContractCurrencyAccountModel(String currency) {
        return (AssetBalance) this.contractCurrencyAccounts.get(currency);
    }

    public TAccountModel getAccountModel(String currency) {
        return (TAccountModel) this.accountModels.get(currency);
    }

    /**
     * Returns a copy, so callers iterate a fixed set while parsing keeps writing to the concurrent
     * map.
     */
    public Map<String, TAccountModel> getAllAccountModel() {
        return new HashMap(this.accountModels);

    }

    /**
     * Sorted by symbol only, so the sides of one symbol end up adjacent but in no fixed order
     * relative to each other.
     */
    public ArrayList<TPositionModel> getAllPositionList() {
        Map map = this.positionMap;
        if (map == null || map.size() <= 0) {
            return new ArrayList<>();
        }
        ArrayList<TPositionModel> positions = new ArrayList<>(this.positionMap.values());
        Collections.sort(positions, (tPositionModel, t1) -> tPositionModel.symbol.compareTo(t1.symbol));
        return positions;
    }

    public TContractOrderModel getContractOrderById(String orderId) {
        return (TContractOrderModel) this.orderMap.get(orderId);
    }

    public FiatAsset getCurrencyAssetModel(String currency) {
        return (FiatAsset) this.currencyAssets.get(currency);
    }

    public List<TPositionModel> getHaseSizePositionList() {
        ArrayList positions = new ArrayList();
        for (TPositionModel tPositionModel : getAllPositionList()) {
            if (tPositionModel.size > 0.0d) {
                positions.add(tPositionModel);
            }
        }
        return positions;
    }

    /**
     * Sorted by actionTimeNs, descending, so the newest order comes first; equal times compare as
     * 0.
     */
    public ArrayList<TContractOrderModel> getOrderList() {
        ArrayList<TContractOrderModel> orders = new ArrayList<>(this.orderMap.values());
        Collections.sort(orders, (tContractOrderModel, t1) -> {
            long timeNs = tContractOrderModel.actionTimeNs;
            long otherTimeNs = t1.actionTimeNs;
            if (timeNs != otherTimeNs) {
                return (timeNs - otherTimeNs) > 0 ? -1 : 1;
            }
            return 0;
        });
        return orders;
    }


    /**
     * When nothing is cached under symbol + posSide, it falls back to PositionConfig's lookup; an
     * empty symbol returns null without either lookup.
     */
    public TPositionModel getPositionBySymbolAndSide(String symbol, String posSide) {
        if (TextUtils.isEmpty(symbol)) {
            return null;
        }
        TPositionModel tPositionModel = (TPositionModel) this.positionMap.get(symbol + posSide);
        return tPositionModel == null ? PositionConfig.getInstance().getPositionBySymbolAndSide(symbol, posSide) : tPositionModel;
    }

    /**
     * Returns conditional take-profit, stop-loss or trailing orders for one symbol and side,
     * newest first. An empty symbol or side gives an empty list.
     */
    public List<TContractOrderModel> getTPSLOrderList(String symbol, String posSide) {
        ArrayList orders = new ArrayList();
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(posSide)) {
            return orders;
        }
        for (TContractOrderModel tContractOrderModel : getOrderList()) {
            if (symbol.equals(tContractOrderModel.symbol) && posSide.equals(tContractOrderModel.posSide) && tContractOrderModel.isContractConditionalOrder() && (tContractOrderModel.isTakeProfitOrder() || tContractOrderModel.isStopLossOrder() || tContractOrderModel.isTrailingStopOrder())) {
                orders.add(tContractOrderModel);
            }
        }
        return orders;
    }

    /**
     * Each call reruns calcAssets, rebuilding both derived maps before returning the total.
     */
    public double getTotalUsdValue() {
        calcAssets();
        return this.totalUsdValue;
    }

    /**
     * Creates the FiatAsset the first time a currency appears, then reuses it; calcAssets clears
     * the map before each pass.
     */
    public final void updateCurrencyAsset(String currency, double assets, double assetsUsdValues) {
        FiatAsset fiatAsset = (FiatAsset) this.currencyAssets.get(currency);
        if (fiatAsset == null) {
            fiatAsset = FiatAsset.create(currency);
            this.currencyAssets.put(currency, fiatAsset);
        }
        fiatAsset.update(assets, assetsUsdValues);
    }

    /**
     * Same create-once pattern; all four fields are overwritten on every call.
     */
    public final void updateContractCurrencyAccount(String currency, double assets, double assetsUsdValues, double unrealisedPnl, double unrealisedPnlUsdValues) {
        AssetBalance contractCurrencyAccount = (AssetBalance) this.contractCurrencyAccounts.get(currency);
        if (contractCurrencyAccount == null) {
            contractCurrencyAccount = AssetBalance.create(currency);
            this.contractCurrencyAccounts.put(currency, contractCurrencyAccount);
        }
        contractCurrencyAccount.assets = assets;
        contractCurrencyAccount.assetsUsdValues = assetsUsdValues;
        contractCurrencyAccount.unrealisedPnl = unrealisedPnl;
        contractCurrencyAccount.unrealisedPnlUsdValues = unrealisedPnlUsdValues;
    }

    /**
     * A symbol counts as held when its "Merged", "Long" or "Short" entry exists with positive
     * size; entries zeroed by a snapshot count as not held.
     */
    public boolean isSymbolHasPosition(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }
        TPositionModel mergedPosition = (TPositionModel) this.positionMap.get(symbol + "Merged");
        if (mergedPosition != null && mergedPosition.size > 0.0d) {
            return true;
        }
        TPositionModel longPosition = (TPositionModel) this.positionMap.get(symbol + "Long");
        if (longPosition != null && longPosition.size > 0.0d) {
            return true;
        }
        TPositionModel shortPosition = (TPositionModel) this.positionMap.get(symbol + "Short");
        if (shortPosition == null || shortPosition.size <= 0.0d) {
            return false;
        }
        return true;
    }

    public void phraseFromJson(JSONObject message) {
        this.sequence = message.optInt("sequence");
        this.timestamp = message.optLong("timestamp", 0L);
        this.type = message.optString("type", "");
        // A snapshot rebuilds order buckets and zeroes cached sizes for every account currency
        // listed before the new positions are read.
        if (this.type.equals("snapshot")) {
            parseAccounts(true, message, true);
        } else if (this.type.equals("incremental")) {
            // parseOrders replaces orderMap with a new map, so a copy taken beforehand is what
            // lets the notifier compare old orders with new ones.
            HashMap oldOrderMap = new HashMap(this.orderMap);
            parseAccounts(false, message, true);
            if (this.canShowNotify) {
                OrderNotifier.checkAndNotifyForContract(message, oldOrderMap, this.timestamp, true);
            }
            // The analytics event is sent for incremental messages only, whether or not
            // notifications are enabled.
            Analytics2.eventJSONObject("receive_ws_aop_subuser", message);
        }
        // Runs for every message, including unrecognised types, so the derived totals are always
        // recomputed from the current cache.
        calcAssets();
    }

    public void setCanShowNotify(boolean canShowNotify) {
        this.canShowNotify = canShowNotify;
    }
}
