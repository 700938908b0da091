/*
 * Receives the result of a spot margin order cancel request started by OpenOrderAdapter and always
 * dismisses that adapter's shared loading dialog; on error it also shows the exception's message
 * as an error toast.
 */
package com.selnenor.app.ui.trade.spot.tabview;

import app.log.Toast2;
import app.net.callback.ResultCallback;

import com.selnenor.app.common.exception.SelnenorException;

public class CancelCallback implements ResultCallback {
    private final OpenOrderAdapter orderAdapter;

    public CancelCallback(OpenOrderAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;
    }

    @Override
    public void onError(SelnenorException e) {
        orderAdapter.loadingDialog.dismiss();
        Toast2.error(e.errorMsg);
    }

    @Override
    public void onSuccess(Object o) {
        onSuccess((String) o);
    }

    public void onSuccess(String s) {
        orderAdapter.loadingDialog.dismiss();
    }
}
