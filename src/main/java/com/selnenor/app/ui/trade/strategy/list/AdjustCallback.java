package com.selnenor.app.ui.trade.strategy.list;

import com.selnenor.app.common.exception.SelnenorException;
import com.walletconnect.nw1;
import com.walletconnect.y49;

/**
 * On failure, dismisses the dialog and shows the error. On success, reloads after 1 s, and that
 * reload dismisses the dialog.
 */
public class AdjustCallback implements nw1 {
    public final SpotActiveStrategyView view;

    public AdjustCallback(SpotActiveStrategyView view) {
        this.view = view;
    }

    @Override
    public void a(SelnenorException e) {
        SpotActiveStrategyView.getLoadingDialog(view).dismiss();
        y49.e(e.errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        view.refreshLayout.postDelayed(() -> view.getData(), 1000);
    }
}
