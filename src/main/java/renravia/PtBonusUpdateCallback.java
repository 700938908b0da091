/*
 * Handles the result of the PT deduction update sent from PtAndBonusDiscountDialog. Success only
 * hides the loading dialog. An error hides it, shows the error message and sets the dialog's PT
 * switch to the opposite of the requested state.
 */
package renravia;

import com.selnenor.app.common.exception.SelnenorException;

import app.ui.loading.LoadingDialogs;

import app.log.Toast2;

import app.net.callback.ResultCallback;

public class PtBonusUpdateCallback implements ResultCallback<Boolean> {
    /**
     * The requested switch state; its opposite is restored when the update fails.
     */
    private final boolean checked;
    private final PtAndBonusDiscountDialog dialog;

    public PtBonusUpdateCallback(PtAndBonusDiscountDialog dialog, boolean checked){
        this.dialog = dialog;
        this.checked = checked;
    }

    @Override
    public void onSuccess(Boolean result) {
        LoadingDialogs.cancelLoadingDialog(PtAndBonusDiscountDialog.getDialogContext(dialog));
    }

    @Override
    public void onError(SelnenorException e) {
        LoadingDialogs.cancelLoadingDialog(PtAndBonusDiscountDialog.getThemeContext(dialog));
        Toast2.with(dialog).error(e.errorMsg);
        PtAndBonusDiscountDialog.getBinding(dialog).psRenraVia.setCheckedWithoutCallback(!checked);
    }
}
