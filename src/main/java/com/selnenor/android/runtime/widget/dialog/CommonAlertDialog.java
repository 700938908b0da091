/*
 * Full-screen styled alert with an optional title and message and two debounced buttons,
 * configured through a Builder. The dialog keeps the Builder and reads it in onCreateView, which
 * BaseDialog.onCreate calls; its own onCreate then adds window flags and applies the cancelable
 * setting. Each button tap calls dismiss() first and then the optional callback, so callbacks run
 * after the dialog has been dismissed.
 */
package com.selnenor.android.runtime.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import decoration.DebouncedClickListener;

import app.context.LayoutIds;
import com.selnenor.app.R;

public class CommonAlertDialog extends BaseDialog {

    public final Builder builder;

    public CommonAlertDialog(Builder builder) {
        // STYLE_FULLSCREEN makes BaseDialog size the window MATCH_PARENT in both directions.
        super(builder.context, BaseDialog.STYLE_FULLSCREEN);
        this.builder = builder;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.layout_dialog_common_alert;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after BaseDialog.onCreate has set the full-screen window size; they let the window
        // lay out over the whole screen without the usual limits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Controls back-key cancel; the Builder default is true.
        setCancelable(builder.cancelable);
    }

    @Override
    public void onCreateView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView messageView = view.findViewById(R.id.tv_msg);
        TextView leftBtn = view.findViewById(R.id.btn_left);
        TextView rightBtn = view.findViewById(R.id.btn_right);
        // An empty or null title hides the title view entirely.
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // An empty message leaves the layout's own text in place rather than hiding the view.
        if (!TextUtils.isEmpty(builder.message)) {
            messageView.setText(builder.message);
        }
        // Colors here are color ints applied directly, not resource ids; 0 means keep the layout
        // color, so fully transparent black cannot be chosen.
        if (builder.messageColor != 0) {
            messageView.setTextColor(builder.messageColor);
        }
        if (!TextUtils.isEmpty(builder.leftButtonText)) {
            leftBtn.setText(builder.leftButtonText);
        }
        if (builder.leftButtonTextColor != 0) {
            leftBtn.setTextColor(builder.leftButtonTextColor);
        }
        if (!TextUtils.isEmpty(builder.rightButtonText)) {
            rightBtn.setText(builder.rightButtonText);
        }
        if (builder.rightButtonTextColor != 0) {
            rightBtn.setTextColor(builder.rightButtonTextColor);
        }
        leftBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // dismiss() runs before the callback, so the callback sees a dialog that has
                // already been dismissed.
                dismiss();
                if (builder.leftButtonCallback != null) {
                    builder.leftButtonCallback.onClick(CommonAlertDialog.this);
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
                    builder.rightButtonCallback.onClick(CommonAlertDialog.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Only the left button can be hidden; the right button always shows.
        if (builder.leftButtonHidden) {
            leftBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Settings holder shared by reference with every dialog it builds; setters return this for
     * chaining.
     */
    public static class Builder {

        public Context context;
        public String title;
        public String message;
        public String leftButtonText;
        public AlertButtonClickListener leftButtonCallback;
        public String rightButtonText;
        public AlertButtonClickListener rightButtonCallback;
        public int leftButtonTextColor;
        public int rightButtonTextColor;
        public int messageColor;
        /**
         * Defaults to true, so the back key cancels unless setCancelable(false) is used.
         */
        public boolean cancelable = true;
        public boolean leftButtonHidden;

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

        public Builder setLeftButtonTextColor(int color) {
            this.leftButtonTextColor = color;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonTextColor(int color) {
            this.rightButtonTextColor = color;
            return this;
        }

        public Builder setLeftButtonCallback(AlertButtonClickListener callback) {
            this.leftButtonCallback = callback;
            return this;
        }

        public Builder setRightButtonCallback(AlertButtonClickListener callback) {
            this.rightButtonCallback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Takes no argument, so this Builder can hide the left button but never show it again.
         */
        public Builder hideLeftButton() {
            this.leftButtonHidden = true;
            return this;
        }

        public CommonAlertDialog build() {
            return new CommonAlertDialog(this);
        }
    }

    public interface AlertButtonClickListener {

        void onClick(CommonAlertDialog dialog);
    }
}
