/*
 * Lists the user's orders for one tab (pending, completed or cancelled) in pages of ten from the
 * order service, with pull-to-refresh and load-more. loadPage blocks overlapping requests, and
 * requestOrders turns the tab and page into query parameters and parses the rows. The result
 * replaces the list for page 0 and is appended otherwise. currentPage stays -1 until the first
 * success; the first load runs when the page becomes visible, and an IM order event reloads page 0
 * only after that.
 */
package com.selnenor.app.ui.c2c.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.url.ApiUrls;
import app.util.JsonUtil;
import app.im.ImOrderMessage;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.log.Toast2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressHistoryPage extends AbstractPage {

    public static final int PAGE_TYPE_PENDING = 1;
    public static final int PAGE_TYPE_COMPLETED = 2;
    public static final int PAGE_TYPE_CANCELLED = 3;
    private static final int PAGE_SIZE = 10;
    private Context context;

    /**
     * One of the PAGE_TYPE constants; it selects the title and the status filter.
     */
    private int pageType;

    public ExpressHistoryPage(Context context, int pageType) {
        super(context);
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    public CharSequence getTitle() {
        switch (pageType) {
            case PAGE_TYPE_PENDING:
                return context.getString(R.string.c2c_pending);
            case PAGE_TYPE_COMPLETED:
                return context.getString(R.string.c2c_completed);
            case PAGE_TYPE_CANCELLED:
                return context.getString(R.string.c2c_cancelled);
        }
        // Any other page type gets an empty title.
        return "";
    }

    private SmartRefreshLayout refreshLayout;
    private OrderAdapter adapter;
    private List<OrderInfo> orders = new ArrayList<>();
    private boolean loading;
    /**
     * Index of the last page loaded successfully; -1 means none yet.
     */
    private int currentPage = -1;

    private void loadPage(final int page) {
        // Drops calls while a request is in flight, so a refresh during a load-more is ignored
        // rather than queued.
        if (loading) {
            return;
        }
        loading = true;

        requestOrders(page, new ResultCallback<List<OrderInfo>>() {

            @Override
            public void onError(SelnenorException errorData) {

                Toast2.error(errorData.errorMsg);
                // currentPage is unchanged, so the next load-more asks for the same page again.
                loading = false;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(List<OrderInfo> data) {
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
                if(refreshLayout.isLoading()){
                    refreshLayout.finishLoadMore();
                }

                loading = false;
                currentPage = page;

                // Page 0 comes from a refresh or first load and replaces the list; later pages are
                // appended.
                if (page == 0) {
                    orders.clear();
                }
                // Load-more stays on only after a full page: 10 rows may have more behind them,
                // while 7 rows mean the end was reached.
                refreshLayout.setEnableLoadMore(data.size() >= PAGE_SIZE);
                orders.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void requestOrders(final int page, final ResultCallback<List<OrderInfo>> callback) {

        Map<String, String> params = new HashMap<>();
        // The pending tab sends order and appeal statuses with useOrFlag; the others filter by one
        // status, and any type other than pending or completed counts as cancelled.
        if (pageType == PAGE_TYPE_PENDING) {
            params.put("status", "New,Pending_payment,Pending_transfer_confirm,Transferring");
            params.put("appealStatus", "PendingTakeOver,Appealing,PendingOrderCancel");
            params.put("useOrFlag", "true");
        } else if (pageType == PAGE_TYPE_COMPLETED) {
            params.put("status", "Succeed");
        } else {
            params.put("status", "Cancelled");
        }
        params.put("limit", String.valueOf(PAGE_SIZE));
        // offset counts rows, not pages: page 2 asks from row 20.
        params.put("offset", String.valueOf(page * PAGE_SIZE));

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order/status-mutually-exclusive"), params, new CommonResponseCallback<List<OrderInfo>>() {

            @Override
            public void onError(SelnenorException errorData) {
                if (callback != null) {
                    callback.onError(errorData);
                }
            }

            @Override
            public void onSuccess(List<OrderInfo> data, int rawId) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public List<OrderInfo> parseResponse(String result) {
                // Reads the list from the rows field; any exception yields an empty list, which
                // turns off load-more and, for page 0, empties the shown list.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String jsonArray = jsonObject.optString("rows");

                    return JsonUtil.fromJson(jsonArray, new TypeToken<List<OrderInfo>>() {
                    });
                } catch (Exception ignored) {
                    return new ArrayList<>();
                }
            }
        });
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_c2c_express_history_page, parent, false);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderAdapter(context);
        adapter.setData(orders);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPage(0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded.
                loadPage(currentPage + 1);
            }
        });

        return view;
    }

    @Override
    public void onPageUserVisibleChange(boolean visibleToUser) {
        if (visibleToUser) {
            // Loads only on first visibility; later visits keep the loaded list.
            if (currentPage == -1) {
                loadPage(0);
            }
        }
    }

    public void onIMNotifyEvent(ImOrderMessage message) {
        // Ignored before the first load, which fetches current data when the page becomes visible.
        if (currentPage != -1) {
            loadPage(0);
        }
    }

    private class OrderAdapter extends BaseRecyclerAdapter<OrderInfo> {

        OrderAdapter(Context context) {
            super(context, R.layout.layout_c2c_order_history_item);
            // Shows the no-data layout when there are no orders.
            setEmptyView(R.layout.layout_common_no_data);
            setEmptyViewEnable(true);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, OrderInfo entity) {
            // The item layout's root must be a HistoryOrderCard, or this cast fails.
            HistoryOrderCard card = (HistoryOrderCard) holder.itemView;
            card.setOrderInfo(entity);
        }
    }

}
