/*
 * Builds the lower part of the login and register screen: a caption, four third-party sign-in
 * buttons and a terms line with two tappable links. The constructors chain into initView, which
 * inflates the layout, gives each button its background and click handler, and then builds the
 * terms text, so every field is set once construction returns. Each button handler passes a fixed
 * AuthType to the single listener set through setOnAuthListener and does nothing while none is
 * set. changeView switches the caption and the terms line between register and login modes.
 */
package com.selnenor.app.ui.login.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DrawableUtils2;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.item.AuthType;
import com.selnenor.app.ui.web.WebViewActivity;

@NBSInstrumented
public class LoginBottomView extends LinearLayout {


    /**
     * Caption whose wording changeView swaps between the register and login texts.
     */
    public TextView titleText;
    /**
     * Shown only in register mode; INVISIBLE keeps its layout space, so switching modes does not
     * move the views around it.
     */
    public TextView termsText;
    /**
     * The one receiver of button taps; each setOnAuthListener call replaces it, and while it is
     * null the taps are dropped.
     */
    public AuthListener authListener;

    public LoginBottomView(Context context) {
        this(context, null);
    }

    public LoginBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Register mode shows the sign-up caption and the terms line; any other call shows the login
     * caption and hides the terms.
     */
    public void changeView(boolean isRegister) {
        if (isRegister) {
            titleText.setText("or sign with");
            termsText.setVisibility(VISIBLE);
        } else {
            titleText.setText("or login with");
            termsText.setVisibility(INVISIBLE);
        }
    }

    public final void initView(Context context){
        setOrientation(VERTICAL);
        // Attaches the inflated children straight to this LinearLayout, so the findViewById calls
        // below search its own subtree.
        LayoutInflater.from(context).inflate(R.layout.layout_login_bottom_part,this,true);
        titleText = findViewById(R.id.tv_title);
        final View googleButton = findViewById(R.id.layout_google_auth);
        googleButton.setBackground(DrawableUtils2.createSolidDrawable(context, 20F, context.getColor(R.color.background2)));
        // All four buttons follow this pattern: a shared background from the same color resource,
        // and a bound method reference as the click handler.
        googleButton.setOnClickListener(this::onGoogleAuthClick);
        final View twitterButton = findViewById(R.id.layout_twitter_auth);
        twitterButton.setBackground(DrawableUtils2.createSolidDrawable(context, 20F, context.getColor(R.color.background2)));
        twitterButton.setOnClickListener(this::onTwitterAuthClick);
        final View telegramButton = findViewById(R.id.layout_telegram_auth);
        telegramButton.setBackground(DrawableUtils2.createSolidDrawable(context, 20F, context.getColor(R.color.background2)));
        telegramButton.setOnClickListener(this::onTelegramAuthClick);
        final View walletConnectButton = findViewById(R.id.layout_wallet_connect_auth);
        walletConnectButton.setBackground(DrawableUtils2.createSolidDrawable(context, 20F, context.getColor(R.color.background2)));
        walletConnectButton.setOnClickListener(this::onWalletConnectAuthClick);
        // termsText must be assigned before initTermsText runs, because that method writes into
        // this field.
        termsText = findViewById(R.id.tv_register_terms);
        initTermsText(context);
    }

    /**
     * Composes the agreement sentence, a space, the user-terms link, " and ", and the policy link.
     * Each link substring carries two spans over its full length: a ClickableSpan that opens
     * WebViewActivity with the link text as the page title, and a color span.
     */
    public final void initTermsText(final Context context) {
        TextView textView = termsText;
        // The trailing space added by the format keeps the agreement text apart from the first
        // link.
        String terms = String.format("%s ", context.getString(R.string.loginAgreementDesc));
        final String userTerms = context.getString(R.string.loginUserTerms);
        final String and = context.getString(R.string.loginAnd);
        final String policy = context.getString(R.string.loginPolicy);
        
        SpannableString s1 = new SpannableString(userTerms);
        s1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The instrumentation enter and exit calls bracket the navigation, so the tap is
                // recorded around the page launch.
                NBSActionInstrumentation.onClickEventEnter(widget);
                WebViewActivity.start(context, userTerms, "https://app.example/getting-started/terms-of-use");
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_h4)),0, s1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString s2 = new SpannableString(policy);
        s2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget);
                WebViewActivity.start(context, policy, "https://app.example/getting-started/privacy-policy");
                NBSActionInstrumentation.onClickEventExit();
            }
        }, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_h4)),0, s2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText starts the plain prefix, and the following append calls keep the spans of the
        // appended SpannableStrings.
        textView.setText(terms);
        textView.append(s1);
        textView.append(" " + and + " ");
        // The movement method set after this is what lets the ClickableSpans react to taps;
        // without it the links would show their color but not respond.
        textView.append(s2);
        //点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLongClickable(false);
    }

    /**
     * Each of the four handlers works the same way: wrap the call in instrumentation hooks and
     * forward its own AuthType only when a listener exists.
     */
    public final void onGoogleAuthClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (authListener != null) {
            authListener.onAuthClick(AuthType.Google);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTwitterAuthClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (authListener != null) {
            authListener.onAuthClick(AuthType.Twitter);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTelegramAuthClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (authListener != null) {
            authListener.onAuthClick(AuthType.Telegram);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onWalletConnectAuthClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (authListener != null) {
            authListener.onAuthClick(AuthType.WalletConnect);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Replaces any earlier listener; passing null turns the buttons into no-ops.
     */
    public void setOnAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Callback through which the host learns which sign-in method the user tapped.
     */
    public interface AuthListener {
        void onAuthClick(AuthType type);
    }
}
