/*
 * Runs the card flows of a buy-crypto screen against trade endpoints: binding a card, checking the
 * KYC name, placing and retrying card orders, and the 3DS method (DFP) step. To bind, startBind
 * first gets an encryption key, which is cached in the companion object and so shared by every
 * instance. It then encrypts each card field with AES-GCM before posting. For DFP, startDfpVerify
 * form-posts 3DS method data into a WebView and starts a 10-second main-thread timeout. Whichever
 * comes first, the callback-page load or the timeout, clears pendingDfpSession, and only that path
 * reports the result through notifyDFPChallenge. clearDifSession resets this state and is called
 * before each new bind, order or verification.
 */
package com.selnenor.app.ui.trade.buycrypto.channel

import android.content.Context
import android.os.Handler
import android.util.Base64
import android.webkit.WebView
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.manager.trade.buycrypto.EncryptionKeyResp
import com.selnenor.app.manager.trade.buycrypto.PciCardBindOrder
import com.selnenor.app.manager.trade.buycrypto.PciCardTradeOrder
import com.selnenor.app.manager.trade.buycrypto.PciCvvRetryResponse
import com.selnenor.app.manager.trade.buycrypto.PciDfpChallengeResult
import com.selnenor.app.manager.trade.buycrypto.PciDfpVerifySession
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.web.SelnenorWebView
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import app.payment.CreditCardInfo
import app.url.ApiUrls

class CreditPciViewModel(private val mContext: Context) {
    /**
     * Non-null only while a DFP check is waiting. Clearing it is what stops the second of the
     * success and timeout paths from reporting again.
     */
    private var pendingDfpSession: PciDfpVerifySession? = null
    private var pendingCallback: ResultCallback<*>? = null

    fun bindCreditCard(cardInfo: CreditCardInfo, encryptionKeyResp: EncryptionKeyResp, callback: ResultCallback<*>?) {
        // Each field is encrypted on its own with a fresh random IV, so equal values give
        // different ciphertexts. A field whose encryption throws becomes an empty string in the
        // payload.
        val encryptedCardNumber = encryptPayload(cardInfo.cardNumber, encryptionKeyResp)
        val encryptedExpiryMonth = encryptPayload(cardInfo.expiryMonth, encryptionKeyResp)
        val encryptedExpiryYear = encryptPayload(cardInfo.expiryYear, encryptionKeyResp)
        val encryptedCvv = encryptPayload(cardInfo.cvv, encryptionKeyResp)
        val encryptedPayload = JSONObject().apply {
            put("cardNumber", encryptedCardNumber)
            put("expiryMonth", encryptedExpiryMonth)
            put("expiryYear", encryptedExpiryYear)
            put("cvv", encryptedCvv)
        }
        // The linked map keeps the body parameters in insertion order.
        val params = linkedMapOf<String, Any>()
        params["encryptedData"] = encryptedPayload
        params["cardholderName"] = cardInfo.cardholderName
        params["fiatCurrency"] = cardInfo.fiatCurrency
        params["digitCurrency"] = cardInfo.digitalCurrency

        HttpClientRequest.post("selnenor-uni-trade/credit-card/bind")
            .setBodyParams(params)
            .setResponseDataType(PciCardBindOrder::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun fetchEncryptionKey(callback: ResultCallback<EncryptionKeyResp?>?) {
        // Once any fetch has succeeded, the key is answered at once with no request. Nothing in
        // this class clears the cache.
        cachedEncryptionKey?.let {
            callback?.onSuccess(it)
            return
        }
        HttpClientRequest.get("selnenor-uni-trade/security/encryption-key")
            .setQueryParams(HashMap())
            .setCommonCallback(callback)
            .setResponseDataType(
                EncryptionKeyResp::class.java
            )
            .setSuccessCallback { data -> cacheEncryptionKey(cachedEncryptionKey, data as EncryptionKeyResp) }
            .build()
            .request()
    }

    fun checkKycAndCardName(cardholderName: String, callback: ResultCallback<*>?) {
        val params = HashMap<String, Any?>()
        params["cardholderName"] = cardholderName
        HttpClientRequest.post("selnenor-uni-trade/buy-crypto/b2c/order/kyc/match")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setCustomParser { str -> parseBooleanResult(str) }
            .build()
            .request()
    }

    fun createCreditPciBuyOrder(
        fiatCurrency: String,
        digitalCurrency: String,
        fiatAmount: String,
        digitalAmount: String,
        cardPrice: BuyCryptoPricing.CardPrice,
        cvv: String,
        callback: ResultCallback<*>?
    ) {
        // Clearing first cancels a pending DFP timeout, so an earlier session cannot report after
        // the new order starts.
        clearDifSession()
        val params = HashMap<String, Any?>()
        params["side"] = "buy"
        params["fiatCurrency"] = fiatCurrency
        params["digitalCurrency"] = digitalCurrency
        params["fiatAmount"] = fiatAmount
        params["digitalAmount"] = digitalAmount
        params["channelName"] = cardPrice.channelName
        params["cardId"] = cardPrice.cardId
        params["cvv"] = cvv
        HttpClientRequest.post("selnenor-uni-trade/buy-crypto/b2c/place-order/v3")
            .setBodyParams(params)
            .setResponseDataType(
                PciCardTradeOrder::class.java
            )
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun startBind(cardInfo: CreditCardInfo, callback: ResultCallback<*>) {
        clearDifSession()
        fetchEncryptionKey(object : ResultCallback<EncryptionKeyResp?> {
            // The !! assumes a successful key response is never null. Key-fetch errors go straight
            // to the bind callback, and no bind request is made.
            override fun onSuccess(encryptionKeyResp: EncryptionKeyResp?) {
                bindCreditCard(
                    cardInfo,
                    encryptionKeyResp!!, callback
                )
            }

            override fun onError(e: SelnenorException) {
                callback.onError(e)
            }
        })
    }

    /**
     * PCI 使用CVV重试订单
     */
    fun retryPciWithCvv(orderId: String, cvv: String, callback: ResultCallback<*>?) {
        val params = HashMap<String, Any?>()
        params["orderId"] = orderId
        params["cvv"] = cvv
        HttpClientRequest.post("selnenor-uni-trade/buy-crypto/b2c/order/retry-with-cvv2")
            .setBodyParams(params)
            .setResponseDataType(
                PciCvvRetryResponse::class.java
            )
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * 上报 pci DFP challenge 结果
     */
    fun notifyDFPChallenge(session: PciDfpVerifySession, callback: ResultCallback<*>? = null) {
        val params = LinkedHashMap<String, Any>()
        params["cardId"] = session.cardId
        // The session's isSuccess flag, set by the page-load or timeout path, is sent as "Y" or
        // "N".
        params["challengeResult"] = if (session.isSuccess) "Y" else "N"
        params["orderId"] = session.orderId
        params["transactionId"] = session.transactionId
        params["threeDSecureTransactionId"] = session.threeDSecureTransactionId

        HttpClientRequest.post("selnenor-uni-trade/credit-card/notify-dfp-challenge-result")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(PciDfpChallengeResult::class.java)
            .build()
            .request()
    }

    /**
     * 验证DFP
     * @param session 上报需要的信息
     * @param callback 上报callback
     * @param webView 可选webview，系统默认的，如过有定制webview，可以传入
     */
    fun startDfpVerify(session: PciDfpVerifySession, callback: ResultCallback<*>, webView: SelnenorWebView?) {
        // 重置session
        clearDifSession()
        // Without a passed WebView, the host activity's pciWebView is used. If neither exists, the
        // method returns with the session already cleared, and the callback is never called.
        val webView = webView ?: pciWebView
        if (webView == null) {
            return
        }
        pendingDfpSession = session
        pendingCallback = callback
        delayedMessageHandler.removeMessages(MSG_DFP_TIMEOUT)
        // The delay is in milliseconds. If the callback page has not loaded within 10 000 ms, the
        // handler reports the session as failed.
        sendDelayedMessage(MSG_DFP_TIMEOUT, 10000) // 10s 后若未回调则视为验证失败
        val pckCallbackUrl = this.pckCallbackUrl
        // The JSON object carries two fields and is Base64-encoded as URL-safe without line
        // breaks. It is then sent as the single form field threeDSMethodData.
        val threeDSData =
            JSONObject().apply {
                put("threeDSServerTransID", session.threeDSecureTransactionId)
                put("threeDSMethodNotificationURL", pckCallbackUrl)
            }.toString()

        val encoded = Base64.encodeToString(
            threeDSData.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        val postData = "threeDSMethodData=" + encoded
        // H5 webview
        webView.setCustomDelegate(object : SelnenorWebView.JsDelegate {
            override fun onPageStarted(v: WebView?, url: String?) {
                // The identity check ignores page loads from an older session and loads that
                // arrive after the timeout has already fired. Success is detected only by a page
                // URL containing the callback path.
                if (pendingDfpSession == session && url != null && url.contains(PCI_CALLBACK_PATH)) {
                    // 认证成功
                    delayedMessageHandler.removeMessages(MSG_DFP_TIMEOUT)
                    pendingDfpSession = null
                    session.isSuccess = true
                    notifyDFPChallenge(session, callback)
                }
            }
        })
        // postUrl sends the form body as an HTTP POST to the session's DFP URL.
        webView.postUrl(session.dfpUrl, postData.toByteArray(Charsets.UTF_8))
    }

    companion object {
        const val PCI_CALLBACK_PATH = "fiat/pci-fullback"
        const val MSG_DFP_TIMEOUT = 1

        /**
         * Lives in the companion object, so the key is kept for the whole process and shared by
         * all instances.
         */
        private var cachedEncryptionKey: EncryptionKeyResp? = null

        private fun parseBooleanResult(body: String): Boolean {
            return body.equals("true", ignoreCase = true)
        }

        /**
         * The output is Base64 of the 12-byte IV followed by the ciphertext and its 128-bit tag. A
         * 4-byte plaintext gives 12+4+16=32 bytes, which is 44 Base64 characters. Any exception,
         * including a null response hitting !!, returns an empty string.
         */
        private fun encryptPayload(plain: String, response: EncryptionKeyResp?): String {
            try {
                val keyBytes = Base64.decode(response!!.encryptionKey, Base64.NO_WRAP)
                val keySpec = SecretKeySpec(keyBytes, "AES")
                val iv = ByteArray(12)
                SecureRandom().nextBytes(iv)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val spec = GCMParameterSpec(128, iv)
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec)
                val encrypted =
                    cipher.doFinal(plain.toByteArray(Charsets.UTF_8)) // 包含 tag
                val combined = ByteArray(iv.size + encrypted.size)
                System.arraycopy(iv, 0, combined, 0, iv.size)
                System.arraycopy(encrypted, 0, combined, iv.size, encrypted.size)
                return Base64.encodeToString(combined, Base64.NO_WRAP)
            } catch (e: Exception) {
                return ""
            }
        }

        private fun cacheEncryptionKey(ignored: EncryptionKeyResp?, keyResp: EncryptionKeyResp) {
            cachedEncryptionKey = keyResp
        }
    }

    /** 取出当前 DFP WebView（如果外面没传） */
    private val pciWebView: SelnenorWebView?
        get() {
            // A WebView is provided only when the context is a still-valid
            // OneClickBuyCryptoActivity.
            val act = mContext
            if (ActivityUtils.isActivityValid(act) && act is OneClickBuyCryptoActivity) {
                return act.pciWebView
            }
            return null
        }

    val pckCallbackUrl: String
        /** H5 回跳地址 */
        get() = ApiUrls.getH5Url() + PCI_CALLBACK_PATH

    /**
     * This only forgets the session and cancels the timeout. The pending callback is dropped
     * without being called.
     */
    fun clearDifSession() {
        pendingDfpSession = null
        pendingCallback = null
        delayedMessageHandler.removeMessages(MSG_DFP_TIMEOUT)
    }

    /** 10 s 未回调则视为失败 */
    private val delayedMessageHandler: MainThreadHandler =
        MainThreadHandler("CreditPciViewModel", Handler.Callback { msg ->
            val session = pendingDfpSession
            // A timeout with no pending session is not handled. Returning false leaves other
            // messages unhandled.
            if (msg.what == MSG_DFP_TIMEOUT && session != null) {
                pendingDfpSession = null
                session.isSuccess = false
                notifyDFPChallenge(session, pendingCallback)
                return@Callback true
            }
            false
        })

    /**
     * The int delay is widened to the Long that Handler expects.
     */
    private fun sendDelayedMessage(what: Int, delayMillis: Int) {
        delayedMessageHandler.sendEmptyMessageDelayed(what, delayMillis.toLong())
    }
}
