/*
 * Keeps an in-memory cache of contract accounts, orders and positions built from socket push
 * messages, and answers queries over that cache. phraseFromJson is the entry point: it stores the
 * message header and, for "snapshot" or "incremental" messages, calls parseAccounts. parseAccounts
 * rebuilds each currency's account and order bucket, adds accounts for collateral currencies,
 * parses positions and attaches their conditional orders, then sends analytics reports. Orders are
 * held per currency in ordersByCurrency, and orderModels is rebuilt as the union of those buckets
 * after each currency is parsed. Positions are keyed by symbol plus side; incremental position
 * updates can schedule a delayed market position-pair refresh on the handler.
 * requestSymbolPosition fetches a symbol's position over HTTP into PositionConfig when no
 * socket-sourced model exists and the last update is older than the configured interval.
 */
package app.aop;

import android.text.TextUtils;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.PositionConfig;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.manager.funds.aop.item.TAccountModel;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator;
import com.selnenor.app.third.firebase.RemoteConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.Analytics2;
import app.url.ApiUrls;
import app.config.TradeConfig;
import org.greenrobot.eventbus.EventBus;
import app.zalmeno.MarketZalmeNo;
import app.net.callback.CommonResponseCallback;
import app.funds.OrderNotifier;
import app.trade.order.OrderStatus;
import app.product.ContractProduct;

import org.json.JSONArray;
import org.json.JSONObject;

import app.event.SymbolRefresh;

public class AopDataCache {
    /**
     * Besides parsed account entries, parseAccounts also stores a generated model here for every
     * perpetual certificate collateral currency.
     */
    public Map<String, TAccountModel> accountModels = new ConcurrentHashMap<>();    // 账户，以币种为key
    /**
     * Rebuilt as a fresh map at the end of every parseOrdersForCurrency call rather than updated
     * in place, so a caller still holding the previous reference keeps the previous contents.
     */
    public Map<String, TContractOrderModel> orderModels = new ConcurrentHashMap<>();    // 订单，以ID为key
    /**
     * Orders grouped by account currency, inner maps keyed by order id; orderModels is always
     * derived from these buckets.
     */
    public Map<String, Map<String, TContractOrderModel>> ordersByCurrency = new ConcurrentHashMap<>();
    /**
     * Refilled from every parsed "open" array, including transfer, rejected and nonzero-code
     * orders that the order maps exclude; it feeds the open-order part of
     * reportPositionsAndOrders.
     */
    public List<TContractOrderModel> openOrderList = new ArrayList<>(3); //当前委托列表
    /**
     * The key is plain concatenation, e.g. symbol "ABC" with side "Long" gives "ABCLong"; the
     * "Merged", "Long" and "Short" suffixes are looked up directly elsewhere in this class.
     */
    public Map<String, TPositionModel> positionModels = new ConcurrentHashMap<>(); // 仓位,以合约名称+持仓方向为Key
    /**
     * Header values of the last message given to phraseFromJson, set before the type check, so
     * they change even for message types that are otherwise ignored.
     */
    public long timestamp;
    public int sequence;
    public String type;

    /**
     * Id of the user whose data is cached; clearCache compares it with the socket's authenticated
     * user id.
     */
    public int userId;

    /**
     * Runs the delayed position-pair refreshes posted by scheduleSymbolRefresh.
     */
    public MainThreadHandler handler = new MainThreadHandler("NewAOPDataCache");

    public TAccountModel getAccountModel(String currency) {
        return accountModels.get(currency);
    }

    /**
     * Returns a copy, so callers can iterate or change it without touching the cache.
     */
    public HashMap<String, TAccountModel> getAllAccountModel() {
        return new HashMap<>(accountModels);
    }

    /**
     * Collects conditional take-profit, stop-loss and trailing-stop orders matching both symbol
     * and side, in getOrderList order (latest action time first); an empty argument yields an
     * empty list.
     */
    public List<TContractOrderModel> getTPSLOrderList(String instrumentId, String posSide) {
        List<TContractOrderModel> tpslOrders = new ArrayList<>();
        if (TextUtils.isEmpty(instrumentId) || TextUtils.isEmpty(posSide)) {
            return tpslOrders;
        }
        Iterator<TContractOrderModel> iterator = getOrderList().iterator();
        while (iterator.hasNext()) {
            TContractOrderModel order = iterator.next();
            if (instrumentId.equals(order.symbol) &&
                    posSide.equals(order.posSide) &&
                    order.isContractConditionalOrder() &&
                    (order.isTakeProfitOrder() || order.isStopLossOrder() || order.isTrailingStopOrder())) {
                tpslOrders.add(order);
            }
        }
        return tpslOrders;
    }

    /**
     * Order delay statistics are reset on every call, but cached models are dropped only when the
     * authenticated user differs from userId, so reconnecting as the same user keeps the data.
     */
    public void clearCache() {
        OrderDelayReporter.clearContractOrderStatics();
        int authedUserId = SocketManager.getInstance().getMessageSubscriber().getCurrentUserAuthStatus().AuthedUserID;
        if (userId != authedUserId) {
            userId = authedUserId;
            accountModels.clear();
            orderModels.clear();
            ordersByCurrency.clear();
            positionModels.clear();
            openOrderList.clear();
        }
    }

    // 根据币种查找所有全仓仓位
    public List<TPositionModel> getAllCrossPositionListByCurrency(String currency) {
        // Keeps only cross-leverage positions of the currency from the sized, symbol-sorted list;
        // an empty currency or no sized positions returns a new empty list.
        if (TextUtils.isEmpty(currency)) {
            return new ArrayList<>(1);
        }
        List<TPositionModel> positionList = getHaseSizePositionList();
        if (positionList.isEmpty()) {
            return new ArrayList<>(1);
        }
        List<TPositionModel> resultList = new ArrayList<>();
        for (TPositionModel position : positionList) {
            if (position.isCrossLeverage && currency.equals(position.currency)) {
                resultList.add(position);
            }
        }
        return resultList;
    }

    /**
     * Same filter as the cross variant but without the cross-leverage check or the empty-currency
     * guard; comparison goes through StringUtil.equals.
     */
    public List<TPositionModel> getHasSizePositionListByCurrency(String currency) {
        List<TPositionModel> data = new ArrayList<>();
        for (TPositionModel model : getHaseSizePositionList()) {
            if (StringUtil.equals(currency, model.currency)) {
                data.add(model);
            }
        }
        return data;
    }

    public List<TPositionModel> getAllPositionList() {
        // An empty map returns a new empty list; otherwise a list copy of the values, so later map
        // changes don't alter it.
        if (positionModels == null || positionModels.isEmpty()) {
            return new ArrayList();
        }
        return new ArrayList<>(positionModels.values());
    }

    /**
     * Drops zero-size positions and sorts the rest by symbol ignoring case, giving an order the
     * map's values lack; e.g. symbols "b", "A", "c" come out as A, b, c.
     */
    public List<TPositionModel> getHaseSizePositionList() {
        List<TPositionModel> newPs = new ArrayList<>();
        for (TPositionModel ps : getAllPositionList()) {
            if (ps.size > 0) {
                newPs.add(ps);
            }
        }
        newPs.sort(Comparator.comparing(TPositionModel::getSymbol, String.CASE_INSENSITIVE_ORDER));
        return newPs;
    }

    public double getCrossTotalUnPnlByCP(String currency) {
        return sumCrossUnPnl(currency, false);
    }

    public double getCrossTotalUnPnlByMP(String currency) {
        return sumCrossUnPnl(currency, true);
    }

    /**
     * Sums unrealisedPnl over sized cross-leverage positions of the currency, recomputing each
     * first (resetData when onlyMp, else calcUnPnlByConservedMarkPrice). The list holds the cached
     * objects themselves, so the recompute runs on the cached models. An empty currency gives 0.
     */
    public final double sumCrossUnPnl(String currency, boolean onlyMp) {

        if (TextUtils.isEmpty(currency))
            return 0;
        List<TPositionModel> positionList = getHaseSizePositionList();

        double totalAmount = 0;
        for (TPositionModel position : positionList) {
            if (position.isCrossLeverage && currency.equals(position.currency)) {
                if (onlyMp)
                    position.resetData();
                else
                    position.calcUnPnlByConservedMarkPrice();
                totalAmount += position.unrealisedPnl;

            }
        }
        return totalAmount;
    }

    public TContractOrderModel getContractOrderById(String id) {
        return orderModels.get(id);
    }

    /**
     * Copy of orderModels sorted by actionTimeNs descending: the comparator returns -1 when o1 is
     * later, so times 5 and 9 sort as 9, 5; equal times keep their relative order.
     */
    public ArrayList<TContractOrderModel> getOrderList() {
        ArrayList<TContractOrderModel> orders = new ArrayList<>(orderModels.values());
        Collections.sort(orders, (o1, o2) -> {
            if (o1.actionTimeNs == o2.actionTimeNs) {
                return 0;
            }
            return (o1.actionTimeNs - o2.actionTimeNs > 0) ? -1 : 1;
        });
        return orders;
    }

    /**
     * Filters getOrderList, so conditional orders also come out latest first.
     */
    public final List<TContractOrderModel> getConditionalOrderList() {
        List<TContractOrderModel> conditionalOrderModelList = new ArrayList<>();
        List<TContractOrderModel> orders = getOrderList();
        for (TContractOrderModel orderModel : orders) {
            if (orderModel.isContractConditionalOrder()) {
                conditionalOrderModelList.add(orderModel);
            }
        }
        return conditionalOrderModelList;
    }

    /**
     * A cache miss falls back to PositionConfig, which parsePositionJson fills from HTTP
     * responses; an empty symbol returns null without any lookup.
     */
    public TPositionModel getPositionBySymbolAndSide(String symbol, String posSize) {
        if (!TextUtils.isEmpty(symbol)) {
            TPositionModel position = positionModels.get(symbol + posSize);
            if (position != null) {
                return position;
            } else {
                return PositionConfig.getInstance().getPositionBySymbolAndSide(symbol, posSize);
            }
        }
        return null;
    }

    /**
     * The "incremental" branch snapshots orderModels before parsing because parseAccounts replaces
     * that map; every message, whatever its type, is then sent as an analytics event.
     */
    public void phraseFromJson(JSONObject obj, boolean v1ApiContract) {
        sequence = obj.optInt("sequence");
        timestamp = obj.optLong("timestamp", 0);
        type = obj.optString("type", "");
        if (type.equals("snapshot")) {
            parseAccounts(true, obj, v1ApiContract);
        } else if (type.equals("incremental")) {
            // Shallow copy of the order map as it was before this message, handed to OrderNotifier
            // together with the message to detect order changes.
            HashMap<String, TContractOrderModel> historyOrders = new HashMap<>(orderModels);
            parseAccounts(false, obj, v1ApiContract);
            OrderNotifier.checkAndNotifyForContract(obj, historyOrders, timestamp, v1ApiContract);
        }
        Analytics2.eventJSONObject("receive_ws_aop", obj);
    }

    public final void parseAccounts(boolean isSnapshot, JSONObject jsonObj, boolean v1ApiContract) {
        // The v1 flag switches to the "_p1" keys; orders and positions follow the same rule.
        JSONArray accountsArray = jsonObj.optJSONArray(v1ApiContract ? "accounts_p1" : "accounts");
        if (accountsArray != null) {
            for (int i = 0; i < accountsArray.length(); i++) {
                JSONObject accountJson = accountsArray.optJSONObject(i);
                if (accountJson != null) {
                    TAccountModel model = new TAccountModel();
                    model.phraseFromJson(accountJson, v1ApiContract);
                    // A later entry with the same currency replaces an earlier one.
                    accountModels.put(model.currency, model);// 存储币种数据

                    // 再处理委托
                    parseOrdersForCurrency(isSnapshot, jsonObj, model.currency, v1ApiContract);

                    // On a snapshot, this currency's sized positions are zeroed before positions
                    // are parsed, so any not present in the snapshot drop out of the sized lists
                    // instead of keeping a stale size.
                    if (isSnapshot) {
                        for (TPositionModel position : positionModels.values()) {
                            if (model.currency.equals(position.currency) && position.size > 0) {
                                position.size = 0;
                            }
                        }
                    }
                }
            }
        }

        // 为所有永续凭证抵押币种构造账户数据
        List<Collaterals> collateralsList = ConfigManager.getInstance().getAllPerpCertCollaterals();
        // Put after the parsed accounts, so a generated collateral account overwrites a parsed
        // account with the same currency.
        for (Collaterals c : collateralsList) {
            TAccountModel accountModel = TAccountModel.createModelByCertCurrency(c.currency);
            accountModels.put(c.currency, accountModel);
        }

        // Positions are parsed after orders because they attach conditional orders from the
        // rebuilt orderModels; the reports run last so they see the updated state.
        parsePositionsWithOrders(jsonObj, isSnapshot, v1ApiContract);
        reportPositionsAndOrders(isSnapshot);
        reportAccounts(isSnapshot);
        reportPositionsMultiAsset(isSnapshot);
    }

    public final void parseOrdersForCurrency(boolean isSnapshot, JSONObject jsonObj, String currency, boolean v1ApiContract) {
        // "PT" is skipped entirely: its bucket is not touched and orderModels is not rebuilt on
        // this call.
        if (StringUtil.equalsIgnoreCase(currency, "PT")) {
            return;
        }
        // Removing the bucket on a snapshot makes currencyOrdersOld null below, so closed orders
        // are ignored and the bucket is rebuilt only from open orders.
        if (isSnapshot) {
            ordersByCurrency.remove(currency);
        }

        // Working copy of the old bucket: closed orders are removed from it, open orders added,
        // and it replaces the stored bucket at the end.
        Map<String, TContractOrderModel> currencyOrders = new HashMap<>();
        Map<String, TContractOrderModel> currencyOrdersOld = ordersByCurrency.get(currency);
        if (currencyOrdersOld != null) {
            currencyOrders.putAll(currencyOrdersOld);
        }

        JSONObject orderJsonObject = jsonObj.optJSONObject(v1ApiContract ? "orders_p1" : "orders");
        JSONArray closeJsonArray = null;
        JSONArray openJsonArray = null;
        if (orderJsonObject != null) {
            closeJsonArray = orderJsonObject.optJSONArray("closed");
            openJsonArray = orderJsonObject.optJSONArray("open");
        }
        // 已结委托
        if (closeJsonArray != null) {
            for (int i = 0; i < closeJsonArray.length(); i++) {
                JSONObject jsonObject = closeJsonArray.optJSONObject(i);
                TContractOrderModel contractOrderModel = new TContractOrderModel();
                contractOrderModel.phraseFromJson(jsonObject, v1ApiContract);
                // Closed orders are skipped when they are transfers or rejected, or when there was
                // no previous bucket (a snapshot or the first message for this currency).
                if (contractOrderModel.action.equals("TransferAccBalance")
                        || OrderStatus.isExecRejected(contractOrderModel.execStatus)
                        || currencyOrdersOld == null) {
                    // 资金划转/验证未通过 不处理
                } else {
                    // The id is also removed from every stored bucket, since each currency's parse
                    // adds the same open orders and one id can sit under several currencies.
                    currencyOrders.remove(contractOrderModel.orderId);
                    for (Map<String, TContractOrderModel> bucket : ordersByCurrency.values()) {
                        bucket.remove(contractOrderModel.orderId);
                    }
                }
            }
        }
        // 交易中委托
        if (openJsonArray != null) {
            // Cleared whenever an open array is present; because every account in a message reads
            // the same array, the list ends up holding that array's orders once.
            openOrderList.clear();
            for (int j = 0; j < openJsonArray.length(); j++) {
                JSONObject order = openJsonArray.optJSONObject(j);
                TContractOrderModel contractOrderModel = new TContractOrderModel();
                contractOrderModel.phraseFromJson(order, v1ApiContract);
                // Excluded orders stay out of the bucket but are still appended to openOrderList
                // below.
                if (contractOrderModel.action.equals("TransferAccBalance")
                        || OrderStatus.isExecRejected(contractOrderModel.execStatus)
                        || contractOrderModel.code != 0) {
                    // 资金划转/验证未通过/返回码非0 不处理
                } else {
                    // An existing order with the same id is replaced by the newer parsed model.
                    currencyOrders.put(contractOrderModel.orderId, contractOrderModel);
                }
                openOrderList.add(contractOrderModel);
            }
        }
        // After the bucket is stored, orderModels is rebuilt from all buckets; when one id is in
        // several buckets, the copy from the bucket iterated last wins.
        ordersByCurrency.put(currency, currencyOrders);
        // 更新 orderModels
        Map<String, TContractOrderModel> newAllOrderModels = new HashMap<>();
        for (Map<String, TContractOrderModel> ordersa : ordersByCurrency.values()) {
            newAllOrderModels.putAll(ordersa);
        }
        orderModels = newAllOrderModels;
    }

    /**
     * Checks only the first take-profit or stop-loss conditional order found for the symbol and
     * side, in the map's unordered iteration: true if its orderQty is nonzero, and the break skips
     * any further matches. No match gives false; a null symbol or side throws
     * NullPointerException.
     */
    public boolean isPartialMode(String symbol, String currentPosSide) {
        for (TContractOrderModel model : orderModels.values()) {
            if (symbol.equals(model.symbol)
                    && currentPosSide.equals(model.posSide)
                    && model.isContractConditionalOrder()
                    && (model.isTakeProfitOrder() || model.isStopLossOrder())) {
                if (model.orderQty != 0) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * A symbol counts as held if any of its merged, long or short positions has size > 0.
     */
    public boolean isSymbolHasPosition(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }
        TPositionModel model = positionModels.get(symbol + "Merged");
        if (model != null && model.size > 0) {
            return true;
        }
        model = positionModels.get(symbol + "Long");
        if (model != null && model.size > 0) {
            return true;
        }
        model = positionModels.get(symbol + "Short");
        if (model != null && model.size > 0) {
            return true;
        }
        return false;
    }

    public final void parsePositionsWithOrders(JSONObject jsonObject, boolean isSnapshot, boolean v1ApiContract) {
        // Taken once before the loop, so every position in the message is matched against the same
        // latest-first list built from the already rebuilt orderModels.
        List<TContractOrderModel> orders = getConditionalOrderList();

        JSONArray positionJsonArray = jsonObject.optJSONArray(v1ApiContract ? "positions_p1" : "positions");
        // An empty or missing positions array returns early, so no position-pair refresh is
        // scheduled.
        if (positionJsonArray == null || positionJsonArray.length() <= 0) {
            return;
        }
        for (int i = 0; i < positionJsonArray.length(); i++) {
            JSONObject obj = (JSONObject) positionJsonArray.opt(i);
            TPositionModel model = new TPositionModel(obj, v1ApiContract);
            model.isFromSocket = true;
            PositionConfig.getInstance().updatePosMode(model.symbol, model.posMode);

            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(model.symbol);
            // Falls back to a 0.001 tick when no product is configured for the symbol.
            double tickSize;
            if (product != null) {
                tickSize = product.tickSize;
            } else {
                tickSize = 0.001;
            }
            int precision = ConfigManager.getInstance().pricePrecision(model.symbol);

            // Each conditional order matching the position's symbol and side is sorted by type;
            // one order can join several lists if it passes several checks, and trailing stops
            // count only when placed from the position.
            model.tpOrderList.clear();
            model.slOrderList.clear();
            model.tsApOrderList.clear();
            model.allTpslApOrderList.clear();
            for (TContractOrderModel contractOrderModel : orders) {

                if (contractOrderModel.isTakeProfitOrder() && contractOrderModel.symbol.equals(model.symbol) && contractOrderModel.posSide.equals(model.posSide)) {
                    model.tpOrderList.add(contractOrderModel);
                    model.allTpslApOrderList.add(contractOrderModel);
                }
                if (contractOrderModel.isStopLossOrder() && contractOrderModel.symbol.equals(model.symbol) && contractOrderModel.posSide.equals(model.posSide)) {
                    model.slOrderList.add(contractOrderModel);
                    model.allTpslApOrderList.add(contractOrderModel);
                }
                if (contractOrderModel.isPlaceFromPosition() && contractOrderModel.isTrailingStopOrder() && contractOrderModel.symbol.equals(model.symbol) && contractOrderModel.posSide.equals(model.posSide)) {
                    model.tsApOrderList.add(contractOrderModel);
                    model.allTpslApOrderList.add(contractOrderModel);
                }
            }

            // The first list entry is the matching order with the latest action time; its trigger
            // price in Ep units is scaled by priceScale, rounded to the tick size and price
            // precision, and parsed back to a double.
            if (!model.tpOrderList.isEmpty()) {
                TContractOrderModel contractOrderModel = model.tpOrderList.get(0);
                model.takeProfitEp = contractOrderModel.stopPxEp;
                double price = model.takeProfitEp / model.priceScale;
                model.takeProfitStr = DecimalUtils.roundPrice(price, tickSize, precision);
                model.takeProfit = DecimalUtils.parseDoubleSafe(model.takeProfitStr);
                model.takeProfitOrderId = contractOrderModel.orderId;
                // An empty trigger defaults to "ByMarkPrice"; the order type is "Limit" for
                // conditional limit orders and "Market" otherwise.
                model.tpTrigger = TextUtils.isEmpty(contractOrderModel.trigger) ? "ByMarkPrice" : contractOrderModel.trigger;
                model.tpPriceType = contractOrderModel.triggerType;
                model.tpOrderType = contractOrderModel.isConditionLimitOrder() ? "Limit" : "Market";
            }
            // Same derivation as take-profit, taken from the latest matching stop-loss order.
            if (!model.slOrderList.isEmpty()) {
                TContractOrderModel contractOrderModel = model.slOrderList.get(0);
                model.stopLossEp = contractOrderModel.stopPxEp;
                double price = model.stopLossEp / model.priceScale;
                model.stopLossStr = DecimalUtils.roundPrice(price, tickSize, precision);
                model.stopLoss = DecimalUtils.parseDoubleSafe(model.stopLossStr);
                model.stopLossOrderId = contractOrderModel.orderId;
                model.slTrigger = TextUtils.isEmpty(contractOrderModel.trigger) ? "ByMarkPrice" : contractOrderModel.trigger;
                model.slPriceType = contractOrderModel.triggerType;
                model.slOrderType = contractOrderModel.isConditionLimitOrder() ? "Limit" : "Market";
            }
            // The activation price exists only for the trailing take-profit peg types and is
            // stopPxEp minus pegOffsetValueEp, e.g. 1000 and -50 give 1050 in Ep units before
            // scaling; other peg types clear it to 0 and "".
            if (!model.tsApOrderList.isEmpty()) {
                TContractOrderModel contractOrderModel = model.tsApOrderList.get(0);
                model.pegOffsetValueEp = contractOrderModel.pegOffsetValueEp;
                model.trailingStopOrderId = contractOrderModel.orderId;
                model.pegPriceType = contractOrderModel.pegPriceType;
                // peg offset takes its absolute value before being converted
                // 止损价，移动方式
                model.pegOffsetValueStr = DecimalUtils.safeFixed(DecimalUtils.divide(Math.abs(model.pegOffsetValueEp), model.priceScale), precision);
                // 激活价，下单方式
                if ("TrailingTakeProfitPeg".equals(contractOrderModel.pegPriceType) ||
                        "TrailingTakeProfitByProportionPeg".equals(contractOrderModel.pegPriceType)) {
                    model.trailingStopActivePrice = contractOrderModel.stopPxEp - contractOrderModel.pegOffsetValueEp;
                    model.trailingStopActivePriceStr = DecimalUtils.safeFixed(DecimalUtils.divide(model.trailingStopActivePrice, model.priceScale), precision);
                } else {
                    model.trailingStopActivePrice = 0;
                    model.trailingStopActivePriceStr = "";
                }
            }

            // The new model replaces any previous one under the same key, so the attached order
            // lists and prices belong to this object.
            model.lastUpdateTime = System.currentTimeMillis();
            positionModels.put(model.symbol + model.posSide, model);
            // Only incremental updates schedule a refresh, and only when automatic position pairs
            // are enabled and not in mock trading.
            if (!isSnapshot) {
                if (MarketZalmeNo.getInstance().isPositionAuto()
                        && !TradeConfig.isInMockTrading()) {
                    scheduleSymbolRefresh(model.symbol);
                }
            }
        }
    }

    /**
     * Handles HTTP position responses: it always reads the "positions" key and stores into
     * PositionConfig rather than positionModels, with isFromSocket false, posting a SymbolRefresh
     * event for each position.
     */
    public final void parsePositionJson(JSONObject jsonObject, boolean v1ApiContract) {
        JSONArray positionJsonArray = jsonObject.optJSONArray("positions");
        if (positionJsonArray == null || positionJsonArray.length() <= 0) {
            return;
        }
        for (int i = 0; i < positionJsonArray.length(); i++) {
            JSONObject obj = positionJsonArray.optJSONObject(i);
            if (obj != null) {
                TPositionModel model = new TPositionModel(obj, v1ApiContract);
                model.isFromSocket = false;
                model.lastUpdateTime = System.currentTimeMillis();
                PositionConfig.getInstance().updateSymbolPosition(model);
                EventBus.getDefault().post(new SymbolRefresh(model.symbol));
            }
        }
    }

    /**
     * Debounce state for scheduleSymbolRefresh.
     */
    public String lastSymbol = "";
    public long lastSyncTime = 0;

    /**
     * A repeat of the same symbol within 200 ms of the last scheduled call is dropped; a different
     * symbol always schedules. E.g. calls for one symbol at 0, 150 and 250 ms schedule at 0 and
     * 250, since the 150 ms call leaves lastSyncTime unchanged. Each task runs 1000 ms later.
     */
    public final void scheduleSymbolRefresh(String symbol) {
        if (StringUtil.equals(symbol, lastSymbol)
                && System.currentTimeMillis() - lastSyncTime < 200) {
            return;
        }
        lastSyncTime = System.currentTimeMillis();
        lastSymbol = symbol;
        handler.postDelayed(() -> updatePositionPairs(symbol), 1000);
    }

    /**
     * Runs after the delay, so it reflects position state at run time rather than when it was
     * scheduled.
     */
    public final void updatePositionPairs(String symbol) {
        if (isSymbolHasPosition(symbol)) {
            MarketZalmeNo.getInstance().addPositionPairs(symbol);
        } else {
            MarketZalmeNo.getInstance().removePositionSymbol(symbol);
        }
    }

    /**
     * Local names shadow the fields: positionModels is the sized, sorted list and orderModels the
     * latest-first order list. Nothing is reported only when all three collections are empty; each
     * entry is built in its own try, so one failing entry is simply left out.
     */
    public final void reportPositionsAndOrders(boolean isSnapshot) {
        List<TPositionModel> positionModels = getHaseSizePositionList();
        List<TContractOrderModel> orderModels = getOrderList();
        if (!(CollectionUtils.isEmpty(positionModels) && CollectionUtils.isEmpty(openOrderList) && CollectionUtils.isEmpty(orderModels))) {
            JSONArray positions = new JSONArray();
            for (TPositionModel positionModel : positionModels) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("symbol", positionModel.symbol);
                    obj.put("size", positionModel.size);
                    obj.put("leverage", DecimalUtils.safeFixedUpDouble(positionModel.leverageEr / positionModel.rationScale, 2));
                    obj.put("margin", positionModel.margin);
                    obj.put("positionStatus", positionModel.positionStatus);
                    obj.put("freeQty", positionModel.freeQty);
                    obj.put("posMode", positionModel.posMode);
                    obj.put("posSide", positionModel.posSide);
                    obj.put("unrealisedPnlEv", DecimalUtils.doubleToString(positionModel.unrealisedPnlEv));
                    obj.put("marginEv", DecimalUtils.doubleToString(positionModel.marginEv));
                    obj.put("marginWeight", DecimalUtils.doubleToString(positionModel.crossMarginWeightRv));
                    positions.put(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JSONArray openOrders = new JSONArray();
            for (TContractOrderModel contractOrderModel : openOrderList) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("symbol", contractOrderModel.symbol);
                    object.put("size", contractOrderModel.orderQty);
                    object.put("orderId", contractOrderModel.orderId);
                    object.put("ordStatus", contractOrderModel.ordStatus);
                    object.put("ordType", contractOrderModel.ordType);
                    object.put("curPosSide", contractOrderModel.curPosSide);
                    object.put("stopDirection", contractOrderModel.stopDirection);
                    object.put("pegPriceType", contractOrderModel.pegPriceType);
                    object.put("cumQty", contractOrderModel.cumQty);
                    object.put("isTp", contractOrderModel.isTakeProfitOrder());
                    object.put("isSl", contractOrderModel.isStopLossOrder());
                    openOrders.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JSONArray allOrders = new JSONArray();
            for (TContractOrderModel contractOrderModel : orderModels) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("symbol", contractOrderModel.symbol);
                    object.put("size", contractOrderModel.orderQty);
                    object.put("orderId", contractOrderModel.orderId);
                    object.put("ordStatus", contractOrderModel.ordStatus);
                    object.put("ordType", contractOrderModel.ordType);
                    object.put("curPosSide", contractOrderModel.curPosSide);
                    object.put("stopDirection", contractOrderModel.stopDirection);
                    object.put("pegPriceType", contractOrderModel.pegPriceType);
                    object.put("cumQty", contractOrderModel.cumQty);
                    object.put("isTp", contractOrderModel.isTakeProfitOrder());
                    object.put("isSl", contractOrderModel.isStopLossOrder());
                    allOrders.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            OrderDelayReporter.reportReceivePosition(positions, openOrders, allOrders, isSnapshot);
        }
    }

    /**
     * One entry per cached account currency from RiskAccountCalculator; failing entries are
     * skipped, and the event is sent even when the array is empty.
     */
    public final void reportAccounts(boolean isSnapshot) {
        JSONArray accounts = new JSONArray();
        for (TAccountModel tAccountModel : accountModels.values()) {
            try {
                Map<String, Object> map = RiskAccountCalculator.INSTANCE.getReportAccountData(tAccountModel.currency);
                accounts.put(new JSONObject(map));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> params = new HashMap<>(3);
        params.put("is_snapshot", isSnapshot);
        params.put("isMaMode", RasManager.getInstance().isMultiAssetsMode());
        params.put("accounts", accounts);
        Analytics2.eventByMap("uta_account_detail", params);
    }

    /**
     * Reports only in multi-asset mode and only when sized positions exist; null or empty maps are
     * left out.
     */
    public final void reportPositionsMultiAsset(boolean isSnapshot) {
        boolean isMultiAssetsMode = RasManager.getInstance().isMultiAssetsMode();
        if (isMultiAssetsMode) {
            JSONArray positions = new JSONArray();
            List<TPositionModel> positionModels = getHaseSizePositionList();
            if (positionModels.isEmpty()) {
                return;
            }
            for (TPositionModel model : positionModels) {
                try {
                    Map<String, Object> map = RiskAccountCalculator.INSTANCE.getReportPositionData(model);
                    if (map != null && !map.isEmpty()) {
                        positions.put(new JSONObject(map));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Map<String, Object> params = new HashMap<>(3);
            params.put("is_snapshot", isSnapshot);
            params.put("isMaMode", RasManager.getInstance().isMultiAssetsMode());
            params.put("positions", positions);
            Analytics2.eventByMap("uta_position_detail", params);
        }
    }

    public void requestSymbolPosition(String symbol, String currencyDetail) {
        // The remote flag turns the request off entirely.
        if (RemoteConfigManager.getPubZeroPosition()) {
            return;
        }
        // 有双向持仓,合并持仓优先
        boolean isSingleMode = !ConfigManager.getInstance().isTwoWayPositionMode(symbol);
        // Merged is tried first; only in two-way mode does the lookup fall back to Long and then
        // Short.
        TPositionModel model = positionModels.get(symbol + "Merged");
        if (!isSingleMode) {
            if (model == null) {
                model = positionModels.get(symbol + "Long");
            }
            if (model == null) {
                model = positionModels.get(symbol + "Short");
            }
        }
        // A socket-sourced model or one updated within the remote interval means no request is
        // sent.
        if (model != null && model.isFromSocket) {
            return;
        }
        //当请求时间在间隔时间内，放弃请求
        if (model != null &&
                (System.currentTimeMillis() - model.lastUpdateTime) < RemoteConfigManager.getPositionIntervalTime()) {
            return;
        }

        boolean v1Contract = SymbolUtils.isSupportTwoWayContract(symbol);
        Map<String, String> params = new HashMap<>(2);
        params.put("symbol", symbol);
        params.put("currency", currencyDetail);
        // The endpoint depends on whether the symbol supports two-way contracts; parsePositionJson
        // uses the same check for its v1 flag.
        HttpUtils.get(ApiUrls.getRealUrl(v1Contract ? "g-accounts/accountPositions" : "accounts/accountPositions"), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String tag) {
                try {
                    // 回来时候，其他地方可能已经再次通过socket更新过数据了
                    // 有双向持仓, 合并持仓优先
                    boolean isSingleMode = !ConfigManager.getInstance().isTwoWayPositionMode(symbol);
                    // Repeats the selection above at response time, so a model that arrived from
                    // the socket during the request wins over the HTTP data.
                    TPositionModel model = positionModels.get(symbol + "Merged");
                    if (!isSingleMode) {
                        if (model == null) {
                            model = positionModels.get(symbol + "Long");
                        }
                        if (model == null) {
                            model = positionModels.get(symbol + "Short");
                        }
                    }
                    if (model != null && model.isFromSocket) {
                        //socket 已经返回数据
                        return tag;
                    }

                    // A parse failure is only printed; the raw body is returned either way.
                    JSONObject jsonObject = new JSONObject(tag);
                    parsePositionJson(jsonObject, SymbolUtils.isSupportTwoWayContract(symbol));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tag;
            }


            @Override
            public void onSuccess(String msg, int code) {

            }

            @Override
            public void onError(SelnenorException throwable) {

                String tag = throwable.errorMsg;
            }
        });
    }
}
