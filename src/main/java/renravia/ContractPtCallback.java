/*
 * Handles the result of a contract fee-deduction toggle made in PtFeesSwitchDialog. On success it
 * only hides the loading dialog. On failure it shows the error message, sets the contract switch
 * back to the opposite of the requested state and hides the loading dialog.
 */
package renravia;

import com.selnenor.app.common.exception.SelnenorException;

import app.log.Toast2;

import app.ui.loading.LoadingDialogs;

import app.net.callback.ResultCallback;

public class ContractPtCallback implements ResultCallback<Boolean> {
        /**
         * The state the user asked for; a failed switch-on is undone to off, and a failed
         * switch-off to on.
         */
        private final boolean checked;
        private final PtFeesSwitchDialog dialog;

        public ContractPtCallback(PtFeesSwitchDialog dialog, boolean checked) {
            this.dialog = dialog;
            this.checked = checked;
        }

        @Override
        public void onSuccess(Boolean result) {
            LoadingDialogs.cancelLoadingDialog(PtFeesSwitchDialog.getOwnerContext(dialog));
        }

        @Override
        public void onError(SelnenorException e) {
            Toast2.with(dialog).error(e.errorMsg);
            PtFeesSwitchDialog.getContractSwitch(dialog).setCheckedWithoutCallback(!checked);
            LoadingDialogs.cancelLoadingDialog(PtFeesSwitchDialog.getPackageContext(dialog));
        }
}
