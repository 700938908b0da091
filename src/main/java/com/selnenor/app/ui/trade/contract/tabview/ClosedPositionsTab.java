/*
 * Shows closed positions as a paged list with pull-to-refresh and load-more. bindViews wires the
 * list and both gestures, then starts the first loadData. Refresh resets pageIndex to 0, and
 * load-more increments it before calling loadData. loadData sends one GET at a time, guarded by
 * the loading flag. Its callback parses the rows, clears entries on page 0, appends the new rows
 * and settles the refresh layout's state, with entries, pageIndex and loading shared by all these
 * paths.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ClosePosEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.url.ApiUrls;

import app.net.callback.CommonResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 历史持仓
 */
public class ClosedPositionsTab extends ContractTabPage {

    /**
     * Bound in bindViews before its own loadData call, since both request callbacks use these
     * views.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * Rows per request; a page shorter than this ends load-more. Example: pageIndex 2 with
     * pageSize 10 asks for offset 20.
     */
    public int pageSize = 10;
    public int pageIndex = 0;
    /**
     * Set at the start of a request and cleared in onSuccess or onError; while it is set,
     * loadData, refresh and load-more return early.
     */
    public boolean loading;
    public List<ClosePosEntity> entries = new ArrayList<>();

    public ClosePosAdapter adapter = null;

    /**
     * The int argument goes only to the superclass; the paging field pageIndex still starts at 0.
     */
    public ClosedPositionsTab(Context context, int pageIndex) {
        super(context, pageIndex);
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.pnlClosePos);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_contract_page_closed_positions, container, false);
        bindViews(contentView);
        return contentView;
    }

    public final void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(pageIndex * pageSize));
        params.put("withCount", "true");
        params.put("pilotPerp", "" + mIsPilot);
        // The current time makes each request's query string distinct.
        params.put("_t", String.valueOf(System.currentTimeMillis()));

        if (DEBUG) {
            log().d("getData, params=%s", JsonUtil.toJson(params));
        }
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/order/v2/closedPositionList"), params, new CommonResponseCallback<List<ClosePosEntity>>() {
            @Override
            public List<ClosePosEntity> parseResponse(String response) {
                if (DEBUG) {
                    log().d("getData  parseResponse=%s", response);
                }
                // Rows whose JSON maps to null are skipped, and calExtra runs on each kept row
                // before it is added. A parse exception ends the loop and returns the rows read so
                // far, possibly none.
                List<ClosePosEntity> entries = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.optJSONArray("rows");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.getJSONObject(i).toString();
                            ClosePosEntity entry = JsonUtil.fromJson(json, ClosePosEntity.class);
                            if (entry != null) {
                                entry.calExtra();
                                entries.add(entry);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return entries;
            }

            // Clears loading first so the next gesture can request again, and ends the refresh
            // animation whatever the page holds.
            @Override
            public void onSuccess(List<ClosePosEntity> data, int id) {
                if (DEBUG) {
                    log().d("getData  onSuccess, size=%s", data.size());
                }
                loading = false;
                // 有拉取结果（无论成功和异常失败），都要置状态为refreshing结束
                refreshLayout.finishRefresh();
                if (data == null || data.isEmpty()) {
                    // An empty first page swaps the list for the empty view and stops here; an
                    // empty later page marks no more data and falls through, appending nothing.
                    if (pageIndex == 0) {
                        // 第一页，列表为空，显示empty页面
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                // Page 0 replaces the list, so a refresh drops old rows only once its response
                // arrives.
                if (pageIndex == 0) {
                    entries.clear();
                }
                entries.addAll(data);
                adapter.notifyDataSetChanged();

                // Example: with pageSize 10, a page of 7 rows ends load-more, while a full page of
                // 10 leaves it open.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (DEBUG) {
                    log().e("getData  onError=%s", e);
                }
                // Failure ends both gesture animations and keeps the rows already shown.
                loading = false;
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh();
                if (entries.size() <= 0) {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void bindViews(View contentView) {
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        emptyView = contentView.findViewById(R.id.emptyLayout);

        SelnenorLinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Refresh restarts paging: it clears the no-more-data mark left by a short page and
        // reloads from offset 0.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (loading) {
                    return;
                }
                refreshLayout.resetNoMoreData();
                pageIndex = 0;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // The adapter is created before the first loadData below, because onSuccess calls
        // notifyDataSetChanged on it.
        adapter = new ClosePosAdapter(mContext, entries);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    /**
     * pageIndex is advanced before the request, so the next offset is pageIndex * pageSize.
     */
    public final void loadNextPage(RefreshLayout refreshLayout) {
        if (loading) {
            return;
        }
        pageIndex++;
        loadData();
    }
}
