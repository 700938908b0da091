/*
 * A market-tab page that hosts a DiscoverCategoryView and passes calls through to it. initView
 * inflates the layout, hides the loading view and shows the discover content at once. The
 * visibility flag gates event-driven refreshes, and becoming visible starts a category refresh.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.category.DiscoverCategoryView;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;

import app.event.UiEvent;
import app.net.callback.SymbolChooseListener;

import java.util.ArrayList;
import java.util.List;

public class MarketDiscoverPage extends FrameLayout implements MarketListView {

    public DiscoverCategoryView categoryView;
    public boolean visibleToUser;

    public MarketDiscoverPage(Activity activity) {
        super(activity);
        visibleToUser = false;
        initView(activity);
    }

    public final void initView(Activity activity) {
        View.inflate(activity, R.layout.layout_market_discover_page, this);
        View loadingView = findViewById(R.id.loading_view);
        View discoverLayout = findViewById(R.id.discover_layout);
        categoryView = (DiscoverCategoryView) this.findViewById(R.id.discover_category_view);

        loadingView.setVisibility(GONE);
        discoverLayout.setVisibility(VISIBLE);
    }

    @Override
    public void refreshData(UiEvent event) {
        if (visibleToUser) {
            categoryView.refreshData(event);
        }
    }

    @Override
    public void updateCategory(List<MarketCategoryEntity> entityList) {
        // Null input is ignored. The list is copied, so later changes by the caller do not reach
        // the category view.
        if (entityList != null && categoryView != null) {
            categoryView.updateCategory(new ArrayList<>(entityList));
        }
    }

    public void setIsVisibleToUser(boolean isVisibleToUser) {
        visibleToUser = isVisibleToUser;
        // Only becoming visible starts a refresh, and hiding just stops later event refreshes.
        if (isVisibleToUser) {
            categoryView.onRefresh();
        }
    }

    @Override
    public void setOnSymbolChooseListener(SymbolChooseListener symbolChooseListener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (symbolChooseListener != null && categoryView != null) {
            categoryView.setOnSymbolChooseListener(symbolChooseListener);
        }
    }
}
