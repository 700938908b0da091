/*
 * Shows a two-button confirmation dialog asking whether to cancel a favorite, with message and
 * button colors taken from the app's text color resources.
 */
package app.favor;

import android.content.Context;

import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;

public class CancelFavorDialog {

    /**
     * The caller's listener is attached only to the right (confirm) button; no callback is set on
     * the left (cancel) button here.
     */
    public static void show(Context context, CommonAlertDialog.AlertButtonClickListener listener) {
        new CommonAlertDialog.Builder(context)
                .setMessage(context.getString(R.string.alert_cancel_favor))
                .setMessageColor(context.getResources().getColor(R.color.text_h2))
                .setLeftButtonText(context.getString(R.string.btn_cancel))
                .setLeftButtonTextColor(context.getResources().getColor(R.color.text_h3))
                .setRightButtonText(context.getString(R.string.btn_confirm))
                .setRightButtonTextColor(context.getResources().getColor(R.color.text_h1))
                .setRightButtonCallback(listener)
                .build().show();
    }
}
