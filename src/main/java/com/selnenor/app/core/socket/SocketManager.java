/*
 * Owns the websocket connection and routes its traffic. One process-wide instance builds a
 * WebSocketChannel and a SubscribeCenter on a shared work thread, plus a MessageDispatcher.
 * Channel callbacks come back here: state changes record the connect time, force re-authentication
 * and broadcast the connected state, while each incoming JSON message is sorted by
 * handleChannelMessage into one numeric type and passed to the receivers registered for it. Start,
 * disconnect and authentication are posted to the work thread, and the subscribe methods delegate
 * to SubscribeCenter, most of them passing the channel.
 */
package com.selnenor.app.core.socket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.analytics.Analytics2;
import app.analytics.EventReporter;
import app.crash.CrashReporter;
import app.event.price.KLineInterval;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.core.socket.channel.ChannelListener;
import com.selnenor.app.core.socket.channel.WebSocketChannel;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocketManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    public static volatile SocketManager instance;

    public final Handler workHandler;

    public final MessageDispatcher dispatcher;
    public final WebSocketChannel channel;
    public final SubscribeCenter subscriber;

    /**
     * Started in the static block; the handler, channel and subscriber all use this one looper, so
     * work posted through workHandler runs in order with the channel's own work.
     */
    public static final HandlerThread workThread = new HandlerThread("SocketManager");

    static {
        workThread.start();
    }

    public SocketManager(){
        workHandler = new Handler(workThread.getLooper());
        channel= new WebSocketChannel(workThread.getLooper());
        subscriber = new SubscribeCenter(channel,workThread.getLooper());
        dispatcher = new MessageDispatcher();
        // Connection delay goes to every receiver as 10001 with the delay, and a poor connection
        // failure as 10002 with no payload.
        channel.setChannelListener(new ChannelListener() {
            @Override
            public void onDelayChange(long delay) {
                dispatcher.broadcast(10001, delay);
            }

            @Override
            public void onStateChange(int channelState) {
                handleState(channelState);
            }

            @Override
            public void onMsgReceive(JSONObject jsonObject) {
                handleChannelMessage(jsonObject);
            }

            @Override
            public void onConnectFailPoor() {
                dispatcher.broadcast(10002, null);
            }
        });

    }

    /**
     * elapsedRealtime of the last state-4 callback; stays 0 until the first connect.
     */
    public long lastConnectTime = 0;

    public static SocketManager getInstance() {
        if (instance == null) {
            synchronized (SocketManager.class) {
                if (instance == null) {
                    instance = new SocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Not forced, unlike the re-authentication that runs after each connect.
     */
    public void authUser() {
        authUserWithToken(UserManager.getInstance().getUserToken(),false);
    }

    public void disconnect(){
        workHandler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                channel.disconnect();
                // Every receiver is told of the disconnect with type 200 and payload 1, after the
                // channel is closed on the work thread.
                dispatcher.broadcast(200, 1);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    /**
     * The lock only covers posting; the token is read by the caller, and the auth request itself
     * runs later on the work thread.
     */
    public final synchronized void authUserWithToken(String userToken,boolean forceAuth) {
        getSocketLogger().debug("authUser");
        workHandler.post(() -> {
            Analytics2.event("ws_login",Arrays.asList("ws_auth",""));
            subscriber.authUser(channel,userToken,forceAuth);
        });
    }

    public void forceAuthUser() {
        authUserWithToken(UserManager.getInstance().getUserToken(),true);

    }

    /**
     * Routes each message to a single type. The error check only logs and does not stop routing. A
     * result, or an error answering the auth request, goes to auth handling alone. Next come the
     * method-based market packs, then key checks
     * in a fixed order where the first match wins. A message that matches nothing is dropped.
     */
    public final void handleChannelMessage(JSONObject jsonObject) {
        try {
            // An error object is only recorded as an analytics event here; routing continues
            // below.
            JSONObject errorObject = jsonObject.optJSONObject("error");
            if (errorObject != null) {
                // 这里要记录下
                Analytics2.event("user_logout",Arrays.asList("ws_logout",jsonObject.toString()));
            }
            JSONObject resultObject = jsonObject.optJSONObject("result");

            // Any message with a result object goes to auth handling, whatever its id. An error
            // goes there only with a matching id: with userAuthRequestId 7, {"id":7,"error":{...}}
            // is handled as an auth reply, while {"id":8,"error":{...}} carries on through the
            // checks below. handleUserAuthResult ignores ids that don't match, so a result with
            // another id is dropped.
            if (resultObject != null || (errorObject != null && jsonObject.has("id")
                    && jsonObject.optInt("id") == subscriber.getCurrentUserAuthStatus().userAuthRequestId)) {
                handleUserAuthResult(jsonObject);
                return;
            }
            String method = jsonObject.optString("method", "");
            // For the three market packs only the "data" array is passed on, not the whole
            // message; a pack without it is dropped.
            if ("perp_market24h_pack.update".equals(method)) {
                JSONArray data = jsonObject.optJSONArray("data");
                if (data != null) {
                    dispatcher.dispatchToType(101, data);
                }
                return;
            }else if("perp_market24h_pack_p.update".equals(method)){
                JSONArray data = jsonObject.optJSONArray("data");
                if (data != null) {
                    dispatcher.dispatchToType(115, data);
                }
                return;
            } else if ("spot_market24h_pack.update".equals(method)) {
                JSONArray data = jsonObject.optJSONArray("data");
                if (data != null) {
                    dispatcher.dispatchToType(102, data);
                }
                return;
            }

            // optJSONObject matches only when the value is a JSON object, so a "tick" that holds
            // an array falls through to the later checks.
            if (jsonObject.optJSONObject("tick") != null) {
                dispatcher.dispatchToType(103, jsonObject);
            } else if (jsonObject.optJSONObject("book") != null) {
                dispatcher.dispatchToType(108, jsonObject);
            } else if (jsonObject.optJSONObject(RemoteConfigManager.getInstance().isPositiveRpiOpen()? "orderbook_p_retail": "orderbook_p") != null) {
                dispatcher.dispatchToType(117, jsonObject);
            } else if (jsonObject.optJSONArray("investments") != null) {
                dispatcher.dispatchToType(104, jsonObject);
            } else {
                // Checked before the "_p1" keys, so a message carrying both kinds goes to 110
                // only.
                JSONArray wallets = jsonObject.optJSONArray("accounts");
                JSONArray orders = jsonObject.optJSONArray("orders");
                JSONArray positions = jsonObject.optJSONArray("positions");
                if (wallets != null || orders != null || positions != null) { // 合约资产信息变化（钱包信息，订单信息，仓位信息）
                    dispatcher.dispatchToType(110, jsonObject);
                } else {
                    JSONArray wallets_p = jsonObject.optJSONArray("accounts_p1");
                    JSONArray orders_p = jsonObject.optJSONArray("orders_p1");
                    JSONArray positions_p = jsonObject.optJSONArray("positions_p1");
                    if (wallets_p != null || orders_p != null || positions_p != null) { // P合约资产信息变化（钱包信息，订单信息，仓位信息）
                        dispatcher.dispatchToType(119, jsonObject);
                    } else if (jsonObject.has("trades_p")) {
                        dispatcher.dispatchToType(116, jsonObject);
                    } else if (jsonObject.has("trades")) {
                        dispatcher.dispatchToType(106, jsonObject);
                    } else if (jsonObject.has("wallets")) { // 资产信息变化
                        dispatcher.dispatchToType(109, jsonObject);
                    } else if (jsonObject.has("notification")) { // 推送消息
                        dispatcher.dispatchToType(111, jsonObject);
                    } else if (jsonObject.has("kline_p")) { // candle p 合约
                        dispatcher.dispatchToType(118, jsonObject);
                    } else if (jsonObject.has("kline")) {
                        dispatcher.dispatchToType(107, jsonObject);
                    } else if (jsonObject.has("msgType")) {
                        // A message with an unknown msgType is dropped here; it never reaches the
                        // "_mao" and risk checks below.
                        String msgType = jsonObject.optString("msgType", "");
                        if ("unitrade.fiat.balance".equals(msgType)) {
                            dispatcher.dispatchToType(122, jsonObject);
                        } else if ("unitrade.fiat.deposit.success.notification".equals(msgType)) {
                            dispatcher.dispatchToType(125, jsonObject);
                        } else if ("launch.pool.assets".equals(msgType)) {
                            dispatcher.dispatchToType(113, jsonObject);
                        } else if ("onchain.earn.assets".equals(msgType)) {
                            dispatcher.dispatchToType(126, jsonObject);
                        } else if ("predict.project.assets".equals(msgType)) { // 预测市场 资产变化主动推送
                            dispatcher.dispatchToType(114, jsonObject);
                        } else if ("service.contract-biz".equals(msgType)) { // 合约业务事件
                            dispatcher.dispatchToType(120, jsonObject);
                        } else if ("account.user.common".equals(msgType)) { // 主动更新用户通用信息
                            dispatcher.dispatchToType(123, jsonObject);
                        }
                    } else {
                        // Matches when "wallets_mao" is an array or "orders_mao" is an object.
                        JSONArray wallet_mao = jsonObject.optJSONArray("wallets_mao");
                        JSONObject orders_mao = jsonObject.optJSONObject("orders_mao");
                        if (wallet_mao != null || orders_mao != null) {
                            dispatcher.dispatchToType(121, jsonObject);
                        }else {
                            JSONArray riskUnits = jsonObject.optJSONArray("risk_units");
                            JSONObject riskWallets = jsonObject.optJSONObject("risk_wallets");
                            if(riskUnits != null || riskWallets != null){
                                dispatcher.dispatchToType(124, jsonObject);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure while routing drops this one message after logging and reporting it; the
            // channel callback itself does not throw.
            getSocketLogger().error("handleChannelMessage", e);
            CrashReporter.getInstance().recordException(e);
            EventReporter.reportEvent("app_exception", "SocketManage.handleChannelMessage",e);
        }
    }

    public MessageDispatcher getMessageDispatcher() {
        return dispatcher;
    }

    public SubscribeCenter getMessageSubscriber(){
        return subscriber;
    }

    public long getScocketConnectTime() {
        return lastConnectTime;
    }

    public Handler getWorkHandler() {
        return workHandler;
    }

    /**
     * State 4 records the connect time, forces re-authentication with the current token and
     * broadcasts 10000 with true; state 5 broadcasts 10000 with false; other states are ignored.
     */
    public final void handleState(int channelState) {
        if (channelState == 4) {
            this.lastConnectTime = SystemClock.elapsedRealtime();
            authUserWithToken(UserManager.getInstance().getUserToken(),true);
            dispatcher.broadcast(10000, true);
        } else if (channelState == 5) {
            dispatcher.broadcast(10000, false);
        }
    }

    /**
     * inUserAuth is cleared for every reply, even one whose id does not match. With a matching id,
     * isUserAuthed becomes true only for the status "success"; a missing status gives an empty
     * string and so false, and type 105 carries that value. A reply without a result sends 105
     * with false but leaves isUserAuthed as it was.
     */
    public final void handleUserAuthResult(JSONObject jsonObject) {
        //[{"id":1,"result":{"status":"success"},"error":null}]
        final UserAuthState userAuthState = subscriber.getCurrentUserAuthStatus();
        userAuthState.inUserAuth = false;
        final int authRequestId = userAuthState.userAuthRequestId;
        int requestId = jsonObject.optInt("id");
        if (requestId == authRequestId) {
            JSONObject jsonObject2 = jsonObject.optJSONObject("result");
            if (jsonObject2 != null) {
                String status = jsonObject2.optString("status");
                SelnenorLog.forTag("push center").error("web auth:" + status);
                userAuthState.isUserAuthed = status.equals("success");
                dispatcher.dispatchToType(105, userAuthState.isUserAuthed);
                Analytics2.event("ws_login",Arrays.asList("complete",""));
            } else {
                SelnenorLog.forTag("push center").error("web auth fail");
                Analytics2.event("ws_login",Arrays.asList("authfail",jsonObject.toString()));
                userAuthState.inUserAuth = false;
                dispatcher.dispatchToType(105, false);
            }

        }
    }

    /**
     * True when the user id or token recorded at the last auth differs from the current user's, so
     * a user switch always leads to re-authentication; otherwise true only while not
     * authenticated.
     */
    public boolean isNeedReAuthUser(){
        final UserAuthState userAuthState = subscriber.getCurrentUserAuthStatus();
        if(userAuthState.AuthedUserID != UserManager.getInstance().getUserInfo().userId
                || !UserManager.getInstance().getUserToken().equals(userAuthState.userToken)){
           // 切换过用户，需要刷一下
            return true;
        }
        return !userAuthState.isUserAuthed;
    }

    public final Logger2 getSocketLogger(){
        return SelnenorLog.forTag("SocketManager");
    }

    /**
     * Both lifecycle hooks only log an analytics event and forward to the channel.
     */
    public void onAppBackground() {
        Analytics2.event("ws_login",Arrays.asList("background ",""));

        channel.onAppBackground();
    }

    public void onAppForeground() {
        Analytics2.event("ws_login",Arrays.asList("front",""));

        channel.onAppForeground();
    }

    /**
     * Posted to the work thread so the channel starts in order with other queued socket work.
     */
    public void start(String url) {
        workHandler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                Analytics2.event("ws_login",Arrays.asList( "ws_start","",url));
                channel.start(url);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The subscription methods below only delegate to SubscribeCenter. Those that pass the channel
     * are synchronized on this manager, the same lock as authUserWithToken; those that don't pass
     * it are not synchronized.
     */
    public synchronized void subscribWo() {
        subscriber.subscribWo(channel);
    }

    public synchronized void unsubscribeWo() {
        subscriber.unsubscribeWo(channel);
    }

    public synchronized void subscribeAOP() {
        subscriber.subscribeAOP(channel);
    }

    public void subscribeRas() {
        subscriber.subscribeRas();
    }

    public void unsubscribeRas() {
        subscriber.unsubscribeRas();
    }

    public synchronized void subscribeCandle(KLineInterval interval,boolean isPContract) {
        subscriber.subscribeCandle(channel,interval,isPContract);
    }

    public synchronized void unsubscribeCandle(boolean isPContract) {
        subscriber.unsubscribeCandle(channel,isPContract);
    }

    public synchronized void subscribeMarkets() {
        subscriber.subscribeMarkets(channel);
    }

    public synchronized void subscribeCandleMarkPrice(String symbol, int interval,boolean isPContract) {
        subscriber.subscribeCandleMarkPrice(channel,symbol,interval,isPContract);
    }

    public synchronized void unSubscribeMarkets() {
        subscriber.unSubscribeMarkets(channel);
    }

    public synchronized void subscribeMarketsOfSpot() {
        subscriber.subscribeMarketsOfSpot(channel);
    }

    public synchronized void unSubscribeMarketsSpot() {
        subscriber.unSubscribeMarketsSpot(channel);
    }

    public synchronized void subscribeOrderBook(String symbol, boolean shouldSubscrib, boolean isPContract, boolean supportCustomDigit) {
        subscriber.subscribeOrderBook(channel,symbol,shouldSubscrib,isPContract,supportCustomDigit);
    }

    public synchronized void unsubscribeOrderBook(boolean isPContract) {
        subscriber.unsubscribeOrderBook(channel,isPContract);
    }

    public synchronized void subscribeLastTrade(String id, boolean subscribe,boolean isPContract) {
        subscriber.subscribeLastTrade(channel,id, subscribe,isPContract);
    }

    public synchronized void unsubscribeLastTrade(String id, boolean subscribe,boolean isPContract) {
        subscriber.unsubscribeLastTrade(channel,id, subscribe,isPContract);
    }

    public synchronized void subscribeSporMarginTrading() {
        subscriber.subscribeSporMarginTrading(channel);
    }

    public synchronized void subscribeEvent() {
         subscriber.subscribeEvent(channel);
    }

    public synchronized void subscribeFiat() {
        subscriber.subscribeFiat(channel);
    }

    public synchronized void unsubscribeFiat() {
        subscriber.unsubscribeFiat(channel);
    }

    public synchronized void subscribeInvestment() {
        subscriber.subscribeInvestment(channel);
    }

    public void subscribeSpotBot(int uid) {
        subscriber.subscribeSpotBot(uid);
    }

    public void unSubscribeSpotBot(int uid) {
        subscriber.unSubscribeSpotBot(uid);
    }

    public void subscribeAccountService(){ subscriber.subscribeAccountService(); }

    public void unSubscribeAccountService(){ subscriber.unSubscribeAccountService(); }

    public void subscribeContractBiz(){ subscriber.subscribeContractBiz(); }

    public void unSubscribeContractBiz(){ subscriber.unSubscribeContractBiz(); }

    /**
     * Delegates to subscribeTickCoin; messages with a "tick" object come back to receivers as type
     * 103.
     */
    public synchronized void subscribeIndexPrice(String symbol) {
        subscriber.subscribeTickCoin(channel,symbol);
    }

    public synchronized void unsubscribeTick(String symbol) {
        subscriber.unsubscribeTick(channel,symbol);
    }

    public void subscribeLaunchPool(){
        subscriber.subscribeLaunchPool();
    }

    public void unSubscribeLaunchPool(){
        subscriber.unSubscribeLaunchPool();
    }

    public void subscribePredict(){
        subscriber.subscribePredict();
    }

    public void subscribeCopierAOP(List<Integer> uids){
        subscriber.subscribeCopierAOP(uids);
    }

    public void subscribeBotAOP(List<Integer> uids){
        subscriber.subscribeBotAOP(uids);
    }

    public void unSubscribeCopierAOP(List<Integer> uids){
        subscriber.unSubscribeCopierAOP(uids);
    }

    public void unSubscribeBotAOP(List<Integer> uids){
        subscriber.unSubscribeBotAOP(uids);
    }

}
