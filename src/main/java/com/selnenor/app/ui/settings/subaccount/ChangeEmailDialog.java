/*
 * Bottom sheet that changes a sub-account's email in two steps: first a verification code is sent
 * to the typed address, then a VerifyCodeDialog collects that code and submits it together with
 * clientCnt. The confirm button stays disabled while the new-email field is empty, and
 * submitNewEmail also returns early on empty input. The activity's loading dialog is shown before
 * every network call and is cancelled in each success and error handler. On success the listener
 * is notified and both the code dialog and this sheet close; resend goes back through
 * sendNewEmailVerifyCode with the same address.
 */
package com.selnenor.app.ui.settings.subaccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.ResendListener;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog;

import app.net.callback.ResultCallback;
import app.log.Toast2;

public class ChangeEmailDialog extends BaseBottomSheetDialog {

    public final BaseActivity activity;
    public final String currentEmail;
    /**
     * Compared with currentEmail in onCreateView; when the two match, the current-email field is
     * left blank.
     */
    public final String parentEmail;
    /**
     * Sent with the entered code to verifyCodeBySubAccount to select which sub-account gets the
     * new address.
     */
    public final int clientCnt;
    /**
     * Invoked on success with no null check, so it must be non-null when the code is accepted.
     */
    public final SubAccountInfoListener callback;
    /**
     * When true, success also saves the new address through UserManager as the user's own
     * email.
     */
    public final boolean saveEmailLocally;
    public SelnenorOutlinedInputLayout newEmailInput;
    public MaterialButton confirmButton;

    /**
     * Forwards its arguments in the same order to the constructor.
     */
    public static ChangeEmailDialog create(BaseActivity activity, String currentEmail,
                                           String parentEmail,
                                           int clientCnt,
                                           boolean saveEmailLocally,
                                           SubAccountInfoListener callback) {
        return new ChangeEmailDialog(activity, currentEmail, parentEmail, clientCnt,
                saveEmailLocally, callback);
    }

    public ChangeEmailDialog(BaseActivity activity, String currentEmail,
                             String parentEmail,
                             int clientCnt,
                             boolean saveEmailLocally,
                             SubAccountInfoListener callback) {
        super(activity);
        this.activity = activity;
        this.currentEmail = currentEmail;
        this.parentEmail = parentEmail;
        this.callback = callback;
        this.clientCnt = clientCnt;
        this.saveEmailLocally = saveEmailLocally;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_sub_account_email_change;
    }

    @Override
    public void onCreateView(View sheetView) {
        TextView currentEmailInput = sheetView.findViewById(R.id.current_email_input);
        // A null current email, or one equal to parentEmail, is shown as empty text. For example,
        // if currentEmail and parentEmail are the same address, the field is blank.
        if (currentEmail != null && !currentEmail.equals(parentEmail)) {
            currentEmailInput.setText(currentEmail);
        } else {
            currentEmailInput.setText("");
        }
        confirmButton = sheetView.findViewById(R.id.btn_confirm);
        newEmailInput = sheetView.findViewById(R.id.new_email_input);
        newEmailInput.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String text, boolean isFocus) {
                // Runs on each input change, so confirm is enabled only while the field holds
                // non-empty text.
                confirmButton.setEnabled(!TextUtils.isEmpty(text));
            }
        });
        // Starts disabled and is turned on only through the input callback once text appears.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        sheetView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClick(v));
    }

    private void onConfirmClick(View v) {
        // The instrumentation enter and exit calls wrap the handler. submitNewEmail only starts an
        // async request, so exit runs before any result arrives.
        NBSActionInstrumentation.onClickEventEnter(v);

        submitNewEmail();

        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void submitNewEmail() {
        String email = newEmailInput.getText();
        // 基本校验
        if (TextUtils.isEmpty(email)) return;

        // Reached only with a non-empty address. The callbacks capture that same address and later
        // pass it to the code dialog.
        activity.showLoadingDialog();
        sendNewEmailVerifyCode(email, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The code dialog is shown before the loading dialog is cancelled. On error only a
                // toast appears and this sheet stays open so the address can be edited.
                showVerifyCodeDialog(email);
                activity.cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException exception) {
                Toast2.with(ChangeEmailDialog.this).error(exception.errorMsg);
                activity.cancelLoadingDialog();
            }
        });
    }

    /**
     * Shared by the first send and by resend, so both requests go through the same manager call.
     */
    public final void sendNewEmailVerifyCode(String newEmail, ResultCallback<String> callback) {
        SubAccountManager.getInstance().sendVerifyCodeByNewEmail(newEmail, callback);
    }

    public final void showVerifyCodeDialog(String email) {
        // The address captured here is the one the code was sent to. Later edits to newEmailInput
        // do not change what is verified.
        VerifyCodeDialog dialog = VerifyCodeDialog.createEmailDialog(activity,
                email,
                new VerifyCodeDialog.VerifyCodeListener() {
                    @Override
                    public void onFinishInput(VerifyCodeDialog codeDialog, String code) {
                        // submit
                        activity.showLoadingDialog();

                        // Submits the new address, the sub-account's clientCnt and the typed code
                        // in one request.
                        SubAccountManager.getInstance().verifyCodeBySubAccount(email, clientCnt,
                                code, new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                activity.cancelLoadingDialog();
                                // The address is also stored as the user's own email only when
                                // saveEmailLocally is true; SubAccountSettingsDialog passes false.
                                if (saveEmailLocally) {
                                    UserManager.getInstance().saveUserEmail(email);
                                }
                                callback.onInfoChange();
                                // The code dialog is dismissed before this sheet, which ends the
                                // whole flow.
                                codeDialog.dismiss();
                                ChangeEmailDialog.this.dismiss();
                            }

                            @Override
                            public void onError(SelnenorException exception) {
                                activity.cancelLoadingDialog();
                                Toast2.with(codeDialog).error(exception.errorMsg);
                                // Error 30005 flags the code input. Any other error resets the
                                // input instead, so a fresh code can be typed.
                                if (exception.errorCode == 30005) {
                                    // wrong verification code
                                    codeDialog.setCodeError();
                                } else {
                                    codeDialog.resetCodeInput();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResend(ResendListener resendListener) {
                        // resend
                        activity.showLoadingDialog();
                        sendNewEmailVerifyCode(email, new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                activity.cancelLoadingDialog();
                                // Tells the code dialog the resend worked. The error path calls
                                // onResendFail so the dialog can react to a failed resend.
                                resendListener.onResendSuccess();
                            }

                            @Override
                            public void onError(SelnenorException exception) {
                                activity.cancelLoadingDialog();
                                resendListener.onResendFail();
                                Toast2.with(ChangeEmailDialog.this).error(exception.errorMsg);
                            }
                        });
                    }
                });

        dialog.setShowOpenEmail(true);
        dialog.show();
    }
}
