/*
 * Base class for the strategy list panels: it inflates one layout, finds its views, lets the
 * subclass build the adapter and the filter options, then wires the filter menu and
 * pull-to-refresh. The constructor drives this in order: bindViews calls setupAdapter and then
 * bindPopMenu, which calls loadOptions, and only then does bindListeners start an automatic
 * refresh. Refresh and load-more both end in the subclass's getData, with page reset to 1 or
 * advanced by one, and picking a filter stores its value in filterValue before reloading.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.wallet.popup.SelectItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.CollectionUtils;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;

import java.util.List;

@NBSInstrumented
public abstract class BaseStrategyListView extends FrameLayout {

    public Context context;
    public String filterValue = "";
    public int page = 1;
    public List<SelectItem> options;

    public RecyclerView  recyclerView;
    public SmartRefreshLayout refreshLayout;
    public SelectPopMenuSingleView  popMenu;
    public SelectPopMenuSingleView  typeMenu;
    public View popView;
    public View emptyLayout;

    public BaseStrategyListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor, so the abstract hooks it reaches run before any subclass field
     * initializer; setupAdapter and loadOptions must not rely on a subclass field that is set by
     * an initializer.
     */
    public final void initView() {
        inflate(getContext(), R.layout.layout_strategy_active, this);
        bindViews();
        bindListeners();
    }

    public final void bindPopMenu() {

        loadOptions();

        // With no options, both the menu and its popup are hidden and no pick callback is set, so
        // filterValue keeps its initial empty value.
        if (CollectionUtils.isEmpty(options)) {
            popMenu.setVisibility(GONE);
            popView.setVisibility(GONE);
            return;
        }

        // The first option becomes the shown title and the tag of the title view, so whatever
        // loadOptions puts at index 0 is the default choice.
        popMenu.setTitleText(options.get(0).titleStr);
        popMenu.getTv().setTag(options.get(0));
        popMenu.setPopGetContent(popView, options);

        popMenu.setPopClickCallback(optionItem -> {
            filterValue = optionItem.extraStr;
            page = 1;
            getData();
        });
    }

    public final void bindViews() {
        popMenu = findViewById(R.id.popMenu);
        typeMenu = findViewById(R.id.typeMenuView);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.empty_layout);
        popView = findViewById(R.id.pop_view);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 8));
        setupAdapter();
        bindPopMenu();
    }

    public final void bindListeners() {
        // Tapping outside the popup's content closes it and calls setAllTxtDownStatus on the menu,
        // without changing the filter.
        popView.findViewById(R.id.other_area).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            popView.setVisibility(GONE);
            popMenu.setAllTxtDownStatus();
            NBSActionInstrumentation.onClickEventExit();
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BaseStrategyListView.this.page = 1;
                BaseStrategyListView.this.getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                BaseStrategyListView.this.page ++;
                BaseStrategyListView.this.getData();
            }
        });
        // Starts the first load through onRefresh, so the list fills without a user gesture.
        refreshLayout.autoRefresh();
    }

    public abstract void getData();
    public abstract void setupAdapter();
    public abstract void loadOptions();
    public abstract void resetFilter();
}
