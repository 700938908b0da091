/*
 * Runs a passkey verification as soon as the dialog's view is created and hands a successful
 * credential to successCallback without dismissing the dialog. startVerify uses the verifying flag
 * to block overlapping runs. It shows a loading dialog and passes the event type and digest to
 * PasskeyVerifier. Its success and failure handlers close the loading dialog, update the
 * verifying, showTryAgain and isCancelled flags, and call refreshHeadText. refreshHeadText turns
 * those flags into the header text and the retry button's visibility. startVerify casts mContext
 * to AppCompatActivity, so the dialog needs an activity context.
 */
package com.selnenor.app.ui.security.passkey.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.DensityUtils
import app.util.DrawableUtils2
import app.log.Toast2
import app.ui.passkey.PasskeyVerifier
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.databinding.DialogPasskeyInputBinding
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import androidx.core.content.ContextCompat

class PasskeyInputDialog(
    context: Context,
    private val mDigest: String = "",
    private val mEventType: String = "",
    private var successCallback: ((PasskeyVerifyBean, com.google.android.gms.fido.fido2.api.common.PublicKeyCredential) -> Unit)?,
    private var changeMethodCallback: (() -> Boolean)? = null,
) : BaseDialog(context, 3, R.style.VerifyCodeDialogStandard) {
    private lateinit var mBinding: DialogPasskeyInputBinding

    override fun getLayoutResId(): Int = -1

    override fun buildRootView(): View {
        mBinding =
            DialogPasskeyInputBinding.inflate(LayoutInflater.from(context)).apply {
                // The status bar height is added to the existing top padding so the header is
                // drawn below the status bar.
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop + DensityUtils.getStatusBarHeight(context),
                    root.paddingRight,
                    root.paddingBottom,
                )
            }
        return mBinding.root
    }

    /**
     * Set only in startVerify and cleared by either verification result, so taps during a running
     * verification are ignored.
     */
    private var verifying = false
    private var showTryAgain = false
    private var isCancelled = false

    override fun onCreateView(root: View) {
        mBinding.btnBack.setOnClickListener(::onBackClick)
        mBinding.btnTryAgain.setOnClickListener(::onTryAgainClick)
        mBinding.btnChangeMethod.setOnClickListener(::onChangeMethodClick)
        mBinding.btnBio.setOnClickListener(::onBioClick)
        // This runs right after buildRootView has assigned mBinding, which refreshHeadText and the
        // result handlers rely on.
        startVerify()
    }

    private fun onBackClick(
        @Suppress("UNUSED_PARAMETER") v: View,
    ) {
        dismiss()
    }

    private fun onTryAgainClick(v: View) {
        // The header is reset before startVerify, so it stays in its default state even if
        // startVerify returns early.
        showTryAgain = false
        refreshHeadText()
        startVerify()
    }

    private fun onChangeMethodClick(v: View) {
        // The loading dialog is closed even when the dialog then stays open.
        ActivityUtils.cancelLoadingDialog(mContext)
        // Clearing the callback on closing means a verification that finishes later delivers no
        // result. While the dialog remains open, a retry still delivers its result.
        val change = changeMethodCallback
        // The dialog is dismissed only when the callback exists and returns true; a null callback
        // or false keeps it open.
        if (change?.invoke() == true) {
            successCallback = null
            dismiss()
        }
    }

    private fun onBioClick(v: View) {
        startVerify()
    }

    fun startVerify() {
        if (verifying) return
        // On an invalid activity nothing is shown and verifying stays false, so a later tap can
        // try again.
        if (!ActivityUtils.isActivityValid(mContext)) return
        verifying = true
        ActivityUtils.showLoadingDialog(mContext)
        PasskeyVerifier.verifyPassKeyBusiness(
            mContext as AppCompatActivity,
            mEventType,
            mDigest,
            { bean, response -> onVerifySuccess(bean, response) },
            { e -> onVerifyFailure(e) },
        )
    }

    private fun onVerifySuccess(
        bean: PasskeyVerifyBean,
        response: com.google.android.gms.fido.fido2.api.common.PublicKeyCredential,
    ) {
        ActivityUtils.cancelLoadingDialog(mContext)
        verifying = false
        showTryAgain = false
        isCancelled = false
        refreshHeadText()
        successCallback?.invoke(bean, response)
    }

    private fun onVerifyFailure(e: SelnenorException) {
        ActivityUtils.cancelLoadingDialog(mContext)
        Toast2.with(this).error(e.errorMsg)
        verifying = false
        showTryAgain = true
        // Only error code -111 selects the cancel header; every other code gets the generic failed
        // header, and the retry button is shown in both cases.
        isCancelled = e.errorCode == -111
        refreshHeadText()
    }

    private fun refreshHeadText() {
        mBinding.btnTryAgain.visibility = if (showTryAgain) View.VISIBLE else View.GONE
        // Cancellation takes precedence: after a -111 failure both flags are true and the cancel
        // title wins.
        if (isCancelled) {
            mBinding.tvHeadTitle.text = mContext.getString(R.string.passkey_verify_cancel)
            mBinding.tvHeadDesc.text = mContext.getString(R.string.withdraw_passkey_verify_failed_des_v2)
        } else if (showTryAgain) {
            mBinding.tvHeadTitle.text = mContext.getString(R.string.withdraw_passkey_verify_failed)
            mBinding.tvHeadDesc.text = mContext.getString(R.string.withdraw_passkey_verify_failed_des_v2)
        } else {
            mBinding.tvHeadTitle.text = mContext.getString(R.string.passkey_verify_passkey)
            mBinding.tvHeadDesc.text = mContext.getString(R.string.withdraw_passkey_introduct)
        }
    }

    fun showBottomErrorMsg(msg: String) {
        // The retry and change-method buttons stay disabled because nothing in this class
        // re-enables them, while the bio button can still start a verification.
        mBinding.layoutErrorInfo.background =
            DrawableUtils2.createSolidDrawable(
                mContext,
                8f,
                ContextCompat.getColor(mContext, R.color.red_main_bg),
            )
        mBinding.tvErrorInfo.text = msg
        mBinding.layoutErrorInfo.visibility = View.VISIBLE
        // 仅置灰 try again 和换验证方式这两个按钮
        mBinding.btnTryAgain.isEnabled = false
        mBinding.btnChangeMethod.isEnabled = false
        mBinding.btnChangeMethod.setTextColor(ContextCompat.getColor(mContext, R.color.text_h4))
    }

    @Suppress("UNUSED")
    fun triggerOnError(e: SelnenorException) {
        ActivityUtils.cancelLoadingDialog(mContext)
        when (e.errorCode) {
            70210 -> Toast2.with(this).error(R.string.withdraw_passkey_verify_failed)
            -111 -> Toast2.with(this).error(R.string.passkey_verify_cancel)
            else -> Toast2.with(this).error(e.errorMsg)
        }
        showTryAgain = true
        isCancelled = false
        refreshHeadText()
    }
}
