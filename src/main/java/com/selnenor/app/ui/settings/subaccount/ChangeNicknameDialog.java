/*
 * Bottom sheet that renames one sub-account. It shows the current nickname from the item and
 * enables confirm only while the new-name field is non-empty. It then sends the new name with
 * item.clientCnt through SubAccountManager. On success it dismisses itself, cancels the loading
 * dialog and notifies the listener; on error it shows a toast and stays open for another try.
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
import com.selnenor.app.manager.setting.item.TSubAccountDataItem;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import app.net.callback.ResultCallback;
import app.log.Toast2;

public class ChangeNicknameDialog extends BaseBottomSheetDialog {

    public final BaseActivity activity;
    public final TSubAccountDataItem item;
    /**
     * Called on success without a null check, so it must be non-null. SubAccountSettingsDialog
     * passes its infoChangeCallback here.
     */
    public final SubAccountInfoListener callback;
    public MaterialButton confirmButton;
    public SelnenorOutlinedInputLayout newNicknameInput;

    public ChangeNicknameDialog(BaseActivity activity, TSubAccountDataItem item,
                                SubAccountInfoListener callback) {
        super(activity);
        this.item = item;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_sub_account_nickname_change;
    }

    @Override
    public void onCreateView(View sheetView) {
        TextView currentNicknameInput = sheetView.findViewById(R.id.current_nickname_input);
        // A null nickname is shown as an empty string rather than the text "null".
        currentNicknameInput.setText(item.nickName == null ? "" : item.nickName);
        confirmButton = sheetView.findViewById(R.id.btn_confirm);
        newNicknameInput = sheetView.findViewById(R.id.new_nickname_input);
        newNicknameInput.setCallback(new SelnenorOutlinedInputLayout.InputChangeCallback() {
            @Override
            public void onInputChange(String text, boolean isFocus) {
                confirmButton.setEnabled(!TextUtils.isEmpty(text));
            }
        });
        // Stays disabled until the input callback reports non-empty text.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        sheetView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClick(v));
    }

    private void onConfirmClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        changeNickname();

        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void changeNickname() {
        String name = newNicknameInput.getText();
        // Empty names never reach the server, even when this public method is called directly
        // rather than from the button.
        if (TextUtils.isEmpty(name)) return;

        activity.showLoadingDialog();
        // The request is keyed by item.clientCnt, so the item decides which sub-account is
        // renamed.
        SubAccountManager.getInstance().changeSubAccountNickName(item.clientCnt, name, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The sheet closes and the loading dialog is cancelled before the listener is
                // notified.
                dismiss();
                activity.cancelLoadingDialog();
                callback.onInfoChange();
            }

            @Override
            public void onError(SelnenorException exception) {
                Toast2.with(ChangeNicknameDialog.this).error(exception.errorMsg);
                activity.cancelLoadingDialog();
            }
        });
    }
}
