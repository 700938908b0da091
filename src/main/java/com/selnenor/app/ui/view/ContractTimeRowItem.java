/*
 * A tab-like row item made of a title and an underline inflated from a layout. Selecting it
 * switches the title color and shows or hides the underline, and every instance starts unselected.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnenor.app.R;

public class ContractTimeRowItem extends LinearLayout {
    public TextView titleView;
    public View underlineView;
    public int selectedColor;
    public int normalColor;

    public ContractTimeRowItem(Context context) {
        super(context);
        init();
    }

    public final void init() {
        inflate(getContext(), R.layout.layout_contract_time_row_item, this);
        titleView = findViewById(R.id.titleTv);
        underlineView = findViewById(R.id.underlineView);

        selectedColor = getResources().getColor(R.color.text_h2);
        normalColor = getResources().getColor(R.color.text_h4);

        setSelect(false);
    }

    /**
     * INVISIBLE keeps the underline's space, unlike GONE, so the row's height does not shift when
     * the selection changes.
     */
    public void setSelect(boolean selected) {
        titleView.setTextColor(selected ? selectedColor : normalColor);
        underlineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setText(int resId) {
        titleView.setText(resId);
    }

    public ContractTimeRowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
