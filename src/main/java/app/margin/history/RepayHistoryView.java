/*
 * Shows repayment records for margin loans in a list that refreshes and grows page by page,
 * filtered through a currency pop menu. initViews wires the refresh layout, adapter and menu and
 * sends the first request. requestData queries the payback endpoint with the selected currency.
 * Only the newest request's callback reaches appendItems or updateLoadState. Each row shows the
 * total, principal and interest for the repaid currency and labels how the repayment happened.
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
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginRepayHistory;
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

/**
 * Paged list of repayment records for the currency chosen in the pop menu. pageNum is 1-based and
 * holds the next page to request. Refresh and filter changes set it to 1, and every successful
 * response to the latest request increases it.
 */
public class RepayHistoryView extends OrderTabPage {
    /**
     * Rows per request; an answer with fewer rows than this ends load-more.
     */
    public int pageSize = 20;
    public int pageNum = 1;
    /**
     * Sequence number of the latest request, compared in every callback so older answers are
     * dropped.
     */
    private int requestSeq;
    /**
     * Accumulated rows for the current filter; cleared only when page 1 answers.
     */
    public final List items = new ArrayList<>();

    public RepayHistoryView(Context context, int id) {
        super(context, id);
    }

    /**
     * Finishes both the refresh and the load-more indicator, since the page does not record which
     * gesture sent the request.
     */
    private void updateLoadState(boolean noMore) {
        refreshLayout.setNoMoreData(noMore);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public List popItems;
    public SelectPopMenuSingleView popMenu;
    public View popView;
    public RepayAdapter adapter;
    public View emptyView;

    private void initViews(View page) {
        popMenu = page.findViewById(R.id.top_pop_menu);
        emptyView = page.findViewById(R.id.empty_layout);
        refreshLayout = page.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the answer replaces rather than extends the list.
                pageNum = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView = page.findViewById(R.id.recyclerView);
        adapter = new RepayAdapter(mContext);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        popView = page.findViewById(R.id.pop_view);
        popView.findViewById(R.id.other_area).setOnClickListener(this::onOtherAreaClick);
        // The first request needs the tag that setupPopMenu sets, so the order of these two calls
        // matters.
        setupPopMenu();
        requestData();
    }

    /**
     * The new selection is read from the menu tag in requestData; item itself is not used.
     */
    private void onPopItemSelected(SelectItem item) {
        //刷新数据
        pageNum = 1;
        requestData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Tapping the popup's outer area hides it and calls setAllTxtDownStatus on the menu, between
     * the instrumentation enter and exit calls.
     */
    private void onOtherAreaClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.GONE);
        popMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public CharSequence getTitle() {
        return StringUtil.getString(R.string.lending_repayment);
    }

    public class RepayAdapter extends BaseRecyclerAdapter<TSpotMarginRepayHistory.TSpotMarginRepayHistoryModel> {

        public RepayAdapter(Context context) {
            super(context, R.layout.adapter_margin_history_repay);
        }

        /**
         * Fills one repayment row: the total comes from the model's getTotalRepayStr, while
         * principal and interest are parsed with safeDouble and rounded to the precision
         * configured for that row's currency.
         */
        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, TSpotMarginRepayHistory.TSpotMarginRepayHistoryModel historyModel) {
            holder.setText(R.id.currencyTv, historyModel.currency);
            holder.setText(R.id.timeTv, historyModel.getTimeStr());
            holder.setText(R.id.totalRepayTitleTv, StringUtil.format("%s(%s)", StringUtil.getString(R.string.margin_total_repay), historyModel.currency));
            holder.setText(R.id.totalRepayValueTv, historyModel.getTotalRepayStr());
            holder.setText(R.id.principalTv,
                    DecimalUtils.safeFixed(DecimalUtils.safeDouble(historyModel.principalAmountRv), ConfigManager.getInstance().currencyValuePrecision(historyModel.currency)));
            holder.setText(R.id.interestValueTv,
                    DecimalUtils.safeFixed(DecimalUtils.safeDouble(historyModel.interestAmountRv), ConfigManager.getInstance().currencyValuePrecision(historyModel.currency)));
            // Type 1 is labelled auto repay, type 2 liquidation repay, and any other value manual
            // repay.
            if (1 == historyModel.type) {
                holder.setText(R.id.typeTv, StringUtil.getString(R.string.margin_auto_repay));
            } else if (2 == historyModel.type) {
                holder.setText(R.id.typeTv, "Liquidation Repay");
            } else {
                holder.setText(R.id.typeTv, StringUtil.getString(R.string.margin_manual_repay));
            }
        }

    }

    //显示筛选的币种
    private List createPopItems() {
        // Adding USDT first and then inserting the all entry at index 0 gives [all, USDT], so
        // index 0 is the default; the all entry's currency value is empty.
        List items = new ArrayList();
        Collaterals usdt = ConfigManager.getInstance().getCollateralByCurrency("USDT");
        String usdtName = ConfigManager.getInstance().getSpotDisplayCurrencyName(usdt.currency);
        items.add(new SelectItem(usdtName, usdtName, usdt.currency));
        items.add(0, new SelectItem(StringUtil.getString(R.string.trade_coin), StringUtil.getString(R.string.accountAll), ""));
        return items;
    }

    private void requestData() {
        // Fails if the tag holds no SelectItem, which is why setupPopMenu runs before the first
        // call.
        SelectItem selectItem = (SelectItem) popMenu.getTv().getTag();
        // Example: load-more sends seq 7, then a filter change sends seq 8; the page-2 answer for
        // the old filter is dropped on arrival.
        final int seq = ++requestSeq;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("currency", selectItem.extraStr);

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uta/contract/payback"), params, new CommonResponseCallback<TSpotMarginRepayHistory>() {
            @Override
            public void onError(SelnenorException selnenorException) {
                if (seq != requestSeq) return;
                // Stops the spinners and keeps load-more enabled; rows, pageNum and the empty view
                // stay unchanged.
                updateLoadState(false);
            }

            @Override
            public void onSuccess(TSpotMarginRepayHistory value, int id) {
                if (seq != requestSeq) return;
                appendItems(value.rows);
            }

            @Override
            public TSpotMarginRepayHistory parseResponse(String responseString) {
                return JsonUtil.fromJson(responseString, TSpotMarginRepayHistory.class);
            }
        });
    }

    private void appendItems(List list) {
        // With pageSize 20, a page of 20 keeps load-more on, while 19 or fewer, including none,
        // turn it off.
        boolean noMore = list.size() < pageSize;
        // Page 1 belongs to a refresh or a new filter, so earlier rows must go first.
        if (pageNum == 1) {
            items.clear();
        }
        items.addAll(list);
        adapter.setData(items);
        updateLoadState(noMore);
        // Example: after page 1 (20 rows) and page 2 (5 rows), items holds 25 and pageNum is 3.
        pageNum++;
        // An empty result shows the empty view in place of the list; otherwise the list is shown.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets entry 0 as the menu title and tagged selection, then hands the entries and popup view
     * to the menu and routes its clicks to onPopItemSelected.
     */
    private void setupPopMenu() {
        popItems = createPopItems();
        popMenu.setTitleText(((SelectItem) popItems.get(0)).titleStr);
        popMenu.getTv().setTag(popItems.get(0));//默认初始值为ALL
        popMenu.setPopGetContent(popView, popItems);
        popMenu.setPopClickCallback(this::onPopItemSelected);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // Inflates the history layout without attaching it; initViews then starts the first
        // request.
        View page = LayoutInflater.from(mContext).inflate(R.layout.layout_contract_margin_common_history, container, false);
        initViews(page);
        return page;
    }

}
