/*
 * A contract-trading tab page that lists the user's open contract orders, both active and
 * conditional, and keeps that list current through a PollingTask. loadDataBackground builds an
 * OrderResult, and onPostData passes it to updateContent, which sets the tab title count and
 * switches between the header, list and empty views. The hideOtherOrders flag is read from
 * preferences and saved there per scene. It narrows the list to the current symbol and also limits
 * cancel-all to that symbol. In scene 2 the header is hidden, the empty view is full screen and
 * pull-to-refresh is enabled.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import android.content.Context;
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
import app.analytics.Analytics2;
import com.selnenor.app.common.exception.SelnenorException;
import app.config.TradeConfig;
import app.funds.FundsManager;
import app.log.Toast2;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.trade.TradeManager;
import app.net.callback.ResultCallback;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import app.event.UiEvent;
import app.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class OpenOrderPage extends ContractTabPage {

    public View rootView;
    public View headerLayout;
    public View cancelAllButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CommonEmptyStateView emptyStateView;
    public OpenOrderAdapter adapter;
    /**
     * When true, the list shows only orders for mSymbol, and cancel-all sends mSymbol instead of
     * an empty string; it is stored under "contract_order_hide_other_" plus the scene.
     */
    public boolean hideOtherOrders;

    /**
     * baseTitle is the plain label; title is either the same label or the label with the order
     * count in parentheses, and getTitle returns title.
     */
    public String baseTitle;
    public String title;

    public OpenOrderPage(Context context, int scene, PageTitleListener callback) {
        super(context, scene, callback);
        title = baseTitle = context.getString(R.string.trade_open_orders);
        hideOtherOrders = PreferenceCache.get("selnenor_trade_settings").getBoolean("contract_order_hide_other_" + scene, false);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    /**
     * When the cancel-all confirmation setting is on, the dialog's right button calls
     * onCancelConfirmed, which cancels; otherwise cancelling starts at once with no dialog.
     */
    public final void confirmCancelAll() {
        if (ContractTradeSettings.get().confirmCancelAllOrder) {
            new CommonAlertDialog.Builder(mContext).setMessage(mContext.getResources().getString(R.string.confirm_cancel_all_orders))
                    .setLeftButtonText(mContext.getResources().getString(R.string.btn_cancel))
                    .setLeftButtonTextColor(mContext.getResources().getColor(R.color.main))
                    .setRightButtonTextColor(mContext.getResources().getColor(R.color.main))
                    .setRightButtonText(mContext.getResources().getString(R.string.btn_confirm))
                    .setRightButtonCallback(this::onCancelConfirmed).build().show();
        } else {
            cancelAllOrders();
        }
    }

    /**
     * Title updates come first and run even before onCreateView, so the tab label stays current;
     * view updates need both created views and a user-visible page.
     */
    public final void updateContent(OrderResult orderResult) {
        String it = title;
        if (orderResult.count == 0) {
            title = baseTitle;
        } else {
            title = baseTitle + " (" + orderResult.count + ")";
        }
        // The listener is told only when the text really changes: a count going from 3 to 3 sends
        // nothing, while 3 to 0 turns the title back to baseTitle and notifies.
        if (!title.equals(it) && mCallback != null) {
            mCallback.onPageTitleChange();
        }
        if (rootView == null) {
            return;
        }
        // While the page is hidden, view state is left stale; onPageUserVisibleChange forces a
        // refresh when the page shows again, which brings it up to date.
        if (isPageUserVisible()) {
            if (CollectionUtils.isEmpty(orderResult.orders)) {
                cancelAllButton.setVisibility(View.GONE);
                if (orderResult.count == 0) {
                    // 原数据为 0， 内容不显示
                    headerLayout.setVisibility(View.GONE);
                } else {
                    // 原数据不为 0， 隐藏其他合约时过滤导致的为空，此时显示“隐藏其他合约订单”标题
                    headerLayout.setVisibility(mScene != 2 ? View.VISIBLE : View.GONE);
                }
                recyclerView.setVisibility(View.GONE);
                emptyStateView.setVisibility(View.VISIBLE);
            } else {
                cancelAllButton.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(mScene != 2 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyStateView.setVisibility(View.GONE);
                adapter.updateData(orderResult.orders);
            }
            // Ends a pull-to-refresh started in scene 2; it runs for both the empty and the filled
            // list.
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Runs only while the title is visible (see onTitleVisibleChange); refresh(true) is called for
     * one-off reloads after toggles, pull-to-refresh, page visibility and UI events.
     */
    public PollingTask<OrderResult> refreshTask = new PollingTask<OrderResult>("ContractOpenOrderPage", 1000) {

        @Override
        public void onPostData(OrderResult orderResult) {
            if (AbstractPage.DEBUG) {
                OpenOrderPage.this.log().d("onPostData, size=%s", orderResult.count);
            }
            updateContent(orderResult);
        }

        @Override
        public OrderResult loadDataBackground() {
            if (AbstractPage.DEBUG) {
                OpenOrderPage.this.log().d("loadDataBackground");
            }
            OrderResult orderResult = new OrderResult();

            List<TContractOrderModel> list = FundsManager.getInstance().getActiveAndConditionContractOrderList();
            List<TContractOrderModel> targetList = new ArrayList<>();
            // Pilot filtering: a pilot page keeps only pilot orders; a non-pilot page keeps every
            // order when TradeConfig.isNewPilotMode is set, and otherwise only non-pilot orders.
            for (TContractOrderModel orderModel : list) {
                if (mIsPilot) {
                    if (orderModel.isPilot()) {
                        targetList.add(orderModel);
                    }
                } else {
                    if (TradeConfig.isNewPilotMode) {
                        targetList.add(orderModel);
                    } else if (!orderModel.isPilot()) {
                        targetList.add(orderModel);
                    }
                }
            }
            // count is taken before the symbol filter. With 5 matching orders of which 2 are on
            // mSymbol and hiding on, count is 5 and orders holds 2, so the title reads "(5)" while
            // the list shows 2.
            orderResult.count = targetList.size();
            String symbol = mSymbol;
            // With no symbol set yet, the filter is skipped and every pilot-filtered order is
            // shown even when hiding is on.
            if (hideOtherOrders && !CollectionUtils.isEmpty(targetList) && symbol != null) {
                // 隐藏其他合约订单
                List<TContractOrderModel> targetSymbolOrders = new ArrayList<>();
                for (TContractOrderModel order : targetList) {
                    if (order.symbol.equals(symbol)) {
                        targetSymbolOrders.add(order);
                    }
                }
                orderResult.orders = targetSymbolOrders;
            } else {
                orderResult.orders = targetList;
            }
            return orderResult;
        }

    };

    public final void onCancelConfirmed(CommonAlertDialog dialog) {
        cancelAllOrders();
    }

    /**
     * The loading dialog is closed on both success and error. The list itself is not touched here
     * and changes only on the next poll or refresh.
     */
    public final void cancelAllOrders() {
        showLoadingDialog();
        String symbol = hideOtherOrders ? mSymbol : "";
        TradeManager.getInstance().cancelAllContractOrder(symbol, mIsPilot, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

        });
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_contract_page_open_orders, viewGroup, false);

        headerLayout = rootView.findViewById(R.id.layout_header_view);
        // Scene 2 never shows the header, so cancel-all and the hide toggle are unavailable there.
        headerLayout.setVisibility(mScene != 2 ? View.VISIBLE : View.GONE);
        cancelAllButton = headerLayout.findViewById(R.id.btn_cancel_all);
        cancelAllButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Analytics2.click("contract", "cancelAllContractOrder");
            confirmCancelAll();
            NBSActionInstrumentation.onClickEventExit();
        });

        // 只看当前合约
        final ImageView checkIcon = headerLayout.findViewById(R.id.img_hide_check);
        checkIcon.setImageResource(hideOtherOrders ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        // Flipping the toggle updates the icon, saves the flag under the current scene's key and
        // forces a reload so the symbol filter is applied at once.
        headerLayout.findViewById(R.id.layout_hidden_others).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Analytics2.click("contract", "hidden_others_orders");
            hideOtherOrders = !hideOtherOrders;
            checkIcon.setImageResource(hideOtherOrders ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
            PreferenceCache.get("selnenor_trade_settings").saveBoolean("contract_order_hide_other_" + mScene, hideOtherOrders);
            refreshTask.refresh(true);
            NBSActionInstrumentation.onClickEventExit();
        });

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyStateView = rootView.findViewById(R.id.empty_layout);
        emptyStateView.setRecordIconStyle();
        emptyStateView.setFullScreenMode(mScene == 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OpenOrderAdapter(mContext, mScene);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is enabled only in scene 2; the refresh it starts is ended by
        // finishRefresh in updateContent.
        refreshLayout.setEnableRefresh(mScene == 2);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshTask.refresh(true);
            }
        });
        return rootView;
    }

    @Override
    public void onPageUserVisibleChange(boolean isVisible) {
        if (AbstractPage.DEBUG) {
            log().d("onPageUserVisibleChange: %s", isVisible);
        }
        if (isVisible) {
            refreshTask.refresh(true);
        }
    }

    @Override
    public void onTitleVisibleChange(boolean isVisible) {
        if (AbstractPage.DEBUG) {
            log().d("onTitleVisibleChange: %s", isVisible);
        }
        if (!isVisible) {
            refreshTask.stopPolling();
        } else {
            refreshTask.startPolling();
        }
    }

    @Override
    public void onTradeUnitChange() {
        super.onTradeUnitChange();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent message) {
        if (message.msg.equals("_ui_event_aop")) {
            refreshTask.refresh(true);
        } else if (message.msg.equals("_ui_event_Contract_24h_pack")) {
            refreshTask.refresh(true);
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setSymbol(String symbol) {
        super.setSymbol(symbol);
    }

    /**
     * orders holds the list after the symbol filter, and count the number of orders before it;
     * updateContent uses count for the title and for choosing how to show an empty list.
     */
    public static class OrderResult {
        public List<TContractOrderModel> orders;
        public int count;
    }

}
