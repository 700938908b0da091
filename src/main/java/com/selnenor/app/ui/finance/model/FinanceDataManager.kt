/*
 * Caches earn-product, recommendation, account, promotion-asset and bonus results in singleton
 * state. Each result is served from memory for five minutes unless a forced load asks the HTTP
 * layer again. Each successful fetch stores its result, may push it to a LiveData, and schedules a
 * background task that combines whatever results are cached into one EarnProductAssets snapshot.
 * That snapshot reaches observers through a handler message, posted at once the first time and
 * after 200 ms later, with any pending message replaced. Active earn orders and on-chain asset
 * flags are fetched separately and kept in their own state.
 */
package com.selnenor.app.ui.finance.model

import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.TaskExecutor
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.earn.EarnHttpApi
import com.selnenor.app.manager.earn.bean.OnChainAssetBean
import com.selnenor.app.manager.trade.item.FinActiveList
import com.selnenor.app.manager.trade.item.FinActiveOrderBean
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.manager.trade.item.FinRecommendProductData
import com.selnenor.app.manager.trade.item.FinanceAccountData
import com.selnenor.app.manager.trade.item.FinanceBonusData
import com.selnenor.app.manager.trade.item.FinancePromotionAsset
import java.util.concurrent.TimeUnit

object FinanceDataManager {

    /**
     * Message code shared by AssetsRefreshTask and AssetsHandler; removeMessages relies on it to
     * drop a pending snapshot before a newer one is posted.
     */
    private const val ASSETS_UPDATE_MSG_WHAT = 1
    /**
     * Freshness window of 300,000 ms, applied to every cached result and to the active-earn fetch
     * timestamp.
     */
    private val cacheTtlMs = TimeUnit.MINUTES.toMillis(5)

    private var productData: FinProductData? = null
    private var recommendProductData: FinRecommendProductData? = null
    private var accountData: FinanceAccountData? = null
    private var promotionAssetData: FinancePromotionAsset? = null
    private var bonusData: FinanceBonusData? = null

    /**
     * Time of the last started or finished active-earn fetch on the elapsedRealtime clock; 0 until
     * the first fetch and after a failed one.
     */
    private var lastActiveEarnsFetchMs = 0L

    /**
     * Replaced wholesale on each successful on-chain asset fetch and left unchanged on failure;
     * empty until the first success.
     */
    private var onChainAssets: List<OnChainAssetBean> = emptyList()


    private val productDataLiveData = MutableLiveData<FinProductData>()
    private val accountDataLiveData = MutableLiveData<FinanceAccountData>()
    private val productAssetLiveData = MutableLiveData<EarnProductAssets>()
    private val earnOrderLiveData = MutableLiveData<List<FinActiveOrderBean>>()

    val productDataState: LiveData<FinProductData> get() = productDataLiveData

    val accountDataState: LiveData<FinanceAccountData> get() = accountDataLiveData

    val productAssetState: LiveData<EarnProductAssets> get() = productAssetLiveData

    fun getEarnOrderList(): LiveData<List<FinActiveOrderBean>> = earnOrderLiveData

    /**
     * Falls back to a freshly built EarnProductAssets when no snapshot has been posted yet, so
     * callers never get null.
     */
    fun getProductAssetData(): EarnProductAssets = productAssetLiveData.value ?: EarnProductAssets()

    /**
     * 获取支持转账至OE账户的资产
     */
    fun getCanTransferInAssets(): MutableSet<String> =
        onChainAssets.filter { it.transferIn }.map { it.assetId }.toMutableSet()

    /**
     * 获取支持OE账户转账的资产
     */
    fun getCanTransferOutAssets(): MutableSet<String> {
        // Only this getter triggers a load when the list is empty; the caller gets an empty set
        // now and must ask again after the fetch completes, while getCanTransferInAssets just
        // returns an empty set.
        if (onChainAssets.isEmpty()) {
            loadOeAssetsData()
            return mutableSetOf()
        }
        return onChainAssets.filter { it.transferOut }.map { it.assetId }.toMutableSet()
    }

    /**
     * 拉取所有理财产品数据
     */
    fun refreshAllData(force: Boolean) {
        // Each of these loads honours force and the cache window on its own, and their callbacks
        // may arrive in any order, each triggering its own asset recomputation.
        loadProductData(force)
        loadRecommendProductData(force)
        loadAccountData(force)
        loadPromotionAssets(force)
        loadBonusData(force)
        loadActiveEarns(force)
        // No cache check applies here, so every refresh requests on-chain assets again even when
        // force is false.
        loadOeAssetsData()
    }

    /**
     * 载入理财产品
     */
    fun loadProductData(force: Boolean, resultCallback: ResultCallback<FinProductData>? = null) {
        productData?.let {
            // Example: a result stamped at 1,000,000 ms and checked at 1,200,000 ms is 200,000 ms
            // old, under 300,000, so it is returned without a request; with force true, or at
            // 1,400,000 ms, a new request goes out. With nothing cached the check is skipped and a
            // request is always made.
            if (!force && SystemClock.elapsedRealtime() - it.timeMs < cacheTtlMs) {
                resultCallback?.onSuccess(it)
                return
            }
        }

        // The wrapping callback stores and publishes the result before forwarding it to
        // resultCallback, so the caller sees the cache already updated.
        EarnHttpApi.getProductList(ProductDataCallback(resultCallback))
    }


    /**
     * 载入推荐理财产品
     */
    fun loadRecommendProductData(
        force: Boolean,
        resultCallback: ResultCallback<FinRecommendProductData>? = null
    ) {
        // Same cache rule as loadProductData; this result is not pushed to any LiveData and only
        // feeds the combined asset snapshot.
        recommendProductData?.let {
            if (!force && SystemClock.elapsedRealtime() - it.timeMs < cacheTtlMs) {
                resultCallback?.onSuccess(it)
                return
            }
        }

        EarnHttpApi.getRecommendProductList(RecommendProductCallback(resultCallback))
    }


    /**
     * 载入账户数据
     */
    fun loadAccountData(
        force: Boolean,
        resultCallback: ResultCallback<FinanceAccountData>? = null
    ) {
        accountData?.let {
            if (!force && SystemClock.elapsedRealtime() - it.timeMs < cacheTtlMs) {
                resultCallback?.onSuccess(it)
                return
            }
        }

        EarnHttpApi.getFinanceAccount(AccountDataCallback(resultCallback))
    }


    /**
     * 载入推广资产
     */
    fun loadPromotionAssets(
        force: Boolean,
        resultCallback: ResultCallback<FinancePromotionAsset>? = null
    ) {
        promotionAssetData?.let {
            if (!force && SystemClock.elapsedRealtime() - it.timeMs < cacheTtlMs) {
                resultCallback?.onSuccess(it)
                return
            }
        }

        EarnHttpApi.getPromotionAssets(PromotionAssetsCallback(resultCallback))
    }

    /**
     * 载入奖励数据
     */
    fun loadBonusData(
        force: Boolean,
        resultCallback: ResultCallback<FinanceBonusData>? = null
    ) {

        bonusData?.let {
            if (!force && SystemClock.elapsedRealtime() - it.timeMs < cacheTtlMs) {
                resultCallback?.onSuccess(it)
                return
            }
        }

        EarnHttpApi.getBonus(BonusDataCallback(resultCallback))
    }


    private fun loadActiveEarns(force: Boolean) {
        // Freshness here is tracked by a separate timestamp rather than by cached data, so the
        // check also applies before any orders have arrived.
        if (!force && SystemClock.elapsedRealtime() - lastActiveEarnsFetchMs < cacheTtlMs) {
            return
        }
        // Stamping before the request makes calls within the next five minutes skip, so
        // overlapping refreshes send a single request.
        lastActiveEarnsFetchMs = SystemClock.elapsedRealtime()
        EarnHttpApi.getActiveEarns(0, 9999, ::onActiveEarnsLoaded, ::onActiveEarnsError)
    }

    private fun onActiveEarnsLoaded(
        data: FinActiveList
    ) {
        // Stamping again on success starts the five-minute window from the response rather than
        // from the request.
        lastActiveEarnsFetchMs = SystemClock.elapsedRealtime()
        earnOrderLiveData.value = data.rows
    }

    private fun onActiveEarnsError(e: SelnenorException) {
        // Resetting to 0 makes the window check measure from boot, so the next call normally
        // fetches again even without force.
        lastActiveEarnsFetchMs = 0
    }


    fun loadOeAssetsData() {
        EarnHttpApi.getOeAssets(OnChainAssetsCallback())
    }


    /**
     * 触发资产更新
     */
    private fun scheduleAssetsUpdate() {
        // Each successful callback schedules its own recomputation; AssetsRefreshTask merges their
        // outputs into one delivered update.
        TaskExecutor.executeDiskIOTask(AssetsRefreshTask())
    }


    /**
     * 推荐产品信息
     */
    private class RecommendProductCallback(
        private val resultCallback: ResultCallback<FinRecommendProductData>?
    ) : ResultCallback<FinRecommendProductData> {

        /**
         * Failures are forwarded without touching the cache, so an earlier result stays in use.
         */
        override fun onError(e: SelnenorException) {
            resultCallback?.onError(e)
        }

        override fun onSuccess(data: FinRecommendProductData) {
            // Stored before scheduleAssetsUpdate so the refresh task reads this new result.
            recommendProductData = data
            scheduleAssetsUpdate()
            resultCallback?.onSuccess(data)
        }

    }


    /**
     * 推广资产
     */
    private class PromotionAssetsCallback(
        private val resultCallback: ResultCallback<FinancePromotionAsset>?
    ) : ResultCallback<FinancePromotionAsset> {

        override fun onError(e: SelnenorException) {
            resultCallback?.onError(e)
        }

        override fun onSuccess(data: FinancePromotionAsset) {
            promotionAssetData = data
            scheduleAssetsUpdate()
            resultCallback?.onSuccess(data)
        }

    }


    /**
     * 账户信息回调
     */
    private class AccountDataCallback(
        private val resultCallback: ResultCallback<FinanceAccountData>?
    ) : ResultCallback<FinanceAccountData> {

        override fun onError(e: SelnenorException) {
            resultCallback?.onError(e)
        }

        override fun onSuccess(data: FinanceAccountData) {
            accountData = data
            // Account and product results are the only ones pushed straight to a LiveData; the
            // others surface only through the combined snapshot.
            accountDataLiveData.value = data
            scheduleAssetsUpdate()
            resultCallback?.onSuccess(data)
        }

    }


    /**
     * 当前理财产品
     */
    private class ProductDataCallback(
        private val resultCallback: ResultCallback<FinProductData>?
    ) : ResultCallback<FinProductData> {

        override fun onError(e: SelnenorException) {
            resultCallback?.onError(e)
        }

        override fun onSuccess(data: FinProductData) {
            productData = data
            productDataLiveData.value = data
            scheduleAssetsUpdate()
            resultCallback?.onSuccess(data)
        }
    }


    /**
     * 奖励数据
     */
    private class BonusDataCallback(
        private val resultCallback: ResultCallback<FinanceBonusData>?
    ) : ResultCallback<FinanceBonusData> {

        override fun onError(e: SelnenorException) {
            resultCallback?.onError(e)
        }

        override fun onSuccess(data: FinanceBonusData) {
            bonusData = data
            scheduleAssetsUpdate()
            resultCallback?.onSuccess(data)
        }
    }

    /**
     * 获取链上资产
     */
    private class OnChainAssetsCallback : ResultCallback<List<OnChainAssetBean>> {

        /**
         * An ignored failure leaves onChainAssets as it was, so the transfer sets keep reflecting
         * the last success, or stay empty.
         */
        override fun onError(e: SelnenorException) {
            // 直接忽略
        }

        override fun onSuccess(data: List<OnChainAssetBean>) {
            onChainAssets = data
        }
    }

    /**
     * 理财产品总资产
     */
    private class AssetsHandler : MainThreadHandler("EarnManager") {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ASSETS_UPDATE_MSG_WHAT -> {
                    val eap = msg.obj
                    // The type check discards any message whose obj is not an EarnProductAssets.
                    if (eap != null && eap is EarnProductAssets) {
                        productAssetLiveData.value = eap
                    }
                }
            }
        }

    }

    /**
     * 理财产品总资产
     */
    private class AssetsRefreshTask : Runnable {
        override fun run() {
            // Every cached field is read when the task runs, so the snapshot combines the latest
            // of all five results, not just the one whose callback scheduled it; a missing result
            // counts as empty rows.
            val accRows = accountData?.rows ?: emptyList()
            val bonusRows = bonusData?.rows ?: emptyList()
            val prodRows = productData?.rows ?: emptyList()
            val ppd = promotionAssetData?.rows ?: emptyList()
            val recpd = recommendProductData?.rows ?: emptyList()

            // Without product rows no snapshot is built and the previously posted one stays.
            if (prodRows.isEmpty()) {
                return
            }

            val eap =
                EarnProductAssets.handleProductData(
                    prodRows,
                    recpd,
                    accRows,
                    ppd,
                    bonusRows
                )

            // Example: the first run, before any snapshot exists, posts with 0 ms delay; every
            // later run waits 200 ms.
            val delay = if (productAssetLiveData.value == null) {
                // 首次拉取的情况，立即更新总资产
                0L
            } else {
                2L * 100
            }

            // Removing the pending message first means that if product and account callbacks
            // finish 50 ms apart, only the second snapshot is delivered, 200 ms after it was
            // posted.
            assetsHandler.removeMessages(ASSETS_UPDATE_MSG_WHAT)
            val msg = assetsHandler.obtainMessage(ASSETS_UPDATE_MSG_WHAT, eap)
            assetsHandler.sendMessageDelayed(msg, delay)
        }
    }

    private val assetsHandler = AssetsHandler()

}
