/*
 * Shows a confirm-only warning to sub-accounts, with the confirm button cancelling the dialog. Its
 * title depends on dialogType: 5 credit card, 6 P2P, 1 fiat deposit and 7 one-click. Any other
 * value uses the one-click title.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.app.Dialog;
import android.content.Context;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import app.popup.C2cAlertDialog;

public class SubAccountWarnDialog extends C2cAlertDialog {
    /**
     * BuyCryptoEntryDialog passes 7, 1, 5 and 6 for its four rows.
     */
    public int dialogType;

    @Override
    public String getTitle() {
        if (dialogType == 5) {
            return mContext.getString(R.string.buycrypto_b2c_sub_account);
        } else if (dialogType == 6) {
            // The P2P title formats the c2c_current string with the literal "P2P".
            return mContext.getString(R.string.c2c_current, "P2P");
        } else if (dialogType == 1) {
            return mContext.getString(R.string.oneclicksell_fiatDepoSubAcc);
        } else if (dialogType == 7) {
            return mContext.getString(R.string.oneclicksell_oneClickSUbAcc);
        }

        return mContext.getString(R.string.oneclicksell_oneClickSUbAcc);
    }

    public SubAccountWarnDialog(Context context, int type) {
        super(context);
        this.dialogType = type;
    }

    @Override
    public void onClickBtnConfirm(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public boolean isOnlyShowConfirmBtn() {
        return true;
    }

    @Override
    public String getConfirmText() {
        return StringUtil.getString(R.string.InformationConfirm);
    }
}
