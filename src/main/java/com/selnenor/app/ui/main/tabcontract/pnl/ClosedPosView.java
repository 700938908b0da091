/*
 * Closed-position page of the profit-and-loss pager. It keeps one growing list backed by an
 * adapter and fetches it a page at a time from the endpoint the base class chose. getData sends
 * the filters and paging fields set by setParams or onLoadMore. Its callback parses the rows and
 * the total, then either replaces the list on page 1 or appends on later pages. It also switches
 * between the list, empty and no-network views.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.PNLClosePosEntity;
import com.selnenor.app.common.exception.SelnenorException;

import selvovia.PnlClosePosAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.callback.CommonResponseCallback;

public class ClosedPosView extends BasePNLView {

    public List<PNLClosePosEntity> entities;
    public PnlClosePosAdapter adapter;


    @Override
    public int getPageType() {
        return TYPE_POS;
    }

    public ClosedPosView(Context context) {
        super(context);
        // Runs after the base constructor has inflated the layout, so recyclerView already exists.
        // This initViews is a separate method because the base one is private.
        initViews();
    }

    public ClosedPosView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public final void initViews() {
        entities = new ArrayList<>();
        adapter = null;

        // The adapter holds this same entities instance, so later clear and addAll calls followed
        // by notifyDataSetChanged change what is shown.
        adapter = new PnlClosePosAdapter(getContext(), entities);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 获取数据
     */
    @Override
    public void getData(boolean isLoadMore) {

        Map<String, String> map = new HashMap<>();

        map.put("marginCcyType", mType);
        map.put("beginTimeMs", String.valueOf(mBeginTimeMs));
        map.put("endTimeMs", String.valueOf(mEndTimeMs));
        map.put("pageSize", String.valueOf(LIMIT));
        map.put("pageNum", String.valueOf(page));
        map.put("withCount", "true");
        map.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.get(url, map, new CommonResponseCallback<List<PNLClosePosEntity>>() {

            @Override
            public List<PNLClosePosEntity> parseResponse(String response) {

                List<PNLClosePosEntity> list = new ArrayList<>();

                try {

                    JSONObject obj = new JSONObject(response);
                    // A missing total leaves totalSize at -1. Because any list size is at least
                    // -1, onSuccess then ends paging after the first response.
                    totalSize = obj.optInt("total", -1);

                    JSONArray array = obj.optJSONArray("rows");

                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // Each row is converted through its JSON text. Rows that parse to null
                            // are skipped, and calExtra runs on every kept entity before it is
                            // added.
                            PNLClosePosEntity entity = JsonUtil.fromJson(array.getJSONObject(i).toString(), PNLClosePosEntity.class);

                            if (entity != null) {
                                entity.calExtra();
                                list.add(entity);
                            }
                        }
                    }

                } catch (Exception e) {
                    // A parse failure is only logged. Rows read before it are still returned, so
                    // the callback may receive a partial page.
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            public void onSuccess(List<PNLClosePosEntity> list, int code) {

                loadingView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);

                // An empty first page shows the empty view and leaves the previous entities in
                // place. An empty later page marks the end of the data.
                if (list == null || list.isEmpty()) {

                    if (page == 1) {

                        refreshLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        noNetworkLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        return;

                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    entities.clear();
                }

                entities.addAll(list);
                adapter.notifyDataSetChanged();

                // Example with total 23 and LIMIT 10: pages 1 and 2 leave 10 and 20 rows, both
                // below 23, so loading stays enabled. Page 3 brings the count to 23 and stops
                // paging.
                if (entities.size() >= totalSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onError(SelnenorException error) {

                if (getContext() == null) {
                    return;
                }

                // Undoes the increment done in onLoadMore so the next load-more asks for the same
                // page again.
                if (isLoadMore && page > 1) {
                    page--;
                }

                loadingView.setVisibility(View.GONE);
                refreshLayout.finishLoadMore(false);
                // 有数据或加载更多失败不展示请求失败页面
                if (entities.size() <= 0 || refreshLayout.getVisibility() != View.VISIBLE) {
                    scrollView.setVisibility(View.VISIBLE);
                    noNetworkLayout.setVisibility(View.VISIBLE);

                    emptyLayout.setVisibility(View.GONE);
                }

            }
        });

    }
}
