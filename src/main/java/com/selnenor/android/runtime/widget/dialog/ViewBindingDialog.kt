/*
 * Bottom sheet version of the binding dialog: the subclass builds a ViewBinding, which is created
 * once on first access to dialogBinding, and its root becomes the dialog's view.
 */
package com.selnenor.android.runtime.widget.dialog

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding创建布局UI的BottomSheetDialog
 *
 */
abstract class ViewBindingDialog<VB : ViewBinding>(context: Context): BaseBottomSheetDialog(context) {

    private val lazyBinding by lazy { onCreateViewBinding() }

    protected val dialogBinding: VB
        get() = lazyBinding

    final override fun getLayoutResId(): Int {
        return -1
    }

    override fun buildRootView(): View {
        return dialogBinding.root
    }

    /**
     * 在子类中实现，进行布局root view的创建
     */
    protected abstract fun onCreateViewBinding(): VB

    /**
     * Left empty because views are reached through dialogBinding rather than looked up from root.
     */
    override fun onCreateView(root: View) {
    }

}
