/*
 * Builds socket requests for one WebSocketChannel and tracks user authentication in a
 * UserAuthState. Authentication is sent at once on the calling thread. Each subscribe or
 * unsubscribe call builds a SocketRequest named from the channel name plus ".subscribe" or
 * ".unsubscribe" and its parameters. It posts that request as message 256 to a SubscribeHandler on
 * the given looper, which sends them one by one in posting order. The in-progress mark on the auth
 * state is cleared in three cases: five seconds later by the static single-thread scheduler, or at
 * once when the send returns -1 or throws.
 */
package com.selnenor.app.core.socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.core.socket.channel.WebSocketChannel;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.firebase.RemoteConfigManager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.event.price.KLineInterval;
import socket.message.SocketRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeCenter {
    // socket通道
    public final WebSocketChannel channel;

    // 用户认证状态
    public final UserAuthState authState;

    // 推送订阅 handler
    public Handler handler;

    /**
     * The handler is created last, after channel and authState are set, because it keeps this
     * center and reads its channel each time a message runs.
     */
    public SubscribeCenter(WebSocketChannel channel, Looper looper) {
        this.channel = channel;
        this.authState = new UserAuthState();

        this.handler = new SubscribeHandler(this, looper);
    }

    /**
     * Static accessors that SubscribeHandler uses to reach the channel and logger of the center it
     * was built with.
     */
    public static WebSocketChannel getChannel(SubscribeCenter center) {
        return center.channel;
    }

    public static Logger2 getLoggerOf(SubscribeCenter center) {
        return center.getLogger();
    }

    // region 用户认证

    // 认证用户
    public void authUser(WebSocketChannel channel, String token, boolean force) {
        // 没登陆，不处理
        if (token == null || token.isEmpty()) {
            return;
        }

        // With force false and an attempt still marked in progress from 10,000 ms, a call at
        // 13,000 ms returns (3,000 < 5,000), while one at 15,000 ms goes ahead (5,000 is not <
        // 5,000); force true goes ahead whenever a token is present.
        long nowTs = System.currentTimeMillis();
        // 不强制重试，且处在认证中，且5s内不处理
        if (!force && authState.inUserAuth && nowTs - authState.lastAuthTimestamp < 5 * 1000) {
            return;
        }
        // 否则正在认证
        authState.inUserAuth = true;
        authState.lastAuthTimestamp = nowTs;
        // 记录当前用户和对应 token
        authState.AuthedUserID = UserManager.getInstance().getUserInfo().userId;
        authState.userToken = UserManager.getInstance().getUserToken();

        try {
            JSONObject data = new JSONObject();
            data.put("method", "user.auth");
            JSONArray params = new JSONArray();
            params.put("ANDROID");
            params.put(token);
            data.put("params", params);
            final SocketRequest request = SocketRequest.create(data);
            // The auth request is sent straight on the caller's thread through the channel
            // argument, not through the handler. A result of -1 means it was not sent, and the
            // flag is cleared so the next call is not blocked by the 5 s window. Its id is kept
            // before the send: the reply, read on OkHttp's thread, may come before the send returns.
            authState.userAuthRequestId = request.requestId;
            if (channel.sendRequest(request) == -1) {
                authState.inUserAuth = false;
                return;
            }
            // 5s后取消认证
            scheduler.schedule(this::resetUserAuth, 5, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Any exception from building the JSON, creating the request or sending clears the
            // mark, so the next call is not held back by the five-second window.
            authState.inUserAuth = false;
        }
    }

    // 检查重置当前用户认证状态
    public final void resetUserAuth() {
        // Runs on the scheduler thread five seconds after a successful send and does not check
        // which call scheduled it, so a reset queued by an earlier call also clears the mark of a
        // later forced call begun within those five seconds.
        if (!authState.inUserAuth) {
            return;
        }
        authState.inUserAuth = false;
    }

    // 当前用户认证状态
    public UserAuthState getCurrentUserAuthStatus() {
        // Returns the field itself, so callers see later changes made by authUser and
        // resetUserAuth.
        return this.authState;
    }

    // endregion

    // region 推送订阅

    public final static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final Logger2 getLogger() {
        return SelnenorLog.forTag("SubscribeCenter");
    }

    // 订阅消息发送，256 为发送消息
    public final void sendSubscribe(String method, Object... params) {
        // For example sendSubscribe("tick", "X") builds method "tick.subscribe" with params ["X"];
        // a bare null argument reaches create as a null array, not an array holding null. If
        // create returns null, nothing is queued and nothing is logged.
        SocketRequest request = SocketRequest.create(method + ".subscribe", params);
        if (request != null) {
            // Here 256 means send; the handler sends on its looper thread, where a request whose
            // send returns -1 (such as when the channel is not connected) is logged and dropped,
            // not retried.
            handler.obtainMessage(256, request).sendToTarget();
        }
    }

    // 反订阅消息发送，256 为发送消息
    public final void sendUnsubscribe(String method, Object... params) {
        SocketRequest request = SocketRequest.create(method + ".unsubscribe", params);
        if (request != null) {
            handler.obtainMessage(256, request).sendToTarget();
        }
    }

    /**
     * 订阅实时深度
     */
    public void subscribeOrderBook(WebSocketChannel channel, String symbol, boolean isSpot, boolean isFull, boolean isPerp) {
        getLogger().debug("subscribeOrderBook: symbol = %s, isSpot = %s, isFull = %s", symbol, isSpot, isFull);
        // isPerp picks the perpetual book and the remote flag picks its retail variant; isSpot is
        // only logged, and the params are [symbol, isFull].
        if (isPerp) {
            if (RemoteConfigManager.getInstance().isPositiveRpiOpen()) {
                sendSubscribe("orderbook_p_retail", symbol, isFull);
            } else {
                sendSubscribe("orderbook_p", symbol, isFull);
            }
        } else {
            sendSubscribe("orderbook", symbol, isFull);
        }

    }

    /**
     * 取消订阅实时深度
     */
    public void unsubscribeOrderBook(WebSocketChannel channel, boolean isPerp) {
        getLogger().debug("unsubscribeOrderBook");
        // The remote flag is read again here rather than remembered from the subscribe call, so
        // the name sent follows the flag's current value; no params are sent.
        if (isPerp) {
            if (RemoteConfigManager.getInstance().isPositiveRpiOpen()) {
                sendUnsubscribe("orderbook_p_retail", null);
            } else {
                sendUnsubscribe("orderbook_p", null);
            }
        } else {
            sendUnsubscribe("orderbook", null);
        }
    }

    // K线
    public void unsubscribeCandle(WebSocketChannel channel, boolean isPerp) {
        getLogger().debug("unsubscribeCandle");
        // No params are sent, so the request names only the kline channel, without a symbol or
        // interval.
        sendUnsubscribe(isPerp ? "kline_p1" : "kline_v1", null);
    }

    public void subscribeCandle(WebSocketChannel channel, KLineInterval kLineInterval, boolean isPerp) {
        if (kLineInterval != null) {
            getLogger().debug("subscribeCandle: symbol = %s, value = %s", kLineInterval.symbol, kLineInterval.value);
            // An Object[] given as the varargs argument becomes the params array itself, so params
            // are [symbol, value], the same as passing them separately; a null interval sends
            // nothing.
            sendSubscribe(isPerp ? "kline_p1" : "kline_v1", new Object[]{kLineInterval.symbol, kLineInterval.value});
        }
    }

    /**
     * Mark-price candles use the same kline_p1 and kline_v1 names as ordinary candles and differ
     * only in params, here [priceType, timerType].
     */
    public void unsubscribeMarkPriceCandle(WebSocketChannel channel, String priceType, int timerType, boolean isPerp) {
        getLogger().debug("unsubscribeMarkPriceCandle: symbol = %s, time = %s", priceType, timerType);
        sendUnsubscribe(isPerp ? "kline_p1" : "kline_v1", priceType, timerType);
    }

    public void subscribeCandleMarkPrice(WebSocketChannel channel, String priceType, int time, boolean isPerp) {
        getLogger().debug("subscribeCandleMarkPrice: symbol = %s, time = %s", priceType, time);
        sendSubscribe(isPerp ? "kline_p1" : "kline_v1", priceType, time);
    }

    // Ticker
    public void subscribeTickCoin(WebSocketChannel channel, String symbol) {
        getLogger().debug("subscribeTickCoin: symbol = %s", symbol);
        sendSubscribe("tick", symbol);
    }

    public void unsubscribeTick(WebSocketChannel channel, String symbol) {
        getLogger().debug("unsubscribeTick: symbol = %s", symbol);
        sendUnsubscribe("tick", symbol);
    }

    // 成交明细
    public void subscribeLastTrade(WebSocketChannel channel, String symbol, boolean isRaw, boolean isPerp) {
        // A null or empty symbol sends nothing; isRaw is only logged.
        if (!TextUtils.isEmpty(symbol)) {
            getLogger().debug("subscribeLastTrade: symbol = %s, keepAlive = %s", symbol, isRaw);
            sendSubscribe(isPerp ? "trade_p" : "trade", symbol);
        }
    }

    public void unsubscribeLastTrade(WebSocketChannel channel, String symbol, boolean isRaw, boolean isPerp) {
        if (!TextUtils.isEmpty(symbol)) {
            getLogger().debug("unsubscribeLastTrade: symbol = %s, force = %s", symbol, isRaw);
            sendUnsubscribe(isPerp ? "trade_p" : "trade", symbol);
        }
    }

    // Market24Hpack
    public void subscribeMarkets(WebSocketChannel channel) {
        getLogger().debug("subscribeMarkets");
        // Two separate requests, posted in this order and sent in the same order on the handler's
        // looper.
        sendSubscribe("perp_market24h_pack", null);
        sendSubscribe("perp_market24h_pack_p", null);
    }

    public void unSubscribeMarkets(WebSocketChannel channel) {
        getLogger().debug("unSubscribeMarkets");
        sendUnsubscribe("perp_market24h_pack", null);
        sendUnsubscribe("perp_market24h_pack_p", null);
    }

    public void subscribeMarketsOfSpot(WebSocketChannel channel) {
        getLogger().debug("subscribeMarketsOfSpot");
        sendSubscribe("spot_market24h_pack", null);
    }

    public void unSubscribeMarketsSpot(WebSocketChannel channel) {
        getLogger().debug("unSubscribeMarketsSpot");
        sendUnsubscribe("spot_market24h_pack", null);
    }

    // 现货 Margin 交易相关
    public void subscribeSporMarginTrading(WebSocketChannel channel) {
        getLogger().debug("subscribeSporMarginTrading");
        sendSubscribe("mao", null);
    }

    public void subscribWo(WebSocketChannel channel) {
        getLogger().debug("subscribWo");
        // Params are [1, true].
        sendSubscribe("wo", 1, true);
    }

    public void unsubscribeWo(WebSocketChannel channel) {
        getLogger().debug("unsubscribeWo");
        sendUnsubscribe("wo", null);
    }

    public void subscribeAOP(WebSocketChannel channel) {
        getLogger().debug("subscribeAOP");
        // Each request carries [5, the zero-position value from RemoteConfigManager, true]; the
        // value is fetched separately for each of the two requests.
        sendSubscribe("aop_v1", 5, RemoteConfigManager.getPubZeroPosition(), true);
        sendSubscribe("aop_p1", 5, RemoteConfigManager.getPubZeroPosition(), true);
    }

    public void unsubscribeAOP(WebSocketChannel channel) {
        getLogger().debug("unsubscribeAOP");
        // Unsubscribes under aop and aop_p, without the version suffix that subscribeAOP uses, and
        // with no params.
        sendUnsubscribe("aop", null);
        sendUnsubscribe("aop_p", null);

    }

    public void subscribeCopierAOP(List<Integer> accounts) {
        getLogger().debug("subscribeAOP");
        // Sends one params list [5, false, true, accounts as one JSON array], so all account ids
        // travel together as a single parameter.
        sendSubscribe("aop_p1", 5, false, true, new JSONArray(accounts));

    }

    public void unSubscribeCopierAOP(List<Integer> accounts) {
        getLogger().debug("unsubscribeAOP");
        // toArray gives an Object[], which becomes the params array itself, so each account id is
        // a separate parameter: accounts [7, 9] send [7, 9], not [[7, 9]].
        sendUnsubscribe("aop_p", accounts.toArray());
    }

    public void subscribeBotAOP(List<Integer> accounts) {
        getLogger().debug("subscribeBotAOP");
        // Sends the same request that subscribeCopierAOP sends for the same accounts.
        sendSubscribe("aop_p1", 5, false, true, new JSONArray(accounts));
    }

    public void unSubscribeBotAOP(List<Integer> accounts) {
        getLogger().debug("unsubscribeBotAOP");
        sendUnsubscribe("aop_p", accounts.toArray());
    }

    public void subscribeEvent(WebSocketChannel channel) {
        getLogger().debug("subscribeEvent");
        sendSubscribe("event", null);
    }

    /**
     * 合约衍生品机构业务推送
     */
    public void subscribeContractBiz() {
        getLogger().debug("subscribeContractService");
        // A String[] is accepted as the Object... array itself, so params are
        // ["service.contract-biz"]; the other service methods below differ only in this name.
        sendSubscribe("service", new String[]{"service.contract-biz"});
    }

    public void unSubscribeContractBiz() {
        getLogger().debug("unSubscribeContractService");
        sendUnsubscribe("service", new String[]{"service.contract-biz"});
    }

    /**
     * 合约账户推送
     */
    public void subscribeAccountService() {
        getLogger().debug("subscribeAccountService");
        sendSubscribe("service", new String[]{"service.account"});
    }

    public void unSubscribeAccountService() {
        getLogger().debug("unSubscribeAccountService");
        sendUnsubscribe("service", new String[]{"service.account"});
    }

    public void subscribePredict() {
        getLogger().debug("subscribePredict");
        sendSubscribe("service", new String[]{"service.predict"});
    }

    public void unSubscribePredict() {
        getLogger().debug("unSubscribePredict");
        sendUnsubscribe("service", new String[]{"service.predict"});
    }

    public void subscribeLaunchPool() {
        getLogger().debug("subscribeLaunchPool");
        sendSubscribe("service", new String[]{"service.launchpool"});
    }

    public void unSubscribeLaunchPool() {
        getLogger().debug("unSubscribeLaunchPool");
        sendUnsubscribe("service", new String[]{"service.launchpool"});
    }


    /**
     * 法币推送
     */
    public void subscribeFiat(WebSocketChannel channel) {
        getLogger().debug("subscribeFiat");
        sendSubscribe("service", new String[]{"service.unitrade"});
    }

    public void unsubscribeFiat(WebSocketChannel channel) {
        getLogger().debug("unsubscribeFiat");
        sendUnsubscribe("service", new String[]{"service.unitrade"});
    }

    // SpotBot + 订阅
    public void subscribeSpotBot(int uid) {
        getLogger().debug("subscribeSpotBot");
        // Subscribe sends [1, uid], but the unsubscribe sends only [uid].
        sendSubscribe("uta.mao", 1, uid);
    }

    public void unSubscribeSpotBot(int uid) {
        getLogger().debug("unSubscribeSpotBot");
        sendUnsubscribe("uta.mao", uid);
    }

    /**
     * 订阅理财相关
     */
    public void subscribeInvestment(WebSocketChannel channel) {
        getLogger().debug("subscribeInvestment");
        sendSubscribe("wm", null);
    }

    public void unsubscribeInvestment(WebSocketChannel channel) {
        getLogger().debug("unsubscribeInvestment");
        sendUnsubscribe("wm", null);
    }

    public void subscribeRas() {
        getLogger().debug("subscribeRas");
        sendSubscribe("ras", null);
    }

    public void unsubscribeRas() {
        getLogger().debug("unsubscribeRas");
        sendUnsubscribe("ras", null);
    }

    // endregion
}
