/*
 * Wraps the flow view model's scan calls for the face credential and holds at most one active scan
 * part. startScan stores the part, retryScan passes retry reasons to it, and finishScan reports
 * completion and drops it. Each call catches its own exceptions and logs them only when the debug
 * flag is set.
 */
package com.selnenor.app.ui.kyc

import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import app.util.JsonUtil
import com.walletconnect.cu6
import com.walletconnect.wa5

/**
 * Description：人脸扫描功能相关ViewModel
 */
class KycFaceScanViewModel(
    private val mFlowViewModel: KycFlowViewModel
) {
    /**
     * The custom getter runs on every access, so the logger is fetched each time rather than
     * stored.
     */
    private val logger: wa5
        get() = cu6.d("KYC-KycFaceScanViewModel")

    private var scanPart: IxrerexScanPart? = null

    private var rejectHandler = IxrerexRejectHandler()

    fun getScanPart() = scanPart

    /**
     * 扫描刷新
     * @param reason 重扫描原因
     */
    fun retryScan(reason: IxrerexRetryReason?) {
        if (IS_DEBUG_ENABLED) {
            logger.c("retry, reason=%s", JsonUtil.toJson(reason))
        }
        try {
            // Nothing happens when the reason is null or no scan is active.
            reason?.let { scanPart?.retry(it) }
        } catch (e: Exception) {
            if (IS_DEBUG_ENABLED) {
                logger.h(e, "finishScan error")
            }
        }
    }

    /**
     * 结束扫描
     * @param isComplete 当前扫描是否完成
     */
    fun finishScan(isComplete: Boolean) {
        if (IS_DEBUG_ENABLED) {
            logger.c("finishScan, isComplete=%s", isComplete)
        }
        try {
            // scanPart is cleared only when the flow call succeeds. If it throws, the part stays
            // set and later startScan calls on this instance are refused.
            mFlowViewModel.finishScan(isComplete)
            scanPart = null
        } catch (e: Exception) {
            if (IS_DEBUG_ENABLED) {
                logger.h(e, "finishScan error")
            }
        }
    }

    /**
     * 开始人像验证扫描功能
     * @param scanInterface 扫描回调监听函数
     */
    fun startScan(scanInterface: IxrerexScanPartInterface) {
        if (IS_DEBUG_ENABLED) {
            logger.c("startScan")
        }
        // A second call while a scan is active returns at once, and its callback is never
        // registered.
        if (scanPart != null) {
            if (IS_DEBUG_ENABLED) {
                logger.c("has active scan part")
            }
            return
        }
        try {
            //开始人像扫描
            val scanPart = mFlowViewModel.startScan(IxrerexCredentialCategory.FACE, scanInterface)
            // The part is stored only after a successful start, so a failed start leaves it null
            // and allows another attempt.
            this.scanPart = scanPart
        } catch (e: Exception) {
            if (IS_DEBUG_ENABLED) {
                logger.h(e, "startScan error")
            }
        }
    }

    companion object {
        /**
         * This is read once when the companion is initialized and does not follow later changes.
         */
        private val IS_DEBUG_ENABLED = cu6.a()
    }
}
