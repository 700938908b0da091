/*
 * Builds a side-panel market picker that shows tabbed lists of trading pairs plus a search mode
 * over them. setParams chooses spot, margin or contract mode, then rebuilds the pager pages and
 * titles, requests categories, pushes the current symbol and chooser listener into each child
 * page, reloads the searchable products and picks a starting tab. Typing in the search field
 * filters those products by currency, hides the pager and shows a results list; clearing the field
 * restores the pager. Ticker events passed to onUIEvent while the view is marked visible are
 * forwarded to the child pages and patched into the search lists.
 */
package com.selnenor.app.ui.main.slide;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;

import app.callback2.NoArgAction;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.ContractTicker;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;
import app.product.ContractProduct;
import app.ui.pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Mode state (spot, marginMode, currentSymbol) is read on every rebuild; the constructor runs
 * initViews before any setParams call, so the first build uses the defaults: contract mode, no
 * margin and a null symbol.
 */
public class SlideMarketView extends LinearLayout  {

    public String currentSymbol;
    public boolean spot;
    public DrawerLayout drawerLayout;
    /**
     * Last hit count reported through titleChangeCallback; it is 0 while the search key is empty
     * and feeds the suffix in getTabTitle.
     */
    public int resultCount = 0;

    public View emptyLayout;
    public SlidingScaleTabLayout tabLayout;
    public ViewPager viewPager;
    public View dividerView;

    public SlideFavorView favorView;
    public SlideContractView contractViewUsdt, contractViewCoin,contractViewUsdc;
    public SlideComingSoonView comingSoonView;
    /**
     * Rebuilt by setupPages in spot mode; entry i sits on pager page i + 1 because page 0 is
     * always the favorites tab.
     */
    public List<SlideQuoteTypeView> quoteTypeViews = new ArrayList<>();

    public EditText searchEt;
    public RecyclerView searchRecyclerView;
    public ImageView clearTextIv;

    public SlideMarketAdapter searchAdapter;

    public List<String> tabTitles = new ArrayList<>();

    /**
     * Every ticker searchable in the current mode, replaced wholesale by refreshProductList;
     * filteredProducts holds the current search hits in display order and is the list handed to
     * the search adapter.
     */
    public List<MarketTicker> products = new ArrayList<>();
    public List<MarketTicker> filteredProducts = new ArrayList<>();
    public Context context;

    /**
     * The layout must be inflated before initViews looks up its views, and bindListeners attaches
     * to viewPager and searchEt, which initViews assigns, so this order is required.
     */
    public SlideMarketView(Activity context) {
        super(context);
        this.context = context;
        inflate(getContext(), R.layout.view_slide_market, this);

        initViews();
        bindListeners();    // ViewPager/搜索框监听
    }

    /**
     * Page order fixes the indexes used elsewhere: 0 is favorites, then the quote or contract
     * pages, then the optional coming-soon page last. In contract mode that gives 1 USDT-M, 2
     * USDC-M, 3 COIN-M.
     */
    public final void setupPages() {
        List<View> views = new ArrayList<>();
        tabTitles.clear();

        // 自选
        views.add(favorView);
        tabTitles.add(StringUtil.getString(R.string.rebateAvorites));

        if (!spot) {
            // 合约：USDT-M / USDC-M / COIN-M 三个子 Tab
            views.add(contractViewUsdt);
            views.add(contractViewUsdc);
            views.add(contractViewCoin);

            tabTitles.add("USDT-M");
            tabTitles.add("USDC-M");
            tabTitles.add("COIN-M");
        } else {
            // 现货：USDT/USDC/BTC 保证金定价货币交易对
            quoteTypeViews.clear();
            String[] quoteCurrenciesSpot = {"USDT", "USDC", "BTC"};
            for (String currency : quoteCurrenciesSpot) {
                // In margin mode a quote currency gets a tab only when a collateral config exists
                // for it, so there can be fewer than three quote tabs and later page indexes shift
                // down.
                if (marginMode) {
                    if (ConfigManager.getInstance().getCollateralByCurrency(currency) != null) {
                        quoteTypeViews.add(new SlideQuoteTypeView(context, currency));
                        tabTitles.add(currency);
                    }
                } else {
                    quoteTypeViews.add(new SlideQuoteTypeView(context, currency));
                    tabTitles.add(currency);
                }
            }
            views.addAll(quoteTypeViews);
        }

        // The coming-soon tab exists only when the mode's pre-list product list is non-empty;
        // otherwise comingSoonView is set to null, which the page listener and
        // setOnSymbolChooseListener check.
        boolean showComingSoon = !(spot
                ? ConfigManager.getInstance().getSpotPreListProduct()
                : ConfigManager.getInstance().getContractPreListProduct()).isEmpty();

        if (showComingSoon) {
            comingSoonView = new SlideComingSoonView(context);
            comingSoonView.setParam(spot);
            if (symbolChooseListener != null) {
                comingSoonView.setOnSymbolChooseListener(symbolChooseListener);
            }
            views.add(comingSoonView);
            tabTitles.add(StringUtil.getString(R.string.coinpair_Comingsoon));
        } else {
            comingSoonView = null;
        }


        // A fresh adapter replaces the old one on each call, so the previously selected page is
        // not kept; callers choose the tab afterwards.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(views, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Pushes mode and symbol into the pages created by setupPages. Categories are passed only if
     * already loaded; otherwise the loadCategories callback delivers them later.
     */
    public final void updateChildViews() {
        if (context == null) {
            return;
        }
        if (favorView != null) {
            favorView.setParam(currentSymbol, spot, marginMode);
            if (symbolChooseListener != null) {
                favorView.setOnSymbolChooseListener(symbolChooseListener);
            }
        }

        if (!spot) {
            if (contractViewUsdt != null) {
                // Each contract page receives its own int code along with the symbol, and only the
                // USDT-M page receives category data.
                contractViewUsdt.setParam(currentSymbol, false, 2);
                if (!CollectionUtils.isEmpty(categories)) {
                    contractViewUsdt.setCategoryData(categories);
                }
            }
            if (contractViewUsdc != null) {
                contractViewUsdc.setParam(currentSymbol, false, 4);
            }
            if (contractViewCoin != null) {
                contractViewCoin.setParam(currentSymbol, false, 3);
            }
            if (symbolChooseListener != null && contractViewCoin != null) {
                contractViewUsdt.setOnSymbolChooseListener(symbolChooseListener);
                contractViewUsdc.setOnSymbolChooseListener(symbolChooseListener);
                contractViewCoin.setOnSymbolChooseListener(symbolChooseListener);
            }
        } else {
            for (SlideQuoteTypeView quoteTypeView : quoteTypeViews) {
                quoteTypeView.setParam(currentSymbol, marginMode);
                quoteTypeView.setOnSymbolChooseListener(symbolChooseListener);
                if (!CollectionUtils.isEmpty(categories)) {
                    quoteTypeView.setCategoryData(categories);
                }
            }
        }
    }

    /**
     * Same logic as the search field's text watcher: an empty key restores the tabbed pager and
     * resets the count to 0, while any other key shows the clear button and runs searchProducts.
     */
    public void onSearchFilterChange(String key) {
        if (TextUtils.isEmpty(key)) {
            updateResultCount(0);
            clearTextIv.setVisibility(GONE);
            viewPager.setVisibility(VISIBLE);
            tabLayout.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            searchRecyclerView.setVisibility(GONE);
            dividerView.setVisibility(VISIBLE);
            return;
        }
        clearTextIv.setVisibility(VISIBLE);
        searchProducts(key);
    }

    /**
     * Matches the uppercased key as a substring of each ticker's uppercased currency, groups hits
     * by match position, orders each group by sortValue descending and the groups by position
     * ascending. Example: key BT places BTC (match at 0) before WBTC (match at 1).
     */
    public final void searchProducts(String searchKey) {
        searchKey = searchKey.toUpperCase(Locale.ROOT);
        filteredProducts.clear();

        String keyNew = searchKey;
        Map<String, List<MarketTicker>> sortMap = new HashMap<>();
        for (MarketTicker item : products) {
            String currencyNew = item.currency.toUpperCase(Locale.ROOT);
            int startPos = currencyNew.indexOf(keyNew);
            if (startPos >= 0) {
                List<MarketTicker> contractList = (sortMap.get(String.valueOf(startPos)) == null)? new ArrayList<>() : sortMap.get(String.valueOf(startPos));
                contractList.add(item);

                // Re-sorting the group after every add keeps it in descending sortValue order;
                // equal values compare as 0 and keep their insertion order.
                Collections.sort(contractList, (o1, o2) -> {
                    if (o1.sortValue == o2.sortValue) {
                        return 0;
                    }
                    return o1.sortValue - o2.sortValue > 0 ? -1 : 1;
                });

                sortMap.put(String.valueOf(startPos), contractList);
            }
        }

        Set<String> keysSetPos = sortMap.keySet();
        List<String> tempListPos = new ArrayList<>(keysSetPos);

        //按匹配位置从小到大排序
        Collections.sort(tempListPos, (o1, o2) -> Integer.parseInt(o1) - Integer.parseInt(o2));

        for (String key : tempListPos) {
            filteredProducts.addAll(sortMap.get(key));
        }

        // Collections.sort is stable, so this pass only moves symbols flagged by isSpotSTSymbol to
        // the end, keeping the position and sortValue order within the flagged and unflagged
        // halves.
        Collections.sort(filteredProducts, new Comparator<MarketTicker>() {
            @Override
            public int compare(MarketTicker o1, MarketTicker o2) {
                boolean firstError = ConfigManager.getInstance().isSpotSTSymbol(o1.symbol);
                boolean secondError = ConfigManager.getInstance().isSpotSTSymbol(o2.symbol);
                if (firstError && !secondError) {
                    return 1;
                } else if (!firstError && secondError) {
                    return -1;
                }
                return 0;
            }
        });

        // The adapter is created on the first non-empty search and reused afterwards with the new
        // key and list; a listener set later reaches it through setOnSymbolChooseListener.
        if (searchAdapter == null) {
            searchAdapter = new SlideMarketAdapter(context, filteredProducts, false, currentSymbol);
            searchAdapter.setIsSearchPage(true, searchKey);
            searchRecyclerView.setAdapter(searchAdapter);
            if (symbolChooseListener != null) {
                searchAdapter.setOnSymbolChooseListener(symbolChooseListener);
            }
        } else {
            searchAdapter.setSearchKey(searchKey);
            searchAdapter.setData(filteredProducts);
        }

        // Search mode hides the pager and tabs and shows either the result list or the empty
        // layout, never both.
        dividerView.setVisibility(GONE);
        if (filteredProducts.isEmpty()) {
            emptyLayout.setVisibility(VISIBLE);
            searchRecyclerView.setVisibility(GONE);
        } else {
            emptyLayout.setVisibility(GONE);
            searchRecyclerView.setVisibility(VISIBLE);
        }

        viewPager.setVisibility(GONE);
        tabLayout.setVisibility(GONE);

        updateResultCount(filteredProducts.size());
    }

    /**
     * The callback fires only on a real change, so a new search with the same hit count does not
     * refresh the title.
     */
    public final void updateResultCount(int size) {
        if (this.resultCount != size) {
            resultCount = size;
            if (titleChangeCallback != null) {
                titleChangeCallback.invoke();
            }
        }
    }

    public List<MarketCategoryEntity> categories;

    public final void loadCategories() {
        // The type string is captured here so the callback can compare it with the mode current at
        // reply time.
        String type = spot ? "SPOT" : "CONTRACT";
        CategoryManager.get().requestCategory(type, new ResultCallback<List<MarketCategoryEntity>>() {
            @Override
            public void onSuccess(List<MarketCategoryEntity> categories) {
                // setParams can switch mode while the request is pending; a reply for the other
                // mode is dropped so its categories never reach the new pages.
                if (!type.equals(spot ? "SPOT" : "CONTRACT")) {
                    return;
                }
                SlideMarketView.this.categories = categories;
                if (!spot) {
                    SlideContractView view = contractViewUsdt;
                    if (view != null)
                        view.setCategoryData(categories);
                } else {
                    for (SlideQuoteTypeView quoteTypeView : quoteTypeViews) {
                        quoteTypeView.setCategoryData(categories);
                    }
                }
            }

            // A failed request leaves categories unchanged, which is null right after setParams.
            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * Replaces the entry with the same symbol in both lists, marking the incoming model for a
     * change animation. Returns true only when the symbol is among the current search hits, so
     * callers refresh the search list just when a shown row changed.
     */
    public final boolean upsertQuote(MarketTicker model) {
        boolean valueChange = false;
        boolean exists = false;
        for (int i = 0; i < products.size(); i++) {
            MarketTicker item = products.get(i);
            if (item.symbol.equals(model.symbol)) {
                model.needChangeAnim = true;
                products.set(i, model);
                exists = true;
                break;
            }
        }
        // A symbol not yet listed is appended only outside margin mode or when margin trading
        // supports it, matching the filter in refreshProductList; it is not added to the search
        // hits until the next search.
        if (!exists) {
            if (marginMode) {
                if (SymbolUtils.isSupportMarginTrading(model.symbol)) {
                    products.add(model);
                }
            } else {
                products.add(model);
            }
        }

        for (int i = 0; i < filteredProducts.size(); i++) {
            MarketTicker item = filteredProducts.get(i);
            if (item.symbol.equals(model.symbol)) {
                model.needChangeAnim = true;
                filteredProducts.set(i, model);
                valueChange = true;
                break;
            }
        }
        return valueChange;
    }
    /**
     * Time of the last search-list refresh triggered by a ticker event, used to limit those
     * refreshes to one per 300 ms.
     */
    public long lastRefreshTime = 0;

    public boolean visible = false;

    public SymbolChooseListener symbolChooseListener;

    /**
     * Read by setupPages, updateChildViews, upsertQuote and refreshProductList; set only through
     * setParams.
     */
    public boolean marginMode = false;

    public void setIsVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Events are ignored unless the view is marked visible and favorView exists. Favorites always
     * get the event, flagged as current when page 0 is selected.
     */
    public void onUIEvent(UiEvent event) {

        if (favorView != null && visible) {
            favorView.onUIEvent(event, viewPager.getCurrentItem() == 0);

            if (event.msg.equals("_ui_event_spot_24h")) {
                if (spot) {
                    // Page 0 is favorites, so quote view i is on page i + 1; the bounds check
                    // skips favorites and the coming-soon page.
                    int quoteTypeIndex = viewPager.getCurrentItem() - 1;
                    if (quoteTypeIndex >= 0 && quoteTypeIndex < quoteTypeViews.size()) {
                        SlideQuoteTypeView currentQuoteTypeView = quoteTypeViews.get(quoteTypeIndex);
                        currentQuoteTypeView.onUIEvent(event, true);
                    }


                    if (upsertQuote((MarketTicker) event.data)) {
                        long now = System.currentTimeMillis();
                        // Throttle example: hits at 1000 ms and 1200 ms refresh only at 1000; the
                        // 1200 update is already in filteredProducts and appears at the next
                        // refresh, e.g. at 1350 ms.
                        if (now - lastRefreshTime >= 300) {
                            lastRefreshTime = now;
                            if (searchAdapter != null) {
                                searchAdapter.setData(filteredProducts);
                            }
                        }
                    }
                }
            } else if (event.msg.equals("_ui_event_Contract_24h")) {
                if (!spot) {
                    if (event.data instanceof ContractTicker) {
                        // Contract tickers settled in PUSD are skipped entirely, neither forwarded
                        // nor upserted.
                        if (!"PUSD".equals(((ContractTicker) event.data).settleCurrency)) {
                            // All three contract pages receive every ticker; the boolean tells
                            // each whether it is the selected page.
                            contractViewUsdt.onUIEvent(event , viewPager.getCurrentItem() == 1);
                            contractViewUsdc.onUIEvent(event , viewPager.getCurrentItem() == 2);
                            contractViewCoin.onUIEvent(event , viewPager.getCurrentItem() == 3);
                            if (upsertQuote((ContractTicker) event.data)) {
                                long now = System.currentTimeMillis();
                                if (now - lastRefreshTime >= 300) {
                                    lastRefreshTime = now;
                                    if(searchAdapter != null){
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                    }
                }

            }
        }
    }


    public boolean getIsSpot() {
        return spot;
    }

    public String getTabTitle() {
        // Margin mode takes precedence over spot for the label; a positive search count is
        // appended, e.g. spot with 12 hits gives the spot label followed by " (12)".
        return (marginMode ? StringUtil.getString(R.string.tradeMargin) : (spot ? StringUtil.getString(R.string.marketSopt) : StringUtil.getString(R.string.investmentContract))) + (resultCount > 0 ? (" (" + resultCount + ")") : "");
    }


    /**
     * Stores the listener for pages built later and passes it to the children that already exist;
     * contract and quote pages receive it in updateChildViews.
     */
    public void setOnSymbolChooseListener(SymbolChooseListener onSymbolChooseListener) {
        this.symbolChooseListener = onSymbolChooseListener;
        if (favorView != null) {
            favorView.setOnSymbolChooseListener(onSymbolChooseListener);
        }
        if (comingSoonView != null) {
            comingSoonView.setOnSymbolChooseListener(symbolChooseListener);
        }
        if (searchAdapter != null) {
            searchAdapter.setOnSymbolChooseListener(symbolChooseListener);
        }
    }

    /**
     * Convenience overload that always turns margin mode off.
     */
    public void setParams(String currentSymbol, boolean spot, DrawerLayout drawerLayout) {
        setParams(currentSymbol, spot, false,drawerLayout);
    }


    public NoArgAction titleChangeCallback;

    public void setTitleChangeCallback(NoArgAction titleChangeCallback) {
        this.titleChangeCallback = titleChangeCallback;
    }

    /**
     * Builds the child views and pages, then selects a default tab: in contract mode COIN-M for a
     * reverse contract symbol, otherwise USDT-M; in spot mode favorites if it has rows, otherwise
     * the first quote tab.
     */
    public final void initViews() {
        emptyLayout = findViewById(R.id.emptyLayout);
        tabLayout = findViewById(R.id.slideMarketTabLayout);
        viewPager = findViewById(R.id.viewpager);
        dividerView = findViewById(R.id.dividerView);

        favorView = new SlideFavorView(context);
        contractViewUsdt = new SlideContractView(context);
        contractViewUsdc = new SlideContractView(context); // USDC-M
        contractViewCoin = new SlideContractView(context); // COIN-M

        setupPages();


        loadCategories();
        updateChildViews();

        if (!spot) {
            if (ConfigManager.getInstance().isReverseContract(currentSymbol)) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(1);
            }
        } else {

            if (favorView.displayList != null && !favorView.displayList.isEmpty()) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }
        }

        // The search views are looked up after the pages are built; the AllCaps filter uppercases
        // typed text, and searchProducts uppercases the key as well.
        searchEt = findViewById(R.id.searchEt);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        clearTextIv = findViewById(R.id.clearTextIv);
        clearTextIv.setVisibility(GONE);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshProductList();
        searchEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        searchEt.requestFocus();
        searchEt.setHint("  " + StringUtil.getString(R.string.transactionTreatySearchcoinpairs));
    }

    public final void bindListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (drawerLayout != null) {
                    // The drawer is unlocked only on the last quote page (spot) or page 3
                    // (contract), shifted by one when a coming-soon tab exists. Every other page
                    // locks the drawer open.
                    int contractPos = spot ? quoteTypeViews.size() : 3;
                    if (comingSoonView != null) {
                        contractPos += 1;
                    }
                    if (position == contractPos) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                    }
                    // Runs only when drawerLayout is set; with a coming-soon tab present,
                    // contractPos is that tab's index (quote count + 1 for spot, 4 for contract),
                    // so it is notified when it becomes the selected page.
                    if(position == contractPos){
                        if(comingSoonView != null){
                            comingSoonView.onVisible();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, so whitespace-only input counts as
                // empty. Like onSearchFilterChange, an empty key resets resultCount to 0.
                String key = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    updateResultCount(0);
                    clearTextIv.setVisibility(GONE);
                    viewPager.setVisibility(VISIBLE);
                    tabLayout.setVisibility(VISIBLE);
                    emptyLayout.setVisibility(GONE);
                    searchRecyclerView.setVisibility(GONE);
                    dividerView.setVisibility(VISIBLE);
                } else {
                    clearTextIv.setVisibility(VISIBLE);
                    searchProducts(key);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text fires the text watcher, which restores the pager and resets the count.
        clearTextIv.setOnClickListener(this::clearSearchText);

        // Losing focus hides the soft keyboard.
        searchEt.setOnFocusChangeListener(this::onSearchFocusChange);
    }
    /**
     * Margin mode is checked before spot, so margin lists only spot tickers that support margin
     * trading. Contract mode skips pilot products, and any product without a ticker in
     * MarketManager is left out.
     */
    public final void refreshProductList() {
        products = new ArrayList<>();

        if (marginMode) {
            for (BaseProduct spotProduct : ConfigManager.getInstance().getAllSpotProducts()) {
                SpotTicker spotTicker = MarketManager.getInstance().getSpotItemModel(spotProduct.symbol);
                if (spotTicker != null && SymbolUtils.isSupportMarginTrading(spotTicker.symbol)) {
                    products.add(spotTicker);
                }
            }
        } else if (spot) {
            for (BaseProduct spotProduct : ConfigManager.getInstance().getAllSpotProducts()) {
                SpotTicker spotTicker = MarketManager.getInstance().getSpotItemModel(spotProduct.symbol);
                if (spotTicker != null) {
                    products.add(spotTicker);
                }
            }

        } else {
            for (ContractProduct contractProduct : ConfigManager.getInstance().getAllContractProducts()) {
                if (!contractProduct.isPilot()) {
                    ContractTicker contractTicker = MarketManager.getInstance().getContractItemModel(contractProduct.symbol);
                    if (contractTicker != null) {
                        products.add(contractTicker);
                    }
                }

            }
        }
    }

    public final void clearSearchText(View view) {
        searchEt.setText("");
    }

    public final void onSearchFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideInputKeyboard(getContext(), searchEt);
        }
    }


    /**
     * Rebuilds everything for a new symbol or mode; the order matters because updateChildViews
     * uses the pages from setupPages, and the page selection at the end must follow the new
     * adapter.
     */
    public void setParams(String currentSymbol, boolean spot, boolean marginMode, DrawerLayout drawerLayout) {
        this.currentSymbol = currentSymbol;
        this.spot = spot;
        this.drawerLayout = drawerLayout;
        this.marginMode = marginMode;
        setupPages();             // 重新生成 pages + tabTitles + adapter
        // Cleared before the reload so updateChildViews does not push the previous mode's
        // categories into the new pages.
        categories = null;
        loadCategories();
        updateChildViews();

        if (tabLayout != null && viewPager != null && searchRecyclerView != null) {
            // Emptying the field fires the text watcher, which resets resultCount and the
            // visibility of the search views.
            searchEt.setText("");
            emptyLayout.setVisibility(GONE);
            searchRecyclerView.setVisibility(GONE);
            viewPager.setVisibility(VISIBLE);
            tabLayout.setVisibility(VISIBLE);
        }

        refreshProductList();

        // Old hits are dropped and the adapter is given the empty list, so results from the
        // previous mode are not shown.
        filteredProducts.clear();
        if (searchAdapter != null) searchAdapter.setData(filteredProducts);

        if (favorView != null) {
            if (viewPager != null) {
                // Contract default tab: COIN-M (3) for a reverse contract, USDC-M (2) when the
                // symbol's quote currency is USDC ignoring case, otherwise USDT-M (1).
                if (!spot) {
                    if (ConfigManager.getInstance().isReverseContract(this.currentSymbol)) {
                        viewPager.setCurrentItem(3);
                    } else if (StringUtil.equalsIgnoreCase(
                            ConfigManager.getInstance().getQuoteCurrencyBySymbol(this.currentSymbol),
                            "USDC")) {
                        viewPager.setCurrentItem(2); // USDC-M
                    } else {
                        viewPager.setCurrentItem(1); // USDT-M
                    }
                } else {

                    if (favorView.displayList != null && !favorView.displayList.isEmpty()) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(1);
                    }
                }
            }
        }

    }
}
