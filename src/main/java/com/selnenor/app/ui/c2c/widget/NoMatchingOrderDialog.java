/*
 * Tells the user no matching order was found and, on confirm, closes itself and switches the
 * owning C2C activity to its P2P view.
 */
package com.selnenor.app.ui.c2c.widget;

import android.app.Dialog;

import app.popup.C2cAlertDialog;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.c2c.C2CActivity;

public class NoMatchingOrderDialog extends C2cAlertDialog {

    /**
     * Kept so the confirm handler can call back into the activity that opened the dialog, which is
     * also the dialog's context.
     */
    public C2CActivity activity;

    public NoMatchingOrderDialog(C2CActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public String getConfirmText() {
        return StringUtil.getString(R.string.c2c_p2p);
    }

    @Override
    public String getTitle() {
        return StringUtil.getString(R.string.c2c_nomatchingorder);
    }

    @Override
    public void onClickBtnConfirm(Dialog dialog) {
        dialog.dismiss();
        activity.selectP2PView();
    }

}
