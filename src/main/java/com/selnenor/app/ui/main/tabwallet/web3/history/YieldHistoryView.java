/*
 * Shows claim history in pages counted by page number, inside the refresh layout and recycler view
 * of BaseStakeHistoryView. getData requests page mPageNum of size mPageSize. A success replaces a
 * null rows list with an empty one and passes it to onDataLoaded, which replaces or extends
 * claimList and moves to the next page. Errors only finish the loading states, through
 * finishLoading(false).
 */
package com.selnenor.app.ui.main.tabwallet.web3.history;

import android.content.Context;

import androidx.annotation.NonNull;

import app.net.callback.ResultCallback;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.tabwallet.web3.bean.ClaimHistoryBean;

import app.date.DateUtils;

import app.util.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

import app.wallet.popup.SelectItem;

import app.stake.StakeRepository;

public class YieldHistoryView extends BaseStakeHistoryView {
    public BaseRecyclerAdapter<ClaimHistoryBean.ClaimHistoryItem> claimAdapter;
    public List<ClaimHistoryBean.ClaimHistoryItem> claimList = new ArrayList<>();

    /**
     * The adapter is created after super and attached to the inherited recyclerView.
     */
    public YieldHistoryView(@NonNull Context context) {
        super(context);
        claimAdapter = new BaseRecyclerAdapter<ClaimHistoryBean.ClaimHistoryItem>(mContext, R.layout.adapter_yield_history) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, ClaimHistoryBean.ClaimHistoryItem item) {
                holder.setText(R.id.dateTv, DateUtils.fullUtcFormate.format(item.claimTime));
                holder.setText(R.id.typeTv, item.type);
                // Positive amounts get a plus sign, and zero or negative ones are shown as
                // returned.
                if (DecimalUtils.safeDouble(item.amountRq) > 0) {
                    holder.setText(R.id.yieldTv, "+" + item.amountRq);
                } else {
                    holder.setText(R.id.yieldTv, item.amountRq);
                }
                holder.setText(R.id.balanceTitleTv, StringUtil.format(StringUtil.getString(R.string.web3_stake_balance), "PT"));
                // The balance is parsed and shown with two decimal places.
                holder.setText(R.id.balanceTv, DecimalUtils.safeFixed(DecimalUtils.safeDouble(item.walletBalanceRq), 2));

            }
        };
        recyclerView.setAdapter(claimAdapter);
    }

    @Override
    public List<SelectItem> getMenuItemList() {
        return null;
    }


    /**
     * With true, the footer is switched to its no-more-data state. With false, loading and
     * refreshing finish with success set to false. That path runs after errors.
     */
    private void finishLoading(boolean noMoreData) {
        if (noMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(500);
            }
        } else {
            if (refreshLayout.isLoading()) {
                // Finishes the load after a 500 ms delay, with success false and without setting
                // the no-more-data state.
                refreshLayout.finishLoadMore(500, false, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }


   /**
    * An empty page after page 1, with items already shown, sets no-more-data and returns without
    * touching mPageNum. For example, page 1 returns 20 items, so mPageNum becomes 2; an empty page
    * 2 then leaves mPageNum at 2. Page 1 clears claimList and resets the no-more-data flag before
    * the new rows are added.
    */
   private void onDataLoaded(List<ClaimHistoryBean.ClaimHistoryItem> data) {
        if (data.size() == 0) {
            if (claimList.size() > 0 && mPageNum > 1) {
                finishLoading(true);
                return;
            }
            emptyView.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
        if (mPageNum == 1) {
            refreshLayout.setNoMoreData(false);
            claimList.clear();
        }
        claimList.addAll(data);
        claimAdapter.setData(claimList);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(500, true, false);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(500);
        }
        mPageNum++;
    }


    @Override
    public void getData() {
        // Page number and size are sent as strings.
        StakeRepository.getInstance().getClaimHistory(String.valueOf(mPageNum), String.valueOf(mPageSize), new ResultCallback<ClaimHistoryBean>() {
            @Override
            public void onError(SelnenorException exception) {
                finishLoading(false);
            }

            @Override
            public void onSuccess(ClaimHistoryBean loanHistory) {
                // Replacing null with an empty list lets onDataLoaded call size() without a null
                // check.
                if (loanHistory.rows == null) {
                    loanHistory.rows = new ArrayList<>(1);
                }
                onDataLoaded(loanHistory.rows);

            }
        });
    }
}
