/*
 * The tests drive a WebSocketChannel bound to the main looper against a MockWebServer, queuing one
 * scripted response for each connection attempt they expect. setUp installs a listener that
 * ignores every event; the third test replaces it with a counting listener and calls onFailure
 * directly on an IdleWebSocket, so no server is contacted there. waitFor lets OkHttp's threads
 * work, and delayed retries are reached by advancing the looper clock with
 * ShadowLooper.idleMainLooper(duration) rather than by real sleeping. The tests read the channel's
 * handler, state, retryCount and webSocket fields directly.
 */
package com.selnenor.app.core.socket.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import java.io.IOException;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.ByteString;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The market WebSocket against a local server: a dropped connection is opened again on the same
 * URL once the 3 s retry delay has passed, while the app is in use.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketChannelTest {

    private MockWebServer server;
    private WebSocketChannel channel;

    @Before
    public void setUp() throws Exception {
        // A resumed screen puts the app in use; reconnects are only made then.
        Robolectric.buildActivity(Activity.class).setup();
        server = new MockWebServer();
        server.start();
        // The channel's handler uses the main looper, so its delayed messages only run when the
        // test idles that looper.
        channel = new WebSocketChannel(Looper.getMainLooper());
        channel.setChannelListener(new ChannelListener() {
            @Override
            public void onConnectFailPoor() {
            }

            @Override
            public void onDelayChange(long newDelay) {
            }

            @Override
            public void onStateChange(int newState) {
            }

            @Override
            public void onMsgReceive(JSONObject data) {
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void droppedConnectionIsOpenedAgainAfterRetryDelay() throws Exception {
        // The first connection is cut by the server as soon as the upgrade request arrives (a
        // server-side socket has no call to cancel); the second one stays.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        // The second queued response accepts the upgrade; its listener does nothing, so this
        // connection simply stays open.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
        }));
        // MockWebServer hands out an http URL; replacing the leading http gives ws (an https URL
        // would become wss).
        String url = server.url("/ws").toString().replaceFirst("^http", "ws");

        channel.start(url);
        // Polls until the handler holds a message with code 256, and only then checks the state,
        // so the assertions do not race the failure on OkHttp's thread.
        waitFor(() -> channel.handler.hasMessages(256));
        assertEquals(WebSocketChannel.STATE_DISCONNECTED, channel.state);
        assertEquals(1, server.getRequestCount());
        // A positive retryCount after one failure shows the count grows before the reconnect, and
        // the assertion after the reconnect expects it back at 0.
        assertTrue(channel.retryCount > 0);

        // Advances the main looper clock by 3 s and runs every delayed message due by then.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> channel.isConnected());

        assertEquals(2, server.getRequestCount());
        // The reconnect has to reuse the URL passed to start, not just any URL.
        assertEquals(url, WebSocketChannel.getUrl(channel));
        assertEquals(0, channel.retryCount);
    }

    @Test
    public void normalCloseSchedulesNoRetry() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
        }));
        channel.start(server.url("/ws").toString().replaceFirst("^http", "ws"));
        waitFor(() -> channel.isConnected());

        // onClosed is called directly with code 1000, which the WebSocket standard defines as a
        // normal closure, instead of having the server close the socket.
        channel.onClosed(channel.webSocket, 1000, "close");
        // The same 3 s that brought the reconnect in the first test; here the request count must
        // stay at 1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(WebSocketChannel.STATE_DISCONNECTED, channel.state);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void thirdFailureInARowReportsPoorConnectionOnce() {
        // A one-element array, so the anonymous listener can increment a count that the test reads
        // afterwards.
        int[] poorReports = {0};
        channel.setChannelListener(new ChannelListener() {
            @Override
            public void onConnectFailPoor() {
                poorReports[0]++;
            }

            @Override
            public void onDelayChange(long newDelay) {
            }

            @Override
            public void onStateChange(int newState) {
            }

            @Override
            public void onMsgReceive(JSONObject data) {
            }
        });

        // Failures are reported against the channel's own current socket; IdleWebSocket supplies
        // one without any connection.
        channel.webSocket = new IdleWebSocket();
        // Four failures in a row: the count of poor-connection reports stays at 1, so the fourth
        // does not report again.
        for (int i = 0; i < 4; i++) {
            channel.onFailure(channel.webSocket, new IOException("connection reset"), null);
        }

        assertEquals(1, poorReports[0]);
        assertEquals(4, channel.retryCount);
        // Even after the poor-connection report, a message with code 256 is still pending.
        assertTrue(channel.handler.hasMessages(256));
    }

    /** The channel's current socket when no connection is made: sends nothing. */
    private static class IdleWebSocket implements WebSocket {
        @Override
        public Request request() {
            // request() must return a Request with a URL; this one is never contacted.
            return new Request.Builder().url("http://localhost/").build();
        }

        @Override
        public long queueSize() {
            return 0;
        }

        @Override
        public boolean send(String text) {
            // Every send and close reports false, and cancel does nothing: this socket carries no
            // traffic.
            return false;
        }

        @Override
        public boolean send(ByteString bytes) {
            return false;
        }

        @Override
        public boolean close(int code, String reason) {
            return false;
        }

        @Override
        public void cancel() {
        }
    }

    /** Lets OkHttp's threads work while the main looper runs, for at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second cap; the final assertion below fails the test if the condition was never met.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the main looper's posted work, then sleeps briefly so OkHttp's threads can
            // deliver their results.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
