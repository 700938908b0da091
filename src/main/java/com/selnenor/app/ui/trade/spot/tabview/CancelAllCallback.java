/*
 * Receives the outcome of a cancel-all spot order request started from the open orders page: both
 * success and error dismiss the activity's loading dialog, and an error also shows its message as
 * an error toast.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;

import app.net.callback.ResultCallback;
import app.log.Toast2;

class CancelAllCallback implements ResultCallback<Boolean> {

    private final OpenOrdersPage openOrdersPage;
    private final BaseActivity activity;

    CancelAllCallback(OpenOrdersPage openOrdersPage, BaseActivity activity) {
        this.openOrdersPage = openOrdersPage;
        this.activity = activity;
    }

    @Override
    public void onError(SelnenorException exception) {
        activity.cancelLoadingDialog();
        Toast2.error(exception.errorMsg);
    }

    @Override
    public void onSuccess(Boolean result) {
        activity.cancelLoadingDialog();
    }
}
