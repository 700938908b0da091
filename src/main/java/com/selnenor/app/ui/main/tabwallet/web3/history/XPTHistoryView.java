/*
 * A view that shows a paged list of history entries, filtered by a business-code type picked from
 * a pop-up menu. Construction inflates the layout, binds the views and both adapters, builds the
 * type menu, and then registers listeners and starts a refresh. A refresh resets offset to 0
 * before calling getData, and a load-more calls it with the current offset. Each successful
 * response is added to historyList, and offset is moved to the adapter's item count. Picking a
 * different type maps its label back to a code through typeNames and starts a new refresh.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.ResultCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.Web3HistoryEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.stake.Web3Repository;

import app.log.Toast2;

@NBSInstrumented
public class XPTHistoryView extends FrameLayout {

    /**
     * Its isRefreshing and isLoading states tell getData's callbacks whether a response replaces
     * the list or extends it.
     */
    public SmartRefreshLayout refreshLayout;

    public RecyclerView historyRecyclerView;

    public View noDataLayout;

    public TextView typeTv;

    public RecyclerView typeRecyclerView;

    public View popView;

    /**
     * Holds the display label, not the code, and menu rows are matched against it by string
     * equality; selectedBizCode is sent to the repository, and an empty string means no filter.
     */
    public String selectedType = "";
    public String selectedBizCode = "";
    public BaseRecyclerAdapter historyAdapter, typeAdapter;
    /**
     * Maps a business code string to its localized label. It is read forward when binding a
     * history row and in reverse in selectType.
     */
    public Map typeNames = new HashMap<String, String>();

    /**
     * The start position of the next page, equal to the number of items already loaded; for
     * example, after two full pages of 20 it is 40.
     */
    public int offset = 0;
    public final int pageSize = 20;

    /**
     * The list handed to historyAdapter. It is cleared only when a refresh succeeds, so load-more
     * pages accumulate in it.
     */
    public List<Web3HistoryEntity> historyList = new ArrayList<>();

    public XPTHistoryView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * initViews must run before initListeners because the listeners use refreshLayout, which
     * initViews finds.
     */
    public final void initView() {
        inflate(getContext(), R.layout.layout_xpt_history, this);

        initViews();
        initListeners();
    }

    /**
     * Called at the end of initViews, after typeTv and typeRecyclerView are found. The order of
     * typeListSelect fixes the menu order, with the "-1" all entry first and selected by default.
     */
    public final void initTypeMenu() {
        typeNames.put("-1", StringUtil.getString(R.string.pnlAll));
        typeNames.put("50", StringUtil.getString(R.string.web3_commission));
        typeNames.put("80", StringUtil.getString(R.string.web3_airdrop));
        typeNames.put("105",StringUtil.getString(R.string.auto_deduction));
        typeNames.put("106", StringUtil.getString(R.string.auto_funding));
        typeNames.put("108", StringUtil.getString(R.string.web3_pre_mining));
        typeNames.put("109", StringUtil.getString(R.string.web3_referral));
        typeNames.put("116", StringUtil.getString(R.string.web3_first_mint_airdrop));
        typeNames.put("228", StringUtil.getString(R.string.bot_trading_account) + " " + StringUtil.getString(R.string.accountTransfer));
        typeNames.put("250", StringUtil.getString(R.string.web3_xpt_convert));

        selectedType = (String) typeNames.get("-1");
        typeTv.setText(selectedType);

        List<String> typeListSelect = new ArrayList<>(6);
        typeListSelect.add((String) typeNames.get("-1"));
        typeListSelect.add((String) typeNames.get("50"));
        typeListSelect.add((String) typeNames.get("80"));
        typeListSelect.add((String) typeNames.get("105"));
        typeListSelect.add((String) typeNames.get("106"));
        typeListSelect.add((String) typeNames.get("108"));
        typeListSelect.add((String) typeNames.get("109"));
        typeListSelect.add((String) typeNames.get("116"));
        typeListSelect.add((String) typeNames.get("228"));
        typeListSelect.add((String) typeNames.get("250"));

        // A row gets the check icon and main color only when its label equals selectedType, so the
        // menu must be redrawn after selectedType changes.
        typeAdapter = new BaseRecyclerAdapter<String>(getContext(), R.layout.adapter_web3_history_type_select, typeListSelect) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, String selectType) {
                if (selectType.equals(selectedType)) {
                    holder.setVisible(R.id.selectIv, VISIBLE);
                    holder.setTextColor(R.id.web3_his_select_type_tv, getResources().getColor(R.color.main));
                } else {
                    holder.setVisible(R.id.selectIv, GONE);
                    holder.setTextColor(R.id.web3_his_select_type_tv, ContextCompat.getColor(getContext(), R.color.text_h1));
                }
                holder.setText(R.id.web3_his_select_type_tv, selectType);

            }
        };
        typeRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(((holder, data) -> {
            selectType(holder, (String) data);
        }));
    }

    public final void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataLayout = findViewById(R.id.noDataLayout);
        typeTv = findViewById(R.id.typeTv);
        popView = findViewById(R.id.popView);
        typeRecyclerView = findViewById(R.id.typeRecyclerView);
        typeRecyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));

        historyRecyclerView = findViewById(R.id.web3_his_recyclerView);
        LinearLayoutManager llm_rvhy = new SelnenorLinearLayoutManager(getContext());
        llm_rvhy.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecyclerView.setLayoutManager(llm_rvhy);
        historyRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 8));
        // Rows with side 0 are prefixed with a minus sign and any other side with a plus. The type
        // column looks up bizCode in typeNames, and get returns null for codes not in the map.
        historyAdapter = new BaseRecyclerAdapter<Web3HistoryEntity>(getContext(), R.layout.adapter_xpt_history) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, Web3HistoryEntity web3HistoryEntity) {
                holder.setText(R.id.web3_his_adapter_date_tv, web3HistoryEntity.timeStr);
                if (web3HistoryEntity.side == 0) {
                    holder.setText(R.id.web3_his_adapter_change_tv, "-" + web3HistoryEntity.changeStr);
                } else {
                    holder.setText(R.id.web3_his_adapter_change_tv, "+" + web3HistoryEntity.changeStr);
                }
                holder.setText(R.id.web3_his_adapter_balance_tv, web3HistoryEntity.balanceStr);
                holder.setText(R.id.web3_his_adapter_type_tv, (String) typeNames.get(String.valueOf(web3HistoryEntity.bizCode)));
            }
        };
        historyRecyclerView.setAdapter(historyAdapter);

        initTypeMenu();
    }

    /**
     * Choosing the current label only closes the pop-up. Otherwise the label, the menu checkmark
     * and selectedBizCode are updated, and autoRefresh reloads through onRefresh, which resets
     * offset to 0.
     */
    public final void selectType(BaseViewHolder2 holder, String selectType) {
        //未改变 关闭弹窗
        if (selectType.equals(selectedType)) {
            popView.setVisibility(GONE);
            return;
        }

        //改变了 更新 弹窗类型
        selectedType = selectType;
        typeTv.setText(selectedType);

        //刷新弹窗列表
        typeAdapter.notifyDataSetChanged();

        popView.setVisibility(GONE);

        //查找所选类型对应的业务码
        Set<String> keys = typeNames.keySet();
        // Reverse lookup from label to code. If two codes shared a label, the first one met in
        // HashMap iteration order would win.
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = (String) typeNames.get(key);
            if (selectType.equals(value)) {
                selectedBizCode = key;
                break;
            }
        }

        // The all entry is sent as an empty code, so the request carries no type filter.
        if ("-1".equals(selectedBizCode)) {
            selectedBizCode = "";
        }

        //刷新历史
        //刷新
        refreshLayout.autoRefresh();
    }

    /**
     * The visibility change is wrapped between the instrumentation enter and exit calls for the
     * click.
     */
    public final void showTypePop(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void hideTypePop(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(GONE);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Tapping typeLayout opens the type pop-up, and tapping other_area closes it. The closing
     * autoRefresh call loads the first page when the view is built.
     */
    public final void initListeners() {
        findViewById(R.id.typeLayout).setOnClickListener(view -> showTypePop(view));
        findViewById(R.id.other_area).setOnClickListener(view -> hideTypePop(view));

        //加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Leaves offset as the last success set it, so the next page continues after the items
            // already shown.
            @Override
            public void onLoadMore(@NonNull RefreshLayout r) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout r) {
                offset = 0;
                getData();
            }
        });

        //刷新
        refreshLayout.autoRefresh();
    }

    /**
     * Requests pageSize entries starting at offset for selectedBizCode. Both callbacks close
     * whichever refresh or load state is active, so the header or footer stops.
     */
    private void getData() {
        Web3Repository.getInstance().getHistory(offset, pageSize, selectedBizCode, new ResultCallback<List<Web3HistoryEntity>>() {
            @Override
            public void onError(SelnenorException exception) {
                // Both states are finished with success false and the list is left unchanged.
                Toast2.error(exception.errorMsg);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(List<Web3HistoryEntity> result) {
                // Only a refresh clears historyList, so a refresh replaces the entries and a
                // load-more appends to them.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                    historyList.clear();
                }
                //当前列表不为空 && 返回数据为空 ==> 已经拿完了数据
                if (historyAdapter.getItemCount() > 0 && result.size() <= 0) {
                    // The footer switches to its no-more-data state only when items are already
                    // shown and the new page is empty. An empty first page just finishes loading.
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                    }
                }
                //添加到现有数据中
                historyList.addAll(result);
                historyAdapter.setData(historyList);
                // The empty layout appears only when the first page comes back empty, for example
                // after picking a type with no entries.
                if (offset == 0 && result.size() <= 0) {
                    noDataLayout.setVisibility(VISIBLE);
                } else {
                    noDataLayout.setVisibility(GONE);
                }
                // After a refresh that returns 20 items this becomes 20, so the next load-more
                // starts at 20.
                offset = historyAdapter.getItemCount();
            }
        });
    }
}
