/*
 * Shows a wrapping row of currency chips, one per string passed to setData, and reports the tapped
 * currency through a callback. setData rebuilds every child from scratch on each call, and each
 * chip's click handler reads the callback field only when tapped, so setCallback may be called
 * before or after setData.
 */
package com.selnenor.app.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import decoration.DebouncedClickListener;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

import app.util.currency.CurrencyUtils;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 币种的选择视图
 */
public class HistoryCurrencySelectView extends FlexboxLayout {
    public List<String> items;

    /**
     * The flex settings are fixed here: children flow left to right, wrap onto a new line when the
     * row is full, and pack against the start edge.
     */
    public HistoryCurrencySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexDirection(FlexDirection.ROW);
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
    }

    public SelectCallback callback;
    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public void setData(List<String> items) {
        // A null list is replaced by an empty one, so the loop runs zero times and the view is
        // simply cleared; a non-null list is kept by reference.
        this.items= items==null?new ArrayList<>():items;
        // Clearing first stops chips from an earlier call from piling up alongside the new ones.
        removeAllViews();
        // 遍历数据构造币种View
        for (int i = 0; i< this.items.size(); i++) {
            String name = this.items.get(i);
            View child = View.inflate(getContext(), R.layout.layout_history_flex_select_item, null);
            TextView nameTv = child.findViewById(R.id.tv_name);
            nameTv.setText(CurrencyUtils.getDisplayName(name));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each chip is a fixed 28dp tall with 6dp on every side, so neighbouring chips sit
            // 12dp apart.
            layoutParams.height = DensityUtils.dp2px(28);
            layoutParams.leftMargin = DensityUtils.dp2px(6);
            layoutParams.rightMargin = DensityUtils.dp2px(6);
            layoutParams.topMargin = DensityUtils.dp2px(6);
            layoutParams.bottomMargin = DensityUtils.dp2px(6);
            addView(child, layoutParams);
            child.setTag(i);
            child.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The raw currency string is passed, not the display name shown on the chip;
                    // with no callback set the tap does nothing.
                    if (callback != null) callback.onSelect(name);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public interface SelectCallback {
        void onSelect(String currency);
    }
}
