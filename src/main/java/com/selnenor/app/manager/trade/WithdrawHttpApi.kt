/*
 * Sends the app's withdrawal requests and turns each response into the model its ResultCallback
 * receives. These cover saved addresses, address checks, withdraw orders, limits, whitelist and
 * verification settings, travel-rule data and banners. The request methods fill a parameter map,
 * choose a path, attach either a response type or a custom parser, and finish with
 * build().request(), so results reach the caller through the callback rather than a return value.
 * Addresses, verification codes and passkey flow ids are RSA-encrypted with
 * WithdrawKeyConfig.withdrawRsaKey, and order creation adds an "sg" digest that starts with the
 * current user id. The object keeps no state between calls; the frozen-assets flow chains two
 * requests, and the address check turns some error codes into successful results.
 */
package com.selnenor.app.manager.trade

import app.net.callback.ResultCallback
import app.passkey.PasskeyJsonParser
import app.setting.LanguageUtils
import com.selnenor.app.common.util.DigestUtil
import app.text2.RsaEncryption
import app.url.WithdrawKeyConfig
import app.util.JsonUtil
import app.util.currency.CurrencyUtils
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.setting.item.WithdrawWhiteListConfig
import com.selnenor.app.manager.trade.item.BannerConfig
import com.selnenor.app.manager.trade.item.WithDrawListData
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import com.selnenor.app.manager.trade.withdraw.AssetsOverview
import com.selnenor.app.manager.trade.withdraw.ChainAddressResp
import com.selnenor.app.manager.trade.withdraw.DomainAddress
import com.selnenor.app.manager.trade.withdraw.InsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.InsideWithdrawConfig
import com.selnenor.app.manager.trade.withdraw.LastAddressVaspsInfo
import com.selnenor.app.manager.trade.withdraw.MatchAddressVaspsInfo
import com.selnenor.app.manager.trade.withdraw.OnChainWithdrawInfo
import com.selnenor.app.manager.trade.withdraw.OutsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.TravelVaspInfo
import com.selnenor.app.manager.trade.withdraw.TravelVerifyResponse
import com.selnenor.app.manager.trade.withdraw.VerifyConfig
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.manager.trade.withdraw.WithdrawPreCheck
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import org.json.JSONArray
import org.json.JSONObject
import ui.withdraw.WithdrawWallets
import java.util.Locale

/**
 * Singleton holding request builders, parsers and small helpers; none of its members keep data
 * between calls.
 */
object WithdrawHttpApi {

    // ─── Address ──────────────────────────────────────────────────────────────
    fun getOutsideAddressList(currency: String, chainName: String, offset: Int, size: Int, callback: ResultCallback<*>?) {
        // Query for one page of saved on-chain addresses for one currency and chain. offset and
        // limit select the page, withCount is sent as "true", and _t is the current time in
        // milliseconds, so it differs on every call.
        val params = LinkedHashMap<String, String>()
        params["currencyName"] = currency
        params["chainName"] = chainName
        params["limit"] = size.toString()
        params["offset"] = offset.toString()
        params["withCount"] = true.toString()
        params["_t"] = System.currentTimeMillis().toString()
        // The custom parser replaces the default mapping: it reads the "rows" array and rebuilds
        // each row as a WithdrawAddress using the locally known currency and chain config.
        HttpClientRequest.get("selnenor-withdraw/wallets/withdraw-address")
            .setQueryParams(params)
            .setCustomParser(object : HttpClientRequest.ResponseParser<Any> {
                override fun parse(response: String): Any {
                    // Any failure while parsing, such as a missing "rows" key or a null list
                    // hitting the !!, is caught, and the callback gets an empty list rather than
                    // an error.
                    try {
                        val jsonObject = JSONObject(response)
                        val list = JsonUtil.fromJson<List<ChainAddressResp>>(
                            jsonObject.getString("rows"),
                            object : TypeToken<List<ChainAddressResp>>() {}.type
                        )!!
                        // Capacity is the raw row count; the result can be shorter when rows with
                        // unknown currencies are skipped below.
                        val res = ArrayList<WithdrawAddress>(list.size)
                        for (it in list) {
                            // A row with an unknown currency code is skipped, and the other rows
                            // of the page are still listed.
                            val currencyInfo = CurrencyUtils.getCurrencyByCode(it.currencyCode) ?: continue
                            // The chain is looked up by the row's chainCode within the resolved
                            // currency. When no chain matches, chain and chainDisplayName become
                            // empty strings and the row is still kept.
                            val chain = CoinChainConfigManager.getChainConfigById(currencyInfo, it.chainCode)
                            val withdrawAddress = WithdrawAddress(
                                it.id,
                                currency = currencyInfo,
                                address = it.address,
                                tag = it.tag,
                                chain = chain?.chain ?: "",
                                chainDisplayName = chain?.chainName ?: "",
                                remark = it.remark,
                                whiteListNewAddrLocked = it.whiteListNewAddrLocked,
                                lockEndTime = it.lockEndTime
                            )
                            res.add(withdrawAddress)
                        }
                        return res
                    } catch (e: Exception) {
                        return ArrayList<WithdrawAddress>()
                    }
                }
            })
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Fetches one page of saved internal-transfer accounts. Unlike the on-chain list, the rows are
     * deserialized straight into WithdrawAddress with no local lookup.
     */
    fun getInsideAddressList(type: WithdrawAccountType?, offset: Int, limit: Int, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, String>()
        // A null type is sent as addressType=-1; otherwise the enum's numeric type is sent.
        params["addressType"] = (type?.type ?: -1).toString()
        params["limit"] = limit.toString()
        params["offset"] = offset.toString()
        params["withCount"] = true.toString()
        params["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-withdraw/wallets/inside/address")
            .setQueryParams(params)
            .setCustomParser(object : HttpClientRequest.ResponseParser<Any> {
                override fun parse(response: String): Any {
                    try {
                        val jsonObject = JSONObject(response)
                        // The "rows" string goes to JsonUtil as a list type token, so the row
                        // fields must match WithdrawAddress directly.
                        val list = JsonUtil.fromJson<List<WithdrawAddress>>(
                            jsonObject.getString("rows"),
                            object : TypeToken<List<WithdrawAddress>>() {}.type
                        )
                        return list
                    } catch (e: Exception) {
                        // A parse failure, for example a response without "rows", yields an empty
                        // list instead of an error.
                        return ArrayList<WithdrawAddress>()
                    }
                }
            })
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Chains two requests. First the assets overview is fetched with sub-accounts included and
     * fiat excluded. Its success then starts the frozen-assets request inside
     * FrozenAssetsCallback, so the caller's callback sees the second request's outcome.
     */
    fun getFrozenAssets(callback: ResultCallback<*>?) {
        getAssetsOverview(true, false, FrozenAssetsCallback(callback))
    }

    /**
     * Sends includeSub and includeFiat as "true"/"false" strings and maps the response to
     * AssetsOverview by type.
     */
    fun getAssetsOverview(includeSub: Boolean, includeFiat: Boolean, callback: ResultCallback<*>) {
        val params = LinkedHashMap<String, String>()
        params["includeSub"] = includeSub.toString()
        params["includeFiat"] = includeFiat.toString()
        HttpClientRequest.get("margin/assets/overview")
            .setQueryParams(params)
            .setResponseDataType(AssetsOverview::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Sits between the overview request and the caller. An overview error is forwarded to the
     * wrapped callback. An overview success is not forwarded; it starts the frozen-assets request
     * instead.
     */
    class FrozenAssetsCallback(private val callback: ResultCallback<*>?) : ResultCallback<Any?> {
        override fun onSuccess(result: Any?) {
            // The cast picks the AssetsOverview overload below; a result of any other type throws
            // ClassCastException here.
            onSuccess(result as AssetsOverview)
        }

        override fun onError(e: com.selnenor.app.common.exception.SelnenorException?) {
            // When the wrapped callback is null, the overview error is dropped.
            callback?.onError(e)
        }

        fun onSuccess(result: AssetsOverview) {
            // The wrapped callback becomes the common callback of this second request. The success
            // callback links the overview from the first response onto the frozen-assets object.
            HttpClientRequest.get("selnenor-withdraw/withdraw-assets/frozen-assets")
                .setResponseDataType(WithdrawFrozenAssets::class.java)
                .setCommonCallback(callback)
                .setSuccessCallback { frozen ->
                    val frozenAssets = frozen as WithdrawFrozenAssets
                    bindAssetsOverview(result, frozenAssets)
                }
                .build()
                .request()
        }

        companion object {
            /**
             * Changes frozenAssets in place by setting its assetsOverview field; no new object is
             * built.
             */
            private fun bindAssetsOverview(result: AssetsOverview, frozenAssets: WithdrawFrozenAssets) {
                frozenAssets.assetsOverview = result
            }
        }
    }

    /**
     * Fetches the internal-transfer settings for one currency; the parser writes the requested
     * currency into the result, because the request's currency is copied onto the config.
     */
    fun getInsideWithdrawConfig(currency: String, callback: ResultCallback<*>) {
        val params = LinkedHashMap<String, String>()
        params["currency"] = currency
        HttpClientRequest.get("selnenor-withdraw/wallets/inside/prop")
            .setQueryParams(params)
            .setCustomParser { response -> parseInsideWithdrawConfig(currency, response) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Saves an internal-transfer account. Email-type addresses send withdrawEmail as "address"
     * with type 1; any other addressType sends withdrawUserId with type 2.
     */
    fun addInsideAddress(address: WithdrawAddress, emailCode: String, googleCode: String, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, Any?>()
        params["address"] = if (address.addressType == WithdrawAccountType.EMAIL.type) address.withdrawEmail else address.withdrawUserId
        params["remark"] = address.remark
        params["type"] = if (address.addressType == WithdrawAccountType.EMAIL.type) 1 else 2
        // The authenticator code (oc) and the email code (mc) are RSA-encrypted with the withdraw
        // public key before they go into the body.
        params["oc"] = RsaEncryption.encryptByPublicKey(googleCode, WithdrawKeyConfig.withdrawRsaKey)
        params["mc"] = RsaEncryption.encryptByPublicKey(emailCode, WithdrawKeyConfig.withdrawRsaKey)
        
        val queryParams = LinkedHashMap<String, String>()
        queryParams["otpCode"] = googleCode
        queryParams["mailCode"] = emailCode
        queryParams["_t"] = System.currentTimeMillis().toString()
        
        // The response is read as a plain String, so success carries no model back to the caller.
        HttpClientRequest.post("selnenor-withdraw/wallets/inside/v2/address")
            .setQueryParams(queryParams)
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    /**
     * Saves an on-chain address. The currency is converted to its numeric code through
     * CurrencyUtils, and tag and chainId are put into the body even when they are null, since the
     * map takes nullable values.
     */
    fun addOutsideAddress(address: WithdrawAddress, emailCode: String, googleCode: String, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, Any?>()
        params["address"] = address.address
        params["currencyCode"] = CurrencyUtils.getCurrencyCode(address.currency)
        params["remark"] = address.remark
        params["tag"] = address.tag
        params["chainId"] = address.chainId
        params["oc"] = RsaEncryption.encryptByPublicKey(googleCode, WithdrawKeyConfig.withdrawRsaKey)
        params["mc"] = RsaEncryption.encryptByPublicKey(emailCode, WithdrawKeyConfig.withdrawRsaKey)

        val queryParams = LinkedHashMap<String, String>()
        queryParams["otpCode"] = googleCode
        queryParams["mailCode"] = emailCode
        queryParams["_t"] = System.currentTimeMillis().toString()

        HttpClientRequest.post("selnenor-withdraw/wallets/v2/createWithdrawAddress")
            .setQueryParams(queryParams)
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    /**
     * Asks for the email code that confirms an internal transfer. The traceId is sent as
     * reqTraceId, the same key that createInsideWithdrawOrder fills from its emailTradeId
     * argument.
     */
    fun requestInsideEmailCode(isEmailAccount: Boolean, traceId: String, address: String, amountEv: Long, currencyCode: Int, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, Any?>()
        params["reqTraceId"] = traceId
        // Only the address is encrypted; the amount goes as a raw Long in Ev units and the
        // currency as its numeric code.
        params["address"] = RsaEncryption.encryptByPublicKey(address, WithdrawKeyConfig.withdrawRsaKey)
        params["amountEv"] = amountEv
        params["currencyCode"] = currencyCode
        // withdrawType follows the same split as the order calls: 1 for an email account, 2
        // otherwise.
        params["withdrawType"] = if (isEmailAccount) 1 else 2

        HttpClientRequest.post("selnenor-withdraw/wallets/inside/internal-withdraw-mail-code")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    /**
     * Asks for the email code that confirms an on-chain withdrawal, with withdrawType fixed at 0.
     * Only the address is RSA-encrypted; proxyAddress, the three Ev amounts, the currency code and
     * chainId go as given.
     */
    fun requestOnChainEmailCode(traceId: String, address: String, proxyAddress: String, withdrawAmountEv: Long, receiveAmountEv: Long, feeEv: Long, currencyCode: Int, chainId: Int, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, Any?>()
        params["withdrawType"] = 0
        params["reqTraceId"] = traceId
        params["address"] = RsaEncryption.encryptByPublicKey(address, WithdrawKeyConfig.withdrawRsaKey)
        params["proxyAddress"] = proxyAddress
        params["withdrawAmountEv"] = withdrawAmountEv
        params["receiveAmountEv"] = receiveAmountEv
        params["feeEv"] = feeEv
        params["currencyCode"] = currencyCode
        params["chainId"] = chainId

        HttpClientRequest.post("selnenor-withdraw/wallets/app/onchain-withdraw-mail-code")
            .setBodyParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Asks the user service to mail a limit-change code. The query carries a fixed type string,
     * and the body carries old and new daily and per-transaction limits, which default to empty
     * strings when the caller omits them.
     */
    fun requestLimitChangeEmailCode(newDailyLimit: String = "", newPerLimit: String = "", oldDailyLimit: String = "", oldPerLimit: String = "", callback: ResultCallback<*>?) {
        val params = HashMap<String, String>()
        params["type"] = "WITHDRAW-LIMIT-VERIFY-CODE"

        val json = HashMap<String, String?>()
        json["newDailyLimit"] = newDailyLimit
        json["newPerLimit"] = newPerLimit
        json["oldDailyLimit"] = oldDailyLimit
        json["oldPerLimit"] = oldPerLimit

        HttpClientRequest.post("selnenor-user/codes/mail")
            .setQueryParams(params)
            .setCommonCallback(callback)
            .setBodyParams(json)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    /**
     * Uses separate success and error callbacks instead of a common callback. That lets
     * dispatchAddressCheckError report some error codes to the caller as successful results, while
     * a true success arrives with addressCheck set to 1 by the parser.
     */
    fun checkInsideAddress(address: String, isEmailAccount: Boolean, callback: ResultCallback<*>) {
        val params = HashMap<String, String>()
        params["targetAddress"] = address
        params["addressType"] = if (isEmailAccount) "1" else "2"
        HttpClientRequest.get("selnenor-withdraw/wallets/inside/address/validate")
            .setQueryParams(params)
            .setCustomParser { response -> parseInsideAddressValidate(response) }
            .setResponseDataType(InsideAddressValidate::class.java)
            .setSuccessCallback { result -> notifyInsideAddressValid(callback, result as InsideAddressValidate) }
            .setErrorCallback { error -> dispatchAddressCheckError(callback, error as SelnenorException) }
            .build()
            .request()
    }

    /**
     * Validates an on-chain address with a POST body of address, chainId and currencyCode. The
     * parser copies the address that was checked into the result, so the caller can tell which
     * input it belongs to.
     */
    fun checkOutsideAddress(address: String, currencyCode: Int, chainId: Int, callback: ResultCallback<*>) {
        val params = LinkedHashMap<String, Any?>()
        params["address"] = address
        params["chainId"] = chainId
        params["currencyCode"] = currencyCode
        HttpClientRequest.post("selnenor-withdraw/wallets/app/validate-address")
            .setBodyParams(params)
            .setCustomParser { response -> parseOutsideAddressValidate(address, response) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    // ─── Withdraw ─────────────────────────────────────────────────────────────
    fun getWithdrawHistoryList(offset: Int, size: Int, callback: ResultCallback<*>?) {
        // Currency and chainName are sent empty and withdrawTypes as "-1", fixed values, so only
        // offset, limit and the _t timestamp change between calls.
        val params = LinkedHashMap<String, String>()
        params["currency"] = ""
        params["chainName"] = ""
        params["withdrawTypes"] = "-1"
        params["limit"] = size.toString()
        params["offset"] = offset.toString()
        params["_t"] = System.currentTimeMillis().toString()
        // The response is mapped by a TypeToken to List<WithDrawListData>.
        HttpClientRequest.get("selnenor-withdraw/wallets/app/withdrawList")
            .setQueryParams(params)
            .setResponseDataType(object : TypeToken<List<WithDrawListData>>() {}.type)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Cancels a withdrawal by id. On success, refreshLendingData asks LendingManager to reload its
     * data; the returned string itself is not read.
     */
    fun cancelWithdraw(id: Long, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, Any?>()
        params["id"] = id
        HttpClientRequest.post("selnenor-user/wallets/cancelWithdraw")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .setSuccessCallback { refreshLendingData(it as String) }
            .build()
            .request()
    }

    /**
     * Builds the "sg" value for passkey internal transfers by concatenating userId, address,
     * currencyCode, amountEv and withdrawMd5Key in that order, then lowercasing the DigestUtil
     * output. Example: user 1001, address "abc", currency 5 and amount 200 give the input
     * "1001abc5200" followed by the key. Changing the order changes the digest.
     */
    fun createInsideWithdrawDigest(currencyCode: Int, withdrawAddress: String, amountEv: Long): String {
        val digest = DigestUtil.encode(UserManager.getInstance().userInfo.userId.toString() + withdrawAddress + currencyCode + amountEv + WithdrawKeyConfig.withdrawMd5Key)
        return digest.lowercase(Locale.getDefault())
    }

    /**
     * Older internal-transfer order that is confirmed by the 2FA code alone, with no email code or
     * trace id, posted to inside/create.
     */
    fun createInsideWithdrawOrderOld(
        isEmailAccount: Boolean,
        amountEv: Long,
        currencyCode: Int,
        withdrawAddress: String,
        saveAddress: Boolean,
        addressRemark: String?,
        txRemark: String?,
        code2Fa: String,
        callback: ResultCallback<*>?
    ) {
        val params = LinkedHashMap<String, Any?>()
        params["amountEv"] = amountEv
        params["currencyCode"] = currencyCode
        // addressType is 1 for an email account and 2 otherwise, matching addInsideAddress.
        params["addressType"] = if (isEmailAccount) 1 else 2
        // saveAddress and addressRemark are sent only when the address is to be saved; a null
        // remark is sent as an empty string.
        if (saveAddress) {
            params["saveAddress"] = 1
            params["addressRemark"] = addressRemark ?: ""
        }
        // An empty or null transaction remark leaves the txRemark key out entirely.
        if (txRemark != null && txRemark.isNotEmpty()) {
            params["txRemark"] = txRemark
        }
        params["oc"] = RsaEncryption.encryptByPublicKey(code2Fa, WithdrawKeyConfig.withdrawRsaKey)
        params["ad"] = RsaEncryption.encryptByPublicKey(withdrawAddress, WithdrawKeyConfig.withdrawRsaKey)
        // The signature input here is userId + code2Fa + address + key, which differs from
        // createInsideWithdrawDigest: it contains the plain 2FA code and leaves out the currency
        // and the amount.
        val sg = DigestUtil.encode(UserManager.getInstance().userInfo.userId.toString() + code2Fa + withdrawAddress + WithdrawKeyConfig.withdrawMd5Key)
        params["sg"] = sg.lowercase(Locale.getDefault())
        HttpClientRequest.post("selnenor-withdraw/wallets/inside/create")
            .setBodyParams(params)
            .setCustomParser { parseInsideWithdrawOrder(it) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Internal-transfer order confirmed by both the email code and the 2FA code. emailTradeId
     * should be the traceId used in requestInsideEmailCode, since both go to the server under
     * reqTraceId.
     */
    fun createInsideWithdrawOrder(
        isEmailAccount: Boolean,
        amountEv: Long,
        currencyCode: Int,
        withdrawAddress: String,
        saveAddress: Boolean,
        addressRemark: String?,
        txRemark: String?,
        emailCode: String,
        emailTradeId: String,
        code2Fa: String,
        withdrawWallets: WithdrawWallets,
        callback: ResultCallback<*>?
    ) {
        val params = LinkedHashMap<String, Any?>()
        params["amountEv"] = amountEv
        params["currencyCode"] = currencyCode
        params["addressType"] = if (isEmailAccount) 1 else 2
        if (saveAddress) {
            params["saveAddress"] = 1
            params["addressRemark"] = addressRemark ?: ""
        }
        if (txRemark != null && txRemark.isNotEmpty()) {
            params["txRemark"] = txRemark
        }
        params["mc"] = RsaEncryption.encryptByPublicKey(emailCode, WithdrawKeyConfig.withdrawRsaKey)
        params["reqTraceId"] = emailTradeId
        params["oc"] = RsaEncryption.encryptByPublicKey(code2Fa, WithdrawKeyConfig.withdrawRsaKey)
        params["ad"] = RsaEncryption.encryptByPublicKey(withdrawAddress, WithdrawKeyConfig.withdrawRsaKey)
        // Signature input is userId + code2Fa + address + emailCode + key. Example: "1001" +
        // "123456" + "abc" + "654321" followed by the key, lowercased after DigestUtil.encode.
        val sg = DigestUtil.encode(UserManager.getInstance().userInfo.userId.toString() + code2Fa + withdrawAddress + emailCode + WithdrawKeyConfig.withdrawMd5Key)
        params["sg"] = sg.lowercase(Locale.getDefault())
        // withdrawAccounts comes from withdrawWallets.createRequestParams().
        params["withdrawAccounts"] = withdrawWallets.createRequestParams()
        HttpClientRequest.post("selnenor-withdraw/wallets/inside/v2/create")
            .setBodyParams(params)
            .setCustomParser(InsideWithdrawOrderParser())
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Reads "id" with optLong, so a body without an id gives an order with id 0. A body that is
     * not a JSON object falls to the catch and gives a default WithdrawOrder(). The type is set to
     * WithdrawAccountType.ADDRESS in both internal and on-chain parsers.
     */
    class InsideWithdrawOrderParser : HttpClientRequest.ResponseParser<Any> {
        override fun parse(response: String): Any {
            try {
                val jsonObject = JSONObject(response)
                val id = jsonObject.optLong("id")
                return WithdrawOrder(id, WithdrawAccountType.ADDRESS)
            } catch (e: Exception) {
                return WithdrawOrder()
            }
        }
    }

    /**
     * Passkey variant of the internal transfer. No email or 2FA code is sent; the proof is the
     * passkey credential JSON plus the encrypted flow id, and the request carries a Referer header
     * naming the passkey host.
     */
    fun createInsideWithdrawOrderPassKey(
        isEmailAccount: Boolean,
        amountEv: Long,
        currencyCode: Int,
        withdrawAddress: String,
        saveAddress: Boolean,
        addressRemark: String?,
        txRemark: String?,
        withdrawWallets: WithdrawWallets,
        verifyBean: PasskeyVerifyBean,
        credential: PublicKeyCredential,
        callback: ResultCallback<*>?
    ) {
        // The Referer header is taken from PasskeyNetworkModel.getPasskeyHost().
        val headerParams = mapOf("Referer" to PasskeyNetworkModel.getPasskeyHost())
        val params = LinkedHashMap<String, Any?>()
        params["amountEv"] = amountEv
        params["currencyCode"] = currencyCode
        params["addressType"] = if (isEmailAccount) 1 else 2
        if (saveAddress) {
            params["saveAddress"] = 1
            params["addressRemark"] = addressRemark ?: ""
        }
        if (txRemark != null && txRemark.isNotEmpty()) {
            params["txRemark"] = txRemark
        }
        params["ad"] = RsaEncryption.encryptByPublicKey(withdrawAddress, WithdrawKeyConfig.withdrawRsaKey)
        // The flow id from the earlier passkey verification is RSA-encrypted, and the credential
        // JSON is built from both the verify bean and the platform PublicKeyCredential.
        params["pkfi"] = RsaEncryption.encryptByPublicKey(verifyBean.flowId, WithdrawKeyConfig.withdrawRsaKey)
        params["passKeyCredential"] = PasskeyJsonParser.createPublicKeyCredentialJson(verifyBean, credential)
        // The event type depends on the account kind: EMAIL_INTERNAL_WITHDRAW for an email
        // account, UID_INTERNAL_WITHDRAW otherwise.
        params["passkeyEventType"] = if (isEmailAccount) "EMAIL_INTERNAL_WITHDRAW" else "UID_INTERNAL_WITHDRAW"
        // With no codes available, the signature falls back to createInsideWithdrawDigest, which
        // covers currency and amount instead.
        params["sg"] = createInsideWithdrawDigest(currencyCode, withdrawAddress, amountEv)
        params["withdrawAccounts"] = withdrawWallets.createRequestParams()
        HttpClientRequest.post("selnenor-withdraw/wallets/inside/v3/create")
            .setBodyParams(params)
            .setHeaderParams(headerParams)
            .setCustomParser(InsidePasskeyWithdrawOrderParser())
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Parses the same way as InsideWithdrawOrderParser: the id is read with optLong, and malformed
     * JSON gives a default WithdrawOrder().
     */
    class InsidePasskeyWithdrawOrderParser : HttpClientRequest.ResponseParser<Any> {
        override fun parse(response: String): Any {
            try {
                val jsonObject = JSONObject(response)
                val id = jsonObject.optLong("id")
                return WithdrawOrder(id, WithdrawAccountType.ADDRESS)
            } catch (e: Exception) {
                return WithdrawOrder()
            }
        }
    }

    /**
     * Signature for passkey on-chain withdrawals: userId + address + currencyCode +
     * receiveAmountEv + withdrawAmountEv + key, with the received amount placed before the
     * withdrawn amount. Example: 1001, "abc", 5, receive 190 and withdraw 200 give
     * "1001abc5190200" followed by the key.
     */
    fun createOutsideWithdrawDigest(currencyCode: Int, withdrawAddress: String, withdrawAmountEv: Long, receiveAmountEv: Long): String {
        val digest = DigestUtil.encode(UserManager.getInstance().userInfo.userId.toString() + withdrawAddress + currencyCode + receiveAmountEv + withdrawAmountEv + WithdrawKeyConfig.withdrawMd5Key)
        return digest.lowercase(Locale.getDefault())
    }

    /**
     * Older on-chain order confirmed by the 2FA code alone. It sends withdrawAmountEv and amountEv
     * as two separate fields and uses the same userId + code2Fa + address + key signature as the
     * older internal order.
     */
    fun createOutsideWithdrawOrderOld(
        withdrawAmountEv: Long,
        amountEv: Long,
        currencyCode: Int,
        chainId: Int,
        withdrawAddress: String,
        proxyAddress: String?,
        tag: String?,
        saveAddress: Boolean,
        remark: String?,
        code2Fa: String,
        callback: ResultCallback<*>?
    ) {
        val params = LinkedHashMap<String, Any?>()
        params["withdrawAmountEv"] = withdrawAmountEv
        params["amountEv"] = amountEv
        params["currencyCode"] = currencyCode
        params["chainId"] = chainId
        // The tag is sent only when it is non-empty, so an empty string and null behave the same.
        if (tag != null && tag.isNotEmpty()) {
            params["tag"] = tag
        }
        // Here the saved-address note goes under "remark", not "addressRemark" as in the
        // internal-transfer calls.
        if (saveAddress) {
            params["saveAddress"] = 1
            params["remark"] = remark ?: ""
        }
        params["oc"] = RsaEncryption.encryptByPublicKey(code2Fa, WithdrawKeyConfig.withdrawRsaKey)
        params["ad"] = RsaEncryption.encryptByPublicKey(withdrawAddress, WithdrawKeyConfig.withdrawRsaKey)
        val sg = DigestUtil.encode(UserManager.getInstance().userInfo.userId.toString() + code2Fa + withdrawAddress + WithdrawKeyConfig.withdrawMd5Key)
        params["sg"] = sg.lowercase(Locale.getDefault())
        // proxyAddress is sent only when it is non-empty.
        if (proxyAddress != null && proxyAddress.isNotEmpty()) {
            params["proxyAddress"] = proxyAddress
        }
        HttpClientRequest.post("selnenor-withdraw/wallets/app/createWithdraw")
            .setBodyParams(params)
            .setCustomParser { parseOutsideWithdrawOrder(it) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * On-chain order confirmed by the email code, its trace id and the 2FA code. The amountEv
     * argument is sent as withdrawAmountEv and chainCode as chainId, so callers must pass values
     * in the sense of those keys.
     */
    fun createOutsideWithdrawOrder(
        feeEv: Long,
        amountEv: Long,
        receiveAmountEv: Long,
        currencyCode: Int,
        chainCode: Int,
        saveAddress: Boolean,
        withdrawAddress: String,
        proxyAddress: String?,
        tag: String?,
        remark: String?,
        emailCode: String,
        emailTradeId: String,
        code2Fa: String,
        withdrawWallets: WithdrawWallets,
        callback: ResultCallback<*>?
    ) {
        val params = LinkedHashMap<String, Any?>()
        params["feeEv"] = feeEv
        params["withdrawAmountEv"] = amountEv
        params["receiveAmountEv"] = receiveAmountEv
        params["currencyCode"] = currencyCode
        params["chainId"] = chainCode
        if (tag != null && tag.isNotEmpty()) {
            params["tag"] = tag
        }
        if (saveAddress) {
            params["saveAddress"] = 1
            params["remark"] = remark ?: ""
        }
        params["mc"] = RsaEncryption.encryptByPublicKey(emailCode, WithdrawKeyConfig.withdrawRsaKey)
        params["reqTraceId"] = emailTradeId
        params["oc"] = RsaEncryption.encryptByPublicKey(code2Fa, WithdrawKeyConfig.withdrawRsaKey)
        params["ad"] = RsaEncryption.encryptByPublicKey(withdrawAddress, WithdrawKeyConfig.withdrawRsaKey)
        // Same signature order as the email-confirmed internal order: userId, 2FA code, address,
        // email code, then the key.
        val sg = DigestUtil.encode(UserManager.getInstance().userInfo.userId.toString() + code2Fa + withdrawAddress + emailCode + WithdrawKeyConfig.withdrawMd5Key)
        params["sg"] = sg.lowercase(Locale.getDefault())
        if (proxyAddress != null && proxyAddress.isNotEmpty()) {
            params["proxyAddress"] = proxyAddress
        }
        // The wallet split comes from withdrawWallets.createRequestParams().
        params["withdrawAccounts"] = withdrawWallets.createRequestParams()
        HttpClientRequest.post("selnenor-withdraw/wallets/app/v4/createWithdraw")
            .setBodyParams(params)
            .setCustomParser(OutsideWithdrawOrderParser())
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Same parsing as the internal-order parser: a missing id gives 0, and malformed JSON gives a
     * default WithdrawOrder().
     */
    class OutsideWithdrawOrderParser : HttpClientRequest.ResponseParser<Any> {
        override fun parse(response: String): Any {
            try {
                val jsonObject = JSONObject(response)
                val id = jsonObject.optLong("id")
                return WithdrawOrder(id, WithdrawAccountType.ADDRESS)
            } catch (e: Exception) {
                return WithdrawOrder()
            }
        }
    }

    /**
     * Passkey variant of the on-chain order, using the same Referer header and credential fields
     * as the internal passkey call, with no email or 2FA code.
     */
    fun createOutsideWithdrawOrderPassKey(
        feeEv: Long,
        amountEv: Long,
        receiveAmountEv: Long,
        currencyCode: Int,
        chainCode: Int,
        saveAddress: Boolean,
        withdrawAddress: String,
        proxyAddress: String?,
        tag: String?,
        remark: String?,
        withdrawWallets: WithdrawWallets,
        verifyBean: PasskeyVerifyBean,
        credential: PublicKeyCredential,
        callback: ResultCallback<*>?
    ) {
        val headerParams = mapOf("Referer" to PasskeyNetworkModel.getPasskeyHost())
        val params = LinkedHashMap<String, Any?>()
        params["feeEv"] = feeEv
        params["withdrawAmountEv"] = amountEv
        params["receiveAmountEv"] = receiveAmountEv
        params["currencyCode"] = currencyCode
        params["chainId"] = chainCode
        if (tag != null && tag.isNotEmpty()) {
            params["tag"] = tag
        }
        if (saveAddress) {
            params["saveAddress"] = 1
            params["remark"] = remark ?: ""
        }
        params["pkfi"] = RsaEncryption.encryptByPublicKey(verifyBean.flowId, WithdrawKeyConfig.withdrawRsaKey)
        params["passKeyCredential"] = PasskeyJsonParser.createPublicKeyCredentialJson(verifyBean, credential)
        // The event type is fixed to "WITHDRAW" for on-chain withdrawals, unlike the two
        // internal-transfer types.
        params["passkeyEventType"] = "WITHDRAW"
        params["ad"] = RsaEncryption.encryptByPublicKey(withdrawAddress, WithdrawKeyConfig.withdrawRsaKey)
        // Arguments are positional: amountEv fills withdrawAmountEv and receiveAmountEv fills
        // receiveAmountEv in createOutsideWithdrawDigest, which puts the received amount first
        // inside the digest.
        params["sg"] = createOutsideWithdrawDigest(currencyCode, withdrawAddress, amountEv, receiveAmountEv)
        if (proxyAddress != null && proxyAddress.isNotEmpty()) {
            params["proxyAddress"] = proxyAddress
        }
        params["withdrawAccounts"] = withdrawWallets.createRequestParams()
        HttpClientRequest.post("selnenor-withdraw/wallets/app/v5/createWithdraw")
            .setBodyParams(params)
            .setHeaderParams(headerParams)
            .setCustomParser(OutsidePasskeyWithdrawOrderParser())
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Same parsing as the other order parsers: the id is read with optLong, and a default
     * WithdrawOrder() is returned on a JSON error.
     */
    class OutsidePasskeyWithdrawOrderParser : HttpClientRequest.ResponseParser<Any> {
        override fun parse(response: String): Any {
            try {
                val jsonObject = JSONObject(response)
                val id = jsonObject.optLong("id")
                return WithdrawOrder(id, WithdrawAccountType.ADDRESS)
            } catch (e: Exception) {
                return WithdrawOrder()
            }
        }
    }

    // ─── Limit ────────────────────────────────────────────────────────────────
    fun requestKycLimit(callback: ResultCallback<*>?) {
        // Fetches the KYC withdrawal limits and maps them to WithdrawKycLimitModel by type.
        HttpClientRequest.get("selnenor-withdraw/wallets/app/getWithdrawKycLimit")
            .setResponseDataType(WithdrawKycLimitModel::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Changes both limits in one call. The two codes go as plain body fields, and the limits go as
     * a keyValues array of {key, value} objects; the query map stays empty.
     */
    fun modifyLimit(dailyLimit: String = "", perLimit: String = "", emailCode: String = "", googleCode: String = "", callback: ResultCallback<*>?) {
        val params = HashMap<String, String>()
        val json = HashMap<String, Any?>()
        json["mailCode"] = emailCode
        json["otpCode"] = googleCode
        // If building the array throws, keyValues is left out and the request is still sent with
        // only the two codes.
        try {
            val keyValues = JSONArray()
            
            val dailyLimitItem = JSONObject()
            dailyLimitItem.put("key", "withdrawDailyLimit")
            dailyLimitItem.put("value", dailyLimit)
            keyValues.put(dailyLimitItem)
            
            val perLimitItem = JSONObject()
            perLimitItem.put("key", "withdrawPerLimit")
            perLimitItem.put("value", perLimit)
            keyValues.put(perLimitItem)
            
            json["keyValues"] = keyValues
        } catch (ignored: Exception) {
        }
        HttpClientRequest.post("selnenor-account/users/settings/multi/modify")
            .setQueryParams(params)
            .setBodyParams(json)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    // ─── Whitelist ────────────────────────────────────────────────────────────
    fun requestWhiteListConfig(callback: ResultCallback<*>?) {
        // Reads the withdraw-related user settings (bizType "withdraw") and reduces them to a
        // WithdrawWhiteListConfig.
        val params = HashMap<String, String>()
        params["bizType"] = "withdraw"
        HttpClientRequest.get("selnenor-account/users/settings/query")
            .setQueryParams(params)
            .setCustomParser { response -> parseWhiteListConfig(response) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Switches the whitelist on or off, sending the value as "1" or "0". A code is added only when
     * it is non-empty, so either code may be omitted.
     */
    fun modifyWithdrawWhitelist(open: Boolean, emailCode: String = "", googleCode: String = "", callback: ResultCallback<*>?) {
        val params = HashMap<String, String>()
        params["key"] = "withdrawWhitelist"
        if (googleCode.isNotEmpty()) {
            params["otpCode"] = googleCode
        }
        if (emailCode.isNotEmpty()) {
            params["mailCode"] = emailCode
        }
        params["value"] = if (open) "1" else "0"
        HttpClientRequest.post("selnenor-account/users/settings/modify")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    /**
     * Sets the whitelist lock time through the same settings endpoint; the value is sent as its
     * decimal string, for example 48 becomes "48".
     */
    fun modifyWithdrawWhitelistLockTime(value: Int, emailCode: String = "", googleCode: String = "", callback: ResultCallback<*>?) {
        val params = HashMap<String, String>()
        params["key"] = "withdrawLockTime"
        if (googleCode.isNotEmpty()) {
            params["otpCode"] = googleCode
        }
        if (emailCode.isNotEmpty()) {
            params["mailCode"] = emailCode
        }
        params["value"] = value.toString()
        HttpClientRequest.post("selnenor-account/users/settings/modify")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(String::class.java)
            .build()
            .request()
    }

    /**
     * Walks the array of key/value settings and copies the two known keys into a new config,
     * ignoring any others. Example:
     * [{"key":"withdrawWhitelist","value":1},{"key":"withdrawLockTime","value":48}] gives
     * withdrawWhitelist true and withdrawLockTime 48. On a JSON error it returns whatever was
     * copied before the failure.
     */
    private fun parseWhiteListConfig(response: String): WithdrawWhiteListConfig {
        val config = WithdrawWhiteListConfig()
        try {
            val array = JSONArray(response)
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                val key = json.getString("key")
                if (key == "withdrawWhitelist") {
                    // optInt gives 0 for a missing or non-numeric value and converts the numeric
                    // string "1" to 1, so only a value of 1 turns the whitelist on.
                    val optInt = json.optInt("value")
                    config.withdrawWhitelist = optInt == 1
                } else if (key == "withdrawLockTime") {
                    config.withdrawLockTime = json.optInt("value")
                }
            }
        } catch (ignored: Exception) {
        }
        return config
    }

    // ─── Pre-check ──────────────────────────────────────────────────────────────
    fun requestWithdrawPreCheck(callback: ResultCallback<*>?) {
        // Fetches the pre-withdraw check result, mapped by type to WithdrawPreCheck.
        HttpClientRequest.get("selnenor-withdraw/wallets/app/pre-check")
            .setResponseDataType(WithdrawPreCheck::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * The query map is empty, so the request carries no parameters; the response maps to
     * VerifyConfig.
     */
    fun getVerifyConfig(callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, String>()
        HttpClientRequest.get("selnenor-withdraw/wallets/user-cfg/withdraw-account-cfg")
            .setQueryParams(params)
            .setResponseDataType(VerifyConfig::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    // ─── Passkey ──────────────────────────────────────────────────────────────
    fun requestPassKeyVerify(callback: ResultCallback<*>?) {
        // Reads the withdrawRequestVerification settings and reduces them to a single Boolean
        // preference.
        val params = HashMap<String, String>()
        params["bizType"] = "withdrawRequestVerification"
        HttpClientRequest.get("selnenor-account/users/settings/query")
            .setQueryParams(params)
            .setCustomParser { response -> parseWithdrawVerifyPrefer(response) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Returns true only if a "withdrawVerifyPrefer" entry has value 1. If the key appears twice,
     * the later entry wins. If the JSON breaks partway, the value found so far is returned.
     */
    private fun parseWithdrawVerifyPrefer(response: String): Boolean {
        var enable = false
        try {
            val array = JSONArray(response)
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                val key = json.getString("key")
                if (key == "withdrawVerifyPrefer") {
                    val optInt = json.optInt("value")
                    enable = optInt == 1
                }
            }
        } catch (ignored: Exception) {
        }
        return enable
    }

    // ─── Travel Rule ──────────────────────────────────────────────────────────
    fun createTravelRule(order: WithdrawOrder, request: JSONObject, callback: ResultCallback<*>?) {
        // The order id becomes withdrawId, and the caller-built JSONObject is placed in the body
        // as travelRuleData.
        val params = LinkedHashMap<String, Any?>()
        params["withdrawId"] = order.orderId
        params["travelRuleData"] = request
        HttpClientRequest.post("selnenor-withdraw/travel-rule/create")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setSuccessCallback { result ->
                val travel = result as TravelVerifyResponse
                // Copies the order id into the response on success, so the result can be matched
                // to its withdrawal.
                bindWithdrawId(order, travel)
            }
            .setResponseDataType(TravelVerifyResponse::class.java)
            .build()
            .request()
    }

    private fun bindWithdrawId(withdrawOrder: WithdrawOrder, verifyInfo: TravelVerifyResponse) {
        verifyInfo.withdrawId = withdrawOrder.orderId
    }

    /**
     * Polls the travel-rule status for one withdrawal; the id is sent as a query string.
     */
    fun getTravelRuleStatus(withdrawId: Long, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, String>()
        params["withdrawId"] = withdrawId.toString()
        HttpClientRequest.get("selnenor-withdraw/travel-rule/status")
            .setQueryParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(TravelVerifyResponse::class.java)
            .build()
            .request()
    }

    /**
     * The custom parser reduces the raw body to a Boolean.
     */
    fun requestTravelRuleEnable(callback: ResultCallback<*>?) {
        HttpClientRequest.get("selnenor-withdraw/travel-rule/is-enable")
            .setCustomParser { response -> parseTravelRuleEnable(response) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    private fun parseTravelRuleEnable(response: String): Boolean {
        // Only the bare text true, in any letter case, counts as enabled; "1", a quoted "\"true\""
        // or surrounding whitespace all give false.
        return response.equals("true", ignoreCase = true)
    }

    fun getVaspsList(callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, String>()
        // perPage is set large so that the whole VASP list arrives in a single page.
        params["perPage"] = "10000"
        HttpClientRequest.get("selnenor-withdraw/travel-rule/search-vasps")
            .setQueryParams(params)
            .setCommonCallback(callback)
            .setCustomParser { response -> parseVaspsList(response) }
            .build()
            .request()
    }

    /**
     * If "vasps" is missing, optJSONArray returns null and vasps.toString() throws. The catch then
     * prints the trace, and the method returns an empty list rather than failing the request.
     */
    private fun parseVaspsList(response: String): List<TravelVaspInfo> {
        try {
            val jsonObject = JSONObject(response)
            val vasps = jsonObject.optJSONArray("vasps")
            val type = object : TypeToken<List<TravelVaspInfo>>() {}.getType()
            return JsonUtil.fromJson(vasps.toString(), type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Looks up the VASP matching an on-chain destination; addressTag is sent only when it is
     * non-empty.
     */
    fun getMatchVaspsInfo(info: OnChainWithdrawInfo, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, String>()
        params["currency"] = info.currency
        params["network"] = info.chain
        params["address"] = info.address
        if (info.addressTag.isNotEmpty()) {
            params["addressTag"] = info.addressTag
        }
        HttpClientRequest.get("selnenor-withdraw/travel-rule/getVaspByAddress")
            .setQueryParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(MatchAddressVaspsInfo::class.java)
            .build()
            .request()
    }

    /**
     * Fetches the travel-rule data last used for this destination, with the same query fields as
     * getMatchVaspsInfo.
     */
    fun getLastVaspsInfo(info: OnChainWithdrawInfo, callback: ResultCallback<*>?) {
        val params = LinkedHashMap<String, String>()
        params["currency"] = info.currency
        params["network"] = info.chain
        params["address"] = info.address
        if (info.addressTag.isNotEmpty()) {
            params["addressTag"] = info.addressTag
        }
        HttpClientRequest.get("selnenor-withdraw/travel-rule/last-address-data")
            .setQueryParams(params)
            .setCommonCallback(callback)
            .setCustomParser { response -> parseLastAddressVaspsInfo(response) }
            .setResponseDataType(LastAddressVaspsInfo::class.java)
            .build()
            .request()
    }

    /**
     * Deserializes the whole body, then overwrites originatorInfo and beneficiaryInfo with the raw
     * JSONObjects, using empty objects when they are absent. Any error gives a default
     * LastAddressVaspsInfo.
     */
    private fun parseLastAddressVaspsInfo(response: String): LastAddressVaspsInfo {
        try {
            val jsonObject = JSONObject(response)
            val last = JsonUtil.fromJson(response, LastAddressVaspsInfo::class.java)
            last.originatorInfo = jsonObject.optJSONObject("originatorInfo") ?: JSONObject()
            last.beneficiaryInfo = jsonObject.optJSONObject("beneficiaryInfo") ?: JSONObject()
            return last
        } catch (e: Exception) {
            e.printStackTrace()
            return LastAddressVaspsInfo()
        }
    }

    // ─── Banner ───────────────────────────────────────────────────────────────
    fun getBannerData(scene: String, callback: ResultCallback<*>?) {
        // The platform is fixed to "APP", and the language comes from
        // LanguageUtils.getAppLanguage().
        val params = LinkedHashMap<String, String>()
        params["platform"] = "APP"
        params["scene"] = scene
        params["language"] = LanguageUtils.getAppLanguage()
        HttpClientRequest.get("selnenor-withdraw/app/banner/query")
            .setQueryParams(params)
            .setCustomParser { response -> parseBannerConfig(response) }
            .setResponseDataType(BannerConfig::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    private fun parseBannerConfig(response: String): BannerConfig {
        try {
            val jsonObject = JSONObject(response)
            // A missing "banner" key parses "{}", giving a BannerConfig with no fields set; a body
            // that is not a JSON object gives a default BannerConfig().
            return JsonUtil.fromJson(jsonObject.optString("banner", "{}"), BannerConfig::class.java)
        } catch (e: Exception) {
            return BannerConfig()
        }
    }

    /**
     * Checks the receive amount against the KYC limit. The currency name is converted to its
     * numeric code before sending, and the result is read as a plain String.
     */
    fun checkWithdrawKycLimit(currency: String, receiveAmountEv: Long, callback: ResultCallback<*>) {
        val paramsCheck = LinkedHashMap<String, String>()
        paramsCheck["receiveAmountEv"] = receiveAmountEv.toString()
        paramsCheck["currencyCode"] = CurrencyUtils.getCurrencyCode(currency).toString()
        HttpClientRequest.get("selnenor-withdraw/wallets/app/kyc-limit/check/v2")
            .setQueryParams(paramsCheck)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun getWithdrawLockTimeOptions(callback: ResultCallback<*>?) {
        val params = HashMap<String, String>()
        params["key"] = "withdrawLockTime"
        HttpClientRequest.get("selnenor-account/users/settings/queryOptions")
            .setQueryParams(params)
            .setCustomParser { response -> parseWithdrawLockTimeOptions(response) }
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Converts the options array to positive integers. Example: [24,0,-1,72] gives [24,72]. An
     * element that is not a number makes getInt throw, and then the fallback [24,48,72] is
     * returned. An empty array gives an empty list, not the fallback.
     */
    private fun parseWithdrawLockTimeOptions(response: String): List<Int> {
        val defaultValues = listOf(24, 48, 72)
        return try {
            val array = JSONArray(response)
            val values = ArrayList<Int>(array.length())
            for (i in 0 until array.length()) {
                values.add(array.getInt(i))
            }
            values.filter { it > 0 }
        } catch (e: Exception) {
            defaultValues
        }
    }

    /**
     * Resolves a domain-style address on a given chain through a POST body; the response maps to
     * DomainAddress.
     */
    fun convertDomainAddress(domainAddress: String, chainName: String, callback: ResultCallback<*>) {
        val params = HashMap<String, String>()
        params["domainAddress"] = domainAddress
        params["chainName"] = chainName
        HttpClientRequest.post("selnenor-withdraw/wallets/app/address/domain/convert")
            .setBodyParams(params)
            .setResponseDataType(DomainAddress::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * The response string is not used; a successful cancel just triggers a lending data reload.
     */
    private fun refreshLendingData(response: String) {
        LendingManager.getInstance().refreshData()
    }

    // ─── Private helpers ──────────────────────────────────────────────────────
    // Some validation error codes are reported to the caller as a successful result with a check state
    private fun dispatchAddressCheckError(callback: ResultCallback<*>, e: SelnenorException) {
        // Maps error codes to addressCheck values: 40137 to 2, 40138 to 3, 40139 to 4, and both
        // 70199 and 70200 to 5. Any other code goes to onError. A true success gets 1 from
        // parseInsideAddressValidate.
        val errorCode = e.errorCode
        // A fresh, empty result is used, so in these cases only addressCheck carries information.
        val data = InsideAddressValidate()
        when (errorCode) {
            40137 -> {
                data.addressCheck = 2
                (callback as ResultCallback<Any?>).onSuccess(data)
            }
            40138 -> {
                data.addressCheck = 3
                (callback as ResultCallback<Any?>).onSuccess(data)
            }
            40139 -> {
                data.addressCheck = 4
                (callback as ResultCallback<Any?>).onSuccess(data)
            }
            70199 -> {
                data.addressCheck = 5
                (callback as ResultCallback<Any?>).onSuccess(data)
            }
            70200 -> {
                data.addressCheck = 5
                (callback as ResultCallback<Any?>).onSuccess(data)
            }
            else -> callback.onError(e)
        }
    }

    /**
     * The unchecked cast lets a ResultCallback<*> receive the typed result.
     */
    private fun notifyInsideAddressValid(callback: ResultCallback<*>, inside: InsideAddressValidate) {
        (callback as ResultCallback<Any?>).onSuccess(inside)
    }

    private fun parseInsideWithdrawOrder(response: String): Any {
        return WithdrawOrder()
    }

    private fun parseOutsideWithdrawOrder(response: String): Any {
        return WithdrawOrder()
    }

    /**
     * Sets addressCheck to 1 so a valid address can be told apart from the error-derived values 2
     * to 5.
     */
    private fun parseInsideAddressValidate(response: String): InsideAddressValidate {
        val validate = JsonUtil.fromJson(response, InsideAddressValidate::class.java)
        validate.addressCheck = 1
        return validate
    }

    /**
     * The server result does not need to echo the address, because the address sent is copied in
     * here.
     */
    private fun parseOutsideAddressValidate(address: String, response: String): OutsideAddressValidate {
        val validate = JsonUtil.fromJson(response, OutsideAddressValidate::class.java)
        validate.address = address
        return validate
    }

    /**
     * A null coin becomes an empty currency string on the returned config.
     */
    private fun parseInsideWithdrawConfig(coin: String?, response: String): InsideWithdrawConfig {
        val config = JsonUtil.fromJson(response, InsideWithdrawConfig::class.java)
        config.currency = coin ?: ""
        return config
    }

    /**
     * Deletes a saved internal-transfer account with a DELETE request; the id is sent both in the
     * query string and in the body.
     */
    fun deleteInsideAddress(address: WithdrawAddress, callback: ResultCallback<*>) {
        val params = LinkedHashMap<String, String>()
        params["id"] = address.id.toString()
        val bodyParams = LinkedHashMap<String, Any?>()
        bodyParams["id"] = address.id
        HttpClientRequest.delete("selnenor-withdraw/wallets/inside/address")
            .setBodyParams(bodyParams)
            .setQueryParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * Deletes a saved on-chain address through a POST on the user service, with the id in the
     * query string and no body.
     */
    fun deleteOutsideAddress(address: WithdrawAddress, callback: ResultCallback<*>) {
        val params = LinkedHashMap<String, String>()
        params["id"] = address.id.toString()
        HttpClientRequest.post("selnenor-user/wallets/deleteWithdrawAddress")
            .setQueryParams(params)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }
}
