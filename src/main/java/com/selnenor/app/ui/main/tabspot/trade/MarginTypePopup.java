/*
 * Popup listing three margin trade modes, with the current mode drawn in the text_h1 color. The
 * constructor stores the context and mode, sizes the window, inflates the layout and binds its
 * views; it is focusable and outside-touchable, so a touch outside closes it. Tapping a mode row
 * passes that mode to the listener, if one is set, and then dismisses; tapping the root area only
 * dismisses.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.ShadowUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

import androidx.core.content.ContextCompat;

/**
 * 杠杆交易类型弹窗
 */
public class MarginTypePopup extends PopupWindow {

    public TextView normalTypeText;
    public TextView autoBorrowText;
    public TextView autoRepayText;
    public View rootView;
    public MarginTradeType marginType;
    public Context context;
    /**
     * Highlight color applied only to the row of the current mode; the other rows keep the
     * layout's own color.
     */
    public int textColor;

    public MarginTypePopup(Context context, int width, MarginTradeType marginType) {
        this.context = context;
        this.marginType = marginType;
        this.textColor = ContextCompat.getColor(context, R.color.text_h1);
        setWidth(width);
        // Three 34dp rows plus 16dp of padding, 118dp in all; it must change if rows are added or
        // resized.
        setHeight(DensityUtils.dp2px(34) * 3 + DensityUtils.dp2px(16));
        View view = LayoutInflater.from(context).inflate(R.layout.pop_spot_margin_type, null);
        // bindViews reads context, marginType and textColor, so those fields must be set before
        // this call.
        bindViews(view);
        setContentView(view);
        setAnimationStyle(R.style.AssetSymbolPopAnimation);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public final void bindViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        // Gives the root view a shadowed background drawn with the background0 color.
        ShadowUtils.setShadowDrawable(rootView, ContextCompat.getColor(context, R.color.background0), DensityUtils.dp2Px(4), Color.parseColor("#20000000"), DensityUtils.dp2Px(8), 0, 0);
        normalTypeText = view.findViewById(R.id.normalTv);
        autoBorrowText = view.findViewById(R.id.autoBorrowTv);
        autoRepayText = view.findViewById(R.id.autoPayTv);

        // Switching on a null marginType throws a NullPointerException, so callers must pass a
        // mode.
        switch (marginType) {
            case NORMAL:
                normalTypeText.setTextColor(textColor);
                break;
            case AUTO_BORROW:
                autoBorrowText.setTextColor(textColor);
                break;
            case AUTO_REPAY:
                autoRepayText.setTextColor(textColor);
                break;
        }

        normalTypeText.setOnClickListener(this::onNormalTypeClick);
        autoBorrowText.setOnClickListener(this::onAutoBorrowClick);
        autoRepayText.setOnClickListener(this::onAutoRepayClick);
        rootView.setOnClickListener(this::onRootClick);
    }

    public final void onNormalTypeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The listener is read at click time, so it can be set after construction; without one the
        // popup still closes.
        if (listener != null) {
            listener.onTypeSelect(MarginTradeType.NORMAL);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAutoBorrowClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (listener != null) {
            listener.onTypeSelect(MarginTradeType.AUTO_BORROW);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAutoRepayClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (listener != null) {
            listener.onTypeSelect(MarginTradeType.AUTO_REPAY);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onRootClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public OnTradeTypeSelectListener listener;

    public void setOnTradeTypeSelectListener(OnTradeTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTradeTypeSelectListener {
        void onTypeSelect(MarginTradeType type);
    }
}
