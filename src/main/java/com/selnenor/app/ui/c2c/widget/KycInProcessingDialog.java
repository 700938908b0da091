/*
 * Shows a fixed notice that KYC is being processed, where both the close icon and the confirm
 * button only dismiss it.
 */
package com.selnenor.app.ui.c2c.widget;

import android.content.Context;
import android.view.View;

import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;

public class KycInProcessingDialog extends BaseDialog {
    public KycInProcessingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        // The layout supplies the message; this class sets no text of its own.
        return R.layout.dialog_kyc_in_processing;
    }

    @Override
    public void onCreateView(View parent) {
        parent.findViewById(R.id.ic_close).setOnClickListener(v -> dismiss());
        parent.findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
