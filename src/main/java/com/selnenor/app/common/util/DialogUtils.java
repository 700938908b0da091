package com.selnenor.app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import app.context.AppGlobals;

import com.selnenor.android.runtime.widget.dialog.BottomCommonAlertDialog;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.ui.base.BaseActivity;

/**
 * Shows the app's common tip and alert dialogs, and the current activity's loading dialog.
 */
public class DialogUtils {

    /**
     * A bottom sheet with a title and a message; returns it already shown, or null when the
     * context's activity can no longer show UI.
     */
    public static BottomCommonAlertDialog showBottomTips(Context context, String title, CharSequence message) {
        if (ActivityUtils.isContextUnAvailable(context)) {
            return null;
        }
        BottomCommonAlertDialog dialog = new BottomCommonAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * Same as showBottomTips with string resources; a title id of 0 shows no title.
     */
    public static BottomCommonAlertDialog showBottomTips(Context context, int titleId, int messageId) {
        if (context == null) {
            return null;
        }
        String title = titleId == 0 ? "" : context.getString(titleId);
        return showBottomTips(context, title, messageId == 0 ? "" : context.getString(messageId));
    }

    public static BottomCommonAlertDialog showBottomTips(Context context, CharSequence message) {
        return showBottomTips(context, "", message);
    }

    /**
     * A centred dialog with a title, a message and a single "got it" button.
     */
    public static CommonAlertDialog showTipDialog(Context context, String title, String message) {
        if (ActivityUtils.isContextUnAvailable(context)) {
            return null;
        }
        CommonAlertDialog dialog = new CommonAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonText(context.getString(R.string.key_known))
                .hideLeftButton()
                .build();
        dialog.show();
        return dialog;
    }

    public static CommonAlertDialog showTips(Context context, String title, String message) {
        return showTipDialog(context, title, message);
    }

    /**
     * A centred dialog: the confirm button runs confirmCallback (then closes); a cancel button is
     * shown only when cancelText is given.
     */
    public static CommonAlertDialog showAlertDialog(Context context, String title, String message,
            String confirmText, String cancelText,
            CommonAlertDialog.AlertButtonClickListener confirmCallback) {
        if (ActivityUtils.isContextUnAvailable(context)) {
            return null;
        }
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonText(confirmText)
                .setRightButtonCallback(confirmCallback);
        if (TextUtils.isEmpty(cancelText)) {
            builder.hideLeftButton();
        } else {
            builder.setLeftButtonText(cancelText);
        }
        CommonAlertDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * Tells that a permission was refused and offers to open the app's system settings page.
     */
    public static CommonAlertDialog showPermissionAlertDialog(final Context context) {
        if (ActivityUtils.isContextUnAvailable(context)) {
            return null;
        }
        CommonAlertDialog dialog = new CommonAlertDialog.Builder(context)
                .setMessage(context.getString(R.string.shareThepermissionisCamera))
                .setLeftButtonText(context.getString(R.string.btn_cancel))
                .setRightButtonText(context.getString(R.string.copy_goSettings))
                .setRightButtonCallback(d -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .build();
        dialog.show();
        return dialog;
    }

    private static BaseActivity currentBaseActivity() {
        Context context = AppGlobals.getActivityContext();
        return context instanceof BaseActivity ? (BaseActivity) context : null;
    }

    /** Shows the loading dialog of the activity in front. */
    public static void showLoadingDialog() {
        BaseActivity activity = currentBaseActivity();
        if (activity != null) {
            activity.showLoadingDialog();
        }
    }

    /** Shows the transparent loading dialog of the activity in front. */
    public static void showTransparentLoadingDialog() {
        BaseActivity activity = currentBaseActivity();
        if (activity != null) {
            activity.showTransparentLoadingDialog();
        }
    }

    public static void cancelLoadingDialog() {
        BaseActivity activity = currentBaseActivity();
        if (activity != null) {
            activity.cancelLoadingDialog();
        }
    }
}
