package com.selnenor.app.ui.main.tabmarket.category;

/**
 * Callback for a change of category selection.
 */
public interface CategorySelectListener {
    /**
     * Receives both the previous and the new selection.
     */
    void onSelected(Object prevSelected, Object selected);
}
