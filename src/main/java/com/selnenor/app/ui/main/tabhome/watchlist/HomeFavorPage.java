/*
 * Home-page watchlist panel that shows the user's favorite tickers as a list of at most seven rows
 * or, when there are none, a two-column grid of up to six recommended spot pairs the user can tick
 * and add to favorites. loadFavorites asks FavoriteManager for the favorite list and, on success
 * or error, clears isLoading and refreshes favorLoader. The loader reads MarketManager's favorite
 * products, and onPostData picks showFavoriteList or showRecommendGrid depending on whether that
 * list is empty. Grid selections live in the CoinInfo items of the shared symbols list, which
 * RecommendAdapter, hasSelectEntity and the add-button click all read. Switching views nulls the
 * adapter field of the other view.
 */
package com.selnenor.app.ui.main.tabhome.watchlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.net.callback.SymbolChooseListener;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.CoinInfoConfig;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabhome.ProductMarketCardView;
import com.selnenor.app.ui.main.tabmarket.MarketListAdapter;
import ui.decoration.GridSpacingDecoration;
import event.TryAgainEvent;
import app.event.UiEvent;
import app.favorite.FavoriteManager;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.util.DensityUtils;
import viewmodel.CoinInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NotifyDataSetChanged")
public class HomeFavorPage extends FrameLayout {
    public final Activity activity;
    public View viewMoreBtn;
    public RecyclerView recyclerView;
    /**
     * Recommended coins for the grid, replaced wholesale by loadRecommendSymbols; the user's ticks
     * are stored as isSelect on these items, so a reload clears them.
     */
    public ArrayList<CoinInfo> symbols = new ArrayList<>();
    public RecommendAdapter recommendAdapter;
    public MarketListAdapter favorAdapter;
    /**
     * Gates refreshData; setIsVisibleToUser reloads favorites whenever this becomes true.
     */
    public boolean isVisibleToUser = true;
    /**
     * True from loadFavorites until its callback returns; showRecommendGrid does nothing while it
     * is set, so the grid cannot appear before the favorites fetch has finished.
     */
    public boolean isLoading = true;
    public MaterialButton addToFavoriteBtn;
    public View marketTitleLayout;
    public View contentLayout;
    public View noNetLayout;
    public GridSpacingDecoration itemDecoration;

    /**
     * Refreshed with true after a favorites fetch or a successful add, and with false from
     * refreshData.
     */
    public final FavorLoader favorLoader = new FavorLoader();

    public HomeFavorPage(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    public final void initViews() {
        inflate(activity, R.layout.layout_home_favor_page, this);
        marketTitleLayout = findViewById(R.id.homeMarketTitleLayout);
        noNetLayout = findViewById(R.id.noNetLayout);
        contentLayout = findViewById(R.id.contentLayout);

        ((TextView) findViewById(R.id.upDownTv)).setText(R.string.market24Hchange);
        ((TextView) findViewById(R.id.tv_name)).setText(R.string.tradingpair);

        // The column title row is only meaningful for the favorites list; showFavoriteList makes
        // it visible.
        marketTitleLayout.setVisibility(GONE);

        addToFavoriteBtn = findViewById(R.id.addToFavoriteBtn);
        recyclerView = findViewById(R.id.recyclerView);

        viewMoreBtn = findViewById(R.id.btn_view_more);
        viewMoreBtn.setOnClickListener(this::onViewMoreClick);

        // The retry button only posts the event; it does not reload this page by itself.
        findViewById(R.id.tryAgainBtn).setOnClickListener(v -> EventBus.getDefault().post(new TryAgainEvent()));

        addToFavoriteBtn.setOnClickListener(this::onAddToFavoriteClick);

        itemDecoration = new GridSpacingDecoration(DensityUtils.dp2px(7.0F), DensityUtils.dp2px(12.0F), 2);

        // Starts the first fetch at construction, so the page gets data without waiting for a
        // visibility change.
        loadFavorites();
    }

    public void onRefresh() {
        loadFavorites();
    }

    public final void onViewMoreClick(View view) {
        Analytics2.click("home_page", "Leaderboard_viewmore");
        Intent intent = new Intent();
        intent.putExtra("pageIndex", 1);
        intent.putExtra("child_index", 0);
        // Switches the main screen to tab 1, passing pageIndex 1 and child_index 0 so the target
        // tab can open a specific sub-page.
        MainTabActivity.jumpOnTab(activity, 1, intent);
    }

    public final void onAddToFavoriteClick(View view) {
        Analytics2.click("Home", "add_to_favorites");
        // Disabled before the request to block repeated submits; FavoriteAddCallback re-enables it
        // only on error, because on success the refresh replaces the grid with the list and hides
        // the button.
        addToFavoriteBtn.setEnabled(false);
        List<String> realSymbols = new ArrayList<>();
        for (int i = 0; i < symbols.size(); i++) {
            CoinInfo coinInfo = symbols.get(i);
            if (coinInfo.isSelect) {
                realSymbols.add(coinInfo.symbol);
            }
        }
        // Symbols are sent in grid order, and only ticked entries are included.
        FavoriteManager.getInstance().addFavorite(realSymbols, true, new FavoriteAddCallback(this));
        Analytics2.event("add_collection", Arrays.asList(new Object[]{realSymbols.toString(), "Spot", "home_page"}));
    }

    public final void loadFavorites() {
        isLoading = true;
        // Both outcomes clear isLoading and refresh the loader, so a failed fetch still moves the
        // page past its loading state using whatever MarketManager already holds.
        FavoriteManager.getInstance().getFavoriteList(new ResultCallback<FavoriteEntity>() {
            @Override
            public void onSuccess(FavoriteEntity data) {
                isLoading = false;
                favorLoader.refresh(true);
            }

            @Override
            public void onError(SelnenorException e) {
                isLoading = false;
                favorLoader.refresh(true);
            }
        });
    }

    /**
     * The event content is not used; updates are skipped while the page is hidden.
     */
    public void refreshData(UiEvent event) {
        if (isVisibleToUser) {
            favorLoader.refresh(false);
        }
    }

    public final void showFavoriteList(List<MarketTicker> products) {
        // The layout manager is only replaced when switching from the grid, so repeated polling
        // updates keep the existing one and its scroll position.
        if (recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof SelnenorLinearLayoutManager)) {
            recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(activity));
        }
        marketTitleLayout.setVisibility(VISIBLE);
        addToFavoriteBtn.setVisibility(GONE);
        viewMoreBtn.setVisibility(VISIBLE);
        // Fast path for polling updates: the list adapter is already attached, so only its data is
        // swapped.
        if (favorAdapter != null && recyclerView.getAdapter() instanceof MarketListAdapter) {
            favorAdapter.setData(products);
        } else {
            if (favorAdapter == null) {
                // Created once and kept until showRecommendGrid nulls it; taps on a row are
                // reported through ProductMarketCardView.
                favorAdapter = new MarketListAdapter(activity, 0, products, true);
                favorAdapter.setAnalysisCallback(new SymbolChooseListener() {
                    @Override
                    public void onSymbolChoose(MarketTicker ticker) {
                        ProductMarketCardView.reportCoinClick(HomeFavorPage.this, ticker);
                    }
                });
                favorAdapter.setIsFavorPage(true);
            }
            // Clears the 10dp padding that the grid applies.
            recyclerView.setPadding(0, 0, 0, 0);
            recyclerView.setAdapter(favorAdapter);
            // Dropped so the next switch to the grid builds a fresh adapter.
            recommendAdapter = null;
        }
    }

    public void setIsVisibleToUser(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser) {
            loadFavorites();
        }
    }

    public final void showRecommendGrid() {
        if (isLoading) {
            return;
        }
        // A visible add button means the grid is already on screen; returning here stops each
        // polling tick from regenerating symbols and wiping the user's ticks.
        if (addToFavoriteBtn.getVisibility() == VISIBLE) {
            return;
        }
        loadRecommendSymbols(); // 重置推荐币种
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        marketTitleLayout.setVisibility(GONE);
        addToFavoriteBtn.setVisibility(VISIBLE);
        viewMoreBtn.setVisibility(VISIBLE);
        // 推荐界面需要设置10dp padding.
        int padding = DensityUtils.dp2Px(10.0F);
        recyclerView.setPadding(padding, padding, padding, 0);
        // The adapter reads the symbols field live, so reusing it still shows the list just
        // rebuilt by loadRecommendSymbols.
        recyclerView.setAdapter(recommendAdapter != null ? recommendAdapter : (recommendAdapter = new RecommendAdapter()));
        favorAdapter = null;
    }

    public final void loadRecommendSymbols() {
        symbols = new ArrayList<>(6);
        List<MarketTicker> products = MarketManager.getInstance().getSpotProductItemListWithoutST();
        List<?> allSpotProductList = ConfigManager.getInstance().getAllSpotProducts();
        int productsCount = allSpotProductList.size();
        // 数据可能缺失
        if (products == null || products.size() < productsCount / 2 || productsCount <= 20) {
            // Each fixed pair is added only if config does not flag it as ST, so the fallback can
            // yield fewer than six coins.
            if (!ConfigManager.getInstance().isSpotSTSymbol("sBTCUSDT")) {
                symbols.add(new CoinInfo("sBTCUSDT", "Bitcoin", "BTC"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sETHUSDT")) {
                symbols.add(new CoinInfo("sETHUSDT", "Ether", "ETH"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sSOLUSDT")) {
                symbols.add(new CoinInfo("sSOLUSDT", "Solana", "SOL"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sSHIBUSDT")) {
                symbols.add(new CoinInfo("sSHIBUSDT", "Shiba Inu", "SHIB"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sBATUSDT")) {
                symbols.add(new CoinInfo("sBATUSDT", "Basic Attention Token", "BAT"));
            }
            if (!ConfigManager.getInstance().isSpotSTSymbol("sFTMUSDT")) {
                symbols.add(new CoinInfo("sFTMUSDT", "Fantom", "FTM"));
            }
        } else {
            // 按24h成交额排序，推荐排序前6.
            Collections.sort(products, MarketManager.getInstance().getSortComparator(SortType.byVolumeDown));
            // Reading six items is in range here: reaching this branch needs more than 20
            // configured products and at least half of them as tickers, so 21 configured means at
            // least 21/2 = 10 tickers.
            for (int i = 0; i < 6; i++) {
                // Assumes every entry in the spot product list is a SpotTicker.
                SpotTicker ticker = (SpotTicker) products.get(i);
                String name = CoinInfoConfig.getInstance().getCoinFullName(ticker.currency);
                symbols.add(new CoinInfo(ticker.symbol, name, ticker.currency));
            }
        }
    }

    /**
     * Decides whether the add button is enabled after each tick toggle.
     */
    public boolean hasSelectEntity() {
        for (CoinInfo coinInfo : symbols) {
            if (coinInfo.isSelect) {
                return true;
            }
        }
        return false;
    }

    /**
     * Carries the loader's result from loadDataBackground to onPostData; an empty products list
     * makes onPostData show the recommend grid.
     */
    public static class FavorData {
        public List<MarketTicker> products;

        public static FavorData empty() {
            FavorData favorData = new FavorData();
            favorData.products = Collections.emptyList();
            return favorData;
        }
    }

    /**
     * Inner class so its item count and bindings always use the page's current symbols list.
     */
    public class RecommendAdapter extends RecyclerView.Adapter<RecommendViewHolder> {

        @NonNull
        @Override
        public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_favor_recommend, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return symbols.size();
        }
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconIv;
        public ImageView selectIv;
        public TextView nameTv;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iconIv);
            selectIv = itemView.findViewById(R.id.selectIv);
            nameTv = itemView.findViewById(R.id.nameTv);
        }

        public void bindData(int i) {
            CoinInfo item = symbols.get(i);
            Glide.with(activity).load(item.getIconUrl()).into(iconIv);
            nameTv.setText(item.coinName);
            if (item.isSelect) {
                selectIv.setImageResource(R.drawable.ic_basic_check_circle_checked_fill);
            } else {
                selectIv.setImageResource(R.drawable.ic_basic_check_circle_uncheck);
            }
            // The listener is set on every bind and captures the current item, so a recycled row
            // toggles the coin it now shows.
            itemView.setOnClickListener(v -> toggleSelect(item, v));
        }

        public final void toggleSelect(CoinInfo coinInfo, View v) {
            coinInfo.isSelect = !coinInfo.isSelect;
            // A full rebind redraws the check icons.
            recommendAdapter.notifyDataSetChanged();
            // The add button stays enabled only while at least one coin is ticked.
            addToFavoriteBtn.setEnabled(hasSelectEntity());
        }
    }

    public class FavorLoader extends PollingTask<FavorData> {

        public FavorLoader() {
            super("HomeFavorLoader");
        }

        @Override
        public void onPostData(FavorData data) {
            // Arriving data proves the content is usable, so any no-network view is hidden.
            noNetLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // No favorites leads to the recommend grid; otherwise the favorites list is shown.
            if (data.products.size() <= 0) {
                showRecommendGrid();
            } else {
                showFavoriteList(data.products);
            }
        }

        @Override
        public FavorData loadDataBackground() {
            List<MarketTicker> sourceList = MarketManager.getInstance().getFavorProductList();
            // Copies the first seven into a new list so the result no longer tracks the source.
            // Example: with 10 favorites, rows 0–6 are kept; with 5, the source list is used as
            // is.
            List<MarketTicker> productList = sourceList.size() > 7 ? new ArrayList<>(sourceList.subList(0, 7)) : sourceList;// 选数据中的前7条数据
            FavorData data = new FavorData();
            data.products = productList;
            return data;
        }
    }
}
