/*
 * Runs the Legend buy KYC check as a chain of async steps that ends either in a call to the
 * listener or in a dialog. First the advanced KYC status is checked, then whether Legend has
 * approved the user. If not, missing fields are checked, and when none are missing the KYC data is
 * synced and the question dialog is shown. Every failure goes to handleError, which maps server
 * error codes to dialogs or back into the missing-info step. kycScene and the listener are kept
 * between steps, and kycChecked lets later calls on the same instance skip straight to success.
 * Coroutines run on a Main-thread scope that destroy cancels.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.kyc.BasicKycHttpApi
import com.selnenor.app.manager.kyc.item.BasicMissingConfig
import com.selnenor.app.ui.kyc.dialog.KycInfoViewModel
import com.selnenor.app.ui.kyc.dialog.KycTradingInfoDialog
import com.selnenor.app.ui.kyc.dialog.KycVerifyGuideDialog
import com.selnenor.app.ui.kyc.dialog.LegendKycActionDialog
import com.selnenor.app.ui.kyc.dialog.LegendQuestionDialog
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.trade.buycrypto.dialog.KycRejectDialog
import com.selnenor.app.ui.trade.buycrypto.dialog.KycWaitDialog
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import app.kyb.KycApi
import kyc.ui.KycDialogTracker
import app.util.CollectionUtils
import app.util.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Legend的KYC校验流程辅助类
 */
class LegendKycChecker(private val mContext: Context) {

    companion object {
        /**
         * Read once, when the class is loaded.
         */
        private val debugEnabled = SelnenorLog.isDebug()
    }

    /**
     * A getter, so the tagged logger is fetched on each use.
     */
    private val logger get() = SelnenorLog.t("Kyc-LegendChecker")
    private var kycScene: KycScene = KycScene.None
    /**
     * SupervisorJob keeps the scope usable after one launch fails. Main lets the result handlers
     * show dialogs directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var kycCompleteListener: KycCompleteListener? = null
    /**
     * Set only by notifyKycSuccess and never reset, so success is remembered for the life of this
     * instance.
     */
    private var kycChecked: Boolean = false

    init {
        // Only a LifecycleOwner context gets automatic cleanup. With any other context the caller
        // must call destroy.
        if (mContext is LifecycleOwner) {
            mContext.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@LegendKycChecker.destroy()
                }
            })
        }
    }

    /** KYC校验成功监听器 */
    fun interface KycCompleteListener {
        fun onKycComplete()
    }

    fun destroy() {
        // Once the scope is cancelled, coroutines launched on it later are cancelled, so their
        // results are never delivered.
        scope.cancel()
        kycCompleteListener = null
    }

    fun startCheckKyc(listener: KycCompleteListener?) {
        startCheckKyc(KycScene.None, listener)
    }

    fun startCheckKyc(scene: KycScene, listener: KycCompleteListener?) {
        if (debugEnabled) {
            logger.d("startCheckKyc, scene=%s", scene)
        }
        kycScene = scene
        kycCompleteListener = listener
        // After one success, a new call skips all network requests and calls the new listener
        // right away.
        if (kycChecked) {
            notifyKycSuccess()
        } else {
            queryKycStatus()
        }
    }

    /** 查询KYC审核状态, 如果未提交KYC则提示KYC认证 */
    private fun queryKycStatus() {
        if (debugEnabled) {
            logger.d("queryKycStatus")
        }
        // If advanced KYC is not complete, only the guide dialog is shown and the listener is not
        // called on this path.
        if (KycHelper.isKycComplete()) {
            showLoading()
            checkLegendProved()
        } else {
            hideLoading()
            KycVerifyGuideDialog.showAdvanceOnBuyCrypto(mContext)
        }
    }

    /** 检查Legend缺失信息 */
    private fun requestCheckMissingInfo() {
        if (debugEnabled) {
            logger.d("requestCheckMissInfo")
        }
        showLoading()
        BasicKycHttpApi.getMissingConfig(
            "Legend", true, "", false,
            object : ResultCallback<BasicMissingConfig> {
                override fun onError(e: SelnenorException) {
                    if (debugEnabled) {
                        logger.e(e, "requestCheckMissInfo, onError: %s", e)
                    }
                    hideLoading()
                    handleError(e)
                }

                override fun onSuccess(data: BasicMissingConfig) {
                    if (debugEnabled) {
                        logger.d("requestCheckMissInfo, data=%s", JsonUtil.toJson(data))
                    }
                    // The loading dialog is not hidden here, because startLegendKycAsync keeps it
                    // showing until the sync finishes.
                    if (CollectionUtils.isEmpty(data.missingFields)) {
                        startLegendKycAsync()
                    } else {
                        hideLoading()
                        // Passes this checker's scene and wraps this instance in a
                        // KycDialogTracker for the dialog's Legend POA flow.
                        KycTradingInfoDialog.show(
                            mContext, "Legend", true, kycScene, data, null
                        ).setLegendPoaFlow(KycDialogTracker(this@LegendKycChecker))
                    }
                }
            }
        )
    }

    /** 同步KYC信息后展示Legend随机问题 */
    private fun startLegendKycAsync() {
        if (debugEnabled) {
            logger.d("startLegendKycAsync")
        }
        showLoading()
        scope.launch {
            KycApi.checkAndSync(false).onSuccess {
                hideLoading()
                // Success here only opens the question dialog, with no view model. The listener is
                // not called on this path.
                startQueryQuestions(mContext, null)
            }.onFailure {
                hideLoading()
                // Failures that are not SelnenorException only close the loading dialog and show
                // nothing else.
                if (it is SelnenorException) {
                    handleError(it)
                }
            }
        }
    }

    /** 查询Legend的KYC审核结果, 未通过则检查缺失信息 */
    private fun checkLegendProved() {
        if (debugEnabled) {
            logger.d("requestLegendProved")
        }
        showLoading()
        scope.launch {
            KycApi.checkProved().onSuccess {
                // If the user is not proved, loading stays on and the chain moves to the
                // missing-info request.
                if (it) {
                    hideLoading()
                    notifyKycSuccess()
                } else {
                    requestCheckMissingInfo()
                }
            }.onFailure {
                hideLoading()
                if (it is SelnenorException) {
                    handleError(it)
                }
            }
        }
    }

    private fun notifyKycSuccess() {
        if (debugEnabled) {
            logger.d("notifyKycSuccess")
        }
        kycChecked = true
        kycCompleteListener?.onKycComplete()
        // The listener is cleared after it is called, so each registration fires at most once.
        kycCompleteListener = null
    }

    private fun showLoading() {
        ActivityUtils.showLoadingDialog(mContext)
    }

    private fun hideLoading() {
        ActivityUtils.cancelLoadingDialog(mContext)
    }

    private fun handleError(exception: SelnenorException) {
        // The code is copied before the 70053 branch overwrites it, so the local value keeps the
        // server's original code.
        val errorCode = exception.errorCode
        when (errorCode) {
            // Sends the flow back to the missing-field check. Errors from that request come back
            // through this method.
            70050 -> requestCheckMissingInfo()
            70051 -> KycWaitDialog(mContext).show()
            70052 -> KycRejectDialog(mContext).show()
            70053 -> {
                // This changes the caller's exception object before the common handler sees it.
                exception.errorCode = 100800
                BuyCryptoHelper.handleCommonException(mContext, exception)
            }

            70054,
            70055 -> LegendKycActionDialog.show(mContext, exception) {
                // Codes 70054 and 70055 show the same action dialog, but only 70054 treats its
                // completion as KYC success.
                if (errorCode == 70054) {
                    notifyKycSuccess()
                }
            }

            70022 -> CommonNoticeDialog.Builder(mContext)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setTitle(mContext.getString(R.string.shareNotice))
                .setMessage(mContext.getString(R.string.lengend_unavilable_country))
                .build().show()

            70023 -> CommonNoticeDialog.Builder(mContext)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setTitle(mContext.getString(R.string.shareNotice))
                .setMessage(mContext.getString(R.string.buycrypt_kyc_doc_not_support) + '\n' + mContext.getString(R.string.buycrypt_kyc_contact_service))
                .build().show()

            else -> if (errorCode >= 0) {
                // Other non-negative codes go to the credit-card error handler. Negative codes are
                // ignored and show nothing.
                BuyCryptoHelper.handleCreditCardApiError(mContext, "Legend", true, exception)
            }
        }
    }

    /** 查询Legend的随机问题 */
    fun startQueryQuestions(context: Context, legendInfoViewModel: KycInfoViewModel?) {
        // Uses the context it is given rather than mContext and passes the view model through,
        // which is null when called from startLegendKycAsync.
        LegendQuestionDialog.show(context, legendInfoViewModel)
    }
}
