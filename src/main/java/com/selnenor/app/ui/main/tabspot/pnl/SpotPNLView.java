/*
 * Shows spot profit and loss as a day-based chart plus a list of entries, and feeds both into one
 * SelvoVia adapter. A pull-to-refresh, or an automatic refresh when the view becomes visible or
 * the retry button is tapped, fires the chart request and the list request in parallel. Picking a
 * different day count in the adapter re-requests only the chart. Chart rows are sorted by
 * collectTime, then trimmed or padded so the adapter always gets exactly the requested number of
 * days. Only a chart failure swaps the content for the no-network layout.
 */
package com.selnenor.app.ui.main.tabspot.pnl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.PNLChartEntity;
import com.selnenor.app.common.bean.SpotPNLEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.main.tabcontract.pnl.PNLChartPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.Analytics2;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import pnl.SelvoVia;

@NBSInstrumented
public class SpotPNLView extends FrameLayout {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SelvoVia adapter;
    public View noNetworkLayout;
    /**
     * Day count of the chart currently shown, 7 by default; it is compared against new selections
     * and against in-flight responses to detect stale ones.
     */
    public int pageDays = 7;

    public SpotPNLView(Context context) {
        super(context);
        initView();
    }

    /**
     * Shared by both constructors; inflates the layout into this frame, enables pull-to-refresh
     * only (load-more stays off), and wires the adapter and the retry button.
     */
    public final void initView() {
        inflate(getContext(), R.layout.frag_spot_pnl,this);
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        noNetworkLayout.setVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        adapter = new SelvoVia();
        recyclerView.setAdapter(adapter);
        // Only a change in day count triggers a reload; the current value is stored before the
        // request so getData sends the new count.
        adapter.setOnDaySelectListener(new PNLChartPage.OnDaysSelectListener() {
            @Override
            public void onDaysSelect(int days) {
                // Re-selecting the range already shown would just repeat the same request, so it
                // is ignored.
                if (days == pageDays){
                    return;
                }
                pageDays = days;
                getData();
            }

            @Override
            public void onDateSelect(Calendar startTimeStamp, Calendar endTimeStamp) {

            }
        });

        findViewById(R.id.tryAgainBtn).setOnClickListener(this::onTryAgainClick);
    }

    private void getData(){
       Map<String,String> param = new HashMap<>();
       // Captured as a final local so the callbacks size the result to the days actually
       // requested, even if pageDays changes before the response arrives.
       final int requestDays = pageDays;
       param.put("days",String.valueOf(requestDays));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/spot/data/pnl/graph"), param, new CommonResponseCallback<List<PNLChartEntity>>() {
            @Override
            public List<PNLChartEntity> parseResponse(String body) {
                List<PNLChartEntity> list = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(body);
                    JSONArray rows = object.getJSONArray("rows");
                    for (int i = 0; i < rows.length(); i++) {
                        PNLChartEntity entity = new PNLChartEntity();
                        entity.fromJson(rows.getJSONObject(i), true, false);
                        list.add(entity);
                    }
                    // Ascending order by collectTime puts the oldest day first, which the trimming
                    // below relies on to keep the newest days.
                    if (list.size() > 0) {
                        Collections.sort(list, (o1, o2) -> Long.compare(o1.collectTime, o2.collectTime));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Keeps the newest requestDays entries, e.g. 10 rows for 7 days gives subList(3,
                // 10).
                if(list.size() > requestDays){
                    list = new ArrayList<>(list.subList(list.size() - requestDays, list.size()));
                }
                // Fewer rows than days are padded with filler entries, e.g. 4 rows for 7 days adds
                // 3 pads one, two and three days before the oldest row.
                if(list.size() != requestDays){
                    int plus = requestDays - list.size();
                    // With no rows, starting one day ahead makes the first pad land on the current
                    // time.
                    long firstTime = list.isEmpty() ? System.currentTimeMillis() + 60 * 60 * 24 * 1000L : list.get(0).collectTime;
                    for(int i = 0 ; i < plus ; i ++){
                        PNLChartEntity entity = new PNLChartEntity();
                        // Pad i is placed i + 1 days before the first real entry's time, or i
                        // days before the current time when the list is empty.
                        entity.autoFillData(0, 0, firstTime - (i + 1) * 60 * 60 * 24 * 1000L, "", true);
                        // Each pad goes in at index i, so pads end up newest-first ahead of the
                        // real rows; the sort below restores ascending order.
                        list.add(i,entity);
                    }
                }
                Collections.sort(list, (o1, o2) -> Long.compare(o1.collectTime, o2.collectTime));
                return list;
            }

            @Override
            public void onSuccess(List<PNLChartEntity> response, int totalDataSize) {
                // A response for a day count the user has since moved away from is dropped, e.g. a
                // 7-day reply arriving after switching to 30.
                if (requestDays != pageDays) {
                    return;
                }
                refreshLayout.finishRefresh();
                recyclerView.setVisibility(VISIBLE);
                noNetworkLayout.setVisibility(GONE);
                // An empty result leaves the adapter's previous chart data in place.
                if(response.size() <= 0){
                    return;
                }
                adapter.setPNLData(response);
            }

            @Override
            public void onError(SelnenorException e) {
                // Guards the UI updates below for a view that has lost its context.
                if (getContext() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                Toast2.error(e.errorMsg);
                // Hides the content and shows the no-network layout, whose retry button triggers a
                // full refresh.
                recyclerView.setVisibility(GONE);
                noNetworkLayout.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Loads the list part; a parse failure makes parseResponse return null, and onSuccess then
     * leaves the adapter's list untouched.
     */
    private void getListData(){
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/spot/data/pnl"), new CommonResponseCallback<List<SpotPNLEntity>>() {
            @Override
            public List<SpotPNLEntity> parseResponse(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    JSONArray rows = jsonObject.getJSONArray("rows");
                    List<SpotPNLEntity> spotPNLEntities = new ArrayList<>(rows.length());
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject json = rows.getJSONObject(i);
                        SpotPNLEntity data = new SpotPNLEntity();
                        data.parseFromJson(json);
                        spotPNLEntities.add(data);
                    }
                    return spotPNLEntities;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(List<SpotPNLEntity> response, int totalDataSize) {
                // Both requests from onRefresh share one refresh indicator, and the chart callback
                // may already have finished it, so it is only closed here if still running.
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
                if(response == null){
                    return;
                }
                adapter.setItemData(response);
            }

            @Override
            public void onError(SelnenorException e) {
                // List failures do not switch to the no-network layout; they only stop the
                // indicator.
                if (getContext() == null) {
                    return;
                }
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Bound as the pull-to-refresh listener, so a user pull, autoRefresh() and retry all end here
     * and reload both chart and list.
     */
    public final void onRefresh(RefreshLayout refreshLayout) {
        getData();
        getListData();
    }

    /**
     * autoRefresh shows the indicator and fires onRefresh, so a retry reloads both requests.
     */
    public final void onTryAgainClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public SpotPNLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Every time the view becomes visible it logs a view event and reloads; becoming hidden does
     * nothing.
     */
    public void onVisibleToUser(boolean isVisibleToUser) {
        if (getContext() == null) {
            return;
        }
        if (isVisibleToUser) {
            Analytics2.view("spot_pnl", null);
            refreshLayout.autoRefresh();
        }
    }
}
