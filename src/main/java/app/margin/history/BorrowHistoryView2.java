/*
 * Shows margin borrow records in a list with pull-to-refresh and load-more, filtered by a currency
 * picked from a pop menu. onCreateView inflates the page, and initViews wires the refresh layout,
 * adapter and menu, then sends the first request. requestData reads the chosen item from the
 * menu's tag and asks the borrow endpoint for page pageNum. Only the newest response reaches
 * appendItems, which replaces or extends items, advances pageNum and switches between list and
 * empty view. Refresh and a new filter restart at page 1; load-more keeps pageNum, so it fetches
 * the page after the last successful one.
 */
package app.margin.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginBorrowHistory;
import com.selnenor.app.ui.trade.spot.tabview.OrderTabPage;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.wallet.popup.SelectItem;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;

public class BorrowHistoryView2 extends OrderTabPage {
    /**
     * Rows asked for per request; a shorter page marks the end of the data.
     */
    public int pageSize = 20;
    /**
     * 1-based number of the next page to request. Refresh and a filter change set it to 1, and
     * only appendItems advances it, so a failed request is retried with the same page.
     */
    public int pageNum = 1;
    /**
     * Counts issued requests; each callback compares it with the value captured at send time, so
     * only the newest request's result is used.
     */
    private int requestSeq;
    /**
     * Every row loaded so far for the current filter, handed to the adapter after each successful
     * page.
     */
    public final List items = new ArrayList<>();

    public BorrowHistoryView2(Context context, int id) {
        super(context, id);
    }

    /**
     * Ends both the refresh and the load-more indicator whichever gesture started the request, so
     * the spinner of a superseded gesture stops too; noMore true turns off further load-more.
     */
    private void updateLoadState(boolean noMore) {
        refreshLayout.setNoMoreData(noMore);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void requestData() {
        // The selected filter is kept in the menu text view's tag, first set by setupPopMenu, so
        // this must not run before it.
        SelectItem selectItem = (SelectItem) popMenu.getTv().getTag();
        // Example: a load-more sends seq 3, then a refresh sends seq 4; the late page-2 answer
        // finds 3 != 4 and is dropped instead of being appended after the refreshed first page.
        final int seq = ++requestSeq;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("currency", selectItem.extraStr);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uta/contract/borrow"), params, new CommonResponseCallback<TSpotMarginBorrowHistory>() {
            @Override
            public void onError(SelnenorException selnenorException) {
                if (seq != requestSeq) return;
                // Stops the spinners but leaves load-more enabled and keeps the list and pageNum
                // as they were; no message is shown.
                updateLoadState(false);
            }

            @Override
            public void onSuccess(TSpotMarginBorrowHistory value, int id) {
                if (seq != requestSeq) return;
                appendItems(value.rows);
            }

            @Override
            public TSpotMarginBorrowHistory parseResponse(String responseString) {
                return JsonUtil.fromJson(responseString, TSpotMarginBorrowHistory.class);
            }
        });
    }

    public List popItems;

    /**
     * Builds the filter entries and makes entry 0 the current selection before any request reads
     * the tag.
     */
    private void setupPopMenu() {
        popItems = createPopItems();
        popMenu.setTitleText(((SelectItem) popItems.get(0)).titleStr);
        popMenu.getTv().setTag(popItems.get(0));//默认初始值为ALL
        popMenu.setPopGetContent(popView, popItems);
        popMenu.setPopClickCallback(this::onPopItemSelected);
    }

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SelectPopMenuSingleView popMenu;
    public View popView;
    public BorrowAdapter adapter;
    public View emptyView;

    private void initViews(View page) {
        popMenu = page.findViewById(R.id.top_pop_menu);
        emptyView = page.findViewById(R.id.empty_layout);
        refreshLayout = page.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With pageNum back at 1, appendItems clears the old rows when the answer arrives.
                pageNum = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView = page.findViewById(R.id.recyclerView);
        adapter = new BorrowAdapter(mContext);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        popView = page.findViewById(R.id.pop_view);
        popView.findViewById(R.id.other_area).setOnClickListener(this::onOtherAreaClick);
        setupPopMenu();
        requestData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Tapping outside the popup's list hides it and calls setAllTxtDownStatus on the menu; the
     * body sits between the instrumentation enter and exit calls.
     */
    private void onOtherAreaClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.GONE);
        popMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public CharSequence getTitle() {
        return StringUtil.getString(R.string.margin_borrow);
    }

    public class BorrowAdapter extends BaseRecyclerAdapter<TSpotMarginBorrowHistory.TSpotMarginBorrowHistoryModel> {

        public BorrowAdapter(Context context) {
            super(context, R.layout.adapter_margin_history_borrow);
        }

        /**
         * Fills one borrow row: the amount string is parsed with safeDouble and rounded to the
         * precision configured for that row's currency; type 1 is labelled auto borrow and every
         * other value manual borrow.
         */
        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, TSpotMarginBorrowHistory.TSpotMarginBorrowHistoryModel historyModel) {
            holder.setText(R.id.currencyTv, historyModel.currency);
            holder.setText(R.id.timeTv, historyModel.getTimeStr());
            holder.setText(R.id.amountTitleTv, StringUtil.format("%s(%s)", StringUtil.getString(R.string.tradeAmount), historyModel.currency));
            holder.setText(R.id.amountValueTv,
                    DecimalUtils.safeFixed(DecimalUtils.safeDouble(historyModel.amountRv), ConfigManager.getInstance().currencyValuePrecision(historyModel.currency)));
            if (1 == historyModel.type) {
                holder.setText(R.id.typeTv, StringUtil.getString(R.string.margin_auto_borrow));
            } else {
                holder.setText(R.id.typeTv, StringUtil.getString(R.string.margin_manual_borrow));
            }
        }

    }


    //显示筛选的币种
    public final List createPopItems() {
        // The USDT entry goes in first and the all entry is then inserted at index 0, giving [all,
        // USDT]; the all entry's currency value is empty and is sent as is.
        List items = new ArrayList();
        Collaterals usdt = ConfigManager.getInstance().getCollateralByCurrency("USDT");
        String usdtName = ConfigManager.getInstance().getSpotDisplayCurrencyName(usdt.currency);
        items.add(new SelectItem(usdtName, usdtName, usdt.currency));
        items.add(0, new SelectItem(StringUtil.getString(R.string.trade_coin), StringUtil.getString(R.string.accountAll), ""));
        return items;
    }

    public final void appendItems(List list) {
        // Example with pageSize 20: 20 rows keeps load-more on, while 7 rows or an empty page sets
        // noMore.
        boolean noMore = list.size() < pageSize;
        // Page 1 means a refresh or a new filter, so earlier rows are dropped before the new ones
        // are added.
        if (pageNum == 1) {
            items.clear();
        }
        items.addAll(list);
        adapter.setData(items);
        updateLoadState(noMore);
        // Page 1 with 20 rows leaves pageNum at 2, which the next load-more requests.
        pageNum++;
        // The empty view replaces the list only when nothing at all has loaded; errors never get
        // here, so they leave visibility unchanged.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request takes the filter from the menu's tag, not from item.
     */
    public final void onPopItemSelected(SelectItem item) {
        //刷新数据
        pageNum = 1;
        requestData();
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // Inflates the history layout without attaching it to container; initViews then also
        // starts the first request.
        View page = LayoutInflater.from(mContext).inflate(R.layout.layout_contract_margin_common_history, container, false);
        initViews(page);
        return page;
    }
}
