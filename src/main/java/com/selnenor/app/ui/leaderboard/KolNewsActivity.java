/*
 * Shows a paged message list fetched from the message/v3 endpoint inside a pull-to-refresh layout
 * with an empty-state view. onCreate sets the layout, initView wires the RecyclerView, adapter and
 * refresh listeners, and then the first page is requested. Pull-to-refresh resets pageNum to 1 and
 * replaces the list, while load-more increments pageNum first and appends. Each response goes
 * through the loadMessages callback, which updates messages, the adapter and the empty view, and
 * finishLoading closes whichever refresh or load-more animation is running. The lifecycle and
 * input overrides only wrap the superclass calls with instrumentation hooks.
 */
package com.selnenor.app.ui.leaderboard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.KolMessageModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.leaderboard.adapter.CopyNewsAdapter;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class KolNewsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public View noDataView;
    public CopyNewsAdapter adapter;
    /**
     * This is the list the adapter shows. A refresh reassigns it to the parsed result list, so the
     * current reference is handed to the adapter through setNewData after each change.
     */
    public List messages;
    /**
     * pageNum is 1-based and is set by the listeners before loadMessages reads it. pageSize 20 is
     * sent on every request.
     */
    public int pageNum = 1, pageSize = 20;

    /**
     * noMoreData means "the page came back empty". True ends load-more with the
     * no-more-data footer and closes a refresh normally after 500 ms. False leaves further
     * load-more enabled and marks a running refresh as failed.
     */
    private void finishLoading(boolean noMoreData) {
        if (noMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                // This ends load-more after 500 ms as unsuccessful, without setting the
                // no-more-data state, so the user can pull up again.
                refreshLayout.finishLoadMore(500, false, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * loadMore chooses between appending and replacing when the page arrives. pageNum must already
     * name the wanted page: 1 on refresh, or 3 on the second load-more after the first page.
     */
    private void loadMessages(boolean loadMore) {
        // Every callback path below cancels this dialog.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb-ws/message/v3"), params, new CommonResponseCallback<List<KolMessageModel>>() {
            @Override
            public List<KolMessageModel> parseResponse(String text) {
                List<KolMessageModel> list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    // getJSONArray throws when rows is missing or is not an array. The catch then
                    // returns whatever was parsed so far, possibly nothing, so a malformed body is
                    // treated as an empty page rather than as an error.
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    for (int i = 0; i < jsonArray.length(); i ++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        KolMessageModel model = new KolMessageModel();
                        model.fromJson(item);
                        list.add(model);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return list;
            }

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                // An error keeps load-more available and steps a load-more pageNum back, so the
                // failed page can be pulled again.
                if (loadMore) {
                    pageNum--;
                }
                finishLoading(false);
            }

            @Override
            public void onSuccess(List<KolMessageModel> results, int id) {
                cancelLoadingDialog();
                // An empty load-more page leaves messages and the adapter untouched, while an
                // empty refresh clears the rows on screen. pageNum is not stepped back
                // after an empty load-more page.
                if (results.size() > 0) {
                    if (loadMore) {
                        messages.addAll(results);
                    } else {
                        // A refresh replaces the list reference. For example, a first page of 20
                        // rows drops any pages that were appended earlier.
                        messages = results;
                    }
                    // 有数据时候小于PageSize也不设置NoMoreData
                    finishLoading(false);
                    adapter.setNewData(messages);
                } else {
                    // 没数据设置NoMoreData
                    if (!loadMore) {
                        messages = results;
                        adapter.setNewData(messages);
                    }
                    finishLoading(true);
                }

                // This runs after both branches. An empty load-more page that follows earlier rows
                // keeps the view hidden, because messages still holds those rows.
                noDataView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initView() {
        // 初始化消息列表
        recyclerView = findViewById(com.selnenor.app.R.id.rv_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messages = new ArrayList();
        // The cast depends on messages being the ArrayList created just above. The adapter
        // receives that same list object.
        adapter = new CopyNewsAdapter(this, (ArrayList)messages);
        recyclerView.setAdapter(adapter);

        // 初始化空数据视图
        noDataView = findViewById(com.selnenor.app.R.id.no_data);
        refreshLayout = findViewById(com.selnenor.app.R.id.refreshLayout);

        // 设置刷新和加载事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageNum is reset before loadMessages reads it. resetNoMoreData re-enables
                // load-more after an earlier empty page ended it.
                pageNum = 1;
                loadMessages(false);
                refreshLayout.resetNoMoreData();// 恢复上拉状态
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is incremented before the request so that it names the page being
                // fetched. onError steps it back.
                pageNum++;
                loadMessages(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(com.selnenor.app.R.layout.activity_copy_news);
        initView();
        loadMessages(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported to instrumentation before normal dispatch, and the dispatch
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported the same way, and the superclass result is kept.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onRestart() {
        // This override and the ones below call the superclass between begin and end
        // instrumentation marks.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
