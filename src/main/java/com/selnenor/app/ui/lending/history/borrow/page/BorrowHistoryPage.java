/*
 * Runs a pager page that lists one kind of loan history, filtered by coin and optionally by type,
 * one page at a time. onCreateView inflates the shared layout, builds the filter menus, and hands
 * the RecyclerView to a PagedListController that asks for pages of 10 through fetchData. fetchData
 * turns the selected codes into ints and passes them to the subclass's loadData, wrapping the
 * callback so errors toast only while the page is visible. Choosing a filter stores its code and
 * calls autoRefresh. The first load waits until the page first becomes visible.
 */
package com.selnenor.app.ui.lending.history.borrow.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;

import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration;
import com.selnenor.app.R;
import app.net.callback.ResultCallback;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import app.wallet.popup.SelectItem;
import lending.LendingUiHelper;
import lending.PagedListController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BorrowHistoryPage extends AbstractPage {
    protected SelectPopMenuSingleView mCoinSelectView;
    protected SelectPopMenuSingleView mTypeSelectView;
    /**
     * Created in initRecyclerView, so it is null until onCreateView has run; the visibility and
     * filter handlers assume it exists.
     */
    protected PagedListController mHelper;
    /**
     * Last non-empty list given to updateCurrencies, kept so a list set before the view exists can
     * be applied by initView.
     */
    public List currencies;
    /**
     * Both stay null until a menu item is chosen, and fetchData then uses its fallback of 0.
     */
    public String coinCode, typeCode;
    /**
     * Cleared after the first visible load so later visibility changes do not reload.
     */
    public boolean initialRefreshPending = true;

    public BorrowHistoryPage(Context context) {
        super(context);
    }

    @Override
    public abstract CharSequence getTitle();

    @Override
    public View onCreateView(ViewGroup parent) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.page_lending_history, parent, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onPageUserVisibleChange(boolean visible) {
        // A page the user never opens makes no request.
        if (visible && initialRefreshPending) {
            mHelper.autoRefresh();
            initialRefreshPending = false;
        }
    }

    public void initView(View parent) {
        // Filter views go first because updateCurrencies builds the coin menu only once
        // mTypeSelectView is set. A null currencies list is ignored.
        initFilterViews(parent);
        initRecyclerView(parent);
        updateCurrencies(currencies);
    }

    public final void initRecyclerView(View parent) {
        final SmartRefreshLayout refreshLayout = parent.findViewById(R.id.refresh_layout);
        final RecyclerView recyclerView = parent.findViewById(R.id.recyclerView);
        final View emptyView = parent.findViewById(R.id.emptyLayout);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(SpaceItemDecoration.create(mContext, mContext.getColor(R.color.divider_color3), true));

        final BaseRecyclerAdapter adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        mHelper = new PagedListController(refreshLayout, emptyView, recyclerView, adapter, 10);
        mHelper.setOnFetchDataCallback(this::fetchData);
    }

    public final void initFilterViews(View parent) {
        mCoinSelectView = parent.findViewById(R.id.selectCurrencyView);
        mCoinSelectView.setNormalTextColor(mContext.getColor(R.color.text_h3));
        mCoinSelectView.setTitleText(mContext.getString(R.string.chartCoin));

        mTypeSelectView = parent.findViewById(R.id.selectTypeView);
        mTypeSelectView.setNormalTextColor(mContext.getColor(R.color.text_h3));


        // The last argument becomes extraStr, which onTypeSelected stores as typeCode; "0" to "3"
        // reach loadData as 0 to 3.
        List<SelectItem> typeList = new ArrayList<>();
        typeList.add(new SelectItem(mContext.getString(R.string.orderType), mContext.getString(R.string.trade_all), "0"));
        typeList.add(new SelectItem(mContext.getString(R.string.lending_type_general), mContext.getString(R.string.lending_type_general), "1"));
        typeList.add(new SelectItem(mContext.getString(R.string.lending_type_vept), mContext.getString(R.string.lending_type_vept), "2"));
        typeList.add(new SelectItem(mContext.getString(R.string.lending_type_stake), mContext.getString(R.string.lending_type_stake), "3"));
        mTypeSelectView.setIsShowPopWindow(true);
        mTypeSelectView.setIsShowSearch(false);
        mTypeSelectView.setTitleText(typeList.get(0).titleStr);
        mTypeSelectView.setPopGetContent(null, typeList);
        mTypeSelectView.setPopClickCallback(this::onTypeSelected);

        // showTypeSelected returns false by default, so the type menu is hidden unless a subclass
        // overrides it.
        if (!showTypeSelected()) {
            mTypeSelectView.setVisibility(View.GONE);
        }

    }

    public final void onTypeSelected(SelectItem selectItem) {
        typeCode = selectItem.extraStr;
        // The refresh goes back through fetchData, which reads typeCode, so the code must be
        // stored first.
        mHelper.autoRefresh();
    }

    public boolean showTypeSelected() {
        return false;
    }

    public final void fetchData(int currentPage, int pageSize, ResultCallback callback) {
        // For example, typeCode "2" becomes type 2, while a null code takes the fallback argument
        // 0.
        loadData(DecimalUtils.safeInt(coinCode, 0), DecimalUtils.safeInt(typeCode, 0), currentPage, pageSize
                , new VisibleErrorCallback(this, callback));
    }

    public abstract void loadData(int currency, int type, int currentPage, int pageSize, ResultCallback callback);

    public abstract BaseRecyclerAdapter getAdapter();

    private void onCoinSelected(SelectItem selectItem) {
        coinCode = selectItem.extraStr;
        mHelper.autoRefresh();
    }

    /**
     * May run before or after onCreateView. The list is stored either way, and if the views do not
     * exist yet, initView applies it later. A null or empty list leaves the previous list and menu
     * as they were.
     */
    public void updateCurrencies(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        currencies = list;
        if (mTypeSelectView != null) {
            handleCurrencies(list);
        }
    }

    private void handleCurrencies(List<Integer> currencies) {
        List<SelectItem> list = LendingUiHelper.buildCurrencyMenuItems(currencies);

        mCoinSelectView.setIsShowPopWindow(true);
        mCoinSelectView.setTitleText(list.get(0).titleStr);
        mCoinSelectView.setPopGetContent(null, list);
        mCoinSelectView.setPopClickCallback(this::onCoinSelected);
    }
}
