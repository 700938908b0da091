/*
 * Fetches funding-fee records one page at a time over HTTP and shows them in the RecyclerView from
 * BasePNLView. A call to getData sends the base view's currency type, time window and page number.
 * The callback parses the rows into FundingFeeEntity objects, stores the server's total in
 * totalSize, then shows the list, the empty screen or the no-network screen. The entities list is
 * owned by this view and read by the adapter, so it is only cleared or appended, followed by
 * notifyDataSetChanged.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.content.Context;
import android.util.AttributeSet;

import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.FundingFeeEntity;
import com.selnenor.app.common.exception.SelnenorException;

import selvovia.FundingFeeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.callback.CommonResponseCallback;

public class FundingFeeView extends BasePNLView {
    public FundingFeeView(Context context) {
        super(context);
        initViews();
    }

    public FundingFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * The adapter holds this same reference, so replacing the list instead of mutating it would
     * leave the adapter showing stale rows.
     */
    private final List<FundingFeeEntity> entities = new ArrayList<>();
    private FundingFeeAdapter adapter;

    private void initViews() {
        adapter = new FundingFeeAdapter(getContext(), entities);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isNeedShowLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("marginCcyType", mType);
        params.put("beginTimeMs", String.valueOf(mBeginTimeMs));
        params.put("endTimeMs", String.valueOf(mEndTimeMs));
        // Ten rows are requested per page; onSuccess compares the accumulated count with totalSize
        // to decide whether more pages exist.
        params.put("pageSize", String.valueOf(10));
        params.put("pageNum", String.valueOf(page));
        params.put("withCount", "true");
        // A timestamp parameter makes each request distinct, even when every filter is unchanged.
        params.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.get(url, params, new CommonResponseCallback<List<FundingFeeEntity>>() {

            @Override
            public List<FundingFeeEntity> parseResponse(String s) {
                List<FundingFeeEntity> list = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(s);
                    // Without a total field this yields 0, so onSuccess sees size >= 0 and closes
                    // paging after the first response.
                    totalSize = object.optInt("total");
                    JSONArray array = object.optJSONArray("rows");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // calExtra runs on each row before it is added. Any exception ends the
                            // loop, and only the rows parsed so far are returned.
                            FundingFeeEntity entity = JsonUtil.fromJson(array.optJSONObject(i).toString(), FundingFeeEntity.class);
                            entity.calExtra();
                            list.add(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return list;
            }

            @Override
            public void onError(SelnenorException e) {
                if (getContext() == null) {
                    return;
                }
                // Only a failed load of page 2 or later rolls the counter back, for example from 4
                // to 3; page 1 is never lowered.
                if (isNeedShowLoading && page > 1) {
                    page--;
                }
                loadingView.setVisibility(GONE);
                refreshLayout.finishLoadMore(false);
                // The no-network screen replaces the list when nothing is loaded or the list is
                // hidden. A failed later page leaves the loaded rows visible.
                if (entities.size() <= 0 || refreshLayout.getVisibility() != VISIBLE) {
                    scrollView.setVisibility(VISIBLE);
                    noNetworkLayout.setVisibility(VISIBLE);
                    emptyLayout.setVisibility(GONE);
                }
            }

            @Override
            public void onSuccess(List<FundingFeeEntity> fundingFeeEntities, int i) {
                loadingView.setVisibility(GONE);
                refreshLayout.setVisibility(VISIBLE);
                scrollView.setVisibility(GONE);
                // An empty result on page 1 switches to the empty screen and keeps the previous
                // rows. On a later page it stops load-more and continues.
                if (fundingFeeEntities == null || fundingFeeEntities.isEmpty()) {
                    if (page == 1) {
                        refreshLayout.setVisibility(GONE);
                        emptyLayout.setVisibility(VISIBLE);
                        noNetworkLayout.setVisibility(GONE);
                        scrollView.setVisibility(VISIBLE);
                        return;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // A first-page result replaces the existing rows rather than adding to them.
                if (page == 1) {
                    entities.clear();
                }

                entities.addAll(fundingFeeEntities);
                adapter.notifyDataSetChanged();

                // Example: totalSize 12 gives 10 rows after page 1 (finishLoadMore(true)), then 12
                // after page 2, which signals that there is no more data.
                if (entities.size() >= totalSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }
}
