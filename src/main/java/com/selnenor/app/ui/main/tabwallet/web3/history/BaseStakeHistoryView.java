/*
 * Shared base for one paged history list: the constructor inflates a common layout holding an
 * optional type menu, a pull-to-refresh wrapper and a list, then starts an automatic refresh.
 * Subclasses supply getMenuItemList and getData. Both a refresh and a menu pick reset mPageNum to
 * 1 before calling getData. Load-more calls getData with mPageNum as it stands, so the subclass
 * must advance mPageNum after each page it applies.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.wallet.popup.SelectItem;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@NBSInstrumented
public abstract class BaseStakeHistoryView extends LinearLayout {
    public Context mContext;
    /**
     * One-based page index sent with each request; reset to 1 on refresh or when a menu entry is
     * picked.
     */
    public int mPageNum = 1;
    public int mPageSize = 20;

    public SelectPopMenuSingleView menuView;
    public SmartRefreshLayout refreshLayout;
    public View emptyView;

    public View popView;
    public RecyclerView recyclerView;
    /**
     * Raw list of SelectItem from getMenuItemList; when it is empty the menu and popup are hidden.
     */
    public List menuItems;

    public BaseStakeHistoryView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        // Runs inside the superclass constructor, so it runs before any subclass field initializer
        // or constructor body.
        initView();
    }

    public final void initView() {
        inflate(mContext, R.layout.layout_stake_common_history, this);
        menuView = findViewById(R.id.top_pop_menu);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyView = findViewById(R.id.empty_layout);
        popView = findViewById(R.id.pop_view);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 8));

        // Tapping outside the popup hides it and calls setAllTxtDownStatus on the menu.
        popView.findViewById(R.id.other_area).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            popView.setVisibility(GONE);
            menuView.setAllTxtDownStatus();
            NBSActionInstrumentation.onClickEventExit();
        });
        initMenu();
        setupRefreshListener();
        // initMenu has already run here, so a getData that reads the menu tag finds it set.
        refreshLayout.autoRefresh();

    }

    public final void initMenu() {
        menuItems = getMenuItemList();
        if (CollectionUtils.isEmpty(menuItems)) {
            menuView.setVisibility(GONE);
            popView.setVisibility(GONE);
        } else {
            // Preselect the first entry: its title is shown and the item itself is stored as the
            // text view's tag, which getData implementations read as the current filter.
            menuView.setTitleText(((SelectItem) menuItems.get(0)).titleStr);
            menuView.getTv().setTag(menuItems.get(0));
            menuView.setPopGetContent(popView, menuItems);
            menuView.setPopClickCallback(item -> {
                // A new filter starts over from the first page.
                mPageNum = 1;
                getData();
            });
        }
    }

    public abstract void getData();

    public abstract List<SelectItem> getMenuItemList();

    /**
     * Pull-to-refresh reloads from the first page; load-more requests the next page.
     */
    public final void setupRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses mPageNum as the subclass left it, which is expected to point at the next
                // page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                getData();
            }
        });
    }
}
