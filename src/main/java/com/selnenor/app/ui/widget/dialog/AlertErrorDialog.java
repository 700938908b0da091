/*
 * Shows a dialog with an error image, a title, a message and one button that only closes it. The
 * Builder collects the values, and build passes them to the constructor, which copies them into
 * fields. onCreateView applies each value only when it is set, so null or empty strings and an
 * image id of -1 leave what the layout defines. No callback is offered: the button just dismisses
 * the dialog.
 */
package com.selnenor.app.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import android.text.TextUtils;

public class AlertErrorDialog extends BaseDialog {

    public String title;
    public String message;
    public String btnText;
    public int imgResId;

    public AlertErrorDialog(Context context, int iconRes, String title, String msg, String btnText) {
        super(context, 3);
        this.imgResId = iconRes;
        this.title = title;
        this.message = msg;
        this.btnText = btnText;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_alert_error_msg;
    }

    @Override
    public void onCreateView(View contentView) {
        ImageView errIv = findViewById(R.id.errorIv);
        TextView titleTv = findViewById(R.id.errorTitleTv);
        TextView msgTv = findViewById(R.id.errorMsgTv);
        MaterialButton btn = findViewById(R.id.error_btn);

        // -1 is the Builder's default and means no image was chosen, so the layout's own image
        // stays.
        if (imgResId != -1) {
            errIv.setImageResource(imgResId);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            msgTv.setText(message);
        }
        if (!TextUtils.isEmpty(btnText)) {
            btn.setText(btnText);
        }

        // Dismissing is the only action, wrapped in the instrumentation enter and exit calls.
        btn.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    /**
     * Each build call makes a new dialog from the Builder's current values. Later setter calls do
     * not reach dialogs already built, because the constructor copies the values.
     */
    public static class Builder {
        public String title;
        public String message;
        public String btnText;
        public int imgResId = -1;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertErrorDialog build() {
            return new AlertErrorDialog(context, imgResId, title, message, btnText);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setImgResId(int imgResId) {
            this.imgResId = imgResId;
            return this;
        }
    }
}
