/*
 * Lets a user finish a Google or Twitter sign-in by entering the password of the account whose
 * email came back in the GoogleAuthResponse, then confirming the login. onCreateView wires the
 * views: every password edit runs validateInput, and the confirm button runs confirmLogin. When
 * the response sets totpRequired, confirmLogin asks for a verification code first, then calls
 * UserManager.requestAuthConfirmLogin. Success hands control back to LoginActivity.onLoginSuccess.
 * Error code 31005 stores the entered password in confirmedPwd through recordPassword, and
 * validateInput flags the field while its text still equals that value.
 */
package com.selnenor.app.ui.login;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.manager.user.item.AuthType;
import com.selnenor.app.manager.user.item.GoogleAuthResponse;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import android.text.TextUtils;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.context.ThemeManager;

public class GoogleAuthBindDialog extends BaseDialog {
    public SelnenorOutlinedInputLayout emailInput;
    public SelnenorOutlinedInputLayout pwdInput;
    public TextView pwdWarning;
    public MaterialButton confirmButton;
    /**
     * Supplies the fixed email, the auth code sent with the confirm request, and the totpRequired
     * flag.
     */
    public GoogleAuthResponse authResponse;
    public LoginActivity activity;
    /**
     * Set only on error code 31005; while it is null or empty, validateInput never shows the
     * warning.
     */
    public String confirmedPwd;
    public AuthType authType;
    public GoogleAuthBindDialog(LoginActivity activity, GoogleAuthResponse response, AuthType type) {
        super(activity, 3, R.style.NewDeviceVerifyCodeDialog);
        this.activity = activity;
        this.authResponse = response;
        this.authType = type;
        setStatusBarLight(!ThemeManager.getInstance().isDark());
        addSystemWindowFit();
        // Taps outside do not close the dialog; the back button set up in onCreateView calls
        // dismiss.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_google_auth_bind;
    }

    @Override
    public void onCreateView(View dialog) {
        TextView bigTitle = dialog.findViewById(R.id.tv_big_title);
        TextView bindContent = dialog.findViewById(R.id.tv_bind_content);
        if (authType == AuthType.Twitter) {
            // Twitter reuses the Google strings by replacing the literal word "Google", so a
            // translation that lacks that exact word stays unchanged.
            bigTitle.setText(activity.getText(R.string.bind_to_google_account).toString().replace("Google", "Twitter"));
            bindContent.setText(activity.getText(R.string.bind_selnenor_account).toString().replace("Google", "Twitter"));
        }

        dialog.findViewById(R.id.btn_back).setOnClickListener(v -> {
            dismiss();
        });

        emailInput = dialog.findViewById(R.id.input_email);
        emailInput.setText(authResponse.email);
        // The email comes from the auth response and can't be edited, so both the layout and its
        // inner EditText are disabled.
        emailInput.setEnabled(false);
        emailInput.getEditText().setEnabled(false);

        pwdInput = dialog.findViewById(R.id.input_pwd);
        pwdInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD);
        pwdInput.setCallback((text, hasFocus) -> {
            validateInput();
        });
        pwdWarning = dialog.findViewById(R.id.tv_pwd_warning);

        confirmButton = dialog.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> {
            confirmLogin();
        });
    }

    private void validateInput() {
        // Confirm is enabled only while the password field holds text.
        confirmButton.setEnabled(!TextUtils.isEmpty(pwdInput.getText()));

        boolean pwdOk = true;

        // true when the input repeats the password the server last rejected
        pwdOk = !TextUtils.isEmpty(confirmedPwd) && StringUtil.equals(confirmedPwd, pwdInput.getText());
        // Here pwdOk being true puts the field in its error state and shows the warning, and it
        // stays so until the text differs from confirmedPwd.
        pwdInput.setInputError(pwdOk);
        pwdWarning.setVisibility(pwdOk ? View.VISIBLE : View.GONE);
    }


    public final void recordPassword() {
        // Saves the current text and revalidates at once, so the warning appears without waiting
        // for another edit.
        confirmedPwd = pwdInput.getText();
        validateInput();
    }

    public final void confirmLogin() {
        String email = authResponse.email;
        // Values are read at click time, so edits made while the verification code dialog is open
        // don't change the password sent.
        String pwd = pwdInput.getText();
        String auth = authResponse.code;
        // With TOTP required, the request is sent only after the user enters a code, and the code
        // dialog is closed before the loading dialog appears.
        if (authResponse.totpRequired) {
            VerifyCodeDialog2.createGoogleDialog(activity, new VerifyCodeDialog2.InputCallback() {
                @Override
                public void onFinishInput(VerifyCodeDialog2 dialog, String inputCode) {
                    dialog.dismiss();
                    activity.showLoadingDialog();
                    UserManager.getInstance().requestAuthConfirmLogin(email, pwd, auth, inputCode, new ResultCallback<UserStateInfo>() {
                        @Override
                        public void onSuccess(UserStateInfo userStateInfo) {
                            activity.cancelLoadingDialog();
                            activity.onLoginSuccess(1, email);
                        }

                        @Override
                        public void onError(SelnenorException e) {
                            activity.cancelLoadingDialog();
                            Toast2.with(GoogleAuthBindDialog.this).error(e.errorMsg);
                            // Same handling as the path without a code: on this error code the
                            // entered password is recorded so validateInput marks it.
                            if (e.errorCode == 31005) {
                                recordPassword();
                            }
                        }
                    });

                }
            }).show();
            // Stops here so the request without a code below is not also sent.
            return;
        }
        activity.showLoadingDialog();
        // An empty string is passed as the verification code when none is required.
        UserManager.getInstance().requestAuthConfirmLogin(email, pwd, auth, "", new ResultCallback<UserStateInfo>() {
            @Override
            public void onSuccess(UserStateInfo userStateInfo) {
                activity.cancelLoadingDialog();
                activity.onLoginSuccess(1, email);
            }

            @Override
            public void onError(SelnenorException e) {
                activity.cancelLoadingDialog();
                Toast2.with(GoogleAuthBindDialog.this).error(e.errorMsg);
                if (e.errorCode == 31005) {
                    recordPassword();
                }
            }
        });

    }
}
