/*
 * A TitleHintPreference whose only change is its layout: getLayoutResId returns the order detail
 * preference layout. The one- and two-argument constructors chain to the three-argument one with
 * null attributes and style 0.
 */
package com.selnenor.app.ui.trade.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.TitleHintPreference;

public class OrderDetailPref extends TitleHintPreference {
    public OrderDetailPref(Context context) {
        this(context, null);
    }

    public OrderDetailPref(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailPref(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_order_detail_preference;
    }
}
