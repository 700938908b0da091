/*
 * Shows a confirmation dialog with two buttons: one dismisses and opens MyCopyActivity with
 * argument 1, and the other only dismisses. Every close goes through the dismiss listener set in
 * onCreateView, which calls an optional QuickCopySuccessListener and posts CopyStateChangeEvent to
 * the default EventBus. A listener has to be set through setOnBtnClickListener before the dialog
 * closes, or it is not called.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.databinding.DialogZalmeVikQuickCopySuccessBinding
import com.selnenor.app.ui.leaderboard.MyCopyActivity
import event.CopyStateChangeEvent
import org.greenrobot.eventbus.EventBus

class CopySuccessDialog(context: Context) : ViewBindingDialog<DialogZalmeVikQuickCopySuccessBinding>(context) {

    override fun onCreateViewBinding(): DialogZalmeVikQuickCopySuccessBinding {
        return DialogZalmeVikQuickCopySuccessBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        // This runs on every dismissal (either button, back or outside tap), so the listener
        // callback and CopyStateChangeEvent fire once per close, whatever the path.
        this.setOnDismissListener {
            listener?.onBtnClick()
            // 关闭此弹窗后，推送此事件
            EventBus.getDefault().post(CopyStateChangeEvent())
        }

        // 500ms 内的重复点击忽略
        val btnDetail = dialogBinding.btnDetail
        // Each button has its own timestamp captured by its click lambda, so a tap on one button
        // never debounces the other. Starting at 0 lets the first tap always pass.
        var lastDetailClickTime = 0L
        btnDetail.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastDetailClickTime > 500) {
                lastDetailClickTime = now
                dismiss()
                MyCopyActivity.start(context, 1)
            }
        }
        val btnGot = dialogBinding.btnGot
        var lastGotClickTime = 0L
        btnGot.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastGotClickTime > 500) {
                lastGotClickTime = now
                dismiss()
            }
        }
    }

    interface QuickCopySuccessListener {
        fun onBtnClick()
    }

    /**
     * Stays null until setOnBtnClickListener is called; in that case the dismiss listener skips
     * the callback but still posts the event.
     */
    private var listener: QuickCopySuccessListener? = null

    fun setOnBtnClickListener(listener: QuickCopySuccessListener) {
        this.listener = listener
    }
}
