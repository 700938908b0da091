/*
 * Category row that groups alert detail rows, storing its symbol and number together as a Pair
 * payload. updateChild replaces the children and points each one back at this category.
 */
package com.selnenor.app.ui.alert.bean;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AlertCategoryBean extends AlertListItemBean {

    public final List details = new ArrayList();

    public AlertCategoryBean(String symbol, Integer number) {
        super(AlertListItemBean.ITEM_TYPE_CATEGORY, new Pair(symbol, number));
    }

    public int getDetailCount() {
        // Collapsed categories report zero visible children, whatever details holds.
        return mIsExpanded ? details.size() : 0;
    }

    public List<AlertDetailBean> getDetails() {
        return details;
    }

    public int getNumber() {
        // Unboxing throws NullPointerException if the number given to the constructor was null.
        return (Integer) ((Pair) getValue()).second;
    }

    public String getSymbol() {
        return (String) ((Pair) getValue()).first;
    }

    public boolean hasDetailData() {
        return !details.isEmpty();
    }

    public void updateChild(List<AlertDetailBean> data) {
        details.clear();
        if (data != null) {
            for (AlertDetailBean bean : data) {
                bean.setParent(this);
                details.add(bean);
            }
        }
    }
}
