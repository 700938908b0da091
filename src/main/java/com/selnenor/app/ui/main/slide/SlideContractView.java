/*
 * Contract market list for one filter type. setParam stores the type, loads all contract tickers
 * from MarketManager, keeps those matchesFilter accepts, sorts them and attaches a new adapter.
 * setCategoryData supplies category tabs, adding New and pre-market tabs when new contracts exist,
 * and selecting a tab rebuilds displayList from that category's symbols through setCategory. Live
 * 24h updates arrive through onUIEvent, pass through upsertItem and refresh the adapter at most
 * once per 300 ms. setCategory leaves the list alone until setParam has created displayList and
 * the adapter.
 */
package com.selnenor.app.ui.main.slide;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager;
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs;
import com.selnenor.app.ui.main.tabmarket.category.CategorySelectListener;
import com.selnenor.app.ui.main.tabmarket.category.CategoryView;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;
import com.selnenor.app.ui.view.CustomEmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.callback.SymbolChooseListener;

import app.event.UiEvent;

import app.market2.MarketManager;

import app.model.ContractTicker;
import app.model.MarketTicker;

public class SlideContractView extends SlideBaseView {
    /**
     * Null until a tab is chosen; under types 1 and 2, upsertItem inserts nothing while it is
     * null.
     */
    public MarketCategoryEntity selectedCategory;
    /**
     * Filter type: 1 keeps side-1 contracts priced in USD, 2 USDT-settled, 3 side -1, 4
     * USDC-settled; any other value filters out every ticker.
     */
    public int categoryType;
    public List categories;
    public Context context;
    public CategoryView categoryView;
    public CustomEmptyView emptyView;
    public View titleLayout;
    public SymbolChooseListener symbolChooseListener;
    public String pageKey;
    
    /**
     * Time of the last adapter refresh from onUIEvent, used for the 300 ms throttle.
     */
    public long lastNotifyTime;

    public SlideContractView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * The title row stays hidden until updateEmptyState finds rows to show.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_fin_child, this);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_layout);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        titleLayout = findViewById(R.id.slideMarketTitleLayout);
        titleLayout.setVisibility(View.GONE);
        categoryView = findViewById(R.id.childCategoryView);
        initPageTitle();
    }

    /**
     * Reuses the displayList object but creates a new adapter on each call, reattaching the stored
     * listener and resetting the category tabs.
     */
    public final void loadContractItems() {
        if (displayList == null) {
            displayList = new CopyOnWriteArrayList<>();
        }
        displayList.clear();
        displayList.addAll(MarketManager.getInstance().getContractProductItemList());

        List<MarketTicker> filtered = new ArrayList<>();
        for (MarketTicker t : displayList) {
            if (matchesFilter(t)) {
                filtered.add(t);
            }
        }
        // Sorts by sortType directly, with no listing-time fallback here.
        Collections.sort(filtered, MarketManager.getInstance().getSortComparator(sortType));

        displayList.clear();
        displayList.addAll(filtered);

        adapter = new SlideMarketAdapter(context, displayList, false, pageKey);
        recyclerView.setAdapter(adapter);
        if (symbolChooseListener != null && adapter != null) {
            adapter.setOnSymbolChooseListener(symbolChooseListener);
        }
        updateEmptyState();
        setupCategoryTabs();
    }

    /**
     * Types 2 and 4 cast to ContractTicker, so only ContractTicker instances may be passed for
     * those types.
     */
    public final boolean matchesFilter(MarketTicker ticker) {
        if (categoryType == 2) {
            return StringUtil.equals(((ContractTicker) ticker).settleCurrency, "USDT");
        } else if (categoryType == 4) {
            return StringUtil.equals(((ContractTicker) ticker).settleCurrency, "USDC");
        } else if (categoryType == 1) {
            // Both conditions must hold: contractSideMap must return 1 and the contract currency
            // must equal "USD".
            return ConfigManager.getInstance().contractSideMap(ticker.symbol) == 1
                    && ConfigManager.getInstance().contractCurrency(ticker.symbol).equals("USD");
        } else if (categoryType == 3) {
            return ConfigManager.getInstance().contractSideMap(ticker.symbol) == -1;
        }
        return false;
    }

    /**
     * The header row is hidden with the list, so an empty result shows only the empty view.
     */
    public final void updateEmptyState() {
        if (displayList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each load resets the stored tab index to 0 under a key per type, e.g.
     * "slideMarket-contract-2".
     */
    public final void setupCategoryTabs() {
        String key = "slideMarket-contract-" + categoryType;
        CategoryPrefs.putCategoryIndex(0, key);
        categoryView.setBaseParams(true, key);
        categoryView.setSelectedCallback(new CategorySelectListener<Integer, Integer>() {
            @Override
            public void onSelected(Integer index, Integer subIndex) {
                // Indices past the end of categories are ignored.
                if (categories.size() > index) {
                    applyCategory((MarketCategoryEntity) categories.get(index));
                }
            }
        });
        updateCategoryVisibility();
    }

    /**
     * Only types 1 and 2 react to tab selection; types 3 and 4 keep their full filtered list.
     */
    public final void applyCategory(MarketCategoryEntity category) {
        if (categoryType == 1 || categoryType == 2) {
            setCategory(category);
        }
    }
    public final void updateCategoryVisibility() {
        // Tabs show only for types 1 and 2, and only when at least one category exists.
        boolean show = (categoryType == 1 || categoryType == 2) && categories != null && !categories.isEmpty();
        categoryView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isNewTab() {
        // True only for the New tab built in setCategoryData, which switches sortAndSet's default
        // order to listing time.
        return selectedCategory != null && selectedCategory.isNew;
    }

    /**
     * Updates are dropped while the view is hidden, so a hidden list keeps its old prices until it
     * is loaded or updated again.
     */
    public void onUIEvent(UiEvent event, boolean isVisible) {
        if (event.msg.equals("_ui_event_Contract_24h")) {
            if (!isVisible) return;
            if (event.data instanceof MarketTicker) {
                // The payload is checked as MarketTicker but used as ContractTicker, so it must be
                // a ContractTicker.
                ContractTicker data = (ContractTicker) event.data;
                // PUSD-settled contracts never enter this list from live updates.
                if ("PUSD".equals(data.settleCurrency)) {
                    return;
                }
                boolean toNotify = upsertItem(data);
                if (toNotify) {
                    // 刷新节流：300ms 内最多刷新一次
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - lastNotifyTime;
                    if (timeDiff >= 300) {
                        lastNotifyTime = currentTime;
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Returns true when the list changed. Under types 1 and 2 nothing is inserted until a category
     * is selected. Nothing is inserted when the symbol is outside a selected category or fails the
     * type filter. A replaced row keeps its
     * position. Only a new symbol causes the whole list to be re-sorted by sortType, never by
     * listing time.
     */
    public final synchronized boolean upsertItem(MarketTicker data) {
        if (null == displayList) return false;
        if ((null == selectedCategory && (categoryType == 1 || categoryType == 2))
                || (null != selectedCategory && !selectedCategory.isAll && !selectedCategory.symbols.contains(data.symbol)))
            return false;
        if (!matchesFilter(data)) return false;
        boolean toNoify = false;
        boolean exist = false;
        // A matching row with equal price and changeRateS sets exist and drops the incoming
        // object, so the method returns false.
        for (int i = 0; i < displayList.size(); i++) {
            MarketTicker ticker = displayList.get(i);
            if (ticker.symbol.equals(data.symbol)) {
                // 仅在价格或涨跌幅变化时替换并标记动画
                if (ticker.price != data.price || ticker.changeRateS != data.changeRateS) {
                    // The new object carries the animation flag and takes the old row's index.
                    data.needChangeAnim = true;
                    displayList.set(i, data);
                    toNoify = true;
                    exist = true;
                    break;
                }
                exist = true;
            }
        }
        if (!exist) {
            displayList.add(data);
            // Sorting a copy and refilling keeps the same list object the adapter holds.
            List<MarketTicker> list = new ArrayList<>(displayList);
            Collections.sort(list, MarketManager.getInstance().getSortComparator(sortType));
            displayList.clear();
            displayList.addAll(list);
            toNoify = true;
        }
        return toNoify;
    }

    /**
     * Stores the category even when displayList is null, so a later upsertItem already uses it.
     */
    public void setCategory(MarketCategoryEntity category) {
        selectedCategory = category;
        if (null == displayList) return;
        // The All tab repeats loadContractItems' filtering and sort but keeps the existing
        // adapter.
        if (category.isAll) {
            displayList.clear();
            displayList.addAll(MarketManager.getInstance().getContractProductItemList());
            List<MarketTicker> filtered = new ArrayList<>();
            for (MarketTicker t : displayList) {
                if (matchesFilter(t)) filtered.add(t);
            }
            Collections.sort(filtered, MarketManager.getInstance().getSortComparator(sortType));
            displayList.clear();
            displayList.addAll(filtered);
        } else {
            List<MarketTicker> list = new ArrayList<>();
            // Symbols that MarketManager has no ticker for, or that fail the type filter, are
            // skipped.
            for (String symbol : category.symbols) {
                ContractTicker t = MarketManager.getInstance().getContractItemModel(symbol);
                if (t != null && matchesFilter(t)) {
                    list.add(t);
                }
            }
            // The New tab under default sort orders by listing time, matching what isNewTab makes
            // sortAndSet do.
            if (category.isNew && sortType == SortType.byDefault) {
                Collections.sort(list, MarketManager.getInstance().getSortComparator(SortType.byListingTime));
            } else {
                Collections.sort(list, MarketManager.getInstance().getSortComparator(sortType));
            }
            displayList.clear();
            displayList.addAll(list);
        }
        adapter.setData(displayList);
        updateEmptyState();
    }

    
    /**
     * Replaces the tab list. When at least one filtered contract is new and the filtered list is
     * non-empty, two tabs are inserted at index 1: pre-market first, then New in front of it. For
     * example [All, A, B] becomes [All, New, Pre-market, A, B].
     */
    public void setCategoryData(List<MarketCategoryEntity> resultList) {
        categories = CategoryManager.get().filterCategoryList(false, resultList);

        List<MarketTicker> allContracts = MarketManager.getInstance().getContractProductItemList();
        List<MarketTicker> newList = new ArrayList<>();
        for (MarketTicker ticker : allContracts) {
            if (matchesFilter(ticker) && SymbolUtils.isNewContract(ticker.symbol)) {
                newList.add(ticker);
            }
        }
        if (newList.size() > 0 && categories != null && categories.size() > 0) {
            MarketCategoryEntity preCategory = new MarketCategoryEntity(StringUtil.getString(R.string.pre_market), 222, false);
            // The pre-market tab takes every pre-contract symbol unfiltered; setCategory applies
            // the type filter when it is selected.
            preCategory.symbols = ConfigManager.getInstance().getAllPreContractSymbolList();
            categories.add(1, preCategory);

            MarketCategoryEntity newCategory = new MarketCategoryEntity("New", 111, false);
            newCategory.isNew = true;
            List<String> newTabSymbols = new ArrayList<>();
            for (MarketTicker ticker : newList) {
                newTabSymbols.add(ticker.symbol);
            }
            newCategory.symbols = newTabSymbols;
            categories.add(1, newCategory);
        }

        updateCategoryVisibility();
        categoryView.updateCategory(categories);
    }
    /**
     * Stored so each adapter made by loadContractItems gets it as well.
     */
    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        this.symbolChooseListener = listener;
        if (this.adapter != null) {
            adapter.setOnSymbolChooseListener(listener);
        }
    }

    /**
     * Must be called before categories are used, since it creates displayList and the adapter that
     * setCategory relies on.
     */
    public void setParam(String pageKey, boolean isSpot, int type) {
        this.pageKey = pageKey;
        this.categoryType = type;
        emptyView.showEmpty(new CustomEmptyView.EmptyUIType.ImageTextType(R.drawable.ic_fav_empty, null, StringUtil.getString(R.string.orderNoRecord)));
        loadContractItems();
    }

}
