/*
 * Alert asking the user to set up two-factor authentication. The confirm button, labeled with the
 * setup text, closes the dialog and opens EnableGoogleAuthActivity, while the cancel behavior
 * comes from C2cAlertDialog.
 */
package com.selnenor.app.ui.c2c.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.settings.antiphicode.EnableGoogleAuthActivity;

import app.popup.C2cAlertDialog;

public class SetupGoogleAuthDialog extends C2cAlertDialog {
    public SetupGoogleAuthDialog(Context context) {
        super(context);
    }

    @Override
    public void onClickBtnConfirm(Dialog alertDialog) {
        // Closes the dialog before starting the settings screen, so it is no longer showing when
        // the user comes back.
        alertDialog.dismiss();
        mContext.startActivity(new Intent(mContext, EnableGoogleAuthActivity.class));
    }

    @Override
    public String getTitle() {
        return StringUtil.getString(R.string.c2c_pleaseset);
    }

    @Override
    public String getConfirmText() {
        return StringUtil.getString(R.string.c2c_setup2fa);
    }
}
