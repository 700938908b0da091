/*
 * Pager page listing transaction records for either the contract or the spot wallet, chosen by
 * investmentContract. onCreateView wires pull-to-refresh and load-more on the SmartRefreshLayout
 * to one HistoryLoader and starts the first refresh. HistoryLoader owns the accumulated list and a
 * loading flag, and each fetch asks TradeManager for pageSize records at an offset. Its handlers
 * finish the matching refresh or load-more state and push the whole list to HistoryAdapter, which
 * binds each TransactionRecord to one row.
 */
package com.selnenor.app.ui.settings.subaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.TradeManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.ResultCallback;

import app.util.currency.CurrencyUtils;

import app.asset.record.TransactionRecord;

import app.log.Toast2;

import app.util.TimeUtils;
import app.util.VibrationUtil;

public class TransferHistoryPage extends AbstractPage {

    /**
     * Chooses both the page title and which TradeManager history call HistoryLoader makes.
     */
    public final boolean investmentContract;
    public SmartRefreshLayout refreshLayout;
    public HistoryAdapter adapter;
    public HistoryLoader historyLoader;

    public TransferHistoryPage(Context context, boolean investmentContract) {
        super(context);
        this.investmentContract = investmentContract;
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(investmentContract ? R.string.investmentContract : R.string.marketSopt);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_account_transfer_history_page,
                container, false);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // A refresh restarts from offset 0 and replaces the list; load-more appends from the
        // current size.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //触发震动
                VibrationUtil.tick();
                historyLoader.fetchPage(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //触发震动
                VibrationUtil.tick();
                historyLoader.fetchPage(false);
            }
        });

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HistoryAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Created after adapter and refreshLayout are assigned, because its handlers use both.
        historyLoader = new HistoryLoader();
        historyLoader.fetchPage(true);

        return contentView;
    }

    public class HistoryLoader {
        /**
         * True while a request is in flight. A fetch started while it is true returns at once and
         * is ignored.
         */
        public boolean loading = false;
        /**
         * Raw List holding every record loaded since the last refresh; its size is the next
         * load-more offset.
         */
        public List items = new ArrayList<>();
        public int pageSize = 10;

        public final void fetchPage(boolean isRefresh) {
            if (loading) return;
            loading = true;
            // Example: after a refresh returns 10 records, load-more asks for 10 records starting
            // at offset 10.
            int offset = isRefresh ? 0 : items.size();
            if (investmentContract) {
                // Both branches share pageSize, offset and the handlers. They differ only in
                // the call and its filter string.
                TradeManager.getInstance().getContractFundsHistoryInfo(null, "5, 6",
                        pageSize, offset, new ResultCallback<ArrayList<TransactionRecord>>() {
                            @Override
                            public void onSuccess(ArrayList<TransactionRecord> result) {
                                handleLoadSuccess(result, isRefresh);
                            }

                            @Override
                            public void onError(SelnenorException exception) {
                                handleLoadError(exception, isRefresh);
                            }
                        });
            } else {
                TradeManager.getInstance().getWalletFundsHistoryInfo(null, "3, 4",
                        pageSize, offset, new ResultCallback<ArrayList<TransactionRecord>>() {
                            @Override
                            public void onSuccess(ArrayList<TransactionRecord> result) {
                                handleLoadSuccess(result, isRefresh);
                            }

                            @Override
                            public void onError(SelnenorException exception) {
                                handleLoadError(exception, isRefresh);
                            }
                        });
            }
        }

        /**
         * Clears loading first so the next pull can run. A failed refresh leaves the items already
         * shown in place.
         */
        public final void handleLoadError(SelnenorException exception, boolean isRefresh) {
            loading = false;
            if (isRefresh) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore();
            }
            Toast2.error(exception.errorMsg);
        }

        public final void handleLoadSuccess(ArrayList<TransactionRecord> result, boolean isRefresh) {
            loading = false;
            // Before the new page is added, a refresh empties the list, hides the footer, and
            // turns the empty view and load-more back on.
            if (isRefresh) {
                items.clear();
                adapter.setFooterViewEnable(false);
                adapter.setEmptyViewEnable(true);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }

            if (result != null && result.size() > 0) {
                items.addAll(result);
            }

            // A short or null page ends paging. For example, 7 results with pageSize 10 disable
            // load-more and show the footer. A full page of 10 keeps load-more on, so the next
            // fetch may return 0 records and end paging then.
            if (result == null || result.size() < pageSize) {
                refreshLayout.setEnableLoadMore(false);
                adapter.setFooterViewEnable(true);
            }
            // Called on every success, so the adapter always gets the whole accumulated list, even
            // after an empty page.
            adapter.setData(items);
        }
    }

    public class HistoryAdapter extends BaseRecyclerAdapter<TransactionRecord> {

        public HistoryAdapter(Context context) {
            super(context, R.layout.layout_transfer_history_list_item);
            // Both views are registered here, and HistoryLoader switches them on and off as paging
            // state changes.
            setEmptyView(R.layout.layout_common_no_data);
            setFooterView(R.layout.common_layout_list_footer_80dp);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, TransactionRecord item) {
            ImageView iconView = (ImageView) holder.findViewById(R.id.img_coin);
            // The icon URL comes from the record's currency code, and the displayed name comes
            // from ConfigManager's spot display name.
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(item.currency)).into(iconView);
            holder.setText(R.id.tv_coin_name, ConfigManager.getInstance().getSpotDisplayCurrencyName(item.currency));
            // isSubToMain picks which of the two transfer labels is shown.
            holder.setText(R.id.tv_type, mContext.getString(item.isSubToMain ?
                    R.string.FundsTransfM : R.string.FundsTransferS));
            TextView amountView = (TextView) holder.findViewById(R.id.tv_amount);
            amountView.setText(item.amountStr);
            // isRise picks the up or down colour for the amount text.
            amountView.setTextColor(mContext.getResources().getColor(item.isRise ?
                    R.color.upColor : R.color.downColor));
            long time = item.createTime;
            // The year is printed only for records outside the current year.
            holder.setText(R.id.tv_time, TimeUtils.timeStr(time, TimeUtils.isSameYear(time) ?
                    "MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss"));
            holder.setText(R.id.tv_balance,
                    mContext.getResources().getString(R.string.accountBalance) + " " + item.balanceStr);
        }
    }
}
