/*
 * Owns one OkHttp WebSocket at a time and reports its state number to a ChannelListener: start
 * opens a socket, onOpen marks it connected and starts SocketHeartbeat, and the first pong marks
 * it fully up. A disconnect, close or failure marks it disconnected and stops the heartbeat.
 * Outgoing requests are written as JSON text and held in pendingRequests by id until
 * dispatchMessage matches a reply. Every OkHttp callback first checks that it belongs to the
 * socket in the webSocket field, so events from a replaced socket only reach analytics. Reconnects
 * and background disconnects run as ChannelHandler messages 256 and 257.
 */
package com.selnenor.app.core.socket.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;
import com.selnenor.android.net.http.NetworkUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.third.sensors.AnalyticsEvent;

import app.analytics.Analytics2;
import cert.CertHelper;
import socket.message.SocketRequest;
import app.url.ApiUrls;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * WebSocket 通道，目前采用推送订阅方式接受服务端消息.
 */
public class WebSocketChannel extends NBSWebSocketListener {
    /**
     * States go INIT, then CONNECTING in start, CONNECTED in onOpen, FIRST_PONG on the first pong
     * and DISCONNECTED on close or failure; isConnected counts both 3 and 4 as connected.
     */
    public static final int STATE_INIT = 1;  // 初始化，断开状态
    public static final int STATE_CONNECTING = 2;  // 连接中
    public static final int STATE_CONNECTED = 3; // 已连接
    public static final int STATE_FIRST_PONG = 4; // 已连接，首次收到 Pong
    public static final int STATE_DISCONNECTED = 5;   // 断开

    public OkHttpClient client;

    public ChannelListener listener;

    // WebSocket 相关
    public WebSocket webSocket;
    public String url;
    public int state = STATE_INIT;
    public long connectStartTime = 0L;

    // 连接失败重连相关
    public int retryCount;
    /**
     * Set true on open and on disconnect so that the next pong reply counts as the first;
     * dispatchMessage clears it.
     */
    public boolean pongPending = false;

    // 请求发送与结果管理
    public final Object lock = new Object();
    /**
     * Raw SparseArray keyed by request id, holding sent requests until a reply with that id
     * arrives; every access takes lock, because replies are read on OkHttp's thread while sends
     * run on other threads.
     */
    public SparseArray pendingRequests = new SparseArray<SocketRequest>(); // 待处理 indexed id
    /**
     * The last heartbeat sent, used to report its delay when the next heartbeat goes out; null
     * after a failed send.
     */
    public SocketRequest heartbeatRequest;

    // 心跳与延迟
    public final SocketHeartbeat heartbeat;

    public final Handler handler;

    /**
     * Both handlers use the given looper, so heartbeat work and reconnect or disconnect messages
     * run on its thread. setChannelListener must be called before the first state change, since
     * setState and the callbacks call the listener without a null check.
     */
    public WebSocketChannel(Looper looper) {
        heartbeat = new SocketHeartbeat(this, looper);
        handler = new ChannelHandler(this, looper);
    }

    public static String getUrl(WebSocketChannel channel) {
        return channel.url;
    }

    // region websocket 状态

    public final boolean isConnected() {
        return state == STATE_CONNECTED || state == STATE_FIRST_PONG;
    }

    public final boolean isAvailable() {
        if (isConnected()) {
            return true;
        }
        // With connectStartTime at 100,000 ms, the channel counts as available until 129,999 ms of
        // elapsed realtime; after 30 s an unfinished connect no longer stops start from opening a
        // new socket for the same URL.
        return state == STATE_CONNECTING && SystemClock.elapsedRealtime() - connectStartTime < 30000;
    }

    public final void setState(int newState) {
        // A repeated state does not notify the listener, so markDisconnected can run more than
        // once for one close and still cause a single callback.
        if (state == newState) {
            return;
        }

        state = newState;
        listener.onStateChange(newState);
    }

    // endregion

    // region websocket 连接相关

    public final OkHttpClient getClient() {
        // Built once and reused for every socket; pingInterval makes OkHttp send its own ping
        // frames every 30 s, apart from the JSON heartbeat requests passed to sendHearBeat.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .pingInterval(30, TimeUnit.SECONDS);
            CertHelper.setCert(builder);
            client = NBSOkHttp3Instrumentation.builderInit(builder);
        }
        return client;

    }

    /**
     * 启动，如果参数 url 没变则不启动，参数为空则不启动, 否则 start
     */
    public synchronized void start(String url) {
        // The attempt is recorded with the current state and the URL before deciding whether a
        // socket is opened.
        Map<String, Object> map = new HashMap<>();
        map.put("channel_state", state);
        map.put("channel_url", url);
        Analytics2.eventByMap("ws_connect_attempt", map);
        // The same URL while connected, or still inside the connect window, is ignored. Otherwise
        // a new socket opens, and the old one is closed once the new one is current.
        boolean isSame = isAvailable() && StringUtil.equals(url, this.url);
        if (!TextUtils.isEmpty(url) && !isSame) {
            Analytics2.event("ws_connect");
            connectStartTime = SystemClock.elapsedRealtime();
            setState(STATE_CONNECTING);
            String baseUrl = ApiUrls.getMainUrl();
            // Only one trailing slash is stripped for the Origin header: a base of "host/" becomes
            // "host", and "host" stays as it is.
            String fixedBaseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
            Request request = new Request.Builder().url(url).addHeader("Origin", fixedBaseUrl).build();
            this.url = url;
            // Callbacks compare against this field, so only the most recently started socket's
            // events count. onOpen and onFailure may come before newWebSocket returns; they wait on
            // this lock for the field, else the new socket's open was taken for an old one's.
            WebSocket previous = WebSocketChannel.this.webSocket;
            WebSocketChannel.this.webSocket = NBSOkHttp3Instrumentation.newWebSocket(getClient(), request, this);
            if (previous != null) {
                previous.close(1000, "close");
            }
        }
    }

    /**
     * 手动断开
     */
    public void disconnect() {
        Analytics2.event("ws_disconnect");
        if (webSocket != null) {
            // 1000 is a normal close, and onClosed schedules no retry for it. Disconnected at once,
            // not when the callbacks come: a start before them took the closing socket for the
            // same live one and opened none, so no socket was left.
            webSocket.close(1000, "close");
            markDisconnected();
        }
    }

    public final void markDisconnected() {
        pongPending = true;
        heartbeat.stop();
        setState(STATE_DISCONNECTED);
    }

    // endregion

    // region 连接状态与异常

    /**
     * 3s 后尝试重连
     */
    public final void scheduleRetry() {
        AnalyticsEvent.event("ws_connect_retry_attempt").put("retryCount", retryCount).track();
        // Removing any queued 256 first keeps at most one reconnect pending, so failures in a row
        // restart the 3 s wait instead of stacking reconnects.
        handler.removeMessages(256);
        handler.sendEmptyMessageDelayed(256, 1000 * 3);
    }

    // endregion

    // region 请求发送和与响应、延迟

    /**
     * 发送心跳消息，计算延迟
     */
    public void sendHearBeat(SocketRequest request) {
        // The delay reported belongs to the previous heartbeat and is taken just before the next
        // one goes out; notifyDelay passes it on only in FIRST_PONG.
        if (heartbeatRequest != null) {
            long delay = heartbeatRequest.calculateDelay();
            notifyDelay(delay);
        }

        if (sendRequest(request) != -1) {
            heartbeatRequest = request;
        } else {
            heartbeatRequest = null;
        }
    }

    /**
     * 发送请求，发送成功后存入待响应缓存
     *
     * @return 消息 id，发送失败返回 -1
     */
    public synchronized int sendRequest(SocketRequest request) {
        // Returns -1 and stores nothing when the request is null, the state is not 3 or 4, or the
        // text was not queued. Otherwise onSend runs before the request is stored, then its id is
        // returned. pendingRequests also takes lock, which dispatchMessage holds without this
        // object's monitor.
        if (request == null) {
            return -1;
        }

        if (!isConnected()) {
            return -1;
        }

        if (sendText(request.data.toString())) {
            request.onSend();
            synchronized (lock) {
                pendingRequests.append(request.requestId, request);
            }
            return request.requestId;
        }
        return -1;
    }

    public final synchronized boolean sendText(String text) {
        // OkHttp's send returns false when it will not queue the text, for example when the socket
        // is closing or closed.
        return webSocket != null && webSocket.send(text);
    }

    public final void notifyDelay(long delay) {
        // Delays are reported only after the first pong, so none reach the listener while the link
        // is merely open.
        if (state != STATE_FIRST_PONG) {
            return;
        }
        listener.onDelayChange(delay);
    }

    // endregion

    // region 功能函数

    // app 切后台，256: 重连，257: 断开
    public void onAppBackground() {
        // Going to the background cancels any pending reconnect and queues a disconnect one minute
        // later, which ChannelHandler skips if the app is in the foreground by then.
        handler.removeMessages(256);
        handler.removeMessages(257);
        handler.sendEmptyMessageDelayed(257, TimeUnit.MINUTES.toMillis(1));
    }

    public void onAppForeground() {
        // Coming back cancels the pending disconnect and queues an immediate reconnect to the
        // stored URL.
        handler.removeMessages(257);
        handler.removeMessages(256);
        handler.sendEmptyMessage(256);
    }

    // endregion

    // region 回调监听

    public void setChannelListener(ChannelListener listener) {
        this.listener = listener;
    }

    // Override: NBSWebSocketListener

    @Override
    public synchronized void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
        super.onOpen(webSocket, response);
        if (WebSocketChannel.this.webSocket != webSocket) {
            AnalyticsEvent.event("ws_connect_error").put("miss_match", "onOpen").track();
            return;
        }
        AnalyticsEvent.event("ws_connect_status").put("status", "onOpen").track();
        synchronized (lock) {
            // Requests sent on the previous socket can no longer be answered, so their entries are
            // dropped before new requests go out.
            pendingRequests.clear();
        }
        // retryCount restarts so that the poor-connection report in onFailure needs three new
        // failures.
        retryCount = 0;
        pongPending = true;
        // Connected before the first heartbeat: the heartbeat's looper may send it at once, and a ping sent
        // while the state still read connecting was dropped, so the first pong (and the market subscriptions
        // that it starts) waited for the next beat, 5 s later.
        setState(STATE_CONNECTED);
        heartbeat.start();
    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
        super.onMessage(webSocket, text);
        // Text from a replaced socket is dropped without any analytics event.
        if (WebSocketChannel.this.webSocket == webSocket) {
            dispatchMessage(text);
        }
    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
        // Binary frames are not dispatched.
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        super.onClosing(webSocket, code, reason);
        // A socket replaced by start fails this check, so its close events do not mark the new
        // socket disconnected.
        if (WebSocketChannel.this.webSocket != webSocket) {
            AnalyticsEvent.event("ws_connect_error").put("miss_match", "onClosing").track();
            return;
        }
        AnalyticsEvent.event("ws_connect_status").put("status", "onClosing").put("code", code).put("reason", reason).track();
        retryCount = 0;
        // No retry is scheduled here; onClosed decides that from the close code.
        markDisconnected();

    }

    @Override
    public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        super.onClosed(webSocket, code, reason);
        if (WebSocketChannel.this.webSocket != webSocket) {
            AnalyticsEvent.event("ws_connect_error").put("miss_match", "onClosed").track();
            return;
        }
        AnalyticsEvent.event("ws_connect_status").put("status", "onClosed").put("code", code).put("reason", reason).track();
        retryCount = 0;
        markDisconnected();
        // Code 1000, as sent by disconnect, gets no retry; any other code reconnects after 3 s.
        if (code != 1000) {
            scheduleRetry();
        }
    }

    @Override
    public synchronized void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        if (WebSocketChannel.this.webSocket != webSocket) {
            AnalyticsEvent.event("ws_connect_error").put("miss_match", "onFailure").track();
            return;
        }
        markDisconnected();
        AnalyticsEvent.event("ws_connect_status").put("status", "onFailure")
                .put("error", t.getMessage())
                .put("response_code", (response == null) ? 0 : response.code())
                .put("response_msg", (response == null) ? "" : response.message())
                .track();
        // With the network up, failures count up: the third in a row reports a poor connection
        // once. The fourth and later do not report again until retryCount is reset by onOpen, a
        // close, or a failure with the network down. A retry is scheduled in every case.
        if (NetworkUtils.isNetworkConnected()) {
            retryCount++;
            if (retryCount == 3) { // if network available but reconnect fail 3 times
                Analytics2.event("wss_connect_fail_poor");
                listener.onConnectFailPoor();
            }
        } else {
            retryCount = 0;
        }
        scheduleRetry();
    }

    // endregion

    // region 回调分发

    /**
     * 接受的 socket 消息分发给上层监听
     */
    public final void dispatchMessage(String msg) {
        // Invalid JSON and any exception thrown by the listener are swallowed, so nothing
        // propagates out of onMessage.
        try {
            JSONObject data = new JSONObject(msg);

            // Replies to requests carry "result"; messages without it are server pushes and go
            // straight to the listener.
            if (data.has("result")) { // result or pong
                String method = data.optString("result");
                // A missing or non-numeric id reads as -1 and skips the lookup; any other id is
                // removed from pendingRequests whether or not a request was stored under it.
                int id = data.optInt("id", -1);
                if (id != -1) {
                    if (data.has("error")) {
                        String error = data.optString("error");
                        if (!TextUtils.isEmpty(error)) {
                            error.equals("null");
                        }
                    }
                    synchronized (lock) {
                        SocketRequest request = (SocketRequest) pendingRequests.get(id);
                        if (request != null) {
                            request.onResponse();
                            request.data.toString();
                            request.calculateDelay();
                        }
                        pendingRequests.remove(id);
                    }
                }

                // Only the first pong after open or disconnect is consumed here, to reach
                // FIRST_PONG; later pongs and every other result go to the listener.
                if (TextUtils.equals("pong", method) && pongPending) {
                    pongPending = false;
                    Analytics2.event("ws_first_pong");
                    setState(STATE_FIRST_PONG);
                } else {
                    listener.onMsgReceive(data);
                }
            } else {
                listener.onMsgReceive(data);
            }
        } catch (Exception ignored) {

        }
    }

    // endregion
}
