/*
 * Shows a paged, filterable history list whose rows come from a subclass's requestPageData, with a
 * row of filter menus above it. onCreateView builds the filter menu from the config lists, wires
 * pull-to-refresh and load-more to loadData, and starts the first load. loadData allows one
 * request at a time. It replaces or appends to mDataList, which the adapter shares, and then shows
 * either the empty view or the list. Picking a filter stores the chosen CoinConfig in an mSelect*
 * field and reloads from offset 0. requestSupportConfig fills a caller's coin list asynchronously
 * from the channel config endpoint.
 */
package com.selnenor.app.ui.trade.buycrypto.history;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.text.TextUtils;

import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.product.CurrencyInfo;
import app.url.ApiUrls;
import app.wallet.popup.SelectItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BuyCryptoHistoryBasePage extends AbstractPage {
    /**
     * One filter option: name is the label on the head menu and the key that findCfgByNameInList
     * matches, value is the filter value, and popName, if not empty, overrides the popup label.
     */
    public static class CoinConfig {
        public String name;
        public String popName;
        public String value;

        /**
         * popName is empty here, so toPopItems picks the popup label from value and name.
         */
        public CoinConfig(String nameValue, String valueValue) {
            this.name = nameValue;
            this.value = valueValue;
            this.popName = "";
        }

        public CoinConfig(String nameValue, String valueValue, String popNameValue) {
            this.name = nameValue;
            this.value = valueValue;
            this.popName = popNameValue;
        }
    }
    protected final static boolean DEBUG = SelnenorLog.isDebug();
    public SmartRefreshLayout refreshLayout;
    public View emptyView;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;
    /**
     * A page with fewer results than this marks the end of the list and turns load-more off.
     */
    protected int mPageLimit = 20;
    /**
     * The adapter is given this same list in onCreateView, so it is cleared and appended in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    protected List<Object> mDataList = new ArrayList<>();
    /**
     * Guards against overlapping requests; loadData sets it and both callbacks clear it.
     */
    public boolean loading;
    protected boolean mReachEnd;
    public BuyCryptoHeadMenuView headMenuView;
    public View popView;
    protected List<CoinConfig> mCoinCfgList = new ArrayList<>();
    protected List<CoinConfig> mTypeCfgList = new ArrayList<>();
    protected List<CoinConfig> mStatusCfgList = new ArrayList<>();
    protected List<CoinConfig> mSideCfgList = new ArrayList<>();
    /**
     * Each selection is an entry of its matching list, or null when findCfgByNameInList finds no
     * name match. The coin and status selections must be set before onCreateView, because
     * initPopMenuNew reads their names.
     */
    protected CoinConfig mSelectCoinCfg;
    protected CoinConfig mSelectTypeCfg;
    protected CoinConfig mSelectStatusCfg;
    protected CoinConfig mSelectSidCfg;
    protected int mColorSuccess;
    protected int mColorFail;
    protected int mColorProcessing = Color.parseColor("#FDA23F");

    public BuyCryptoHistoryBasePage(@NonNull Context context) {
        super(context);
        mColorSuccess = context.getResources().getColor(R.color.upColor);
        mColorFail = context.getResources().getColor(R.color.downColor);
        // The type and side lists start with a single default entry, so their menus stay hidden
        // unless a subclass adds more entries before onCreateView.
        mTypeCfgList.add(new CoinConfig(mContext.getString(R.string.orderType),""));
        mSideCfgList.add(new CoinConfig(mContext.getString(R.string.orderType),""));
        mSelectTypeCfg = mTypeCfgList.get(0);
        mSelectSidCfg = mSideCfgList.get(0);
    }

    @Override
    public abstract CharSequence getTitle();

    public abstract void requestPageData(int offset, ResultCallback<List<Object>> callback);

    @Override
    public View onCreateView(ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_buy_crypto_history_page, parent, false);
        // Runs before the list views are looked up and needs only the head menu and popup views.
        initPopMenuNew(contentView);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        emptyView = contentView.findViewById(R.id.empty_layout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        adapter = initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // If initAdapter returns null, the list has no adapter and showList skips the refresh
        // notice.
        if (adapter != null) {
            adapter.setData(mDataList);
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (DEBUG) log().d("onRefresh");
                loadData(0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (DEBUG) log().d("onLoadMore");
                // The offset is the number of items already loaded, so after two full pages of 20
                // the next request starts at 40.
                loadData(mDataList.size());
            }
        });
        // The first page is requested as soon as the view is created.
        loadData(0);
        return contentView;
    }

    private void loadData(int offset) {
        if (DEBUG) log().d("loadData: %s", offset);
        // A call made while a request is in flight is dropped, including a refresh or a filter
        // change. The running request's callbacks still stop whichever indicator is spinning.
        if (loading) {
            return;
        }
        loading = true;
        requestPageData(offset, new ResultCallback<List<Object>>() {
            @Override
            public void onError(SelnenorException exception) {
                // The toast is shown only when the page is visible, but the state below is reset
                // either way.
                if (isPageUserVisible()) {
                    Toast2.error(exception.errorMsg);
                }
                loading = false;
                // Both indicators are checked because the request may have been started by either
                // action.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // On error, any loaded items stay on screen and load-more is re-enabled so the
                // user can try again.
                if (CollectionUtils.isEmpty(mDataList)) {
                    showEmptyState();
                } else {
                    showList(false);
                }
            }

            @Override
            public void onSuccess(List<Object> result) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                loading = false;
                // Offset 0 means a refresh or a filter change, so the new page replaces the old
                // items instead of being appended.
                if (offset == 0) {
                    mDataList.clear();
                }
                // A short page means there is nothing more to load
                mReachEnd = result.size() < mPageLimit;
                mDataList.addAll(result);
                if (CollectionUtils.isEmpty(mDataList)) {
                    showEmptyState();
                } else {
                    // With a limit of 20, a page of 20 keeps load-more on, and a page of 7 turns
                    // it off. A final page of exactly 20 needs one more empty request before
                    // load-more turns off.
                    showList(mReachEnd);
                }
            }
        });
    }

    /**
     * Only load-more is disabled here, so pull-to-refresh still works on the empty view.
     */
    public final void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
    }

    public final void showList(boolean reachEnd) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(!reachEnd);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public abstract BaseRecyclerAdapter initAdapter();

    /**
     * Each menu item gets a label, a flag that is true only for the coin menu, a supplier that
     * builds popup items when the menu opens, and a handler for the pick. Because the supplier
     * runs late, coin entries filled in later by requestSupportConfig still appear in the popup.
     */
    public void initPopMenuNew(View contentView) {
        headMenuView = contentView.findViewById(R.id.top_head_menu);
        popView = contentView.findViewById(R.id.pop_view);
        List<BuyCryptoHeadMenuView.MenuItemData> headDataList = new ArrayList<>();
        headDataList.add(new BuyCryptoHeadMenuView.MenuItemData(mSelectCoinCfg.name, true, new Function0<List<SelectItem>>() {
            @Override
            public List<SelectItem> invoke() {
                return toPopItems(mCoinCfgList);
            }
        }, new Function1<SelectItem, Unit>() {
            @Override
            public Unit invoke(SelectItem h) {
                mSelectCoinCfg = findCfgByNameInList(mCoinCfgList, h.titleStr);
                resetPopAndLoadData();
                return Unit.INSTANCE;
            }
        }));
        // A list holding only its default entry offers no real choice, so its menu is left out.
        if (!CollectionUtils.isEmpty(mTypeCfgList) && mTypeCfgList.size() > 1) {
            headDataList.add(new BuyCryptoHeadMenuView.MenuItemData(mSelectTypeCfg.name, false, new Function0<List<SelectItem>>() {
                @Override
                public List<SelectItem> invoke() {
                    return toPopItems(mTypeCfgList);
                }
            }, new Function1<SelectItem, Unit>() {
                @Override
                public Unit invoke(SelectItem h) {
                    mSelectTypeCfg = findCfgByNameInList(mTypeCfgList, h.titleStr);
                    // The subclass hook runs before the reload, so it can change state that the
                    // next request will use.
                    onPopTypeChange(mSelectTypeCfg);
                    resetPopAndLoadData();
                    return Unit.INSTANCE;
                }
            }));
        }
        if (!CollectionUtils.isEmpty(mSideCfgList) && mSideCfgList.size() > 1) {
            headDataList.add(new BuyCryptoHeadMenuView.MenuItemData(mSelectSidCfg.name, false, new Function0<List<SelectItem>>() {
                @Override
                public List<SelectItem> invoke() {
                    return toPopItems(mSideCfgList);
                }
            }, new Function1<SelectItem, Unit>() {
                @Override
                public Unit invoke(SelectItem h) {
                    mSelectSidCfg = findCfgByNameInList(mSideCfgList, h.titleStr);
                    resetPopAndLoadData();
                    return Unit.INSTANCE;
                }
            }));
        }
        headDataList.add(new BuyCryptoHeadMenuView.MenuItemData(mSelectStatusCfg.name, false, new Function0<List<SelectItem>>() {
            @Override
            public List<SelectItem> invoke() {
                return toPopItems(mStatusCfgList);
            }
        }, new Function1<SelectItem, Unit>() {
            @Override
            public Unit invoke(SelectItem h) {
                mSelectStatusCfg = findCfgByNameInList(mStatusCfgList, h.titleStr);
                resetPopAndLoadData();
                return Unit.INSTANCE;
            }
        }));
        headMenuView.initData(headDataList);
        // Tapping the area outside the popup closes it.
        popView.findViewById(R.id.other_area).setOnClickListener(v -> dismissPopView(v));
        headMenuView.setOutPopView(popView);
    }

    /**
     * Label rule: popName if set; otherwise the localized "all" text when value is empty or equals
     * "all" in any case; otherwise name. For example, ("BTC","BTC") shows "BTC", and the default
     * order-type entry with value "" shows the "all" text.
     */
    public final ArrayList<SelectItem> toPopItems(List<CoinConfig> coinList) {
        ArrayList<SelectItem> items = new ArrayList<>();
        for (CoinConfig coin : coinList) {
            items.add(new SelectItem(coin.name, TextUtils.isEmpty(coin.popName) ? TextUtils.isEmpty(coin.value) ||
                    StringUtil.equalsIgnoreCase("all", coin.value) ? mContext.getString(R.string.trade_all) : coin.name : coin.popName, ""));
        }
        return items;
    }

    /**
     * Rebuilds popList in place: an "all" entry first, then coins found in the supported set in
     * getAllCoinList order, then the remaining coins sorted by displayCurrency. It neither reloads
     * data nor changes the current selection.
     */
    public void requestSupportConfig(String tradeType, List<CoinConfig> popList) {
        if (DEBUG) log().d("requestSupportConfig type=%s", tradeType);
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("types", tradeType);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/config/channels"), urlParams, new CommonResponseCallback<BuyCryptoConfig>() {
            @Override
            public void onError(SelnenorException exception) {
                if (DEBUG) log().d("requestSupportConfig onError=%s", exception.errorMsg);
                // Fall back to a default set of coins listed first
                Set<String> buySellSet = new HashSet<>();
                buySellSet.add("BTC");
                buySellSet.add("ETH");
                buySellSet.add("USDT");
                buySellSet.add("USDC");
                List<CurrencyInfo> coinList = ConfigManager.getInstance().getAllCoinList();
                // The list is cleared only when the response arrives, so until then it keeps its
                // old entries.
                popList.clear();
                // On error the leading entry's name comes from withdrawCoin, while on success it
                // comes from trade_all; both use c2c_all as the popup label.
                popList.add(new CoinConfig(mContext.getString(R.string.withdrawCoin),"",mContext.getString(R.string.c2c_all)));
                List<CurrencyInfo> others = new ArrayList<>();
                for (CurrencyInfo info : coinList) {
                    if (buySellSet.contains(info.currency)) {
                        popList.add(new CoinConfig(info.displayCurrency,info.currency));
                    } else {
                        others.add(info);
                    }
                }
                if (!others.isEmpty()) {
                    // Sorting uses String.compareTo, which is case-sensitive, so "ZRX" sorts
                    // before "aave".
                    Collections.sort(others, new Comparator<CurrencyInfo>() {
                        @Override
                        public int compare(CurrencyInfo t1, CurrencyInfo t2) {
                            return t1.displayCurrency.compareTo(t2.displayCurrency);
                        }
                    });
                    for (CurrencyInfo info : others) {
                        popList.add(new CoinConfig(info.displayCurrency,info.currency));
                    }
                }
            }

            @Override
            public void onSuccess(BuyCryptoConfig data, int statusCode) {
                Set<String> buySellSet = new HashSet<>();
                // The buy and sell lists are merged, and a coin on both lists is counted once.
                buySellSet.addAll(data.supportBuyDigitalCurrencyList);
                buySellSet.addAll(data.supportSellDigitalCurrencyList);
                List<CurrencyInfo> coinList = ConfigManager.getInstance().getAllCoinList();
                popList.clear();
                popList.add(new CoinConfig(mContext.getString(R.string.trade_all),"",mContext.getString(R.string.c2c_all)));
                List<CurrencyInfo> others = new ArrayList<>();
                for (CurrencyInfo info : coinList) {
                    if (buySellSet.contains(info.currency)) {
                        popList.add(new CoinConfig(info.displayCurrency,info.currency));
                    } else {
                        others.add(info);
                    }
                }
                if (!others.isEmpty()) {
                    Collections.sort(others, new Comparator<CurrencyInfo>() {
                        @Override
                        public int compare(CurrencyInfo t1, CurrencyInfo t2) {
                            return t1.displayCurrency.compareTo(t2.displayCurrency);
                        }
                    });
                    for (CurrencyInfo info : others) {
                        popList.add(new CoinConfig(info.displayCurrency,info.currency));
                    }
                }
                if (DEBUG) log().d("requestSupportConfig onSuccess=%s", JsonUtil.toJson(buySellSet));
            }

            @Override
            public BuyCryptoConfig parseResponse(String responseBody) {
                if (DEBUG) log().d("requestSupportConfig parseResponse=%s", responseBody);
                // The raw body is parsed into the typed config handed to onSuccess.
                return BuyCryptoConfig.parseFromStr(responseBody);
            }
        });
    }

    /**
     * Hook called after the type selection changes and before the reload; it does nothing by
     * default.
     */
    public void onPopTypeChange(CoinConfig selected) {

    }

    /**
     * Goes back to the first page, subject to the loading guard in loadData.
     */
    public void resetPopAndLoadData() {
        loadData(0);
    }

    /**
     * Linear search with exact, case-sensitive matching on name; the first match wins, and null is
     * returned when nothing matches.
     */
    public final CoinConfig findCfgByNameInList(List<CoinConfig> coinCfgList, String currency) {
        for (CoinConfig cfg : coinCfgList) {
            if (cfg.name.equals(currency)) {
                return cfg;
            }
        }
        return null;
    }

    public final void dismissPopView(View v) {
        // The enter and exit calls bracket the click handling for the instrumentation library.
        NBSActionInstrumentation.onClickEventEnter(v);
        popView.setVisibility(View.GONE);
        headMenuView.resetToNormalStatus();
        NBSActionInstrumentation.onClickEventExit();
    }
}
