/*
 * Lists past strategies of one type, filtered by currency, one page at a time. onCreate first
 * builds the views, the adapter and the two drop-down menus, then binds listeners and starts an
 * automatic refresh. Refresh and load-more both call loadStrategies, which uses the shared
 * pageIndex, strategyType and currencyFilter fields. onStrategiesLoaded merges each page into
 * strategies and hands a copy to the adapter. Picking a type or a currency resets pageIndex to 1
 * and reloads directly; picking a type also clears the currency filter and rebuilds the currency
 * menu. Both menus share popView as their drop-down area.
 */
package com.selnenor.app.ui.trade.strategy.history;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.text.TextUtils;
import com.selnenor.app.common.util.StringUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.wallet.popup.SelectItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.strategy4.BotStrategyUtils;
import com.selnenor.app.ui.trade.strategy.list.StrategyNavigator;
import app.net.callback.ResultCallback;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.core.config.ConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@NBSInstrumented
public class StrategyHistoryActivity extends BaseActivity {

    /**
     * Intent extra key read in initViews; a missing or empty value leaves the type at
     * CONTRACT_GRID.
     */
    public static String strategyTypeKey = "intent_key_strategy_type";

    public String strategyType = "CONTRACT_GRID";//指定展示的类型
    public String currencyFilter = "";//指定筛选的币种
    /**
     * 1-based page number sent with each request. Refresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    public int pageIndex = 1;

    public SmartRefreshLayout refreshLayout;
    public SelectPopMenuSingleView typeMenuView, currencyMenuView;//类型,币种菜单
    public RecyclerView recyclerView;
    public View emptyLayout;
    public View popView;

    public MultiItemAdapter adapter;
    /**
     * Holds every page loaded since the last page-1 result. The adapter gets a copy of this list,
     * never the list itself.
     */
    public final List<MyStrategyBean> strategies = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_history);
        initViews();
        // bindListeners runs after initViews because it uses popView and refreshLayout, and its
        // autoRefresh starts a load whose result goes to the adapter made in setupList.
        bindListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        // Reads into a local first, so the field only receives a non-empty type.
        String strategyType = getIntent().getStringExtra(strategyTypeKey);
        if (TextUtils.isEmpty(strategyType)) {
            strategyType = "CONTRACT_GRID";
        }
        this.strategyType = strategyType;

        typeMenuView = findViewById(R.id.typeMenuView);
        currencyMenuView = findViewById(R.id.currencyMenuView);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.empty_layout);
        popView = findViewById(R.id.pop_view);

        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 8));

        // setupTypeMenu reads the strategyType set just above to pick its initial entry.
        setupList();
        setupTypeMenu();
    }

    private void bindListeners() {
        findViewById(R.id.backIv).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Tapping other_area hides the shared popView and calls setAllTxtDownStatus on both menus,
        // so neither menu stays in its open state.
        popView.findViewById(R.id.other_area).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            popView.setVisibility(View.GONE);
            typeMenuView.setAllTxtDownStatus();
            currencyMenuView.setAllTxtDownStatus();
            NBSActionInstrumentation.onClickEventExit();
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadStrategies();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadStrategies();
            }
        });
        // autoRefresh starts the first load through onRefresh, so no separate initial request is
        // needed.
        refreshLayout.autoRefresh();
    }

    public void loadStrategies() {
        // Sends the current type, currency filter and page. Results go on to onStrategiesLoaded,
        // and errors end in finishRefreshing(false).
        StrategyRepository.getInstance().getHistory(strategyType, currencyFilter, pageIndex, new ResultCallback<List<MyStrategyBean>>() {
            @Override
            public void onSuccess(List<MyStrategyBean> myStrategyBeans) {
                onStrategiesLoaded(myStrategyBeans);
            }

            @Override
            public void onError(SelnenorException exception) {
                // Only a failed load-more undoes the page increment. For example, a failed request
                // for page 3 sets pageIndex back to 2, so the next pull asks for page 3 again. A
                // failed refresh or menu reload stays at page 1.
                if (refreshLayout.isLoading()) {
                    pageIndex--;
                }
                finishRefreshing(false);
            }
        });
    }

    /**
     * Closes whichever of refresh or load-more is still running, and with noMoreData also marks
     * the end of the list for load-more.
     */
    private void finishRefreshing(boolean noMoreData) {
        // noMoreData is true only when a later page comes back empty. Failures otherwise pass
        // false.
        if (noMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                // Ends load-more after 500 ms as unsuccessful without marking the end of the data,
                // so the user can pull again.
                refreshLayout.finishLoadMore(500, false, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    private void onStrategiesLoaded(List<MyStrategyBean> result) {
        // An empty later page while items are already shown means the end of the data: the list
        // stays and only the footer changes. An empty first page, or an empty later page with
        // nothing listed, shows the empty view instead.
        if (result.size() == 0) {
            if (strategies.size() > 0 && pageIndex > 1) {
                // 如果到底部了，就不显示空数据状态了
                finishRefreshing(true);
                return;
            }
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Page 1 means a refresh or a new filter, so the old rows are dropped and the no-more-data
        // flag is cleared first. Switching currency after three pages, for example, leaves only
        // the new filter's first page.
        if (pageIndex == 1) {
            // 重置到第一页
            refreshLayout.setNoMoreData(false);
            strategies.clear();
        }
        strategies.addAll(result);
        // A new ArrayList gives the adapter its own copy of strategies.
        adapter.setData(new ArrayList<Object>(strategies));
        // Closes whichever gesture is still running after 500 ms. If neither is running, as after
        // a menu choice, nothing is closed.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(500);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(500);
        }
    }

    private void setupTypeMenu() {
        List<SelectItem> data = new ArrayList<>();
        data.add(new SelectItem(StringUtil.getString(R.string.bot_futures_grid), StringUtil.getString(R.string.bot_futures_grid), "CONTRACT_GRID"));
        data.add(new SelectItem(StringUtil.getString(R.string.bot_spot_grid), StringUtil.getString(R.string.bot_spot_grid), "SPOT_GRID"));
        data.add(new SelectItem(StringUtil.getString(R.string.bot_futures_martingale), StringUtil.getString(R.string.bot_futures_martingale), "CONTRACT_MARTIN"));
        // Types that BotStrategyUtils.isSpot accepts select entry 1, and types isMartingale
        // accepts select entry 2. Anything else stays on the futures grid entry at 0.
        int index = 0;
        if (BotStrategyUtils.isSpot(this.strategyType)) {
            index = 1;
        } else if (BotStrategyUtils.isMartingale(this.strategyType)) {
            index = 2;
        }
        typeMenuView.setTitleText(data.get(index).titleStr);
        typeMenuView.getTv().setTag(data.get(index));
        typeMenuView.setPopGetContent(popView, data);
        // A type choice resets the currency filter as well as the page, because setupCurrencyMenu
        // rebuilds the currency list for the new type and returns its title to the all entry.
        typeMenuView.setPopClickCallback(item -> {
            strategyType = item.extraStr;
            pageIndex = 1;
            currencyFilter = "";
            loadStrategies();
            typeMenuView.setAllTxtDownStatus();
            currencyMenuView.setAllTxtDownStatus();
            setupCurrencyMenu();
        });
        setupCurrencyMenu();
    }

    public final void setupList() {
        adapter = new MultiItemAdapter(this) {
            @Override
            public int getItemType(int position) {
                // The view type is derived from each row's strategyType through
                // BotStrategyUtils.getViewType. The cast holds because the adapter only ever
                // receives strategies.
                MyStrategyBean bean = (MyStrategyBean) getData(position);
                return BotStrategyUtils.getViewType(bean.strategyType);
            }
        };
        // HistoryGridBinder is registered twice, with false and with true, and HistoryMartinBinder
        // between them.
        adapter.addItemProvider(new HistoryGridBinder(this, false));
        adapter.addItemProvider(new HistoryMartinBinder(this));
        adapter.addItemProvider(new HistoryGridBinder(this, true));
        // A tap opens the detail screen for the tapped bean through StrategyNavigator.
        adapter.setOnItemClickListener((view, data) -> {
            StrategyNavigator.openDetail(mContext, (MyStrategyBean) data);
        });
        recyclerView.setAdapter(adapter);
    }

    public final void setupCurrencyMenu() {
        List<String> currencyList;
        // Only SPOT_GRID asks the repository for its own currency list; every other type uses the
        // default list.
        if ("SPOT_GRID".equals(strategyType)) {
            currencyList = StrategyRepository.getInstance().getCurrencies("SPOT_GRID");
        } else {
            currencyList = StrategyRepository.getInstance().getCurrencies();
        }
        List<SelectItem> data = new ArrayList<>();
        for (String item : currencyList) {
            // The display name from ConfigManager fills both text fields. The raw currency code
            // goes into extraStr and becomes currencyFilter when chosen.
            String key = ConfigManager.getInstance().getDisplayName(item);
            data.add(new SelectItem(key, key, item));
        }
        // Sorts by listStr with String.compareTo, which is case-sensitive, so uppercase letters
        // sort before lowercase.
        Collections.sort(data, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem o1, SelectItem o2) {
                return o1.listStr.compareTo(o2.listStr);
            }
        });
        // 添加默认的“all”
        data.add(0, new SelectItem(StringUtil.getString(R.string.bot_all_currency), StringUtil.getString(R.string.accountAll), ""));
        // Inserting the all entry after sorting keeps it first. Its empty extraStr is what
        // currencyFilter receives, and each rebuild of the menu starts its title on this entry.
        currencyMenuView.setTitleText(data.get(0).titleStr);
        currencyMenuView.getTv().setTag(data.get(0));
        currencyMenuView.setPopGetContent(popView, data);
        currencyMenuView.setPopClickCallback(item -> {
            // Choosing a currency keeps the type and only resets the page before reloading.
            currencyFilter = item.extraStr;
            pageIndex = 1;
            loadStrategies();
            typeMenuView.setAllTxtDownStatus();
            currencyMenuView.setAllTxtDownStatus();
        });
    }

    /**
     * Forwards each touch to the gesture tracing hook before normal dispatch, and returns the
     * normal result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides bracket the super calls with tracing begin and end hooks. onStart
     * and onStop also report the screen's start and stop to the app-state monitor.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
