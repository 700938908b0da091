/*
 * Shows a confirm dialog with a title, a message, an optional icon and cancel, confirm and close
 * buttons, all set through the nested Builder and applied in onCreateView. The dialog keeps the
 * Builder rather than copies, so values are read when the view is created, not when build is
 * called. Every button dismisses the dialog first and then calls its own optional callback with
 * this dialog and 0. A caller therefore tells the buttons apart only by which callback runs. Here
 * the close button is shown by default, and gravity can be set for both the title and the message.
 */
package com.selnenor.app.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class CommonConfirmDialog extends BaseDialog {

    public final Builder builder;

    /**
     * Defaults are close button shown, cancel button shown, title and message centered
     * horizontally, and message color 0, meaning the layout's color.
     */
    public static class Builder {
        public Context context;
        public CharSequence message;
        /**
         * A color resource id resolved later through ContextCompat.getColor, not an ARGB value.
         */
        public int messageTextColor;
        public String title;
        public Drawable icon;
        /**
         * 0 means no resource. icon takes priority when both are set.
         */
        public int iconRes;
        public String confirmBtnText;
        public String cancelBtnText;
        public boolean btnCloseEnable = true;
        public boolean hideCancelBtn = false;
        public DialogInterface.OnClickListener confirmBtnCallback;
        public DialogInterface.OnClickListener cancelBtnCallback;
        public DialogInterface.OnClickListener closeCallback;
        /**
         * A gravity of 0 counts as unset and leaves the layout's gravity. Any other value replaces
         * it; for example, Gravity.START left-aligns the message.
         */
        public int messageGravity = Gravity.CENTER_HORIZONTAL;
        public int titleGravity = Gravity.CENTER_HORIZONTAL;

        public Builder(Context context) {
            this.context = context;
        }


        public CommonConfirmDialog build() {
            return new CommonConfirmDialog(this);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageTextColor(int messageTextColor) {
            this.messageTextColor = messageTextColor;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setConfirmBtnText(String btnText) {
            this.confirmBtnText = btnText;
            return this;
        }

        public Builder setCancelBtnText(String btnText) {
            this.cancelBtnText = btnText;
            return this;
        }

        public Builder setBtnCloseEnable(boolean enable) {
            this.btnCloseEnable = enable;
            return this;
        }

        /**
         * Takes no argument and only turns hiding on.
         */
        public Builder hideCancelBtn() {
            this.hideCancelBtn = true;
            return this;
        }

        public Builder setConfirmBtnCallback(DialogInterface.OnClickListener callback) {
            this.confirmBtnCallback = callback;
            return this;
        }

        public Builder setCancelBtnCallback(DialogInterface.OnClickListener callback) {
            this.cancelBtnCallback = callback;
            return this;
        }

        public Builder setCloseCallback(DialogInterface.OnClickListener callback) {
            this.closeCallback = callback;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }
    }

    public CommonConfirmDialog(Builder builder) {
        super(builder.context, 3);
        this.builder = builder;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_common_confirm;
    }

    @Override
    public void onCreateView(View contentView) {
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView descTv = contentView.findViewById(R.id.tv_desc);
        ImageView iconIv = contentView.findViewById(R.id.icon);
        Button confirmBtn = contentView.findViewById(R.id.btn_confirm);
        Button cancelBtn = contentView.findViewById(R.id.btn_cancel);
        View closeBtn = contentView.findViewById(R.id.btn_close);
        // The close button is visible unless setBtnCloseEnable(false) was called.
        closeBtn.setVisibility(builder.btnCloseEnable ? View.VISIBLE : View.GONE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // dismiss runs before the callback, so no callback can keep the dialog open, and
                // which is always 0.
                dismiss();
                if (builder.closeCallback != null) {
                    builder.closeCallback.onClick(CommonConfirmDialog.this, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        if (!TextUtils.isEmpty(builder.title)) {
            titleTv.setText(builder.title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // Title gravity is applied even when the title is hidden. Unlike message gravity, it does
        // not depend on the text being present.
        if (builder.titleGravity != 0) {
            titleTv.setGravity(builder.titleGravity);
        }
        // A null or empty message hides the view. A shown message gets clickable links through
        // LinkMovementMethod with no tap highlight, and messageGravity is applied only in this
        // branch.
        if (TextUtils.isEmpty(builder.message)) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setText(builder.message);
            descTv.setMovementMethod(LinkMovementMethod.getInstance());
            descTv.setHighlightColor(Color.TRANSPARENT);
            if (builder.messageGravity != 0) {
                descTv.setGravity(builder.messageGravity);
            }
        }


        // This value goes through ContextCompat.getColor and is not used as a raw color. Negative
        // ARGB ints and 0 keep the layout's color.
        if (builder.messageTextColor > 0) {
            descTv.setTextColor(ContextCompat.getColor(mContext, builder.messageTextColor));
        }

        // Empty or null texts keep the labels defined in the layout.
        if (!TextUtils.isEmpty(builder.cancelBtnText)) {
            cancelBtn.setText(builder.cancelBtnText);
        }
        if (!TextUtils.isEmpty(builder.confirmBtnText)) {
            confirmBtn.setText(builder.confirmBtnText);
        }
        // GONE also removes the cancel button's space from the layout, leaving the confirm button
        // alone.
        cancelBtn.setVisibility(builder.hideCancelBtn ? View.GONE : View.VISIBLE);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                if (builder.cancelBtnCallback != null) {
                    builder.cancelBtnCallback.onClick(CommonConfirmDialog.this, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Confirm follows the same order as cancel and close: dismiss, then the optional callback
        // with this dialog and 0.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                if (builder.confirmBtnCallback != null) {
                    builder.confirmBtnCallback.onClick(CommonConfirmDialog.this, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A Drawable wins over a resource id, and with neither set the image view is hidden.
        if (builder.icon != null) {
            iconIv.setImageDrawable(builder.icon);
        } else if (builder.iconRes != 0) {
            iconIv.setImageResource(builder.iconRes);
        } else {
            iconIv.setVisibility(View.GONE);
        }
    }
}
