/*
 * Methods each market list page implements, so the fragment's tabs can pass it a symbol listener,
 * refresh events and category lists.
 */
package com.selnenor.app.ui.main.tabmarket;

import app.net.callback.SymbolChooseListener;
import app.event.UiEvent;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;

import java.util.List;

public interface MarketListView {
    void setOnSymbolChooseListener(SymbolChooseListener listener);
    void refreshData(UiEvent event);
    void updateCategory(List<MarketCategoryEntity> categories);
}
