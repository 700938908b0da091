/*
 * Horizontal option row with an icon and a title, used radio-button style. setAppealTitle sets the
 * text, and setSelected swaps the icon between the checked and unchecked images and tints both the
 * icon and the title with the main or secondary text color.
 */
package com.selnenor.app.ui.c2c.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnenor.app.R;

public class AppealItemView extends LinearLayout {
    public ImageView icon;
    public TextView titleView;


    public AppealItemView(Context context) {
        this(context, null);
    }

    public AppealItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppealItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        setOrientation(LinearLayout.HORIZONTAL);
        // The layout is inflated into this view first, so img_view and tv_title must exist in it
        // before the lookups below.
        inflate(context, R.layout.layout_c2c_order_appeal_type, this);
        icon = findViewById(R.id.img_view);
        titleView = findViewById(R.id.tv_title);

    }

    public void setAppealTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        icon.setImageResource(selected ? R.drawable.material_radio_checked : R.drawable.material_circle_uncheck);
        icon.setColorFilter(getContext().getResources().getColor(selected ? R.color.main : R.color.text_h2));
        titleView.setTextColor(getContext().getResources().getColor(selected ? R.color.main : R.color.text_h2));
    }
}
