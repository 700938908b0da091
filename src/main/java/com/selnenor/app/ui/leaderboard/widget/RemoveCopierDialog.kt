/*
 * Shows a bottom sheet with a title and description passed in by the caller, and one button that
 * closes the sheet and then calls an optional listener. The listener is read only when the button
 * is pressed, so it can be set before or after the view is built.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R

class RemoveCopierDialog(
    context: Context,
    val title : String,
    val des: String
) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_copy_trade_remove_copier
    }

    override fun onCreateView(view: View?) {
        findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
        }
        findViewById<TextView>(R.id.tv_des)?.apply {
            text = des
        }
        findViewById<MaterialButton>(R.id.btn_got_it)?.apply {
            // ignore clicks within 500 ms of the previous one
            var lastClickTime = 0L
            // lastClickTime lives inside this closure, so the 500 ms window covers this button
            // only. The first press always passes because the timestamp starts at 0.
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    dismiss()
                    gotItListener?.onGotItClick()
                }
            }
        }
    }

    /**
     * Null until the setter is called. Only one listener is kept, and a later call replaces it.
     */
    private var gotItListener: OnGotItClickListener? = null
    fun setOnGotItClickListener(listener: OnGotItClickListener) {
        this.gotItListener = listener
    }

    interface OnGotItClickListener {
        fun onGotItClick()
    }
}
