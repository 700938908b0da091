/*
 * Lists the user's active supply orders, using the same fetch-and-count path as the borrow page.
 * fetchData sends the selected currency, page index and page size to the supply query. It then
 * hands the rows to the controller, stores the total in mNumber and tells the title listener.
 * Redeem, auto-subscribe and supply events from the event bus each reload the list from the start.
 */
package com.selnenor.app.ui.lending.dashboard.page;

import android.content.Context;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LoanSupplyActiveOrderResponse;
import com.selnenor.app.manager.lending.item.LoanSupplyQueryParams;

import app.net.callback.ResultCallback;

import org.greenrobot.eventbus.Subscribe;

import com.selnenor.app.ui.lending.event.AutoSubscribeEvent;
import com.selnenor.app.ui.lending.event.LendingRedeemEvent;
import app.compose.stability.LendingSupplyEvent;

import lorvalia.LendingSupplyOrderAdapter;

import app.util.DecimalUtils;

public class SupplyOrderPage extends OngoingOrderPage {
    public SupplyOrderPage(Context context) {
        super(context);
    }

    @Override
    public CharSequence getTitle() {
        // The count follows the label in brackets; a total of 3 gives the label followed by "
        // (3)".
        return String.format("%s (%s)", mContext.getString(R.string.lending_ongoing_supply), mNumber);
    }

    @Override
    public void fetchData(int pageIndex, int pageSize, ResultCallback callback) {
        LoanSupplyQueryParams params = new LoanSupplyQueryParams();
        // The same currency selection used on the borrow page fills the currency field of the
        // supply query.
        params.currency = DecimalUtils.safeInt(mCurrency, 0);
        params.pageNum = pageIndex;
        params.pageSize = pageSize;
        LendingHttpApi.getSupplyActive(params, new ResultCallback<LoanSupplyActiveOrderResponse>() {
            @Override
            public void onSuccess(LoanSupplyActiveOrderResponse data) {
                callback.onSuccess(data.rows);
                // The count and the title update happen only on success; on error the previous
                // total is kept.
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
        return new LendingSupplyOrderAdapter(mContext);
    }

    /**
     * These handlers run only while the page is registered on the bus, between onCreated and
     * onDestroy.
     */
    @Subscribe
    public void onRedeem(LendingRedeemEvent event) {
        refreshData();
    }

    @Subscribe
    public void onAutoSubscribe(AutoSubscribeEvent event) {
        refreshData();
    }

    @Subscribe
    public void onSupply(LendingSupplyEvent event) {
        refreshData();

    }
}
