/*
 * Shows a bottom sheet with title, description and content text plus cancel and confirm buttons,
 * both guarded against repeated taps within 500 ms. The base dialog inflates the layout named by
 * getLayoutResId and then calls onCreateView, which fills the texts and attaches the click
 * listeners. Confirm dismisses the sheet first and then notifies the OnConfirmClickListener given
 * to setOnConfirmClickListener; with none set, confirm only dismisses.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R

class StopCopyDialog(
    context: Context,
    private val title: String,
    private val des: String,
    private val content: String = ""
) : BaseBottomSheetDialog(context) {

    /**
     * Read by DebouncedConfirmClickListener only when the tap happens, so a listener set after the
     * dialog is shown still takes effect.
     */
    private var confirmListener: OnConfirmClickListener? = null
    override fun onCreateView(view: View?) {
        // Every view lookup uses a safe call, so a layout lacking one of these ids just skips that
        // view.
        findViewById<MaterialButton>(R.id.btn_cancel)?.let {
            it.setOnClickListener(
                DebouncedDismissClickListener(
                    500L,
                    it,
                    this
                )
            )
        }
        findViewById<TextView>(R.id.tv_title)?.text = title
        findViewById<TextView>(R.id.tv_des)?.text = des
        findViewById<TextView>(R.id.tv_content)?.text = content
        findViewById<MaterialButton>(R.id.btn_confirm)?.let {
            it.setOnClickListener(
                DebouncedConfirmClickListener(
                    500L,
                    it,
                    this
                )
            )
        }
    }

    class DebouncedDismissClickListener(
        private val interval: Long,
        private val button: MaterialButton,
        private val dialog: StopCopyDialog
    ) : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first tap always passes; a rejected tap leaves
            // lastClickTime unchanged, so after a tap accepted at 1000 ms one at 1300 is ignored
            // and one at 1501 goes through.
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                dialog.dismiss()
            }
        }
    }

    class DebouncedConfirmClickListener(
        private val interval: Long,
        private val button: MaterialButton,
        private val dialog: StopCopyDialog
    ) : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                dialog.dismiss()
                dialog.confirmListener?.onConfirmClick()
            }
        }
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        this.confirmListener = listener
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_copy_trade_stop_copy
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
    }
}
