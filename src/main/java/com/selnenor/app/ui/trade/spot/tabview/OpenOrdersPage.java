/*
 * Lists the user's open spot orders and keeps the tab title showing how many there are. A polling
 * task reads every spot order from the funds manager and, when the persisted hide-others flag is
 * set, narrows the list to the current symbol. It then hands the result to updateWithData, which
 * retitles the tab and, while the page is visible, switches between the list and the empty state.
 * Polling starts and stops with title visibility, and becoming visible, toggling hide-others and
 * wallet events force a refresh. Cancel-all goes through a confirmation dialog and reports back
 * through CancelAllCallback.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.app.R;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics2;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.util.CollectionUtils;

public class OpenOrdersPage extends OrderTabPage {

    public View rootView;

    public View headerView;
    public View cancelAllButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SpotOpenOrderAdapter adapter;
    public CommonEmptyStateView emptyView;
    public String title;
    public String defaultTitle;
    public boolean hideOthers;

    public OpenOrdersPage(Context context, int scene, TabCallback callback) {
        super(context, scene, callback);
        // title later gains the order count in updateWithData, while defaultTitle keeps the bare
        // label that each new title is built from.
        title = defaultTitle = context.getString(R.string.trade_open_orders);
        // The hide-others flag is stored per scene, so each scene keeps its own choice; it
        // defaults to false when never saved.
        hideOthers = PreferenceCache.get("selnenor_trade_settings").getBoolean("spot_order_hide_other_" + scene, false);
    }

    public PollingTask dataTask = new PollingTask<OpenOrdersData>("SpotOpenOrderPage", 500L) {


        @Override
        public void onPostData(OpenOrdersData data) {
            if (AbstractPage.DEBUG) {
                OpenOrdersPage.this.log().d("onPostData, size=%s", data.total);
            }
            updateWithData(data);
        }

        @Override
        public OpenOrdersData loadDataBackground() {
            if (AbstractPage.DEBUG) {
                OpenOrdersPage.this.log().d("loadDataBackground");
            }
            List<TSpotOrderModel> list = FundsManager.getInstance().getAllSpotOrderList();
            OpenOrdersData data = new OpenOrdersData();
            // mSymbol is read once into a local so the whole filter uses one value even if
            // setSymbol changes the field meanwhile.
            String symbol = mSymbol;
            // total counts every spot order before filtering, so the tab title shows the full
            // count: 5 orders with 2 on the current symbol give total 5 and 2 listed orders.
            data.total = list.size();
            data.orders = list;
            // when other symbols are hidden, keep only the current symbol's orders
            if(hideOthers && list.size()>0){
                // With no symbol set the full list is kept even when hideOthers is on.
                if(symbol != null) {
                    List<TSpotOrderModel> newList = new ArrayList<>();
                    for (TSpotOrderModel model : list) {
                        if (model.symbolAllName.equals(symbol)) {
                            newList.add(model);
                        }
                    }
                    data.orders = newList;
                }
            }
            return data;
        }
    };

    /**
     * Must run before updateWithData touches any view; a non-null rootView is how updateWithData
     * knows it has run.
     */
    private void bindViews(View view) {
        rootView = view;
        headerView = view.findViewById(R.id.layout_header_view);
        // The header holding cancel-all and hide-others is hidden in scene 2, the value of
        // SpotOrderTabView.SCENE_HISTORY.
        headerView.setVisibility(mScene != 2 ? View.VISIBLE : View.GONE);
        cancelAllButton = headerView.findViewById(R.id.btn_cancel_all);
        cancelAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click("spot", "cancel_all");
                showCancelAllDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ImageView checkIcon = headerView.findViewById(R.id.img_hide_check);
        checkIcon.setImageResource(hideOthers ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        headerView.findViewById(R.id.layout_hidden_others).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Flip, redraw the icon and persist under the same per-scene key the constructor
                // reads, then force a reload so the list is refiltered at once instead of on the
                // next poll.
                hideOthers = !hideOthers;
                checkIcon.setImageResource(hideOthers ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
                PreferenceCache.get("selnenor_trade_settings").saveBoolean("spot_order_hide_other_" + mScene, hideOthers);
                dataTask.refresh(true);
                Analytics2.click("spot","hidden_others_Open_order");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(mScene == SpotOrderTabView.SCENE_HISTORY);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SpotOpenOrderAdapter((Activity) mContext, mScene);
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.emptyLayout);
        emptyView.setRecordIconStyle();
        emptyView.setFullScreenMode(mScene == SpotOrderTabView.SCENE_HISTORY);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * Does nothing unless the context is a BaseActivity that is neither finishing nor destroyed.
     * The symbol is fixed when the dialog is built: mSymbol if hideOthers is on, otherwise an
     * empty string.
     */
    private void showCancelAllDialog() {
        if (mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // todo think about the case when hideOthers is changed after dialog shows
            final String symbol = hideOthers ? mSymbol : "";
            Resources res = activity.getResources();
            new CommonAlertDialog.Builder(activity)
                    .setMessage(res.getString(R.string.OACHPcC))
                    .setLeftButtonText(res.getString(R.string.btn_cancel))
                    .setLeftButtonTextColor(res.getColor(R.color.main))
                    .setRightButtonTextColor(res.getColor(R.color.main))
                    .setRightButtonText(res.getString(R.string.btn_confirm))
                    .setRightButtonCallback(dialog -> {
                        // The loading dialog shown here is dismissed by CancelAllCallback on
                        // either outcome.
                        activity.showLoadingDialog();
                        TradeManager.getInstance().cancelAllSpotOrderForSymbol(symbol, new CancelAllCallback(this, activity));
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Re-subscribes to funds data rather than reloading the list itself; the spinner is closed
     * after 1200 ms unless updateWithData finishes it first.
     */
    private void onRefreshRequested(RefreshLayout layout) {
        FundsManager.getInstance().authAndSubscribeFundsGroup(false);
        refreshLayout.finishRefresh(1200);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_spot_page_open_orders, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onPageUserVisibleChange(boolean isVisibleToUser) {
        if (DEBUG) {
            log().d("onPageUserVisibleChange: %s", isVisibleToUser);
        }
        // Becoming visible forces a refresh, because updateWithData skips view updates while the
        // page is hidden, so the views may be stale.
        if (isVisibleToUser) {
            dataTask.refresh(true);
        }
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void onTitleVisibleChange(boolean visible) {
        if (DEBUG) {
            log().d("onTitleVisibleChange: %s", visible);
        }
        // Polling follows title visibility rather than page visibility, so the count in the tab
        // title stays current while another tab is selected.
        if (visible) {
            dataTask.startPolling();
        } else {
            dataTask.stopPolling();
        }
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent event) {
        // Events are matched by name: the 24h market event refreshes without force, the wallet
        // event with force, and any other event is ignored.
        if (event.equals("_ui_event_spot_24h")) {
            dataTask.refresh(false);
        } else if (event.equals("_ui_event_wallet")) {
            dataTask.refresh(true);
        }
    }


    public final void updateWithData(OpenOrdersData data) {
        // The title is updated before the visibility check so the tab count stays current even
        // while the views are hidden or not yet created; total 0 gives the bare label, total 3
        // gives the label followed by (3).
        String newTitle = (data.total == 0? defaultTitle : (defaultTitle + " (" + data.total + ")"));
        // The host is notified only when the text changes, so polls with an unchanged count don't
        // redraw the tabs.
        if (!newTitle.equals(title)) {
            title = newTitle;
            if (mCallback != null) {
                mCallback.onPageTitleChange();
            }
        }

        if (rootView == null || !isPageUserVisible()) {
            return;
        }
        if (CollectionUtils.isEmpty(data.orders)) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            cancelAllButton.setVisibility(View.GONE);
            // An empty list with total above 0 means orders exist on other symbols but hide-others
            // filtered them out; the header stays so the user can switch the filter off, while
            // cancel-all is hidden in both empty cases.
            if (data.total == 0) {
                headerView.setVisibility(View.GONE);
            } else {
                headerView.setVisibility(mScene != 2 ? View.VISIBLE : View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            cancelAllButton.setVisibility(View.VISIBLE);
            headerView.setVisibility(mScene != 2 ? View.VISIBLE : View.GONE);
        }
        // The adapter is updated even with an empty list so stale rows are cleared.
        adapter.updateData(data.orders);
        refreshLayout.finishRefresh();
    }



    /**
     * orders is what the list shows, possibly filtered to one symbol; total is the unfiltered
     * count used for the title.
     */
    public static class OpenOrdersData {

        public List<TSpotOrderModel> orders;
        public int total;
    }
}
