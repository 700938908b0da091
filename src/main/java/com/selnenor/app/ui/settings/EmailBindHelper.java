/*
 * Decides whether the current user may go on with an action that needs an email, using the user
 * info cached in UserManager. A main account that has an email, or a sub-account whose email
 * differs from its parent's, goes straight to the callback. A main account without an email gets
 * the bind dialog. A sub-account is asked to switch to the main account, and that path opens the
 * sub-account list instead of calling back.
 */
package com.selnenor.app.ui.settings;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.android.runtime.widget.dialog.BottomCommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.settings.email.BindEmailDialog;
import com.selnenor.app.ui.settings.subaccount.SubAccountListActivity;
import com.selnenor.app.ui.settings.subaccount.SubAccountManager;

import app.net.callback.ResultCallback;
import app.ui.loading.LoadingDialogs;

public class EmailBindHelper {
    /**
     * True when the cached user info has a non-zero parentId.
     */
    public static boolean isSubAccount() {
        return UserManager.getInstance().getUserInfo().parentId != 0;
    }

    /**
     * Shows a loading indicator while the switch request with id 0 runs. The confirm dialog is
     * dismissed only on success, so on error it stays open and only the loading indicator is
     * cleared.
     */
    public static void switchToMainAccount(AppCompatActivity appCompatActivity, BottomCommonAlertDialog dialog) {
        LoadingDialogs.showLoadingDialog(appCompatActivity);
        SubAccountManager.getInstance().requestSwitchAccount(0, new ResultCallback<UserStateInfo>() {
            @Override
            public void onSuccess(UserStateInfo userStateInfo) {
                dialog.dismiss();
                LoadingDialogs.cancelLoadingDialog(appCompatActivity);
                SubAccountListActivity.Companion.start(appCompatActivity);
            }

            @Override
            public void onError(SelnenorException e) {
                LoadingDialogs.cancelLoadingDialog(appCompatActivity);
            }
        });
    }

    /**
     * Same as the three-argument form with isVerifyEmail set to false.
     */
    public static void tryBindEmail(AppCompatActivity appCompatActivity, EmailBindCallback callback) {
        tryBindEmail(appCompatActivity, false, callback);
    }

    public static void tryBindEmail(AppCompatActivity appCompatActivity, boolean isVerifyEmail, EmailBindCallback callback) {
        String existingEmail = UserManager.getInstance().getUserInfo().email;
        if (isSubAccount()) {
            // An email equal to parentEmail counts as not bound. For example, a sub-account whose
            // email matches its parent's falls through to the switch prompt.
            if (!TextUtils.isEmpty(existingEmail) && !existingEmail.equals(UserManager.getInstance().getUserInfo().parentEmail)) {
                callback.onSuccess();
                return;
            }
            // This branch never calls the callback; control continues in switchToMainAccount once
            // the user confirms.
            new BottomCommonAlertDialog.Builder(appCompatActivity)
                    .setTitle(StringUtil.getString(R.string.swtich_main_account))
                    .setMessage(StringUtil.getString(R.string.bindmail_suaccountTip))
                    .setConfirmBtnCallback(dialog -> switchToMainAccount(appCompatActivity, dialog))
                    .build().show();
        } else {
            if (!TextUtils.isEmpty(existingEmail)) {
                callback.onSuccess();
                return;
            }
            // isVerifyEmail is passed through, and the callback runs only when the dialog invokes
            // it.
            BindEmailDialog.create(appCompatActivity, isVerifyEmail, callback::onSuccess).show();
        }

    }

    public interface EmailBindCallback {
        void onSuccess();
    }
}
