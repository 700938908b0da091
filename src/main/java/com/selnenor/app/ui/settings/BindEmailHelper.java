package com.selnenor.app.ui.settings;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.settings.email.BindEmailDialog;

/**
 * Runs an action that needs a bound e-mail: at once when the account has one, otherwise after the
 * user binds one through BindEmailDialog. Closing the dialog without binding drops the action.
 */
public final class BindEmailHelper {

    private BindEmailHelper() {
    }

    public static void tryBindEmail(AppCompatActivity activity, Runnable onEmailBound) {
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.email)) {
            onEmailBound.run();
            return;
        }
        BindEmailDialog.create(activity, false, onEmailBound::run).show();
    }
}
