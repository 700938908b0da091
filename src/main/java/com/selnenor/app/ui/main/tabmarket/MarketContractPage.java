/*
 * Shows the futures-contract list of the market tab for one market type, fetched through a polling
 * background task. ContractLoader picks the tickers for the page's type, sorts them by the current
 * sort setting and wraps them in a ContractPageData. On delivery, the result replaces pageData
 * only if its type still matches the page's type, and then updateContent filters it by category
 * and pushes it to the adapter. The constructor starts one forced load, forceUpdateData repeats
 * it, and UI events start a non-forced load only while the page is visible.
 */
package com.selnenor.app.ui.main.tabmarket;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.util.PreferencesHelper;

import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserManager;

import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * pageData starts as an empty result, so updateContent can run before the first load ends without
 * meeting a null list.
 */
public class MarketContractPage extends BaseMarketPage {
    public ContractPageData pageData;
    public final ContractLoader loader;
    public boolean guideShown;

    public MarketContractPage(Activity activity) {
        this(activity, MarketType.UsdtMarginedType.INSTANCE);
    }

    @Override
    public String getPageName() {
        return "markets_contract";
    }

    public MarketContractPage(Activity activity, MarketType futureType) {
        super(activity, futureType);
        pageData = ContractPageData.empty();
        loader = new ContractLoader();
        guideShown = false;

        View segmentLayout = findViewById(R.id.segmentLayout);
        segmentLayout.setVisibility(View.GONE);

        // Starts the first load at construction, so the list fills without waiting for a UI event.
        loader.refresh(true);
    }

    /**
     * The task name carries the market subtype, so each market type gets its own polling task
     * name.
     */
    public class ContractLoader extends PollingTask<ContractPageData> {
        public ContractLoader() {
            super("MarketContractLoader_" + mFutureType.getSubType(), 300L);
        }

        /**
         * Three cases: on-chain futures use the pilot list. Coin-margined keeps only symbols whose
         * contractSideMap is -1. Every other type goes through isMatchingFuture. For example, a
         * symbol with side -1 appears only on the coin-margined page.
         */
        public final List<MarketTicker> loadContractList(MarketType futureType) {
            if (futureType == MarketType.OnchainFuturesType.INSTANCE) {
                return MarketManager.getInstance().getPilotContractProductItemList();
            }
            final Collection<MarketTicker> contractList = MarketManager.getInstance().getContractProductItemList();
            if (futureType == MarketType.CoinMarginedType.INSTANCE) {
                return contractList.stream()
                        .filter(item -> ConfigManager.getInstance().contractSideMap(item.symbol) == -1)
                        .collect(Collectors.toList());
            }
            return contractList.stream()
                    .filter(item -> isMatchingFuture(item))
                    .collect(Collectors.toList());
        }

        /**
         * Checks against the page's own mFutureType, not a parameter. Symbols with side -1 are
         * rejected first, then the quote currency must be USDC on the USDC-margined page and USDT
         * on any other page that reaches here.
         */
        public final boolean isMatchingFuture(MarketTicker item) {
            if (ConfigManager.getInstance().contractSideMap(item.symbol) == -1) {
                return false;
            }

            String currency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(item.symbol);
            if (mFutureType == MarketType.UsdcMarginedType.INSTANCE) {
                return StringUtil.equalsIgnoreCase(currency, "USDC");
            } else {
                return StringUtil.equalsIgnoreCase(currency, "USDT");
            }
        }

        @Override
        public void onPostData(ContractPageData resultValue) {
            MarketType futureType = resultValue.futureType;
            if (futureType == mFutureType) {
                setPageData(MarketContractPage.this, resultValue);
                updateContent();
            }
        }

        @Override
        public ContractPageData loadDataBackground() {
            SystemClock.elapsedRealtime();
            // Reads the type once, so the list and the type tag stored in the result always agree.
            MarketType futureType = mFutureType;
            List<MarketTicker> list = loadContractList(futureType);
            ContractPageData data = new ContractPageData();
            // The list is sorted in place by the comparator for the current mSortType, then copied
            // so the page data holds its own ArrayList.
            list.sort(MarketManager.getInstance().getSortComparator(mSortType));
            data.list = new ArrayList<>(list);
            data.futureType = futureType;
            return data;
        }
    }

    public static class ContractPageData {
        public List<MarketTicker> list;
        public MarketType futureType;

        /**
         * futureType stays null here, and the list is the immutable empty list.
         */
        public static ContractPageData empty() {
            ContractPageData contractPageData = new ContractPageData();
            contractPageData.list = Collections.emptyList();
            return contractPageData;
        }
    }

    public static void setPageData(MarketContractPage page, ContractPageData data) {
        page.pageData = data;
    }

    @Override
    public void updateContent() {
        ContractPageData pageData = this.pageData;
        // An empty or null list counts as still loading or offline.
        showNoNetOrLoading(pageData.list == null || pageData.list.isEmpty());

        displayList = pageData.list;
        filterByCategory(displayList); //根据设置类型筛选一次

        //内容更新
        adapter.setIsPilotPage(mFutureType == MarketType.OnchainFuturesType.INSTANCE);
        adapter.setData(displayList);

        if (displayList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // 重新选择了，回置顶啊
        if (backTop) {
            recyclerView.scrollToPosition(0);
            backTop = false;
        }

        if (emptyView.getVisibility() != View.VISIBLE) {
            // The guide is considered at most once per page instance: guideShown blocks it after
            // the first time. It needs the page visible and a non-empty list, plus either a
            // non-main account or the preference flag (true by default).
            boolean shouldShow = isVisibleToUser && !guideShown &&
                    (!UserManager.getInstance().getUserInfo().isMainAccount() ||
                            PreferencesHelper.getBoolean("meme_guide_market_show", true));

            if (shouldShow) {
                guideShown = true;
            }
        }
    }

    @Override
    public boolean isEnableTradeUnitSelect() {
        return true;
    }

    @Override
    public int getProductType() {
        // Returns 3 for on-chain futures and 0 for every other contract type.
        return mFutureType == MarketType.OnchainFuturesType.INSTANCE ? 3 : 0;
    }

    @Override
    public void forceUpdateData() {
        loader.refresh(true);
    }

    @Override
    public void refreshData(UiEvent event) {
        // Polling refreshes are skipped while the page is hidden, unlike forceUpdateData, which
        // always reloads.
        if (isVisibleToUser) {
            loader.refresh(false);
        }
    }
}
