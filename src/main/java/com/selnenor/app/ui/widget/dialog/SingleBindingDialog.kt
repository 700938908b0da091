/*
 * A minimal bottom sheet base whose whole view is the binding a subclass returns from
 * getViewBinding. buildRootView stores it in binding before returning its root, so binding is set
 * only after that call.
 */
package com.selnenor.app.ui.widget.dialog

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog

abstract class SingleBindingDialog<VB : ViewBinding> : BaseBottomSheetDialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    lateinit var binding: VB

    final override fun getLayoutResId(): Int {
        return -1
    }

    abstract fun getViewBinding(): VB

    override fun buildRootView(): View {
        binding = getViewBinding()
        return binding.root
    }

}
