/*
 * Lists margin interest charges page by page, filtered by a currency chosen from a pop menu, with
 * pull-to-refresh and load-more. initViews prepares the views and menu and fires the first
 * request. requestData sends pageSize, pageNum and the selected currency to the interest endpoint,
 * and appendItems merges the newest response and moves pageNum on. Unlike the borrow and repay
 * pages, a failed request here also shows its error message as a toast.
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
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginInterestHistory;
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
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;

public class InterestHistoryView extends OrderTabPage {
    /**
     * Page length sent to the server and used to detect the last page.
     */
    public int pageSize = 20;
    /**
     * Next page to fetch, counted from 1; only a successful page advances it, so after an error
     * load-more asks for the same page again.
     */
    public int pageNum = 1;
    /**
     * Incremented per request; a callback whose captured number no longer matches belongs to a
     * superseded request and does nothing.
     */
    private int requestSeq;
    /**
     * Rows of all pages loaded for the current filter.
     */
    public final List items = new ArrayList<>();

    public InterestHistoryView(Context context, int id) {
        super(context, id);
    }

    /**
     * Closes whichever spinner is running, refresh or load-more, and turns load-more off when
     * noMore is true.
     */
    private void updateLoadState(boolean noMore) {
        refreshLayout.setNoMoreData(noMore);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public List popItems;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SelectPopMenuSingleView popMenu;
    public View popView;
    public InterestAdapter adapter;
    public View emptyView;

    private void initViews(View page) {
        popMenu = page.findViewById(R.id.top_pop_menu);
        emptyView = page.findViewById(R.id.empty_layout);
        refreshLayout = page.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the next successful answer replace the list instead
                // of extending it.
                pageNum = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView = page.findViewById(R.id.recyclerView);
        adapter = new InterestAdapter(mContext);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        popView = page.findViewById(R.id.pop_view);
        popView.findViewById(R.id.other_area).setOnClickListener(this::onOtherAreaClick);
        // setupPopMenu must come first because requestData reads the selected item from the tag it
        // sets.
        setupPopMenu();
        requestData();
    }

    /**
     * A new filter starts a fresh list from page 1; the chosen item is read back from the menu
     * tag, not from the argument.
     */
    private void onPopItemSelected(SelectItem item) {
        //刷新数据
        pageNum = 1;
        requestData();
    }

    /**
     * Makes entry 0 both the menu title and the tagged selection, so the first request uses it.
     */
    private void setupPopMenu() {
        popItems = createPopItems();
        popMenu.setTitleText(((SelectItem) popItems.get(0)).titleStr);
        popMenu.getTv().setTag(popItems.get(0));//默认初始值为ALL
        popMenu.setPopGetContent(popView, popItems);
        popMenu.setPopClickCallback(this::onPopItemSelected);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Hides the popup when its outer area is tapped and calls setAllTxtDownStatus on the menu,
     * wrapped in the instrumentation enter and exit calls.
     */
    private void onOtherAreaClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        popView.setVisibility(View.GONE);
        popMenu.setAllTxtDownStatus();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public CharSequence getTitle() {
        return StringUtil.getString(R.string.margin_interest);
    }

    //显示筛选的币种
    private List createPopItems() {
        // Inserting the all entry at index 0 after adding USDT yields [all, USDT]; the all entry
        // sends an empty currency value.
        List items = new ArrayList();
        Collaterals usdt = ConfigManager.getInstance().getCollateralByCurrency("USDT");
        String usdtName = ConfigManager.getInstance().getSpotDisplayCurrencyName(usdt.currency);
        items.add(new SelectItem(usdtName, usdtName, usdt.currency));
        items.add(0, new SelectItem(StringUtil.getString(R.string.trade_coin), StringUtil.getString(R.string.accountAll), ""));
        return items;
    }

    private void requestData() {
        SelectItem selectItem = (SelectItem) popMenu.getTv().getTag();
        // Example: filter A sends seq 5, filter B sends seq 6; if A's answer arrives last, 5 != 6
        // and its rows are ignored.
        final int seq = ++requestSeq;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("currency", selectItem.extraStr);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uta/contract/borrow/interests"), params, new CommonResponseCallback<TSpotMarginInterestHistory>() {
            @Override
            public void onError(SelnenorException selnenorException) {
                if (seq != requestSeq) return;
                // Only the newest request reports its error; errors of superseded requests stay
                // silent.
                Toast2.error(selnenorException.errorMsg);
                // Keeps rows and pageNum, stops the spinners and leaves load-more available for a
                // retry.
                updateLoadState(false);
            }

            @Override
            public void onSuccess(TSpotMarginInterestHistory value, int id) {
                if (seq != requestSeq) return;
                appendItems(value.rows);
            }

            @Override
            public TSpotMarginInterestHistory parseResponse(String responseString) {
                return JsonUtil.fromJson(responseString, TSpotMarginInterestHistory.class);
            }
        });
    }

    private void appendItems(List list) {
        // Fewer rows than pageSize, e.g. 12 of 20 or none, means no further page exists.
        boolean noMore = list.size() < pageSize;
        if (pageNum == 1) {
            items.clear();
        }
        items.addAll(list);
        adapter.setData(items);
        updateLoadState(noMore);
        // A first page of 20 rows moves pageNum from 1 to 2 for the following load-more.
        pageNum++;
        // Shows the empty view only when no rows are held after a successful load.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // Inflates the history layout without attaching it, then wires the views, which sends the
        // first request.
        View page = LayoutInflater.from(mContext).inflate(R.layout.layout_contract_margin_common_history, container, false);
        initViews(page);
        return page;
    }

    public class InterestAdapter extends BaseRecyclerAdapter<TSpotMarginInterestHistory.TSpotMarginInterestHistoryModel> {

        public InterestAdapter(Context context) {
            super(context, R.layout.adapter_margin_history_interest);
        }

        /**
         * Fills one interest row; the hourly interest always shows 8 decimals whatever the
         * currency, unlike the per-currency precision used for borrow amounts.
         */
        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, TSpotMarginInterestHistory.TSpotMarginInterestHistoryModel historyModel) {
            holder.setText(R.id.currencyTv, historyModel.borrowCurrency);
            holder.setText(R.id.interestCurrencyTv, historyModel.interestCurrency);
            holder.setText(R.id.timeTv, historyModel.getTimeStr());
            holder.setText(R.id.hourlyInterestTv,
                    DecimalUtils.safeFixed(DecimalUtils.safeDouble(historyModel.hourlyInterestRv), 8));
            // A zero rate is shown as fixed text with the same number of decimals that getRateStr
            // is given, 6 for hourly and 2 for annual, so getRateStr runs only for non-zero rates.
            double hourlyRateRr = historyModel.hourlyRateRr;
            holder.setText(R.id.hourlyRateTv, hourlyRateRr == 0 ? "0.000000%" : historyModel.getRateStr(hourlyRateRr, 6));
            double annualRateRr = historyModel.annualRateRr;
            holder.setText(R.id.annualRateTv, annualRateRr == 0 ? "0.00%" : historyModel.getRateStr(annualRateRr, 2));
        }

    }

}
