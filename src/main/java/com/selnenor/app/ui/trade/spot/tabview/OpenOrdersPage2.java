/*
 * Shows the user's open spot-margin orders in a list and puts their total count in the page title.
 * A PollingTask builds an OrderData from FundsManager's margin open orders and hands it to
 * updateContent through onPostData. When "hide others" is on, the list keeps only orders of the
 * current symbol. Polling starts and stops with the title's visibility, and an immediate refresh
 * is forced when the page becomes visible, when the hide toggle flips, or on the spot-margin UI
 * event. Cancel-all goes through a confirmation dialog and then TradeManager, scoped to the
 * current symbol only when hide others is on.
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

import app.analytics.Analytics2;

import app.net.callback.ResultCallback;

import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginOrder;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.event.UiEvent;

import app.funds.FundsManager;

import java.util.ArrayList;
import java.util.List;

import app.log.Toast2;

import app.util.CollectionUtils;

public class OpenOrdersPage2 extends OrderTabPage {

    /**
     * Holds the list to display, which may be filtered, and count, which is the number of open
     * orders before filtering, so the title can show the total while the list shows a subset.
     */
    public static class OrderData {
        public List<TSpotMarginOrder> orders;
        public int count;
    }

    private String baseTitle;
    private String currentTitle;
    private RecyclerView recyclerView;
    private OpenOrderAdapter adapter;
    private View cancelAllButton;
    private CommonEmptyStateView emptyStateView;
    private SmartRefreshLayout refreshLayout;
    private View headerView;

    private boolean hideOthers;

    /**
     * Each load is delivered to onPostData, which feeds updateContent; the task is driven by
     * startPolling, stopPolling and refresh(true) calls elsewhere in this class.
     */
    private PollingTask<OrderData> openOrdersTask = new PollingTask<OrderData>("SpotMarginTradeOpenOrderPage", 500) {

        @Override
        public OrderData loadDataBackground() {
            if (AbstractPage.DEBUG)
                OpenOrdersPage2.this.log().debug("loadDataBackground");
            List<TSpotMarginOrder> list = FundsManager.getInstance().getMarginOpenOrders();
            OrderData data = new OrderData();
            // mSymbol is read once into a local so the whole filter loop compares against one
            // value even if the field changes meanwhile.
            String dataSymbol= mSymbol;
            // Taken before filtering: with 5 open orders of which 2 match the symbol, the title
            // shows " (5)" while the list holds 2 rows.
            data.count = list.size();
            // Only orders of the current symbol are shown while other symbols are hidden
            if(hideOthers && list.size()>0 && dataSymbol!=null){
                List<TSpotMarginOrder> result=new ArrayList<>();
                for(TSpotMarginOrder order:list){
                    if (order.symbol.equals(dataSymbol)){
                        result.add(order);
                    }
                }
                data.orders=result;
            }else{
                // Without filtering, or when there is no symbol or no orders, the manager's list
                // is passed through as is.
                data.orders=list;
            }
            return data;
        }

        @Override
        public void onPostData(OrderData orderData) {
            if(AbstractPage.DEBUG)OpenOrdersPage2.this.log().debug("onPostData, size=%s", orderData.count);
            updateContent(orderData);
        }
    };

    public OpenOrdersPage2(Context context, int scene,TabCallback callback) {
        super(context, scene,callback);
        baseTitle = context.getString(R.string.trade_open_orders);
        currentTitle = baseTitle;

        // The preference key ends with the scene, so each scene keeps its own hide-others choice,
        // defaulting to false.
        hideOthers=PreferenceCache.get("selnenor_trade_settings").getBoolean("spot_margin_trade_order_hide_other_"+scene,Boolean.FALSE);
    }

    private void initViews(View contentView) {
        headerView = contentView.findViewById(R.id.layout_header_view);
        // Scene 2 never shows the header, so it has no cancel-all button or hide toggle;
        // updateContent keeps the same rule.
        headerView.setVisibility(mScene == 2 ? View.GONE : View.VISIBLE);
        cancelAllButton = headerView.findViewById(R.id.btn_cancel_all);
        cancelAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.click("spot", "cancel_all");
                onCancelAllClicked();
            }
        });

        ImageView checkIcon = headerView.findViewById(R.id.img_hide_check);
        checkIcon.setImageResource(hideOthers ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        headerView.findViewById(R.id.layout_hidden_others).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, updates the icon, persists it under the same per-scene key read
                // in the constructor, then forces a refresh so the filter applies at once.
                hideOthers = !hideOthers;
                checkIcon.setImageResource(hideOthers ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
                PreferenceCache.get("selnenor_trade_settings").saveBoolean("spot_margin_trade_order_hide_other_"+mScene,hideOthers);

                openOrdersTask.refresh(true);
            }
        });

        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is enabled only in scene 2.
        refreshLayout.setEnableRefresh(mScene == 2);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mContext is cast to Activity, so this page must be built with an Activity context or
        // this line throws ClassCastException.
        adapter = new OpenOrderAdapter((Activity) mContext, mScene);
        recyclerView.setAdapter(adapter);

        emptyStateView = contentView.findViewById(R.id.emptyLayout);
        emptyStateView.setFullScreenMode(mScene == 2);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull does not reload the list here; it re-subscribes the funds group and closes the
        // spinner after a 1200 ms delay, with new orders arriving through polling.
        FundsManager.getInstance().authAndSubscribeFundsGroup(false);
        this.refreshLayout.finishRefresh(1200);
    }

    private void onCancelAllClicked() {
        showCancelAllDialog();
    }

    private void showCancelAllDialog() {
        // The dialog is shown only from a BaseActivity that is neither finishing nor destroyed;
        // otherwise the click does nothing.
        if (!(mContext instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) mContext;
        if(activity.isFinishing()||activity.isDestroyed())return;
        // The scope is fixed when the dialog opens: with hide others on, only orders of mSymbol
        // are cancelled; otherwise an empty string is passed as the symbol.
        String symbol=hideOthers?mSymbol:"";
        Resources resources=activity.getResources();
        new CommonAlertDialog.Builder(activity)
                .setMessage(resources.getString(R.string.OACHPcC))
                .setLeftButtonText(resources.getString(R.string.btn_cancel))
                .setLeftButtonTextColor(resources.getColor(R.color.main))
                .setRightButtonTextColor(resources.getColor(R.color.main))
                .setRightButtonText(resources.getString(R.string.btn_confirm))
                .setRightButtonCallback(dialog -> {
                    cancelAllOrders(activity,symbol,dialog);
                })
                .build().show();
    }

    @Override
    public CharSequence getTitle() {
        return currentTitle;
    }

    /**
     * The title becomes baseTitle plus the count, e.g. count 3 gives baseTitle + " (3)", and 0
     * gives baseTitle alone. The callback fires only when the text actually changes. View updates
     * run only while the page is user-visible; a hidden page still updates its title.
     */
    private void updateContent(OrderData data) {
        String newTitle;
        if(data.count==0){
            newTitle = baseTitle;
        }else{
            newTitle = baseTitle + " (" + data.count + ")";
        }
        if (!newTitle.equals(currentTitle)) {
            currentTitle = newTitle;
            if (mCallback != null) {
                mCallback.onPageTitleChange();
            }
        }
        if (isPageUserVisible()) {
            if (CollectionUtils.isEmpty(data.orders)) {
                emptyStateView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                cancelAllButton.setVisibility(View.GONE);
                // An empty list with a non-zero count means the filter removed everything, so the
                // header stays visible and the user can untick hide others; with no orders at all
                // the header is hidden.
                if(data.count==0){
                    headerView.setVisibility(View.GONE);
                }else{
                    headerView.setVisibility(mScene == 2 ? View.GONE : View.VISIBLE);
                }
            } else {
                emptyStateView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                cancelAllButton.setVisibility(View.VISIBLE);
                headerView.setVisibility(mScene == 2 ? View.GONE : View.VISIBLE);
            }
            // Called for empty lists too, so old rows are replaced rather than left behind.
            adapter.updateData(data.orders);
            refreshLayout.finishRefresh();
        }
    }

    private void cancelAllOrders(BaseActivity activity,String symbol,CommonAlertDialog dialog) {
        // The loading dialog is dismissed in both callbacks; the list itself is not changed here
        // and picks up the result from later loads.
        activity.showLoadingDialog();
        TradeManager.getInstance().cancelAllSpotMarginOrder(symbol, new ResultCallback<Boolean>() {
            @Override
            public void onError(SelnenorException e) {
                activity.cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Boolean result) {
                activity.cancelLoadingDialog();
            }
        });
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_spot_page_open_orders, parent, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onPageUserVisibleChange(boolean isVisible) {
        if (AbstractPage.DEBUG)
            log().debug("onPageUserVisibleChange: %s", isVisible);
        if (isVisible) {
            openOrdersTask.refresh(true);
        }
    }

    @Override
    public void onTitleVisibleChange(boolean isVisible) {
        if (AbstractPage.DEBUG)
            log().debug("onTitleVisibleChange: %s", isVisible);
        if(isVisible){
            openOrdersTask.startPolling();
        }else{
            openOrdersTask.stopPolling();
        }
    }

    @Override
    public void receiveMsgAndRefresh(UiEvent uiEvent) {
        if (uiEvent.equals("_ui_event_spot_margin")) {
            openOrdersTask.refresh(true);
        }
    }
}
