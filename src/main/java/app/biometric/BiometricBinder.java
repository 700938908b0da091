/*
 * Binds or unbinds biometric auth for the current user through a chain of steps, each calling the
 * next via a NoArgAction. setBiometric unbinds when biometric auth is already on. Otherwise it
 * runs email binding, then a password step for users with a nonzero parentId, then a two-factor
 * step. The two-factor step asks for a Google Authenticator code when totp is 1. Otherwise it
 * sends an email code and shows the email dialog, then passes whichever code was entered to
 * bindBiometric.
 */
package app.biometric;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.track.BiometricHelper;
import app.biometric2.BiometricAuthManager;
import app.callback2.NoArgAction;
import app.callback2.OneArgAction;
import app.callback2.ThreeArgAction;
import app.callback2.TwoArgAction;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.settings.EmailBindHelper;
import com.selnenor.app.ui.settings.subaccount.PasswordChangeDialog;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;

public class BiometricBinder {
    public static BiometricBinder getInstance() {
        return InstanceHolder.instance;
    }

    public void setBiometric(final AppCompatActivity activity, NoArgAction callback) {
        // When biometric auth is already on, it goes straight to unbindBiometric without showing
        // any code dialog from this class.
        if (BiometricAuthManager.getInstance().isUserOpenBiometric()) {
            unbindBiometricAccount(activity, callback);
        } else {
            ensureEmailBound(activity, callback);
        }
    }

    public final void bindEmailThen(final AppCompatActivity activity, NoArgAction callback) {
        // The password step runs only when EmailBindHelper calls this completion lambda, so the
        // chain goes no further if it never does.
        EmailBindHelper.tryBindEmail(activity, true, () -> {
            continueWithSubAccountCheck(activity, callback);
        });
    }

    public final void checkSubAccountPassword(final AppCompatActivity activity, NoArgAction callback) {
        UserStateInfo userStateInfo = UserManager.getInstance().getUserInfo();
        // A user with a nonzero parentId and no password set must complete PasswordChangeDialog
        // first; callback then runs from its info-change callback instead of right away.
        if (userStateInfo.parentId != 0 && !userStateInfo.isPsdSet) {
            PasswordChangeDialog dialog = new PasswordChangeDialog(activity, userStateInfo.clientCnt);
            dialog.setOnInfoChangeCallback(callback::invoke);
            dialog.show();
        } else {
            callback.invoke();
        }
    }

    public final void ensureEmailBound(AppCompatActivity activity, NoArgAction callback) {
        // Wraps the caller's callback so two-factor verification runs after the email and password
        // steps; the caller's callback itself runs only after bindBiometric succeeds.
        bindEmailThen(activity, () -> continueWithTwoFactor(activity, callback));
    }

    public final void continueWithSubAccountCheck(AppCompatActivity activity, NoArgAction callback) {
        checkSubAccountPassword(activity, callback);
    }

    public final void continueWithTwoFactor(AppCompatActivity activity, NoArgAction callback) {
        verifyTwoFactor(activity, callback);
    }

    public final void verifyTwoFactor(final AppCompatActivity activity, NoArgAction callback) {
        UserStateInfo userStateInfo = UserManager.getInstance().getUserInfo();
        // Only a totp of exactly 1 selects the Google Authenticator path; any other value,
        // including 0, uses email.
        boolean hasGoogleAuth = (userStateInfo.totp == 1);
        // dialog is null when sending the email code failed before any dialog existed. The toast
        // is attached to the dialog only while it is showing, so it is not hidden behind it.
        // Errors are assumed to be SelnenorException.
        TwoArgAction error = (dialog, e) -> {
            LoadingDialogs.cancelLoadingDialog(activity);
            if (dialog != null && ((VerifyCodeDialog2) dialog).isShowing()) {
                Toast2.with(((VerifyCodeDialog2) dialog)).error(((SelnenorException) e).errorMsg);
            } else {
                Toast2.error(((SelnenorException) e).errorMsg);
            }
        };
        // Shared by both paths. It shows loading and calls bindBiometric with the account email
        // and both codes. On success it cancels loading, dismisses the code dialog and runs
        // callback if it isn't null; failures go to error with the same dialog.
        ThreeArgAction codeConfirmCallback = (dialog, googleCode, emailCode) -> {
            LoadingDialogs.showLoadingDialog(activity);
            BiometricAuthManager.getInstance().bindBiometric(activity, BiometricHelper.getEmail(), (String) emailCode, (String) googleCode, () -> {
                LoadingDialogs.cancelLoadingDialog(activity);
                ((VerifyCodeDialog2) dialog).dismiss();
                if (callback != null)
                    callback.invoke();
            }, e -> error.invoke(((VerifyCodeDialog2) dialog), e));
        };
        // Users with Google Authenticator confirm with its code, everyone else with an email code
        if (hasGoogleAuth) {
            // The email-code slot is passed as an empty string.
            showGoogleDialog(activity, (dialog, googleCode) -> codeConfirmCallback.invoke(((VerifyCodeDialog2) dialog), googleCode, ""));
        } else {
            // The Google-code slot is empty here, and a failed email send reaches error before any
            // dialog exists.
            sendEmailCodeThenShowDialog(activity, (dialog, emailCode) -> codeConfirmCallback.invoke(((VerifyCodeDialog2) dialog), "", emailCode), error);
        }
    }

    public final void unbindBiometricAccount(AppCompatActivity activity, NoArgAction callback) {
        // callback is handed straight to unbindBiometric; a failure only toasts its message, cast
        // as a SelnenorException.
        BiometricAuthManager.getInstance().unbindBiometric(activity, BiometricHelper.getEmail(), callback, error -> Toast2.error(((SelnenorException) error).errorMsg));
    }

    public final void showEmailDialog(AppCompatActivity activity, TwoArgAction inputCallback) {
        // EmailDialogListener forwards the entered code to inputCallback and serves resend
        // requests through this binder.
        VerifyCodeDialog2 dialog = VerifyCodeDialog2.createEmailDialog(activity, BiometricHelper.getEmail(), new EmailDialogListener(this, inputCallback, activity));
        dialog.setShowOpenEmail(true);
        dialog.show();
    }

    public final void showGoogleDialog(AppCompatActivity activity, TwoArgAction inputCallback) {
        VerifyCodeDialog2.createGoogleDialog(activity, inputCallback::invoke).show();
    }

    public final void sendMailCode(final AppCompatActivity activity, final NoArgAction successCallback, final OneArgAction errorCallback) {
        LoadingDialogs.showLoadingDialog(activity);
        // Loading is cancelled in both outcomes before the caller's callback runs.
        UserManager.getInstance().requestSendMailCode("MAIL-GENERIC-VERIFY-CODE", new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LoadingDialogs.cancelLoadingDialog(activity);
                successCallback.invoke();
            }

            @Override
            public void onError(SelnenorException error) {
                LoadingDialogs.cancelLoadingDialog(activity);
                errorCallback.invoke(error);
            }
        });
    }

    public final void sendEmailCodeThenShowDialog(final AppCompatActivity activity, final TwoArgAction successCallback, final TwoArgAction errorCallback) {
        // The email dialog opens only after the code is sent; a send failure calls errorCallback
        // with a null dialog.
        sendMailCode(activity, () -> showEmailDialog(activity, successCallback), error -> errorCallback.invoke(null, error));
    }

    public abstract static class InstanceHolder {
        /**
         * Built when InstanceHolder is initialized, which the JVM does once; getInstance triggers
         * it.
         */
        public static final BiometricBinder instance = new BiometricBinder();
    }

    public static void resendVerifyEmailCode(BiometricBinder binder, AppCompatActivity activity, NoArgAction successCallback, OneArgAction errorCallback) {
        binder.sendMailCode(activity, successCallback, errorCallback);
    }

}
