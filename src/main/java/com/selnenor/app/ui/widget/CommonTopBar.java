/*
 * A top bar that inflates its binding layout, then sets up a back button, two titles, up to two
 * right icons and a divider from XML attributes. Inflation must come before attribute handling,
 * because every attribute step writes into the binding. On each measure the bar sets its top
 * padding to InsetsUtils.getWindowInsetTop, or to zero when a SelnenorActivity's window settings
 * report no layout under the status bar. Callers reach child views through the getters or replace
 * the back action.
 */
package com.selnenor.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.databinding.LayoutCommonTopbarBinding;

import app.insets.InsetsUtils;

public class CommonTopBar extends FrameLayout {
    public LayoutCommonTopbarBinding binding;
    public CommonTopBar(Context context) {
        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Order matters: initAttributes writes into binding, which initView creates.
        initView(context);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by position in the CommonTopBar styleable. When an attribute is
        // absent, the back button shows, the divider hides, resource ids are 0 and the size is 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBar, defStyleAttr, 0);
        String title = typedArray.getString(5);
        String subtitle = typedArray.getString(2);
        boolean hasBack = typedArray.getBoolean(0, true);
        int rightIco = typedArray.getResourceId(3, 0);
        int rightIco2 = typedArray.getResourceId(4, 0);
        boolean hasLine = typedArray.getBoolean(1, false);
        // Read as a whole number, so 16 becomes 16f and is applied below to both titles in
        // TextView's default sp units; 0 keeps the layout's sizes.
        float textSize = typedArray.getInt(6, 0);
        typedArray.recycle();

        binding.imgBack.setVisibility(hasBack ? VISIBLE : GONE);
        binding.imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Context ctx = CommonTopBar.this.getContext();
                // Only a context that is itself an Activity is finished, after
                // KeyboardUtils.hideInputKeyboard runs on it. Under any other context the click
                // does nothing beyond the instrumentation calls.
                if (ctx instanceof Activity) {
                    Activity activity = (Activity) ctx;
                    KeyboardUtils.hideInputKeyboard(activity);
                    activity.finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        if (!TextUtils.isEmpty(subtitle)) {
            binding.tvLeftTitle.setText(subtitle);
        }

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if(textSize>0){
            binding.tvTitle.setTextSize(textSize);
            binding.tvLeftTitle.setTextSize(textSize);
        }

        // An id of 0 means no icon was set, so the view keeps its inflated state.
        if (rightIco != 0) {
            binding.imgRight.setImageDrawable(getResources().getDrawable(rightIco));
            binding.imgRight.setVisibility(VISIBLE);
        }
        if (rightIco2 != 0) {
            binding.imgRight2.setImageResource(rightIco2);
            binding.imgRight2.setVisibility(VISIBLE);
        }
        binding.dividerView.setVisibility(hasLine ? VISIBLE : GONE);
    }

    public final void initView(Context context) {
        binding = LayoutCommonTopbarBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public View getDividerView(){
        return binding.dividerView;
    }

    public ImageView getLeftImageView() {
        return binding.imgBack;
    }

    public ImageView getRightImageView() {
        return binding.imgRight;
    }

    public ImageView getRightImageView2() {
        return binding.imgRight2;
    }

    public TextView getTitleTextView() {
        return binding.tvTitle;
    }

    /**
     * Returns 0 only for a SelnenorActivity that does not lay out under the status bar. Every other
     * context uses the window's top inset.
     */
    private int getInsetTop() {
        if (getContext() instanceof SelnenorActivity) {
            SelnenorActivity activity = (SelnenorActivity) getContext();
            if (!activity.getWindowSettings().isLayoutStatusBar()) {
                return 0;
            }
        }
        return InsetsUtils.getWindowInsetTop(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This measure used the old padding. setPadding requests another layout when the top
        // changes, so the inset applies from that pass on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int p = getInsetTop();
        setPadding(getPaddingLeft(), p, getPaddingRight(), getPaddingBottom());
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setTitle(int title) {
        binding.tvTitle.setText(getContext().getString(title));
    }

    public void setOnBackClickListener(OnClickListener listener) {
        binding.imgBack.setOnClickListener(listener);
    }

    /**
     * Tints the first right icon and the back icon only; the second right icon keeps its colors.
     */
    public void setImageViewColorFilter(int color) {
        binding.imgRight.setColorFilter(color);
        binding.imgBack.setColorFilter(color);
    }
}
