/*
 * Callback receiving the previous and new selection, typed separately.
 */
package com.selnenor.app.ui.main.tabmarket.category;

public interface CategorySelectListener<P, S> {
    void onSelected(P prevSelected, S selected);
}
