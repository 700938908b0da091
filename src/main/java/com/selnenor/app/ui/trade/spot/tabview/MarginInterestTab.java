/*
 * Shows a paged list of margin borrow interest records, filtered by a currency picked from a
 * pop-up menu at the top. onCreateView inflates the layout, and bindViews wires up the refresh
 * layout, the list and the pop-up, builds the currency menu and sends the first request. Each
 * request reads the selected SelectItem back from the menu text view's tag and sends pageSize,
 * pageNum and currency. showHistory merges the returned rows into items and advances pageNum.
 * Refresh and currency changes reset pageNum to 1, so the list is replaced; load-more keeps
 * pageNum, so rows are appended.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginInterestHistory;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.funds.FundsManager;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.wallet.popup.SelectItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MarginInterestTab extends OrderTabPage {
    public SmartRefreshLayout refreshLayout;

    public View emptyView;

    public RecyclerView recyclerView;

    public MarginInterestAdapter adapter;

    public SelectPopMenuSingleView topPopMenu;

    public View popView;

    /**
     * Raw list of SelectItem menu entries, where index 0 is always the all-currencies entry.
     */
    public List walletList;

    public int pageSize = 20;
    /**
     * Starts at 1; a value of 1 makes showHistory clear items before adding, and each successful
     * response increments it.
     */
    public int pageNum = 1;

    /**
     * Rows gathered across every page loaded so far; the adapter is given this same list each
     * time.
     */
    public final List<TSpotMarginInterestHistory.TSpotMarginInterestHistoryModel> items = new ArrayList<>();

    public MarginInterestTab(Context pContext, int pMode) {
        super(pContext, pMode);
    }

    private void setupTopMenu() {
        walletList = buildCurrencyOptions();
        // get(0) always exists because buildCurrencyOptions inserts the all entry even when there
        // are no wallets, so the default filter is all currencies.
        topPopMenu.setTitleText(((SelectItem) walletList.get(0)).titleStr);
        // The tag is where requestInterestHistory reads the current filter, so it must be set
        // before the first request.
        topPopMenu.getTv().setTag(walletList.get(0));
        topPopMenu.setPopGetContent(popView, walletList);
        topPopMenu.setPopClickCallback(item -> onCurrencySelected(item));
    }

    /**
     * Ends both the refresh and load-more animations, because the caller does not track which
     * gesture started the request.
     */
    private void finishLoading(boolean pNoMoreData) {
        refreshLayout.setNoMoreData(pNoMoreData);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Makes one entry per margin wallet, sorts them by listStr with case-sensitive String order,
     * then prepends the all entry after sorting so it stays first; e.g. wallets USDT and BTC give
     * [all, BTC, USDT]. Duplicates are kept.
     */
    private List buildCurrencyOptions() {
        List<TSpotMarginWallet> wallets = FundsManager.getInstance().getSpotMarginWalletList();
        List result = new ArrayList();
        for (TSpotMarginWallet wallet : wallets) {
            String displayName = ConfigManager.getInstance().getSpotDisplayCurrencyName(wallet.currency);
            result.add(new SelectItem(displayName, displayName, wallet.currency));
        }
        Collections.sort(result, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem left, SelectItem right) {
                return left.listStr.compareTo(right.listStr);
            }
        });
        // The currency value of this entry is an empty string, which the request sends as the
        // currency parameter.
        result.add(0, new SelectItem(StringUtil.getString(R.string.trade_coin), StringUtil.getString(R.string.accountAll), ""));
        return result;
    }

    private void requestInterestHistory() {
        SelectItem selectedItem = (SelectItem) topPopMenu.getTv().getTag();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("currency", selectedItem.extraStr);
        HttpUtils.get(ApiUrls.getRealUrl(ApiUrls.marginBorrowInterest), params, new CommonResponseCallback<TSpotMarginInterestHistory>() {
            @Override
            public void onError(SelnenorException pE) {
                // On error, pageNum and items stay as they were, so the next load-more asks for
                // the same page again.
                Toast2.error(pE.errorMsg);
                finishLoading(false);
            }

            @Override
            public void onSuccess(TSpotMarginInterestHistory pData, int pResultCode) {
                showHistory(pData.rows);
            }

            @Override
            public TSpotMarginInterestHistory parseResponse(String pResponse) {
                return JsonUtil.fromJson(pResponse, TSpotMarginInterestHistory.class);
            }
        });
    }

    private void showHistory(List pRows) {
        // A short page means the end was reached. With pageSize 20, 7 rows stop load-more, while
        // exactly 20 rows allow one more request.
        boolean noMoreData = pRows.size() < pageSize;
        if (pageNum == 1) {
            items.clear();
        }
        items.addAll(pRows);
        adapter.setData(items);
        finishLoading(noMoreData);
        // Advanced only after a success, so page 1 becomes 2 for the next load-more.
        pageNum++;
        // Checks the total across all pages, not this page, so an empty later page keeps the list
        // visible.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews(View pRoot) {
        topPopMenu = pRoot.findViewById(R.id.top_pop_menu);
        emptyView = pRoot.findViewById(R.id.empty_layout);
        refreshLayout = pRoot.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestInterestHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        recyclerView = pRoot.findViewById(R.id.recyclerView);
        adapter = new MarginInterestAdapter(mContext);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        popView = pRoot.findViewById(R.id.pop_view);
        // Tapping outside the menu content closes the pop-up.
        popView.findViewById(R.id.other_area).setOnClickListener(view -> onOtherAreaClicked(view));

        // The menu must be set up first because the request reads its tag.
        setupTopMenu();
        requestInterestHistory();
    }

    @Override
    public CharSequence getTitle() {
        return "Interest";
    }

    @Override
    public View onCreateView(ViewGroup pParent) {
        // Inflates with attachToRoot false; the caller attaches the returned root.
        View root = LayoutInflater.from(mContext).inflate(R.layout.layout_spot_margin_common_history, pParent, false);
        bindViews(root);
        return root;
    }

    private void onCurrencySelected(SelectItem pItem) {
        pageNum = 1;
        requestInterestHistory();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestInterestHistory();
    }

    private void onOtherAreaClicked(View pView2) {
        NBSActionInstrumentation.onClickEventEnter(pView2);
        popView.setVisibility(View.GONE);
        // Resets the menu's arrow state to closed once the pop-up is hidden.
        topPopMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    public class MarginInterestAdapter extends BaseRecyclerAdapter<TSpotMarginInterestHistory.TSpotMarginInterestHistoryModel> {
        public MarginInterestAdapter(Context pContext) {
            super(pContext, R.layout.adapter_margin_history_interest);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 pHolder, TSpotMarginInterestHistory.TSpotMarginInterestHistoryModel pItem) {
            pHolder.setText(R.id.currencyTv, pItem.borrowCurrency);
            pHolder.setText(R.id.interestCurrencyTv, pItem.interestCurrency);
            pHolder.setText(R.id.timeTv, pItem.getTimeStr());
            // Hourly interest is shown with 8 decimals after conversion through safeDouble.
            pHolder.setText(R.id.hourlyInterestTv, DecimalUtils.safeFixed(DecimalUtils.safeDouble(pItem.hourlyInterestRv), 8));
            double hourlyRateRr = pItem.hourlyRateRr;
            // A zero rate shows a fixed string and skips getRateStr; other rates are formatted to
            // 8 places, and the annual rate below to 2.
            pHolder.setText(R.id.hourlyRateTv, hourlyRateRr == 0d ? "0.000000%" : pItem.getRateStr(hourlyRateRr, 8));
            double annualRateRr = pItem.annualRateRr;
            pHolder.setText(R.id.annualRateTv, annualRateRr == 0d ? "0.00%" : pItem.getRateStr(annualRateRr, 2));
        }
    }
}
