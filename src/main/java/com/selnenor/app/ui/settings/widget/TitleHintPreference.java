/*
 * Inflates a title row, a hint text and a copy button into this FrameLayout, then fills them from
 * XML attributes or from the public setters. The three-argument constructor, which the other two
 * reach, runs initViews before applyAttributes, because the attribute step writes into the views
 * that initViews looks up. Each setter checks its view for null first, so a layout from
 * getLayoutResId that lacks one of the ids turns the matching setter into a no-op.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.ui.widget.DashTextView;

import app.log.Toast2;

/**
 * 标题-内容 布局，可选复制按钮
 */
public class TitleHintPreference extends FrameLayout {

    public DashTextView titleView;
    public TextView hintView;
    public ImageView copyButton;


    public TitleHintPreference(Context context) {
        this(context, null);
    }

    public TitleHintPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleHintPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initViews(context);
        applyAttributes(context, attrs);
    }

    /**
     * This is called from the constructor, so an override runs before the subclass's own field
     * initializers and must not depend on them.
     */
    public int getLayoutResId() {
        return R.layout.layout_title_hint_preference;
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray preAttrs = context.obtainStyledAttributes(attrs, R.styleable.TitleHintPreference);
        // index 2: title, 1: hint, 0: copy enable
        String title = preAttrs.getString(2);
        String hint = preAttrs.getString(1);
        boolean copyEnable = preAttrs.getBoolean(0, false);
        // The values are read out before recycle, because the array must not be used after it is
        // recycled.
        preAttrs.recycle();

        // An empty or missing title or hint keeps whatever text the inflated layout already shows.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (hintView != null && !TextUtils.isEmpty(hint)) {
            hintView.setText(hint);
        }
        if (copyEnable) {
            setCopyEnable();
        }
    }

    public final void initViews(Context context) {
        View.inflate(context, getLayoutResId(), this);
        titleView = findViewById(R.id.id_pref_title);
        hintView = findViewById(R.id.id_pref_hint);
        copyButton = findViewById(R.id.id_pref_copy);
    }

    /**
     * This does nothing unless both the copy button and the hint view exist. The listener reads
     * the hint text at click time, so text set later by setHint is what gets copied. Calling this
     * again replaces the listener.
     */
    public void setCopyEnable() {
        if (copyButton != null && hintView != null) {
            copyButton.setVisibility(VISIBLE);
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    ClipboardUtils.copyToClipBoard(getContext(), hintView.getText().toString());
                    Toast2.success(getContext().getString(R.string.Copied));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public void setTitleUnderLine() {
        if (titleView != null) {
            titleView.setDashEnable(true);
        }
    }

    public void setTitle(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setHint(String text) {
        if (hintView != null) {
            hintView.setText(text);
        }
    }

    /**
     * The size is given in scaled pixels, so 14 follows the user's font scale rather than meaning
     * 14 raw pixels.
     */
    public void setHintTextSize(int sp) {
        if (hintView != null) {
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setHintColor(@ColorInt int color) {
        if (hintView != null) {
            hintView.setTextColor(color);
        }
    }

    /**
     * This sets the text exactly as setHint does; the amount is not formatted here.
     */
    public void setHintNumberText(final String numberAmount) {
        if (hintView != null) {
            hintView.setText(numberAmount);
        }
    }
}
