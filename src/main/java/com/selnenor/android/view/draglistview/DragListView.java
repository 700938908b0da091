package com.selnenor.android.view.draglistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drag-to-reorder list of the app's layouts: the draglistview library's DragListView under the
 * class name the layouts and bindings use.
 */
public class DragListView extends com.woxthebox.draglistview.DragListView {

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
