/*
 * Shows a paginated list of the user's margin borrow records, filtered by a coin picked from a
 * pop-up menu. onCreateView inflates the layout, and initViews wires pull-to-refresh, load-more,
 * the list adapter and the coin menu, then sends the first request. Each request reads the
 * selected SelectItem from the menu text view's tag and sends pageSize, pageNum and that item's
 * currency code. bindHistory then replaces the rows (page 1) or appends to them, and advances
 * pageNum. Refresh and coin changes reset pageNum to 1, while load-more reuses the current value.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;
import app.util.JsonUtil;

import app.net.callback.CommonResponseCallback;
import app.funds.FundsManager;
import app.url.ApiUrls;
import app.wallet.popup.SelectItem;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginBorrowHistory;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarginBorrowHistoryView extends OrderTabPage {

    /**
     * Raw list of SelectItem options from buildCoinOptions; index 0 is always the "all coins"
     * entry.
     */
    public List coinList;

    public BorrowHistoryAdapter adapter;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;

    public SelectPopMenuSingleView topPopMenu;
    public View popView;

    /**
     * Rows asked for per request; bindHistory also compares each returned page's size against it
     * to decide whether more pages exist.
     */
    public int pageSize = 20;
    /**
     * Next page to fetch, 1-based. It is reset to 1 on refresh and coin change, and incremented by
     * bindHistory after each successful page.
     */
    public int pageNum = 1;

    /**
     * Rows accumulated across pages. The field is final, so the adapter is handed the same list
     * instance on every bind.
     */
    public final List<TSpotMarginBorrowHistory.TSpotMarginBorrowHistoryModel> historyList = new ArrayList();

    public MarginBorrowHistoryView(Context context, int type) {
        super(context, type);
    }

    @Override
    public CharSequence getTitle() {
        return "Borrow";
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_spot_margin_common_history, parent, false);
        initViews(view);
        return view;
    }

    /**
     * Both finish calls are made because the caller does not track whether a pull-to-refresh or a
     * load-more started the request; passing true marks the footer as having no more data.
     */
    private void finishRefreshing(boolean isNoMoreData) {
        refreshLayout.setNoMoreData(isNoMoreData);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds one option per margin wallet, with its display name as both labels and the raw
     * currency code in extraStr. It sorts them by listStr and inserts an "all" option with an
     * empty currency at index 0. For example, display names ETH and BTC give [all, BTC, ETH]. With
     * no wallets the list holds only the "all" option, so index 0 always exists.
     */
    private List buildCoinOptions() {
        List<TSpotMarginWallet> marginWalletList = FundsManager.getInstance().getSpotMarginWalletList();
        List<SelectItem> listOption = new ArrayList<>();
        for (TSpotMarginWallet wallet : marginWalletList) {
            String tempDisplayCurrency = ConfigManager.getInstance().getSpotDisplayCurrencyName(wallet.currency);
            listOption.add(new SelectItem(tempDisplayCurrency, tempDisplayCurrency, wallet.currency));
        }
        // 按币种首字母顺序排列。然后添加“全部”选项
        Collections.sort(listOption, new Comparator<SelectItem>() {
            public int compare(SelectItem o1, SelectItem o2) {
                // String.compareTo is case-sensitive, so "Zec" sorts before "abc".
                return o1.listStr.compareTo(o2.listStr);
            }
        });
        // Its empty extraStr is sent as the currency parameter when "all" is selected.
        listOption.add(0, new SelectItem(StringUtil.getString(R.string.trade_coin), StringUtil.getString(R.string.accountAll), ""));
        return listOption;
    }

    private void requestHistory() {
        // The tag is the SelectItem stored by initTopMenu. It is null until then, so initTopMenu
        // must run before the first request.
        SelectItem item = (SelectItem) topPopMenu.getTv().getTag();
        Map<String, String> data = new HashMap<>();
        data.put("pageSize", String.valueOf(pageSize));
        data.put("pageNum", String.valueOf(pageNum));
        data.put("currency", item.extraStr);
        HttpUtils.get(ApiUrls.getRealUrl(ApiUrls.marginBorrow), data, new CommonResponseCallback<TSpotMarginBorrowHistory>() {
            @Override
            public void onSuccess(TSpotMarginBorrowHistory result, int code) {
                bindHistory(result.rows);
            }

            @Override
            public TSpotMarginBorrowHistory parseResponse(String response) {
                return JsonUtil.fromJson(response, TSpotMarginBorrowHistory.class);
            }

            @Override
            public void onError(SelnenorException error) {
                // On failure the spinners stop and the no-more-data flag is cleared, but pageNum
                // and the shown rows are left unchanged, so the next load-more asks for the same
                // page again.
                finishRefreshing(false);
            }

        });
    }


    /**
     * With pageSize 20, a page of 20 rows keeps load-more enabled and a page of 7 ends it. A full
     * final page therefore leads to one more request that returns fewer rows. Clearing on page 1
     * makes refresh and coin changes replace rows rather than append them.
     */
    private void bindHistory(List<TSpotMarginBorrowHistory.TSpotMarginBorrowHistoryModel> list) {
        boolean isNoMoreData = list.size() < pageSize;
        if (pageNum == 1) {
            historyList.clear();
        }
        historyList.addAll(list);
        adapter.setData(historyList);
        this.finishRefreshing(isNoMoreData);
        pageNum++;
        // The accumulated list decides this, so an empty later page keeps the earlier rows
        // visible.
        if (historyList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Makes the first option the default, both as the menu title and as the tag that
     * requestHistory reads. It then gives the options to the menu with popView as their container.
     */
    private void initTopMenu() {
        coinList = buildCoinOptions();
        topPopMenu.setTitleText(((SelectItem) coinList.get(0)).titleStr);
        topPopMenu.getTv().setTag(coinList.get(0));
        topPopMenu.setPopGetContent(popView, coinList);
        topPopMenu.setPopClickCallback(item -> this.onCoinSelected(item));
    }

    /**
     * The adapter and views are assigned before initTopMenu and the first requestHistory, because
     * bindHistory relies on adapter, refreshLayout, emptyView and recyclerView.
     */
    private void initViews(View contentView) {
        topPopMenu = contentView.findViewById(R.id.top_pop_menu);
        emptyView = contentView.findViewById(R.id.empty_layout);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        adapter = new BorrowHistoryAdapter(mContext);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        popView = contentView.findViewById(R.id.pop_view);
        // A tap on the area outside the option list closes the pop-up.
        popView.findViewById(R.id.other_area).setOnClickListener(view -> {
            hidePopMenu(view);
        });
        this.initTopMenu();
        requestHistory();
    }

    /**
     * The argument is ignored; requestHistory reads the selected item from the menu text view's
     * tag.
     */
    private void onCoinSelected(SelectItem selectItem) {
        pageNum = 1;
        requestHistory();
    }

    /**
     * pageNum is not reset, so this fetches the page after the last one bound.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        requestHistory();
    }

    /**
     * Hides the pop-up and resets the menu's arrow state. The enter/exit calls wrap the handling
     * for click-event instrumentation.
     */
    private void hidePopMenu(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        popView.setVisibility(View.GONE);
        topPopMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Fills one row per borrow record using the adapter_margin_history_borrow layout.
     */
    public class BorrowHistoryAdapter extends BaseRecyclerAdapter<TSpotMarginBorrowHistory.TSpotMarginBorrowHistoryModel> {

        public BorrowHistoryAdapter(Context context) {
            super(context, R.layout.adapter_margin_history_borrow);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, TSpotMarginBorrowHistory.TSpotMarginBorrowHistoryModel data) {
            holder.setText(R.id.currencyTv, data.currency);
            holder.setText(R.id.timeTv, data.getTimeStr());
            holder.setText(R.id.amountTitleTv, StringUtil.format("%s(%s)", StringUtil.getString(com.selnenor.app.R.string.tradeAmount), data.currency));
            // amountRv is parsed with safeDouble and fixed to the number of decimal places
            // ConfigManager gives for that currency.
            holder.setText(R.id.amountValueTv, DecimalUtils.safeFixed(DecimalUtils.safeDouble(data.amountRv), ConfigManager.getInstance().currencyValuePrecision(data.currency)));
            // Type 1 is labelled automatic borrow; every other value, including unknown ones, is
            // labelled manual.
            if (1 == data.type) {
                holder.setText(R.id.typeTv, StringUtil.getString(com.selnenor.app.R.string.margin_auto_borrow));
            } else {
                holder.setText(R.id.typeTv, StringUtil.getString(com.selnenor.app.R.string.margin_manual_borrow));
            }
        }
    }


}
