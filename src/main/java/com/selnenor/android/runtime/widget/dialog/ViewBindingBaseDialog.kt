/*
 * Dialog base whose content view comes from a ViewBinding that the subclass creates. The binding
 * is built on first use of mBinding, and its root is handed to BaseDialog through buildRootView.
 */
package com.selnenor.android.runtime.widget.dialog

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding创建布局UI的BaseDialog
 *
 */
abstract class ViewBindingBaseDialog<VB : ViewBinding> : BaseDialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, style: Int) : super(context, style)
    constructor(context: Context, style: Int, maxHeight: Int) : super(context, style, maxHeight)

    /**
     * The lazy delegate runs onCreateViewBinding once, on first access, so later reads return the
     * same binding and root view.
     */
    private val lazyBinding by lazy { onCreateViewBinding() }

    protected val mBinding: VB
        get() = lazyBinding

    final override fun getLayoutResId(): Int {
        return -1
    }

    /**
     * 在子类中实现，进行布局root view的创建
     */
    protected abstract fun onCreateViewBinding(): VB

    override fun buildRootView(): View {
        return mBinding.root
    }

}
