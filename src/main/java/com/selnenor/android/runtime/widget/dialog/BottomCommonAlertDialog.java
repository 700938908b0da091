/*
 * Bottom sheet alert with a title, a message, and confirm and cancel buttons, configured through a
 * Builder. build() hands the Builder itself to the dialog, which reads its fields in onCreateView
 * when the sheet is created, so Builder changes made before then are still seen. The base sheet
 * defaults apply: full-screen peek, expanded, cancelable and draggable.
 */
package com.selnenor.android.runtime.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.context.LayoutIds;
import com.selnenor.app.R;

public class BottomCommonAlertDialog extends BaseBottomSheetDialog {

    public final Builder builder;

    public BottomCommonAlertDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.layout_dialog_bottom_common_alert;
    }

    @Override
    public void onCreateView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        // The title is set even when null, which leaves the title text empty.
        titleView.setText(builder.title);
        // titleColor and messageColor are color resource ids resolved with getColor; 0, the
        // default, keeps the layout color.
        if (builder.titleColor > 0) {
            titleView.setTextColor(mContext.getColor(builder.titleColor));
        }
        TextView messageView = view.findViewById(R.id.tv_message);
        messageView.setText(builder.message);
        if (builder.messageColor > 0) {
            messageView.setTextColor(mContext.getColor(builder.messageColor));
        }
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> onConfirmClick(v));
        if (builder.hideTopIndicator) {
            view.findViewById(R.id.view_indicator).setVisibility(View.GONE);
        }
        // dialogBg is a drawable resource id that replaces the root background when positive.
        if (builder.dialogBg > 0) {
            view.setBackgroundResource(builder.dialogBg);
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClick(v));
    }

    public final void onCancelClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A cancel callback replaces the default dismiss, so the callback must dismiss the dialog
        // itself if the dialog should close.
        if (builder.cancelBtnCallback != null) {
            builder.cancelBtnCallback.onClick(this);
        } else {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onConfirmClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Confirm never dismisses the dialog; without a callback the tap does nothing beyond the
        // NBSActionInstrumentation enter and exit calls.
        if (builder.confirmBtnCallback != null) {
            builder.confirmBtnCallback.onClick(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Mutable settings holder; every setter returns this for chaining, and each build() call
     * creates a new dialog that shares this Builder.
     */
    public static class Builder {

        public Context context;
        public CharSequence message;
        public String title;
        public int titleColor;
        public int messageColor;
        public BottomAlertClickListener confirmBtnCallback;
        public BottomAlertClickListener cancelBtnCallback;
        public boolean hideTopIndicator;
        public int dialogBg;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public Builder setConfirmBtnCallback(BottomAlertClickListener callback) {
            this.confirmBtnCallback = callback;
            return this;
        }

        public Builder setCancelBtnCallback(BottomAlertClickListener callback) {
            this.cancelBtnCallback = callback;
            return this;
        }

        public Builder hideTopIndicator(boolean hide) {
            hideTopIndicator = hide;
            return this;
        }

        public Builder setDialogBg(int resId) {
            dialogBg = resId;
            return this;
        }

        public BottomCommonAlertDialog build() {
            return new BottomCommonAlertDialog(this);
        }
    }

    /**
     * Receives the tapped dialog so the handler can dismiss it.
     */
    public interface BottomAlertClickListener {

        void onClick(BottomCommonAlertDialog dialog);
    }
}
