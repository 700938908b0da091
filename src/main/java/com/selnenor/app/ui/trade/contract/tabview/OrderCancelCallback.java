/*
 * Receives the result of a contract order cancel request; either outcome dismisses the adapter's
 * loading dialog, and an error also shows its message as a toast.
 */
package com.selnenor.app.ui.trade.contract.tabview;

import com.selnenor.app.common.exception.SelnenorException;

import app.net.callback.ResultCallback;

import app.log.Toast2;

public class OrderCancelCallback implements ResultCallback<Boolean> {

    private final OpenOrderAdapter adapter;

    public OrderCancelCallback(OpenOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(SelnenorException e) {
        adapter.loadingDialog.dismiss();
        Toast2.error(e.errorMsg);
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        adapter.loadingDialog.dismiss();
    }
}
