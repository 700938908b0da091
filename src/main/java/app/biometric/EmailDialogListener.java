/*
 * Connects the email code dialog back to BiometricBinder: a finished code is forwarded with its
 * dialog to the stored action, and a resend asks the owning binder to send a fresh email code.
 */
package app.biometric;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.TwoArgAction;
import app.log.Toast2;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

public class EmailDialogListener implements VerifyCodeDialog2.InputCallback {

    private final TwoArgAction inputCallback;
    private final AppCompatActivity activity;

    private final BiometricBinder owner;

    public EmailDialogListener(BiometricBinder owner, TwoArgAction inputCallback, AppCompatActivity activity) {
        this.owner = owner;
        this.inputCallback = inputCallback;
        this.activity = activity;
    }

    @Override
    public void onFinishInput(VerifyCodeDialog2 dialog, String verifyCode) {
        inputCallback.invoke(dialog, verifyCode);
    }

    @Override
    public void onResend(final ResendListener resendListener) {
        // On success the dialog's resend listener is told directly; on failure the message is
        // toasted, cast as a SelnenorException, and then onResendFail is reported.
        BiometricBinder.resendVerifyEmailCode(owner, activity, resendListener::onResendSuccess, error -> {
            Toast2.error(((SelnenorException) error).errorMsg);
            resendListener.onResendFail();
        });
    }
}
