/*
 * Shows one ranked list of spot market tickers, capped at DiscoverRankView.HOME_LIST_MAX_COUNT
 * rows, narrowed by a category, volume or year filter chosen in a CategoryView. Construction runs
 * initViews, which wires the adapter to mList, takes the sort from the subclass and sets up the
 * header and filters. A filter selection calls buildFilteredList, which fills a map through
 * filterByCategory, filterByVolume and filterByYear in that order, swaps the result into mList and
 * hands off to sortAndDisplay. sortAndDisplay sorts, trims and posts updateView to the view's
 * message queue. Later market updates reach refreshData, which re-reads tickers from MarketManager
 * and sorts again.
 */
package com.selnenor.app.ui.main.tabmarket.rank;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.core.config.CoinInfoConfig;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.ui.main.tabmarket.category.CategoryManager;
import com.selnenor.app.ui.main.tabmarket.category.CategoryPrefs;
import com.selnenor.app.ui.main.tabmarket.category.CategorySelectListener;
import com.selnenor.app.ui.main.tabmarket.category.CategoryView;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;
import com.selnenor.app.ui.main.tabmarket.RankFilterDialog;
import com.selnenor.app.ui.main.tabmarket.MarketListAdapter;

import app.product.ProductConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import app.market2.MarketManager;
import app.event.UiEvent;
import app.model.MarketTicker;
import app.model.SpotTicker;

public abstract class BaseDiscoverRankPage extends FrameLayout {
    public final Context context;
    public  RecyclerView recyclerView;
    public MarketListAdapter listAdapter;
    public  View noDataLayout;
    /**
     * Rows handed to listAdapter; sortAndDisplay may replace this with a trimmed copy, so
     * updateView passes the current instance to the adapter every time.
     */
    public List<MarketTicker> mList = new ArrayList<>();
    public boolean isVisibleToUser = false;
    /**
     * True until the first updateView runs; refreshData does nothing while it is set, so price
     * refreshes only start once a list has been shown.
     */
    public boolean isLoadPending = true;
    public SortType sortType = SortType.byDefault;
    public RankFilterDialog filterDialog;
    public CategoryView categoryView;
    protected List<MarketCategoryEntity> categoryList;
    /**
     * Selected entry per filter dimension; the selection callback resets the other two to 0, so at
     * most one filter narrows the list at a time, and volume or year index 0 means no narrowing.
     */
    public int categoryIndex = 0;
    public int volumeIndex = 0;
    public int yearIndex = 0;
    /**
     * Sort used for mList; it is read inside the superclass constructor through initViews, so
     * overrides must not rely on subclass fields, which are not yet assigned at that point.
     */
    abstract public SortType getComparator();
    /**
     * Page kind code: the shown subclasses return 0 for gainers, 1 for volume and 3 for new
     * listings; setupHeader and sortAndDisplay branch on it and MarketListAdapter receives it.
     */
    abstract public int getSortType();

    public BaseDiscoverRankPage(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public void onRefresh() {
    }

    public void updateCategory(List<MarketCategoryEntity> categoryList) {
        this.categoryList = categoryList;
        categoryView.updateCategory(categoryList);
    }

    public List<MarketTicker> getDisplayList() {
        return new ArrayList<>();
    }

    private Comparator getSortComparator() {
        return MarketManager.getInstance().getSortComparator(sortType);
    }

    /**
     * Orders listing-time keys newest first, e.g. 200 before 100, by comparing rhs to lhs; if
     * either side is null it returns 1.
     */
    public Comparator<Long> getKeySortComparator() {
        return (lhs, rhs) -> {
            if (lhs == null || rhs == null) {
                return 1;
            }
            return Double.compare(rhs, lhs);
        };
    }

    /**
     * Regroups mList by each product's listTime, newest time first, with each group ordered by
     * volume descending; e.g. times 200, 100, 200 give both 200 tickers by volume, then the 100
     * one.
     */
    public final void sortByListTime() {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        HashMap<Long, List<MarketTicker>> resultMap = new HashMap<>();
        for (MarketTicker model : mList) {
            BaseProduct productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(model.symbol);
            List<MarketTicker> listedTickers = resultMap.get(productConfig.listTime);
            if (listedTickers == null) {
                listedTickers = new ArrayList<>();
                // Only positive listing times become map keys; a ticker whose listTime is zero or
                // less goes into a list that is never stored, so it drops out of mList.
                if (productConfig.listTime > 0) {
                    resultMap.put(productConfig.listTime, listedTickers);
                }
            }
            listedTickers.add(model);
        }

        List<Long> tempTime = new ArrayList<>(resultMap.keySet());
        Collections.sort(tempTime, getKeySortComparator());

        List<MarketTicker> shouldDisplayList = new ArrayList<>();
        for (Long time : tempTime) {
            List<MarketTicker> listedTickers = resultMap.get(time);
            if (listedTickers != null && !listedTickers.isEmpty()) {
                Collections.sort(listedTickers, MarketManager.getInstance().getSortComparator(SortType.byVolumeDown));
                shouldDisplayList.addAll(listedTickers);
            }
        }

        // Cleared and refilled in place, so the list instance itself stays the same.
        mList.clear();
        mList.addAll(shouldDisplayList);
    }

    /**
     * Rebuilds mList from scratch for the current indices; the map is keyed by symbol, so each
     * ticker appears at most once.
     */
    public final synchronized void buildFilteredList(){
        HashMap<String, MarketTicker> filteredMap = new HashMap<>();
        filterByCategory(filteredMap);
        filterByVolume(filteredMap);
        filterByYear(filteredMap);
        mList.clear();
        mList.addAll(filteredMap.values());
        sortAndDisplay();
    }

    public final void filterByCategory(HashMap<String, MarketTicker> filteredMap){
        int selectPos = categoryIndex;
        // If the category list is empty or the index is out of range, nothing is added, and the
        // later filters and the display end up with an empty list.
        if (!CollectionUtils.isEmpty(categoryList) && selectPos < categoryList.size()) {
            MarketCategoryEntity categoryEntity = categoryList.get(selectPos);
            // Index 0 takes every spot ticker without ST; any other index keeps only tickers whose
            // symbol is in that entry's symbols.
            if (selectPos > 0) {

                for (SpotTicker spotTicker : MarketManager.getInstance().getSpotProductListWithoutST()) {
                    if (categoryEntity.symbols.contains(spotTicker.symbol)) {
                        filteredMap.put(spotTicker.symbol, spotTicker);
                    }

                    // Stops scanning once the map holds as many entries as the category lists;
                    // this relies on the map starting empty, as it does when buildFilteredList
                    // calls this first.
                    if (filteredMap.size() >= categoryEntity.symbols.size()) {
                        break;
                    }
                }
            } else {
                filteredMap.putAll(MarketManager.getInstance().getMarketSpotMapWithoutST());
            }
        }
    }

    /**
     * Intersects the map with the N highest-volume non-ST spot tickers, N coming from categoryView
     * for the selected index; e.g. N = 50 with 300 tickers keeps symbols in the top 50, and with
     * 30 tickers the min caps the slice at 30.
     */
    public final void filterByVolume(HashMap<String, MarketTicker> filteredMap){
        int selectValue = volumeIndex;
        if (selectValue > 0) {
            HashMap<String, MarketTicker> volumeMap = new HashMap<>();

            List<SpotTicker> spotTickerList = MarketManager.getInstance().getSpotProductListWithoutST();
            // Sorts the list MarketManager returned in place before taking the top slice.
            Collections.sort(spotTickerList, MarketManager.getInstance().getSortComparator(SortType.byVolumeDown));
            for (SpotTicker spotTicker : spotTickerList.subList(0, Math.min(categoryView.getVolumeSelectedValue(selectValue), spotTickerList.size()))) {
                volumeMap.put(spotTicker.symbol, spotTicker);
            }

            HashMap<String, MarketTicker> retainedMap = new HashMap<>();
            Set<String> filteredKeySet = filteredMap.keySet();
            for (String fKey : filteredKeySet) {
                if (volumeMap.containsKey(fKey)) {
                    retainedMap.put(fKey, filteredMap.get(fKey));
                }
            }

            filteredMap.clear();
            filteredMap.putAll(retainedMap);
        }
    }

    /**
     * Keeps symbols whose coin launch date, converted by TimeUtils.dateToStamp, falls in the
     * half-open range from the first to the second entry of dates, and drops ST symbols; a null or
     * empty range leaves the map unchanged.
     */
    public final void filterByYear(HashMap<String, MarketTicker> filteredMap){
        int selectValue = yearIndex;
        if (selectValue > 0) {
            List<Long> dates = categoryView.getYearSelectedValue(selectValue);
            if (dates != null && !dates.isEmpty()) {
                HashMap<String, MarketTicker> yearMap = new HashMap<>();
                Set<String> tmpKeySet = filteredMap.keySet();

                for (String key : tmpKeySet) {
                    ProductConfig activedProductConfig = ConfigManager.getInstance().getSpotProductsBySymbol(key);
                    long date = TimeUtils.dateToStamp(CoinInfoConfig.getInstance().getCoinLaunchDate(activedProductConfig.baseCurrency));
                    if (date >= dates.get(0) && date < dates.get(1)) {
                        if (!ConfigManager.getInstance().isSpotSTSymbol(key)) {
                            //不显示ST
                            yearMap.put(key, filteredMap.get(key));
                        }
                    }
                }

                filteredMap.clear();
                filteredMap.putAll(yearMap);
            }
        }
    }

    public final void initViews() {
        View.inflate(context, R.layout.layout_rank_page, this);
        noDataLayout = findViewById(R.id.nodata_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // create the adapter
        listAdapter = new MarketListAdapter((Activity) context, getSortType(), mList, false);

        // define Layout Manager for RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            // Vertical scrolling is turned off for this list; sortAndDisplay caps its rows at
            // HOME_LIST_MAX_COUNT.
            @Override
            public boolean canScrollVertically() {
                // Disables scrolling for RecyclerView
                return false;
            }
        });
        recyclerView.setItemAnimator(null);
        // set the adapter to RecyclerView
        recyclerView.setAdapter(listAdapter);
        // Set after the adapter exists and before the category setup, whose selection callback
        // later sorts with it.
        sortType = getComparator();

        setupHeader();
        setupExtra();
        setupCategory();
    }

    public final void setupCategory() {
        // The concrete class name keys the stored category indices, so each page kind keeps
        // separate entries; all three are reset to 0 every time a page is constructed.
        String tabKey = getClass().getSimpleName();
        CategoryPrefs.putCategoryIndex(0, tabKey + "0");
        CategoryPrefs.putCategoryIndex(0, tabKey + "1");
        CategoryPrefs.putCategoryIndex(0, tabKey + "2");
        categoryView = (CategoryView) findViewById(R.id.category_view);
        categoryView.setVisibility(View.VISIBLE);
        categoryList = CategoryManager.get().getLocalList(true);
        this.categoryView.setBaseParams(false, tabKey);
        categoryView.setFilterClicked(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            openFilterDialog();
            NBSActionInstrumentation.onClickEventExit();
        });
        categoryView.setSelectedCallback(new CategorySelectListener<Integer, Integer>() {
            @Override
            public void onSelected(Integer type, Integer position) {
                // position names the filter row (0 category, 1 volume, otherwise year) and type
                // the entry chosen in it.
                if (position == 0) {
                    categoryIndex = type;
                    volumeIndex = 0;
                    yearIndex = 0;
                } else if (position == 1) {
                    volumeIndex = type;
                    categoryIndex = 0;
                    yearIndex = 0;
                } else {
                    yearIndex = type;
                    categoryIndex = 0;
                    volumeIndex = 0;
                }
                buildFilteredList();
            }
        });
    }

    public final void setupExtra() {
    }

    public final void hideChangeArrow() {
        ((ImageView) findViewById(R.id.changeArrow)).setVisibility(View.GONE);
    }

    public final void updateView() {
        // Clearing this lets refreshData start refreshing prices from now on.
        isLoadPending = false;

        if (mList.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(VISIBLE);
        } else {
            noDataLayout.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        }

        listAdapter.setData(mList);
    }

    public void refreshData(UiEvent uiEvent) {
        // Refreshes the visible page, or any page still holding fewer than HOME_LIST_MAX_COUNT
        // rows, but only after its first updateView.
        if (isVisibleToUser || mList.size() < DiscoverRankView.HOME_LIST_MAX_COUNT) {
            if (!isLoadPending) {
                refreshPrices();
            }
        }
    }

    public final synchronized void sortAndDisplay() {
        Collections.sort(mList, getSortComparator());
        // For new listings, the listing-time grouping runs after the comparator sort and decides
        // the final order.
        if (3 == getSortType()) {
            sortByListTime();
        }
        // Trims to the first HOME_LIST_MAX_COUNT entries as a new list, e.g. 20 rows become 7.
        if (mList.size() > DiscoverRankView.HOME_LIST_MAX_COUNT) {
            mList = new ArrayList<>(mList.subList(0, DiscoverRankView.HOME_LIST_MAX_COUNT));
        }
        // updateView touches views, so it is posted to the RecyclerView's queue to run on the UI
        // thread instead of the calling thread.
        recyclerView.post(this::updateView);
    }

    public void setIsVisibleToUser(boolean b) {
        this.isVisibleToUser = b;
    }

    public void setupHeader() {
        View view = findViewById(R.id.tv_name);
        View ll_type_switch = findViewById(R.id.ll_type_switch);
        view.setVisibility(View.VISIBLE);
        ll_type_switch.setVisibility(View.GONE);


        TextView changeTv = (TextView) findViewById(R.id.changeTv);
        TextView price = (TextView) findViewById(R.id.tv_price);
        // Chooses the change column header by page kind; the listing page also relabels the price
        // column as listing time.
        if (1 == getSortType()) {
            changeTv.setText(R.string.transactionTreaty24hvol);
        } else if (getSortType() == 0) {
            changeTv.setText(R.string.market24Hchange);
        } else if (3 == getSortType()) {
            changeTv.setText(String.format("%s/%s", getResources().getString(R.string.placeOrderPrice),
                    getResources().getString(R.string.market24Hchange)));
            price.setText(R.string.listingtime);
        }
        hideChangeArrow();
    }

    public final void openFilterDialog() {
        // Ignores a tap while the dialog is already showing.
        if (filterDialog != null && filterDialog.isShowing()) {
            return;
        }

        int filterType = categoryView.getFilterType();
        filterDialog = new RankFilterDialog(getContext(), filterType, this::invokeshowByType);
        filterDialog.show();
    }

    /**
     * Callback for RankFilterDialog that passes the chosen filter type to categoryView; it returns
     * Unit because the dialog takes a Kotlin function.
     */
    private Unit invokeshowByType(Integer integer) {
        categoryView.showByType(integer);
        return Unit.INSTANCE;
    }

    /**
     * Replaces each row whose close differs with MarketManager's current ticker for that symbol,
     * keeps rows that have no current ticker, then sorts and redisplays even if nothing changed.
     */
    public final void refreshPrices() {
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                MarketTicker oldQ = mList.get(i);

                MarketTicker model = MarketManager.getInstance().getSpotItemModel(oldQ.symbol);

                if (model != null) {
                    if (oldQ.close != model.close) {
                        mList.set(i, model);
                    }
                }
            }

            sortAndDisplay();
        }
    }
}
