/*
 * Wraps the earn and savings HTTP endpoints in one singleton that offers two calling styles.
 * Callback methods build a query or body map, choose a response type or custom parser, and fire
 * the request through HttpClientRequest. Suspend methods call a lazily created Retrofit service
 * and wrap each outcome in Kotlin Result, turning every failure except cancellation into
 * Result.failure. Several callback methods stamp the parsed bean's timeMs with the monotonic clock
 * on success. The two private parsers turn JSON arrays into product beans, then normalise rates
 * and voucher order.
 */
package com.selnenor.app.manager.earn

import android.os.SystemClock
import app.net.callback.ResultCallback
import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.earn.bean.EarnRedeemReqParams
import com.selnenor.app.manager.earn.bean.OnChainAssetBean
import com.selnenor.app.manager.trade.item.AddInterestVoucher
import com.selnenor.app.manager.trade.item.FinActiveList
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.manager.trade.item.FinRecommendProductData
import com.selnenor.app.manager.trade.item.FinanceAccountData
import com.selnenor.app.manager.trade.item.FinanceBonusData
import com.selnenor.app.manager.trade.item.FinanceBuyResult
import com.selnenor.app.manager.trade.item.FinancePromotionAsset
import app.earn.EarnOrderReqParam
import app.earn.EarnTransferParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.savings.api.SavingsApi
import app.util.JsonUtil
import java.util.concurrent.CancellationException

/**
 * Earn / Savings HTTP 请求封装。
 */
object EarnHttpApi {

    /**
     * Kotlin lazy is synchronized by default, so the service is created once, on the first
     * getApiService call, and all suspend methods then share it.
     */
    private val serviceLazy = lazy {
        SelnenorRetrofit.def.createService(SavingsApi::class.java)
    }

    /** 获取赚币 API 服务 */
    internal fun getApiService(): SavingsApi = serviceLazy.value

    /**
     * transferType is 10 when transferIn is true and 20 otherwise, and voucherId is sent only when
     * non-empty; the response is parsed as FinanceBuyResult and delivered to the callback.
     */
    fun requestTransfer(param: EarnTransferParam, callback: ResultCallback<*>?) {
        val map = HashMap<String, Any>()
        map["transferType"] = if (param.transferIn) 10 else 20
        map["transferAmountEv"] = param.amount
        map["currency"] = param.currency
        if (param.voucherId.isNotEmpty()) {
            map["voucherId"] = param.voucherId
        }
        HttpClientRequest.post("selnenor-wm/account/asset/transfer")
            .setBodyParams(map)
            .setResponseDataType(FinanceBuyResult::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    // ========== selnenor-oe on-chain assets ==========

    fun getOeAssets(callback: ResultCallback<*>) {
        val request = HttpClientRequest.get("selnenor-oe/oe-assets")
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure.
        val type = object : TypeToken<List<OnChainAssetBean>>() {}.type
        // The parser is given the list type together with the "rows" key rather than a single
        // response class.
        request.setCustomParser(HttpClientRequest.ContentRowListParser<Any>(type, "rows"))
            .setCommonCallback(callback)
            .build()
            .request()
    }

    fun getFinanceAccount(callback: ResultCallback<*>?) {
        val map = LinkedHashMap<String, String>()
        // Sending the current epoch millis as _t makes every request URL distinct.
        map["_t"] = System.currentTimeMillis().toString()
        // On success, timeMs is set to elapsedRealtime, a monotonic clock that wall-clock changes
        // do not affect.
        HttpClientRequest.get("selnenor-wm/account/v2")
            .setQueryParams(map)
            .setResponseDataType(FinanceAccountData::class.java)
            .setSuccessCallback { (it as FinanceAccountData).timeMs = SystemClock.elapsedRealtime() }
            .setCommonCallback(callback).build().request()
    }

    /**
     * Follows the same pattern as getFinanceAccount: a _t query, a typed response, and a monotonic
     * timeMs stamp on success.
     */
    fun getBonus(callback: ResultCallback<*>?) {
        val map = LinkedHashMap<String, String>()
        map["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-wm/account/bonus-list")
            .setQueryParams(map)
            .setResponseDataType(FinanceBonusData::class.java)
            .setSuccessCallback { (it as FinanceBonusData).timeMs = SystemClock.elapsedRealtime() }
            .setCommonCallback(callback).build().request()
    }

    fun getRecommendProductList(callback: ResultCallback<*>?) {
        val map = LinkedHashMap<String, String>()
        map["_t"] = System.currentTimeMillis().toString()
        // area is always sent as the fixed string "2".
        map["area"] = "2"
        HttpClientRequest.get("selnenor-wm/public/product/v2/recommend")
            .setQueryParams(map)
            .setCustomParser { parseRecommendProductList(it) }
            .setCommonCallback(callback).build().request()
    }

    /**
     * The raw body goes to parseProductList instead of a typed response, so rates and voucher
     * order are adjusted before the callback sees the data.
     */
    fun getProductList(callback: ResultCallback<*>?) {
        val map = LinkedHashMap<String, String>()
        map["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-wm/public/product/v3/on-sale")
            .setQueryParams(map)
            .setCustomParser { parseProductList(it) }
            .setCommonCallback(callback).build().request()
    }

    /**
     * Paged by offset and limit, and reported through two lambdas instead of a ResultCallback; the
     * success value is cast to FinActiveList and the error to SelnenorException.
     */
    fun getActiveEarns(
        offset: Int,
        limit: Int,
        onSuccess: (FinActiveList) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val map = LinkedHashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        HttpClientRequest.get("selnenor-wm/wm-order/v2/active")
            .setQueryParams(map)
            .setResponseDataType(FinActiveList::class.java)
            .setSuccessCallback { onSuccess(it as FinActiveList) }
            .setErrorCallback { onFail(it as SelnenorException) }
            .build().request()
    }

    /**
     * Same pattern as getBonus; the promotion bean records the receive time in timeMs.
     */
    fun getPromotionAssets(callback: ResultCallback<*>?) {
        val map = LinkedHashMap<String, String>()
        map["_t"] = System.currentTimeMillis().toString()
        HttpClientRequest.get("selnenor-wm/account/activity")
            .setQueryParams(map)
            .setResponseDataType(FinancePromotionAsset::class.java)
            .setSuccessCallback { (it as FinancePromotionAsset).timeMs = SystemClock.elapsedRealtime() }
            .setCommonCallback(callback).build().request()
    }

    /**
     * transferStatus is 1 to switch on and 0 to switch off, and the response is read as a plain
     * String; unlike suspendRequestAutoTransfer, nothing is validated before sending.
     */
    fun requestAutoTransfer(transferOpen: Boolean, productId: Long, currency: String, callback: ResultCallback<*>?) {
        val map = LinkedHashMap<String, Any>()
        map["transferStatus"] = if (transferOpen) 1 else 0
        map["productId"] = productId
        map["currency"] = currency
        HttpClientRequest.post("selnenor-wm/account/asset/config")
            .setBodyParams(map)
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    /**
     * All five order fields are always sent and voucherId only when non-empty; the reply is parsed
     * as FinanceBuyResult.
     */
    fun createEarnOrder(param: EarnOrderReqParam, callback: ResultCallback<*>?) {
        val map = HashMap<String, Any>()
        map["productId"] = param.productId
        map["amountEv"] = param.amount
        map["rateEr"] = param.rateEr
        map["moneySource"] = param.moneySource
        map["autoRenewFlag"] = param.flag
        if (param.voucherId.isNotEmpty()) {
            map["voucherId"] = param.voucherId
        }
        HttpClientRequest.post("selnenor-wm/wm-order")
            .setBodyParams(map)
            .setResponseDataType(FinanceBuyResult::class.java)
            .setCommonCallback(callback)
            .build()
            .request()
    }

    suspend fun suspendEarlyRedeemFixedSavings(orderId: String): Result<String> {
        // A blank orderId returns a failure at once, without any network call.
        if (orderId.isBlank()) {
            return Result.failure(IllegalArgumentException("orderId blank"))
        }
        return try {
            val response = getApiService().earlyRedeemFixedSavings(mutableMapOf("orderId" to orderId))
            // A null data field becomes an empty string, so a successful call never yields null.
            Result.success(response.data.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun suspendRedeemFlexibleSavings(
        amount: Double,
        currency: String,
        transferIn: Boolean,
        voucherId: String? = null
    ): Result<FinanceBuyResult?> {
        return try {
            // 10: 转入, 20: 转出；空白的 voucherId 不传
            val params = EarnRedeemReqParams(
                if (transferIn) 10 else 20,
                amount,
                currency,
                if (voucherId != null && !voucherId.isBlank()) voucherId else null
            )
            // Errors thrown by the service call land in the catch blocks below, so callers only
            // ever receive a Result.
            val response = getApiService().redeemFlexibleSavings(params)
            // For a transfer out the response body is ignored and an empty FinanceBuyResult is
            // returned; only a transfer in parses data, off the calling thread on
            // Dispatchers.Default.
            if (!transferIn) {
                Result.success(FinanceBuyResult())
            } else {
                // 仅转入时解析返回数据
                val result = withContext(Dispatchers.Default) {
                    JsonUtil.fromJson(response.data, FinanceBuyResult::class.java)
                }
                Result.success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * orderId is not checked here, so a blank id is still sent to the server.
     */
    suspend fun suspendRequestAutoRenew(open: Boolean, orderId: String): Result<String> {
        return try {
            val map = LinkedHashMap<String, Any>()
            map["openFlag"] = if (open) 1 else 0
            map["orderId"] = orderId
            val response = getApiService().requestAutoRenew(map)
            Result.success(response.data.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun suspendRequestAutoTransfer(transferOpen: Boolean, productId: Long, currency: String): Result<String> {
        // Only a negative productId or a blank currency is rejected, so productId 0 passes; for
        // example, (-1, "USDT") fails and (0, "USDT") is sent.
        if (productId < 0L || currency.isBlank()) {
            return Result.failure(IllegalArgumentException("productId or currency blank"))
        }
        return try {
            val map = LinkedHashMap<String, Any>()
            map["transferStatus"] = if (transferOpen) 1 else 0
            map["productId"] = productId
            map["currency"] = currency
            val response = getApiService().requestAutoTransfer(map)
            Result.success(response.data.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * timeMs is set before parsing, so malformed JSON still returns an empty FinProductData with a
     * timestamp. If any step throws, the catch ends the work: rows parsed so far are kept and the
     * post-processing loop is skipped.
     */
    private fun parseProductList(json: String): FinProductData {
        val data = FinProductData()
        try {
            data.timeMs = SystemClock.elapsedRealtime()
            val jsonArray = JSONArray(json)
            var i = 0
            val length = jsonArray.length()
            while (i < length) {
                // Each element is read back as a string and parsed on its own; elements for which
                // fromJson returns null are skipped.
                val finaProductItem = JsonUtil.fromJson(jsonArray.optString(i), FinProductData.FinaProductItem::class.java)
                if (finaProductItem != null) {
                    data.rows.add(finaProductItem)
                }
                i++
            }
            for (finaProductItem in data.rows) {
                val list = finaProductItem.products
                if (list != null) {
                    for (tradeProductProtocol in list) {
                        // For term 200 with a positive flexibleMaxRateEr, rateEr is overwritten
                        // with it; for example, a flexibleMaxRateEr of 500 sets rateEr to 500,
                        // while 0 leaves rateEr unchanged.
                        if (tradeProductProtocol.term == 200 && tradeProductProtocol.flexibleMaxRateEr > 0L) {
                            tradeProductProtocol.rateEr = tradeProductProtocol.flexibleMaxRateEr
                        }
                        val vouchers = tradeProductProtocol.addInterestVouchers
                        // Lists of zero or one voucher need no sorting. Larger lists are sorted in
                        // place by endTime, ascending, and sortWith is stable, so vouchers with
                        // equal endTime keep their order.
                        if (vouchers != null && vouchers.size > 1) {
                            // 按到期时间升序排列
                            vouchers.sortWith(object : Comparator<AddInterestVoucher> {
                                override fun compare(addInterestVoucher: AddInterestVoucher, addInterestVoucher2: AddInterestVoucher): Int {
                                    return addInterestVoucher.endTime.compareTo(addInterestVoucher2.endTime)
                                }
                            })
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return data
    }

    /**
     * Follows the same parse-then-adjust flow as parseProductList for FinHomeItem rows, but only
     * sorts each item's vouchers and never rewrites rateEr; on any exception it returns whatever
     * rows were collected.
     */
    private fun parseRecommendProductList(json: String): FinRecommendProductData {
        val data = FinRecommendProductData()
        try {
            data.timeMs = SystemClock.elapsedRealtime()
            val jsonArray = JSONArray(json)
            var i = 0
            val length = jsonArray.length()
            while (i < length) {
                val finHomeItem = JsonUtil.fromJson(jsonArray.optString(i), FinProductData.FinHomeItem::class.java)
                if (finHomeItem != null) {
                    data.rows.add(finHomeItem)
                }
                i++
            }
            for (finHomeItem in data.rows) {
                val list = finHomeItem.addInterestVouchers
                if (list != null && list.size > 1) {
                    // 按到期时间升序排列
                    list.sortWith(object : Comparator<AddInterestVoucher> {
                        override fun compare(addInterestVoucher: AddInterestVoucher, addInterestVoucher2: AddInterestVoucher): Int {
                            return addInterestVoucher.endTime.compareTo(addInterestVoucher2.endTime)
                        }
                    })
                }
            }
        } catch (e: Exception) {
        }
        return data
    }

}
