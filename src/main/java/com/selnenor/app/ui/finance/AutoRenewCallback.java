/*
 * Handles the server reply to an auto-renewal toggle sent from FinFixedActivity. Both outcomes
 * close the loading dialog and re-enable the switch that was disabled when the request went out.
 * Only success flips the order's autoRenewal flag locally, refreshes the list and logs an
 * analytics event.
 */
package com.selnenor.app.ui.finance;

import android.view.View;

import app.analytics.Analytics2;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.trade.item.FinFixedOrderData;
import app.net.callback.ResultCallback;

import java.util.Arrays;

public class AutoRenewCallback implements ResultCallback<String> {

    private final FinFixedActivity activity;
    private final View view;
    private final FinFixedOrderData.FixedOrderModel order;

    public AutoRenewCallback(FinFixedActivity activity, View view, FinFixedOrderData.FixedOrderModel order) {
        this.activity = activity;
        this.view = view;
        this.order = order;
    }

    @Override
    public void onError(SelnenorException exception) {
        activity.cancelLoadingDialog();
        view.setEnabled(true);
    }

    @Override
    public void onSuccess(String data) {
        activity.cancelLoadingDialog();
        view.setEnabled(true);

        // Mirrors the inverted value that was posted, e.g. 1 becomes 0, so the rebound switch
        // matches the server.
        order.autoRenewal = order.autoRenewal == 1 ? 0 : 1;
        activity.getAdapter().notifyDataSetChanged();

        Analytics2.event("Automatic_Renewal", Arrays.asList("assets", order.autoRenewal == 1, activity.getCurrency(), order.productId));
    }
}
