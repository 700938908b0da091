/*
 * Lays out one wrapping, chip-style row per string and keeps a single selection among them.
 * setData rebuilds every child and tags each one with its index. Taps go through the shared
 * itemClickListener into setSelectIndex, which restyles all children, stores the index and
 * notifies the callback. setData can store a default index that is out of range, so both getters
 * check the range and return -1 or "" in that case.
 */
package com.selnenor.app.ui.trade.deposit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorUtils;

public class VelraLixView extends FlexboxLayout {
    /**
     * -1 means nothing is selected; this stays the value until setData or a tap changes it.
     */
    public int selectedIndex = -1;
    public List<String> items;
    public VelraLixListener callback;

    public VelraLixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexDirection(FlexDirection.ROW);
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
    }

    /**
     * 获取当前选中的索引
     * @return 索引位置
     */
    public int getSelectIndex() {
        // Also returns -1 before setData has run, while items is still null.
        if (items == null || selectedIndex < 0 || selectedIndex >= items.size()) {
            return -1;
        }
        return selectedIndex;
    }

    /**
     * 获取当前选中的值
     * @return 值
     */
    public String getSelectValue() {
        if (items == null || selectedIndex < 0 || selectedIndex >= items.size()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    public final OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The tag holds the Integer index that setData assigned to the child.
            if (v.getTag() != null) {
                int itemSelectIndex = (int) v.getTag();
                setSelectIndex(itemSelectIndex);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Switches the chip between the selected and normal text and background colours. The
     * delegate's update() is what applies the new background.
     */
    public final void updateItemStyle(View view, boolean isSelect) {
        RoundTextView rtvName = view.findViewById(R.id.tv_name);
        rtvName.setTextColor(ColorUtils.getColor(getContext(),
                isSelect ? R.color.main_btn_text : R.color.text_h1));
        rtvName.getDelegate().setBackgroundColor(ColorUtils.getColor(getContext(),
                isSelect ? R.color.main_btn_background : R.color.background_level1));
        rtvName.getDelegate().update();
    }

    public void setCallback(VelraLixListener callback) {
        this.callback = callback;
    }

    /**
     * 设置列表数据
     * @param keys 数据源
     * @param defaultSelectIndex 默认选中索引
     */
    public void setData(List<String> keys, int defaultSelectIndex) {
        // A null list becomes an empty one. A non-null list is kept by reference, so later changes
        // to the caller's list show up in the getters.
        this.items = null == keys ? new ArrayList<>() : keys;
        // The default index is stored without a range check, and it does not trigger the callback.
        this.selectedIndex = defaultSelectIndex;

        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            String key = items.get(i);
            final View flexBoxItem = View.inflate(getContext(),
                    R.layout.layout_chain_list_select_item, null);

            TextView tvName = flexBoxItem.findViewById(R.id.tv_name);
            tvName.setText(key);

            updateItemStyle(flexBoxItem, i == defaultSelectIndex);

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.height = DensityUtils.dp2px(36);
            layoutParams.leftMargin = DensityUtils.dp2px(4);
            layoutParams.rightMargin = DensityUtils.dp2px(4);
            layoutParams.topMargin = DensityUtils.dp2px(4);
            layoutParams.bottomMargin = DensityUtils.dp2px(4);

            addView(flexBoxItem, layoutParams);

            // itemClickListener reads this index back when the child is tapped.
            flexBoxItem.setTag(i);
            flexBoxItem.setOnClickListener(itemClickListener);
        }
    }

    /**
     * 设置选中索引
     * @param index 选中索引
     */
    public void setSelectIndex(int index) {
        // Tapping the chip that is already selected is ignored, so the callback fires only on a
        // real change. An index outside [0, size) is ignored as well.
        if (selectedIndex == index || index < 0 || index >= items.size()) {
            return;
        }
        // Restyles each child by position, which assumes the children were added in the same order
        // as items.
        for (int i = 0; i < getChildCount(); i++) {
            updateItemStyle(getChildAt(i), i == index);
        }
        this.selectedIndex = index;
        if (null != callback) {
            callback.onSelect(index);
        }
    }

    /**
     * 设置选中value
     * @param value 选中的值
     */
    public void setSelectValue(String value) {
        if (TextUtils.isEmpty(value) || null == items || items.size() == 0) {
            return;
        }
        // indexOf finds the first equal entry. A value not in the list leaves the selection as it
        // was.
        int index = items.indexOf(value);
        if (index != -1) {
            setSelectIndex(index);
        }
    }

    /**
     * Receives the newly selected index after the styles and the field have been updated.
     */
    public interface VelraLixListener {
        void onSelect(int selectIndex);
    }
}
