/*
 * Bottom-sheet dialog that takes a new password twice for the sub-account id given at construction
 * and submits it. onCreateView binds the views, turns both fields into password inputs with a
 * show-password toggle, and routes every change in either field to validateInputs. validateInputs
 * shows or hides each field's error text and enables the confirm button only when the first entry
 * passes checkPwd and the second equals it. Confirm calls submitPasswordChange, which shows a
 * loading dialog around the SubAccountManager request; on success the dialog dismisses and
 * notifies the listener set through setOnInfoChangeCallback. The bound views are only set in
 * onCreateView, so validateInputs and submitPasswordChange must not run before it.
 */
package com.selnenor.app.ui.settings.subaccount;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;
import app.log.Toast2;

import java.util.regex.Pattern;

/**
 * 修改子账户密码
 */
public class PasswordChangeDialog extends BaseBottomSheetDialog {
    /**
     * Account whose password is changed; fixed for the dialog's lifetime and passed unchanged to
     * changePassword.
     */
    public final int subAccountId;
    public SelnenorOutlinedInputLayout secondPasswordInput;
    public TextView firstPasswordError;
    public TextView secondPasswordError;
    public SelnenorOutlinedInputLayout firstPasswordInput;
    public MaterialButton confirmButton;
    /**
     * Optional listener; when null, a successful change only dismisses the dialog.
     */
    public SubAccountInfoListener infoChangeCallback;

    public PasswordChangeDialog(Context context, int subAccountId) {
        super(context);
        this.subAccountId = subAccountId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_sub_account_password_change;
    }

    @Override
    public void onCreateView(View view) {
        secondPasswordInput = view.findViewById(R.id.second_password_input);
        firstPasswordError = view.findViewById(R.id.error_first_password_tips);
        secondPasswordError = view.findViewById(R.id.error_second_password_tips);
        confirmButton = view.findViewById(R.id.btn_confirm);
        firstPasswordInput = view.findViewById(R.id.first_password_input);
        firstPasswordInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD);
        firstPasswordInput.setEnableShowPwd(true);
        firstPasswordInput.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String content, boolean hasFocus) {
                validateInputs();
            }
        });

        secondPasswordInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD);
        secondPasswordInput.setEnableShowPwd(true);
        secondPasswordInput.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String content, boolean hasFocus) {
                validateInputs();
            }
        });

        // Starts disabled because both fields start empty; only validateInputs can enable it
        // again.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this::onConfirmClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        submitPasswordChange();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns true only for at least 8 characters with at least one lowercase letter, one
     * uppercase letter A-Z and one digit. Null and empty both give false. Example: "abcdefG1"
     * passes, while "abcdefgh1" fails because it has no uppercase letter.
     */
    public boolean checkPwd(String password) {
        password = password == null ? "" : password;
        if (TextUtils.isEmpty(password))
            return false;

        // Pattern.matches must match the whole string, which is why each character class is
        // wrapped in ".*" on both sides.
        if (password.length() < 8 ||
                !Pattern.matches(".*[a-z]+.*", password) ||
                !Pattern.matches("^.*[A-Z]+.*", password) ||
                !Pattern.matches(".*[0-9]+.*", password)
        ) {
            return false;
        }

        return true;
    }

    public final void submitPasswordChange() {
        LoadingDialogs.showLoadingDialog(mContext);
        // Only the first field's text is sent; the second field is used only for the match check.
        SubAccountManager.getInstance().changePassword(subAccountId, firstPasswordInput.getText(), new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                // On failure the server message is shown as a toast and the dialog stays open, so
                // the user can edit the fields and retry.
                Toast2.with(PasswordChangeDialog.this).error(e.errorMsg);
                LoadingDialogs.cancelLoadingDialog(mContext);
            }

            @Override
            public void onSuccess(String result) {
                // The loading dialog is hidden before this dialog dismisses, and the listener is
                // told only after both have closed.
                LoadingDialogs.cancelLoadingDialog(mContext);
                dismiss();
                if (infoChangeCallback != null) {
                    infoChangeCallback.onInfoChange();
                }
            }
        });
    }

    /**
     * Recomputes both error labels and the button state from scratch on every change, so no
     * earlier result carries over.
     */
    public final void validateInputs() {
        String firstPass = firstPasswordInput.getText();
        String secondPass = secondPasswordInput.getText();
        boolean firstValid = false;
        boolean enable = false;
        // An empty field hides its error instead of flagging it. The button still stays disabled,
        // because firstValid remains false.
        if (TextUtils.isEmpty(firstPass)) {
            firstPasswordError.setVisibility(View.GONE);
        } else if (!checkPwd(firstPass)) {
            firstPasswordError.setText(mContext.getString(R.string.startupConfirmpasswordmustOld));
            firstPasswordError.setVisibility(View.VISIBLE);
        } else {
            firstPasswordError.setVisibility(View.GONE);
            firstValid = true;
        }

        // The mismatch error depends only on equality and can show even when the first entry fails
        // checkPwd. Example: first "Abcdefg1" and second "Abcdefg" show the mismatch error and
        // leave the button disabled.
        if (TextUtils.isEmpty(secondPass)) {
            secondPasswordError.setVisibility(View.GONE);
        } else if (!secondPass.equals(firstPass)) {
            secondPasswordError.setText(mContext.getString(R.string.startupTwopasswordsd));
            secondPasswordError.setVisibility(View.VISIBLE);
        } else {
            secondPasswordError.setVisibility(View.GONE);
            enable = firstValid;
        }

        confirmButton.setEnabled(enable);
    }

    public void setOnInfoChangeCallback(SubAccountInfoListener infoChangeCallback) {
        this.infoChangeCallback = infoChangeCallback;
    }
}
