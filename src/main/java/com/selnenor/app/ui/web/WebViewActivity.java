/*
 * Shows a web page in an embedded WebView with close, back and refresh controls, a title that can
 * come from the page, and an optional delegate that may consume JS messages and URL loads. Callers
 * use start, which parks the delegate in a static slot that onCreate takes over before building
 * the views. For the support and feedback business codes, onStop keeps the view in static fields,
 * and a later activity for the same url and code within five minutes reattaches it instead of
 * loading again. After the support page finishes, a script prefills the chat widget with the
 * user's email and tags.
 */
package com.selnenor.app.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.web.cache.PreloadManager;
import com.selnenor.app.ui.web.cache.PreloadMode;

import com.selnenor.app.ui.web.WebFileChooser;
import app.navigation.ActivityLauncher;
import app.account.service.SupportHelper;
import app.util.TaskExecutor;

import java.util.concurrent.TimeUnit;

@NBSInstrumented
public class WebViewActivity extends BaseActivity {

    public static final String KEY_BUSINESS = "url_business";
    /**
     * Business codes 1 and 2 are the only ones isCacheable accepts; the default of 0 used by the
     * shorter start overloads is never cached.
     */
    public static final int BUSINESS_SUPPORT = 1;
    public static final int BUSINESS_FEEDBACK = 2;
    public String url;
    public String title;
    public TextView titleView;
    public int business;
    public WebView webView;
    public WebFileChooser fileChooser;
    public LinearProgressIndicator progressBar;
    public WebViewDelegate delegate;
    public View refreshButton;

    /**
     * Maximum age of a kept view: 5 minutes, that is 300000 ms, compared against
     * SystemClock.elapsedRealtime, so wall-clock changes do not affect it.
     */
    public static final long CACHE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Hand-off slot between start and onCreate; a delegate is an object and cannot travel in the
     * Intent, so it waits here until the next activity reads and clears it.
     */
    public static WebViewDelegate pendingDelegate;
    /**
     * These four fields are written together in onStop and read together in getCachedWebView; they
     * outlive any single activity.
     */
    public static WebView cachedWebView;
    public static String cachedUrl;
    public static int cachedBusiness;
    public static long cachedTime;

    private void initViews() {
        progressBar = findViewById(R.id.loading_progress_bar);
        progressBar.setIndeterminate(true);
        titleView = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        findViewById(R.id.btn_close).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });

        refreshButton = findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            refreshButton.setRotation(0);
            refreshButton.animate().rotation(360).setDuration(800).start();
            progressBar.setVisibility(View.VISIBLE);
            if (webView != null) {
                webView.reload();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        // Exceptions from building or loading the view are dropped; webView then stays null and
        // onResume tries loadContent again.
        try {
            loadContent();
        } catch (Exception ignore) {
        }
    }

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url_title", title);
        intent.putExtra("url_address", url);
        if (!(context instanceof Activity)) {
            //在非Activity中打开时，需要新建一个任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String title, String url) {
        start(context, title, url, 0);
    }

    public static void start(Context context, String title, String url, WebViewDelegate delegate) {
        start(context, title, url, 0, delegate);
    }

    public static void start(Context context, String title, String url, int business) {
        start(context, title, url, business, null);
    }

    public static void start(Context context, String title, String url, int business, WebViewDelegate delegate) {
        // A delegate still waiting from an earlier start whose activity never consumed it is
        // destroyed before being replaced, so only one delegate is pending at a time.
        destroyDelegate(pendingDelegate);
        pendingDelegate = delegate;
        Intent intent = createIntent(context, title, url);
        intent.putExtra(KEY_BUSINESS, business);
        context.startActivity(intent);
    }

    public static void destroyDelegate(WebViewDelegate delegate) {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra("url_address");
        title = getIntent().getStringExtra("url_title");
        business = getIntent().getIntExtra(KEY_BUSINESS, 0);
        // Takes ownership of the pending delegate and clears the slot, so a second activity
        // created later does not receive the same instance.
        delegate = pendingDelegate;
        pendingDelegate = null;
        setContentView(R.layout.activity_web_view);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Either reuses a kept view for this url and business code or builds a new one; a new view
     * loads the url itself, while a reused view keeps the page it already shows.
     */
    public final void loadContent() {
        ViewGroup container = findViewById(R.id.webview_container);
        container.removeAllViews();
        WebView webView = getCachedWebView();
        if (webView == null) {
            webView = createWebView();
            String url = this.url;
            if (webView == null) {
                webView.loadUrl(url);
            } else {
                NBSWebLoadInstrument.loadUrl(webView, url);
            }
            // When preloading is enabled, the same url is also sent to PreloadManager in
            // ONLY_REFRESH_CACHE mode.
            if (PreloadManager.INSTANCE.isFeatureEnable()) {
                PreloadManager.INSTANCE.preloadUrl(this.url, PreloadMode.ONLY_REFRESH_CACHE);
            }
        } else {
            // A WebView can have only one parent, so the reused view is removed from whatever
            // container the previous activity left it in before being added here.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            // Callbacks of a reused view go to this activity, not the one that created it.
            if (webView instanceof SelnenorWebView) {
                ((SelnenorWebView) webView).setCustomDelegate(createJsDelegate());
            }
        }

        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Every SelnenorWebView, new or reused, gets a chooser bound to this activity; onDestroy
        // detaches it again.
        if (webView instanceof SelnenorWebView) {
            fileChooser = new WebFileChooser(this);

            ((SelnenorWebView) webView).setFileChoose(fileChooser);
        }
        // The field is set only after the view is in the container, so onBackPressed, the refresh
        // button and evaluateJavascript see either null or a fully attached view.
        this.webView = webView;
    }

    /**
     * Returns null unless the page is cacheable and a kept view exists for the same business code
     * and url. Expiry example: cachedTime 1000000 and now 1400000 gives 400000 ms, more than
     * 300000, so the fields are cleared and null is returned.
     */
    public final WebView getCachedWebView() {
        if (!isCacheable() || cachedWebView == null || cachedBusiness != business || !TextUtils.equals(url, cachedUrl)) {
            return null;
        }

        if (SystemClock.elapsedRealtime() - cachedTime > CACHE_TIMEOUT_MILLIS) {
            // A view whose activity is gone is destroyed here; a live activity destroys its own.
            if (!cachedWebView.isAttachedToWindow()) {
                cachedWebView.destroy();
            }
            cachedWebView = null;
            cachedUrl = null;
        }
        return cachedWebView;
    }

    public final SelnenorWebView createWebView() {
        SelnenorWebView webView = new SelnenorWebView(this);
        webView.setCustomDelegate(createJsDelegate());
        return webView;
    }

    /**
     * Each call builds a delegate that captures this activity, so its callbacks update this
     * activity's title, progress bar and business logic.
     */
    private SelnenorWebView.JsDelegate createJsDelegate() {
        SelnenorWebView.JsDelegate jsDelegate = new SelnenorWebView.JsDelegate() {
            @Override
            public boolean handleJSData(String jsData) {
                // Without an activity delegate, JS data is reported as not handled.
                return delegate != null && delegate.handleJSData(WebViewActivity.this, jsData);
            }

            @Override
            public void onPageStarted(WebView view, String url) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                updateTitle(title);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The indeterminate bar shown at start or on refresh is hidden only here, when the
                // page finishes.
                progressBar.setVisibility(View.GONE);
                if (business == BUSINESS_SUPPORT) {
                    prefillSupportWidget();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrlOverride(view, request);
            }
        };
        return jsDelegate;
    }

    /**
     * Only business codes 1 and 2 keep their view after the activity stops.
     */
    public final boolean isCacheable() {
        return business == BUSINESS_SUPPORT || business == BUSINESS_FEEDBACK;
    }

    /**
     * An explicit title from the Intent always wins; the page title is used only when none was
     * given, and an empty page title never clears the view.
     */
    public final void updateTitle(String title) {
        if (TextUtils.isEmpty(this.title)) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    }

    public final void prefillSupportWidget() {
        //预填充邮箱和tags
        String tags = SupportHelper.INSTANCE.buildTagsListWithCache().toString();
        String email = UserManager.getInstance().getUserInfo().email;
        if (email != null) {
            // escape for the single-quoted JS string literal
            email = email.replace("\\", "\\\\").replace("'", "\\'");
        }
        // The script polls every 500 ms until the widget function exists, then sets the email
        // field read-only and sends the tags into the chat settings.
        String js = StringUtil.format(
                "(function() {\n" +
                        "    const interval = setInterval(function() {\n" +
                        "      if (zE) {\n" +
                        "        clearInterval(interval);\n" +
                        "        zE('webWidget', 'prefill', {\n" +
                        "                email: {\n" +
                        "                   value: '%s',\n" +
                        "                  readOnly: true // optional\n" +
                        "                }\n" +
                        "               });\n" +
                        "         zE('webWidget', 'updateSettings', {\n" +
                        "                webWidget: {\n" +
                        "                  chat: {\n" +
                        "                    tags: [%s],\n" +
                        "                  }\n" +
                        "                }\n" +
                        "              });\n" +
                        "      }\n" +
                        "    }, 500)\n" +
                        "    })()",
                email,
                tags
        );
        // Runs on the activity's view as it is when the page finishes; the result value is not
        // used.
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * Does nothing while no view exists; otherwise the call is posted through TaskExecutor to the
     * main thread, since WebView methods must run on the thread that owns the view.
     */
    public void evaluateJavascript(String js) {
        if (webView != null) {
            TaskExecutor.executeOnMainThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    webView.evaluateJavascript(js, s -> {

                    });
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    /**
     * Returns true when the load is consumed here. The activity delegate is asked first; any
     * exception in this method results in false, so the WebView loads the URL itself.
     */
    public final boolean handleUrlOverride(final WebView view, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            if (delegate != null && delegate.shouldOverrideUrlLoading(this, url)) {
                return true;
            }
            // A wc: URL is offered to any app that handles ACTION_VIEW for it; NEW_TASK lets the
            // context of the view start it.
            if (!TextUtils.isEmpty(url) && url.startsWith("wc:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When no app can open the link, the store page for the given package opens
                    // instead; the URL is still reported as handled.
                    ActivityLauncher.startGooglePlay(view.getContext(), "io.metamask");
                }
                //wc: links are handed to an external wallet app
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and leaves the activity only when there
        // is nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The chooser is detached from the view before it is released, because a kept view may be
        // reused by another activity.
        if (webView instanceof SelnenorWebView) {
            ((SelnenorWebView) webView).setFileChoose(null);
            fileChooser.onDestroy();
        }
        // onStop runs before onDestroy, so for cacheable pages cachedWebView already equals
        // webView. That view is then kept alive; only an uncached view is destroyed. The delegate
        // is always destroyed, since a reused view takes the new activity's delegate.
        if (webView != null && cachedWebView != webView) {
            webView.destroy();
        }
        // The delegate is destroyed even when the view itself is kept, since a reused view is
        // given a delegate from the next activity.
        destroyDelegate(delegate);
        delegate = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Retries loading when the first attempt in initViews left no view; once a view exists,
        // resuming does not reload.
        if (webView == null) {
            try {
                loadContent();
            } catch (Exception ignore) {
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        // Each stop of a cacheable page renews the timestamp, so the five-minute window counts
        // from the last stop.
        if (isCacheable()) {
            cachedUrl = url;
            cachedWebView = webView;
            cachedTime = SystemClock.elapsedRealtime();
            cachedBusiness = business;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Every method has a default, so implementers override only the hooks they need; returning
     * true from either boolean hook means the event was consumed.
     */
    public interface WebViewDelegate {

        default boolean handleJSData(WebViewActivity activity, String jsData) {
            return false;
        }

        default boolean shouldOverrideUrlLoading(WebViewActivity activity, String url) {
            return false;
        }

        default void destroy() {

        }
    }
}
