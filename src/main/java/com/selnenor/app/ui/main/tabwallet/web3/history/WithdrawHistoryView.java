/*
 * Withdraw tab: the same paging flow as the stake tab but with no type filter, so getData sends
 * only mPageNum and mPageSize to getWithdrawHistory. Each row shows the redeem time, a type label,
 * the amount, and walletBalanceRq fixed to 2 decimals under a balance title formatted with "PT".
 * addData and stopLoading keep records, the empty view and the refresh footer in step with the
 * pages received.
 */
package com.selnenor.app.ui.main.tabwallet.web3.history;

import android.content.Context;
import android.view.View;

import static app.util.DecimalUtils.safeDouble;
import static app.util.DecimalUtils.safeFixed;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.tabwallet.web3.bean.WithdrawHistoryBean;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.ResultCallback;

import app.date.DateUtils;

import app.stake.StakeRepository;

import app.wallet.popup.SelectItem;

public class WithdrawHistoryView extends BaseStakeHistoryView {


    public BaseRecyclerAdapter adapter;
    /**
     * Rows loaded since the last first-page fetch, handed to the adapter after each page.
     */
    public List records = new ArrayList<>();

    public WithdrawHistoryView(Context context) {
        super(context);
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<WithdrawHistoryBean.WithdrawHistoryItem>(mContext, R.layout.adapter_withdraw_history) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 helper, WithdrawHistoryBean.WithdrawHistoryItem item) {
                helper.setText(R.id.dateTv, DateUtils.fullUtcFormate.format(item.redeemTime));
                // Only MANUAL_WITHDRAW has a localized label; other codes are shown as received.
                if ("MANUAL_WITHDRAW".equals(item.type)) {
                    helper.setText(R.id.typeTv, StringUtil.getString(R.string.web3_manual_widthdraw));
                } else {
                    helper.setText(R.id.typeTv, item.type);
                }


                // Prefixed with "+" only when positive; otherwise the server text is shown
                // unchanged.
                if (safeDouble(item.amountRq) > 0d) {
                    helper.setText(R.id.amountTv, "+" + item.amountRq);
                } else {
                    helper.setText(R.id.amountTv, item.amountRq);
                }

                // The title is the web3_stake_balance string formatted with "PT".
                helper.setText(R.id.wdBalanceTitleTv, StringUtil.format(StringUtil.getString(R.string.web3_stake_balance), "PT"));
                helper.setText(R.id.balanceTv, safeFixed(safeDouble(item.walletBalanceRq), 2));


            }
        });
    }

    @Override
    public List<SelectItem> getMenuItemList() {
        // This tab has no type menu, and getData never reads the menu tag.
        return null;
    }

    @Override
    public void getData() {
        StakeRepository.getInstance().getWithdrawHistory(String.valueOf(mPageNum), String.valueOf(mPageSize), new ResultCallback<WithdrawHistoryBean>() {
            @Override
            public void onError(SelnenorException error) {
                stopLoading(false);
            }

            @Override
            public void onSuccess(WithdrawHistoryBean result) {
                // Missing rows become an empty list so addData takes its empty-page path.
                if (result.rows == null) result.rows = new ArrayList<>(1);

                addData(result.rows);
            }
        });
    }

    /**
     * success is true only for an empty later page, ending load-more with no-more-data; false ends
     * load-more as failed after 500 ms and marks the refresh as failed.
     */
    private void stopLoading(boolean success) {
        if (success) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(500, false, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    private void addData(List list) {
        if (list.size() == 0) {

            // With 40 rows shown and mPageNum 3, an empty page 3 ends load-more as no-more-data
            // and changes nothing else.
            if (records.size() > 0 && mPageNum > 1) {
                stopLoading(true);
                return;
            } else {
                // Nothing loaded yet, or the first page is empty: show the empty view and hide the
                // list.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The first page clears records and resets the no-more-data flag.
        if (mPageNum == 1) {
            refreshLayout.setNoMoreData(false);
            records.clear();
        }
        records.addAll(list);
        adapter.setData(records);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(500, true, false);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(500);
        }

        // Advances only after a page is applied; the early return above leaves mPageNum unchanged,
        // so the next load-more asks for the same page.
        mPageNum++;
    }


}
