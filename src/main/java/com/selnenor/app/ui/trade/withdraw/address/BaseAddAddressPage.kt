/*
 * Base class for the pages of the add-address screen, which must be hosted by AddAddressActivity
 * because the constructor casts its context to it. Subclasses implement checkAndUpdateUI and
 * onClickWithdrawBtn. setCategorySelected marks the active page, and only that page can change the
 * activity's bottom button. showVerifyCodeDialog opens at most one email-and-Google code dialog at
 * a time, links its send-email action to a mail-code request for address creation, and passes the
 * entered codes to the caller's callback.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.trade.withdraw.AddAddressActivity
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper

abstract class BaseAddAddressPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Starts false, so updateBottomBtnState does nothing until setCategorySelected(true) is
     * called.
     */
    private var categorySelected = false
    private var dialog: VerifyCodeInputHelper.VerifyCodeInputDialog? = null
    /**
     * Throws ClassCastException if the page is created with any other context.
     */
    val mActivity : AddAddressActivity = context as AddAddressActivity

    private companion object {
        fun requestEmailCode(callback: VerifyCodeInputHelper.VerifyCodeCallback) {
            // Maps the mail-code result onto the dialog's VerifyCodeCallback: success drops the
            // returned string, and failure passes the exception on.
            UserManager.instance.requestSendMailCode("CREATE-WITHDRAW-ADDRESS", object : ResultCallback<String> {
                override fun onSuccess(data: String) {
                    callback.onSuccess()
                }

                override fun onError(e: SelnenorException) {
                    callback.onFail(e)
                }
            })
        }

        fun notifyVerifyCodes(
            callback: (VerifyCodeInputHelper.VerifyCodeInputDialog, String, String) -> Unit,
            dialog: VerifyCodeInputHelper.VerifyCodeInputDialog,
            emailCode: String,
            googleCode: String
        ) {
            callback.invoke(dialog, emailCode, googleCode)
        }
    }

    fun setCategorySelected(selected: Boolean) {
        categorySelected = selected
        if (selected) {
            // Only selecting a page refreshes its UI; deselecting just clears the flag.
            checkAndUpdateUI()
        }
    }

    /**
     * 检查并更新UI，由子类实现具体逻辑
     */
    abstract fun checkAndUpdateUI()
    
    /**
     * 点击提现按钮时的处理逻辑，由子类实现
     */
    abstract fun onClickWithdrawBtn()

    fun createEmailRequestCallback() : (VerifyCodeInputHelper.VerifyCodeCallback) -> Unit {
        return { callback ->
            requestEmailCode(callback)
        }
    }
    
    fun showVerifyCodeDialog(callback: (VerifyCodeInputHelper.VerifyCodeInputDialog, String, String) -> Unit) {
        // A call made while the dialog is visible is ignored, so repeated taps do not stack
        // dialogs.
        if (dialog?.isShowing == true) {
            return
        }
        // Keeps what showDialog returns, because the isShowing check above reads this field.
        dialog = VerifyCodeInputHelper.VerifyCodeDialogBuilder(mActivity)
            .setInputType("email_google")
            .setInputCallback {
                    // This lambda's dialog parameter shadows the field, and the caller receives
                    // the instance the builder passes in.
                    dialog, emailVerifyCode, googleVerifyCode ->
                notifyVerifyCodes(callback, dialog, emailVerifyCode, googleVerifyCode)
            }
            .setEmailRequestCallback(createEmailRequestCallback())
            .build()
            .showDialog()
    }

    /**
     * 更新底部按钮状态
     */
    fun updateBottomBtnState(enableWithdraw: Boolean) {
        if (categorySelected) {
            mActivity.updateBottomBtnState(enableWithdraw)
        }
    }
}
