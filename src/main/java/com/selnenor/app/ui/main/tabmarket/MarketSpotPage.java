/*
 * Spot market list page. A polling loader builds the ticker list off the main thread: it filters
 * by the current type's quote currency and sorts normal tickers and ST tickers separately. It then
 * appends the ST tickers after the normal ones. onPostData keeps a result only if the market type
 * it was built for is still current. updateContent then filters that result by category and shows
 * it. The last chosen market type is kept in a static field, so new pages start with it.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.product.ProductConfig;
import app.util.CollectionUtils;

import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketSpotPage extends BaseMarketPage {
    /**
     * Static, so every page created later in the process starts with the type most recently passed
     * to changeProductType.
     */
    private static MarketType defaultType = MarketType.SpotUsdtType.INSTANCE;

    @Override
    public int getProductType() {
        return 1;
    }

    @Override
    public void changeProductType(MarketType futureType) {
        defaultType = futureType;
        super.changeProductType(futureType);
    }

    @Override
    public boolean isEnableTradeUnitSelect() {
        return true;
    }

    public MarketSpotPage(Activity activity) {
        super(activity, defaultType);
        findViewById(R.id.segmentLayout).setVisibility(View.GONE);
        // The first load starts from the constructor. The loader field is already set here,
        // because field initializers run before the constructor body.
        loader.refresh(true);
    }

    @Override
    public String getPageName() {
        return "markets_spot";
    }

    @Override
    public void refreshData(UiEvent event) {
        // Ticker events reload only while the page is visible to the user.
        if (isVisibleToUser) {
            loader.refresh(false);
        }
    }


    private final SpotLoader loader = new SpotLoader();
    private static class LoadResult {
        private List<MarketTicker> items;
        private MarketType futureType;

        /**
         * Starts as an empty list with a null type, so updateContent has a non-null result before
         * the first load finishes.
         */
        static LoadResult empty() {
            LoadResult result = new LoadResult();
            result.items = Collections.emptyList();
            return result;
        }
    }

    private void setLoadResult(LoadResult result) {
        this.result = result;
    }

    LoadResult result = LoadResult.empty();

    @Override
    public void forceUpdateData() {

        // the innovation category is ordered by listing time by default
        if (mSortType == SortType.byDefault && curCategoryEntity != null && StringUtil.equals(curCategoryEntity.name, StringUtil.getString(R.string.inno_innovation))) {
            mSortType = SortType.byListingTime;
        }
        loader.refresh(true);
    }

    private class SpotLoader extends PollingTask<LoadResult> {
        SpotLoader() {
            super("MarketSpotLoader", 300);
        }

        @Override
        public LoadResult loadDataBackground() {
            SystemClock.elapsedRealtime();
            // mFutureType is read once into a local, so filtering and the type stored in the
            // result refer to the same value even if it changes during the load.
            MarketType futureType = mFutureType;
            String quoteCurrency = futureType.getSpotQuoteCurrency();

            //这里的顺序很重要，后面的st放在前面的正常币后面. 前置插 merge
            List<MarketTicker> ticker = filterByQuoteCurrency(MarketManager.getInstance().getSpotProductItemListWithoutST(), quoteCurrency);
            // Normal and ST tickers are sorted separately, then ST is appended. With a name
            // comparator, normal [B, A] and ST [D, C] give [A, B, C, D]; an ST ticker is never
            // mixed in between the normal ones.
            Collections.sort(ticker, MarketManager.getInstance().getSortComparator(mSortType));
            List<MarketTicker> merge = new ArrayList<>(ticker);

            List<MarketTicker> stTicker = filterByQuoteCurrency(MarketManager.getInstance().getSpotSTProductItemList(), quoteCurrency);
            Collections.sort(stTicker, MarketManager.getInstance().getSortComparator(mSortType));
            //stTicker 一定总是后面
            merge.addAll(stTicker);

            LoadResult result = new LoadResult();
            result.items = merge;
            result.futureType = futureType;
            return result;
        }

        private List<MarketTicker> filterByQuoteCurrency(List<MarketTicker> source, String quoteCurrency) {
            // A null quote currency keeps every ticker, as a new list. Otherwise a ticker is kept
            // only if its spot config exists and its quote currency matches, ignoring case: "usdt"
            // matches "USDT". Tickers with no config are dropped.
            if (quoteCurrency == null) {
                return new ArrayList<>(source);
            }
            List<MarketTicker> target = new ArrayList<>();
            for (MarketTicker item : source) {
                ProductConfig spotConfig = ConfigManager.getInstance().getSpotProductsBySymbol(item.symbol);
                if (spotConfig != null && StringUtil.equalsIgnoreCase(spotConfig.quoteCurrency, quoteCurrency)) {
                    target.add(item);
                }
            }
            return target;
        }

        @Override
        public void onPostData(LoadResult result) {
            // Reference comparison drops results computed for a type the user has since switched
            // away from, so a stale list never replaces the current one.
            if (result.futureType == mFutureType) {
                setLoadResult(result);
                updateContent();
            }
        }
    }


    @Override
    public void updateContent() {
        this.displayList = result.items;
        filterByCategory(displayList);
        // An empty list on a specific category shows the empty view. On the "all" category, or
        // with no category, it shows the no-network or loading state instead.
        if (CollectionUtils.isEmpty(displayList) && curCategoryEntity != null && !curCategoryEntity.isAll) {
            showEmptyView();
        } else {
            showNoNetOrLoading(displayList != null && displayList.isEmpty());
        }
        adapter.setData(displayList);
        // backTop scrolls to the top once after the update and is then cleared.
        if (backTop) {
            recyclerView.scrollToPosition(0);
            backTop = false;
        }
    }
}
