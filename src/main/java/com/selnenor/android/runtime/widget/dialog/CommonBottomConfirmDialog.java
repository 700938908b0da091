/*
 * Bottom sheet confirm dialog with an optional title and message and two debounced buttons,
 * configured through a Builder. It builds on BaseBottomSheetDialog, whose onCreate inflates the
 * layout and calls onCreateView with it; this onCreate then replaces the cancel setting with the
 * Builder's. Each tap dismisses the sheet and then runs that button's optional callback.
 */
package com.selnenor.android.runtime.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import decoration.DebouncedClickListener;

import app.context.LayoutIds;
import com.selnenor.app.R;

public class CommonBottomConfirmDialog extends BaseBottomSheetDialog {

    public final Builder builder;

    public CommonBottomConfirmDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.layout_dialog_common_bottom_confirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate has applied dialogCancelable, so builder.cancelable
        // replaces that value for setCancelable.
        setCancelable(builder.cancelable);
    }

    @Override
    public void onCreateView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView messageView = view.findViewById(R.id.tv_msg);
        TextView leftBtn = view.findViewById(R.id.btn_left);
        TextView rightBtn = view.findViewById(R.id.btn_right);
        // An empty or null title hides the title view.
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Unlike CommonAlertDialog, an empty message hides the message view, and the color is
        // applied only when there is a message.
        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);
            if (builder.messageColor != 0) {
                // messageColor is a color int; 0 keeps the layout color.
                messageView.setTextColor(builder.messageColor);
            }
        } else {
            messageView.setVisibility(View.GONE);
        }
        // Empty button texts keep the layout's own labels; this dialog offers no button colors.
        if (!TextUtils.isEmpty(builder.leftButtonText)) {
            leftBtn.setText(builder.leftButtonText);
        }
        if (!TextUtils.isEmpty(builder.rightButtonText)) {
            rightBtn.setText(builder.rightButtonText);
        }
        leftBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Dismiss happens before the callback on both buttons, so a missing callback just
                // closes the sheet.
                dismiss();
                if (builder.leftButtonCallback != null) {
                    builder.leftButtonCallback.onClick(CommonBottomConfirmDialog.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rightBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                dismiss();
                if (builder.rightButtonCallback != null) {
                    builder.rightButtonCallback.onClick(CommonBottomConfirmDialog.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Fields are read when the dialog is created, setters chain, and every dialog built shares
     * this instance.
     */
    public static class Builder {

        public Context context;
        public String title;
        public String message;
        public String leftButtonText;
        public BottomConfirmClickListener leftButtonCallback;
        public String rightButtonText;
        public BottomConfirmClickListener rightButtonCallback;
        public int messageColor;
        /**
         * Defaults to true, so the sheet cancels unless setCancelable(false) is used.
         */
        public boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setLeftButtonCallback(BottomConfirmClickListener callback) {
            this.leftButtonCallback = callback;
            return this;
        }

        public Builder setRightButtonCallback(BottomConfirmClickListener callback) {
            this.rightButtonCallback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonBottomConfirmDialog build() {
            return new CommonBottomConfirmDialog(this);
        }
    }

    public interface BottomConfirmClickListener {

        /**
         * Receives the dialog whose button was tapped.
         */
        void onClick(CommonBottomConfirmDialog dialog);
    }
}
