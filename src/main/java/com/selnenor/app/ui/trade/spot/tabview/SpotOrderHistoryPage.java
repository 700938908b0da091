/*
 * Shows spot order history as a paged list filtered by symbol, order type and state. The chosen
 * SelectItem for each filter is kept as the tag of its menu text view. requestOrders reads the
 * three extraStr values and asks SpotOrderManager for pageSize rows starting at offset. showOrders
 * replaces or appends rows, moves offset to the loaded total and tells the refresh layout whether
 * more pages remain. A request sequence number drops responses from requests that were replaced by
 * a later one. Filter changes and pull-to-refresh reset offset to 0, load-more keeps it, and
 * initViews makes the first request once the menus are set up.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistory;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistoryItem;
import com.selnenor.app.manager.trade.SpotOrderManager;
import com.selnenor.app.ui.trade.spot.SpotOrderDetailActivity;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.orderhistory.SpotHistoryOrderAdapter;
import app.popup.TripleListProvider;
import app.product.ProductConfig;
import app.wallet.popup.SelectItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SpotOrderHistoryPage extends OrderTabPage {
    /**
     * Holds every loaded page in order; the adapter is given this same list after each load.
     */
    public final ArrayList orders = new ArrayList<>();
    public View emptyView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView historyList;
    public SpotHistoryOrderAdapter historyAdapter;
    public SelectPopMenuView topPopMenu;
    public View popView;
    public ArrayList typeOptions;
    public ArrayList productOptions;
    public ArrayList stateOptions;
    public int pageSize = 20;
    /**
     * The number of orders already loaded, used as the start of the next page; 0 means the next
     * response replaces the list.
     */
    public int offset = 0;
    /**
     * Increased by each request; a callback whose seq no longer matches belongs to an older
     * request and is ignored.
     */
    private int requestSeq = 0;

    /**
     * setNoMoreData stops further load-more once everything is loaded; both finish calls run
     * because either gesture may be in progress.
     */
    private void finishRefreshAndLoad(boolean allLoad) {
        refreshLayout.setNoMoreData(allLoad);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void requestOrders() {
        // setupMenus must have set these tags before any request, since their extraStr values are
        // read without null checks.
        SelectItem selectProduct = (SelectItem) topPopMenu.getLeftTv().getTag();
        SelectItem selectType = (SelectItem) topPopMenu.getCenterTv().getTag();
        SelectItem selectState = (SelectItem) topPopMenu.getRightTv().getTag();

        // The first option in each menu passes an empty string, and the other options pass the
        // symbol or the type or state string given in the option builders.
        String symbol = selectProduct.extraStr;
        String orderType = selectType.extraStr;
        String orderState = selectState.extraStr;
        // Example: two quick filter changes give seq 1 and 2; if the response for 1 arrives after
        // request 2 was sent, it is dropped.
        final int seq = ++requestSeq;
        SpotOrderManager.getsInstance().requestHistoryOrders(symbol, orderType, orderState, offset, pageSize, new ResultCallback<TSpotOrderHistory>() {
            @Override
            public void onSuccess(TSpotOrderHistory orderHistory) {
                if (seq != requestSeq) {
                    return;
                }
                showOrders(orderHistory.rows);
            }

            @Override
            public void onError(SelnenorException e) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed first page clears the list so rows from the old filter are not shown.
                if (offset == 0) {
                    showOrders(new ArrayList<>());
                    return;
                }
                // On a failed load-more the loaded orders and offset stay as they are, and
                // load-more stays available for another try.
                finishRefreshAndLoad(false);
            }
        });
    }

    private void showOrders(ArrayList orderList) {
        boolean allLoad = false;
        // A page shorter than pageSize ends paging. Example: with pageSize 20, a full page of 20
        // keeps load-more on, and a later empty page sets allLoad.
        if (orderList.size() < pageSize) {
            allLoad = true;
        }

        // offset 0 means a new filter or a refresh, so old rows are cleared before the new page is
        // added.
        if (offset == 0) {
            orders.clear();
        }

        orders.addAll(orderList);
        historyAdapter.setData(orders);
        finishRefreshAndLoad(allLoad);

        // Example: pages of 20 and 7 rows leave offset at 27 for the next load-more.
        offset = orders.size();
        if (orders.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts products by their displaySymbol and only then inserts the "all" entry at index 0, so
     * it stays first and becomes the default in setupMenus.
     */
    private ArrayList buildProductOptions() {
        Resources resources = mContext.getResources();
        ArrayList<ProductConfig> pcList = ConfigManager.getInstance().getAllSpotProducts();
        ArrayList list = new ArrayList<>();
        for (ProductConfig productConfig : pcList) {
            list.add(new SelectItem(productConfig.displaySymbol, productConfig.displaySymbol, productConfig.symbol));
        }
        Collections.sort(list, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem o1, SelectItem o2) {
                return o1.listStr.compareTo(o2.listStr);
            }
        });
        list.add(0, new SelectItem(resources.getString(R.string.orderSymbol), resources.getString(R.string.accountAll), ""));
        return list;
    }

    /**
     * extraStr values here are the order type strings sent as orderType; index 0 is the default.
     */
    private ArrayList buildTypeOptions() {
        Resources resources = mContext.getResources();

        ArrayList list = new ArrayList<>();
        list.add(new SelectItem(resources.getString(R.string.orderType), resources.getString(R.string.pnlAll), ""));
        list.add(new SelectItem(resources.getString(R.string.orderMarket), resources.getString(R.string.orderMarket), "Market"));
        list.add(new SelectItem(resources.getString(R.string.orderLimit), resources.getString(R.string.orderLimit), "Limit"));
        list.add(new SelectItem(resources.getString(R.string.contractStopS), resources.getString(R.string.contractStopS), "Stop"));
        list.add(new SelectItem(resources.getString(R.string.contractStopLimit), resources.getString(R.string.contractStopLimit), "StopLimit"));
        list.add(new SelectItem(resources.getString(R.string.contractMarketIfTouched), resources.getString(R.string.contractMarketIfTouched), "MarketIfTouched"));
        list.add(new SelectItem(resources.getString(R.string.contractLimitIfTouched), resources.getString(R.string.contractLimitIfTouched), "LimitIfTouched"));

        return list;
    }

    /**
     * extraStr values here are the state strings sent as orderState; index 0 is the default.
     */
    private ArrayList buildStateOptions() {
        Resources resources = mContext.getResources();
        ArrayList list = new ArrayList<>();
        list.add(new SelectItem(resources.getString(R.string.InformationStatus), resources.getString(R.string.pnlAll), ""));
        list.add(new SelectItem(resources.getString(R.string.orderDeactivated), resources.getString(R.string.orderDeactivated), "Deactivated"));
        list.add(new SelectItem(resources.getString(R.string.orderRejected), resources.getString(R.string.orderRejected), "Rejected"));
        list.add(new SelectItem(resources.getString(R.string.orderFilled), resources.getString(R.string.orderFilled), "Filled"));
        list.add(new SelectItem(resources.getString(R.string.orderCanceled), resources.getString(R.string.orderCanceled), "Canceled"));
        return list;
    }

    /**
     * Index 0 of each list sets the initial menu titles and tags that requestOrders reads; the
     * provider returns the same lists for the dropdowns.
     */
    private void setupMenus() {
        productOptions = buildProductOptions();
        typeOptions = buildTypeOptions();
        stateOptions = buildStateOptions();
        topPopMenu.setTitleText(((SelectItem) productOptions.get(0)).titleStr, ((SelectItem) typeOptions.get(0)).titleStr, ((SelectItem) stateOptions.get(0)).titleStr);
        topPopMenu.getLeftTv().setTag(productOptions.get(0));
        topPopMenu.getCenterTv().setTag(typeOptions.get(0));
        topPopMenu.getRightTv().setTag(stateOptions.get(0));
        topPopMenu.setPopGetContent(popView, new TripleListProvider() {
            @Override
            public ArrayList<SelectItem> getLeftList() {
                return productOptions;
            }

            @Override
            public ArrayList<SelectItem> getCenterList() {
                return typeOptions;
            }

            @Override
            public ArrayList<SelectItem> getRightList() {
                return stateOptions;
            }
        });
        // Each selection resets offset and reloads, so results always start from the first page of
        // the new filter.
        topPopMenu.setPopClickCallback(
                item -> onProductSelected(item), // 交易对
                item -> onTypeSelected(item), // 订单类型
                item -> onStateSelected(item) // 状态
        );
    }

    private void initViews(View viewRoot) {
        emptyView = viewRoot.findViewById(R.id.empty_layout);
        refreshLayout = (SmartRefreshLayout) viewRoot.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        historyList = (RecyclerView) viewRoot.findViewById(R.id.history_list);
        historyAdapter = new SpotHistoryOrderAdapter(mContext);
        historyList.setLayoutManager(new LinearLayoutManager(mContext));
        historyList.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((holder, item) -> openOrderDetail(holder, item));

        topPopMenu = (SelectPopMenuView) viewRoot.findViewById(R.id.top_pop_menu);
        popView = viewRoot.findViewById(R.id.pop_view);
        // Tapping outside the dropdown hides it and puts all three menu titles back into their
        // closed state.
        popView.findViewById(R.id.other_area).setOnClickListener(v -> onOtherAreaClick(v));
        // Must run before requestOrders below, because that request reads the tags set here.
        setupMenus();

        requestOrders();
    }

    private void onProductSelected(SelectItem item) {
        Analytics2.click("spot_order_history", "order_history_symbol");
        // Resets paging so the response replaces the rows loaded under the old filter.
        offset = 0;
        requestOrders();
    }

    private void onTypeSelected(SelectItem item) {
        Analytics2.click("spot_order_history", "order_history_type");
        offset = 0;
        requestOrders();
    }

    public final void onStateSelected(SelectItem item) {
        Analytics2.click("spot_order_history", "order_history_state");
        offset = 0;
        requestOrders();
    }

    public final void openOrderDetail(BaseViewHolder2 holder, TSpotOrderHistoryItem item) {
        SpotOrderDetailActivity.startHistoryOrderDetail(mContext, item);
    }

    /**
     * Keeps offset, so the request asks for the page after the rows already loaded.
     */
    public final void onLoadMore(RefreshLayout refreshLayout) {
        requestOrders();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the first page is fetched again and replaces the list.
        offset = 0;
        requestOrders();
    }


    public final void onOtherAreaClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        popView.setVisibility(View.GONE);
        topPopMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }



    public SpotOrderHistoryPage(Context context, int scene) {
        super(context, scene);
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.trade_order_history);
    }

    @Override
    public View onCreateView(ViewGroup superParent) {
        // initViews also sends the first history request, so loading starts as soon as the view is
        // created.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_spot_page_history_orders, superParent, false);
        initViews(contentView);
        return contentView;
    }

}
