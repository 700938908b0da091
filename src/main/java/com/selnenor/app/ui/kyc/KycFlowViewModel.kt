/*
 * Drives one identity-verification session of the Ixrerex SDK for IxrerexKycFlowActivity and
 * reports its outcome through three LiveData fields. startVerification creates the SDK controller,
 * and its onInitialized callback stores the offered credentials, which startCredential later
 * searches by category. startScan ends any old scan part, gets or reuses the credential for the
 * category, then starts a scan part on that credential's first part. finishScan, finishCredential
 * and finishFlow close these layers, and errors from both the SDK callbacks and thrown exceptions
 * land in errorData.
 */
package com.selnenor.app.ui.kyc

import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.consent.IxrerexConsentItem
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.result.IxrerexResult
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import com.selnenor.app.manager.kyc.item.IxrerexCountry
import com.selnenor.app.manager.kyc.item.IxrerexTokenItem
import com.selnenor.app.manager.kyc.item.KycDocumentType
import app.util.JsonUtil
import com.walletconnect.cu6
import com.walletconnect.nb6
import com.walletconnect.wa5

/**
 * Holds at most one Ixrerex controller session, with one credential and one scan part under it.
 * isRunning() is true only while controller is non-null.
 */
class KycFlowViewModel(private val mActivity: IxrerexKycFlowActivity) {
    private val logger: wa5
        get() = cu6.d("KYC-KycFlowViewModel")

    /**
     * documentType and country are read only by startCredential when it configures an ID
     * credential; reset() does not clear them.
     */
    private var documentType: KycDocumentType? = null
    private var country: IxrerexCountry? = null

    private var controller: IxrerexController? = null
    /**
     * Filled by onInitialized and cleared only by startVerification; startCredential returns null
     * while it is null or has no entry for the requested category.
     */
    private var credentials: List<IxrerexCredentialInfo>? = null
    private var credential: IxrerexCredential? = null
    /**
     * Category of the current credential; startCredential reuses credential only when the
     * requested category equals this.
     */
    private var credentialCategory: IxrerexCredentialCategory? = null
    private var scanPart: IxrerexScanPart? = null

    val resultData = MutableLiveData<IxrerexResult>()
    /**
     * Typed Any because it carries both IxrerexError values from onError and exceptions caught in
     * startCredential and startScan.
     */
    val errorData = MutableLiveData<Any>()
    val credentialsData = MutableLiveData<List<IxrerexCredentialInfo>>()

    fun setDocumentType(documentType: KycDocumentType?) {
        this.documentType = documentType
    }
    
    fun setCountry(country: IxrerexCountry?) {
        this.country = country
    }

    fun getDocumentType(): KycDocumentType? {
        return documentType
    }

    fun isRunning(): Boolean {
        return controller != null
    }

    fun reset() {
        // Any controller is cancelled, and the LiveData values and credential fields are cleared
        // whether or not a session still exists.
        controller?.cancel()
        this.controller = null
        scanPart = null
        credential = null
        credentialCategory = null
        resultData.value = null
        errorData.value = null
        credentialsData.value = null
    }

    fun stop() {
        // Does nothing without a controller; unlike reset(), it leaves scanPart, credential and
        // the LiveData values as they are.
        val controller = controller ?: return
        controller.stop()
        this.controller = null
    }

    fun startVerification(tokenData: IxrerexTokenItem) {
        reset()
        // reset() leaves the credentials list in place, so it is cleared here and startCredential
        // returns null until the new session's onInitialized fills it.
        credentials = null
        val sdk = IxrerexSDK(mActivity)
        sdk.token = tokenData.token
        // The data center is fixed to SG for every session.
        sdk.dataCenter = IxrerexDataCenter.SG
        // isRunning() turns true once this assignment is made; the callbacks below write LiveData
        // with setValue, which Android allows only on the main thread.
        controller = sdk.start(mActivity, object : IxrerexControllerInterface {
            override fun onInitialized(credentials: List<IxrerexCredentialInfo>, consentItems: List<IxrerexConsentItem>?) {
                if (debugEnable) {
                    logger.c("sdk onInitialized, credentials=%s, consentItems=%s", JsonUtil.toJson(credentials), JsonUtil.toJson(consentItems))
                }
                this@KycFlowViewModel.credentials = credentials
                if (consentItems != null) {
                    // Every consent item offered is accepted with true, without asking the user.
                    for (consentItem in consentItems) {
                        controller?.userConsented(consentItem, true)
                    }
                }
                // Published after the consents are sent, so observers see the list only once the
                // controller has them.
                credentialsData.value = credentials
            }

            override fun onError(error: IxrerexError) {
                if (debugEnable) {
                    logger.c("sdk onError: %s", JsonUtil.toJson(error))
                }
                errorData.value = error
            }

            override fun onFinished(result: IxrerexResult) {
                if (debugEnable) {
                    logger.c(
                        "sdk onFinished: flowId=%s, isSuccess=%s,\n, error=%s\n",
                        result.workflowExecutionId,
                        result.isSuccess,
                        JsonUtil.toJson(result.error)
                    )
                }
                resultData.value = result
            }
        })
    }

    fun checkPermissions(): Boolean {
        val sdk = IxrerexSDK.Companion
        // When permissions are missing, false is returned at once and the answer arrives later
        // through the activity's permission result callback under request code 100, so the caller
        // has to try again then.
        return if (sdk.hasAllRequiredPermissions(mActivity)) {
            true
        } else {
            val missingPermissions: Array<out String> = sdk.getMissingPermissions(mActivity)
            ActivityCompat.requestPermissions(mActivity, missingPermissions, 100)
            false
        }
    }

    fun startCredential(category: IxrerexCredentialCategory): IxrerexCredential? {
        if (debugEnable) {
            logger.c("startCredential: %s", category)
        }
        // Asking again for the category already started returns the same credential without
        // calling the SDK.
        if (credential != null && credentialCategory == category) {
            if (debugEnable) {
                logger.c("already start")
            }
            return credential
        }

        // A credential of another category is cancelled before the new one is looked up, even when
        // the lookup below fails and null is returned.
        finishCredential(false)
        val controller = controller ?: return null

        val item = credentials?.find {
            it.category == category
        } ?: return null

        return try {
            val newCredential = controller.start(item)

            // A null country becomes the empty string, which skips the configuration below.
            val currentCountry = country?.countryAlpha3.orEmpty()

            if (newCredential is IxrerexIDCredential) {
                if (currentCountry.isNotEmpty()) {
                    // "OTH" uses the document list of "SGP"
                    val orgCountry = if (currentCountry == "OTH") {
                        "SGP"
                    } else {
                        currentCountry
                    }

                    val suggestCountry = newCredential.suggestedCountry
                    val physicalDocuments = newCredential.getPhysicalDocumentsForCountry(orgCountry)
                    // With documentType null, the comparison is against null, so only a document
                    // whose type is null would match.
                    val physicalDocument =
                        physicalDocuments.find { it.type == documentType?.ixrerexDocumentType }

                    if (debugEnable) {
                        logger.c(
                            "suggestCountry=%s, countryCode=%s， isConfigured=%s",
                            suggestCountry,
                            orgCountry,
                            newCredential.isConfigured
                        )
                    }
                    // Configuration happens only when a matching document exists and the
                    // credential is not configured yet; otherwise the credential is returned as
                    // the SDK made it.
                    if (physicalDocument != null && !newCredential.isConfigured) {
                        newCredential.setConfiguration(orgCountry, physicalDocument)
                    }
                }
            }

            credential = newCredential
            credentialCategory = category
            newCredential
        } catch (ex: Exception) {
            if (debugEnable) {
                logger.h(ex, "startCredential error")
            }
            errorData.value = ex
            null
        }
    }

    fun finishCredential(isComplete: Boolean) {
        if (debugEnable) {
            logger.c("finishCredential")
        }
        // Nothing happens without a current credential; isComplete picks finish over cancel, and
        // both fields are cleared either way.
        val credential = credential ?: return
        if (isComplete) {
            credential.finish()
        } else {
            credential.cancel()
        }
        this.credential = null
        this.credentialCategory = null
    }

    fun finishFlow() {
        if (debugEnable) {
            logger.c("finishFlow")
        }
        // The controller is finished here rather than stopped as in stop(), and the credential and
        // scan part fields are not cleared.
        controller?.finish()
        controller = null

        nb6.a.b(null)
    }

    fun startScan(
        category: IxrerexCredentialCategory,
        scanInterface: IxrerexScanPartInterface,
    ): IxrerexScanPart? {
        if (debugEnable) {
            logger.c("startScan")
        }
        return try {
            // The old scan part is cancelled, not finished, so its credential stays open and
            // startCredential can reuse it when the category matches.
            finishScan(false)
            val credential = startCredential(category) ?: return null
            if (debugEnable) {
                logger.c("credentialParts=%s", JsonUtil.toJson(credential.credentialParts))
            }
            // Only the first credential part is scanned; an empty parts list throws, and the catch
            // below routes that to errorData.
            val newScanPart = credential.initScanPart(
                credential.credentialParts[0],
                scanInterface
            )
            newScanPart.start()
            // Stored only after start() returns, so a failing start leaves scanPart null.
            scanPart = newScanPart
            newScanPart
        } catch (ex: Exception) {
            if (debugEnable) {
                logger.h(ex, "startScan error")
            }
            errorData.value = ex
            null
        }
    }

    fun finishScan(isComplete: Boolean) {
        // With no scan part this returns before logging, and finishCredential is not reached even
        // when isComplete is true.
        if (scanPart == null) {
            return
        }

        if (debugEnable) {
            logger.c("finishScan, isComplete=%s", isComplete)
        }

        if (isComplete) {
            scanPart?.finish()
            // A completed scan also finishes its credential, so the next startCredential gets a
            // new one; a cancelled scan keeps the credential.
            finishCredential(true)
        } else {
            scanPart?.cancel()
        }
        scanPart = null
    }

    companion object {
        /**
         * Evaluated once when the companion is initialized and reused by every debugEnable read.
         */
        private val debugEnabled = cu6.a()
        val debugEnable: Boolean
            get() = debugEnabled
    }
}
