/*
 * Drives the ID-document scan screen through the shared KycFlowViewModel, which starts and
 * finishes the ID scan part, while this class keeps its own reference to the active part.
 * Rejections that arrive as maps are stored in rejectData, and the reject handler is attached to
 * the active part, so onClickRetake and retry act on that part.
 */
package com.selnenor.app.ui.kyc.ixrerex

import app.util.JsonUtil

import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog

class KycIDScanViewModel(
    private val mFlowViewModel: KycFlowViewModel
) {
    val logger: Logger2 get() = SelnenorLog.t("KYC-KycIDScanViewModel")

    /**
     * 当前点击的part
     */
    var credentialPart: IxrerexCredentialPart? = null

    /**
     * 扫描准备：1. 需要先调用startScan 开启扫描
     */
    var scanPart: IxrerexScanPart? = null

    /**
     * 拒绝扫描的返回值
     */
    var rejectData: Map<*, *>? = null
    /**
     * Attached to the current scan part by handleReject, and onClickRetake calls its retake.
     */
    var rejectHandler: IxrerexRejectHandler = IxrerexRejectHandler()

    fun onClickRetake() {
        if (debug) logger.d("onClickRetake")
        rejectHandler.retake()
    }

    fun handleReject(reason: Any?) {
        if (debug) logger.d("handleReject: %s", reason)
        // Ignored when no scan is active or when the reason is not a Map.
        scanPart?.let { part ->
            (reason as? Map<*, *>)?.let {
                rejectHandler.attach(part)
                rejectData = it
                if (debug) logger.d("rejectData: %s", rejectData)
            }
        }
    }

    fun startScan(scanInterface: IxrerexScanPartInterface) {
        if (debug) logger.d("startScan")
        // A second call while a part is active does nothing; the flow model returns null on
        // failure, so scanPart stays null and a later call tries again.
        if (scanPart == null) {
            try {
                scanPart = mFlowViewModel.startScan(IxrerexCredentialCategory.ID, scanInterface)
            } catch (ex: Exception) {
                if (debug) logger.e(ex, "startScan error")
            }
        } else {
            if (debug) logger.d("has active scan part")
        }
    }

    fun finishScan(isComplete: Boolean) {
        if (debug) logger.d("finishScan, isComplete=%s", isComplete)
        try {
            mFlowViewModel.finishScan(isComplete)
            // Cleared only if the flow model call did not throw.
            scanPart = null
        } catch (ex: Exception) {
            if (debug) logger.e(ex, "finishScan error")
        }
    }

    fun retry(reason: IxrerexRetryReason?) {
        if (debug) logger.d("retry, reason=%s", JsonUtil.toJson(reason))
        try {
            if (reason == null) return
            // Does nothing when reason is null or no scan part is active.
            scanPart?.retry(reason) ?: return
        } catch (ex: Exception) {
            if (debug) logger.e(ex, "finishScan error")
        }
    }


    companion object {
        private val debug = SelnenorLog.isDebug()
    }
}
