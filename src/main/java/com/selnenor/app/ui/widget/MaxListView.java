/*
 * A ListView whose height can be capped. With a non-negative maxHeight, the parent's height spec
 * is replaced by an AT_MOST spec of that size before normal measuring.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MaxListView extends ListView {
    /**
     * Defaults to -1, so the height is not capped until a value is set.
     */
    public int maxHeight = -1;


    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 0 is a valid cap. The setter does not request layout, so a new cap applies from the next
        // measure.
        if (maxHeight > -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getListViewHeight() {
        return maxHeight;
    }

    public void setListViewHeight(int height) {
        maxHeight = height;
    }
}
