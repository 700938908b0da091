package com.selnenor.app.ui.main.tabspot.trade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.item.TUserInfo;

import app.net.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;
import events.MarginAccountOpenedEvent;
import app.log.LoadingDialog;
import app.log.Toast2;

/**
 * Bottom sheet that asks the user to confirm opening a spot margin account. The confirm button is
 * enabled only while the checkbox is ticked.
 */
public class OpenMarginAccountDialog extends BaseBottomSheetDialog {

    public ImageView checkIv;
    public MaterialButton confirmBtn;
    public LoadingDialog loadingDialog;
    /**
     * Starts ticked, so confirm is enabled as soon as the view is built.
     */
    public boolean checked = true;

    public OpenMarginAccountDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreateView(View view) {
        checkIv = findViewById(R.id.checkIv);
        confirmBtn = findViewById(R.id.confirmBtn);
        checkIv.setOnClickListener(this::onCheckClick);
        confirmBtn.setOnClickListener(this::onConfirmClick);
        // Brings the button state and the checkbox icon in line with the starting value of
        // checked.
        updateCheckState();
    }

    private void onCheckClick(View view) {
        // The enter and exit calls bracket the handler body, so any new work belongs between them.
        NBSActionInstrumentation.onClickEventEnter(view);
        checked = !checked;
        confirmBtn.setEnabled(checked);
        updateCheckState();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void updateCheckState() {
        confirmBtn.setEnabled(checked);
        checkIv.setImageResource(checked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
    }

    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openMarginAccount();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openMarginAccount() {
        // Created on the first confirm and reused if confirm is pressed again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
        UserManager.getInstance().openSpotMarginTrading(new ResultCallback<TUserInfo.MarginTradingAccountInfo>() {
            @Override
            public void onSuccess(TUserInfo.MarginTradingAccountInfo info) {
                loadingDialog.dismiss();
                // Only a status of 1 posts MarginAccountOpenedEvent. The sheet closes on any
                // success.
                if (info.marginAccountStatus == 1) {
                    EventBus.getDefault().post(new MarginAccountOpenedEvent());
                }
                OpenMarginAccountDialog.this.dismiss();
            }

            @Override
            public void onError(SelnenorException error) {
                loadingDialog.dismiss();
                // The sheet also closes on error, so the user has to open it again to retry.
                Toast2.error(error.errorMsg);
                OpenMarginAccountDialog.this.dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_open_margin_trade_account;
    }
}
