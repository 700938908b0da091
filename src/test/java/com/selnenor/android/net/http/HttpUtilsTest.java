/*
 * Each test starts its own MockWebServer, passes HttpUtils a URL on it together with a Recorder
 * callback, then checks both what the server received and what the callback got. A scripted
 * response is queued with enqueue before the call, because the server answers requests in the
 * order they were queued. The callback has to run on the main thread, which only runs posted work
 * when the test idles its looper, so Recorder.await drives the looper until a callback arrives.
 * The empty-URL test needs no await, because the error is already recorded when the call returns.
 */
package com.selnenor.android.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.selnenor.app.common.exception.SelnenorException;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.net.callback.CommonResponseCallback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's REST client end to end, against a local server: HttpUtils sends the common headers,
 * the envelope's data reaches the callback on the main thread, and a failed status arrives as a
 * SelnenorException through onFail/onError.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * A new server for each test, so request counts and queued responses cannot carry over from
     * one test to the next.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // start binds a free local port, and server.url can only build URLs after that.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getCarriesCommonHeadersAndDeliversDataOnMainThread() throws Exception {
        // Envelope with code 0: only the inner data object, as raw JSON text, is expected to reach
        // onSuccess.
        server.enqueue(new MockResponse().setResponseCode(200)
                .setBody("{\"code\":0,\"msg\":\"OK\",\"data\":{\"symbol\":\"BTCUSDT\"}}"));
        Recorder recorder = new Recorder();

        // The parameter map is sent as the query string, which the queryParameter check below
        // confirms.
        HttpUtils.get(server.url("/md/ticker").toString(), Collections.singletonMap("symbol", "BTCUSDT"), recorder);

        // Blocks for up to 10 s while OkHttp sends on its own thread; null means no request
        // arrived in time.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("GET", request.getMethod());
        assertEquals("BTCUSDT", request.getRequestUrl().queryParameter("symbol"));
        assertEquals("Android", request.getHeader("x-selnenor-device"));
        // Only the presence of these headers is checked, not their values; a missing header fails
        // with its name as the message.
        for (String header : new String[]{"selnenor-auth-token", "bid", "x-device-info", "accept-language"}) {
            assertNotNull(header, request.getHeader(header));
        }
        // The request can be seen on the server before the callback has run, so the recorder is
        // read only after await.
        recorder.await();
        assertNull(recorder.error.get());
        assertEquals("{\"symbol\":\"BTCUSDT\"}", recorder.data.get());
        assertSame(Looper.getMainLooper().getThread(), recorder.thread.get());
    }

    @Test
    public void errorStatusArrivesAsSelnenorException() throws Exception {
        // HTTP 500 whose body has code -1: errorCode is expected to come from the body, and the
        // status to appear in detailMsg.
        server.enqueue(new MockResponse().setResponseCode(500)
                .setBody("{\"code\":-1,\"msg\":\"server busy\"}"));
        Recorder recorder = new Recorder();

        // postJson serialises the map into the request body, here {"qty":1}.
        HttpUtils.postJson(server.url("/orders").toString(), Collections.singletonMap("qty", 1), recorder);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("{\"qty\":1}", request.getBody().readUtf8());
        recorder.await();
        assertNull(recorder.data.get());
        SelnenorException error = recorder.error.get();
        assertNotNull(error);
        assertEquals(-1, error.errorCode);
        assertTrue(error.detailMsg.contains("code=500"));
        assertSame(Looper.getMainLooper().getThread(), recorder.thread.get());
    }

    @Test
    public void emptyUrlFailsWithoutSending() throws Exception {
        Recorder recorder = new Recorder();

        HttpUtils.get("", null, recorder);

        // Checked without await: the failure is delivered during the get call itself.
        assertNotNull(recorder.error.get());
        // Zero requests shows the call stopped before anything reached the network.
        assertEquals(0, server.getRequestCount());
        assertNull(recorder.data.get());
    }

    /** Keeps what the callback was given, and on which thread. */
    static class Recorder extends CommonResponseCallback<String> {
        /**
         * Atomic references, because the callback writes them on whichever thread runs it and the
         * test reads them afterwards.
         */
        final AtomicReference<String> data = new AtomicReference<>();
        final AtomicReference<SelnenorException> error = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();

        @Override
        public String parseResponse(String responseText) {
            // Returns the text unchanged, so the data assertions compare raw JSON.
            return responseText;
        }

        @Override
        public void onSuccess(String result, int statusCode) {
            // thread is written in both callbacks and is the signal that await polls for.
            thread.set(Thread.currentThread());
            data.set(result);
        }

        @Override
        public void onError(SelnenorException e) {
            thread.set(Thread.currentThread());
            error.set(e);
        }

        /** Runs the main looper until a callback has come (the response is read on OkHttp's thread). */
        void await() throws InterruptedException {
            // Ten-second deadline, so a callback that never comes fails the test instead of
            // hanging it.
            long end = System.currentTimeMillis() + 10_000;
            while (thread.get() == null && System.currentTimeMillis() < end) {
                // Runs the work posted to the main looper; the sleep lets OkHttp's threads make
                // progress between passes.
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertNotNull("no callback", thread.get());
        }
    }
}
