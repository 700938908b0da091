/*
 * Keeps the single active K-line session and passes its live candle messages to three
 * subscriptions, one per price source, while also fetching older candles over HTTP. subscribeKLine
 * replaces any current session: it first unsubscribes everything, then subscribes only the price
 * sources the session's market kind needs. Socket messages arrive on a handler thread set up by
 * registerSocketMsgReceiver. Candle messages go to all three subscriptions, and a type 10000
 * message carrying TRUE replays subscribeKLine for the stored session. getLastPrice prefers a live
 * subscription price for the session's symbol and otherwise asks MarketManager, and both load
 * methods report parsed entities through a ResultCallback.
 */
package app.kline2;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.selnenor.app.common.enumtype.EnumStreamType;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import app.event.price.KLineParams;
import app.event.price.KLineSession;
import com.selnenor.app.manager.kline.KlineCandle;
import com.selnenor.app.manager.kline.item.KLinePriceSource;
import app.net.callback.ResultCallback;
import app.market2.MarketManager;
import socket.message.SocketMessage;
import com.selnenor.view.kline.KLineEntity;
import viewmodel.KLineChartData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class KLineManager implements SocketMsgReceiver {

    /**
     * Created lazily by getInstance with double-checked locking; volatile, so a thread that sees a
     * non-null reference also sees the finished constructor.
     */
    public volatile static KLineManager instance;
    /**
     * The session currently subscribed, or null when none is. subscribeKLine and unsubscribeAll
     * write it under this object's lock, but getLastPrice reads it without the lock.
     */
    public KLineSession session;

    /**
     * subscribeKLine decides which of the three subscriptions are actually subscribed, yet every
     * candle message is handed to all three.
     */
    public KLineSubscription lastPriceSubscriber = new KLineSubscription(KLinePriceSource.LastPrice);
    public KLineSubscription markPriceSubscriber = new KLineSubscription(KLinePriceSource.MarkPrice);
    public KLineSubscription indexPriceSubscriber = new KLineSubscription(KLinePriceSource.IndexPrice);

    /**
     * Passed as-is into KlineDataUtils.parseCandleData by both load methods.
     */
    public long lastSyncTime = 0;


    public static KLineManager getInstance() {
        if (instance == null) {
            synchronized (KLineManager.class) {
                if (instance == null) {
                    instance = new KLineManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized like subscribeKLine, so a teardown and a new subscription cannot interleave. It
     * does nothing when no session is stored, so a second call in a row is harmless.
     */
    public final synchronized void unsubscribeAll() {
        if (session == null) return;
        lastPriceSubscriber.unsubscribeKLine();
        markPriceSubscriber.unsubscribeKLine();
        indexPriceSubscriber.unsubscribeKLine();
        // The flag comes from the session symbol and must be read before session is cleared on the
        // next line; reversing the two would dereference null.
        SocketManager.getInstance().unsubscribeCandle(SymbolUtils.isSupportTwoWayContract(session.getSymbol()));
        session = null;
    }

    /**
     * Returns a live subscription price only when symbol is non-empty and equals the stored
     * session's symbol. Otherwise MarketManager supplies the contract or spot last price, chosen
     * by SymbolUtils.isContract.
     */
    public double getLastPrice(String symbol, KLinePriceSource type) {
        // Reads session once into a local, so the null check and the symbol comparison use the
        // same object even if another thread replaces the session meanwhile.
        KLineSession p = session;
        if (TextUtils.isEmpty(symbol) || p == null || !StringUtil.equals(symbol, p.getSymbol())) {
            if (SymbolUtils.isContract(symbol)) {
                return MarketManager.getInstance().getContractSymbolLastPrice(symbol);
            } else {
                return MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
            }
        } else {
            double price;
            // IndexPrice and MarkPrice use their own subscriptions; any other value, including
            // null, reads the last-price subscription.
            if (type == KLinePriceSource.IndexPrice) {
                price = indexPriceSubscriber.getLastPrice();
            } else if (type == KLinePriceSource.MarkPrice) {
                price = markPriceSubscriber.getLastPrice();
            } else {
                price = lastPriceSubscriber.getLastPrice();
            }

            // A price of zero or below means the subscription has nothing usable, so the same
            // MarketManager fallback as above is used.
            if (price > 0) {
                return price;
            } else {
                if (SymbolUtils.isContract(symbol)) {
                    return MarketManager.getInstance().getContractSymbolLastPrice(symbol);
                } else {
                    return MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
                }
            }
        }
    }

    /**
     * 加载更多数据
     */
    public void loadMore(final KLineParams kLineParams, final ResultCallback callback, final long time) {
        // The parser reads copiedParams, the object copy() returned when the request was built,
        // while the success callback wraps the original kLineParams.
        final KLineParams copiedParams = kLineParams.copy();

        Map<String, String> params = new HashMap<>();
        // The window ends at time rounded up to a whole hour and reaches 240 candles back. For
        // example, time 1,000,000,001 with M5 (300 s) gives to = 1,000,000,800 and from =
        // 1,000,000,800 − 72,000 = 999,928,800.
        long toTime = KLineTimeConfig.getInstance().getToTime(time);
        long fromTime = KLineTimeConfig.getInstance().getFromTime(toTime, copiedParams.timeType);
        params.put("from", String.valueOf(fromTime));
        params.put("to", String.valueOf(toTime));
        params.put("resolution", KLineTimeConfig.getInstance().getValue(copiedParams.timeType) + "");

        String symbol = copiedParams.symbol;
        boolean v2 = false;
        String markSymbol = "";
        // For contracts, unless the chart shows mark price or the session has no mark symbol, the
        // symbol parameter becomes "symbol,markSymbol" (symbol X with mark Y gives "X,Y"), so one
        // request returns both series. Otherwise markSymbol is reset to empty so the parser skips
        // the second series.
        if (copiedParams.isContract()) {
            v2 = SymbolUtils.isSupportTwoWayContract(copiedParams.session.getSymbol());
            markSymbol = copiedParams.session.getContractMarkSymbol();
            if (copiedParams.priceSource == KLinePriceSource.MarkPrice || TextUtils.isEmpty(markSymbol)) {
                symbol = copiedParams.symbol;
                markSymbol = "";
            } else {
                symbol = copiedParams.symbol + "," + markSymbol;
            }
        }

        params.put("symbol", symbol);
        // The v2 path is chosen by SymbolUtils.isSupportTwoWayContract on the session symbol;
        // non-contract requests always use the first path.
        String url = v2 ? "selnenor-user/public/md/v2/klines" : "selnenor-user/public/md/klines";
        final String finalMarkSymbol = markSymbol;
        HttpClientRequest.get(url).setQueryParams(params)
                .setCustomParser(new HttpClientRequest.ResponseParser<List<KLineEntity>>() {
                    @Override
                    public List<KLineEntity> parse(String body) {
                        try {
                            JSONObject object = new JSONObject(body);
                            // The response is a JSON object keyed by symbol. A missing key, an
                            // empty array or any parse exception all end in an empty list passed
                            // to onSuccess rather than an error callback.
                            JSONArray array = object.getJSONArray(copiedParams.symbol);
                            if (array.length() > 0) {
                                List<KlineCandle> candles = KlineDataUtils.parseCandleData(array, copiedParams, time, false, lastSyncTime);
                                List<KLineEntity> list = KlineDataUtils.convertToKLineEntityList(candles);
                                if (!TextUtils.isEmpty(finalMarkSymbol)) {
                                    JSONArray markArray = object.getJSONArray(finalMarkSymbol);
                                    List<KlineCandle> markCandle = KlineDataUtils.parseCandleData(markArray, copiedParams, time, false, lastSyncTime);
                                    List<KLineEntity> markList = KlineDataUtils.convertToKLineEntityList(markCandle);
                                    // The mark series is parsed with the same params and time,
                                    // then passed with the main list to mergeCandles before the
                                    // main list is returned.
                                    KlineDataUtils.mergeCandles(markList, list);
                                }
                                return list;
                            }
                        } catch (Exception e) {
                        }
                        return Collections.emptyList();
                    }
                })
                .setSuccessCallback(new HttpClientRequest.ResultCallback<List<KLineEntity>>() {
                    @Override
                    public void onCallback(List<KLineEntity> result) {
                        callback.onSuccess(new KLineChartData(result, kLineParams));
                    }
                })
                .setErrorCallback(new HttpClientRequest.ResultCallback<SelnenorException>() {
                    @Override
                    public void onCallback(SelnenorException result) {
                        callback.onError(result);
                    }
                })
                .build().request();
    }

    /**
     * 加载更多数据通过page
     */
    public void loadMoreByPage(final KLineParams kLineParams, KLineEntity entity, final ResultCallback callback) {
        // Sends page 0 with resolution and symbol but no from/to; the symbol joining and
        // endpoint-version rules are the same as in loadMore.
        final KLineParams copiedParams = kLineParams.copy();
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("resolution", KLineTimeConfig.getInstance().getValue(copiedParams.timeType) + "");

        String symbol = copiedParams.symbol;
        boolean v2 = false;
        String markSymbol = "";
        if (copiedParams.isContract()) {
            v2 = SymbolUtils.isSupportTwoWayContract(copiedParams.session.getSymbol());
            markSymbol = copiedParams.session.getContractMarkSymbol();
            if (copiedParams.priceSource == KLinePriceSource.MarkPrice || TextUtils.isEmpty(markSymbol)) {
                symbol = copiedParams.symbol;
                markSymbol = "";
            } else {
                symbol = copiedParams.symbol + "," + markSymbol;
            }
        }
        params.put("symbol", symbol);

        String url = v2 ? "selnenor-user/public/md/v2/kdatas" : "selnenor-user/public/md/kdatas";
        // With no entity, 0 is passed to parseCandleData as the time; otherwise the entity's
        // originDate is.
        final long time = (entity != null) ? entity.originDate : 0;
        final String finalMarkSymbol = markSymbol;
        HttpClientRequest.get(url).setQueryParams(params)
                .setCustomParser(new HttpClientRequest.ResponseParser<List<KLineEntity>>() {
                    @Override
                    public List<KLineEntity> parse(String body) {
                        try {
                            JSONObject object = new JSONObject(body);
                            JSONArray array = object.getJSONArray(copiedParams.symbol);
                            if (array.length() > 0) {
                                List<KlineCandle> candles = KlineDataUtils.parseCandleData(array, copiedParams, time, false, lastSyncTime);
                                List<KLineEntity> list = KlineDataUtils.convertToKLineEntityList(candles);
                                if (!TextUtils.isEmpty(finalMarkSymbol)) {
                                    JSONArray markArray = object.getJSONArray(finalMarkSymbol);
                                    List<KlineCandle> markCandle = KlineDataUtils.parseCandleData(markArray, copiedParams, time, false, lastSyncTime);
                                    List<KLineEntity> markList = KlineDataUtils.convertToKLineEntityList(markCandle);
                                    KlineDataUtils.mergeCandles(markList, list);
                                }
                                return list;
                            }
                        } catch (Exception e) {
                        }
                        return Collections.emptyList();
                    }
                })
                .setSuccessCallback(new HttpClientRequest.ResultCallback<List<KLineEntity>>() {
                    @Override
                    public void onCallback(List<KLineEntity> result) {
                        callback.onSuccess(new KLineChartData(result, kLineParams));
                    }
                })
                .setErrorCallback(new HttpClientRequest.ResultCallback<SelnenorException>() {
                    @Override
                    public void onCallback(SelnenorException result) {
                        callback.onError(result);
                    }
                })
                .build().request();
    }


    @Override
    public void onReceiveSocketMsg(SocketMessage msg) {
        // Types 107 and 118 share one path, with 118 selecting the v2 flag; type 10000 acts only
        // when its data is Boolean TRUE.
        switch (msg.type) {
            case 10000:
                if (Boolean.TRUE.equals(msg.data)) {
                    // Locks this before reading session, so the resubscribe cannot interleave with
                    // unsubscribeAll. subscribeKLine's own lock is reentrant for the same thread.
                    synchronized (this) {
                        KLineSession current = session;
                        if (current != null) {
                            subscribeKLine(current);
                        }
                    }
                }
                break;
            case 107:
            case 118:
                boolean v2 = msg.type == 118;
                // The cast requires msg.data to be a JSONObject for these types. A "type" of
                // "snapshot" selects snapshot; any other value, or a missing field defaulting to
                // "", counts as incremental.
                JSONObject json = (JSONObject) msg.data;
                String jsonSymbol = json.optString("symbol", "");
                String type = json.optString("type", "");
                EnumStreamType streamType = type.equals("snapshot") ? EnumStreamType.snapshot : EnumStreamType.incremental;
                // All three subscriptions receive the message whichever price source they serve,
                // together with the symbol and v2 flag.
                lastPriceSubscriber.handleKlineData(jsonSymbol, streamType, json, v2);
                markPriceSubscriber.handleKlineData(jsonSymbol, streamType, json, v2);
                indexPriceSubscriber.handleKlineData(jsonSymbol, streamType, json, v2);
                break;
        }
    }

    @Override
    public void registerSocketMsgReceiver() {
        // Each call starts a new HandlerThread. The dispatcher delivers the three registered
        // message types on its Looper, so onReceiveSocketMsg runs there rather than on the
        // caller's thread.
        HandlerThread thread = new HandlerThread("KLine-Manager");
        thread.start();
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this,
                "KLine-Manager",
                new int[]{
                        107,
                        118,
                        10000
                },
                thread.getLooper());
    }

    /**
     * Always tears down the previous session first, even if it is the same one. Contracts always
     * subscribe last and mark price, and index price only when it is the displayed source. Spot
     * subscribes last price only, and a session that is neither is stored with nothing subscribed.
     */
    public synchronized void subscribeKLine(KLineSession session) {
        unsubscribeAll();
        this.session = session;
        KLinePriceSource priceSource = session.getDisplayPriceSource();
        if (session.isContract()) {
            if (priceSource == KLinePriceSource.IndexPrice) {
                indexPriceSubscriber.subscribeKLine(session);
            }
            lastPriceSubscriber.subscribeKLine(session);
            markPriceSubscriber.subscribeKLine(session);
        } else if (session.isSpot()) {
            lastPriceSubscriber.subscribeKLine(session);
        }
    }

}
