/*
 * Handles the result of a spot fee-deduction toggle made in PtFeesSwitchDialog. Success only hides
 * the loading dialog. An error shows the message, sets the spot switch to the opposite of the
 * requested state and hides the loading dialog.
 */
package renravia;

import com.selnenor.app.common.exception.SelnenorException;

import app.log.Toast2;

import app.ui.loading.LoadingDialogs;

import app.net.callback.ResultCallback;

public class SpotPtCallback implements ResultCallback<Boolean> {
        /**
         * The state the user requested; on error the switch is set to its opposite, e.g. a failed
         * switch-on returns to off.
         */
        private final boolean checked;
        private final PtFeesSwitchDialog dialog;

        public SpotPtCallback(PtFeesSwitchDialog dialog, boolean checked ) {
            this.dialog = dialog;
            this.checked = checked;
        }

        @Override
        public void onSuccess(Boolean result) {
            LoadingDialogs.cancelLoadingDialog(PtFeesSwitchDialog.getDialogContext(dialog));
        }

        @Override
        public void onError(SelnenorException e) {
            Toast2.with(dialog).error(e.errorMsg);
            PtFeesSwitchDialog.getSpotSwitch(dialog).setCheckedWithoutCallback(!checked);
            LoadingDialogs.cancelLoadingDialog(PtFeesSwitchDialog.getThemeContext(dialog));
        }
    }
