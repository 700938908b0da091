/*
 * Shows a paged, filterable list of history rows fetched from Web3Repository, with a popup menu
 * for choosing a type filter. onCreate builds the views and the type menu in initView, then
 * bindListeners wires the clicks and the refresh and load-more listener and starts an automatic
 * refresh. Each refresh or load-more calls loadHistory, which sends offset, pageSize and
 * selectedCode; the response is appended to entities and offset moves to the adapter's item count.
 * Choosing a type maps its display name back to a key in typeNames, stores that key in
 * selectedCode and starts a new refresh, which sets offset back to 0.
 */
package com.selnenor.app.ui.main.tabwallet.web3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.product.CurrencyInfo;
import app.stake.Web3Repository;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.Web3HistoryEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class Web3HistoryActivity extends BaseActivity {

    public TextView typeText;
    /**
     * Display name of the chosen filter. The menu rows compare their text with it to mark the
     * selected row, and selectType compares with it to ignore a repeated choice.
     */
    public String selectedType = "";
    /**
     * Key sent to getHistory as the filter. An empty value means no filter: it starts empty, and
     * selectType turns the "-1" key, the all entry, into an empty string.
     */
    public String selectedCode = "";
    /**
     * Maps key strings to display names and is filled by initTypeMenu. History rows look up their
     * label with String.valueOf(bizCode), so a bizCode that is not a key gets null from the
     * lookup; selectType searches the values to go from name back to key.
     */
    public Map<String, String> typeNames = new HashMap<>();
    public BaseRecyclerAdapter historyAdapter;
    public RecyclerView historyRecycler;
    public SmartRefreshLayout refreshLayout;
    /**
     * Row offset of the next request. It is reset to 0 on refresh and afterwards
     * set to the adapter's item count.
     */
    public int offset = 0;
    /**
     * Rows asked for per call; sent as the page size with every getHistory request.
     */
    public final int pageSize = 20;
    /**
     * Holds all loaded rows and is passed to the adapter after each response; only a refresh
     * response clears it.
     */
    public List<Web3HistoryEntity> entities = new ArrayList<>();
    public View noDataView;
    /**
     * Overlay that holds the type menu; the type filter click shows it, and a tap on other_area or
     * a call to selectType hides it.
     */
    public View popView;
    public RecyclerView typeRecycler;
    public BaseRecyclerAdapter typeAdapter;


    /**
     * Requests rows at the current offset. A refresh clears the old rows only when the response arrives,
     * so they stay visible while the request runs.
     */
    private void loadHistory() {
        Web3Repository.getInstance().getHistory(offset, pageSize, selectedCode, new ResultCallback<List<Web3HistoryEntity>>() {
            @Override
            public void onSuccess(List<Web3HistoryEntity> result) {
                // The refresh flag is still set when the response arrives, which is how this
                // callback tells a refresh apart from a load-more.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                    entities.clear();
                }
                // The adapter has not been given this batch yet, so its count is the number of
                // rows shown before it. Rows already shown plus an empty batch ends load-more in
                // the no-more-data state; every other case ends it normally.
                if (historyAdapter.getItemCount() > 0 && result.size() <= 0) {
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                    }

                }
                // Appends the batch, e.g. 20 rows shown plus 20 returned leaves 40 in entities.
                entities.addAll(result);
                historyAdapter.setData(entities);
                // offset still holds this request's value here, so the empty view appears only when
                // the first batch is empty.
                if (offset == 0 && result.size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                }
                // The next offset is the total row count, e.g. 40 after two full pages, so the
                // next load-more asks for rows from 40 onward.
                offset = historyAdapter.getItemCount();
            }

            @Override
            public void onError(SelnenorException e) {
                // A failure ends any running refresh or load-more and shows the message. entities
                // and offset keep their values, so a retry resumes from the same offset.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                Toast2.error(e.errorMsg);
            }
        });
    }

    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the type menu overlay; it stays open until other_area is tapped or a type is chosen.
     */
    private void onTypeFilterClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }


    private void onPopViewClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Must run after initView, because it uses refreshLayout and loadHistory needs the adapter and
     * views. Both gestures call loadHistory; only refresh resets offset first.
     */
    private void bindListeners() {
        findViewById(R.id.backLayout).setOnClickListener(this::onBackClick);
        findViewById(R.id.typeLayout).setOnClickListener(this::onTypeFilterClick);
        findViewById(R.id.other_area).setOnClickListener(this::onPopViewClick);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadHistory();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting at 0 makes loadHistory fetch the first page and lets it show the empty
                // view if that page has no rows.
                offset = 0;
                loadHistory();

            }
        });
        // Starts the refresh from code, so the first page loads through onRefresh with no user
        // gesture.
        refreshLayout.autoRefresh();
    }

    /**
     * Binds views and builds both adapters. It must finish before any loadHistory response
     * arrives, since the callbacks use historyAdapter, refreshLayout and noDataView.
     */
    private void initView() {
        TextView titleTv = findViewById(R.id.web3_history_title);
        // The title falls back to the literal xPT label when the config has no currency for this
        // code.
        CurrencyInfo xpt = ConfigManager.getInstance().getCurrencyByCode(369);
        String xptCode = "xPT";
        if (xpt != null) {
            xptCode = xpt.displayCurrency;
        }
        titleTv.setText(StringUtil.format("Selnenor %s %s", xptCode, StringUtil.getString(R.string.web3_history)));

        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.noDataLayout);
        typeText = findViewById(R.id.typeTv);
        popView = findViewById(R.id.popView);
        typeRecycler = findViewById(R.id.typeRecyclerView);
        typeRecycler.setLayoutManager(new SelnenorLinearLayoutManager(this));
        historyRecycler = findViewById(R.id.web3_his_recyclerView);
        LinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.addItemDecoration(new SpaceItemDecoration(this, 4));
        // Each row shows the time, the signed change, the balance and a type label taken from
        // typeNames.
        historyAdapter = new BaseRecyclerAdapter<Web3HistoryEntity>(this, R.layout.adapter_web3_history) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, Web3HistoryEntity item) {
                holder.setText(R.id.web3_his_adapter_date_tv, item.timeStr);
                // side 0 puts a minus sign before the change and any other side a plus sign, e.g.
                // changeStr "5" with side 0 shows "-5".
                if (item.side == 0) {
                    holder.setText(R.id.web3_his_adapter_change_tv, "-"+item.changeStr);
                } else {
                    holder.setText(R.id.web3_his_adapter_change_tv, "+"+item.changeStr);
                }

                holder.setText(R.id.web3_his_adapter_balance_tv, item.balanceStr);
                holder.setText(R.id.web3_his_adapter_type_tv, typeNames.get(String.valueOf(item.bizCode)));
            }
        };
        historyRecycler.setAdapter(historyAdapter);
        initTypeMenu();
    }

    /**
     * Fills typeNames, then builds the menu list in a fixed display order that starts with the all
     * entry, which is also the initial selection. It runs inside initView, before any history row
     * is bound, so row labels can be found.
     */
    public final void initTypeMenu() {
        typeNames.put("-1", StringUtil.getString(R.string.pnlAll));
        typeNames.put("50", StringUtil.getString(R.string.web3_commission));
        typeNames.put("80", StringUtil.getString(R.string.web3_airdrop));
        typeNames.put("105", StringUtil.getString(R.string.auto_deduction));
        typeNames.put("106", StringUtil.getString(R.string.auto_funding));
        typeNames.put("108", StringUtil.getString(R.string.web3_pre_mining));
        typeNames.put("109", StringUtil.getString(R.string.web3_referral));
        typeNames.put("116", StringUtil.getString(R.string.web3_first_mint_airdrop));
        typeNames.put("228", StringUtil.getString(R.string.bot_trading_account) + " " + StringUtil.getString(R.string.accountTransfer));
        typeNames.put("250", StringUtil.getString(R.string.web3_xpt_convert));
        // The initial filter shows the all label while selectedCode stays empty, so the first
        // request has no filter.
        selectedType = typeNames.get("-1");
        typeText.setText(selectedType);
        List<String> typeList = new ArrayList<>(6);
        typeList.add(typeNames.get("-1"));
        typeList.add(typeNames.get("50"));
        typeList.add(typeNames.get("80"));
        typeList.add(typeNames.get("105"));
        typeList.add(typeNames.get("106"));
        typeList.add(typeNames.get("108"));
        typeList.add(typeNames.get("109"));
        typeList.add(typeNames.get("116"));
        typeList.add(typeNames.get("228"));
        typeList.add(typeNames.get("250"));
        typeAdapter = new BaseRecyclerAdapter<String>(this, R.layout.adapter_web3_history_type_select, typeList) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
                // Selection is matched by display text, so the check mark follows selectedType
                // whenever the rows are bound again.
                if (item.equals(selectedType)) {
                    holder.setVisible(R.id.selectIv, View.VISIBLE);
                    holder.setTextColor(R.id.web3_his_select_type_tv, Web3HistoryActivity.this.getResources().getColor(R.color.main));
                } else {
                    holder.setVisible(R.id.selectIv, View.GONE);
                    holder.setTextColor(R.id.web3_his_select_type_tv, Color.parseColor("#99FFFFFF"));
                }
                holder.setText(R.id.web3_his_select_type_tv, item);
            }
        };
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((holder, item) -> selectType(holder, (String) item));

    }

    /**
     * Choosing the type that is already selected only closes the menu and does not reload.
     */
    public final void selectType(BaseViewHolder2 holder, String type) {
        if (type.equals(selectedType)) {
            popView.setVisibility(View.GONE);
            return;
        }
        selectedType = type;
        typeText.setText(type);
        // Binds every menu row again so the check mark moves to the new choice.
        typeAdapter.notifyDataSetChanged();
        popView.setVisibility(View.GONE);
        // Map the selected display name back to its business code
        for (String key : typeNames.keySet()) {
            if (type.equals(typeNames.get(key))) {
                selectedCode = key;
                break;
            }
        }
        // The all entry is sent as an empty filter, the same as the initial state.
        if ("-1".equals(selectedCode)) {
            selectedCode = "";
        }
        // Refresh sets offset to 0, so the list starts over under the new filter.
        refreshLayout.autoRefresh();
    }

    /**
     * Order matters: layout first, then initView, then bindListeners, whose autoRefresh starts the
     * first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web3_history);
        initView();
        bindListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setStatusBarColor(Color.parseColor("#000003"))
                .setNavigationColor(getResources().getColor(R.color.navigation_background_color))
                .setStatusBarLight(false);
    }

    /**
     * This and the lifecycle overrides below add instrumentation hooks and otherwise pass straight
     * to the superclass.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
