/*
 * Receives the result of an adjust request from ContractActiveStrategyView; a failure dismisses
 * that view's loading dialog and shows the error.
 */
package com.selnenor.app.ui.trade.strategy.list;

import com.selnenor.app.common.exception.SelnenorException;
import app.net.callback.ResultCallback;
import app.log.Toast2;

public class ModifyCallback implements ResultCallback<Object> {

    public final ContractActiveStrategyView view;

    public ModifyCallback(ContractActiveStrategyView view) {
        this.view = view;
    }

    @Override
    public void onError(SelnenorException e) {
        view.progressDialog.dismiss();
        Toast2.error(e.errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // The reload runs 1 s later and dismisses the dialog when it returns.
        view.refreshLayout.postDelayed(view::getData, 1000);
    }
}
