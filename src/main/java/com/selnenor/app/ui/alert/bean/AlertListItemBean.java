/*
 * Base for alert list rows: the row type goes to the multi-item superclass, value holds the
 * untyped payload (a Pair for categories, an alert entity for details), and mIsExpanded starts
 * false.
 */
package com.selnenor.app.ui.alert.bean;

import com.selnenor.android.runtime.widget.recycler.SimpleMultiItem;

abstract public class AlertListItemBean extends SimpleMultiItem {
    public static final int ITEM_TYPE_CATEGORY = 1;
    public static final int ITEM_TYPE_DETAIL = 2;
    public final Object value;
    protected boolean mIsExpanded;

    public AlertListItemBean(int type, Object value) {
        super(type);
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public boolean isExpanded() {
        return this.mIsExpanded;
    }

    public void setExpanded(boolean value) {
        this.mIsExpanded = value;
    }
}
