/*
 * Confirmation sheet for disabling one sub-account. Confirm calls
 * SubAccountManager.disableSubAccount with item.clientCnt while the activity's loading dialog
 * shows, and cancel just dismisses. On success the sheet closes and notifies the optional listener
 * set through setOnInfoChangeCallback. On error it shows a toast and stays open.
 */
package com.selnenor.app.ui.settings.subaccount;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.setting.item.TSubAccountDataItem;
import com.selnenor.app.ui.base.BaseActivity;

import app.net.callback.ResultCallback;
import app.log.Toast2;

public class DisableSubAccountDialog extends BaseBottomSheetDialog {

    public final BaseActivity activity;
    public final TSubAccountDataItem item;
    /**
     * Optional listener, assigned after construction and checked for null before each use.
     */
    public SubAccountInfoListener infoChangeCallback;

    public DisableSubAccountDialog(BaseActivity activity, TSubAccountDataItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_sub_account_disable;
    }

    @Override
    public void onCreateView(View sheetView) {
        // There is no input to validate, so confirm is usable from the start.
        sheetView.findViewById(R.id.btn_confirm).setOnClickListener(v -> onConfirmClick(v));
        sheetView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClick(v));
    }

    private void onConfirmClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        disableAccount();

        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void disableAccount() {
        activity.showLoadingDialog();
        SubAccountManager.getInstance().disableSubAccount(item.clientCnt, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The loading dialog is cancelled in both handlers, so it ends however the request
                // finishes.
                activity.cancelLoadingDialog();
                dismiss();
                if (infoChangeCallback != null) {
                    infoChangeCallback.onInfoChange();
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                activity.cancelLoadingDialog();
                Toast2.with(DisableSubAccountDialog.this).error(exception.errorMsg);
            }
        });
    }

    public void setOnInfoChangeCallback(SubAccountInfoListener infoChangeCallback) {
        this.infoChangeCallback = infoChangeCallback;
    }
}
