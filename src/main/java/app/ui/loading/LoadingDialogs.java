/*
 * Static helpers that show or cancel the loading dialog of a BaseActivity; any other Context,
 * including null, is ignored without error.
 */
package app.ui.loading;

import android.content.Context;

import com.selnenor.app.ui.base.BaseActivity;

public class LoadingDialogs {

    public static void cancelLoadingDialog(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).cancelLoadingDialog();
        }
    }

    public static void showLoadingDialog(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
    }

}
