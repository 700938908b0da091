/*
 * Shows a paged history of spot-margin orders fetched from the "margin/orders/details" endpoint,
 * filtered by symbol, order type and state. The selected SelectItem of each filter is kept as the
 * tag of the matching text view on the top menu, and loadOrders reads those tags and sends their
 * extraStr values as query parameters. pageNum starts at 1, is reset by pull-to-refresh or any
 * filter change, and advances after each applied response. requestSeq makes sure only the latest
 * request's response changes the list. initFilters must run before the first loadOrders, because
 * loadOrders reads the tags it sets.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;

import app.url.ApiUrls;

import app.net.callback.CommonResponseCallback;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginOrderHistory;
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginOrderHistoryItem;
import com.selnenor.app.ui.trade.spot.SpotMarginOrderDetailActivity;
import com.selnenor.app.ui.widget.SelectPopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.wallet.popup.SelectItem;

import app.orderhistory.SpotMarginHistoryOrderAdapter;

import app.popup.TripleListProvider;

import app.product.ProductConfig;

import app.util.JsonUtil;

public class OrderHistoryPage extends OrderTabPage {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView historyList;
    private SpotMarginHistoryOrderAdapter adapter;
    private View emptyView;
    private SelectPopMenuView topPopMenu;
    private ArrayList<SelectItem> symbolFilters;
    private ArrayList<SelectItem> typeFilters;
    private ArrayList<SelectItem> stateFilters;
    private View popView;
    /**
     * Rows requested per page; a response with fewer rows than this is taken to be the last page.
     */
    private int pageSize = 20;
    /**
     * The 1-based page that the next request asks for.
     */
    private int pageNum = 1;
    /**
     * Incremented for each request; only the response to the latest request is applied.
     */
    private int requestSeq = 0;
    /**
     * Accumulates rows across pages; the same list instance is handed to the adapter after every
     * change.
     */
    private final List<TSpotMarginOrderHistoryItem> items = new ArrayList<>();

    public OrderHistoryPage(Context context, int scene) {
        super(context, scene);
    }

    private void initFilters() {
        symbolFilters = buildSymbolFilters();
        typeFilters = buildTypeFilters();
        stateFilters = buildStateFilters();
        // Index 0 of every list is the "all" entry with an empty extraStr, so the first load has
        // no symbol, type or state restriction.
        topPopMenu.setTitleText(symbolFilters.get(0).titleStr, typeFilters.get(0).titleStr, stateFilters.get(0).titleStr);
        topPopMenu.getLeftTv().setTag(symbolFilters.get(0));
        topPopMenu.getCenterTv().setTag(typeFilters.get(0));
        topPopMenu.getRightTv().setTag(stateFilters.get(0));

        topPopMenu.setPopGetContent(popView, new TripleListProvider() {
            @Override
            public ArrayList<SelectItem> getLeftList() {
                return symbolFilters;
            }

            @Override
            public ArrayList<SelectItem> getCenterList() {
                return typeFilters;
            }

            @Override
            public ArrayList<SelectItem> getRightList() {
                return stateFilters;
            }
        });
        topPopMenu.setPopClickCallback(item -> onSymbolFilterChanged(item), item -> onTypeFilterChanged(item), item -> onStateFilterChanged(item));
    }

    private ArrayList<SelectItem> buildSymbolFilters() {
        Resources resources = mContext.getResources();
        List<ProductConfig> products = ConfigManager.getInstance().getAllSpotMarginProducts();

        ArrayList<SelectItem> result = new ArrayList<>();

        for (ProductConfig config : products) {
            // displaySymbol is what the user sees, while config.symbol goes into extraStr and is
            // sent as the symbol parameter.
            result.add(new SelectItem(config.displaySymbol, config.displaySymbol, config.symbol));
        }

        // Products are sorted by their list text before the "all" entry is inserted, so that entry
        // stays first regardless of ordering.
        Collections.sort(result, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem o1, SelectItem o2) {
                return o1.listStr.compareTo(o2.listStr);
            }
        });

        result.add(0, new SelectItem(resources.getString(R.string.orderSymbol), resources.getString(R.string.accountAll), ""));
        return result;
    }

    private ArrayList<SelectItem> buildTypeFilters() {
        Resources resources = mContext.getResources();
        ArrayList<SelectItem> result = new ArrayList<>();
        // Each extraStr is the ordType value sent to the server; the first entry's empty value
        // means no type restriction.
        result.add(new SelectItem(resources.getString(R.string.orderType), resources.getString(R.string.pnlAll), ""));
        result.add(new SelectItem(resources.getString(R.string.orderMarket), resources.getString(R.string.orderMarket), "Market"));
        result.add(new SelectItem(resources.getString(R.string.orderLimit), resources.getString(R.string.orderLimit), "Limit"));
        result.add(new SelectItem(resources.getString(R.string.contractStopS), resources.getString(R.string.contractStopS), "Stop"));
        result.add(new SelectItem(resources.getString(R.string.contractStopLimit), resources.getString(R.string.contractStopLimit), "StopLimit"));
        result.add(new SelectItem(resources.getString(R.string.contractMarketIfTouched), resources.getString(R.string.contractMarketIfTouched), "MarketIfTouched"));
        result.add(new SelectItem(resources.getString(R.string.contractLimitIfTouched), resources.getString(R.string.contractLimitIfTouched), "LimitIfTouched"));
        result.add(new SelectItem(resources.getString(R.string.contractLiquida), resources.getString(R.string.contractLiquida), "LiqTrade"));
        return result;
    }

    private ArrayList<SelectItem> buildStateFilters() {
        Resources resources = mContext.getResources();
        ArrayList<SelectItem> result = new ArrayList<>();
        // Each extraStr is sent as ordStatus; the first entry's empty value means no state
        // restriction.
        result.add(new SelectItem(resources.getString(R.string.InformationStatus), resources.getString(R.string.pnlAll), ""));
        result.add(new SelectItem(resources.getString(R.string.orderDeactivated), resources.getString(R.string.orderDeactivated), "Deactivated"));
        result.add(new SelectItem(resources.getString(R.string.orderRejected), resources.getString(R.string.orderRejected), "Rejected"));
        result.add(new SelectItem(resources.getString(R.string.orderFilled), resources.getString(R.string.orderFilled), "Filled"));
        result.add(new SelectItem(resources.getString(R.string.orderCanceled), resources.getString(R.string.orderCanceled), "Canceled"));
        return result;
    }

    private void initViews(View contentView) {
        emptyView = contentView.findViewById(R.id.empty_layout);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh restarts at page 1, so appendItems replaces the list instead of
        // appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadOrders();
            }
        });
        // Load-more leaves pageNum as the previous response advanced it, so it fetches the next
        // page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        historyList = contentView.findViewById(R.id.history_list);
        adapter = new SpotMarginHistoryOrderAdapter(mContext);
        historyList.setLayoutManager(new LinearLayoutManager(mContext));
        historyList.setAdapter(adapter);
        adapter.setOnItemClickListener(((holder, data) -> openOrderDetail(holder, data)));

        topPopMenu = contentView.findViewById(R.id.top_pop_menu);
        popView = contentView.findViewById(R.id.pop_view);

        // Tapping outside the dropdown hides the panel and calls setAllTxtDownStatus on the menu.
        popView.findViewById(R.id.other_area).setOnClickListener(v -> onOtherAreaClick(v));

        // Filters must be set up first, since loadOrders dereferences the menu tags they set.
        initFilters();
        loadOrders();
    }

    private void onOtherAreaClick(View v) {
        popView.setVisibility(View.GONE);
        topPopMenu.setAllTxtDownStatus();
    }

    /**
     * Each filter handler resets to page 1 and reloads; loadOrders takes the current selection
     * from the menu tags rather than from the argument.
     */
    private void onSymbolFilterChanged(SelectItem selectItem) {
        Analytics2.click("spot_order_history", "order_history_symbol");
        pageNum = 1;
        loadOrders();
    }

    private void onTypeFilterChanged(SelectItem selectItem) {
        Analytics2.click("spot_order_history", "order_history_type");
        pageNum = 1;
        loadOrders();
    }

    private void onStateFilterChanged(SelectItem selectItem) {
        Analytics2.click("spot_order_history", "order_history_state");
        pageNum = 1;
        loadOrders();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadOrders();
    }

    private void loadOrders() {
        SelectItem symbolItem = (SelectItem) topPopMenu.getLeftTv().getTag();
        SelectItem typeItem = (SelectItem) topPopMenu.getCenterTv().getTag();
        SelectItem stateItem = (SelectItem) topPopMenu.getRightTv().getTag();

        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("ordStatus", stateItem.extraStr);
        params.put("ordType", typeItem.extraStr);
        params.put("symbol", symbolItem.extraStr);
        params.put("withCount", String.valueOf(true));
        // Example: a filter change sends request 3 while the page-2 request 2 is still pending;
        // when response 2 arrives, seq 2 is not equal to requestSeq 3, so it is dropped and
        // neither pageNum nor the list changes.
        final int seq = ++requestSeq;

        HttpUtils.get(ApiUrls.getRealUrl("margin/orders/details"), params, new CommonResponseCallback<TSpotMarginOrderHistory>() {
            @Override
            public TSpotMarginOrderHistory parseResponse(String json) {
                TSpotMarginOrderHistory result = JsonUtil.fromJson(json, TSpotMarginOrderHistory.class);
                // Extra fields are computed right after parsing, before the result reaches
                // onSuccess.
                result.calcExtraMemberValue();
                return result;
            }

            @Override
            public void onError(SelnenorException e) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed first page clears the list so rows from the old filter are not shown.
                if (pageNum == 1) {
                    appendItems(new ArrayList<>());
                    return;
                }
                // pageNum is not advanced on a failed load-more, so the next load-more retries the
                // same page. Passing false keeps load-more enabled.
                finishLoading(false);
            }

            @Override
            public void onSuccess(TSpotMarginOrderHistory result, int code) {
                if (seq != requestSeq) {
                    return;
                }
                appendItems(result.rows);
            }
        });

    }

    /**
     * Example: on page 1 with 20 rows, items is cleared and refilled, no-more-data stays false and
     * pageNum becomes 2. A following page with 7 rows grows items to 27, sets no-more-data and
     * makes pageNum 3. An empty list, as passed after a failed first page, shows the empty view
     * and sets no-more-data.
     */
    private void appendItems(List<TSpotMarginOrderHistoryItem> rows) {
        boolean noMoreData = rows.size() < pageSize;
        if (pageNum == 1) {
            items.clear();
        }
        items.addAll(rows);
        adapter.setData(items);
        finishLoading(noMoreData);
        pageNum++;

        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both spinners are closed because a request may come from either pull-to-refresh or
     * load-more.
     */
    private void finishLoading(boolean noMoreData) {
        refreshLayout.setNoMoreData(noMoreData);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public CharSequence getTitle() {
        // The title is fixed; unlike the open orders page, it shows no count.
        return mContext.getString(R.string.trade_order_history);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_spot_page_history_orders, parent, false);
        initViews(contentView);
        return contentView;
    }

    private void openOrderDetail(BaseViewHolder2 holder, TSpotMarginOrderHistoryItem data) {
        // Opens the detail screen for the tapped history row.
        SpotMarginOrderDetailActivity.startHistoryOrderDetail(mContext, data);
    }
}
