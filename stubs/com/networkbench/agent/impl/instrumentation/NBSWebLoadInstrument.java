// Stand-in for the APM instrumentation SDK (not served by any registry): only the members this app calls.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/** Web view load hooks: each call does what the wrapped WebView call does. */
public final class NBSWebLoadInstrument {

    private NBSWebLoadInstrument() {
    }

    public static void loadUrl(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
        }
    }

    public static void loadUrl(View view, String url, Map<String, String> headers) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url, headers);
        }
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
