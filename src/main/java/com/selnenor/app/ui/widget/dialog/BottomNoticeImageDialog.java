/*
 * Shows a bottom sheet notice with an optional title, message, icon and close button, plus one
 * bottom button, all set through the nested Builder. The dialog keeps the Builder itself rather
 * than copies of its values, so onCreateView reads whatever the Builder holds when it runs. Both
 * buttons dismiss the sheet first and then call their optional DialogInterface callback with this
 * dialog and 0. When enableCancelled is false, the constructor also makes the sheet neither
 * cancelable nor draggable.
 */
package com.selnenor.app.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class BottomNoticeImageDialog extends BaseBottomSheetDialog {

    public final Builder builder;

    /**
     * Defaults are no close button, a cancelable sheet, message color 0 (the layout's color) and
     * no icon.
     */
    public static class Builder {
        public Context context;
        public CharSequence message;
        /**
         * Holds a color resource id, not a color value; onCreateView resolves it with
         * ContextCompat.getColor.
         */
        public int messageTextColor;
        public CharSequence title;
        public Drawable icon;
        /**
         * 0 means no resource. A Drawable set with setIcon takes priority over this id.
         */
        public int iconRes;
        public String btnText;
        public boolean btnCloseEnable = false;
        public boolean enableCancelled = true;
        public DialogInterface.OnClickListener btnCallback;
        public DialogInterface.OnClickListener closeCallback;

        public Builder(Context context) {
            this.context = context;
        }


        public BottomNoticeImageDialog build() {
            return new BottomNoticeImageDialog(this);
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

        public Builder setEnableCancelled(boolean enable) {
            this.enableCancelled = enable;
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

    }

    public BottomNoticeImageDialog(Builder builder) {
        super(builder.context);
        // Only the false case changes anything; the default true leaves the base sheet's behavior
        // as it is.
        if (!builder.enableCancelled) {
            setDialogCancelable(false);
            setDialogDraggable(false);
        }
        this.builder = builder;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_bottom_notice_image;
    }

    @Override
    public void onCreateView(View contentView) {
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView descTv = contentView.findViewById(R.id.tv_desc);
        TextView warnTv = contentView.findViewById(R.id.tv_warn_note);
        ImageView iconIv = contentView.findViewById(R.id.icon);
        Button confirmBtn = contentView.findViewById(R.id.btn_bottom);
        View closeBtn = contentView.findViewById(R.id.btn_close);
        // The close button stays hidden unless btnCloseEnable was set, since its default is false.
        closeBtn.setVisibility(builder.btnCloseEnable ? View.VISIBLE : View.GONE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // dismiss runs before the callback, so the callback gets a dialog that is already
                // closing, and its which argument is always 0.
                dismiss();
                if (builder.closeCallback != null) {
                    builder.closeCallback.onClick(BottomNoticeImageDialog.this, 0);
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
        // A null or empty message hides the text view. Otherwise LinkMovementMethod makes
        // clickable spans in the message respond to taps, and the transparent highlight stops a
        // tapped link from being shaded.
        if (TextUtils.isEmpty(builder.message)) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setText(builder.message);
            descTv.setMovementMethod(LinkMovementMethod.getInstance());
            descTv.setHighlightColor(Color.TRANSPARENT);
            if (builder.message instanceof SpannableString) {
                descTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // This value goes through ContextCompat.getColor and is not used as a raw color. An opaque
        // ARGB int such as 0xFF000000 is negative and would be skipped; 0 keeps the layout's
        // color.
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
                // Same order as the close button: dismiss first, then the optional callback with
                // which set to 0.
                dismiss();
                if (builder.btnCallback != null) {
                    builder.btnCallback.onClick(BottomNoticeImageDialog.this, 0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A Drawable wins over a resource id, and with neither set the image view is hidden. For
        // example, setIcon(d) together with setIconRes(r) shows d.
        if (builder.icon != null) {
            iconIv.setImageDrawable(builder.icon);
        } else if (builder.iconRes != 0) {
            iconIv.setImageResource(builder.iconRes);
        } else {
            iconIv.setVisibility(View.GONE);
        }
    }
}
