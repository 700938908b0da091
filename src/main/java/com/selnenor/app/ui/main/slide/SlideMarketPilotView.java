/*
 * Shows pilot contract tickers in a slide panel, with category tabs and a search box over the same
 * data. The constructor binds the views, fills allItems from pilot contract products and asks
 * CategoryManager for categories, whose asynchronous reply builds the tab list. setParams must run
 * before the main list appears, because refreshDisplayList is what creates displayList and the
 * main adapter. Typing in the search box switches to a second RecyclerView filled from allItems.
 * onUIEvent merges live ticker pushes into whichever list is showing, and notifies its adapter at
 * most once per 300 ms.
 */
package com.selnenor.app.ui.main.slide;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager;
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs;
import com.selnenor.app.ui.main.tabmarket.category.CategoryView;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;

import app.log.Toast2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.market2.MarketManager;

import app.event.UiEvent;

import app.model.ContractTicker;
import app.model.MarketTicker;

import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;

import app.callback2.NoArgAction;

import app.product.ContractProduct;

import app.favorite.FavoriteManager;

@NBSInstrumented
public class SlideMarketPilotView extends SlideBaseView {

    private RecyclerView searchRecyclerView;//搜索结果RecyclerView
    private SlideMarketAdapter searchAdapter;//搜索结果的适配器
    private EditText searchEt;//搜索框
    private ImageView clearTextIv;//搜索栏的清除搜索文字按钮
    /**
     * Search source list: reloadPilotItems replaces it with a new list, and upsertItem adds or
     * replaces entries by symbol.
     */
    private List<MarketTicker> allItems = new ArrayList<>();//所有数据汇总列表
    /**
     * This same list instance is handed to searchAdapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<MarketTicker> searchResults = new ArrayList<>();//搜索结果列表
    private SymbolChooseListener symbolChooseListener;
    /**
     * Set by the host through setIsVisible; while false, onUIEvent drops every push.
     */
    private boolean isVisible = false;

    private CategoryView childCategoryView;
    /**
     * Positions here match tab positions in childCategoryView, and onCategorySelected relies on
     * that; setCategoryData replaces the whole list.
     */
    private List<MarketCategoryEntity> categoryList = new ArrayList<>(1);
    private View titleLayout;

    private ImageView emptyIv;
    private TextView emptyTv;

    /**
     * Stays null until a tab is selected, and while null updateDisplayItem accepts no pushes;
     * refreshDisplayList reapplies it after rebuilding.
     */
    private MarketCategoryEntity currentCategory;

    /**
     * Marks the favorites tab; setCategory and onFavorChange check order against it to rebuild
     * that tab's symbols from FavoriteManager.
     */
    final int FAVOR_ORDER = -22;

    private View emptyLayout;
    private NoArgAction titleChangeCallback;
    /**
     * Only added to the tab title when above zero.
     */
    private int resultCount = 0;
    /**
     * Shared by both branches of onUIEvent, so a refresh of one list also delays the next refresh
     * of the other.
     */
    private long lastRefreshTime = 0L;
    private Activity activity;

    /**
     * The layout is inflated before initViews because every findViewById there needs it, and
     * listeners are attached only after the views exist.
     */
    public SlideMarketPilotView(Activity activity) {
        super(activity);
        inflate(getContext(), R.layout.view_slide_market_pilot, this);
        this.activity = activity;
        initViews();
        setupListeners();
    }


    /**
     * childCategoryView is bound before initCategories registers its callbacks; reloadPilotItems
     * runs here so search works even before setParams is called.
     */
    private void initViews() {
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyIv = findViewById(R.id.emptyIv);
        emptyTv = findViewById(R.id.emptyTv);
        childCategoryView = findViewById(R.id.childCategoryView);
        initCategories();
        titleLayout = findViewById(R.id.slideMarketTitleLayout);
        titleLayout.setVisibility(View.GONE);

        searchEt = findViewById(R.id.searchEt);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        clearTextIv = findViewById(R.id.clearTextIv);
        clearTextIv.setVisibility(View.GONE);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        reloadPilotItems();
        searchEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});//输入时将字母强制大写
        searchEt.requestFocus();
        searchEt.setHint("  " + StringUtil.getString(R.string.transactionTreatySearchcoinpairs));
        isPilot = true;
        initPageTitle();
    }

    private void initCategories() {
        // Resets the stored tab index for this key to 0, and the same key is given to
        // setBaseParams so the view reads it back.
        CategoryPrefs.putCategoryIndex(0, "slideMarket-contract-pilot");
        childCategoryView.setBaseParams(true, "slideMarket-contract-pilot");
        childCategoryView.setSelectedCallback((position, lastIndex) -> onCategorySelected(position, lastIndex));
        CategoryManager.get().requestCategory("CONTRACT", new ResultCallback<List<MarketCategoryEntity>>() {
            @Override
            public void onError(SelnenorException e) {
                // On failure the tabs are hidden and the main list keeps whatever content it
                // already had.
                Toast2.error(e.errorMsg);
                childCategoryView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<MarketCategoryEntity> data) {
                setCategoryData(data);
            }
        });
    }


    /**
     * Ignores positions beyond categoryList, for example a selection made before setCategoryData
     * has filled the list.
     */
    private void onCategorySelected(Integer position, Integer lastIndex) {
        if (categoryList.size() > position) {
            setCategory(categoryList.get(position));
        }
    }


    /**
     * 搜索的相关监听器
     */
    private void setupListeners() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the text from the box itself and trims it, so text that is only spaces
                // counts as empty and restores the full list.
                String key = searchEt.getText().toString().trim();
                // An empty key resets the count to 0, hides the search list and empty layout, and
                // shows the main list and tabs again.
                if (TextUtils.isEmpty(key)) {
                    updateResultCount(0);
                    clearTextIv.setVisibility(GONE);//清除按钮
                    recyclerView.setVisibility(VISIBLE);//全部合约列表
                    emptyLayout.setVisibility(GONE);
                    searchRecyclerView.setVisibility(GONE);
                    titleLayout.setVisibility(VISIBLE);
                    childCategoryView.setVisibility(VISIBLE);
                } else {
                    clearTextIv.setVisibility(View.VISIBLE);//清除按钮
                    titleLayout.setVisibility(GONE);
                    childCategoryView.setVisibility(GONE);
                    //在全部合约列表搜索
                    filterBySearchKey(key);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //一键清空搜索框
        clearTextIv.setOnClickListener(v -> onClearClick(v));
        //失去焦点时，收起键盘
        searchEt.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
    }


    /**
     * With resultCount 3 this returns the futures title followed by " (3)"; with 0 it adds no
     * suffix.
     */
    public String getTabTitle() {
        return StringUtil.getString(R.string.onchain_market_futures_title) + (resultCount > 0 ? " (" + resultCount + ")" : "");
    }

    /**
     * Runs the same steps as the text watcher for a key supplied by the host, without writing that
     * key into searchEt.
     */
    public void onSearchFilterChange(String key) {
        if (TextUtils.isEmpty(key)) {
            updateResultCount(0);
            clearTextIv.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            searchRecyclerView.setVisibility(GONE);
            titleLayout.setVisibility(VISIBLE);
            childCategoryView.setVisibility(VISIBLE);
        } else {
            clearTextIv.setVisibility(VISIBLE);
            titleLayout.setVisibility(GONE);
            childCategoryView.setVisibility(GONE);
            filterBySearchKey(key);
        }
    }

    /**
     * Drops pushes that arrive before views exist, while hidden, with another message name, with
     * data that is not a MarketTicker, or with a settle currency other than PUSD.
     */
    public void onUIEvent(UiEvent event) {
        if (recyclerView == null) return;
        if (!isVisible) return; //如果不是当前，忽略
        if (!event.msg.equals("_ui_event_Contract_24h")) return;
        Object data = event.data;
        if (!(data instanceof MarketTicker)) return;
        ContractTicker newModel = (ContractTicker) data;
        //非PUSD合约，就过滤
        if (!"PUSD".equals(newModel.settleCurrency)) return;
        // The search list being visible means a search is active, so pushes then go to allItems
        // and searchResults; otherwise they go to displayList.
        if (searchRecyclerView.getVisibility() == VISIBLE) {
            boolean needRefresh = upsertItem(newModel);
            if (needRefresh) {
                long now = System.currentTimeMillis();
                // The list has already changed, and only the notify is skipped: with pushes at 0,
                // 100 and 350 ms, notifies happen at 0 and 350, and the 350 ms notify also shows
                // the 100 ms change.
                if (now - lastRefreshTime < 300L) {
                    return;
                }
                lastRefreshTime = now;
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }

            }
        } else {
            boolean needRefresh = updateDisplayItem(newModel);
            if (needRefresh) {
                long now = System.currentTimeMillis();
                if (now - lastRefreshTime < 300L) {
                    return;
                }
                lastRefreshTime = now;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    //列表有更新或新增item时返回true
    private synchronized boolean updateDisplayItem(MarketTicker newModel) {
        if (displayList == null) return false;
        boolean updated = false;
        // Acts only when a category is selected and it is the All tab or lists the symbol; pushes
        // for other symbols are ignored.
        if (currentCategory != null && (currentCategory.isAll || currentCategory.symbols.contains(newModel.symbol))) {
            boolean hasContain = false;
            for (int i = 0; i < displayList.size(); i++) {
                MarketTicker item = displayList.get(i);
                if (item.symbol.equals(newModel.symbol)) {
                    hasContain = true;
                    // A matching row is replaced and flagged for a change animation only when
                    // price or changeRateS compare unequal; an identical push leaves updated
                    // false.
                    if (item.price != newModel.price || item.changeRateS != newModel.changeRateS) {
                        newModel.needChangeAnim = true;
                        displayList.set(i, newModel);
                        updated = true;
                        break;
                    }
                }
            }
            // A symbol not yet shown is appended, then the whole list is sorted in a separate
            // ArrayList by the current sortType and copied back into displayList.
            if (!hasContain) {
                displayList.add(newModel);
                List<MarketTicker> sortResList = new ArrayList<>(displayList);
                Collections.sort(sortResList, MarketManager.getInstance().getSortComparator(sortType));
                displayList.clear();
                displayList.addAll(sortResList);
                updated = true;
            }
        }
        return updated;
    }

    /**
     * Keeps only products flagged pilot that MarketManager has a ticker for; products without a
     * ticker are skipped.
     */
    private void reloadPilotItems() {
        allItems = new ArrayList<>();
        List<ContractProduct> list = ConfigManager.getInstance().getAllContractProducts();
        for (ContractProduct product : list) {
            if (product.isPilot()) {
                ContractTicker item = MarketManager.getInstance().getContractItemModel(product.symbol);
                if (item != null) {
                    allItems.add(item);
                }
            }
        }
    }


    /**
     * The category is stored before the null check, so if displayList does not exist yet
     * refreshDisplayList applies the category later.
     */
    public void setCategory(MarketCategoryEntity category) {
        this.currentCategory = category;
        if (displayList == null) return;
        // The All tab shows every pilot ticker, sorted in a copy by sortType and copied back.
        if (category.isAll) {
            displayList.clear();
            List<MarketTicker> tempList = MarketManager.getInstance().getPilotContractProductItemList();
            displayList.addAll(tempList);

            List<MarketTicker> sortResList = new ArrayList<>(displayList);
            Collections.sort(sortResList, MarketManager.getInstance().getSortComparator(sortType));
            displayList.clear();
            displayList.addAll(sortResList);
        } else {
            //我的收藏
            if (category.order == FAVOR_ORDER) {
                // Replaces the tab's symbols with the current favorites that SymbolUtils marks as
                // pilot, so updateDisplayItem also sees the new set.
                List<String> favors = FavoriteManager.getInstance().getFavorSymbols();
                //只取pilot合约进行显示
                List<String> fiatFavors = new ArrayList<>();
                for (String symbol : favors) {
                    if (SymbolUtils.isPilot(symbol)) {
                        fiatFavors.add(symbol);
                    }
                }
                category.symbols = fiatFavors;
            }
            List<MarketTicker> tempList = new ArrayList<>();
            for (MarketTicker item : MarketManager.getInstance().getPilotContractProductItemList()) {
                if (category.symbols.contains(item.symbol)) {
                    tempList.add(item);
                }
            }
            // The New tab sorts by listing time only while sortType is byDefault; any other sort
            // the user picked takes precedence.
            if (category.isNew && sortType == SortType.byDefault) {
                Collections.sort(tempList, MarketManager.getInstance().getSortComparator(SortType.byListingTime));
            } else {
                Collections.sort(tempList, MarketManager.getInstance().getSortComparator(sortType));
            }
            displayList.clear();
            displayList.addAll(tempList);
        }
        // adapter exists whenever displayList does, since refreshDisplayList creates both.
        adapter.setData(displayList);
        if (displayList.isEmpty()) {
            recyclerView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            titleLayout.setVisibility(GONE);
            // The favorites tab gets its own empty message; every other tab shows the no-records
            // text.
            if (currentCategory != null && currentCategory.order == FAVOR_ORDER) {
                emptyIv.setImageResource(R.drawable.svg_empty_data);
                emptyTv.setText(StringUtil.getString(R.string.shareNavorites));
            } else {
                emptyIv.setImageResource(R.drawable.svg_empty_data);
                emptyTv.setText(StringUtil.getString(R.string.shareNorecordsfou));
            }

        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            titleLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Keeps only server categories that contain at least one pilot ticker, then adds All and
     * Favorites at index 0 in turn, which leaves Favorites first and All second.
     */
    public void setCategoryData(List<MarketCategoryEntity> categories) {
        List<MarketCategoryEntity> filterList = CategoryManager.get().filterCategoryList(false, categories);
        categoryList = new ArrayList<>();
        List<MarketTicker> list = MarketManager.getInstance().getPilotContractProductItemList();
        for (MarketCategoryEntity item : filterList) {
            for (MarketTicker item20 : list) {
                if (item.symbols.contains(item20.symbol)) {
                    categoryList.add(item);
                    break;
                }
            }
        }
        MarketCategoryEntity entity = new MarketCategoryEntity("All", -11, true);
        entity.type = 2;
        categoryList.add(0, entity);
        entity = new MarketCategoryEntity(StringUtil.getString(R.string.meme_favorites), FAVOR_ORDER, false);
        entity.type = 2;
        categoryList.add(0, entity);

        List<String> symbols = new ArrayList<>();
        for (MarketTicker item30 : list) {
            if (SymbolUtils.isNewContract(item30.symbol))
                symbols.add(item30.symbol);
        }
        //有新币时才添加New分类
        if (!symbols.isEmpty() && categoryList != null && !categoryList.isEmpty()) {
            MarketCategoryEntity category = new MarketCategoryEntity("New", 111, false);
            category.isNew = true;
            category.symbols = symbols;
            categoryList.add(2, category);
        }

        // The coming-soon tab is appended last; its symbols come from pre-list products, which may
        // have no pilot ticker, so setCategory can show the empty state for it.
        List<BaseProduct> preList = ConfigManager.getInstance().getPilotPreListProduct();
        if (!CollectionUtils.isEmpty(preList)) {
            MarketCategoryEntity entity20 = new MarketCategoryEntity(StringUtil.getString(R.string.coinpair_Comingsoon), 999, false);
            entity20.isNew = false;
            List<String> symbols20 = new ArrayList<>();
            for (BaseProduct e : preList) {
                symbols20.add(e.symbol);
            }
            entity20.symbols = symbols20;
            categoryList.add(entity20);
        }
        childCategoryView.updateCategory(categoryList);
    }


    /**
     * updateResultCount invokes this when the count changes, so the host can read getTabTitle
     * again.
     */
    public void setTitleChangeCallback(NoArgAction callback) {
        this.titleChangeCallback = callback;
    }

    //清除按钮被点击时，清空搜索框
    private void onClearClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        searchEt.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Hides the keyboard only on focus loss; gaining focus does nothing here.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideInputKeyboard(getContext(), searchEt);
        }
    }

    //通过搜索内容搜索相关数据，并放入到相关的list
    private void filterBySearchKey(String key) {
        //全部用大写匹配
        key = key.toUpperCase(Locale.ROOT);
        searchResults.clear();
        Map<String, List<MarketTicker>> searchMap = new HashMap<>();
        for (MarketTicker item : allItems) {
            int index = item.currency.toUpperCase(Locale.ROOT).indexOf(key);
            if (index >= 0) {
                List<MarketTicker> items;
                if (searchMap.get(String.valueOf(index)) == null) {
                    items = new ArrayList<>();
                } else {
                    items = searchMap.get(String.valueOf(index));
                }
                items.add(item);
                // Each group is re-sorted after each add, by sortValue from largest to smallest;
                // equal values compare as 0.
                Collections.sort(items, (left, right) -> {
                    if (left.sortValue == right.sortValue) {
                        return 0;
                    }
                    return (left.sortValue - right.sortValue > 0) ? -1 : 1;
                });
                searchMap.put(String.valueOf(index), items);
            }
        }

        //map排序
        Set<String> set = searchMap.keySet();
        List<String> keyList = new ArrayList<>(set);
        // Keys are parsed back to ints so "10" sorts after "2", which plain string order would not
        // do.
        Collections.sort(keyList, (left, right) -> {
            int index1 = Integer.parseInt(left);
            int index2 = Integer.parseInt(right);
            return index1 - index2;
        });

        //按匹配位置顺序展示
        for (String keyIndex : keyList) {
            searchResults.addAll(searchMap.get(keyIndex));
        }
        // The search adapter is created on the first search with searchResults itself; later
        // searches only pass the new key and the same list.
        if (searchAdapter == null) {
            searchAdapter = new SlideMarketAdapter(activity, searchResults, false, sourceTag);
            searchAdapter.setIsSearchPage(true, key);
            searchAdapter.setIsPilotPage(true);

            searchRecyclerView.setAdapter(searchAdapter);
            if (symbolChooseListener != null) {
                searchAdapter.setOnSymbolChooseListener(symbolChooseListener);
            }
        } else {
            searchAdapter.setSearchKey(key);
            searchAdapter.setData(searchResults);
        }

        // Shares emptyLayout with the category view, so the no-records text is set again here.
        if (searchResults.isEmpty()) {
            emptyIv.setImageResource(R.drawable.svg_empty_data);
            emptyTv.setText(StringUtil.getString(R.string.shareNorecordsfou));
            emptyLayout.setVisibility(VISIBLE);
            searchRecyclerView.setVisibility(GONE);
        } else {
            emptyLayout.setVisibility(GONE);
            searchRecyclerView.setVisibility(VISIBLE);
        }
        updateResultCount(searchResults.size());
        // The main list stays hidden while any key is active.
        recyclerView.setVisibility(GONE);
    }

    /**
     * The callback fires only when the count differs, e.g. going from 3 to 3 results invokes
     * nothing.
     */
    private void updateResultCount(int count) {
        if (resultCount != count) {
            resultCount = count;
            if (titleChangeCallback != null) {
                titleChangeCallback.invoke();
            }
        }
    }

    /**
     * Passes isAll as false to the four-argument version.
     */
    public void setParams(String sourceTag, boolean isMarket, DrawerLayout drawerContainer) {
        setParams(sourceTag, isMarket, false, drawerContainer);
    }

    private String sourceTag;

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }


    /**
     * Clearing searchEt fires the text watcher, which resets the count and shows the tabs; the
     * null checks skip this if the views are not bound.
     */
    public void setParams(String sourceTag, boolean isMarket, boolean isAll, DrawerLayout drawerContainer) {
        this.sourceTag = sourceTag;
        if (recyclerView != null && searchRecyclerView != null) {
            searchEt.setText("");
            emptyLayout.setVisibility(GONE);
            searchRecyclerView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
        // Reloads allItems and empties the search results so the next search starts from current
        // products.
        reloadPilotItems();
        searchResults.clear();
        if (searchAdapter != null) {
            searchAdapter.setData(searchResults);
        }
        refreshDisplayList();
    }

    /**
     * The CopyOnWriteArrayList is created only once and refilled afterwards, but a new main
     * adapter is built on every call.
     */
    private void refreshDisplayList() {
        if (displayList == null) {
            displayList = new CopyOnWriteArrayList<>();
        }
        displayList.clear();
        displayList.addAll(MarketManager.getInstance().getPilotContractProductItemList());

        // Sorted in a separate ArrayList and copied back, the same pattern as updateDisplayItem
        // and setCategory.
        List<MarketTicker> sortResList = new ArrayList<>();
        for (MarketTicker item : displayList) {
            sortResList.add(item);
        }
        Collections.sort(sortResList, MarketManager.getInstance().getSortComparator(sortType));
        displayList.clear();
        displayList.addAll(sortResList);

        adapter = new SlideMarketAdapter(activity, displayList, false, sourceTag);
        adapter.setIsPilotPage(true);
        recyclerView.setAdapter(adapter);
        if (symbolChooseListener != null) {
            adapter.setOnSymbolChooseListener(symbolChooseListener);
        }

        if (displayList.isEmpty()) {
            recyclerView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            titleLayout.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            titleLayout.setVisibility(VISIBLE);
        }
        // Reapplying the selected category keeps the tab's filter after the list is rebuilt with
        // every pilot ticker.
        if (currentCategory != null) {
            setCategory(currentCategory);
        }
    }


    /**
     * Only the favorites tab depends on FavoriteManager, so other tabs are left unchanged.
     */
    public void onFavorChange() {
        if (recyclerView == null) return;
        //如果在自选选中状态，需做刷新
        if (currentCategory != null && currentCategory.order == FAVOR_ORDER) {
            setCategory(currentCategory);
        }
    }


    /**
     * Stored so adapters created later get the listener too, and passed at once to any adapter
     * that already exists.
     */
    public void setOnSymbolChooseListener(SymbolChooseListener clickListener) {
        this.symbolChooseListener = clickListener;
        if (searchAdapter != null) {
            searchAdapter.setOnSymbolChooseListener(clickListener);
        }
        if (adapter != null) {
            adapter.setOnSymbolChooseListener(this.symbolChooseListener);
        }
    }

    //一行数据更新返回true
    private boolean upsertItem(MarketTicker newModel) {
        boolean updated = false;
        for (int i = 0; ; i++) {
            if (i >= allItems.size()) {
                allItems.add(newModel);
                break;
            }
            MarketTicker model = allItems.get(i);
            if (model.symbol.equals(newModel.symbol)) {
                newModel.needChangeAnim = true;
                allItems.set(i, newModel);
                break;
            }
        }
        //搜索结果更新 刷新数据
        for (int i = 0; i < searchResults.size(); i++) {
            MarketTicker model = searchResults.get(i);
            if (model.symbol.equals(newModel.symbol)) {
                newModel.needChangeAnim = true;
                searchResults.set(i, newModel);
                updated = true;
                break;
            }
        }
        return updated;
    }
}
