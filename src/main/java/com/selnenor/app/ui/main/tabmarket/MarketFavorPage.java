/*
 * Shows the user's favorite market tickers, split into all, contract and spot tabs with column
 * sorting, and falls back to a grid of up to six recommended spot coins that the user can tick and
 * add as favorites. Construction inflates the layout, builds the recommendation list and asks
 * FavoriteManager for the favorite list; a non-empty answer sets hasData and triggers the polling
 * loader. The loader reads the favorite product list, applies the current sortType and splits it
 * into FavorData. onPostData stores that in favorData and either renders the tabbed list or
 * switches to the recommendation panel. Segment taps only re-render the cached favorData, while
 * sort changes, pull-to-refresh, visibility and UI events go back through the loader.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.enumtype.SortCategory;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.CoinInfoConfig;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;
import com.selnenor.app.ui.main.tabmarket.widget.MarketSortTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.Analytics2;
import app.callback2.NoArgAction;
import app.event.UiEvent;
import app.favorite.FavoriteManager;
import app.log.Toast2;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;
import viewmodel.CoinInfo;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@NBSInstrumented
@SuppressWarnings("unchecked")
public class MarketFavorPage extends FrameLayout implements MarketListView {
    public final Activity activity;

    // 推荐
    public ArrayList<CoinInfo> recommendList;
    public MaterialButton addToFavoriteBtn;
    public RecyclerView recommendRecycler;
    public RecommendAdapter recommendAdapter;

    public View noNetworkLayout;
    public View loadingView;
    public View recommendLayout;
    public View favorLayout;

    public View segmentLayout;
    public RoundTextView firstSegmentTv;
    public RoundTextView secondSegmentTv;
    public RoundTextView thirdSegmentTv;
    public RecyclerView favorRecycler;
    public MarketSortTitleView nameSortTitle, volumeSortTitle, priceSortTitle, changeSortTitle;
    public MarketListAdapter favorAdapter;

    public int mainColor;
    public int textH4Color;

    /**
     * Starts true and is set by setIsVisibleToUser; together with hasLoaded it gates the reloads
     * from refreshData.
     */
    public boolean visibleToUser = true;
    /**
     * Read by the loader's background load on each run; byDefault keeps the order MarketManager
     * returns.
     */
    public SortType sortType = SortType.byDefault;
    /**
     * Toggled between 0 and 2 by the switch icon and handed to the favorites adapter.
     */
    public int sortMode = 0;
    public int segmentIndex = 0;  // 0：全部，1：合约，2：现货
    /**
     * Set only when the favorite list request succeeds; refreshData and setIsVisibleToUser skip
     * the loader until then.
     */
    public boolean hasLoaded = false;
    /**
     * True when the favorite list request returned rows but the loader has not yet produced a
     * non-empty product list; onPostData uses it to choose between retrying and showing
     * recommendations.
     */
    public boolean hasData = false;
    public final MarketFavorLoader loader = new MarketFavorLoader();
    /**
     * Starts with empty lists so renderFavorList and updateSegmentTexts never see null before the
     * first load; each onPostData replaces it.
     */
    public FavorData favorData = FavorData.empty();
    public SymbolChooseListener symbolChooseListener;
    /**
     * Bumped on every background load, empty or not, and reset only when onPostData gives up
     * retrying, so earlier non-empty loads also count toward the retry limit.
     */
    public int loadCount = 0;

    public MarketFavorPage(Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    /**
     * Resets every sort title except the tapped one, so only one column shows a sort state. It
     * then stores the new type and re-runs the loader so the list is re-sorted. Example: tapping
     * Price resets the name, volume and change titles.
     */
    private void applySortType(SortType tmpSortType, SortCategory changeCategory) {
        if (changeCategory != SortCategory.Name) {
            nameSortTitle.resetUI();
        }
        if (changeCategory != SortCategory.Volume) {
            volumeSortTitle.resetUI();
        }

        if (changeCategory != SortCategory.Rise) {
            changeSortTitle.resetUI();
        }

        if (changeCategory != SortCategory.Price) {
            priceSortTitle.resetUI();
        }
        sortType = tmpSortType;
        loader.refresh(true);
    }

    /**
     * loadRecommendList runs before loadFavorites so that recommendList exists by the time any
     * path reaches showRecommendContent.
     */
    private void initViews() {
        View.inflate(activity, R.layout.layout_market_favor_page, this);
        loadingView = findViewById(R.id.loading_view);
        favorLayout = findViewById(R.id.favor_layout);
        recommendLayout = findViewById(R.id.recommendLayout);
        addToFavoriteBtn = findViewById(R.id.addToFavoriteBtn);
        recommendRecycler = findViewById(R.id.recommendRecyclerView);
        recommendRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        favorRecycler = findViewById(R.id.favoriteRecyclerView);
        favorRecycler.setLayoutManager(new SelnenorLinearLayoutManager(activity));
        favorRecycler.setItemAnimator(null);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        noNetworkLayout = findViewById(R.id.layout_no_network);
        // click
        addToFavoriteBtn.setOnClickListener(this::onAddFavoriteClick);
        findViewById(R.id.tryAgainBtn).setOnClickListener(this::onTryAgainClick);
        loadRecommendList();
        loadFavorites();
        refreshLayout.setOnRefreshListener(this::onRefreshAction);
        initSegmentAndSort();
    }

    /**
     * Binds the three segment tabs and four sort titles; each title reports a change through
     * applySortType with its own SortCategory.
     */
    private void initSegmentAndSort() {
        mainColor = getResources().getColor(R.color.main);
        textH4Color = getResources().getColor(R.color.text_h4);
        // segment
        segmentLayout = findViewById(R.id.segmentLayout);
        firstSegmentTv = findViewById(R.id.firstSegmentTv);
        secondSegmentTv = findViewById(R.id.secondSegmentTv);
        thirdSegmentTv = findViewById(R.id.thirdSegmentTv);
        segmentLayout.setVisibility(View.VISIBLE);
        updateSegmentSelection(segmentIndex);
        // segment click
        firstSegmentTv.setOnClickListener(this::onFirstSegmentClick);
        secondSegmentTv.setOnClickListener(this::onSecondSegmentClick);
        thirdSegmentTv.setOnClickListener(this::onThirdSegmentClick);
        // sort
        ImageView switchView = findViewById(R.id.switchIv);
        nameSortTitle = findViewById(R.id.nameSortTitle);
        nameSortTitle.setTitle(R.string.name);
        volumeSortTitle = findViewById(R.id.volumeSortTitle);
        volumeSortTitle.setTitle("Vol");
        priceSortTitle = findViewById(R.id.priceSortTitle);
        priceSortTitle.setTitle(R.string.marketPrice);
        changeSortTitle = findViewById(R.id.changeSortTitle);
        changeSortTitle.setTitle(R.string.market24Hchange);
        nameSortTitle.setChangeCallback(new NoArgAction() {

            @Override
            public void invoke() {
                applySortType(nameSortTitle.getSortTypeValue(SortCategory.Name), SortCategory.Name);
            }
        });
        volumeSortTitle.setChangeCallback(new NoArgAction() {

            @Override
            public void invoke() {
                applySortType(volumeSortTitle.getSortTypeValue(SortCategory.Volume), SortCategory.Volume);
            }
        });
        priceSortTitle.setChangeCallback(new NoArgAction() {

            @Override
            public void invoke() {
                applySortType(priceSortTitle.getSortTypeValue(SortCategory.Price), SortCategory.Price);
            }
        });
        changeSortTitle.setChangeCallback(new NoArgAction() {

            @Override
            public void invoke() {
                applySortType(changeSortTitle.getSortTypeValue(SortCategory.Rise), SortCategory.Rise);
            }
        });
        switchView.setOnClickListener(this::onSortModeClick);
    }

    /**
     * Builds up to six recommended coins. With at least six spot tickers it sorts them by volume
     * descending and takes the top six. Otherwise it uses six fixed symbols and skips each one
     * that isSpotSTSymbol reports, so the fallback can hold fewer than six.
     */
    public final void loadRecommendList() {
        recommendList = new ArrayList<>(6);
        // use market data; fallback to default when empty or not enough data
        List<SpotTicker> spotList = MarketManager.getInstance().getSpotProductListWithoutST();
        if (spotList == null || spotList.size() < 6) {
            if (!ConfigManager.getInstance().isSpotSTSymbol("sBTCUSDT")) {
                recommendList.add(new CoinInfo("sBTCUSDT", "Bitcoin", "BTC"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sETHUSDT")) {
                recommendList.add(new CoinInfo("sETHUSDT", "Ether", "ETH"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sSOLUSDT")) {
                recommendList.add(new CoinInfo("sSOLUSDT", "Solana", "SOL"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sSHIBUSDT")) {
                recommendList.add(new CoinInfo("sSHIBUSDT", "Shiba Inu", "SHIB"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sBATUSDT")) {
                recommendList.add(new CoinInfo("sBATUSDT", "Basic Attention Token", "BAT"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sFTMUSDT")) {
                recommendList.add(new CoinInfo("sFTMUSDT", "Fantom", "FTM"));
            }
        } else {
            // Indexing 0 to 5 stays in range because this branch requires at least six entries;
            // the sort reorders spotList itself.
            Collections.sort(spotList, MarketManager.getInstance().getSortComparator(SortType.byVolumeDown));
            for (int i = 0; i < 6; i++) {
                SpotTicker ticker = spotList.get(i);
                String coinName = CoinInfoConfig.getInstance().getCoinFullName(ticker.currency);
                recommendList.add(new CoinInfo(ticker.symbol, coinName, ticker.currency));
            }
        }
    }

    /**
     * Collects the symbols of the ticked recommendations and adds them in one request. The button
     * stays disabled until MarketFavorPage$FavoriteAddCallback re-enables it on success or error.
     */
    public final void onAddFavoriteClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Analytics2.click("markets_favorites", "add_to_favorites");
        addToFavoriteBtn.setEnabled(false);
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < recommendList.size(); i++) {
            CoinInfo entity = recommendList.get(i);
            if (entity.isSelect) {
                selectList.add(entity.symbol);
            }
        }
        FavoriteManager.getInstance().addFavorite(selectList, true, new MarketFavorPage$FavoriteAddCallback(this));
        // The symbol list is logged in its toString form, for example [sBTCUSDT, sETHUSDT],
        // together with the fixed Spot and page labels.
        List<Object> params = Arrays.asList(selectList.toString(), "Spot", "markets_page");
        Analytics2.event("add_collection", params);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTryAgainClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        loadFavorites();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Pull-to-refresh also requests trend info and re-runs the loader; the header closes after a
     * fixed 500 ms delay, not when the load finishes.
     */
    public final void onRefreshAction(RefreshLayout it) {
        MarketManager.getInstance().getTrendInfo(false);
        loader.refresh(true);
        it.finishRefresh(500);
    }

    /**
     * A segment tap only changes which cached FavorData list is shown; no reload happens.
     */
    public final void onFirstSegmentClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        segmentIndex = 0;
        updateSegmentSelection(0);
        renderFavorList();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSecondSegmentClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        segmentIndex = 1;
        updateSegmentSelection(1);
        renderFavorList();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onThirdSegmentClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        segmentIndex = 2;
        updateSegmentSelection(2);
        renderFavorList();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Flips sortMode between 0 and 2, pushes it to an existing adapter and reloads. If the adapter
     * is not built yet, renderFavorList picks up sortMode when it creates one.
     */
    public final void onSortModeClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (sortMode == 2) sortMode = 0; else sortMode = 2;
        if (favorAdapter != null) {
            favorAdapter.setSortType(sortMode);
        }
        loader.refresh(true);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void updateSegmentSelection(int index) {
        styleSegment(firstSegmentTv, index == 0);
        styleSegment(secondSegmentTv, index == 1);
        styleSegment(thirdSegmentTv, index == 2);
    }

    /**
     * Requests the favorites while the loading view is shown. Missing or empty rows go straight to
     * the recommendation panel; otherwise hasData is set and the loader produces the list. On
     * error the no-network layout appears, and its retry button calls this method again.
     */
    public final void loadFavorites() {
        loadingView.setVisibility(VISIBLE);
        noNetworkLayout.setVisibility(GONE);
        FavoriteManager.getInstance().getFavoriteList(new ResultCallback<FavoriteEntity>() {
            @Override
            public void onSuccess(FavoriteEntity data) {
                hasLoaded = true;
                noNetworkLayout.setVisibility(GONE);
                if (data == null || data.rows == null || data.rows.size() <= 0) {
                    showRecommendContent();
                } else {
                    hasData = true;
                    loader.refresh(true);
                }
            }

            @Override
            public void onError(SelnenorException cause) {
                Toast2.error(cause.errorMsg);
                noNetworkLayout.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            }
        });
    }

    /**
     * A selected tab gets the level-1 background and h1 text, and the others a transparent
     * background and h3 text. The background is set on the delegate and then applied with
     * update().
     */
    public final void styleSegment(RoundTextView tv, boolean selected) {
        if (selected) {
            tv.getDelegate().setBackgroundColor(ContextCompat.getColor(activity, R.color.background_level1));
            tv.setTextColor(ContextCompat.getColor(activity, R.color.text_h1));
        } else {
            tv.getDelegate().setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            tv.setTextColor(ContextCompat.getColor(activity, R.color.text_h3));
        }
        tv.getDelegate().update();
    }

    /**
     * Picks the list for segmentIndex, where any value other than 0 or 1 falls to spot, and swaps
     * the loading and recommendation views for the favorites layout. It reuses the adapter while
     * favorRecycler still holds a MarketListAdapter; otherwise it builds a new one with the
     * current sortMode and listener.
     */
    public final void renderFavorList() {
        FavorData data = favorData;
        List<MarketTicker> list;
        if (segmentIndex == 0) list = data.allProducts;
        else if (segmentIndex == 1) list = data.contractProducts;
        else list = data.spotProducts;

        loadingView.setVisibility(GONE);
        favorLayout.setVisibility(VISIBLE);
        recommendLayout.setVisibility(GONE);

        updateSegmentTexts(data);

        if (favorAdapter == null || !(favorRecycler.getAdapter() instanceof MarketListAdapter)) {
            favorAdapter = new MarketListAdapter(activity, sortMode, list, false);
            favorAdapter.setIsFavorPage(true);
            favorAdapter.setPageName("markets_favorites");
            favorAdapter.setIsMarketFavorPage(true);
            if (symbolChooseListener != null) {
                favorAdapter.setOnSymbolChooseListener(symbolChooseListener);
            }
            favorRecycler.setAdapter(favorAdapter);
        } else {
            favorAdapter.setData(list);
        }
    }

    // 展示无数据状态，使用推荐数据
    public final void showRecommendContent() {
        loadingView.setVisibility(GONE);
        favorLayout.setVisibility(GONE);
        recommendLayout.setVisibility(VISIBLE);
        RecyclerView recyclerView = recommendRecycler;
        // The adapter is created once and reused; it reads recommendList directly, so it shows
        // whatever loadRecommendList last built.
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendAdapter();
        }
        recyclerView.setAdapter(recommendAdapter);
    }

    /**
     * The All tab is always shown; the contract and spot tabs are hidden while their lists are
     * empty.
     */
    public final void updateSegmentTexts(FavorData data) {
        firstSegmentTv.setText(activity.getString(R.string.accountAll));
        if (data.contractProducts.size() > 0) {
            secondSegmentTv.setVisibility(View.VISIBLE);
            secondSegmentTv.setText(activity.getString(R.string.investmentContract));
        } else {
            secondSegmentTv.setVisibility(GONE);
        }
        if (data.spotProducts.size() > 0) {
            thirdSegmentTv.setVisibility(View.VISIBLE);
            thirdSegmentTv.setText(activity.getString(R.string.investmentSpot));
        } else {
            thirdSegmentTv.setVisibility(GONE);
        }
    }

    // 检查推荐列表中是否有选中的item
    public boolean hasSelectEntity() {
        // Stops at the first ticked coin; an empty list gives false.
        boolean enable = false;
        for (CoinInfo it : recommendList) {
            if (it.isSelect) {
                enable = true;
                break;
            }
        }
        return enable;
    }

    @Override
    public void refreshData(UiEvent uiEvent) {
        // Reacts to UI events only while the page is visible and the favorites request has
        // succeeded, and passes false to refresh, unlike the user-driven paths, which pass true.
        if (visibleToUser && hasLoaded) {
            loader.refresh(false);
        }
    }

    public void setIsVisibleToUser(boolean visibleToUser) {
        // Becoming visible after a successful favorites request forces refresh(true); becoming
        // hidden only stops refreshData from reloading.
        this.visibleToUser = visibleToUser;
        if (visibleToUser && hasLoaded) {
            loader.refresh(true);
        }
    }

    @Override
    public void updateCategory(List<MarketCategoryEntity> list) {
    }

    @Override
    public void setOnSymbolChooseListener(SymbolChooseListener listener) {
        // Stored so that renderFavorList can attach it to an adapter created later; an existing
        // adapter gets it immediately.
        this.symbolChooseListener = listener;
        if (this.symbolChooseListener != null && this.favorAdapter != null) {
            favorAdapter.setOnSymbolChooseListener(this.symbolChooseListener);
        }
    }
    /**
     * Result of one loader run: allProducts in sorted order, plus its contract and spot subsets.
     */
    public static class FavorData {
        public List<MarketTicker> allProducts;
        public List<MarketTicker> contractProducts;
        public List<MarketTicker> spotProducts;

        public static FavorData empty() {
            FavorData data = new FavorData();
            data.allProducts = Collections.emptyList();
            data.contractProducts = Collections.emptyList();
            data.spotProducts = Collections.emptyList();
            return data;
        }
    }

    public class MarketFavorLoader extends PollingTask<FavorData> {
        public MarketFavorLoader() {
            super("MarketFavorLoader", 300L);
        }

        @Override public FavorData loadDataBackground() {
            // Sorts the favorite tickers in place unless sortType is byDefault, then splits them
            // by isSpot. Null entries are left out of the subsets but stay in allProducts; for
            // example, [BTC spot, ETH contract, null] gives all=3, spot=1, contract=1.
            loadCount += 1;
            SystemClock.elapsedRealtime();
            List<MarketTicker> favorProducts = MarketManager.getInstance().getFavorProductList();
            if (sortType != SortType.byDefault) {
                Collections.sort(favorProducts, MarketManager.getInstance().getSortComparator(sortType));
            }
            // compute category lists
            List<MarketTicker> contract = new ArrayList<>();
            List<MarketTicker> spot = new ArrayList<>();
            for (int i = 0; i < favorProducts.size(); i++) {
                MarketTicker ticker = favorProducts.get(i);
                if (ticker == null) continue;
                if (ticker.isSpot) spot.add(ticker);
                else contract.add(ticker);
            }
            FavorData data = new FavorData();
            data.allProducts = favorProducts;
            data.contractProducts = contract;
            data.spotProducts = spot;
            return data;
        }

        @Override public void onPostData(FavorData data) {
            // update cache and decide UI
            favorData = data;
            // An empty product list while FavoriteManager still holds favorite symbols is treated
            // as data not yet ready. The loader retries until loadCount passes 10 (the 11th load
            // since the last reset), then resets the count and shows recommendations. A non-empty
            // list clears hasData, so a later empty result goes straight to recommendations.
            if (data.allProducts.isEmpty()) {
                if (hasData && FavoriteManager.getInstance().getFavorSymbols().size() > 0) {
                    // 收藏接口有数据，但产品列表为空；多次重试后切换到推荐面板
                    if (loadCount > 10) {
                        loadCount = 0;
                        showRecommendContent();
                    } else {
                        // 延迟100ms再刷新一次
                        refreshDelay(true, 100);
                    }
                } else { // 无收藏数据，展示推荐面板
                    showRecommendContent();
                }
            } else {
                hasData = false;
                renderFavorList();
            }
        }
    }

    /**
     * The item count and the bound data both come from the page's current recommendList field.
     */
    public class RecommendAdapter extends RecyclerView.Adapter<RecommendViewHolder> {
        @Override
        public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_favor_recommend, parent, false);
            return new RecommendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecommendViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return recommendList.size();
        }
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconIv;
        public ImageView selectIv;
        public TextView nameTv;
        public RecommendViewHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iconIv);
            selectIv = itemView.findViewById(R.id.selectIv);
            nameTv = itemView.findViewById(R.id.nameTv);
        }
        /**
         * Sets the icon, name and check state. It also installs a click listener that toggles the
         * coin's isSelect, rebinds every row to refresh the check icons, and enables the add
         * button only while at least one coin is ticked.
         */
        public void bindData(int position) {
            CoinInfo entity = recommendList.get(position);
            Glide.with(activity).load(entity.getIconUrl()).into(iconIv);
            nameTv.setText(entity.coinName);
            if (entity.isSelect) {
                selectIv.setImageResource(R.drawable.ic_basic_check_circle_checked_fill);
            } else {
                selectIv.setImageResource(R.drawable.ic_basic_check_circle_uncheck);
            }
            itemView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Uses the position captured at bind time; because notifyDataSetChanged rebinds
                // all rows, each listener is replaced with one for the row's current position.
                CoinInfo e = recommendList.get(position);
                e.isSelect = !e.isSelect;
                recommendAdapter.notifyDataSetChanged();
                addToFavoriteBtn.setEnabled(hasSelectEntity());
                NBSActionInstrumentation.onClickEventExit();
            });
        }
    }
}
