/*
 * Bottom sheet dialog that shows a single tip, given either as a string resource id or as
 * ready-made text. onCreate pins the window to the bottom of the screen and makes it full screen
 * width. onCreateView binds the layout, fills in the text and wires a close button that ignores
 * rapid repeat taps.
 */
package app.ui.tradehistory

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutDialogBottomTipBinding

/**
 * 底部提示说明弹窗
 */
class BottomTipDialog(
    context: Context,
    val tipResId: Int
) : BaseBottomSheetDialog(context, R.style.BottomSheetDialog) {

    /** A tip given as text rather than as a string resource. */
    private var tipText: CharSequence? = null

    /**
     * Passes 0 as the resource id. It is never looked up, because a non-null tipText wins in
     * onCreateView.
     */
    constructor(context: Context, tip: CharSequence) : this(context, 0) {
        tipText = tip
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_dialog_bottom_tip
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no window, the gravity and width settings are skipped.
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            val params: WindowManager.LayoutParams = window.attributes
            // 设置宽度全屏
            val dm = window.context.resources.displayMetrics
            params.width = dm.widthPixels
            // The attributes are assigned back so the new width takes effect.
            window.attributes = params
        }
    }

    override fun onCreateView(root: View) {
        setCancelable(true)
        val inflate = LayoutDialogBottomTipBinding.bind(root)
        val btnClose: View = inflate.btnClose
        // 500ms 内重复点击忽略
        var lastClickTime = 0L
        btnClose.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                dismiss()
            }
        }
        // Explicit text takes priority; otherwise the text comes from tipResId.
        inflate.tvDesc.text = tipText ?: StringUtil.getString(tipResId)
    }
}
