/*
 * Starts WebViewActivity through its start helper, builds it from the recorded Intent and idles
 * the main looper so that work posted during setup has run. The tests then read the web view's
 * shadow: the last loaded URL, and the object registered as the JavaScript interface "Bridge",
 * whose postMessage is called by reflection as a page script would call it.
 */
package com.selnenor.app.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web screen as WebViewActivity.start opens it: its web view loads the given address, and a
 * message the page posts through the "Bridge" interface is acted on by the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Only compared with the load the shadow web view records; nothing is fetched from it.
     */
    private static final String URL = "http://localhost/help/center";

    private static WebViewActivity open() {
        // The caller is built but not set up; starting an activity from it is enough for
        // Robolectric to record the Intent.
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        WebViewActivity.start(caller, "Help", URL);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity =
                Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void loadsTheAddressItIsGiven() {
        WebViewActivity activity = open();

        assertTrue(activity.webView instanceof SelnenorWebView);
        assertEquals(URL, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeExitMessageClosesTheScreen() throws Exception {
        WebViewActivity activity = open();
        WebView webView = activity.webView;
        Object bridge = shadowOf(webView).getJavascriptInterface("Bridge");
        // The bridge's class is not known here, so postMessage is looked up by name and String
        // parameter; setAccessible allows the call even if that class is not public.
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        assertFalse(activity.isFinishing());

        // What a page's script sends as Bridge.postMessage('JSON:{"type":"exit_webview"}').
        postMessage.invoke(bridge, "JSON:{\"type\":\"exit_webview\"}");
        // The message may be handled through posted work, so the looper is idled before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
    }
}
