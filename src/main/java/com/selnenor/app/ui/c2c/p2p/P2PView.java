/*
 * Shows a paged, pull-to-refresh list of peer-to-peer trade advertisements, filtered by the coin,
 * fiat currency, side, payment method and amount chosen in the header, coin selector and menu
 * views. A filter change, a pull-to-refresh or the arrival of config data calls
 * loadAdvertises(true), which discards the current AdvertiseQuery and builds a new one that copies
 * the filters and requests page 0. Load-more calls loadAdvertises(false), which asks the same
 * query for its next page. Each query keeps its own paging state but writes into the shared
 * advertiseList and adapter, so a replaced query is marked exhausted and its late responses are
 * ignored. Filter choices and the first visit to the page are also sent to analytics.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;

import app.net.callback.CallbackListener;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.AdvertiseDetailList;
import com.selnenor.app.ui.c2c.AbstractC2CPage;
import com.selnenor.app.ui.c2c.C2CActivity;
import com.selnenor.app.ui.c2c.C2CSettingsManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Toast2;

import app.url.ApiUrls;

import app.util.JsonUtil;
import app.util.KeyboardUtils;

public class P2PView extends AbstractC2CPage {

    public HomeHeaderView        headerView;
    public HomeCoinSelectView    coinSelectView;
    public P2PMenuView          menuView;
    public AdvertiseAdapter      advertiseAdapter;

    /**
     * Given to the adapter in initViews; AdvertiseQuery clears and fills it and then calls
     * notifyDataSetChanged on the adapter.
     */
    public List<AdvertiseDetail> advertiseList = new ArrayList<>();
    /**
     * The query that currently owns the list. It is replaced on every reload, and the listeners
     * compare new selections against its copied filter values.
     */
    public AdvertiseQuery        advertiseQuery = new AdvertiseQuery();
    public SmartRefreshLayout    refreshLayout;
    /**
     * Makes the "p2p" view event fire only once per P2PView instance, however often the page
     * becomes visible again.
     */
    public boolean               pageVisited;
    public final C2CSettingsManager controller;


    public P2PView(C2CActivity activity, C2CSettingsManager controller) {
        super(activity);
        this.controller = controller;
        initViews();
    }

    private void initViews() {
        inflate(mActivity, R.layout.layout_c2c_p2p, this);

        headerView = findViewById(R.id.header_view);
        // Each listener compares the new value with the current query's copy, so picking the value
        // that is already active does not reload.
        headerView.setModel(controller, new HomeHeaderView.HomeHeaderListener() {
            @Override
            public void onSelectFiatCurrency(String fiat) {
                if (!StringUtil.equals(advertiseQuery.fiatCurrency, fiat)) {
                    loadAdvertises(true);
                }
            }

            @Override
            public void onSideChange(boolean isBuy) {
                // The side event is tracked on every callback, even when the side did not change.
                trackTradeChoice(isBuy);

                if (advertiseQuery.buy != isBuy) {
                    loadAdvertises(true);
                }
                // The scam tip dialog opens each time the sell side is reported, whether or not it
                // was already selected.
                if (!isBuy) {
                    mActivity.showScamTipDialog();
                }
            }
        });

        coinSelectView = findViewById(R.id.coin_select_view);
        coinSelectView.setModel(controller, new HomeCoinSelectView.SelectListener() {
            @Override
            public void onSelectDigitalCurrency(String digital) {
                if (!StringUtil.equals(advertiseQuery.digitalCurrency, digital)) {
                    trackCoinChoice(digital);
                    loadAdvertises(true);
                }
            }
        });

        menuView = findViewById(R.id.menu_view);
        menuView.setupP2PView(this, new P2PMenuView.SelectionListener() {
            @Override
            public void onAmountChange(long amount) {
                // fiatAmountEv is compared as a raw long. A value of 0 or less is later left out
                // of the request.
                if (advertiseQuery.fiatAmountEv != amount) {
                    loadAdvertises(true);
                }
            }

            @Override
            public void onPayMethodSelect(String payMethod) {
                if (!StringUtil.equals(advertiseQuery.payMethod, payMethod)) {
                    trackPayMethod(payMethod);
                    loadAdvertises(true);
                }
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAdvertises(true);
            }
        });
        // Load-more does not replace the query, so filter values stay as they were at the last
        // reload.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadAdvertises(false);
            }
        });

        RecyclerView recyclerView = refreshLayout.findViewById(R.id.advertise_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        advertiseAdapter = new AdvertiseAdapter(mActivity);
        advertiseAdapter.setData(advertiseList);
        recyclerView.setAdapter(advertiseAdapter);

        // The first reload waits for config data, because the header and coin selector are seeded
        // from it and readFilters reads them.
        controller.requestConfigData(new CallbackListener<C2CConfigEntity>() {
            @Override
            public void onCallback(C2CConfigEntity configEntity) {
                headerView.initOnConfigData(configEntity);
                coinSelectView.initOnConfigData(configEntity);
                loadAdvertises(true);
            }
        });

        // These initial events report the views' values before config data arrives.
        trackTradeChoice(headerView.isBuy());
        trackCoinChoice(coinSelectView.getDigitalCurrency());
        trackPayMethod(menuView.getPayMethod());
    }

    public String getFiatCurrency() {
        return headerView.getFiatCurrency();
    }

    /**
     * With reload false, the existing query continues. Its page is still -1 until a page succeeds,
     * so a load-more before that requests page 0.
     */
    public final void loadAdvertises(boolean reload) {
        // a reload cancels the running query and starts a fresh one
        if (reload && advertiseQuery != null) {
            advertiseQuery.markExhausted();
            advertiseQuery = new AdvertiseQuery();
        }
        if (reload) {
            advertiseQuery.readFilters();
        } else {
            advertiseQuery.loadNextPage();
        }
    }

    @Override
    public void onPageUserVisibleChange(boolean isActive) {
        if (isActive) {
            if (!pageVisited) {
                pageVisited = true;
                Analytics2.view("p2p");
            }
            KeyboardUtils.hideInputKeyboard(mActivity);
        }
    }

    public final void trackCoinChoice(String coin) {
        Map<String, Object> params = new HashMap<>();
        params.put("trade_coin", coin);
        Analytics2.eventByMap("p2p_coin_choose", params);
    }

    public final void trackPayMethod(String payMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("payment_method", payMethod);
        Analytics2.eventByMap("p2p_payment_choose", params);
    }

    public final void trackTradeChoice(boolean side) {
        Map<String, Object> params = new HashMap<>();
        params.put("p2p_trade_type", side ? "buy" : "sell");
        Analytics2.eventByMap("p2p_trade_choose", params);
    }


    /**
     * When the list is empty the common no-data layout is shown. The item layout's root view must
     * be a P2PAdvertiseCardView, because binding casts itemView to it.
     */
    public class AdvertiseAdapter extends BaseRecyclerAdapter<AdvertiseDetail> {
        public AdvertiseAdapter(Context context) {
            super(context, R.layout.layout_c2c_p2p_advertise_list_item);
            setEmptyView(R.layout.layout_common_no_data);
            setEmptyViewEnable(true);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, AdvertiseDetail data) {

            ((P2PAdvertiseCardView) holder.itemView).setData(data, 1);
        }
    }

    /**
     * Holds one search: the filter values copied by readFilters plus its paging state. A new
     * instance is made for each reload and is never reused after markExhausted.
     */
    public class AdvertiseQuery {
        public String  digitalCurrency;
        public String  fiatCurrency;
        public boolean buy;
        public String  payMethod;
        public long    fiatAmountEv;

        /**
         * -1 means no page has loaded yet. It is set to the requested page only after a successful
         * response.
         */
        public int page = -1;
        /**
         * Allows only one request per query at a time.
         */
        public boolean loading;
        /**
         * Set when a reload supersedes this query. Every callback checks it, so a stale response
         * never touches the shared list or the refresh indicators.
         */
        public boolean exhausted;

        /**
         * Copies the current selections once, so later changes in the views do not affect this
         * query's paging.
         */
        public final void readFilters() {
            this.digitalCurrency = coinSelectView.getDigitalCurrency();
            this.buy = headerView.isBuy();
            this.payMethod = menuView.getPayMethod();
            this.fiatAmountEv = menuView.getFiatAmountEv();
            this.fiatCurrency = headerView.getFiatCurrency();
            requestPage(0);
        }

        /**
         * For example, after page 2 has loaded this requests page 3, which is offset 60.
         */
        public final void loadNextPage() {
            if (page >= 0) {
                requestPage(page + 1);
            } else {
                requestPage(0 );
            }
        }

        public final void requestPage(final int toPage) {
            // A request made while one is in flight is dropped rather than queued, for example a
            // load-more fired during the first page load.
            if (loading) {
                return;
            }
            loading = true;

            fetchAdvertises(toPage, new ResultCallback<List<AdvertiseDetail>>() {
                @Override
                public void onError(SelnenorException error) {
                    // Only the active query reports the error: it shows a toast, clears loading so
                    // a retry can run, and stops any refresh or load-more animation. page stays
                    // unchanged, so the next load-more asks for the same page again.
                    if (!exhausted) {
                        Toast2.error(error.errorMsg);
                        loading = false;
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }

                @Override
                public void onSuccess(List<AdvertiseDetail> result) {
                    if (exhausted) {
                        // is reloading now
                        return;
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                    }

                    loading = false;
                    page = toPage;
                    // Page 0 replaces the list contents. Later pages append to it.
                    if (toPage == 0) {
                        advertiseList.clear();
                    }
                    // A page with fewer than 20 rows is treated as the last one. With 7 rows
                    // load-more is disabled; with exactly 20 it stays on, and the next page, even
                    // if empty, turns it off.
                    boolean isEnd = result.size() < 20;
                    refreshLayout.setEnableLoadMore(!isEnd);
                    for (AdvertiseDetail data : result) {
                        // Ads whose makerFeature has no paramAdId take their own adId, so the card
                        // has a non-zero id to use.
                        if (data.makerFeature != null && data.makerFeature.paramAdId == 0) {
                            data.makerFeature.paramAdId = data.adId;
                        }
                        advertiseList.add(data);
                    }
                    advertiseAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Besides blocking this query's callbacks, it stops the indicators and empties the list
         * right away, so old results never show under new filters.
         */
        public final void markExhausted() {
            this.exhausted = true;

            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            advertiseList.clear();
            advertiseAdapter.notifyDataSetChanged();
        }

        /**
         * Builds the request from this query's copied filters. The offset is page × 20, so page 3
         * gives offset 60 with limit 20. Only response.rows is passed on to the callback.
         */
        public final void fetchAdvertises(int currentPage, ResultCallback<List<AdvertiseDetail>> callback) {
            Map<String, String> params = new HashMap<>();
            params.put("digitalCurrency", digitalCurrency);
            params.put("fiatCurrency", fiatCurrency);
            params.put("side", buy ? "Buy" : "Sell");
            params.put("offset", String.valueOf(currentPage * 20));
            params.put("limit", String.valueOf(20));

            // An empty payment method and a non-positive amount are left out, so the server
            // applies no filter for them.
            if (!StringUtil.isEmpty(payMethod)) {
                params.put("paymentMethod", payMethod);
            }
            if (fiatAmountEv > 0) {
                params.put("fiatAmountEv", String.valueOf(fiatAmountEv));
            }

            HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/advertise/public/trading-ad-list"), params, new CommonResponseCallback<AdvertiseDetailList>() {
                @Override
                public AdvertiseDetailList parseResponse(String responseStr) {
                    return JsonUtil.fromJson(responseStr, AdvertiseDetailList.class);
                }

                @Override
                public void onSuccess(AdvertiseDetailList response, int id) {
                    callback.onSuccess(response.rows);
                }

                @Override
                public void onError(SelnenorException error) {
                    callback.onError(error);
                }
            });

        }
    }
}
