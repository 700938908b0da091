/*
 * Builds a market list page as a vertical LinearLayout: it inflates the product layout, then wires
 * a RecyclerView with MarketListAdapter, four sort-header views, a category strip and a
 * product-type selector. Loading the data is left to subclasses through forceUpdateData,
 * updateContent and refreshData. A category tap, a sort-header change, the sort-toggle icon,
 * pull-to-refresh, a new product type and becoming visible each end in forceUpdateData. The
 * user-driven paths also set backTop first. State shared across these paths is mSortType,
 * displaySort, curCategoryEntity, categoryList and displayList. refreshCategories rebuilds the
 * category strip from mFutureType, getProductType and the list pushed in through updateCategory.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.net.callback.SymbolChooseListener;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.product.ContractProduct;
import app.util.CollectionUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortCategory;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.LayoutMarketProductBinding;
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager;
import com.selnenor.app.ui.main.tabmarket.category.CategorySelectListener;
import com.selnenor.app.ui.main.tabmarket.category.CategoryView;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;
import com.selnenor.app.ui.main.tabmarket.widget.MarketSortTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@NBSInstrumented
public abstract class BaseMarketPage extends LinearLayout implements MarketListView {
    /**
     * buildCategoryList and init compare getProductType results against these constants. For any
     * other value, buildCategoryList returns an empty list.
     */
    public static final int PRODUCT_TYPE_CONTRACT = 0;
    public static final int PRODUCT_TYPE_SPOT = 1;
    public static final int PRODUCT_TYPE_PILOT = 3;
    public boolean isVisibleToUser = false;
    public List<MarketTicker> displayList = new ArrayList<>();
    public Activity mContext;
    /**
     * Holds the active sort. applySort writes it, and setFilterCategory reads it to decide whether
     * entering a TradFi category must force a name sort.
     */
    public SortType mSortType = SortType.byDefault;
    /**
     * Toggled between 0 and 2 by onSortToggleClick and handed to the adapter, both when it is
     * built and on every toggle.
     */
    public int displaySort = 0;
    public SmartRefreshLayout refreshLayout;
    public MarketListAdapter adapter;
    public View emptyView, loadingView;
    public MarketSortTitleView nameSortTitle, priceSortTitle, changeSortTitle, volumeSortTitle;
    protected MarketType mFutureType;
    protected RecyclerView recyclerView;
    /**
     * Set to true before each reload caused by a sort, category or display-toggle change. It is
     * not read in this class.
     */
    protected boolean backTop = true;
    public CategoryView categoryView;
    /**
     * sourceCategoryList keeps the raw list from updateCategory. categoryList is the processed
     * list shown in the strip, and onSelected indexes into it.
     */
    public List<MarketCategoryEntity> categoryList, sourceCategoryList;
    /**
     * A null value means no category filter. filterByCategory treats null the same as an isAll
     * category.
     */
    protected MarketCategoryEntity curCategoryEntity;
    public View volumeSplitDivider;
    protected LayoutMarketProductBinding binding;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not affect the 30-second
     * empty-view timeout in showNoNetOrLoading.
     */
    public final long createdTime = SystemClock.elapsedRealtime();
    /**
     * Cleared by the first disconnected call to showNoNetOrLoading, and nothing in this class sets
     * it back to true.
     */
    public boolean loadingEnabled = true;
    public View layoutProductType, layoutProductTypeMask;

    public TextView productTypeText;
    public ContractTradeUnitDialog contractTypeDialog;
    public SpotTradeUnitDialog spotTypeDialog;

    /**
     * init runs inside this constructor, so the overrides it reaches (getPageName, getProductType,
     * isEnableTradeUnitSelect) execute before any subclass field initializers or constructor body.
     * Those overrides must not depend on subclass fields.
     */
    public BaseMarketPage(Activity context, MarketType futureType) {
        super(context);
        mContext = context;
        mFutureType = futureType;
        setOrientation(VERTICAL);
        init();
    }

    /**
     * The new category is stored before the null check, so passing null clears the filter without
     * touching the views or reloading. Any non-null category resets backTop and forces a reload.
     */
    private void setFilterCategory(MarketCategoryEntity categoryEntity) {
        MarketCategoryEntity preCategoryEntity = curCategoryEntity;
        curCategoryEntity = categoryEntity;
        if (categoryEntity == null) return;
        //切换到TradFi类型时隐藏成交量排序，非名称排序改为按名称排序
        boolean currentTradFi = preCategoryEntity != null && preCategoryEntity.isTradFi;
        if (currentTradFi != categoryEntity.isTradFi) {
            if (categoryEntity.isTradFi) {
                volumeSortTitle.setVisibility(GONE);
                volumeSplitDivider.setVisibility(GONE);
                volumeSortTitle.resetUI();
                if (mSortType != SortType.byDefault
                        && mSortType != SortType.byNameDown
                        && mSortType != SortType.byNameUp) {
                    // Switches to whatever SortType the name header currently reports. applySort
                    // also resets the other headers and triggers its own reload before the one at
                    // the end of this method.
                    applySort(nameSortTitle.getSortTypeValue(SortCategory.Name), SortCategory.Name);
                }
            } else {
                volumeSortTitle.setVisibility(VISIBLE);
                volumeSplitDivider.setVisibility(VISIBLE);
            }
        }
        backTop = true;
        forceUpdateData();
    }

    /**
     * The null category takes the early return in setFilterCategory, so the volume column is
     * restored here explicitly. mFutureType must be set before refreshCategories, because
     * refreshCategories branches on it. mSortType is kept, so a name sort forced by a TradFi
     * category stays in effect.
     */
    public void changeProductType(MarketType type) {
        setFilterCategory(null);
        volumeSortTitle.setVisibility(VISIBLE);
        volumeSplitDivider.setVisibility(VISIBLE);
        mFutureType = type;
        refreshCategories();
        forceUpdateData();
    }

    /**
     * Stores the result in displayList, keeping the input order. With no filter, or an isAll
     * filter, the input list itself is stored. Matching stops once the match count reaches the
     * number of category symbols. With symbols {A, B} and input [A, A, B], the result is [A, A].
     * With an empty symbol list, the loop breaks on the first item and yields an empty list.
     */
    public void filterByCategory(List<MarketTicker> dataList) {
        List<MarketTicker> list = new ArrayList<>();
        if (curCategoryEntity != null && !curCategoryEntity.isAll) {
            for (MarketTicker data : dataList) {
                if (curCategoryEntity.symbols.contains(data.symbol)) {
                    list.add(data);
                }
                if (list.size() >= curCategoryEntity.symbols.size()) {
                    break;
                }
            }
            displayList = list;
        } else {
            displayList = dataList;
        }
    }

    /**
     * The order matters: inflate must come before bind and findViewById, and every view lookup
     * must finish before bindSortChangeCallbacks and refreshCategories use those views.
     */
    public void init() {
        inflate(mContext, R.layout.layout_market_product, this);
        binding = LayoutMarketProductBinding.bind(this);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setVisibility(GONE);
        loadingView = findViewById(R.id.loading_view);
        loadingView.setVisibility(VISIBLE);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        // Removing the item animator means rows changed by ticker updates redraw without any
        // animation.
        recyclerView.setItemAnimator(null);
        categoryView = findViewById(R.id.category_view);
        nameSortTitle = findViewById(R.id.nameSortTitle);
        nameSortTitle.setTitle(R.string.name);
        volumeSplitDivider = findViewById(R.id.volumeSplitDivider);
        volumeSortTitle = findViewById(R.id.volumeSortTitle);
        volumeSortTitle.setTitle("Vol");
        priceSortTitle = findViewById(R.id.priceSortTitle);
        priceSortTitle.setTitle(R.string.marketPrice);
        changeSortTitle = findViewById(R.id.changeSortTitle);
        changeSortTitle.setTitle(R.string.market24Hchange);
        // The adapter receives the current displaySort value (0 at this point) and the displayList
        // object that exists now.
        adapter = new MarketListAdapter(mContext, displaySort, displayList, false);
        adapter.setPageName(getPageName());
        if (getProductType() == PRODUCT_TYPE_PILOT) {
            adapter.setIsPilotPage(true);
        }
        // The analysis callback is attached only for spot types. It only records a coin-pair click
        // event.
        if (mFutureType.isSpotType()) {
            adapter.setAnalysisCallback(this::onAnalysisClick);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        layoutProductType = findViewById(R.id.layoutProductType);
        layoutProductTypeMask = findViewById(R.id.layoutProductTypeMask);
        productTypeText = layoutProductType.findViewById(R.id.tvProductType);

        // The debounced listener keeps rapid taps from reaching showProductTypeDialog repeatedly.
        // The dialogs also refuse to open a second copy while one is showing.
        layoutProductType.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                showProductTypeDialog();
            }
        });

        categoryView.setBaseParams(true, getClass().getSimpleName());
        // bigTab is used directly as an index into categoryList, and childTab is ignored. Click
        // tracking runs before the filter is applied, so trackCategoryClick still sees the
        // previous curCategoryEntity as from_tab. Exposure is tracked afterwards.
        categoryView.setSelectedCallback(new CategorySelectListener<Integer, Integer>() {
            @Override
            public void onSelected(Integer bigTab, Integer childTab) {
                if (!CollectionUtils.isEmpty(categoryList)) {
                    MarketCategoryEntity categoryEntity = categoryList.get(bigTab);
                    if (mFutureType.isSpotType()) {
                        trackCategoryClick(categoryEntity);
                    }
                    applyFilterCategory(BaseMarketPage.this, categoryEntity);
                    if (mFutureType.isSpotType()) {
                        trackCategoryExposure(categoryEntity);
                    }
                }
            }
        });
        bindSortChangeCallbacks();

        // Runs last because it needs binding, layoutProductType, productTypeText and categoryView,
        // all found above.
        refreshCategories();
    }

    /**
     * Every header except the one for the given category has its UI reset, so only the tapped
     * header keeps its arrow state. backTop is then set so the reload starts from the top.
     */
    public final void applySort(SortType type, SortCategory category) {
        if (category != SortCategory.Name) {
            nameSortTitle.resetUI();
        }
        if (category != SortCategory.Volume) {
            volumeSortTitle.resetUI();
        }
        if (category != SortCategory.Rise) {
            changeSortTitle.resetUI();
        }
        if (category != SortCategory.Price) {
            priceSortTitle.resetUI();
        }

        mSortType = type;
        backTop = true;
        forceUpdateData();
    }

    /**
     * A null or empty source gives an empty list for every product type. Spot inserts an
     * Innovation entry at index 1, which is in range because the source is non-empty: [X, Y]
     * becomes [X, Innovation, Y].
     */
    public final List<MarketCategoryEntity> buildCategoryList(List<MarketCategoryEntity> source) {
        List<MarketCategoryEntity> newCategoryList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(source)) {
            int productType = getProductType();
            if (productType == PRODUCT_TYPE_SPOT) {
                newCategoryList.addAll(source);
                MarketCategoryEntity innovation = new MarketCategoryEntity(StringUtil.getString(R.string.inno_innovation), -22, false);
                innovation.type = 1;
                innovation.symbols = ConfigManager.getInstance().getAllInnovationSymbolList();
                newCategoryList.add(1, innovation);
            } else if (productType == PRODUCT_TYPE_PILOT) {
                // 以传入的分类列表为准筛选
                List<MarketCategoryEntity> sourceList = new ArrayList<>();
                // Pilot keeps only source categories that share at least one symbol with the pilot
                // contract tickers. If any category survives, an All entry is placed in front.
                List<MarketTicker> symbols = MarketManager.getInstance().getPilotContractProductItemList();
                for (MarketCategoryEntity entity : source) {
                    boolean hasItem = false;
                    for (MarketTicker data : symbols) {
                        if (entity.symbols.contains(data.symbol)) {
                            hasItem = true;
                            break;
                        }
                    }
                    if (hasItem) {
                        sourceList.add(entity);
                    }
                }

                if (!sourceList.isEmpty()) {
                    MarketCategoryEntity entity = new MarketCategoryEntity(StringUtil.getString(R.string.accountAll), -11, true);
                    entity.type = 3;
                    sourceList.add(0, entity);
                }

                newCategoryList.addAll(sourceList);
            } else if (productType == PRODUCT_TYPE_CONTRACT) {
                MarketType marketType = mFutureType;
                List<MarketCategoryEntity> sourceList = new ArrayList<>();
                List<MarketTicker> symbols = MarketManager.getInstance().getContractProductItemList();
                ConfigManager instance = ConfigManager.getInstance();
                Set<String> allContractSymbols = new HashSet<>();
                // Collects the symbols that match the current margin type: a USDT quote for
                // UsdtMargined, a USDC quote for UsdcMargined, or a reverse contract for
                // CoinMargined. Tickers with no contract config are skipped.
                for (MarketTicker data : symbols) {
                    ContractProduct item = instance.getContractProductBySymbol(data.symbol);
                    if (item == null) continue;
                    String currency = item.quoteCurrency;
                    boolean add = (marketType == MarketType.UsdtMarginedType.INSTANCE && StringUtil.equalsIgnoreCase(currency, "USDT"))
                            || (marketType == MarketType.UsdcMarginedType.INSTANCE && StringUtil.equalsIgnoreCase(currency, "USDC"))
                            || (marketType == MarketType.CoinMarginedType.INSTANCE && item.isReverseContract());
                    if (add) {
                        allContractSymbols.add(data.symbol);
                    }
                }
                // A source category survives if any one of its symbols is in the matching set. A
                // category with no symbols is always dropped.
                for (MarketCategoryEntity entity : source) {
                    boolean hasItem = false;
                    for (String data : entity.symbols) {
                        if (allContractSymbols.contains(data)) {
                            hasItem = true;
                            break;
                        }
                    }
                    if (hasItem) {
                        sourceList.add(entity);
                    }
                }
                MarketCategoryEntity preMarket = new MarketCategoryEntity(StringUtil.getString(R.string.pre_market), -22, false);
                preMarket.type = 2;

                List<String> symbolList = new ArrayList<>();
                // The pre-market and TradFi entries hold only configured symbols that are also in
                // the matching set. Each is added only when non-empty.
                List<String> preMarketList = instance.getAllPreContractSymbolList();
                for (String data : preMarketList) {
                    if (allContractSymbols.contains(data)) {
                        symbolList.add(data);
                    }
                }
                preMarket.symbols = symbolList;
                if (!symbolList.isEmpty()) {
                    sourceList.add(0, preMarket);
                }
                MarketCategoryEntity tradFi = new MarketCategoryEntity(StringUtil.getString(R.string.tradfi_tradfi), -23, false);
                tradFi.type = 2;
                tradFi.isTradFi = true;

                symbolList = new ArrayList<>();
                List<String> tradFiList = instance.getAllTradFiContractSymbolList();
                for (String data : tradFiList) {
                    if (allContractSymbols.contains(data)) {
                        symbolList.add(data);
                    }
                }
                tradFi.symbols = symbolList;
                if (!symbolList.isEmpty()) {
                    // Every insertion goes to index 0, so the final order is All, TradFi,
                    // Pre-market, then the surviving source categories. An empty special entry
                    // simply drops out of that order.
                    sourceList.add(0, tradFi);
                }

                if (!sourceList.isEmpty()) {
                    MarketCategoryEntity item = new MarketCategoryEntity(StringUtil.getString(R.string.accountAll), -11, true);
                    item.type = 3;
                    sourceList.add(0, item);
                }

                newCategoryList.addAll(sourceList);
            }
        }
        return newCategoryList;
    }

    /**
     * Each header routes its change through the static helper into applySort, tagged with its own
     * SortCategory. The swap icon is looked up here instead of being stored in a field.
     */
    public final void bindSortChangeCallbacks() {
        ImageView switchIv = findViewById(R.id.switchIv);
        nameSortTitle.setChangeCallback(() -> applySortFromCallback(BaseMarketPage.this, nameSortTitle.getSortTypeValue(SortCategory.Name), SortCategory.Name));
        volumeSortTitle.setChangeCallback(() -> applySortFromCallback(BaseMarketPage.this, volumeSortTitle.getSortTypeValue(SortCategory.Volume), SortCategory.Volume));
        priceSortTitle.setChangeCallback(() -> applySortFromCallback(BaseMarketPage.this, priceSortTitle.getSortTypeValue(SortCategory.Price), SortCategory.Price));
        changeSortTitle.setChangeCallback(() -> applySortFromCallback(BaseMarketPage.this, changeSortTitle.getSortTypeValue(SortCategory.Rise), SortCategory.Rise));
        switchIv.setOnClickListener(this::onSortToggleClick);
    }

    public final void onAnalysisClick(MarketTicker data) {
        trackCoinPairClick(data);
    }

    /**
     * Requests fresh trend info and reloads, then ends the refresh animation after 500 ms. The end
     * of the animation does not wait for the data to arrive.
     */
    public final void onRefresh(RefreshLayout layout) {
        MarketManager.getInstance().getTrendInfo(false);
        forceUpdateData();
        layout.finishRefresh(500);
    }

    /**
     * Flips between 0 and 2. Any other value becomes 2. The adapter is updated before the reload
     * so the new layout applies to the reloaded rows.
     */
    public final void onSortToggleClick(View v) {
        if (displaySort == 2) {
            displaySort = 0;
        } else {
            displaySort = 2;
        }
        if (adapter != null) {
            adapter.setSortType(displaySort);
        }
        backTop = true;
        forceUpdateData();
    }

    @Override
    public abstract void refreshData(UiEvent event);

    public abstract int getProductType();

    public abstract void updateContent();

    public abstract void forceUpdateData();

    /**
     * The default of false hides the product-type selector. It is called from refreshCategories
     * during construction, so any override runs before subclass fields exist.
     */
    public boolean isEnableTradeUnitSelect() {
        return false;
    }

    /**
     * Only becoming visible triggers a reload. Hiding just records the flag.
     */
    public void setIsVisibleToUser(boolean b) {
        isVisibleToUser = b;
        if (b) {
            forceUpdateData();
        }
    }

    @Override
    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        if (adapter == null) return;
        adapter.setOnSymbolChooseListener(listener);
    }

    @Override
    public void updateCategory(List<MarketCategoryEntity> list) {
        sourceCategoryList = list;
        refreshCategories();
    }

    public void showEmptyView() {
        emptyView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }

    /**
     * A disconnected call hides both views and clears loadingEnabled for good. After that,
     * connected calls always show the loading view. Otherwise, a connected call made 31 s after
     * construction shows the empty view, and one made at 10 s shows the loading view.
     */
    public void showNoNetOrLoading(boolean connected) {
        if (!connected) {
            loadingEnabled = false;
            emptyView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
            return;
        }
        // 首次加载超过30秒仍无数据时显示空视图
        if (loadingEnabled && SystemClock.elapsedRealtime() - createdTime > 30 * 1000L) {
            emptyView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
        }
    }

    public abstract String getPageName();

    /**
     * Non-spot types other than USDT-margined, and spot types that do not show categories, get a
     * single All entry. Every other type uses the pushed list, filtered by CategoryManager, or the
     * local list when nothing has been pushed, and then passes it through buildCategoryList.
     */
    public final void refreshCategories() {
        List<MarketCategoryEntity> list;

        if (!mFutureType.isSpotType() && mFutureType != MarketType.UsdtMarginedType.INSTANCE) {
            list = new ArrayList<>();
            MarketCategoryEntity item = new MarketCategoryEntity(StringUtil.getString(R.string.accountAll), -11, true);
            item.type = 3;
            list.add(item);
        } else if (mFutureType.isSpotType() && !mFutureType.isSpotShowCategory()) {
            list = new ArrayList<>();
            MarketCategoryEntity item = new MarketCategoryEntity(StringUtil.getString(R.string.accountAll), -11, true);
            item.type = 3;
            list.add(item);
        } else {
            list = sourceCategoryList;
            boolean isSpot = mFutureType.isSpotType();
            if (!CollectionUtils.isEmpty(list)) {
                list = CategoryManager.get().filterCategoryList(isSpot, list);
            } else {
                list = CategoryManager.get().getLocalList(isSpot);
            }
            list = buildCategoryList(list);
        }
        categoryList = list;
        // The selector row stays visible if trade-unit selection is enabled, even when the
        // category list is empty. An empty list hides only the category strip.
        boolean visibility = isEnableTradeUnitSelect() || !CollectionUtils.isEmpty(categoryList);
        binding.layoutProductSelect.setVisibility(visibility ? VISIBLE : GONE);
        layoutProductType.setVisibility(isEnableTradeUnitSelect() ? VISIBLE : GONE);
        layoutProductTypeMask.setVisibility(isEnableTradeUnitSelect() ? VISIBLE : GONE);
        productTypeText.setText(mFutureType.getProductTypeName());
        if (!CollectionUtils.isEmpty(categoryList)) {
            categoryView.updateCategory(categoryList);
            categoryView.setVisibility(VISIBLE);
        } else {
            categoryView.setVisibility(GONE);
        }
    }

    /**
     * Picks the dialog from the current mFutureType. Either dialog reports the chosen type to
     * changeProductType.
     */
    public final void showProductTypeDialog() {
        if (mFutureType.isSpotType()) {
            showSpotProductTypeDialog();
        } else {
            showContractProductTypeDialog();
        }
    }

    /**
     * Returns early while a dialog is already showing, so taps cannot stack dialogs. A new dialog
     * instance is built on each open.
     */
    public final void showSpotProductTypeDialog() {
        if (spotTypeDialog != null && spotTypeDialog.isShowing()) {
            return;
        }
        spotTypeDialog = new SpotTradeUnitDialog(getContext(), mFutureType, new Function1<MarketType, Unit>() {
            @Override
            public Unit invoke(MarketType marketType) {
                changeProductType(marketType);
                return Unit.INSTANCE;
            }
        });
        spotTypeDialog.show();
    }

    public final void showContractProductTypeDialog() {
        if (contractTypeDialog != null && contractTypeDialog.isShowing()) {
            return;
        }
        contractTypeDialog = new ContractTradeUnitDialog(getContext(), mFutureType, new Function1<MarketType, Unit>() {
            @Override
            public Unit invoke(MarketType marketType) {
                changeProductType(marketType);
                return Unit.INSTANCE;
            }
        });
        contractTypeDialog.show();
    }

    /**
     * Static forwarders that let listeners and outside callers reach instance members, including
     * the private setFilterCategory.
     */
    public static void applyFilterCategory(BaseMarketPage host, MarketCategoryEntity entity) {
        host.setFilterCategory(entity);
    }

    public static void applySortFromCallback(BaseMarketPage host, SortType type, SortCategory category) {
        host.applySort(type, category);
    }

    public static MarketSortTitleView getNameSortTitle(BaseMarketPage host) {
        return host.nameSortTitle;
    }

    public static MarketSortTitleView getVolumeSortTitle(BaseMarketPage host) {
        return host.volumeSortTitle;
    }

    public static MarketSortTitleView getPriceSortTitle(BaseMarketPage host) {
        return host.priceSortTitle;
    }

    public static MarketSortTitleView getChangeSortTitle(BaseMarketPage host) {
        return host.changeSortTitle;
    }

    public static void reportCategoryClick(BaseMarketPage host, MarketCategoryEntity entity) {
        host.trackCategoryClick(entity);
    }

    public static void reportCategoryExposure(BaseMarketPage host, MarketCategoryEntity entity) {
        host.trackCategoryExposure(entity);
    }

    public static List<MarketCategoryEntity> getCategoryList(BaseMarketPage host) {
        return host.categoryList;
    }

    public static void openProductTypeDialog(BaseMarketPage host) {
        host.showProductTypeDialog();
    }

    /**
     * A null or isAll category is reported as "All". from_tab is read before the new category is
     * stored, which is why onSelected tracks the click before filtering. to_tab and tab_name carry
     * the same value.
     */
    public final void trackCategoryClick(MarketCategoryEntity entity) {
        String fromTab = curCategoryEntity == null || curCategoryEntity.isAll ? "All" : curCategoryEntity.name;
        String toTab = entity.isAll ? "All" : entity.name;
        var otherPropertyMap = new HashMap<String, Object>();
        otherPropertyMap.put("$screen_name", "market_overview");
        otherPropertyMap.put("$element_content", "category_tab");
        otherPropertyMap.put("tab_name", toTab);
        otherPropertyMap.put("from_tab", fromTab);
        otherPropertyMap.put("to_tab", toTab);
        otherPropertyMap.put("parent_tab", mFutureType.getProductTypeName());
        otherPropertyMap.put("device_type", "Android");
        Analytics2.eventByMap("app_click", otherPropertyMap);
    }

    /**
     * Sent after the filter is applied, with the same "All" naming rule and only the target tab.
     */
    public final void trackCategoryExposure(MarketCategoryEntity entity) {
        String tabName = entity.isAll ? "All" : entity.name;
        var otherPropertyMap = new HashMap<String, Object>();
        otherPropertyMap.put("$screen_name", "market_overview");
        otherPropertyMap.put("$element_content", "category_tab");
        otherPropertyMap.put("tab_name", tabName);
        otherPropertyMap.put("parent_tab", mFutureType.getProductTypeName());
        otherPropertyMap.put("device_type", "Android");
        Analytics2.eventByMap("app_exposure", otherPropertyMap);
    }

    /**
     * position is 1-based and sent as a string: the third row gives "3". A ticker that indexOf
     * cannot find gives -1 + 1 = 0, the same value as a null list.
     */
    public final void trackCoinPairClick(MarketTicker data) {
        String categoryTab = curCategoryEntity == null || curCategoryEntity.isAll ? "All" : curCategoryEntity.name;
        int position = 0;
        if (displayList != null) {
            position = displayList.indexOf(data) + 1;
        }
        var otherPropertyMap = new HashMap<String, Object>();
        otherPropertyMap.put("$screen_name", "market_overview");
        otherPropertyMap.put("$element_content", "coin_pair_row");
        otherPropertyMap.put("symbol", data.currency);
        otherPropertyMap.put("category_tab", categoryTab);
        otherPropertyMap.put("parent_tab", mFutureType.getProductTypeName());
        otherPropertyMap.put("price", data.priceStr);
        otherPropertyMap.put("change_24h", data.changeRate);
        otherPropertyMap.put("position", String.valueOf(position));
        otherPropertyMap.put("device_type", "Android");
        Analytics2.eventByMap("app_click", otherPropertyMap);
    }
}
