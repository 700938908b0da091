/*
 * Lists the copier's closed positions in pages of 20, with pull-to-refresh and load-more. pageNum
 * and isLoadingMore are shared by the two listeners and getHistory. A refresh resets to page 1 and
 * replaces the list, while load-more advances the page and appends. The first page loads from
 * initView as soon as the view is built, whether or not it is visible.
 */
package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.leaderboard.adapter.PositionHistoryAdapter;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.leaderboard.item.TraderHistoryModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCopyPositionHistoricalView extends LinearLayout {
    private View emptyView;
    private PositionHistoryAdapter adapter;
    private RecyclerView recyclerView;
    private ArrayList<TraderHistoryModel.HistoryData> historyList;
    private SmartRefreshLayout refreshLayout;
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Holds the last trigger. The listeners set it, and both callbacks read it to choose between
     * append and replace and to decide whether to step the page back.
     */
    private boolean isLoadingMore = false;

    public MyCopyPositionHistoricalView(Context context) {
        super(context);
        initView();
    }


    public MyCopyPositionHistoricalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void getHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/copier/position/closed/v2"), params, new CommonResponseCallback<ArrayList<TraderHistoryModel.HistoryData>>() {

            @Override
            public ArrayList<TraderHistoryModel.HistoryData> parseResponse(String dataStr) {
                ArrayList<TraderHistoryModel.HistoryData> data = new ArrayList<>();
                try {
                    JSONObject mData = new JSONObject(dataStr);
                    // A response without a rows array yields an empty list, which onSuccess treats
                    // as the end of data. If parsing throws partway, the rows parsed before the
                    // error are returned.
                    JSONArray array = mData.optJSONArray("rows");
                    if (array == null) {
                        return data;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        TraderHistoryModel.HistoryData model = new TraderHistoryModel.HistoryData();
                        JSONObject obj = array.optJSONObject(i);
                        model.phraseFromWalletJson(obj);
                        data.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return data;
            }

            @Override
            public void onSuccess(ArrayList<TraderHistoryModel.HistoryData> data, int code) {
                // Any non-empty page counts as more data possibly to follow, even one shorter than
                // pageSize. Only an empty page ends load-more.
                if (data != null && data.size() > 0) {
                    finishRefreshing(false);
                } else {
                    finishRefreshing(true);
                }
                // Load-more appends to the list on screen. A refresh or the first load replaces it
                // with the new page.
                if (isLoadingMore) {
                    historyList.addAll(data);
                } else {
                    historyList = data;
                }
                adapter.setData(historyList);
                emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onError(SelnenorException e) {
                // The empty view shows on error only when no rows are on screen.
                emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
                // Stepping back undoes the increment made in onLoadMore, so the next load-more
                // asks for the same page again. A failed page 3 sets pageNum to 2, and the retry
                // increments it back to 3.
                if (isLoadingMore) {
                    pageNum--;
                }
                if (refreshLayout.isLoading()) {
                    // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends the
                    // footer after 500 ms as failed, without marking the end of data.
                    refreshLayout.finishLoadMore(500, false, false);
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * true finishes a load that reached the end of data; false finishes a load that returned
     * rows.
     */
    private void finishRefreshing(boolean resetNoMoreData) {
        // With true, a pending load-more ends after 500 ms with noMoreData set, and the footer
        // stays that way until onRefresh calls resetNoMoreData. Each branch finishes only the
        // operation in progress, so the first load from initView triggers neither call.
        if (resetNoMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, true, true);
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

    private void initView() {
        View.inflate(getContext(), R.layout.layout_my_copy_position_historical, this);
        recyclerView = findViewById(R.id.historyList);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        historyList = new ArrayList<>();
        adapter = new PositionHistoryAdapter(getContext(), historyList);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.sr_my_copy_history);
        emptyView = findViewById(R.id.no_data);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and the no-more-data state before fetching lets a refresh
                // recover after load-more has reached the end.
                isLoadingMore = false;
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadingMore = true;
                // The page is advanced before the request, and onError steps it back if the
                // request fails.
                pageNum++;
                getHistory();
            }
        });

        // Loads page 1 at once, with no refresh or load-more in progress.
        getHistory();
    }
}
