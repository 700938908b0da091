/*
 * Shows the spot tickers for one quote currency in a sidebar list, with an optional category bar
 * for USDT. `setParam` runs `refreshList`, which creates the adapter. It builds the list from
 * MarketManager's spot items, keeping only pairs with this quote currency and, when required,
 * margin support. It sorts them and moves ST symbols to the end. `setCategoryData` fills the
 * category bar, and picking a category rebuilds the list through `setCategory`, which needs the
 * adapter from an earlier `setParam`. Live 24h ticks arrive through `onUIEvent`, patch
 * `displayList` in place and redraw the adapter at most once per 300 ms.
 */
package com.selnenor.app.ui.main.slide;

import android.content.Context;
import android.view.View;

import app.util.TaskExecutor;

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

import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.net.callback.SymbolChooseListener;
import app.product.ProductConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 侧边栏行情 tab 按计价币种共用的行情列表 View
 */
public class SlideQuoteTypeView extends SlideBaseView {

    /**
     * Shown in place of the list whenever `updateEmptyState` finds `displayList` empty; it is set
     * up once with the empty-favourites image and the no-record text.
     */
    public CustomEmptyView emptyView;
    public Context context;

    /**
     * Passed unchanged to every `SlideMarketAdapter` that `refreshList` creates; set only through
     * `setParam`.
     */
    public String param;
    public String quoteCurrency;
    /**
     * When true, `matchesQuoteCurrency` rejects pairs without margin support, `onUIEvent` drops
     * their ticks, and `setCategoryData` adds no Innovation category.
     */
    public boolean marginTradingOnly = false;

    public View titleLayout;
    public CategoryView categoryView;
    /**
     * Null until the user picks a category; tracking and `updateDisplayItem` treat null like the
     * All category.
     */
    public MarketCategoryEntity currentCategory;
    /**
     * Null for any quote currency other than USDT; otherwise it is the filtered server list plus
     * the New and Innovation entries built in `setCategoryData`.
     */
    public List<MarketCategoryEntity> categories;
    /**
     * Time in milliseconds of the last adapter redraw started by `onUIEvent`, used for its 300 ms
     * throttle.
     */
    public long lastRefreshTime;

    public SlideQuoteTypeView(Context context, String quoteCurrency) {
        super(context);
        this.context = context;
        this.quoteCurrency = quoteCurrency;
        initViews();
    }

    private void initViews() {
        // The title row starts hidden and only becomes visible once `updateEmptyState` sees at
        // least one ticker.
        View.inflate(getContext(), R.layout.view_fin_child, this);

        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_layout);
        emptyView.showEmpty(new CustomEmptyView.EmptyUIType.ImageTextType(R.drawable.ic_fav_empty, null, StringUtil.getString(R.string.orderNoRecord)));
        SelnenorLinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        titleLayout = findViewById(R.id.slideMarketTitleLayout);
        titleLayout.setVisibility(View.GONE);

        categoryView = findViewById(R.id.childCategoryView);

        initPageTitle();
    }

    /**
     * Rebuilds the list and adapter from scratch in three passes: filter by quote currency, sort
     * with the current `sortType`, then split off ST symbols. For example, sorted [A, STx, B]
     * becomes [A, B, STx].
     */
    private void refreshList() {
        if (displayList == null) {
            displayList = new CopyOnWriteArrayList<>();
        }
        displayList.clear();

        List<MarketTicker> items = MarketManager.getInstance().getSpotProductItemList();
        displayList.addAll(items);

        List<MarketTicker> quoteTickers = new ArrayList<>();
        for (MarketTicker item : displayList) {
            if (matchesQuoteCurrency(item)) {
                quoteTickers.add(item);
            }
        }
        Collections.sort(quoteTickers, MarketManager.getInstance().getSortComparator(sortType));

        // ST 币种排在列表末尾
        List<MarketTicker> normalList = new ArrayList<>();
        List<MarketTicker> stTickerList = new ArrayList<>();
        for (MarketTicker item : quoteTickers) {
            if (ConfigManager.getInstance().isSpotSTSymbol(item.symbol)) {
                stTickerList.add(item);
            } else {
                normalList.add(item);
            }
        }
        displayList.clear();
        displayList.addAll(normalList);
        displayList.addAll(stTickerList);

        // A new adapter has no click listener, so the symbol hook is attached again here, but only
        // if a listener was already set.
        adapter = new SlideMarketAdapter(context, displayList, false, param);
        recyclerView.setAdapter(adapter);
        if (symbolChooseListener != null && adapter != null) {
            adapter.setOnSymbolChooseListener(marketTicker -> onSymbolClicked(marketTicker));
        }
        updateEmptyState();

        // Runs on every refresh, so each `setParam` call resets the stored category index to the
        // first tab.
        initCategoryBar();
    }

    /**
     * Returns false when the symbol has no spot product config. With `marginTradingOnly` set, a
     * USDT pair without margin support fails even on the USDT view. The quote match is a
     * case-sensitive equals.
     */
    private boolean matchesQuoteCurrency(MarketTicker ticker) {
        ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol(ticker.symbol);
        if (config != null && marginTradingOnly && !config.isSupportMarginTrading()) {
            return false;
        }
        return config != null && config.quoteCurrency.equals(quoteCurrency);
    }

    public SymbolChooseListener symbolChooseListener;

    private void initCategoryBar() {
        // The tag is scoped per quote currency, for example "slideMarket-spot-USDT", so each view
        // keeps its own stored index.
        String parentTabTag = "slideMarket-spot-" + quoteCurrency;
        CategoryPrefs.putCategoryIndex(0, parentTabTag);
        categoryView.setBaseParams(true, parentTabTag);
        categoryView.setSelectedCallback(new CategorySelectListener<Integer, Integer>() {
            @Override
            public void onSelected(Integer integer, Integer integer2) {
                // An index at or beyond the end of `categories` is ignored.
                if (categories.size() > integer) {
                    MarketCategoryEntity bean = categories.get(integer);
                    // The click is tracked before `applyCategory` so that from_tab still names the
                    // previous category; exposure is tracked after the switch.
                    trackCategoryClick(bean);
                    applyCategory(bean);
                    trackCategoryExposure(bean);
                }
            }
        });
        updateCategoryVisibility();
    }

    // ===== 埋点 =====

    public final void trackCategoryClick(MarketCategoryEntity bean) {
        // from_tab falls back to "All" when no category was selected yet, and to_tab falls back to
        // "All" when the name is null.
        String fromTab = currentCategory != null ? currentCategory.name : "All";
        String toTab = bean.name != null ? bean.name : "All";
        Map<String, String> params = new HashMap<>();
        params.put("$screen_name", "spot_trade");
        params.put("$element_content", "category_tab");
        params.put("tab_name", toTab);
        params.put("from_tab", fromTab);
        params.put("to_tab", toTab);
        params.put("parent_tab", quoteCurrency);
        params.put("device_type", "Android");
        app.analytics.Analytics2.eventByMap("app_click", params);
    }

    public final void trackCategoryExposure(MarketCategoryEntity bean) {
        // Unlike click tracking, this uses the `isAll` flag rather than a null name to report
        // "All".
        String tabName = bean.isAll ? "All" : bean.name;
        Map<String, String> params = new HashMap<>();
        params.put("$screen_name", "spot_trade");
        params.put("$element_content", "category_tab");
        params.put("tab_name", tabName);
        params.put("parent_tab", quoteCurrency);
        params.put("device_type", "Android");
        app.analytics.Analytics2.eventByMap("app_exposure", params);
    }

    public final void trackSymbolClick(MarketTicker marketTicker) {
        String categoryTab = currentCategory != null && !currentCategory.isAll ? currentCategory.name : "All";
        // Position is 1-based. A ticker missing from the list gives `indexOf` -1 and so 0, and a
        // null list also gives 0.
        int position = displayList != null ? displayList.indexOf(marketTicker) + 1 : 0;

        Map<String, String> params = new HashMap<>();
        params.put("$screen_name", "spot_trade");
        params.put("$element_content", "coin_pair_row");
        params.put("symbol", marketTicker.currency);
        params.put("category_tab", categoryTab);
        params.put("parent_tab", quoteCurrency);
        params.put("price", marketTicker.priceStr);
        params.put("change_24h", marketTicker.changeRate);
        params.put("position", String.valueOf(position));
        params.put("device_type", "Android");
        app.analytics.Analytics2.eventByMap("app_click", params);
    }

    private void applyCategory(MarketCategoryEntity bean) {
        setCategory(bean);
    }

    @Override
    public boolean isNewTab() {
        // True only while the synthetic New category built in `setCategoryData` is selected, since
        // only that entry gets `isNew` set here.
        if (currentCategory != null) return currentCategory.isNew;
        return false;
    }

    private void updateCategoryVisibility() {
        boolean hasCategories = categories != null && !categories.isEmpty();
        categoryView.setVisibility(hasCategories ? VISIBLE : GONE);
    }

    /**
     * The All branch refilters the full spot list. Other categories resolve `bean.symbols` one by
     * one, skipping symbols that MarketManager has no ticker for or that fail the quote filter.
     */
    private void setCategory(MarketCategoryEntity bean) {
        currentCategory = bean;
        if (bean.isAll) {
            displayList.clear();
            displayList.addAll(MarketManager.getInstance().getSpotProductItemList());
            List<MarketTicker> quoteTickers = new ArrayList<>();
            for (MarketTicker item : displayList) {
                if (matchesQuoteCurrency(item)) {
                    quoteTickers.add(item);
                }
            }
            Collections.sort(quoteTickers, MarketManager.getInstance().getSortComparator(sortType));
            displayList.clear();
            displayList.addAll(quoteTickers);
        } else {
            List<MarketTicker> tickers = new ArrayList<>();
            for (String symbol : bean.symbols) {
                SpotTicker spotTicker = MarketManager.getInstance().getSpotItemModel(symbol);
                if (spotTicker != null && matchesQuoteCurrency(spotTicker)) {
                    tickers.add(spotTicker);
                }
            }
            // The New category under default sorting uses the listing-time comparator without
            // changing `sortType`, so later sorts return to default order.
            if (bean.isNew && sortType == SortType.byDefault) {
                tickers.sort(MarketManager.getInstance().getSortComparator(SortType.byListingTime));
            } else {
                // 创新区默认按上线时间排序
                if (sortType == SortType.byDefault && currentCategory != null && StringUtil.equals(currentCategory.name, StringUtil.getString(R.string.inno_innovation))) {
                    sortType = SortType.byListingTime;
                }
                tickers.sort(MarketManager.getInstance().getSortComparator(sortType));
            }
            displayList.clear();
            displayList.addAll(tickers);
        }
        // ST symbols are moved after all others, keeping the sorted order within each group.
        List<MarketTicker> normalList = new ArrayList<>();
        List<MarketTicker> stTickerList = new ArrayList<>();
        for (MarketTicker item : displayList) {
            if (ConfigManager.getInstance().isSpotSTSymbol(item.symbol)) {
                stTickerList.add(item);
            } else {
                normalList.add(item);
            }
        }
        displayList.clear();
        displayList.addAll(normalList);
        displayList.addAll(stTickerList);
        // `adapter` must already exist, so `setParam` has to be called before any category is
        // selected.
        adapter.setData(displayList);
        updateEmptyState();
    }

    @Override
    public void sortAndSet() {
        // Resorts whatever the list holds now, so the current category filter is kept. It scrolls
        // back to the top because the order changed.
        List<MarketTicker> sorted = new ArrayList<>(displayList);
        Collections.sort(sorted, MarketManager.getInstance().getSortComparator(sortType));
        List<MarketTicker> normalList = new ArrayList<>();
        List<MarketTicker> stTickerList = new ArrayList<>();
        for (MarketTicker item : sorted) {
            if (ConfigManager.getInstance().isSpotSTSymbol(item.symbol)) {
                stTickerList.add(item);
            } else {
                normalList.add(item);
            }
        }
        displayList.clear();
        displayList.addAll(normalList);
        displayList.addAll(stTickerList);
        if (adapter != null) {
            adapter.setData(displayList);
        }
        recyclerView.scrollToPosition(0);
    }

    public void setCategoryData(List<MarketCategoryEntity> categoryList) {
        // Only the USDT view gets categories; every other quote currency hides the bar.
        if (!"USDT".equalsIgnoreCase(quoteCurrency)) {
            categories = null;
            updateCategoryVisibility();
            return;
        }
        categories = CategoryManager.get().filterCategoryList(true, categoryList);
        List<MarketTicker> newSpotList = MarketManager.getInstance().getSpotProductItemList();
        List<MarketTicker> newSpotTickers = new ArrayList<>();
        for (MarketTicker marketTicker : newSpotList) {
            if (matchesQuoteCurrency(marketTicker) && SymbolUtils.isNewSpot(marketTicker.symbol)) {
                newSpotTickers.add(marketTicker);
            }
        }
        if (categories != null && !categories.isEmpty()) {
            if (!marginTradingOnly) {
                // Both extra entries are inserted at index 1, New after Innovation. For example,
                // [All, Hot] becomes [All, Innovation, Hot] and then [All, New, Innovation, Hot].
                MarketCategoryEntity innovationBean = new MarketCategoryEntity(StringUtil.getString(R.string.inno_innovation), 112, false);
                innovationBean.symbols = ConfigManager.getInstance().getAllInnovationSymbolList();
                categories.add(1, innovationBean);
            }
            // New is added only when at least one matching pair counts as a new spot listing right
            // now; its symbol list is a snapshot taken here.
            if (!newSpotTickers.isEmpty()) {
                MarketCategoryEntity newBean = new MarketCategoryEntity("New", 111, false);
                newBean.isNew = true;
                List<String> symbols = new ArrayList<>();
                for (MarketTicker m : newSpotTickers) {
                    symbols.add(m.symbol);
                }
                newBean.symbols = symbols;
                categories.add(1, newBean);
            }
        }
        updateCategoryVisibility();
        categoryView.updateCategory(categories);
    }

    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        // The stored listener is also used by `refreshList`, so the listener can be set before or
        // after `setParam`.
        this.symbolChooseListener = listener;
        if (adapter != null) {
            // Each click is tracked first and then forwarded to the caller's listener.
            adapter.setOnSymbolChooseListener(spotTicker -> {
                trackSymbolClick(spotTicker);
                if (listener != null) {
                    listener.onSymbolChoose(spotTicker);
                }
            });
        }
    }

    public void setParam(String param, boolean isMarginTrading) {
        this.param = param;
        this.marginTradingOnly = isMarginTrading;
        // Any change of param or margin mode rebuilds the whole list and adapter.
        refreshList();
    }

    /**
     * Returns true only when the list changed, which tells `onUIEvent` to redraw. It is
     * synchronized so that ticks arriving together do not interleave their edits of `displayList`.
     */
    private synchronized boolean updateDisplayItem(MarketTicker marketTicker) {
        if (displayList == null) return false;
        // Ticks are ignored for symbols outside a non-All category's symbol list. With no category
        // selected, the whole list is kept up to date.
        if (currentCategory != null && !currentCategory.isAll && !currentCategory.symbols.contains(marketTicker.symbol)) {
            return false;
        }
        if (!matchesQuoteCurrency(marketTicker)) return false;

        boolean found = false;
        boolean updated = false;
        for (int i = 0; i < displayList.size(); i++) {
            MarketTicker item = displayList.get(i);
            if (item.symbol.equals(marketTicker.symbol)) {
                found = true;
                // The stored ticker is swapped for the incoming object and marked for the change
                // animation only when price or change rate differs; identical ticks change
                // nothing.
                if (item.price != marketTicker.price || item.changeRateS != marketTicker.changeRateS) {
                    updated = true;
                    marketTicker.needChangeAnim = true;
                    displayList.set(i, marketTicker);
                    break;
                }
            }
        }
        // A symbol not yet listed, for example a pair that just started trading, is appended. The
        // whole list is then resorted and the ST symbols are moved to the end again.
        if (!found) {
            if (matchesQuoteCurrency(marketTicker)) {
                displayList.add(marketTicker);
                List<MarketTicker> sortedList = new ArrayList<>(displayList);
                Collections.sort(sortedList, MarketManager.getInstance().getSortComparator(sortType));
                List<MarketTicker> normalList = new ArrayList<>();
                List<MarketTicker> stTickerList = new ArrayList<>();
                for (MarketTicker item : sortedList) {
                    if (ConfigManager.getInstance().isSpotSTSymbol(item.symbol)) {
                        stTickerList.add(item);
                    } else {
                        normalList.add(item);
                    }
                }
                displayList.clear();
                displayList.addAll(normalList);
                displayList.addAll(stTickerList);
                return true;
            }
        } else if (updated) {
            return true;
        }
        return false;
    }

    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onUIEvent(UiEvent event, boolean isCurrSymbol) {
        // Only 24h ticker events flagged for the current symbol are handled. With
        // `marginTradingOnly`, pairs without margin support are dropped before the list is
        // touched.
        if (event.msg.equals("_ui_event_spot_24h") && isCurrSymbol) {
            if (event.data instanceof MarketTicker) {
                MarketTicker marketTicker = (MarketTicker) event.data;
                if (!marginTradingOnly || SymbolUtils.isSupportMarginTrading(marketTicker.symbol)) {
                    if (updateDisplayItem(marketTicker)) {
                        // 限制刷新频率
                        long currentTime = System.currentTimeMillis();
                        // If a tick at 0 ms redraws, a change at 200 ms is stored but not drawn,
                        // and a change at 350 ms redraws with both. A change that falls inside the
                        // 300 ms window stays unseen until the next redraw.
                        if (currentTime - lastRefreshTime >= 300) {
                            lastRefreshTime = currentTime;
                            // The list is edited on the calling thread, but `notifyDataSetChanged`
                            // is posted to the main thread.
                            TaskExecutor.executeOnMainThread(() -> notifyAdapterChanged());
                        }
                    }
                }
            }
        }
    }

    public final void updateEmptyState() {
        // The title row is shown only together with a non-empty list.
        if (displayList.size() <= 0) {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            titleLayout.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            titleLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Wired by `refreshList` only when a listener exists, so `symbolChooseListener` is non-null
     * whenever the adapter calls this.
     */
    public final void onSymbolClicked(MarketTicker marketTicker) {
        trackSymbolClick(marketTicker);
        symbolChooseListener.onSymbolChoose(marketTicker);
    }
}
