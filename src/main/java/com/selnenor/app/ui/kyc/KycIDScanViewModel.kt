/*
 * Narrows KycFlowViewModel's scanning to the ID credential category and holds the scan-part state
 * an ID scan screen needs. startScan asks the flow view model for a scan part only when none is
 * held, and finishScan clears it after delegating. A reject arrives through handleReject, which
 * attaches the single rejectHandler to the current scan part and keeps the reject map; retakeScan
 * then calls retake on that same handler. Exceptions thrown by the flow view model are logged when
 * debugging is on and otherwise dropped.
 */
package com.selnenor.app.ui.kyc

import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import app.util.JsonUtil
import com.walletconnect.cu6
import com.walletconnect.wa5

class KycIDScanViewModel(private val mFlowViewModel: KycFlowViewModel) {
    private val logger: wa5
        get() = cu6.d("KYC-KycIDScanViewModel")

    /**
     * One handler for this view model's lifetime; handleReject attaches it to the current scan
     * part each time.
     */
    private val rejectHandler = IxrerexRejectHandler()
    private var scanPart: IxrerexScanPart? = null
    private var credentialPart: IxrerexCredentialPart? = null
    private var rejectData: Map<*, *>? = null

    fun getCredentialPart(): IxrerexCredentialPart? {
        return credentialPart
    }

    fun getRejectData(): Map<*, *>? {
        return rejectData
    }

    fun getRejectHandler(): IxrerexRejectHandler {
        return rejectHandler
    }

    fun getScanPart(): IxrerexScanPart? {
        return scanPart
    }

    fun startScan(
        scanInterface: IxrerexScanPartInterface,
    ) {
        if (debugEnabled) {
            logger.c("startScan")
        }
        // A held scan part makes repeated calls no-ops until finishScan clears it.
        if (scanPart != null) {
            if (debugEnabled) {
                logger.c("has active scan part")
            }
            return
        }
        try {
            // The flow view model returns null on failure and posts the error itself, so scanPart
            // stays null and a later startScan can try again.
            scanPart = mFlowViewModel.startScan(IxrerexCredentialCategory.ID, scanInterface)
        } catch (ex: Exception) {
            if (debugEnabled) {
                logger.h(ex, "startScan error")
            }
        }
    }

    fun finishScan(isComplete: Boolean) {
        if (debugEnabled) {
            logger.c("finishScan, isComplete=%s", isComplete)
        }
        try {
            mFlowViewModel.finishScan(isComplete)
            // Cleared only when the delegated finish does not throw; otherwise the old part is
            // kept and startScan stays blocked.
            scanPart = null
        } catch (ex: Exception) {
            if (debugEnabled) {
                logger.h(ex, "finishScan error")
            }
        }
    }

    fun retryScan(reason: IxrerexRetryReason?) {
        if (debugEnabled) {
            logger.c("retry, reason=%s", JsonUtil.toJson(reason))
        }
        try {
            // A null reason or a missing scan part makes this a no-op.
            reason?.let { reason ->
                scanPart?.retry(reason)
            }
        } catch (e: Exception) {
            if (debugEnabled) {
                logger.h(e, "finishScan error")
            }
        }
    }

    fun retakeScan() {
        if (debugEnabled) {
            logger.c("onClickRetake")
        }
        rejectHandler.retake()
    }

    fun setCredentialPart(param: IxrerexCredentialPart?) {
        this.credentialPart = param
    }

    fun handleReject(data: Any?) {
        if (debugEnabled) {
            logger.c("handleReject: %s", data)
        }

        // Data that is not a Map, or a reject with no active scan part, is ignored and keeps any
        // earlier rejectData.
        val part = scanPart ?: return
        val reject = data as? Map<*, *> ?: return

        rejectHandler.attach(part)
        rejectData = reject
        if (debugEnabled) {
            logger.c("rejectData: %s", rejectData)
        }
    }

    companion object {
        private val debugEnabled = cu6.a()
    }
}
