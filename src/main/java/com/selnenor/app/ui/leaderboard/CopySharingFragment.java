/*
 * Shows the signed-in trader's profit-share records as a paged list with pull-to-refresh and
 * load-more, plus headline realized and unrealized amounts. initView wires the list and refresh
 * callbacks. fetchProfitList requests page pageNum and either replaces or extends the shared items
 * list before handing it to profitAdapter. setData may arrive before or after the views exist. It
 * either hides everything behind a pending notice or starts the first fetch, then fills the amount
 * texts. finishLoading and the error path close whichever refresh or load-more animation is
 * running.
 */
package com.selnenor.app.ui.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import app.report.ZalmeVikUtils;
import com.selnenor.app.ui.base.BaseFragment;
import com.selnenor.app.ui.leaderboard.item.CopierSharModel;
import com.selnenor.app.ui.leaderboard.item.KolUserModel;
import com.selnenor.app.ui.web.WebViewActivity;
import app.net.callback.CommonResponseCallback;
import app.leaderboard.adapter.ProfitShareAdapter;
import app.url.ApiUrls;
import earn2.AppUrls;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@NBSInstrumented
public class CopySharingFragment extends BaseFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView profitList;

    public ProfitShareAdapter profitAdapter;

    /**
     * Backing list shared with profitAdapter; a refresh clears it and a load-more appends to it,
     * then setData passes the same list back to the adapter.
     */
    public List items;
    public TextView realizedText, unrealizedText, pendingText;

    public TextView ruleText;
    public View noDataView;

    /**
     * One-based page sent to the server. Refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    public int pageNum = 1;

    public int pageSize = 20;
    public LinearLayout shareHeader;

    public RelativeLayout distributionLayout;


    private void initView() {
        realizedText = (TextView) findViewById(R.id.tv_realized);
        unrealizedText = (TextView) findViewById(R.id.tv_unrealized);
        ruleText = (TextView) findViewById(R.id.tv_rule);
        ruleText.setOnClickListener(this::onRuleClick);
        ruleText.setOnClickListener(this::onRuleIconClick);
        profitList = (RecyclerView) findViewById(R.id.rc_profit);
        profitList.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        items = new ArrayList();
        profitAdapter = new ProfitShareAdapter(items, getContext());
        profitList.setAdapter(profitAdapter);
        noDataView = findViewById(R.id.no_data);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sr_profit);

        // A refresh restarts at page 1 and replaces the list. resetNoMoreData lets load-more run
        // again after an earlier empty page marked the end.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                fetchProfitList(false);
                refreshLayout.resetNoMoreData();
            }
        });

        // The increment happens before the request, so a load-more from page 1 asks for page 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum += 1;
                fetchProfitList(true);
            }
        });

    }

    /**
     * With isNoMoreData the load-more footer switches to its no-more-data state, so later swipes
     * do not fetch until a refresh resets it. Otherwise both animations finish as successful, and
     * a running load-more closes after a 500 ms delay.
     */
    private void finishLoading(boolean isNoMoreData) {
        if (isNoMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, true, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
            }
        }

    }

    /**
     * Both paths send pageNum and pageSize as query values; isLoadMore alone decides whether the
     * rows replace or extend items.
     */
    private void fetchProfitList(boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/trader/v3/my-profit/list"), map, new CommonResponseCallback<CopierSharModel>() {

            @Override
            public void onError(SelnenorException e) {
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, a failed page 3 leaves pageNum at 2, and the next swipe retries page 3.
                if (isLoadMore) {
                    pageNum -= 1;
                }
                // Each animation is finished as failed only if it is actually running, so an error
                // from a fetch started by setData touches neither.
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(500, false, false);
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public CopierSharModel parseResponse(String response) {
                return JsonUtil.fromJson(response, CopierSharModel.class);
            }

            @Override
            public void onSuccess(CopierSharModel bean, int code) {
                // An empty page is read as the end of the data. On a refresh it also leaves items
                // empty, which shows noDataView below.
                if (bean.rows.isEmpty()) {
                    finishLoading(true);
                } else {
                    finishLoading(false);
                }

                if (!isLoadMore) {
                    items.clear();
                }
                items.addAll(bean.rows);
                profitAdapter.setData(items);

                // Checked on the combined list, so an empty load-more page after earlier rows
                // keeps the list visible.
                noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

            }
        });
    }


    private void onRuleClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        WebViewActivity.start(getContext(), "", AppUrls.getCopyTradingRulesUrl());
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRuleIconClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        WebViewActivity.start(getContext(), "", AppUrls.getCopyTradingRulesUrl());
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copy_sharing;
    }

    @Override
    public void onCreateView(View view) {
        initView();
        if (bean != null) {
            setData(bean);
        }
    }

    /** The trader's data when it came before this page's views; applied once they are made. */
    public KolUserModel bean;

    /**
     * Uses refreshLayout and noDataView from initView, so data that comes earlier waits for them.
     * A "Pending" status hides the list and headers and never fetches. Any other status shows the
     * list and loads page pageNum.
     */
    public void setData(KolUserModel bean) {
        this.bean = bean;
        // Before the root view exists, the model is only stored; onCreateView calls this method
        // again once the views are found.
        if (mRootView == null) {
            return;
        }
        pendingText = (TextView) findViewById(R.id.tv_pending);
        shareHeader = (LinearLayout) findViewById(R.id.sharHead);
        distributionLayout = (RelativeLayout) findViewById(R.id.rl_distribution);

        // A "Pending" model never triggers a request. Every other status starts a fresh first-page
        // fetch each time this method runs.
        if ("Pending".equals(bean.status)) {
            noDataView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            shareHeader.setVisibility(View.GONE);
            distributionLayout.setVisibility(View.GONE);
            pendingText.setVisibility(View.VISIBLE);
        } else {
            pendingText.setVisibility(View.GONE);
            fetchProfitList(false);
        }

        KolUserModel.ZalmeVikData zalmeVikData = bean.zalmeVikData;
        // Without zalmeVikData the amount texts keep their layout values. The visibility and
        // fetch above have already happened.
        if (zalmeVikData == null) {
            return;
        }

        // A missing amount object shows "--". Otherwise the amount and its currency are passed to
        // ZalmeVikUtils, and the resulting string is displayed.
        realizedText.setText(zalmeVikData.totalProfitShare == null ? "--" : (ZalmeVikUtils.scaleValueToRawValueStr(zalmeVikData.totalProfitShare.currency, String.valueOf(zalmeVikData.totalProfitShare.amount))));
        unrealizedText.setText(zalmeVikData.currentCycleProfitShare != null ? (ZalmeVikUtils.scaleValueToRawValueStr(zalmeVikData.currentCycleProfitShare.currency, String.valueOf(zalmeVikData.currentCycleProfitShare.amount))) : "--");
    }
}
