/*
 * Result handler for deleting all alerts of a symbol: on success it reloads the presenter's alert
 * list, hides the loading dialog and shows a success toast; on failure it hides the dialog and
 * shows a failure toast.
 */
package com.selnenor.app.ui.alert.presenter;

import app.net.callback.ResultCallback;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import app.log.Toast2;

public class DeleteSymbolAlertCallback implements ResultCallback<Object> {
    public final PriceAlertPresenter presenter;

    public DeleteSymbolAlertCallback(PriceAlertPresenter otp) {
        this.presenter = otp;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.getAlertData();
        presenter.dismissLoading();
        Toast2.success(presenter.context.getResources().getString(R.string.shareSuccessfullydeleted));
    }

    @Override
    public void onError(SelnenorException e) {
        presenter.dismissLoading();
        Toast2.error(presenter.context.getResources().getString(R.string.shareDeletefailed));
    }
}
