/*
 * Forwards the outcome of a resend request back into a NewDeviceVerifyDialog: success restarts its
 * 60-second resend countdown, and failure re-enables the resend label at once.
 */
package com.selnenor.app.ui.login;

import com.selnenor.app.ui.widget.input.ResendListener;

public class NewDeviceResendCallback implements ResendListener {
    public final NewDeviceVerifyDialog dialog;

    public NewDeviceResendCallback(NewDeviceVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResendSuccess() {
        dialog.countdownSeconds = 60;
    }

    @Override
    public void onResendFail() {
        dialog.onResendEmailFailed();
    }
}
