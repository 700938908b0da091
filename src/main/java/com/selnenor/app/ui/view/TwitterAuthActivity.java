/*
 * Runs a web sign-in flow in a WebView and hands the resulting authorization code back through
 * TwitterWebAuth. start packs the sign-in and redirect URLs into the intent, and onCreate reads
 * them before building the WebView. The WebView loads the sign-in URL behind a loading dialog that
 * is dismissed when a page finishes. When navigation reaches a URL containing the redirect
 * address, the "code" query parameter is stored (null if absent or empty) and the activity closes.
 * Lifecycle, touch and key methods wrap their base calls with instrumentation hooks.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import app.context.AppGlobals;
import app.context.CommonParams;
import com.selnenor.app.R;
import com.selnenor.app.third.twitter.TwitterWebAuth;
import com.selnenor.app.ui.base.BaseActivity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class TwitterAuthActivity extends BaseActivity {

    public WebView webView;
    public String targetUrl;
    public String redirectUrl;

    public static void start(Context context, String targetUrl, String redirectUrl) {
        Intent intent = new Intent(context, TwitterAuthActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of stacking another,
        // clearing any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", targetUrl);
        intent.putExtra("redirect_url", redirectUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        targetUrl = getIntent().getStringExtra("url");
        redirectUrl = getIntent().getStringExtra("redirect_url");
        setContentView(R.layout.activity_twitter_auth);
        initWebView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Runs a script in the current page and discards the result; does nothing before the WebView
     * has been bound.
     */
    public void evaluateJavascript(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, value -> {

            });
        }
    }

    private void initWebView() {
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(true);
        // Wide viewport with overview mode lays pages out at device width; zoom is off, and a
        // fixed mobile browser user agent is sent.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Mobile Safari/537.36");
        Map<String, String> extra = new HashMap<>();
        CommonParams params = AppGlobals.getCommonParams();
        extra.put("selnenor-auth-token", params != null ? params.getToken() : "");
        extra.put("x-selnenor-device", "Android");
        extra.put("bid", params != null ? params.getBid() : "");
        extra.put("x-device-info", params != null ? params.getDeviceInfo() : "");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Called for every finished page, including intermediate ones in the flow, so the
                // dialog is dismissed as soon as any page completes.
                cancelLoadingDialog();
                // hide the Apple and Google sign-in options on the login page
                view.evaluateJavascript("document.querySelector('head').insertAdjacentHTML('beforeend', '<style>div[data-testid=apple_sign_in_button] {display: none;} div[data-testid=google_sign_in_container] {display: none;}</style>');", null);
                // Also hides the element right after the hidden button. If that button is missing,
                // the script throws inside the page, and with a null callback nothing reaches this
                // code.
                view.evaluateJavascript("document.querySelector('div[data-testid=apple_sign_in_button]').nextElementSibling.style = 'display:none;'", null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any navigation to the site root is cancelled and replaced by reloading the
                // sign-in URL, which keeps the user inside the flow.
                if (url.startsWith("https://twitter.com")) {
                    NBSWebLoadInstrument.loadUrl((View) webView, targetUrl);
                    return true;
                }
                // Matches by substring, so any URL containing the redirect address counts. Only
                // whether a code exists is logged, not its value.
                if (url.contains(redirectUrl)) {
                    String senderCode = Uri.parse(url).getQueryParameter("code");
                    log().d("code present=%s", !TextUtils.isEmpty(senderCode));
                    if (!TextUtils.isEmpty(senderCode)) {
                        TwitterWebAuth.setVerifyCode(senderCode);
                    } else {
                        TwitterWebAuth.setVerifyCode(null);
                    }
                    // finish runs before returning false, so the WebView may still begin loading
                    // the redirect page while the activity closes.
                    finish();
                }
                return false;
            }
        });
        // The dialog is shown after loading starts, and onPageFinished dismisses it.
        NBSWebLoadInstrument.loadUrl((View) webView, targetUrl);
        showLoadingDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gesture and key events go to the instrumentation first, then through normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the base call with begin and end instrumentation calls;
        // onStop only reports, before the base call.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
