/*
 * Shared logic for a page that shows a currency-filtered, paged list of ongoing orders. initView
 * sets up the currency selector, then the recycler and its PagedListController, then starts a
 * refresh. The controller pulls pages through loadPage, which wraps its callback in
 * PageDataCallback and calls the subclass's fetchData. Choosing a currency stores its value in
 * mCurrency and refreshes, so the next fetchData reads it. Subclasses receive event bus events
 * only between onCreated and onDestroy.
 */
package com.selnenor.app.ui.lending.dashboard.page;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.net.callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import lending.LendingUiHelper;
import lending.PagedListController;

import app.wallet.popup.SelectItem;

import app.log.Toast2;

public abstract class OngoingOrderPage extends LendingPage {
    /**
     * Holds the selected item's extraStr, which subclasses parse into a currency number for their
     * queries.
     */
    protected String mCurrency = "";
    /**
     * Subclasses set the total order count here after each fetch, and getTitle reads it.
     */
    protected int mNumber = 0;

    public PagedListController pageLoader;
    public SelectPopMenuSingleView currencyView;
    /**
     * Keeps the last non-null list handed to handleCurrencies, so it can be applied again once the
     * view exists.
     */
    private List<Integer> currencies;

    public OngoingOrderPage(Context context) {
        super(context);
    }

    @Override
    public abstract CharSequence getTitle();

    @Override
    public void initView(View pageView) {
        initCurrencyView(pageView);
        initRecyclerView(pageView);
        // refreshData uses pageLoader, so initRecyclerView must run before it.
        refreshData();
        // Currencies that arrived before this page's view was made are shown now.
        handleCurrencies(currencies);
    }

    @Override
    public void onCreated() {
        // Every register here needs the matching unregister in onDestroy, or the bus keeps a
        // reference to the page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_lending_ongoing_order;
    }

    public void refreshData() {
        pageLoader.autoRefresh();
    }

    public final void initCurrencyView(View container) {
        currencyView = container.findViewById(R.id.selectCurrencyView);
        currencyView.setTitleText(mContext.getString(R.string.trade_coin));
        currencyView.setNormalTextColor(mContext.getColor(R.color.text_h3));
        currencyView.getTv().setTextSize(14);
    }

    public final void initRecyclerView(View container) {
        SmartRefreshLayout refreshLayout = container.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = container.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(SpaceItemDecoration.create(mContext, mContext.getColor(R.color.divider_color3)));
        View emptyView = container.findViewById(R.id.emptyLayout);
        BaseRecyclerAdapter adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        // Pages are requested 20 rows at a time.
        pageLoader = new PagedListController(refreshLayout, emptyView, recyclerView, adapter, 20);
        // Each page request goes through loadPage and then the subclass's fetchData.
        pageLoader.setOnFetchDataCallback(this::loadPage);
    }

    public final void loadPage(int pageIndex, int pageSize, ResultCallback callback) {
        fetchData(pageIndex, pageSize, new PageDataCallback(this, callback));
    }

    @Override
    public void handleCurrencies(List<Integer> list) {
        // A null list leaves the currency selector as it was, with no popup. Before the page's
        // view exists the list is kept for initView.
        currencies = list == null ? currencies : list;
        if (list == null || currencyView == null) {
            return;
        }

        List<SelectItem> itemList = LendingUiHelper.buildCurrencyMenuItems(list);

        currencyView.setIsShowPopWindow(true);
        // The first menu item's title is shown, but mCurrency does not change here. The filter
        // stays as it was until the user picks an item.
        currencyView.setTitleText(itemList.get(0).titleStr);
        currencyView.setPopGetContent(null, itemList);
        currencyView.setPopClickCallback(this::onCurrencySelected);
    }

    public final void onCurrencySelected(SelectItem item) {
        mCurrency = item.extraStr;
        // Reloads from the first page so the list matches the new currency.
        pageLoader.autoRefresh();
    }

    public abstract void fetchData(int pageIndex, int pageSize, ResultCallback callback);

    public abstract BaseRecyclerAdapter getAdapter();

    /**
     * Wraps the controller's callback. An error shows a toast only while the page is visible to
     * the user, and the error is always passed on. Success data is cast to a list and forwarded
     * unchanged.
     */
    public class PageDataCallback implements ResultCallback {
        private final OngoingOrderPage owner;
        private final ResultCallback callback;

        public PageDataCallback(OngoingOrderPage owner, ResultCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onError(SelnenorException ex) {
            if (owner.isPageUserVisible())
                Toast2.error(ex.errorMsg);
            callback.onError(ex);
        }

        @Override
        public void onSuccess(Object data) {
            // The cast picks the List overload; it assumes fetchData delivers a list of rows.
            onSuccess((List<Object>) data);
        }

        public void onSuccess(List<Object> data) {
            callback.onSuccess(data);
        }
    }
}
