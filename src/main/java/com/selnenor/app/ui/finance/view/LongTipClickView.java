/*
 * Shows a card-styled horizontal row with an optional leading icon and a text whose trailing part
 * can be a coloured link that opens a web page. initViews builds both children in code, and
 * setContent fills them. Each setContent call replaces the text, the link span and the icon state.
 */
package com.selnenor.app.ui.finance.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.web.WebViewActivity;

public class LongTipClickView extends LinearLayout {
    public AppCompatTextView textView;
    public AppCompatImageView iconView;

    public LongTipClickView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public LongTipClickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LongTipClickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The card has 15dp side padding and 12dp top and bottom padding. The 18dp square icon with a
     * 6dp right margin is added before the text, so it sits to its left in LinearLayout's default
     * horizontal orientation.
     */
    public final void initViews(Context context) {
        int pMin = DensityUtils.dp2px(15);
        int pTop = DensityUtils.dp2px(12);
        setPadding(pMin, pTop, pMin, pTop);
        setBackground(getResources().getDrawable(R.drawable.card_bg_leve1_corner_8dp));
        setHorizontalGravity(Gravity.LEFT);
        setVerticalGravity(Gravity.TOP);
        textView = new AppCompatTextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(getResources().getColor(R.color.text_h1));
        iconView = new AppCompatImageView(context);

        LinearLayout.LayoutParams iParams = new LayoutParams(DensityUtils.dp2Px(18), DensityUtils.dp2Px(18));
        iParams.rightMargin = DensityUtils.dp2Px(6);
        addView(iconView, iParams);
        LinearLayout.LayoutParams tParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(textView, tParams);
    }

    public void setContent(String orText, String linkText, final String url, int iconRes) {
        // The span range starts at orText.length(), so it also covers the joining space. For
        // example, "See" and "terms" give "See terms", with spans on indices 3 to 9, which is "
        // terms".
        String text = orText + " " + linkText;
        SpannableString spannableString = new SpannableString(text);
        // A null or empty linkText adds no colour or click span, so the whole text stays plain.
        if (linkText != null && !linkText.isEmpty()) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.main));
            spannableString.setSpan(span1, orText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget);
                    WebViewActivity.start(getContext(), "", url);
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            spannableString.setSpan(span, orText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        // LinkMovementMethod is what passes taps to the ClickableSpan; it is set even when there
        // is no link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Zero or a negative value means no icon. GONE also drops its 6dp margin, so the text
        // moves to the start.
        if (iconRes > 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }
}
