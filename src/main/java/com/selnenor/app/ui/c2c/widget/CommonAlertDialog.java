package com.selnenor.app.ui.c2c.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import androidx.core.content.ContextCompat;

public abstract class CommonAlertDialog extends BaseDialog {
    public CommonAlertDialog(Context context) {
        super(context);
    }

    public abstract String getTitle();

    public abstract String getMessage();

    public int getMsgColor() {
        return R.color.downColor;
    }

    public boolean isOnlyShowConfirmBtn() {
        return false;
    }

    @Override
    public void onCreateView(View rootView) {
        // Only the back key cancels this dialog; touches outside it are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        TextView titleView = rootView.findViewById(R.id.tv_title);
        TextView messageView = rootView.findViewById(R.id.tv_msg);
        titleView.setText(getTitle());
        final String message = getMessage();
        // An empty or null message hides the message view entirely.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        // getMsgColor returns a color resource id that is resolved here, defaulting to downColor.
        messageView.setTextColor(ContextCompat.getColor(mContext, getMsgColor()));
        final MaterialButton confirmBtn = findViewById(R.id.btn_confirm);
        MaterialButton cancelBtn = findViewById(R.id.btn_cancel);
        // In single-button mode the cancel button is hidden and the confirm button's left margin
        // is cleared so it stands alone.
        if (isOnlyShowConfirmBtn()) {
            cancelBtn.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) confirmBtn.getLayoutParams();
            layoutParams.leftMargin = 0;
            confirmBtn.setLayoutParams(layoutParams);
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onClickBtnCancel(CommonAlertDialog.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onClickBtnConfirm(CommonAlertDialog.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * By default this only dismisses; subclasses override it for other behavior.
     */
    public void onClickBtnCancel(Dialog dialog) {
        dialog.dismiss();
    }

    public abstract void onClickBtnConfirm(Dialog dialog);

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_order_common_alert;
    }
}
