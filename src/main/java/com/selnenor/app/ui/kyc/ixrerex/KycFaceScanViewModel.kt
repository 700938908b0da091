/*
 * Wraps the flow view model's face-scan calls and keeps at most one active scan part. startScan
 * asks the flow for a FACE scan only when no part is held, retry forwards a reason to the held
 * part, and finishScan reports completion to the flow and then drops the part. Exceptions from
 * these calls are swallowed and logged only in debug builds, so callers never see a failure.
 */
package com.selnenor.app.ui.kyc.ixrerex

import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import app.util.JsonUtil

class KycFaceScanViewModel(private val mFlowViewModel: KycFlowViewModel) {

    companion object {
        /**
         * Read once when the companion is initialised, and every log call in this class is gated
         * on it.
         */
        private val debug = SelnenorLog.isDebug()
    }

    // The tagged logger is requested again for every log call
    val logger: Logger2
        get() = SelnenorLog.forTag("KYC-KycFaceScanViewModel")

    /**
     * Non-null while a face scan is running, so startScan skips creating a second one until
     * finishScan clears it.
     */
    var scanPart: IxrerexScanPart? = null

    var rejectHandler: IxrerexRejectHandler = IxrerexRejectHandler()

    fun finishScan(isComplete: Boolean) {
        if (debug) {
            logger.debug("finishScan, isComplete=%s", isComplete)
        }
        try {
            mFlowViewModel.finishScan(isComplete)
            // Cleared only after the flow call returns; if finishScan throws, the old part stays
            // set and later startScan calls keep skipping.
            scanPart = null
        } catch (tr: Exception) {
            if (debug) {
                logger.logThrowableWithMessage(tr, "finishScan error")
            }
        }
    }

    fun retry(reason: IxrerexRetryReason?) {
        if (debug) {
            logger.debug("retry, reason=%s", JsonUtil.toJson(reason))
        }
        // A null reason does nothing, and a non-null one is also ignored when no scan part is
        // held.
        if (null != reason) {
            try {
                scanPart?.also {
                    it.retry(reason)
                }
            } catch (tr: Exception) {
                if (debug) {
                    logger.logThrowableWithMessage(tr, "finishScan error")
                }
            }
        }
    }

    fun startScan(scanInterface: IxrerexScanPartInterface) {
        if (debug) {
            logger.debug("startScan")
        }
        if (null == scanPart) {
            try {
                // If this throws, scanPart stays null, so a later startScan can try again.
                scanPart = mFlowViewModel.startScan(IxrerexCredentialCategory.FACE, scanInterface)
            } catch (tr: Exception) {
                if (debug) {
                    logger.logThrowableWithMessage(tr, "startScan error")
                }
            }
        } else if (debug) {
            logger.debug("has active scan part")
        }
    }
}
