/*
 * Shows an alert whose confirm button closes it and opens the KYC flow through KycHelper, with
 * title and button text taken from string resources.
 */
package com.selnenor.app.ui.c2c.widget;

import android.app.Dialog;
import android.content.Context;

import app.popup.C2cAlertDialog;

import com.selnenor.app.R;
import com.selnenor.app.ui.kyc.KycHelper;

public class GotoKycDialog extends C2cAlertDialog {

    public GotoKycDialog(Context context) {
        super(context);
    }

    @Override
    public String getConfirmText() {
        return mContext.getString(R.string.c2c_gotokyc);
    }

    @Override
    public String getTitle() {
        return mContext.getString(R.string.c2c_pleasefir);
    }

    @Override
    public void onClickBtnConfirm(Dialog dialog) {
        // Dismisses before navigating so the alert does not stay on top of the KYC screen.
        dialog.dismiss();
        KycHelper.INSTANCE.gotoKyc(mContext);
    }

}
