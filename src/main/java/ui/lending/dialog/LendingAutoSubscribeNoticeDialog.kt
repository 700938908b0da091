/*
 * Bottom sheet that explains lending auto-subscribe in three numbered paragraphs, with confirm and
 * close actions reported through optional callbacks.
 */
package ui.lending.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R

class LendingAutoSubscribeNoticeDialog(
    context: Context,
    private val confirmCallback: (() -> Unit)?,
    private val closeCallback: (() -> Unit)?
) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_lending_auto_subscribe_notice
    }

    override fun onCreateView(root: View) {
        // Joins three string resources into one text, numbered 1 to 3 and separated by blank
        // lines.
        root.findViewById<TextView>(R.id.tv_msg).text =
            "1. " +mContext.getString(R.string.lending_auto_sub_notice_tip) + "\n\n" +
                    "2. "+ mContext.getString(R.string.lending_auto_sub_desc1) + "\n\n" +
                    "3. "+mContext.getString(R.string.lending_auto_sub_desc2)

        root.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismiss()
            closeCallback?.invoke()
        }

        root.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            dismiss()
            confirmCallback?.invoke()
        }

        // Cancelling by back press or an outside touch also counts as closing; the buttons call
        // dismiss, which does not fire this listener, so closeCallback runs once per close.
        setOnCancelListener {
            closeCallback?.invoke()
        }
    }
}
