/*
 * Runs the identity checks for changing an account email as a chain of dialogs. The chain goes
 * from the old-email code check to a passkey, 2FA or KYC check, then a contact-support fallback,
 * and ends in the new-email code dialog or an old-password dialog. Entry is
 * showOldEmailVerifyCodeDialog, whose callback hands its asset flag and four actions to
 * checkPasskeysAndShow. The network checks run in activity.lifecycleScope and pick the next dialog
 * from the server reply. Routing depends on both config.hasAsset and the hasAsset argument carried
 * through the chain, and the on... lambdas let the dialog currently open be dismissed when the
 * flow moves on.
 */
package com.selnenor.app.ui.settings.email

import androidx.lifecycle.lifecycleScope
import app.passkey.PasskeyManager
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.security.passkey.dialog.PasskeyInputDialog
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import com.selnenor.compose.LittleCenterComposeDialog
import kotlinx.coroutines.launch

/**
 * 修改邮箱验证模块
 */
class EmailChangeVerifier(
    private val activity: BaseActivity,
    private val config: SecurityFlowConfig
) {
    /**
     * lifecycleScope cancels these coroutines when the activity is destroyed, so a pending request
     * never opens a dialog on a dead activity.
     */
    private val scope = activity.lifecycleScope

    /** 进入验证邮箱code弹窗 */
    fun showOldEmailVerifyCodeDialog() {
        OldEmailVerifyDialog(activity, config, object : OldEmailCallback {
            override fun oldEmailAvailable(
                hasAsset: Boolean, onConfirmToPasskey: () -> Unit,
                onConfirmTo2FA: () -> Unit,
                onConfirmToKyc: () -> Unit,
                onConfirmToCS: () -> Unit
            ) {
                // The four actions are forwarded in order, so the passkey action becomes
                // onPasskeyOk, the 2FA one onTwoFaOk, the KYC one onKycOk and the CS one
                // onKycMissing.
                checkPasskeysAndShow(
                    hasAsset,
                    onConfirmToPasskey,
                    onConfirmTo2FA,
                    onConfirmToKyc,
                    onConfirmToCS
                )
            }
        }).show()
    }

    /** 修改邮箱 passkey 验证提示 */
    fun showPasskeyPrompt(asset: Boolean, confirmAction: () -> Unit) {
        // Confirming opens the passkey dialog first, then runs confirmAction, which lets the
        // caller close its own dialog.
        LittleCenterComposeDialog(
            activity, LittleCenterComposeDialog.Args(
                iconRes = R.drawable.ic_passkey_add,
                mainTitleRes = R.string.withdraw_whitelist_security_verify,
                subtitleRes = R.string.email_change_complete_passkey_tips,
                confirmTipsRes = R.string.email_change_complete_passkey,
                cancelTipsRes = R.string.assetsCancel,
                confirmAction = {
                    showPasskeyDialog(asset)
                    confirmAction.invoke()
                }
            )
        ).show()
    }

    fun showPasskeyDialog(hasAsset: Boolean) {
        // The dialog is declared as a nullable var before it is built, so the callbacks passed to
        // its constructor can dismiss or notify the same instance.
        var passkeyDialog: PasskeyInputDialog? = null
        passkeyDialog = PasskeyInputDialog(
            activity,
            config.requestId,
            "REBIND_EMAIL",
            { verifyBean, credential ->
                scope.launch {
                    // 上传校验结果
                    val result = UserHttpApi.suspendVerifyPasskey(
                        config.requestId,
                        verifyBean.flowId,
                        verifyBean,
                        credential
                    )
                    result.onSuccess {
                        // For example, if config.hasAsset is true and hasAsset is false, the old
                        // password must be checked next; any other combination goes straight to
                        // the new-email code dialog.
                        if (config.hasAsset && !hasAsset) {
                            VerifyOldPasswordDialog(activity, config.requestId).show()
                        } else {
                            showEmailChangeResultDialog()
                        }
                        // The passkey dialog is dismissed only on success, so a failed
                        // verification leaves it open for another try.
                        passkeyDialog?.dismiss()
                    }
                    // Only SelnenorException is passed back to the dialog for display. Other
                    // failures leave it unchanged.
                    result.exceptionOrNull()?.let {
                        if (it is SelnenorException) {
                            passkeyDialog?.triggerOnError(it)
                        }
                    }
                }
            },
            {
                // 备用验证方法回调，转跳到对应方法
                routeAfterTotpCheck(
                    hasAsset,
                    onTwoFaOk = { passkeyDialog?.dismiss() },
                    onKycOk = { passkeyDialog?.dismiss() },
                    onKycMissing = { passkeyDialog?.dismiss() }
                )
                // routeAfterTotpCheck only launches a coroutine, so this click is reported before
                // the 2FA lookup returns.
                ChangeEmailTracker.reportPasskeyUnavailableClick()
                false
            }
        )
        passkeyDialog.show()
    }

    fun showTwoFaPrompt(asset: Boolean, confirmAction: () -> Unit) {
        LittleCenterComposeDialog(
            activity, LittleCenterComposeDialog.Args(
                iconRes = R.drawable.svg_ic_google_auth,
                mainTitleRes = R.string.withdraw_whitelist_security_verify,
                subtitleRes = R.string.email_change_2fa_verify_tips,
                confirmTipsRes = R.string.InformationVerify,
                cancelTipsRes = R.string.assetsCancel,
                confirmAction = {
                    showTwoFaDialog(asset)
                    confirmAction()
                }
            )
        ).show()
    }

    fun showTwoFaDialog(asset: Boolean) {
        var dialog: GoogleVerifyCodeDialog? = null
        dialog = GoogleVerifyCodeDialog(activity, config.requestId,
            {
                // The flags are tested in the opposite order from the passkey path, but the
                // outcome is the same: config with assets and an argument without them lead to the
                // old-password check.
                if (!asset && config.hasAsset) {
                    VerifyOldPasswordDialog(activity, config.requestId).show()
                } else {
                    showEmailChangeResultDialog()
                }
            },
            {
                // Only when neither flag reports assets does the no-funds dialog appear. Unlike
                // routeAfterTotpCheck, hasAsset true with config.hasAsset false still goes to the
                // KYC check here.
                if (!asset && !config.hasAsset) {
                    showNoFundsKycDialog {
                        dialog?.dismiss()
                    }
                } else {
                    checkKycAndRoute(
                        onKycOk = { dialog?.dismiss() },
                        onKycMissing = { dialog?.dismiss() }
                    )
                }
                ChangeEmailTracker.reportTwoFAUnavailableClick()
            })
        dialog.show()
    }

    fun showEmailChangeResultDialog() {
        // Despite the method name, this opens the code dialog for the new email, keyed by the same
        // requestId as every other step.
        NewEmailVerifyCodeDialog(activity, config.requestId).show()
    }

    fun showKycGuide(onGoToUpload: () -> Unit) {
        LittleCenterComposeDialog(
            activity, LittleCenterComposeDialog.Args(
                iconRes = R.drawable.kyc_icon_basic,
                mainTitleRes = R.string.withdraw_whitelist_security_verify,
                subtitleRes = R.string.email_change_kyc_guide_tips,
                confirmTipsRes = R.string.email_change_kyc_guide_go_to_upload,
                cancelTipsRes = R.string.assetsCancel,
                confirmAction = onGoToUpload
            )
        ).show()
    }

    /** 无资产弹窗 */
    fun showNoFundsKycDialog(contactSupportAction: () -> Unit) {
        // The first lambda is the contact-support action and runs the caller's action before
        // tracking. The trailing lambda handles the acknowledge button.
        AllVerifyInvalidDialog(activity, {
            contactSupportAction.invoke()
            ChangeEmailTracker.reportNoFundsKycNotLinkedPopupContactSupportClick()
        }) {
            ChangeEmailTracker.reportNoFundsKycNotLinkedPopupGotItClick()
        }.show()
    }

    fun showContactSupportPrompt(onContactSupport: () -> Unit) {
        // Confirming opens support through LinkRouter, records the click, then lets the caller
        // dismiss its dialog. Cancelling only records the click.
        LittleCenterComposeDialog(
            activity, LittleCenterComposeDialog.Args(
                mainTitleRes = R.string.withdraw_whitelist_security_verify,
                subtitleRes = R.string.email_change_contact_support_tips,
                confirmTipsRes = R.string.email_change_contact_support,
                cancelTipsRes = R.string.assetsCancel,
                confirmAction = {
                    LinkRouter.jumpToSupport(activity)
                    ChangeEmailTracker.reportKycNotLinkedPopupContactSupportClick()
                    onContactSupport()
                },
                cancelAction = {
                    ChangeEmailTracker.reportKycNotLinkedPopupCancelClick()
                }
            )
        ).show()
    }

    // 检查 2FA → KYC → 联系支持
    fun routeAfterTotpCheck(
        hasAsset: Boolean,
        onTwoFaOk: () -> Unit,
        onKycOk: () -> Unit,
        onKycMissing: () -> Unit
    ) {
        scope.launch {
            // The transparent loading dialog covers the 2FA lookup and is cancelled once the
            // result has been handled.
            DialogUtils.showTransparentLoadingDialog()
            val result = UserHttpApi.suspendGet2FAInfo()
            result.onSuccess { userStateInfo ->
                // totp 安全校验
                when (userStateInfo.totp) {
                    1 -> { // 1: google安全码
                        showTwoFaPrompt(hasAsset, confirmAction = onTwoFaOk)
                    }

                    else -> {
                        // The outcome for each pair of flags is as follows. If hasAsset and
                        // config.hasAsset are both true, or only config.hasAsset is true, the KYC
                        // check follows. If only hasAsset is true, the new-email dialog opens
                        // directly. If both are false, the no-funds dialog opens and uses
                        // onKycMissing as its contact-support action.
                        if (hasAsset) {
                            if (config.hasAsset) {
                                checkKycAndRoute(onKycOk, onKycMissing)
                            } else {
                                showEmailChangeResultDialog()
                            }
                        } else if (config.hasAsset) {
                            checkKycAndRoute(onKycOk, onKycMissing)
                        } else {
                            showNoFundsKycDialog(onKycMissing)
                        }
                    }
                }
            }
            // If the 2FA state cannot be read, the asset routing is skipped and the KYC check
            // follows.
            result.onFailure {
                checkKycAndRoute(onKycOk, onKycMissing)
            }
            DialogUtils.cancelLoadingDialog()
        }
    }

    // KYC 校验 + KYC 引导 + 联系支持
    fun checkKycAndRoute(
        onKycOk: () -> Unit,
        onKycMissing: () -> Unit
    ) {
        scope.launch {
            DialogUtils.showTransparentLoadingDialog()
            val result = UserHttpApi.suspendGetKycSummaryInfo()
            result.onSuccess {
                // With usable KYC, confirming the guide opens the KYC upload dialog and then runs
                // onKycOk. If no usable KYC exists or the lookup fails, the contact-support prompt
                // is shown with onKycMissing.
                if (it.hasAvailableKyc()) {
                    showKycGuide {
                        KycUploadDialog(activity, config.requestId).show()
                        onKycOk()
                    }
                } else {
                    showContactSupportPrompt(onKycMissing)
                }
            }
            result.onFailure {
                showContactSupportPrompt(onKycMissing)
            }
            DialogUtils.cancelLoadingDialog()
        }
    }

    fun checkPasskeysAndShow(
        hasAsset: Boolean,
        onPasskeyOk: () -> Unit,
        onTwoFaOk: () -> Unit,
        onKycOk: () -> Unit,
        onKycMissing: () -> Unit
    ) {
        // Passkeys are offered only when PasskeyManager reports support. Any successful credential
        // fetch shows the prompt without inspecting the result. A failed fetch, or no support,
        // falls through to the 2FA routing with the same flag and actions.
        if (PasskeyManager.isSupportEnable()) {
            scope.launch {
                DialogUtils.showTransparentLoadingDialog()
                val result = PasskeyNetworkModel.suspendFetchAllCredentials()
                result.onSuccess {
                    showPasskeyPrompt(hasAsset, confirmAction = onPasskeyOk)
                }
                result.onFailure {
                    routeAfterTotpCheck(hasAsset, onTwoFaOk, onKycOk, onKycMissing)
                }
                DialogUtils.cancelLoadingDialog()
            }
        } else {
            routeAfterTotpCheck(hasAsset, onTwoFaOk, onKycOk, onKycMissing)
        }
    }
}
