/*
 * Shows a card-binding or card-details page for a credit card order inside a WebView, with
 * numbered notes beneath it. start puts the order into the intent and keeps the payment channel in
 * a static weak reference. onCreate and onNewIntent both read the order back and build the screen
 * through initContent, where the order's channel name and firstBind flag choose the title, the
 * page height and the notes. When the WebView navigates to a URL containing the card return path,
 * the activity finishes and passes the order to the channel, if the channel is still reachable.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selnenor.app.R;
import com.selnenor.app.manager.trade.buycrypto.CreditCardOrder;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.finance.underline.UnderlineSpan2;
import com.selnenor.app.ui.trade.buycrypto.channel.CreditCardChannel2;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.CommonTopBar;

import earn2.AppUrls;
import app.util.DensityUtils;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class MecuryoCreditCardActivity extends BaseActivity {

    /**
     * The channel is held here, not put into the Intent. The reference is weak, so this activity
     * does not keep the channel alive: if it has been collected, currentChannel returns null and
     * the web result goes nowhere.
     */
    public static WeakReference<CreditCardChannel2> channelRef;


    public static void start(Context ctx, CreditCardOrder order, CreditCardChannel2 channel) {
        // A null order starts nothing and leaves the previous channel reference in place.
        if (order == null) return;
        channelRef = new WeakReference<>(channel);
        Intent i = new Intent(ctx, MecuryoCreditCardActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of this activity is reused and
        // receives the new order through onNewIntent instead of a second copy being created.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("order", order);
        ctx.startActivity(i);
    }

    public CreditCardOrder order;

    private CreditCardChannel2 currentChannel() {
        return channelRef != null ? channelRef.get() : null;
    }

    private void loadOrder() {
        // The order travels as a Serializable extra, and initContent and setupWebView dereference
        // it without a null check.
        order = (CreditCardOrder) getIntent().getSerializableExtra("order");
    }

    private void initContent() {
        boolean firstBind = order.firstBind;
        CommonTopBar topBar = findViewById(R.id.topbar);
        if (firstBind) {
            topBar.setTitle(R.string.buycrypto_b2c_bind_card);
        } else {
            topBar.setTitle(R.string.buycrypto_b2c_card_details);
        }
        setupWebView();
        // A first bind gets the policy text with clickable links; otherwise a plain list of
        // failure notes is shown.
        CharSequence notesText = firstBind ? buildBindPolicyText() : buildFailText();
        TextView noteTv = findViewById(R.id.tv_notes_content);
        noteTv.setText(notesText);
        // LinkMovementMethod is what lets the UnderlineSpan2 click handlers receive taps; long
        // click is turned off alongside it.
        noteTv.setMovementMethod(LinkMovementMethod.getInstance());
        noteTv.setLongClickable(false);
    }

    private void setupWebView() {
        View container = findViewById(R.id.layout_webview_container);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();

        // Heights are in dp: the channel name matched here gets 450 on a first bind or 410
        // otherwise, and any other channel gets 510 or 450. dp2px converts to pixels before the
        // params are applied.
        if (order.channelName.equals("Mercuryo")) {
            params.height = DensityUtils.dp2px(order.firstBind ? 450f : 410f);
        } else {
            params.height = DensityUtils.dp2px(order.firstBind ? 510f : 450f);
        }

        container.setLayoutParams(params);
        final View loadingView = findViewById(R.id.web_loading);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                WebView webView = (WebView) view;
                // Stops parent views, such as a scroll container, from intercepting the gesture so
                // scrolling stays inside the page. Returning false still lets the WebView handle
                // the event itself.
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                log().d("onPageStarted, url=%s", url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                log().d("WebViewClient onPageFinished, url=%s", url);
                // Hides the indicator that was shown right after loadUrl, and does so on every
                // finished page.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                log().d("shouldOverrideUrlLoading  request:  url = %s", request.getUrl());
                // A URL containing this path ends the card flow: the activity finishes and hands
                // its order to the channel. Returning true keeps the WebView from loading that
                // URL.
                if (request.getUrl().toString().contains("/buy-crypto/card")) {
                    finish();
                    CreditCardChannel2 channel2 = currentChannel();
                    if (channel2 != null) {
                        channel2.handleWebResult(MecuryoCreditCardActivity.this.order);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        String url = order.url;
        NBSWebLoadInstrument.loadUrl(webView, url);
        loadingView.setVisibility(View.VISIBLE);
    }

    public final CharSequence buildBindPolicyText() {
        String text = "1. " + getString(R.string.buycrypto_b2c_pay_policy);
        int userColor = getResources().getColor(R.color.text_h1);
        SpannableStringBuilder span = new SpannableStringBuilder();
        SpannableString spanUserTips = new SpannableString(text);
        // The policy string may hold two quoted phrases, and each becomes an underlined link
        // running from its opening quote up to, but not including, its closing quote. For example,
        // in 1. Read "Terms" now the quotes sit at 8 and 14, so the span covers 8 to 13.
        int startIdx = text.indexOf("\"");
        int endIdx;
        // A test of > 0 works as a found check here because the text begins with the 1. prefix, so
        // no quote can sit at index 0.
        if (startIdx > 0 && text.indexOf("\"", startIdx + 1) > 0) {
            endIdx = text.indexOf("\"", startIdx + 1);
            spanUserTips.setSpan(new UnderlineSpan2(userColor) {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    String url = AppUrls.getTermsOfUserUrl();
                    WebViewActivity.start(MecuryoCreditCardActivity.this, "", url);
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The second pair is searched only after the first closing quote; if it is missing,
            // only the terms link is added.
            int startIdxPrivacy = text.indexOf("\"", endIdx + 1);
            if (startIdxPrivacy > 0 && text.indexOf("\"", startIdxPrivacy + 1) > 0) {
                int endIdxPrivacy = text.indexOf("\"", startIdxPrivacy + 1);
                spanUserTips.setSpan(new UnderlineSpan2(userColor) {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        WebViewActivity.start(MecuryoCreditCardActivity.this, "", "https://exchange.example/help-center/privacy-policy");
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }, startIdxPrivacy, endIdxPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        span.append(spanUserTips);

        text = "\n2. "
                + getString(R.string.buycrypto_b2c_pay_note2)
                + "\n3. " + getString(R.string.credit_card_bind_one_user)
                + "\n4. " + getString(R.string.buycrypto_b2c_pay_note3)
                + "\n5. " + getString(R.string.buycrypto_b2c_pay_note4);


        SpannableString spanNotes = new SpannableString(text);

        // Bolds and colors this literal English phrase; a translation that lacks it gets no
        // highlight.
        startIdx = text.indexOf("72h withdrawal limit");
        // text starts with "\n2. ", so any match is past index 0, and "> 0" simply means "found".
        if (startIdx > 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_h1));
            endIdx = startIdx + "72h withdrawal limit".length();
            spanNotes.setSpan(foregroundColorSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanNotes.setSpan(new StyleSpan(Typeface.BOLD), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The more link is added only if this string appears verbatim inside the joined notes
        // text.
        String temp = getString(R.string.buycrypto_b2c_pay_note_more);
        startIdx = text.indexOf(temp);
        if (startIdx > 0) {
            spanNotes.setSpan(new UnderlineSpan2(userColor) {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    WebViewActivity.start(mContext, "",
                            "https://exchange.example/help-center/list-of-restricted-countries-for-buying-crypto-with-creditdebit-cards");
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, startIdx, startIdx + temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        span.append(spanNotes);

        return span;
    }

    public final CharSequence buildFailText() {
        // Returns a plain String with no spans, so the failure notes contain no links.
        return "1. " + getString(R.string.credit_pay_fail_tips)
                + "\n2. " + getString(R.string.buycrypto_b2c_pay_note4)
                + "\n3. " + getString(R.string.buycrypto_b2c_pay_note3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Runs before setContentView and initContent, because initContent reads the order fields.
        loadOrder();
        setContentView(R.layout.activity_buycrypto_mecuryp_credit_card);
        initContent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance shows the new order, as onCreate does.
        setIntent(intent);
        loadOrder();
        // Rebuilds the title, the container height and the notes, and loads the new order's URL
        // into the same WebView.
        initContent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports every touch to the instrumentation library before the normal dispatch runs.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
