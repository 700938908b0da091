/*
 * Shows an age warning dialog whose message depends on whether it was opened from the registration
 * page or the main screen. The support button closes the dialog and then routes to support. The
 * cancel button only closes it.
 */
package com.selnenor.app.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util.DrawableUtils2
import com.selnenor.android.runtime.widget.dialog.ViewBindingBaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogAgeWarningBinding
import com.selnenor.app.message.router.LinkRouter

/**
 * 年龄警告弹窗
 */
class AgeWarningDialog(context: Context, isRegisterPage: Boolean) : ViewBindingBaseDialog<DialogAgeWarningBinding>(context) {
    /**
     * Chooses between the registration and main-screen messages. It is copied from the constructor
     * argument in the init block.
     */
    private val isRegisterPage: Boolean
    override fun onCreateView(root: View) {
        mBinding.contentLayout.setBackground(DrawableUtils2.createCustomGradientDialogDrawable(getContext(), 20f))
        mBinding.tvContent.text = if (isRegisterPage) StringUtil.getString(R.string.age_warning_msg_register) else StringUtil.getString(R.string.age_warning_msg_main)
        // The dialog is dismissed before routing, so it does not stay open behind the support
        // screen.
        mBinding.btnSupport.setOnClickListener { v: View? ->
            dismiss()
            LinkRouter.jumpToSupport(mContext)
        }
        mBinding.btnCancel.setOnClickListener { v: View? -> dismiss() }
    }

    init {
        this.isRegisterPage = isRegisterPage
    }

    override fun onCreateViewBinding(): DialogAgeWarningBinding {
        return DialogAgeWarningBinding.inflate(LayoutInflater.from(mContext))
    }
}
