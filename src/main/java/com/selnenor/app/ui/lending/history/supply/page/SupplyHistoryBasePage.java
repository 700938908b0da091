/*
 * Base for supply-history pages that show a coin filter, an optional type filter and a paged,
 * pull-to-refresh list. onCreateView inflates the layout, and initView sets up the selectors, then
 * the RecyclerView with a PagedListController, then applies any currencies stored earlier. The
 * controller asks fetchPage for each page. fetchPage reads the current coin and type selections,
 * calls the subclass's loadData and forwards the result, showing error toasts only while the page
 * is visible. Choosing a coin or type, or the page first becoming visible, calls autoRefresh on
 * the controller.
 */
package com.selnenor.app.ui.lending.history.supply.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.net.callback.ResultCallback;
import lending.LendingUiHelper;
import lending.PagedListController;
import app.wallet.popup.SelectItem;
import app.log.Toast2;
import app.util.CollectionUtils;
import app.util.DecimalUtils;

public abstract class SupplyHistoryBasePage<T> extends AbstractPage {

    /**
     * Created in initRecyclerView, so it is null until onCreateView has run; the visibility and
     * selection handlers that call autoRefresh depend on that order.
     */
    protected PagedListController mHelper;
    protected SelectPopMenuSingleView mCoinSelectView;
    protected SelectPopMenuSingleView mTypeSelectView;
    /**
     * The last non-empty currency code list given to updateCurrencies. It is kept so that a list
     * arriving before the view exists can still be applied later by initView.
     */
    public List currencies;
    /**
     * selectedCoin and selectedType hold the extraStr of the chosen menu item and stay null until
     * the user picks one. fetchPage parses them with safeInt, using 0 as the fallback.
     */
    public String selectedCoin;
    public String selectedType;
    // the first page is loaded only once the page becomes visible
    public boolean firstLoadPending = true;

    public SupplyHistoryBasePage(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.page_lending_history, parent, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onPageUserVisibleChange(boolean isVisibleToUser) {

        // The flag is cleared before refreshing so that later visibility changes do not start
        // another automatic load.
        if (isVisibleToUser && firstLoadPending) {

            firstLoadPending = false;
            mHelper.autoRefresh();
        }
    }

    public abstract BaseRecyclerAdapter getAdapter();

    public abstract List<SelectItem> getMenuItems();

    @Override
    public abstract CharSequence getTitle();

    /**
     * Null or empty lists are ignored and leave the previous list in place. The coin menu is built
     * only once the selectors exist, with mTypeSelectView serving as the check. Before that, the
     * list is only stored for initView to apply.
     */
    public void updateCurrencies(List<Integer> currencies) {

        if (currencies == null || currencies.isEmpty()) {

            return;
        }

        this.currencies = currencies;

        if (mTypeSelectView != null) {
            handleCurrencies(currencies);
        }
    }

    public void initView(View rootView) {

        initSelectViews(rootView);
        initRecyclerView(rootView);

        // Applies currencies stored before the view existed. The selectors must be set up first,
        // because updateCurrencies checks mTypeSelectView.
        updateCurrencies(currencies);
    }

    private void initRecyclerView(View view) {

        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        View emptyLayout = view.findViewById(R.id.emptyLayout);

        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(SpaceItemDecoration.create(mContext, mContext.getColor(R.color.divider_color3), true));

        BaseRecyclerAdapter adapter = getAdapter();
        recyclerView.setAdapter(adapter);

        // Ten rows per page are requested. The same number is handed to the controller, and the
        // fetch callback receives the controller's page size as pageSize1.
        int pageSize = 10;
        mHelper = new PagedListController(refreshLayout, emptyLayout, recyclerView, adapter, pageSize);

        mHelper.setOnFetchDataCallback((pageNum, pageSize1, callback) -> fetchPage(pageNum, pageSize1, callback));
    }

    private void initSelectViews(View rootView) {

        mCoinSelectView = rootView.findViewById(R.id.selectCurrencyView);
        int colorNormalCurrency = mContext.getColor(R.color.text_h3);
        mCoinSelectView.setNormalTextColor(colorNormalCurrency);
        mCoinSelectView.setTitleText(mContext.getString(R.string.chartCoin));

        mTypeSelectView = rootView.findViewById(R.id.selectTypeView);
        List<SelectItem> menuItems = getMenuItems();
        // When there are menu items, the type selector opens a popup without search, starts with
        // the first item's title and reports picks to onTypeSelected. Otherwise it is hidden and
        // selectedType never changes.
        if (!CollectionUtils.isEmpty(menuItems)) {

            int colorNormalType = mContext.getColor(R.color.text_h3);
            mTypeSelectView.setNormalTextColor(colorNormalType);
            mTypeSelectView.setIsShowPopWindow(true);
            mTypeSelectView.setIsShowSearch(false);
            mTypeSelectView.setTitleText(menuItems.get(0).titleStr);
            mTypeSelectView.setPopGetContent(null, menuItems);
            mTypeSelectView.setPopClickCallback(item -> onTypeSelected(item));
        } else {

            mTypeSelectView.setVisibility(View.GONE);
        }
    }

    private void onCoinSelected(SelectItem item) {

        selectedCoin = item.extraStr;
        mHelper.autoRefresh();
    }

    public abstract void loadData(int coin, int type, int page, int pageSize, ResultCallback<List<T>> listener);

    /**
     * The selections are read when each page is fetched, not when they are chosen, so every fetch
     * uses whatever filters are current at that moment.
     */
    private void fetchPage(int pageNum, int pageSize, ResultCallback callback) {

        loadData(DecimalUtils.safeInt(selectedCoin, 0), DecimalUtils.safeInt(selectedType, 0), pageNum, pageSize, new ResultCallback() {
            @Override
            public void onError(SelnenorException error) {

                // Errors are shown as a toast only while the page is visible to the user, but they
                // are always forwarded to the controller's callback.
                if (isPageUserVisible()) {

                    Toast2.error(error.errorMsg);
                }

                callback.onError(error);
            }

            @Override
            public void onSuccess(Object data) {

                // The untyped result is cast to List before it is handed back; a subclass that
                // delivered anything else would throw a ClassCastException here.
                callback.onSuccess((List) data);
            }
        });
    }

    private void onTypeSelected(SelectItem item) {

        selectedType = item.extraStr;
        mHelper.autoRefresh();
    }

    /**
     * The coin selector's title comes from the first built item, so buildCurrencyMenuItems must
     * return at least one entry; picks go to onCoinSelected.
     */
    private void handleCurrencies(List data) {

        List<SelectItem> menuItems = LendingUiHelper.buildCurrencyMenuItems(data);
        mCoinSelectView.setIsShowPopWindow(true);
        mCoinSelectView.setTitleText(menuItems.get(0).titleStr);
        mCoinSelectView.setPopGetContent(null, menuItems);
        mCoinSelectView.setPopClickCallback(this::onCoinSelected);
    }

}
