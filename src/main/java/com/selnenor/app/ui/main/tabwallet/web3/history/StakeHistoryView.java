/*
 * Stake tab: lists stake records filtered by stake type, fetched a page at a time from
 * StakeRepository. getData sends mPageNum, mPageSize and the extraStr of the menu item stored as
 * the menu text's tag. The callback ends in addData or stopLoading, which append to records, push
 * them to the adapter and settle the refresh or load-more state. The bind code maps known type
 * codes to localized labels and prefixes positive amounts with "+".
 */
package com.selnenor.app.ui.main.tabwallet.web3.history;

import android.content.Context;
import android.view.View;

import static app.util.DecimalUtils.removeExtraZeroAtEnd;
import static app.util.DecimalUtils.safeDouble;
import static app.util.DecimalUtils.safeFixed;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.net.callback.ResultCallback;

import app.date.DateUtils;

import app.stake.StakeRepository;

import app.wallet.popup.SelectItem;

public class StakeHistoryView extends BaseStakeHistoryView {


    public BaseRecyclerAdapter adapter;
    /**
     * Every row loaded since the last first-page fetch; the adapter gets this list after each
     * page.
     */
    public List records = new ArrayList<>();

    public StakeHistoryView(Context context) {
        super(context);
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<StakeHistoryBean.StakeHistoryItem>(mContext, R.layout.adapter_stake_history) {

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 helper, StakeHistoryBean.StakeHistoryItem item) {
                // Both timestamps use the shared fullUtcFormate formatter.
                helper.setText(R.id.dateTv, DateUtils.fullUtcFormate.format(item.stakeTime));
                helper.setText(R.id.expiryDateTv, DateUtils.fullUtcFormate.format(item.expiry));

                // Known type codes get localized labels and any other code is shown as received;
                // these are the same codes the menu offers as filters.
                if ("MANUAL_STAKE".equals(item.type)) {
                    helper.setText(R.id.typeTv, StringUtil.getString(R.string.web3_manual_stake));
                } else if ("TRADING_REWARDS_AUTO_STAKE".equals(item.type)) {
                    helper.setText(R.id.typeTv, StringUtil.getString(R.string.web3_rewards_auto_stake));
                } else if ("STAKING_YIELD_AUTO_COMPOUND".equals(item.type)) {
                    helper.setText(R.id.typeTv, StringUtil.getString(R.string.web3_staking_yield_ac));
                } else {
                    helper.setText(R.id.typeTv, item.type);
                }

                // amountRq is shown as received, only prefixed with "+" when positive; zero and
                // negative values keep the server text.
                if (safeDouble(item.amountRq) > 0d) {
                    helper.setText(R.id.ptStakeAmountValueTv, "+" + item.amountRq);
                } else {
                    helper.setText(R.id.ptStakeAmountValueTv, item.amountRq);
                }
                if (safeDouble(item.veChangeAmountRq) > 0d) {
                    // The change amount is fixed to 2 decimal places before display.
                    helper.setText(R.id.changeAmountTv, "+" + safeFixed(safeDouble(item.veChangeAmountRq), 2));
                } else {
                    helper.setText(R.id.changeAmountTv, safeFixed(safeDouble(item.veChangeAmountRq), 2));
                }

                if (safeDouble(item.gasFeeRq) > 0d) {
                    // The gas fee is fixed to 8 places, then passed through removeExtraZeroAtEnd.
                    helper.setText(R.id.gasFeeTv, "+" + removeExtraZeroAtEnd(safeFixed(safeDouble(item.gasFeeRq), 8)));
                } else {
                    helper.setText(R.id.gasFeeTv, removeExtraZeroAtEnd(safeFixed(safeDouble(item.gasFeeRq), 8)));
                }


            }
        });
    }

    @Override
    public void getData() {
        // initMenu sets this tag to the first menu item; its extraStr is the type filter, empty
        // for the all-types entry.
        SelectItem selectItem = (SelectItem) menuView.getTv().getTag();
        StakeRepository.getInstance().getStakeHistory(String.valueOf(mPageNum), String.valueOf(mPageSize), selectItem.extraStr, new ResultCallback<StakeHistoryBean>() {
            @Override
            public void onError(SelnenorException error) {
                stopLoading(false);
            }

            @Override
            public void onSuccess(StakeHistoryBean result) {
                // A missing rows list becomes empty so addData takes its empty-page path instead
                // of dereferencing null.
                if (result.rows == null) result.rows = new ArrayList<>(1);

                addData(result.rows);
            }
        });
    }

    @Override
    public List<SelectItem> getMenuItemList() {
        List<SelectItem> menuItems = new ArrayList<>();
        menuItems.add(new SelectItem(StringUtil.getString(R.string.web3_manual_stake), StringUtil.getString(R.string.web3_manual_stake), "MANUAL_STAKE"));
        menuItems.add(new SelectItem(StringUtil.getString(R.string.web3_rewards_auto_stake), StringUtil.getString(R.string.web3_rewards_auto_stake), "TRADING_REWARDS_AUTO_STAKE"));
        menuItems.add(new SelectItem(StringUtil.getString(R.string.web3_staking_yield_ac), StringUtil.getString(R.string.web3_staking_yield_ac), "STAKING_YIELD_AUTO_COMPOUND"));


        // Sort the types by their list label
        Collections.sort(menuItems, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem listItem1, SelectItem listItem2) {
                // String.compareTo orders by UTF-16 code units, not by locale collation.
                return listItem1.listStr.compareTo(listItem2.listStr);
            }
        });

        // The "all types" entry always comes first
        menuItems.add(0, new SelectItem(StringUtil.getString(R.string.web3_staking_type), StringUtil.getString(R.string.accountAll), ""));


        // Result: the all-types entry, then the three typed entries in label order.
        return menuItems;
    }

    /**
     * success is true only when a later page comes back empty, so load-more ends with
     * no-more-data; false ends load-more as failed after a 500 ms delay and marks the refresh as
     * failed.
     */
    public final void stopLoading(boolean success) {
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

    public final void addData(List list) {
        if (list.size() == 0) {

            // An empty page after rows are loaded marks the end: with 20 rows shown and mPageNum
            // 2, an empty page 2 ends load-more and leaves records and mPageNum unchanged.
            if (records.size() > 0 && mPageNum > 1) {
                stopLoading(true);
                return;
            } else {
                // Otherwise nothing is loaded yet, or this is the first page, so the empty view
                // replaces the list.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The first page replaces the list and clears any earlier no-more-data flag so load-more
        // works again.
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

        // Advance to the next page: after page 1 of 20 rows mPageNum is 2, so the next load-more
        // asks for page 2.
        mPageNum++;
    }
}
