/*
 * Shows a trader's current and closed copy-trading positions in two tabs, each a paged list inside
 * a pull-to-refresh layout. setUserId should be called before the view is created, because
 * initView passes userId to both adapters. setIsShow then supplies the user model, and
 * applyUserState runs once both the user and the view binding exist and requests both lists.
 * Responses are parsed from their "rows" array and either replace a list or are appended to it,
 * and the selected tab decides whether a list or the empty view is shown. Index-price events
 * refresh current position prices on a worker thread at most once per 500 ms, and the result is
 * handed to the adapter on the main thread.
 */
package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.android.runtime.task.WorkThreadHandler;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.databinding.FragmentCopyPositionBinding;
import com.selnenor.app.ui.base.BaseFragment;
import com.selnenor.app.ui.leaderboard.item.KolHistoryModel;
import com.selnenor.app.ui.leaderboard.item.KolPositionModel;
import com.selnenor.app.ui.leaderboard.item.KolUserModel;
import com.selnenor.app.ui.web.WebViewActivity;

import app.leaderboard.adapter.CopyCurrentAdapter;
import app.leaderboard.adapter.CopyHistoryAdapter;
import app.analytics.Analytics2;
import app.net.callback.CommonResponseCallback;
import app.event.UiEvent;
import app.url.ApiUrls;
import app.util.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class CopyPositionFragment extends BaseFragment implements View.OnClickListener {

    private FragmentCopyPositionBinding binding;

    private CopyCurrentAdapter currentAdapter;
    private CopyHistoryAdapter historyAdapter;
    /**
     * Holds current positions; a successful non-append load replaces the whole reference, and
     * refreshPositionPrices compares references to detect that.
     */
    private List currentList;
    /**
     * Holds closed positions; replaced by a first-page response, appended to by a load-more
     * response.
     */
    private ArrayList historyList;

    private String userId;
    /**
     * True while the History tab is selected; each response updates the empty view only when its
     * own tab is selected.
     */
    private Boolean historySelected = false;

    private KolUserModel user;

    /**
     * Page numbers start at 1 and always travel with the fixed page size of 20.
     */
    private int currentPage = 1;
    private int historyPage = 1;
    private int pageSize = 20;

    /**
     * When true, the next response is appended to the list instead of replacing it.
     */
    private boolean currentLoadingMore = false;
    private boolean historyLoadingMore = false;

    /**
     * Copied from the user model in setIsShow; when false, llNotShow is shown in place of both
     * lists.
     */
    private boolean showPosition = false;
    private boolean isMe = false;  // 标记是否是查看自己的详情页

    /**
     * Runs price refreshes off the main thread; the UI handler below brings their results back to
     * the main thread.
     */
    private Handler handler = new WorkThreadHandler("PositionFragment");

    private Handler uiHandler = new MainThreadHandler();

    /**
     * Rows from the last parsed current-position response; it is only checked for null, so price
     * refreshes are skipped until the first response arrives.
     */
    private JSONArray currentRows;

    /**
     * Starts at construction time, so a price event within 500 ms of creation is ignored.
     */
    private long lastRefreshTime = SystemClock.elapsedRealtime();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copy_position;
    }

    @Override
    public void onCreateView(View view) {
        // The binding must exist before initView and applyUserState, since every view access goes
        // through it.
        binding = FragmentCopyPositionBinding.bind(view);
        initView();
        EventBus.getDefault().register(this);
        // Covers the case where setIsShow ran before the view existed and applyUserState returned
        // early then.
        applyUserState();
    }

    // 统一应用用户状态到UI
    private void applyUserState() {
        // Needs both the user from setIsShow and the binding from onCreateView, so whichever
        // arrives later does the work.
        if (user != null && binding != null) {
            if (!showPosition) {
                binding.llNotShow.setVisibility(View.VISIBLE);
                binding.noData.setVisibility(View.GONE);
                binding.llCurrentAll.setVisibility(View.GONE);
                binding.llHistoryAll.setVisibility(View.GONE);
            } else {
                binding.llNotShow.setVisibility(View.GONE);
            }
            // The tab choice only applies when positions may be shown; otherwise both lists stay
            // hidden from the block above.
            if (showPosition && historySelected) {
                binding.llCurrentAll.setVisibility(View.GONE);
                binding.llHistoryAll.setVisibility(View.VISIBLE);
            } else if (showPosition) {
                binding.llCurrentAll.setVisibility(View.VISIBLE);
                binding.llHistoryAll.setVisibility(View.GONE);
            }
            if (isMe) {
                binding.tvDisclaimer.setVisibility(View.GONE);
                setTabPadding();
                // A pending own profile overrides every earlier visibility choice, showing only
                // tvPending.
                if ("Pending".equals(user.status)) {
                    binding.tvPending.setVisibility(View.VISIBLE);
                    binding.llNotShow.setVisibility(View.GONE);
                    binding.noData.setVisibility(View.GONE);
                    binding.llCurrentAll.setVisibility(View.GONE);
                    binding.llHistoryAll.setVisibility(View.GONE);
                }
                // Own profile uses 70 dp top padding and others 90 dp, applied to both lists
                // alike.
                binding.llCurrentAll.setPadding(0, DensityUtils.dp2Px(70), 0, 0);
                binding.llHistoryAll.setPadding(0, DensityUtils.dp2Px(70), 0, 0);
            } else {
                binding.llCurrentAll.setPadding(0, DensityUtils.dp2Px(90), 0, 0);
                binding.llHistoryAll.setPadding(0, DensityUtils.dp2Px(90), 0, 0);
            }
            // The adapter needs isMe and the profit share rate from the user model; the rate is
            // skipped when zalmeVikData is absent.
            if (currentAdapter != null) {
                currentAdapter.setMe(isMe);
                KolUserModel.ZalmeVikData zalmeVikData = user.zalmeVikData;
                if (zalmeVikData != null) {
                    currentAdapter.setRatio(zalmeVikData.profitShareRateRr);
                }
            }
            if (historyAdapter != null) {
                historyAdapter.setMe(isMe);
            }
            // A pending profile fetches nothing, so its lists stay as they were.
            if (!"Pending".equals(user.status)) {
                // 刷新当前仓位和历史仓位
                loadAllPositions();
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Drops queued price refreshes so no posted task touches the binding after the view is
        // gone.
        uiHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initView() {
        binding.tvCurrent.setOnClickListener(this);
        binding.tvHistory.setOnClickListener(this);

        // Current starts selected, which matches historySelected starting false.
        updateTabStyle(binding.tvCurrent, true);
        updateTabStyle(binding.tvHistory, false);

        binding.currentList.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        currentList = new ArrayList();
        // Both adapters get userId as it stands at this moment.
        currentAdapter = new CopyCurrentAdapter(getContext(), currentList, userId);
        binding.currentList.setAdapter(currentAdapter);

        // 历史仓位列表
        historyList = new ArrayList();
        binding.historyList.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        historyAdapter = new CopyHistoryAdapter(getContext(), historyList, userId);
        binding.historyList.setAdapter(historyAdapter);

        // 当前仓位下拉刷新
        binding.srCurrent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh returns to page 1 and clears the append flag, so the response
                // replaces the list.
                currentPage = 1;
                currentLoadingMore = false;
                loadCurrentPositions();
                // Re-enables load-more in case an earlier load ended with no more data.
                refreshLayout.resetNoMoreData();
            }
        });


        binding.tvDisclaimer.setSelected(true);
        binding.rlToExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = ApiUrls.getReferenceH5DomainUrl("copy-trading/home/faq");
                WebViewActivity.start(getContext(), getString(R.string.copy_faq), url);
            }
        });
        binding.srHistory.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                historyPage = 1;
                historyLoadingMore = false;
                // Clearing the no-more-data state lets paging resume after the list is refreshed.
                refreshLayout.resetNoMoreData();
                loadHistoryPositions();
            }
        });

        binding.srHistory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each pull-up asks for the next page and appends it; for example, pages 1 and 2
                // give up to 40 rows.
                historyPage = historyPage + 1;
                historyLoadingMore = true;
                loadHistoryPositions();
            }
        });
    }

    // 合并初始加载
    private void loadAllPositions() {
        // The two requests run independently, and each callback updates only its own list and,
        // when its tab is selected, the empty view.
        loadCurrentPositions();
        loadHistoryPositions();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_current) {
            // Tapping the tab that is already selected does nothing.
            if (!historySelected) {
                return;
            }
            if (showPosition == false) {
                binding.llCurrentAll.setVisibility(View.GONE);
            } else {
                binding.llCurrentAll.setVisibility(View.VISIBLE);
            }
            binding.llHistoryAll.setVisibility(View.GONE);
            updateTabStyle(binding.tvCurrent, true);
            updateTabStyle(binding.tvHistory, false);
            historySelected = false;

            // An empty list overrides the showPosition choice above and shows the empty view
            // instead.
            if (this.currentList.isEmpty()) {
                binding.noData.setVisibility(View.VISIBLE);
                binding.llCurrentAll.setVisibility(View.GONE);
            } else {
                binding.noData.setVisibility(View.GONE);
                binding.llCurrentAll.setVisibility(View.VISIBLE);
            }
            if (isMe) {
                binding.tvDisclaimer.setVisibility(View.GONE);
                setTabPadding();
                // The pending check runs last so it wins over the empty-list choice.
                if ("Pending".equals(user.status)) {
                    binding.tvPending.setVisibility(View.VISIBLE);
                    binding.llNotShow.setVisibility(View.GONE);
                    binding.noData.setVisibility(View.GONE);
                    binding.llCurrentAll.setVisibility(View.GONE);
                    binding.llHistoryAll.setVisibility(View.GONE);
                }
            }
            // Logs the tab switch with the trader id as its only parameter.
            Map map = new HashMap();
            map.put("trader_id", userId);
            Analytics2.click("trader_detail", "Current", map);

        } else if (id == R.id.tv_history) {
            if (historySelected) {
                return;
            }
            // Mirrors the Current branch, with the two lists swapped.
            if (showPosition == false) {
                binding.llHistoryAll.setVisibility(View.GONE);
            } else {
                binding.llHistoryAll.setVisibility(View.VISIBLE);
            }
            binding.llCurrentAll.setVisibility(View.GONE);
            updateTabStyle(binding.tvCurrent, false);
            updateTabStyle(binding.tvHistory, true);
            historySelected = true;
            if (historyList.isEmpty()) {
                binding.noData.setVisibility(View.VISIBLE);
                binding.llHistoryAll.setVisibility(View.GONE);
            } else {
                binding.noData.setVisibility(View.GONE);
                binding.llHistoryAll.setVisibility(View.VISIBLE);
            }
            if (isMe) {
                binding.tvDisclaimer.setVisibility(View.GONE);
                setTabPadding();
                if ("Pending".equals(user.status)) {
                    binding.tvPending.setVisibility(View.VISIBLE);
                    binding.llNotShow.setVisibility(View.GONE);
                    binding.noData.setVisibility(View.GONE);
                    binding.llCurrentAll.setVisibility(View.GONE);
                    binding.llHistoryAll.setVisibility(View.GONE);
                }
            }
            Map map = new HashMap();
            map.put("trader_id", userId);
            Analytics2.click("trader_detail", "Historical", map);
        }
    }

    /**
     * Each call stores the state and reapplies it, which requests both lists again unless the user
     * is pending.
     */
    public void setIsShow(KolUserModel userModel, boolean ismy) {
        showPosition = userModel.showPosition;
        user = userModel;
        isMe = ismy;
        applyUserState();
    }

    /**
     * Gives the tab row 12 dp left and 20 dp top padding, used only on the own-profile page.
     */
    public void setTabPadding() {
        binding.llTab.setPadding(DensityUtils.dp2Px(12), DensityUtils.dp2Px(20), 0, 0);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 加载当前仓位
     */
    private void loadCurrentPositions() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));

        // The own page reads the private current-position endpoint, and others read the public
        // one.
        String apiPath = isMe ? "selnenor-lb/position/my/current/v2" : "selnenor-lb/public/data/position/current/v2";

        HttpUtils.get(ApiUrls.getRealUrl(apiPath), params, new CommonResponseCallback<ArrayList<KolPositionModel.PositionData>>() {
            @Override
            public void onError(SelnenorException exception) {
                finishCurrentLoad(true);
            }

            @Override
            public void onSuccess(ArrayList<KolPositionModel.PositionData> data, int errorCode) {
                // Always ends with the no-more-data form, so a pending pull-up on this list is
                // finished and not re-enabled.
                finishCurrentLoad(true);
                if (currentLoadingMore) {
                    currentList.addAll(data);
                } else {
                    currentList = data;
                }
                // The adapter is refreshed even when History is selected, so switching back shows
                // fresh rows.
                currentAdapter.refreshData(currentList);
                // 如果是历史仓位，直接返回
                if (historySelected) {
                    return;
                }
                // A null user counts as not pending, so an empty list still shows the empty view.
                if (currentList.isEmpty() && (user == null || !"Pending".equals(user.status))) {
                    binding.noData.setVisibility(View.VISIBLE);
                    binding.llCurrentAll.setVisibility(View.GONE);
                } else {
                    binding.noData.setVisibility(View.GONE);
                    binding.llCurrentAll.setVisibility(historySelected ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public ArrayList<KolPositionModel.PositionData> parseResponse(String responseBody) {
                ArrayList<KolPositionModel.PositionData> result = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONArray rows = jsonObject.optJSONArray("rows");
                    // Saved so refreshPositionPrices knows a response has arrived.
                    currentRows = rows;
                    if (rows != null) {
                        // Each row is turned into a model through phraseFromWalletJson, and rows
                        // keep the server's order.
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject obj = rows.optJSONObject(i);
                            KolPositionModel.PositionData data = new KolPositionModel.PositionData();
                            data.phraseFromWalletJson(obj);
                            result.add(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    /**
     * isEnd true ends paging with no more data and finishes a refresh after 500 ms; false finishes
     * both calls as failures.
     */
    private void finishCurrentLoad(boolean isEnd) {
        if (isEnd) {
            // 结束，禁止上拉
            if (binding.srCurrent.isLoading()) {
                binding.srCurrent.finishLoadMoreWithNoMoreData();
            }
            if (binding.srCurrent.isRefreshing()) {
                binding.srCurrent.finishRefresh(500);
            }
        } else {
            if (binding.srCurrent.isLoading()) {
                // Finishes a pull-up after 500 ms with success false, keeping load-more enabled.
                binding.srCurrent.finishLoadMore(500, false, false);
            }
            if (binding.srCurrent.isRefreshing()) {
                binding.srCurrent.finishRefresh(false);
            }
        }
    }

    private void loadHistoryPositions() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", String.valueOf(historyPage));
        params.put("pageSize", String.valueOf(pageSize));

        String apiPath = isMe ? "selnenor-lb/position/my/closed/v2" : "selnenor-lb/public/data/position/closed/v2";

        HttpUtils.get(ApiUrls.getRealUrl(apiPath), params, new CommonResponseCallback<ArrayList<KolHistoryModel.HistoryData>>() {
            @Override
            public void onError(SelnenorException exception) {
                finishHistoryLoad(true);
            }

            @Override
            public void onSuccess(ArrayList<KolHistoryModel.HistoryData> data, int errorCode) {
                // A non-empty page keeps paging open; an empty one ends it. For example, if page 3
                // returns 0 rows, pull-up stays disabled until the next refresh.
                if (data != null && data.size() > 0) {
                    finishHistoryLoad(false);
                } else {
                    finishHistoryLoad(true);
                }
                if (historyLoadingMore) {
                    historyList.addAll(data);
                } else {
                    historyList = data;
                }
                // setData is given the list after it has been replaced or appended.
                historyAdapter.setData(historyList);
                if (!historySelected) {
                    return;
                }
                // Same rule as for current positions: a pending user sees neither list nor empty
                // view.
                if (historyList.isEmpty() && (user == null || !"Pending".equals(user.status))) {
                    binding.noData.setVisibility(View.VISIBLE);
                    binding.llHistoryAll.setVisibility(View.GONE);
                } else {
                    binding.noData.setVisibility(View.GONE);
                    binding.llHistoryAll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public ArrayList<KolHistoryModel.HistoryData> parseResponse(String responseBody) {
                ArrayList<KolHistoryModel.HistoryData> result = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONArray rows = jsonObject.optJSONArray("rows");
                    if (rows != null) {
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject obj = rows.optJSONObject(i);
                            KolHistoryModel.HistoryData data = new KolHistoryModel.HistoryData();
                            data.phraseFromWalletJson(obj);
                            result.add(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    /**
     * isEnd true disables further pull-up; false marks both refresh and load-more as successful.
     */
    private void finishHistoryLoad(boolean isEnd) {
        if (isEnd) {
            // 结束，禁止上拉
            if (binding.srHistory.isLoading()) {
                binding.srHistory.finishLoadMoreWithNoMoreData();
            }
            if (binding.srHistory.isRefreshing()) {
                binding.srHistory.finishRefresh(500);
            }
        } else {
            if (binding.srHistory.isLoading()) {
                // Finishes after 500 ms with success true and noMoreData false.
                binding.srHistory.finishLoadMore(500, true, false);
            }
            if (binding.srHistory.isRefreshing()) {
                binding.srHistory.finishRefresh(true);
            }
        }
    }

    /**
     * Selected tabs get an outline and text_h1 text on a transparent fill; unselected tabs get a
     * background_level1 fill with text_h3 text and a transparent stroke, keeping the same width.
     */
    private void updateTabStyle(RoundTextView textView, boolean selected) {
        Context context = getContext();
        if (selected) {
            textView.getDelegate().setStrokeWidth(1);
            textView.getDelegate().setStrokeColor(ContextCompat.getColor(context, R.color.text_h1));
            textView.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_h1));
        } else {
            textView.getDelegate().setStrokeWidth(1);
            textView.getDelegate().setStrokeColor(ContextCompat.getColor(context, R.color.transparent));
            textView.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1));
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_h3));
        }
        // Stroke and background changes take effect only after the delegate is updated.
        textView.getDelegate().update();
    }

    // 刷新仓位价格
    @Subscribe
    public void onUIEvent(UiEvent event) {
        // Throttled to one refresh per 500 ms; with lastRefreshTime at 1000, events at 1300
        // (dropped), 1600 (runs, sets 1600) and 1900 (dropped) give one refresh.
        if (event.msg.equals("_ui_event_contract_index_price")) {
            if (getActivity() == null ||
                    SystemClock.elapsedRealtime() - lastRefreshTime < 500) {
                return;
            }
            lastRefreshTime = SystemClock.elapsedRealtime();

            // The per-item price recalculation runs on the worker thread.
            handler.post(this::refreshPositionPrices);

        } else if (event.msg.equals("_ui_event_aop")) {
            // 仅在查看自己时刷新当前仓位
            if (isMe && getActivity() != null) {
                // EventBus's default mode calls subscribers on the posting thread, so the reload
                // and view changes are moved to the main thread.
                getActivity().runOnUiThread(() -> {
                    // 每次刷新第一页
                    currentPage = 1;
                    currentLoadingMore = false; // 重置加载状态
                    loadCurrentPositions();
                    // 重置上拉加载状态
                    binding.srCurrent.resetNoMoreData();
                });
            }
        }
    }

    private void refreshPositionPrices() {
        // Skips the work when the fragment is not visible.
        if (!isVisible()) {
            return;
        }

        if (currentRows == null || currentList == null) {
            return;
        }

        // 复制当前列表
        final List source = currentList;
        // Copies the list so a swap of currentList on the main thread cannot change the iteration;
        // the items themselves are shared, not copied.
        List<KolPositionModel.PositionData> copyList = new ArrayList<>(source);

        for (KolPositionModel.PositionData data : copyList) {
            if (data != null) {
                // Each position recalculates its own price data in place.
                data.refreshData();
            }
        }

        // 只切换到UI线程刷新adapter
        if (uiHandler != null && isVisible()) {
            uiHandler.post(() -> {
                // If a reload replaced currentList meanwhile, this copy is out of date and is
                // dropped; an append keeps the same reference and still passes.
                if (source == currentList) {
                    refreshCurrentList(copyList);
                }
            });
        }
    }

    private void refreshCurrentList(List copyList) {
        // The activity may be gone by the time the posted task runs.
        if (getActivity() == null || !isVisible()) {
            return;
        }
        if (currentAdapter != null) {
            currentAdapter.refreshData(copyList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-derives list and empty-view visibility from the data already loaded each time the
        // fragment resumes.
        updateEmptyState();
    }

    // 更新空状态
    private void updateEmptyState() {
        if (historySelected) {
            // 显示历史仓位
            binding.llCurrentAll.setVisibility(View.GONE);
            if (historyList == null || historyList.isEmpty()) {
                binding.noData.setVisibility(View.VISIBLE);
                binding.llHistoryAll.setVisibility(View.GONE);
            } else {
                binding.noData.setVisibility(View.GONE);
                binding.llHistoryAll.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            // 显示当前仓位
            if (isMe && "Pending".equals(user.status)) {
                binding.noData.setVisibility(View.GONE);
                binding.llCurrentAll.setVisibility(View.GONE);
            } else if (CollectionUtils.isEmpty(currentList)) {
                binding.noData.setVisibility(View.VISIBLE);
                binding.llCurrentAll.setVisibility(View.GONE);
            } else {
                binding.noData.setVisibility(View.GONE);
                binding.llCurrentAll.setVisibility(View.VISIBLE);
            }
        }
        // Reached only for the Current tab, since the History branch returns early.
        binding.llHistoryAll.setVisibility(View.GONE);
    }
}
