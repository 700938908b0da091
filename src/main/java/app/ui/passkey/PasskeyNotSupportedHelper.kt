/*
 * Shows a dialog saying the device cannot create a passkey, with a left button that opens the
 * passkey help page in the app's web view. Both the dialog and the help page are reached only
 * through the two public functions, each taking the caller's Context.
 */
package app.ui.passkey

import android.content.Context
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog
import com.selnenor.app.R
import com.selnenor.app.ui.web.WebViewActivity

object PasskeyNotSupportedHelper {

    /**
     * Serves as the dialog's left-button callback; the dialog argument is unused, and only the
     * context is forwarded to jumpLearnMore.
     */
    private fun onLearnMoreClicked(context: Context, commonAlertDialog: CommonAlertDialog) {
        jumpLearnMore(context)
    }

    /**
     * 打开 Passkey 帮助页面
     */
    fun jumpLearnMore(context: Context) {
        WebViewActivity.start(
            context,
            "",
            "https://exchange.example/help-center/how-do-i-create-passkeys-web"
        )
    }

    /**
     * 当前设备不支持创建 PassKey 提示框
     */
    fun showNotSupportedDialog(context: Context) {
        // Only the left button is given a callback here; the right button gets text and colour
        // alone.
        CommonAlertDialog.Builder(context)
            .setMessageColor(context.getColor(R.color.text_h2))
            .setMessage(context.getString(R.string.passkey_not_support_desc))
            .setLeftButtonTextColor(context.getColor(R.color.text_h1))
            .setLeftButtonText(context.getString(R.string.learnMore))
            .setLeftButtonCallback { onLearnMoreClicked(context, it) }
            .setRightButtonTextColor(context.getColor(R.color.text_h1))
            .setRightButtonText(context.getString(R.string.passkey_i_understand))
            .build()
            .show()
    }

}
