/*
 * Confirm-only alert whose title is the platform notice string; its single button, labeled with
 * the generic confirm text, cancels the dialog.
 */
package com.selnenor.app.ui.c2c.widget;

import android.app.Dialog;
import android.content.Context;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import app.popup.C2cAlertDialog;

public class PlatformNoticeDialog extends C2cAlertDialog {
    public PlatformNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void onClickBtnConfirm(Dialog alertDialog) {
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs.
        alertDialog.cancel();
    }

    @Override
    public String getTitle() {
        return StringUtil.getString(R.string.c2c_accordingToPlatform);
    }

    @Override
    public String getConfirmText() {
        return StringUtil.getString(R.string.btn_confirm);
    }

    @Override
    public boolean isOnlyShowConfirmBtn() {
        return true;
    }
}
