package com.selnenor.app.ui.widget.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogContentVbBinding
import app.util.KeyboardUtils
import app.util2.isTouchInside

abstract class ContentBindingDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = R.style.BottomSheetDialog
) : BaseBottomSheetDialog(context, theme) {

    private val autoHideSoftInput: Boolean = true

    open val autoHideSoftInputBoard: Boolean
        get() = autoHideSoftInput

    open val title: String
        get() = StringUtil.getString(R.string.shareTips)

    lateinit var rootBinding: DialogContentVbBinding

    lateinit var binding: ViewBinding

    /**
     * Final and -1 because the view always comes from buildRootView; subclasses supply a binding,
     * not a layout id.
     */
    final override fun getLayoutResId(): Int {
        return -1
    }

    abstract fun createContentViewBinding(parent: ViewGroup): ViewBinding


    override fun buildRootView(): View {
        rootBinding = DialogContentVbBinding.inflate(layoutInflater)
        rootBinding.tvTitle.text = title

        // The root is passed so the content can take its layout params from it; the check below
        // handles both attached and detached inflation.
        binding = createContentViewBinding(rootBinding.root)

        // Reparent only when the content is not already a child of the root; adding a view that
        // still has a parent throws IllegalStateException, and re-adding it would duplicate it.
        if (binding.root.parent != rootBinding.root) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            rootBinding.root.addView(binding.root)
        }
        return rootBinding.root
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture; the event still
        // reaches super either way.
        if (ev.action == MotionEvent.ACTION_DOWN && autoHideSoftInputBoard) {
            val currentFocus: View? = this.currentFocus
            if (currentFocus is EditText) {
                val focusView = currentFocus
                if (!focusView.isTouchInside(ev)) {
                    KeyboardUtils.hideInputKeyboard(focusView.context, focusView)
                    // Focus moves to the root before clearFocus, so Android does not hand focus to
                    // the first focusable EditText and bring the keyboard back.
                    rootBinding.root.requestFocus()
                    focusView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
