/*
 * Keeps one shared order book for the currently subscribed symbol and feeds it from socket
 * messages. subscriberOrderBook builds a PriceScaleConfig and asks the socket layer for the feed.
 * Messages 108 and 117 go through updateOrderBook, which applies snapshot or incremental data to
 * the working asks/bids lists, filters them, optionally merges them by depth, pads or trims them
 * to DISPLAY_SIZE and caches the result by symbol plus depth; the UI is notified afterwards.
 * Readers get copies of the cached lists or of fullAsks/fullBids. orderBookParam must be set by
 * subscriberOrderBook before any 108 or 117 message is handled.
 */
package orderbook;

import android.os.HandlerThread;
import android.text.TextUtils;

import app.kline.OrderBookProcessor;
import app.kline.PriceScaleConfig;

import app.event.UiEventNotifier;
import app.orderbook.OrderBook;
import app.orderbook.OrderBookLevel;
import app.product.ContractProduct;
import app.product.ProductConfig;
import app.util.CollectionUtils;
import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import socket.message.SocketMessage;

public class OrderBookManager implements SocketMsgReceiver {
    /**
     * Each cached display list holds exactly this many levels per side after an update; shorter
     * results are padded with "-" placeholder levels and longer ones are truncated.
     */
    public static final int DISPLAY_SIZE = 30; //盘口深度
    /**
     * Created lazily by getInstance with double-checked locking; volatile lets other threads see
     * the fully built instance.
     */
    public static volatile OrderBookManager INSTANCE = null;
    /**
     * Replaced as a whole by subscriberOrderBook. Methods that use it several times first copy it
     * to a local, so one call sees a single config.
     */
    public PriceScaleConfig orderBookParam;
    /**
     * Symbol of the last parsed message. getAsk1, getBid1 and getFullDataCopy require both this
     * and the config symbol to match, so nothing is returned for a newly subscribed symbol until
     * one of its messages has been parsed.
     */
    public String symbol = "";
    /**
     * 按symbol+depth缓存处理后的卖盘数据
     */
    public final Map<String, List<OrderBookLevel>> askSnapshots = new ConcurrentHashMap<>();
    /**
     * 按symbol+depth缓存处理后的买盘数据
     */
    public final Map<String, List<OrderBookLevel>> bidSnapshots = new ConcurrentHashMap<>();
    /**
     * Copies of the working lists taken after each update. Both lists are guarded by the lock on
     * fullAsks.
     */
    public final List<OrderBookLevel> fullAsks = new ArrayList<>();
    public final List<OrderBookLevel> fullBids = new ArrayList<>();
    /**
     * Working book for the subscribed symbol, changed by updateOrderBook and capped at 500 levels
     * per side after each update.
     */
    public final List<OrderBookLevel> asks = new ArrayList<>();
    public final List<OrderBookLevel> bids = new ArrayList<>();
    /**
     * 过滤数据时使用的临时缓存
     */
    public final List<OrderBookLevel> filterBuffer = new ArrayList<>();

    public static OrderBookManager getInstance() {
        if (INSTANCE == null) {
            synchronized (OrderBookManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OrderBookManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Appends without clearing target; for example depth 30 and a 12-level source add 12 levels.
     */
    public final void copyUpTo(List<OrderBookLevel> target, List<OrderBookLevel> source, int depth) {
        final int n = Math.min(depth, source.size());
        for (int i = 0; i < n; i++) {
            target.add(source.get(i));
        }
    }

    /**
     * Builds new levels from price and size only, so the working lists do not share objects with
     * the parsed message. A null or empty source gives an empty list.
     */
    public final List<OrderBookLevel> copyBookModels(List<OrderBookLevel> source) {
        final List<OrderBookLevel> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(source)) {
            // 引用外的复制对象
            for (OrderBookLevel model : source) {
                result.add(new OrderBookLevel(model.price, model.size));
            }
        }
        return result;
    }

    /**
     * Placeholder levels with zero price and size and "-" text, returned when there is no config
     * or no cached data.
     */
    public final List<OrderBookLevel> emptyBookModels(int size) {
        List<OrderBookLevel> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(new OrderBookLevel(0.0, 0.0, "-", "-"));
        }
        return result;
    }

    /**
     * Synchronized so that two messages never interleave on the working lists and the caches.
     */
    public final synchronized void updateOrderBook(JSONObject obj, boolean isFull) {
        final PriceScaleConfig orderBookParam = this.orderBookParam;
        OrderBook orderBook = new OrderBook();
        // When parsing fails, nothing in the manager changes.
        if (orderBook.phraseFromJson(obj, orderBookParam, isFull)) {
            symbol = orderBook.symbol;
            // A "snapshot" replaces both sides and an "incremental" message is merged into them.
            // Any other type changes neither side, but filtering, padding and caching still run on
            // the current lists.
            if (orderBook.type.equals("snapshot")) {
                asks.clear();
                bids.clear();
            }
            boolean mergeDepth = orderBookParam.isNeedDepthMerge();
            List<OrderBookLevel> filterTemp = this.filterBuffer;
            List<OrderBookLevel> rawAsks = copyBookModels(orderBook.asks);
            List<OrderBookLevel> rawBids = copyBookModels(orderBook.bids);
            if (orderBook.type.equals("snapshot")) {
                asks.addAll(rawAsks);
                bids.addAll(rawBids);
            } else if (orderBook.type.equals("incremental")) {
                mergeIncremental(rawAsks, asks, rawBids, bids, orderBookParam);
            }
            //过滤数据
            OrderBookUtils.filterNoSizeData(asks, filterTemp, orderBookParam);
            OrderBookUtils.filterNoSizeData(bids, filterTemp, orderBookParam);
            List<OrderBookLevel> newAsks = new ArrayList<>();
            List<OrderBookLevel> newBids = new ArrayList<>();
            // With depth merging the display lists come from combineBooKList (false for asks, true
            // for bids); without it they are the first DISPLAY_SIZE working levels.
            if (mergeDepth) {
                newAsks.addAll(OrderBookUtils.combineBooKList(asks, orderBookParam, false));
                newBids.addAll(OrderBookUtils.combineBooKList(bids, orderBookParam, true));
            } else {
                copyUpTo(newAsks, asks, DISPLAY_SIZE);
                copyUpTo(newBids, bids, DISPLAY_SIZE);
            }
            // 数量不足,填充空档位
            if (newAsks.size() < DISPLAY_SIZE) {
                // For example 18 levels give 12 placeholders, making 30.
                int length = (DISPLAY_SIZE - newAsks.size());
                for (int i = 0; i < length; i++) {
                    newAsks.add(new OrderBookLevel(0.0, 0.0, "-", "-"));
                }
            } else if (newAsks.size() > DISPLAY_SIZE) { // 比要显示的深度多，则截取
                truncateTo(newAsks, DISPLAY_SIZE);
            }

            if (newBids.size() < DISPLAY_SIZE) {
                int length = (DISPLAY_SIZE - newBids.size());
                for (int i = 0; i < length; i++) {
                    newBids.add(new OrderBookLevel(0.0, 0.0, "-", "-"));
                }
            } else {
                // With exactly DISPLAY_SIZE levels, truncateTo leaves the list unchanged.
                truncateTo(newBids, DISPLAY_SIZE);
            }
            //asks\bids size不能超过500
            truncateTo(asks, 500);
            // The cap runs after the display lists are built, so it only keeps the first 500
            // working levels for later merges and for the full copies.
            truncateTo(bids, 500);
            // 保存引用外的复制对象
            askSnapshots.put(orderBookParam.symbol + orderBookParam.depth, new ArrayList<>(newAsks));
            // The key concatenates the symbol with the double depth, e.g. "ABC" and 0.5 give
            // "ABC0.5". The getters build the same key, so entries left under an older depth are
            // no longer read.
            bidSnapshots.put(orderBookParam.symbol + orderBookParam.depth, new ArrayList<>(newBids));
            // 更新全量数据
            synchronized (fullAsks) {
                // getFullDataCopy takes the same lock, so a reader never sees one side cleared but
                // not yet refilled.
                fullAsks.clear();
                fullAsks.addAll(asks);
                fullBids.clear();
                fullBids.addAll(bids);
            }

        }
    }

    /**
     * Uses the current orderBookParam field as the config.
     */
    public final void mergeIncremental(List<OrderBookLevel> rawAsks, List<OrderBookLevel> asks, List<OrderBookLevel> rawBids, List<OrderBookLevel> bids) {
        mergeIncremental(rawAsks, asks, rawBids, bids, orderBookParam);
    }

    private void mergeIncremental(List<OrderBookLevel> rawAsks, List<OrderBookLevel> asks, List<OrderBookLevel> rawBids, List<OrderBookLevel> bids, PriceScaleConfig orderBookParam) {
        //增量机制：增加+修改+删除
        // 处理新的订单薄
        OrderBookUtils.processIncrementalOrderBook(rawAsks, asks, true, orderBookParam);
        OrderBookUtils.processIncrementalOrderBook(rawBids, bids, false, orderBookParam);
        //做增量的下单，可能会发生higher ask <= lower bid
        OrderBookUtils.processBidCrossData(rawAsks, bids);
        // Each side's incoming levels are checked against the opposite working list, after both
        // sides have been updated.
        OrderBookUtils.processAskCrossData(rawBids, asks);
    }

    /**
     * Keeps the first i levels and does nothing when size is at most i. The sublist is copied
     * before clear because subList is a view backed by the list itself.
     */
    public final void truncateTo(List<OrderBookLevel> newAsks, int i) {
        if (newAsks.size() > i) {
            ArrayList<OrderBookLevel> temp = new ArrayList<>(newAsks.subList(0, i));
            newAsks.clear();
            newAsks.addAll(temp);
        }
    }

    /**
     * Without a config it returns a placeholder level instead of a formatted one.
     */
    public OrderBookLevel generageBookModel(double price, double size) {
        if (orderBookParam == null) {
            return new OrderBookLevel(0.0, 0.0, "-", "-");
        }
        return OrderBookUtils.getNewBookModel(price, size, orderBookParam);
    }


    /**
     * Returns 0 for a missing config or a symbol mismatch; otherwise it gives priceValue of the
     * first cached ask, which may be a placeholder level when the book is short or not yet cached.
     */
    public double getAsk1(String symbol) {
        if (orderBookParam != null && orderBookParam.symbol.equals(symbol) && this.symbol.equals(symbol)) {
            List<OrderBookLevel> one = getAskOrdersCopy(1);
            if (CollectionUtils.isEmpty(one)) {
                return 0;
            }
            return one.get(0).priceValue;
        }
        return 0;
    }

    /**
     * Returns a new list whose level objects are shared with the cache. For example a 30-level
     * snapshot with depth 5 gives 5 levels; with depth 40 it gives all 30, unpadded.
     */
    public List<OrderBookLevel> getAskOrdersCopy(int depth) {
        if (orderBookParam == null) {
            return emptyBookModels(depth);
        }
        List<OrderBookLevel> snapshot = askSnapshots.get(orderBookParam.symbol + orderBookParam.depth);
        if (CollectionUtils.isEmpty(snapshot)) {
            return emptyBookModels(depth);
        }
        // 生成符合几档深度的数据
        if (snapshot.size() > depth) {
            return new ArrayList<>(snapshot.subList(0, depth));
        }
        return new ArrayList<>(snapshot);
    }

    /**
     * Same checks as getAsk1, applied to the cached bid list.
     */
    public double getBid1(String coinSymbol) {
        if (orderBookParam != null && orderBookParam.symbol.equals(coinSymbol) && symbol.equals(coinSymbol)) {
            List<OrderBookLevel> bidCopy = getBidOrdersCopy(1);
            if (CollectionUtils.isEmpty(bidCopy)) {
                return 0;
            }
            return bidCopy.get(0).priceValue;
        }
        return 0;
    }

    public List<OrderBookLevel> getBidOrdersCopy(int depth) {
        if (orderBookParam == null) {
            return emptyBookModels(depth);
        }
        List<OrderBookLevel> snapshot = bidSnapshots.get(orderBookParam.symbol + orderBookParam.depth);
        if (CollectionUtils.isEmpty(snapshot)) {
            return emptyBookModels(depth);
        }
        // 生成符合几档深度的数据
        if (snapshot.size() > depth) {
            return new ArrayList<>(snapshot.subList(0, depth));
        }
        return new ArrayList<>(snapshot);
    }

    /**
     * Returns the precision string from the subscription when the symbol matches, else "".
     */
    public String getDefaultDepth(String symbol) {
        if (orderBookParam != null && orderBookParam.symbol.equals(symbol)) {
            return orderBookParam.depthStr;
        }
        return "";
    }

    /**
     * 返回真实(算法处理前)盘口数据
     *
     * @param isBuySid 方向Buy,Sell
     */
    public List<OrderBookLevel> getFullDataCopy(String symbol, boolean isBuySid) {
        final PriceScaleConfig orderBookParam = this.orderBookParam;
        if (orderBookParam != null && orderBookParam.symbol.equals(symbol) && this.symbol.equals(symbol)) {
            synchronized (fullAsks) {
                // isBuySid true returns the bids, false the asks.
                return new ArrayList<>(isBuySid ? fullBids : fullAsks);
            }
        }
        // The empty list returned here is immutable.
        return Collections.emptyList();
    }

    public PriceScaleConfig getOrderBookParam() {
        return orderBookParam;
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        // 108 is parsed with isFull false and 117 with isFull true. The message's own type decides
        // snapshot or incremental. The config's isSpot flag picks which UI event fires.
        if (msg.type == 108) {
            updateOrderBook((JSONObject) msg.data, false);
            if (orderBookParam.isSpot) {
                UiEventNotifier.notifySpotOrderBookDataArrived(orderBookParam);
            } else {
                UiEventNotifier.notifyContractOrderBookDataArrived(orderBookParam);
            }
        } else if (msg.type == 117) {
            updateOrderBook((JSONObject) msg.data, true);
            if (orderBookParam.isSpot) {
                UiEventNotifier.notifySpotOrderBookDataArrived(orderBookParam);
            } else {
                UiEventNotifier.notifyContractOrderBookDataArrived(orderBookParam);
            }
        } else if (msg.type == 10000 && msg.getDataBoolean()) {
            if (orderBookParam != null) {
                subscriberOrderBook(orderBookParam.symbol, orderBookParam.depthStr);
            }
        }
    }

    @Override
    public void registerSocketMsgReceiver() {
        // Each call starts another HandlerThread, and its looper is passed to the dispatcher
        // together with the three message types.
        HandlerThread ht = new HandlerThread("OrderBookManager");
        ht.start();
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, "OrderBookManager", new int[]{108, 117, 10000}, ht.getLooper());
    }

    /**
     * 订阅盘口数据，先取消之前的订阅
     */
    public void subscriberOrderBook(String symbol, String precision) {
        // An empty symbol leaves the current subscription and config untouched.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // Unsubscribes using the previous config's symbol when one exists; only that symbol's
        // two-way flag is sent to the socket layer.
        unsubscribeOrderBook(this.orderBookParam != null ? this.orderBookParam.symbol : symbol);
        boolean isSpot = SymbolUtils.isSpot(symbol);
        // Built fully before it is published, and replaced rather than mutated, so an update
        // holding the old object stays consistent.
        final PriceScaleConfig orderBookParam = new PriceScaleConfig();
        orderBookParam.symbol = symbol;
        // An unparsable precision gives depth 0.0; "0.01" gives 0.01.
        orderBookParam.depth = DecimalUtils.safeDouble(precision, 0.0);
        orderBookParam.depthStr = precision;
        orderBookParam.isSpot = isSpot;
        orderBookParam.isFull = true;
        if (!isSpot) {
            orderBookParam.contractCoinPrecision = OrderBookProcessor.INSTANCE.getContractCoinPrecision(symbol);
        }
        // For spot, scales come from the quote and base currencies. If no product is found, those
        // four fields keep their defaults.
        if (isSpot) {
            ProductConfig spotPC = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (spotPC != null) {
                orderBookParam.priceScale = ConfigManager.getInstance().currencyValueScale(spotPC.quoteCurrency);
                orderBookParam.sizeScale = ConfigManager.getInstance().currencyValueScale(spotPC.baseCurrency);
                orderBookParam.pricePrecision = spotPC.pricePrecision;
                orderBookParam.sizePrecision = spotPC.baseQtyPrecision;
            }
        } else {
            // For contracts sizeScale is 0, and sizePrecision comes from the product only for
            // two-way symbols, else 0.
            orderBookParam.sizeScale = 0;
            orderBookParam.pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
            // 存储交易对是否支持双向持仓
            orderBookParam.isTwoWaySymbol = SymbolUtils.isSupportTwoWayContract(symbol);
            orderBookParam.priceScale = ConfigManager.getInstance().contractPriceScale(symbol);
            if (orderBookParam.isTwoWaySymbol) {
                ContractProduct cp = ConfigManager.getInstance().getContractProductBySymbol(symbol);
                orderBookParam.sizePrecision = cp != null ? cp.qtyPrecision : 0;
            } else {
                orderBookParam.sizePrecision = 0;
            }
        }
        this.orderBookParam = orderBookParam;
        // The subscribe call comes after the new config is published, so messages for it find the
        // matching config.
        SocketManager.getInstance().subscribeOrderBook(symbol, isSpot, true, SymbolUtils.isSupportTwoWayContract(symbol));
    }

    public void unsubscribeOrderBook(String symbol) {
        SocketManager.getInstance().unsubscribeOrderBook(SymbolUtils.isSupportTwoWayContract(symbol));
    }

}
