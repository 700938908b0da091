/*
 * Alert dialog with a caller-given title and a single confirm button; isOnlyShowConfirmBtn
 * returning true hides other buttons, and confirm just cancels the dialog.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.app.Dialog;
import android.content.Context;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import app.popup.C2cAlertDialog;

public class ConfirmOnlyDialog extends C2cAlertDialog {
    public final String title;

    public ConfirmOnlyDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public String getConfirmText() {
        return StringUtil.getString(R.string.btn_confirm);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onClickBtnConfirm(Dialog dialog) {
        // cancel() closes the dialog and also runs any cancel listener set on it.
        cancel();
    }

    @Override
    public boolean isOnlyShowConfirmBtn() {
        return true;
    }
}
