/*
 * Lists the user's active loan orders for the currency chosen in the inherited selector, and shows
 * their total count in the tab title. The inherited paged list controller calls fetchData with a
 * page index and size. The response rows go back to the controller's callback, and the total is
 * stored in mNumber. The title listener is then told, so getTitle re-reads the count.
 * Loan-to-value adjustment and repayment events arrive over the event bus and reload the list.
 */
package com.selnenor.app.ui.lending.dashboard.page;

import android.content.Context;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LoanActiveResponse;
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams;

import app.net.callback.ResultCallback;

import org.greenrobot.eventbus.Subscribe;

import app.compose.stability.LendingRepayEvent;

import lorvalia.LendingOngoingOrderAdapter;

import com.selnenor.app.ui.lending.event.LtvAdjustEvent;

import app.log.Toast2;

import app.util.DecimalUtils;

public class BorrowOrderPage extends OngoingOrderPage {
    public BorrowOrderPage(Context context) {
        super(context);
    }

    @Override
    public CharSequence getTitle() {
        return StringUtil.getString(R.string.lending_ongoing_orders, String.valueOf(mNumber));
    }

    @Override
    public void fetchData(int pageIndex, int pageSize, ResultCallback callback) {
        LoanHistoryQueryParams params = new LoanHistoryQueryParams();
        // mCurrency stays the empty string until a currency is picked from the selector; 0 is the
        // fallback handed to safeInt.
        params.loanCurrency = DecimalUtils.safeInt(mCurrency, 0);
        params.pageNum = pageIndex;
        params.pageSize = pageSize;
        LendingHttpApi.getActiveOrderList(params, new ResultCallback<LoanActiveResponse>() {
            @Override
            public void onSuccess(LoanActiveResponse data) {
                callback.onSuccess(data.rows);
                // The total is written after the rows are delivered, and the title listener fires
                // only when one is set. For example, a total of 7 makes the next getTitle format 7
                // into the ongoing-orders string.
                mNumber = data.total;
                if (mTitleCallback != null)
                    mTitleCallback.onTitleChange();
            }

            @Override
            public void onError(SelnenorException ex) {
                callback.onError(ex);
            }
        });
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return new LendingOngoingOrderAdapter(mContext);
    }

    @Subscribe
    public void onLtvAdjust(LtvAdjustEvent event) {
        refreshData();
    }

    @Subscribe
    public void onRepay(LendingRepayEvent event) {
        refreshData();
        // The reload is only started here, so the success toast shows before the new list arrives.
        Toast2.success(R.string.lending_repay_success);
    }
}
