/*
 * Keeps the latest trades for one selected symbol, fed by socket messages. changeSymbol sets the
 * symbol and the scales and precisions used to turn raw values into display strings.
 * subscribeLastPrice(String) calls changeSymbol before moving the socket subscription from the
 * previous symbol to the new one. onReceiveSocketMsg runs on a HandlerThread looper: it parses
 * trade batches, notifies the UI, and resubscribes after a reconnect message. Each non-empty batch
 * leaves the list at exactly maxRows rows, and a copy is cached per symbol for getTrades and
 * getLastPrice. changeSymbol, getTrades and parseTradesMessage synchronize on the instance.
 */
package app.market.trades;

import android.os.HandlerThread;
import android.text.TextUtils;

import app.util.CollectionUtils;
import app.util.NumberUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;

import app.product.ContractProduct;
import app.product.ProductConfig;

import socket.message.SocketMessage;

import app.event.UiEventNotifier;

import app.date.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastTradeManager implements SocketMsgReceiver {
    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that skip
     * the synchronized block.
     */
    public volatile static LastTradeManager mInstance;

    public static LastTradeManager getInstance() {
        if (mInstance == null) {
            synchronized (LastTradeManager.class) {
                if (mInstance == null) {
                    mInstance = new LastTradeManager();
                }
            }
        }
        return mInstance;
    }

    public int pricePrecision;
    public int qtyPrecision;
    /**
     * Working list for the current symbol. Batches that are not snapshots are inserted at the
     * front, so index 0 holds the first row of the latest batch.
     */
    public List /*List<TradeEntry>*/ trades;
    public String previousSymbol;// 上一次的symbol
    public final Map /*<String, List<TradeEntry>>*/ tradesBySymbol = new HashMap<>();
    public String symbol;
    public int quoteScale;
    public int baseScale;
    /**
     * Row count the list is always trimmed or padded to after a batch.
     */
    public final int maxRows = 15;
    /**
     * Trades whose millisecond time is earlier than this are dropped while parsing.
     */
    public long listTime = 0;


    public LastTradeManager() {
        symbol = "";
    }

    public synchronized void changeSymbol(String symbol) {
        // Re-selecting the same symbol keeps the current rows and precisions instead of clearing
        // them.
        if (symbol.equals(this.symbol)) {
            return;
        }
        this.previousSymbol = this.symbol;
        this.symbol = symbol;
        boolean spot = SymbolUtils.isSpot(symbol);
        trades = new ArrayList<TradeEntry>();
        this.pricePrecision = ConfigManager.getInstance().pricePrecision(this.symbol);
        if (spot) {
            ProductConfig spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(this.symbol);
            if (spotProduct != null) {
                this.quoteScale = ConfigManager.getInstance().currencyValueScale(spotProduct.quoteCurrency);
                this.baseScale = ConfigManager.getInstance().currencyValueScale(spotProduct.baseCurrency);
                this.pricePrecision = spotProduct.pricePrecision;//价格小数点
                this.qtyPrecision = spotProduct.baseQtyPrecision; //数量小数点
                this.listTime = spotProduct.listTime;
            }
        } else {
            this.quoteScale = ConfigManager.getInstance().contractPriceScale(this.symbol);
            // A baseScale of 0 makes parseTradesMessage format contract sizes from the raw value
            // rather than dividing by a power of ten.
            this.baseScale = 0;
            this.pricePrecision = ConfigManager.getInstance().pricePrecision(this.symbol);
            this.qtyPrecision = 0;
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(this.symbol);
            if (product != null) {
                // Quantity decimals are only taken from the product for two-way contracts;
                // otherwise qtyPrecision stays 0.
                if (SymbolUtils.isSupportTwoWayContract(this.symbol)) {
                    this.qtyPrecision = product.qtyPrecision;//数量小数点
                }
                this.listTime = product.listTime;
            }
        }
    }

    /**
     * 获取最新成交价格
     */
    public double getLastPrice(String symbol) {
        // Only the currently selected symbol is answered; any other symbol gives 0.
        if (TextUtils.isEmpty(symbol) || !StringUtil.equals(this.symbol, symbol)) {
            return 0;
        }
        List<TradeEntry> trades = getTrades(symbol);
        if (CollectionUtils.isEmpty(trades)) {
            return 0;
        }
        // Row 0 is the first row of the most recent batch, or a "-" placeholder when nothing is
        // cached.
        return NumberUtils.parseDoubleSafe(trades.get(0).priceStr);
    }

    public synchronized List<TradeEntry> getTrades(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return new ArrayList<>();//symbol为空，返回空集合
        }
        // The cached list is returned itself. When nothing is cached, maxRows placeholder rows
        // with "-" text are returned, so callers always get maxRows rows.
        List<TradeEntry> data = (List<TradeEntry>) tradesBySymbol.get(symbol);
        if (data == null || data.size() <= 0) {
            data = new ArrayList<>(maxRows);

            for (int i = 0; i < maxRows; i++) {
                TradeEntry t = new TradeEntry(true, "-", "-", 0, 0, "-");
                data.add(t);
            }
        }
        return data;
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        switch (msg.type) {
            // Types 106 and 116 both carry trade batches; 116 reads its rows from the "trades_p"
            // array instead of "trades".
            case 106: {
                JSONObject s = (JSONObject) msg.data;
                parseTradesMessage(s, false);
                UiEventNotifier.notifyLastTradePriceData(this.symbol);
                break;
            }
            case 116: {
                JSONObject s = (JSONObject) msg.data;
                parseTradesMessage(s, true);
                UiEventNotifier.notifyLastTradePriceData(this.symbol);
            }
            break;
            case 10000: {
                boolean reConnect = msg.getDataBoolean();
                // A true payload with a symbol already selected re-sends the subscription for that
                // symbol.
                if (reConnect && !TextUtils.isEmpty(this.symbol)) {
                    subscribeLastPrice(this.symbol);
                }
                break;
            }

        }
    }

    private synchronized void parseTradesMessage(JSONObject root, boolean isUsdm) {
        String symbol = root.optString("symbol", "");
        // Messages for a symbol other than the selected one, such as late ones after a switch, are
        // ignored.
        if (!symbol.equals(this.symbol)) {
            return;
        }
        String type = root.optString("type", "");
        JSONArray datas = root.optJSONArray(isUsdm ? "trades_p" : "trades");
        if (datas != null && datas.length() > 0) {
            List<TradeEntry> sData = new ArrayList<>(datas.length());
            for (int i = 0; i < datas.length(); i++) {
                // Each row is [time in ns, side, raw price, raw size]. Parsing stops at the first
                // empty row, so later rows in the same batch are not read.
                JSONArray data = datas.optJSONArray(i);
                if (data == null || data.length() <= 0) {
                    break;
                }
                boolean isBid = "Buy".equals(data.optString(1, ""));
                double tradeEv = data.optDouble(2);
                double size = data.optDouble(3);
                // The raw price is scaled down by 10^quoteScale before fixing to pricePrecision;
                // e.g. 123456000 with quoteScale 4 gives 12345.6.
                String priceStr = NumberUtils.safeFixed(
                        NumberUtils.divide(tradeEv, Math.pow(10, quoteScale)),
                        pricePrecision
                );
                String sizeStr;
                if (baseScale == 0) {
                    sizeStr = NumberUtils.removeExtraZeroAtEnd(NumberUtils.doubleToString(size));
                } else {
                    sizeStr = NumberUtils.safeFixed(NumberUtils.divide(size, Math.pow(10, baseScale)), qtyPrecision);
                }
                String sizeDisplay;
                if (baseScale == 0) {
                    sizeDisplay = NumberUtils.simplifyNumber(size, qtyPrecision, false);
                } else {
                    sizeDisplay = NumberUtils.simplifyNumber(NumberUtils.safeDouble(sizeStr, 0), qtyPrecision, false);
                }
                long transactTimeNs = data.optLong(0);
                // Nanoseconds to milliseconds; e.g. 1,500,000,000 ns becomes 1,500 ms.
                long transactTimeMs = transactTimeNs / 1000000;
                if (listTime <= transactTimeMs) {
                    String transactTimeStr = DateUtils.formatDate(transactTimeMs, DateUtils.HHmmssFormate);
                    TradeEntry t = new TradeEntry(isBid, priceStr, sizeDisplay, tradeEv, size, transactTimeStr);
                    sData.add(t);
                }
            }
            // A snapshot replaces the list; an update is prepended to it.
            if ("snapshot".equals(type)) {
                this.trades = sData;
            } else {
                this.trades.addAll(0, sData);
            }
            int tradeSize = this.trades.size();
            // Trimming keeps the newest rows. For example, 10 real rows plus 5 placeholders with 3
            // new rows prepended gives 18, cut back to 15 by dropping 3 placeholders. A 10-row
            // snapshot gets 5 placeholders appended.
            if (tradeSize > maxRows) {
                this.trades = new ArrayList<>(this.trades.subList(0, maxRows));
            } else {
                int size = this.maxRows - tradeSize;
                for (int i = 0; i < size; i++) {
                    TradeEntry t = new TradeEntry(true, "-", "-", 0, 0, "-");
                    this.trades.add(t);
                }
            }
            // A copy is cached because later updates modify this.trades in place.
            tradesBySymbol.put(symbol, new ArrayList<>(this.trades));
        }
    }

    @Override
    public void registerSocketMsgReceiver() {
        // Each call starts a new HandlerThread; the three message types are delivered on its
        // looper, off the main thread.
        HandlerThread thread = new HandlerThread("LastTradeManager");
        thread.start();
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this,
                "LastTradeManager", new int[]{
                        106,
                        116,//u本位
                        10000
                }, thread.getLooper());
    }

    /**
     * 订阅成交价
     *
     */
    public void subscribeLastPrice() {
        subscribeLastPrice(true);
    }


    /**
     * 取消订阅成交价
     */
    public void unSubscribeLastPrice() {
        unSubscribeLastPrice(true);
    }

    public void subscribeLastPrice(String symbol) {
        changeSymbol(symbol);
        subscribeLastPrice(true);
    }

    /**
     * 取消订阅成交价
     */
    public void unSubscribeLastPrice(boolean subscribe) {
        SocketManager.getInstance().unsubscribeLastTrade(this.symbol, subscribe, SymbolUtils.isSupportTwoWayContract(this.symbol));
    }

    /**
     * Drops the previous symbol's stream before subscribing the current one, so only one trade
     * stream stays active after a switch.
     */
    public void subscribeLastPrice(boolean subscribe) {
        SocketManager.getInstance().unsubscribeLastTrade(this.previousSymbol, subscribe, SymbolUtils.isSupportTwoWayContract(this.previousSymbol));
        SocketManager.getInstance().subscribeLastTrade(this.symbol, subscribe, SymbolUtils.isSupportTwoWayContract(this.symbol));
    }
}
