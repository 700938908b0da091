package com.selnenor.android.view.flycotablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A SlidingTabLayout whose selected title is drawn larger and bold.
 */
public class SlidingScaleTabLayout extends SlidingTabLayout {

    /** Selected title size over the unselected one. */
    private float selectScale = 18f / 14f;

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectScale(float selectScale) {
        this.selectScale = selectScale;
        updateTabStyles();
    }

    /** The title of the tab at {@code position}, or null. */
    public TextView getTitle(int position) {
        return getTitleView(position);
    }

    @Override
    protected void styleTitle(TextView title, boolean selected) {
        super.styleTitle(title, selected);
        // The selected title is laid out at its larger size, so its tab is as wide as the word it shows.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSizePx * selectScale : textSizePx);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
