/*
 * Drives one Ixrerex SDK session for the KYC flow and reports its outcome to the activity through
 * three LiveData fields. initializeSdk builds and starts the controller, and its onInitialized
 * callback stores the offered credential list that startCredential later searches by category, so
 * credentials and scans can only start once initialization has reported back. startScan opens a
 * credential, reusing it when the category is unchanged, and starts a scan part on its first part.
 * finishScan completes or cancels that part, and finishFlow, onDestroy or resetSdk end the
 * controller. SDK errors and caught exceptions both go to errorCallbackState, so its observers
 * receive either an IxrerexError or an Exception.
 */
package com.selnenor.app.ui.kyc.ixrerex

import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData

import app.util.JsonUtil

import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.consent.IxrerexConsentItem
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.result.IxrerexResult
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.manager.kyc.KycHttpApi
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.IxrerexTokenItem
import com.selnenor.app.manager.kyc.item.KycDocumentType

/**
 * Owns one Ixrerex controller per flow. At most one credential and one scan part are open at a time,
 * and a scan part belongs to the current credential.
 */
class KycFlowViewModel(private val mActivity: IxrerexKycFlowActivity) {
    /**
     * Filled only by the SDK's onInitialized callback and cleared by initializeSdk; while it is
     * null, startCredential returns null.
     */
    private var credentials: List<IxrerexCredentialInfo>? = null

    private var _controller: IxrerexController? = null

    private var credential: IxrerexCredential? = null
    private var credentialCategory: IxrerexCredentialCategory? = null
    private var scanPart: IxrerexScanPart? = null

    /**
     * Read by startCredential to configure an ID credential, so it must be set before the scan
     * starts.
     */
    var selectCountry: IxrerexCountry? = null
    var selectDocumentType: KycDocumentType? = null

    /**
     * Typed Any? because it carries either an IxrerexError from the SDK callback or an Exception
     * caught in startCredential or startScan.
     */
    val errorCallbackState = MutableLiveData<Any?>()
    val resultCallbackState = MutableLiveData<IxrerexResult?>()
    val initCallbackState = MutableLiveData<List<IxrerexCredentialInfo>?>()

    val logger: Logger2 get() = SelnenorLog.t("KYC-KycFlowViewModel")

    /**
     * True from initializeSdk until finishFlow, onDestroy or resetSdk drops the controller; it
     * does not wait for onInitialized.
     */
    val isInProgressing: Boolean get() = _controller != null

    fun resetSdk() {
        // Any controller is cancelled, and the LiveData values and credential fields are cleared
        // whether or not a session still exists.
        _controller?.cancel()
        _controller = null
        scanPart = null
        credential = null
        credentialCategory = null
        resultCallbackState.value = null
        errorCallbackState.value = null
        initCallbackState.value = null
    }

    /**
     * Returns true only when the SDK reports every required permission as granted; otherwise it
     * requests the missing ones from the activity and returns false, so the caller must try again
     * after the permission result arrives.
     */
    fun checkPermissions(): Boolean {
        return if (!IxrerexSDK.hasAllRequiredPermissions(mActivity)) {
            val permissions = IxrerexSDK.getMissingPermissions(mActivity)
            ActivityCompat.requestPermissions(mActivity, permissions, 100)
            false
        } else {
            true
        }
    }

    /**
     * 开始指定类别的凭证
     */
    fun startCredential(category: IxrerexCredentialCategory): IxrerexCredential? {
        if (debug) logger.d("startCredential: %s", category)
        // Asking again for the open category returns the same credential without restarting it,
        // while a different category cancels the open one first.
        if (credential != null && credentialCategory == category) {
            if (debug) logger.d("already start")
            return credential
        }
        // 取消之前的凭证
        finishCredential(false)

        // Returns null without reporting an error before onInitialized has supplied the list, or
        // when no offered credential matches the category.
        val controller = this._controller ?: return null
        val credentials = this.credentials ?: return null
        val info = credentials.firstOrNull {
            it.category == category
        } ?: return null

        try {
            val resultCredential = controller.start(info)

            // 设置地区文件
            var countryCode = selectCountry?.countryAlpha3 ?: ""
            // Only ID credentials are configured, and only when a country was selected; an empty
            // alpha-3 code skips this block.
            if (resultCredential is IxrerexIDCredential && countryCode.isNotEmpty()) {
                // The code "OTH" is replaced by "SGP" before the document lookup, so that
                // selection uses SGP's documents.
                if (countryCode == "OTH") {
                    countryCode = "SGP"
                }
                val suggestCountry = resultCredential.getSuggestedCountry()
                val physicalDocuments = resultCredential.getPhysicalDocumentsForCountry(countryCode)
                val document = physicalDocuments.firstOrNull {
                    it.type == selectDocumentType?.ixrerexDocumentType
                }
                if (debug) logger.d(
                        "suggestCountry=%s, countryCode=%s， isConfigured=%s",
                        suggestCountry, countryCode, resultCredential.isConfigured
                )
                // An already configured credential keeps its configuration, and a document type
                // not offered for the country leaves the credential unconfigured.
                if (document != null && resultCredential.isConfigured.not()) {
                    resultCredential.setConfiguration(countryCode, document)
                }
            }

            credential = resultCredential
            credentialCategory = category
            return resultCredential
        } catch (ex: Exception) {
            if (debug) logger.e(ex, "startCredential error")
            errorCallbackState.value = ex
            return null
        }
    }

    /**
     * Does nothing when no credential is open; otherwise it calls finish() on completion or
     * cancel() on abort, then clears both fields.
     */
    fun finishCredential(isComplete: Boolean) {
        if (debug) logger.d("finishCredential")
        val value = credential ?: return
        if (isComplete) {
            value.finish()
        } else {
            value.cancel()
        }
        credential = null
        credentialCategory = null
    }

    fun initializeSdk(tokenData: IxrerexTokenItem) {
        // resetSdk leaves the credential list untouched, so it is cleared here to keep
        // startCredential from using the previous session's list.
        resetSdk()
        credentials = null
        _controller = IxrerexSDK(mActivity).apply {
            setToken(tokenData.token)
            setDataCenter(IxrerexDataCenter.SG)
        }.start(mActivity, object : IxrerexControllerInterface {
            override fun onError(error: IxrerexError) {
                if (debugEnable) logger.d("sdk onError: %s", JsonUtil.toJson(error))
                errorCallbackState.value = error
            }

            override fun onFinished(result: IxrerexResult) {
                if (debugEnable) {
                    logger.d(
                            "sdk onFinished: flowId=%s, isSuccess=%s,\n, error=%s\n",
                            result.workflowExecutionId, result.isSuccess,
                            JsonUtil.toJson(result.error)
                    )
                }
                resultCallbackState.value = result
            }

            override fun onInitialized(
                    credentials: List<IxrerexCredentialInfo>,
                    consent: MutableList<IxrerexConsentItem>?
            ) {
                if (debugEnable) {
                    logger.d(
                            "sdk onInitialized, credentials=%s, consentItems=%s",
                            JsonUtil.toJson(credentials), JsonUtil.toJson(consent)
                    )
                }
                this@KycFlowViewModel.credentials = credentials
                // Every consent item the SDK offers is accepted automatically through _controller.
                consent?.forEach {
                    _controller?.userConsented(it, true)
                }

                // Published after the list is stored, so observers that react by calling startScan
                // find the credentials in place.
                initCallbackState.value = credentials
            }
        })
    }

    fun startScan(
        category: IxrerexCredentialCategory,
        scanInterface: IxrerexScanPartInterface
    ): IxrerexScanPart? {
        if (debug) logger.d("startScan")
        try {
            // Any running scan part is cancelled first, but its credential stays open, so
            // startCredential can reuse it for the same category.
            finishScan(false)

            val credential = startCredential(category)
            if (credential == null) {
                return null
            }

            if (debug) logger.d("credentialParts=%s", JsonUtil.toJson(credential.credentialParts))

            // 只使用第一个扫描部分
            val part = credential.initScanPart(
                credential.credentialParts[0] as IxrerexCredentialPart, scanInterface
            )
            // Only the first entry of credentialParts is scanned; an empty list throws, and the
            // catch turns that into an errorCallbackState value and a null return.
            part.start()
            scanPart = part
            return scanPart
        } catch (ex: Exception) {
            if (debug) logger.e(ex, "startScan error")
            errorCallbackState.value = ex
            return null
        }
    }

    /**
     * Only a completed scan also finishes its credential; a cancelled scan leaves the credential
     * open for a retry with the same category.
     */
    fun finishScan(isComplete: Boolean) {
        if (scanPart == null) return
        if (debug) logger.d("finishScan, isComplete=%s", isComplete)
        if (isComplete) {
            scanPart?.finish()
            finishCredential(true)
        } else {
            scanPart?.cancel()
        }
        scanPart = null
    }

    /**
     * Stops the controller without finishing it and without the check request that finishFlow
     * sends.
     */
    fun onDestroy() {
        if (_controller == null) return
        _controller?.stop()
        _controller = null
    }

    fun finishFlow() {
        if (debug) logger.d("finishFlow")
        _controller?.finish()
        _controller = null

        // Sent after the controller is finished, whatever outcome resultCallbackState received.
        KycHttpApi.requestIxrerexCheck(
            null
        )
    }

    companion object {
        /**
         * Read once when the class loads; debugEnable exposes the same value to other classes.
         */
        private val debug = SelnenorLog.isDebug()

        val debugEnable: Boolean
            get() = debug
    }
}
