/*
 * Action sheet for one sub-account that routes each choice to a follow-up dialog or request. The
 * nickname, password, email and disable options each open their own dialog, hand it this sheet's
 * infoChangeCallback, show it and then dismiss this sheet. Enabling needs no confirmation and
 * calls SubAccountManager directly. The listener is read only when an option is picked, so
 * setOnInfoChangeCallback must be called before that for child dialogs to receive it.
 */
package com.selnenor.app.ui.settings.subaccount;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.setting.item.TSubAccountDataItem;
import com.selnenor.app.ui.base.BaseActivity;

import app.net.callback.ResultCallback;
import app.log.Toast2;

public class SubAccountSettingsDialog extends BaseBottomSheetDialog {

    public final BaseActivity activity;
    public final TSubAccountDataItem item;
    /**
     * May stay null. Enable and disable check it before use, while the nickname and email dialogs
     * receive it as their listener.
     */
    public SubAccountInfoListener infoChangeCallback;

    public SubAccountSettingsDialog(BaseActivity activity, TSubAccountDataItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_sub_account_settings;
    }

    @Override
    public void onCreateView(View sheetView) {
        // status 1: the sub-account is active, so it can be disabled; otherwise it can be enabled
        boolean enableAccount = item.status == 1;
        // One view serves as both disable and enable. The flag is captured by the click lambda, so
        // the action matches the label that was built here.
        TextView enableDisableBtn = sheetView.findViewById(R.id.tv_disable_and_reset);
        // An active account gets the red disable-and-reset label; an inactive one gets the enable
        // label in the normal text colour.
        if (enableAccount) {
            enableDisableBtn.setText(mContext.getString(R.string.disable_and_reset));
            enableDisableBtn.setTextColor(mContext.getResources().getColor(R.color.wd_red));
        } else {
            enableDisableBtn.setText(mContext.getString(R.string.enable));
            enableDisableBtn.setTextColor(mContext.getResources().getColor(R.color.text_h1));
        }
        enableDisableBtn.setOnClickListener(v -> onDisableOrEnableClick(enableAccount, v));
        sheetView.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        sheetView.findViewById(R.id.tv_change_nickname)
                .setOnClickListener(v -> onChangeNicknameClick(v));

        View changePasswordBtn = sheetView.findViewById(R.id.tv_change_password);
        // The password option and its separator are hidden when the email is empty or equals
        // parentEmail. For example, a sub-account whose email matches the parent's hides both,
        // just as ChangeEmailDialog shows such an email as blank.
        if (TextUtils.isEmpty(item.email) || item.email.equals(item.parentEmail)) {
            changePasswordBtn.setVisibility(View.GONE);
            sheetView.findViewById(R.id.tv_change_password_separator)
                    .setVisibility(View.GONE);
        } else {
            changePasswordBtn.setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.tv_change_password_separator)
                    .setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the row is hidden; a GONE view receives no clicks.
        changePasswordBtn.setOnClickListener(v -> onChangePasswordClick(v));

        sheetView.findViewById(R.id.tv_change_email).setOnClickListener(v -> onChangeEmailClick(v));
    }
    
    /**
     * A true flag (status 1) leads to the disable confirmation. A false flag sends the enable
     * request at once.
     */
    public final void onDisableOrEnableClick(boolean enableAccount, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);

        if (enableAccount) {
            openDisableDialog();
        } else {
            enableAccount();
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onChangeNicknameClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        openChangeNicknameDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void openChangeNicknameDialog() {
        // Passing the listener on lets the nickname dialog report its change back to whoever
        // opened this sheet.
        ChangeNicknameDialog dialog = new ChangeNicknameDialog(activity, item, infoChangeCallback);
        dialog.show();
        dismiss();
    }

    private void onChangePasswordClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        openChangePasswordDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void openChangePasswordDialog() {
        // Only clientCnt goes to the constructor; the listener is attached through the setter.
        PasswordChangeDialog dialog = new PasswordChangeDialog(activity, item.clientCnt);
        dialog.setOnInfoChangeCallback(infoChangeCallback);
        dialog.show();
        dismiss();
    }

    public final void onChangeEmailClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        openChangeEmailDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void openChangeEmailDialog() {
        // saveEmailLocally is false here, so a sub-account's new email is not stored as the user's
        // own.
        ChangeEmailDialog.create(activity, item.email, item.parentEmail, item.clientCnt, false,
                infoChangeCallback).show();
        dismiss();
    }

    public final void openDisableDialog() {
        DisableSubAccountDialog dialog = new DisableSubAccountDialog(activity, item);
        dialog.setOnInfoChangeCallback(infoChangeCallback);
        dialog.show();
        dismiss();
    }

    /**
     * Runs without confirmation, unlike disable. On success the sheet closes and the optional
     * listener is notified; on error a toast is shown and the sheet stays.
     */
    public final void enableAccount() {
        activity.showLoadingDialog();
        SubAccountManager.getInstance().enableSubAccount(item.clientCnt, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismiss();
                activity.cancelLoadingDialog();
                if (infoChangeCallback != null) {
                    infoChangeCallback.onInfoChange();
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                Toast2.with(SubAccountSettingsDialog.this).error(exception.errorMsg);
                activity.cancelLoadingDialog();
            }
        });
    }

    public void setOnInfoChangeCallback(SubAccountInfoListener infoChangeCallback) {
        this.infoChangeCallback = infoChangeCallback;
    }
}
