/*
 * Shows a notice dialog with an optional title, message, warning note, icon and close button, plus
 * one bottom button, all set through the nested Builder. The constructor turns off closing by a
 * touch outside the dialog. The dialog keeps the Builder and reads its values when onCreateView
 * builds the content. Each button dismisses the dialog first and then calls its optional callback
 * with this dialog and 0. Unlike the bottom sheet notice, it is a BaseDialog, takes a message
 * gravity and shows the warning note.
 */
package com.selnenor.app.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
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

import app.util.DrawableUtils2;
import androidx.core.content.ContextCompat;

public class CommonNoticeDialog extends BaseDialog {

    public final Builder builder;

    /**
     * Defaults are no close button, message centered horizontally, message color 0 (the layout's
     * color), no icon and no warning note.
     */
    public static class Builder {
        public Context context;
        public CharSequence message;
        /**
         * A color resource id, resolved through ContextCompat.getColor in onCreateView.
         */
        public int messageTextColor;
        public CharSequence title;
        public Drawable icon;
        public int iconRes;
        public String btnText;
        public boolean btnCloseEnable = false;
        public DialogInterface.OnClickListener btnCallback;
        public DialogInterface.OnClickListener closeCallback;
        /**
         * 0 counts as unset and leaves the layout's gravity for the message.
         */
        public int messageGravity = Gravity.CENTER_HORIZONTAL;
        public CharSequence warnNote;

        public Builder(Context context) {
            this.context = context;
        }


        public CommonNoticeDialog build() {
            return new CommonNoticeDialog(this);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageTextColor(int messageTextColor) {
            this.messageTextColor = messageTextColor;
            return this;
        }


        public Builder setTitle(CharSequence title) {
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


        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }
        public Builder setBtnCloseEnable(boolean enable) {
            this.btnCloseEnable = enable;
            return this;
        }


        public Builder setBtnCallback(DialogInterface.OnClickListener callback) {
            this.btnCallback = callback;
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

        public Builder setWarnNote(CharSequence warnNote) {
            this.warnNote = warnNote;
            return this;
        }
    }

    public CommonNoticeDialog(Builder builder) {
        super(builder.context, 3);
        // Only touches outside the dialog are blocked here; other ways of cancelling are left to
        // BaseDialog.
        this.setCanceledOnTouchOutside(false);
        this.builder = builder;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_common_notice_image;
    }

    @Override
    public void onCreateView(View contentView) {
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView descTv = contentView.findViewById(R.id.tv_desc);
        TextView warnTv = contentView.findViewById(R.id.tv_warn_note);
        ImageView iconIv = contentView.findViewById(R.id.icon);
        Button confirmBtn = contentView.findViewById(R.id.btn_bottom);
        View closeBtn = contentView.findViewById(R.id.btn_close);

        // The close button is hidden unless setBtnCloseEnable(true) was called.
        closeBtn.setVisibility(builder.btnCloseEnable ? View.VISIBLE : View.GONE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // dismiss runs before the callback, and the which argument passed is always 0.
                dismiss();
                if (builder.closeCallback != null) {
                    builder.closeCallback.onClick(CommonNoticeDialog.this, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        if (TextUtils.isEmpty(builder.title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(builder.title);
        }
        // A null or empty message hides the view. A shown message gets clickable links with no tap
        // highlight, plus messageGravity when it is not 0.
        if (TextUtils.isEmpty(builder.message)) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setText(builder.message);
            descTv.setMovementMethod(LinkMovementMethod.getInstance());
            descTv.setHighlightColor(Color.TRANSPARENT);
            if (builder.messageGravity != 0) {
                descTv.setGravity(builder.messageGravity);
            }
            if (builder.message instanceof SpannableString) {
                descTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // A null or empty warnNote hides its view. A set note is shown on a background from
        // DrawableUtils2.createSolidDrawable, built with 8.0F and the red_main_bg color resolved
        // for this context.
        if (TextUtils.isEmpty(builder.warnNote)) {
            warnTv.setVisibility(View.GONE);
        } else {
            warnTv.setVisibility(View.VISIBLE);
            warnTv.setText(builder.warnNote);
            warnTv.setBackground(DrawableUtils2.createSolidDrawable(mContext, 8.0F, ContextCompat.getColor(mContext,R.color.red_main_bg)));
        }


        // This value goes through ContextCompat.getColor and is not used as a raw color. Negative
        // ARGB ints and 0 keep the layout's color.
        if (builder.messageTextColor > 0) {
            descTv.setTextColor(ContextCompat.getColor(mContext, builder.messageTextColor));
        }

        // Empty or null text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(builder.btnText)) {
            confirmBtn.setText(builder.btnText);
        }
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                if (builder.btnCallback != null) {
                    builder.btnCallback.onClick(CommonNoticeDialog.this, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A Drawable wins over a resource id; with neither set, the image view is hidden. For
        // example, only setIconRes(r) shows r.
        if (builder.icon != null) {
            iconIv.setImageDrawable(builder.icon);
        } else if (builder.iconRes != 0) {
            iconIv.setImageResource(builder.iconRes);
        } else {
            iconIv.setVisibility(View.GONE);
        }
    }
}
