/*
 * Holds the latest spot P&L list and account asset snapshot in memory and merges them with
 * FundsManager's spot balances into AssetCoinEntity rows. fetchAssetData sends two requests whose
 * callbacks overwrite spotAssets and accountAssets independently, so getAssetData merges whatever
 * each field holds when called. refreshAssetData debounces fetches through a handler, and
 * clearCache drops the spot list and any queued refresh. The chosen cost formula is loaded from
 * preferences when the object initializes and written back by setCostDisplayMode.
 */
package spot.asset

import app.asset.AssetCoinEntity
import app.contract.BotTradeFundsManager
import app.funds.FundsManager
import app.net.callback.ResultCallback
import app.util.currency.CurrencyUtils
import app.util.DecimalUtils.safeDouble
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.android.runtime.task.WorkThreadHandler
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.spot.SpotPnlHttpApi
import com.selnenor.app.manager.spot.dto.AccountAssetItem
import com.selnenor.app.manager.spot.dto.AccountAssetsData
import com.selnenor.app.manager.spot.dto.AssetCoin
import com.selnenor.app.manager.spot.dto.SpotAssetsListData
import com.selnenor.app.ui.funds.spot.data.CostFormula

/**
 * 统一的现货资金数据仓库
 * 负责缓存和数据整合
 */
object SpotAssetRepository {
    private const val PREF_NAME = "selnenor_app_settings"
    private const val KEY_COST_MODE = "spot_pnl_cost_mode"
    private const val MSG_REFRESH_ASSETS = 4097
    private const val DEBOUNCE_DELAY = 300L

    /**
     * Set by SpotAssetsListCallback on success; null before the first success and after
     * clearCache.
     */
    var spotAssets: SpotAssetsListData? = null
    var accountAssets: AccountAssetsData? = null
    private var costFormula: CostFormula = CostFormula.AVG_COST

    /**
     * Object members initialize in textual order, so this runs before handler exists; a stored
     * value replaces the AVG_COST default through CostFormula.fromValue.
     */
    init {
        val jsonCache = PreferenceCache.get(PREF_NAME)
        val raw = jsonCache.getString(KEY_COST_MODE, CostFormula.AVG_COST.value)
        costFormula = CostFormula.fromValue(raw)
    }

    private val handler = WorkThreadHandler("SpotAssetRepository") { message ->
        when (message.what) {
            MSG_REFRESH_ASSETS -> {
                fetchAssetData()
                true
            }
            else -> false
        }
    }

    /**
     * 清理现货资产缓存并取消待执行的刷新
     */
    fun clearCache() {
        spotAssets = null
        // Removing the queued refresh stops a debounced fetch from running after clearing;
        // accountAssets keeps its value.
        handler.removeMessages(MSG_REFRESH_ASSETS)
    }

    /**
     * 获取现货资金数据
     */
    fun fetchAssetData() {
        // The two requests run independently and set separate fields, so one snapshot can be new
        // while the other is still old; an error leaves the previous value.
        SpotPnlHttpApi.getSpotAssetsList(SpotAssetsListCallback())
        SpotPnlHttpApi.getAccountAssetsList(AccountAssetsCallback())
    }

    /**
     * 从账户资产数据中获取指定币种的资产信息
     * @param currency 币种名称
     * @return 账户资产数据，如果未找到则返回null
     */
    fun getAccountAssetCoin(currency: String): AccountAssetItem? {
        val assets = accountAssets
        // Converts the currency name to the code account entries store; the result is null when
        // nothing matches or no account data has loaded.
        val code = CurrencyUtils.getCurrencyCode(currency)
        return assets?.assets?.find {
            it.currency == code
        }
    }

    fun getAssetData(
        excludeZeroAssets: Boolean = false,
        addSpotUsdtAssets: Boolean = false
    ): List<AssetCoinEntity> {
        // Both snapshots are read once, so the whole loop uses the same data even if a callback
        // replaces a field meanwhile.
        val spot = spotAssets
        val free = accountAssets
        val models = FundsManager.getInstance().spotAssetList

        // 处理USDT资产包含逻辑
        if (addSpotUsdtAssets) {
            for (model in models) {
                // Runs before the zero filter, so each model's assets value as left by this call
                // decides whether it is removed below.
                BotTradeFundsManager.getInstance().plusSpotUSDTAssetModel(model)
            }
        }

        // 过滤零资产
        if (excludeZeroAssets) {
            // Removes entries in place from the list spotAssetList returned; only exactly 0.0 is
            // dropped, so a value like 1e-12 stays.
            models.removeIf { it.assets == 0.0 }
        }

        val list = mutableListOf<AssetCoinEntity>()
        for (model in models) {
            val code = model.currency
            val currencyInfo = CurrencyUtils.getCurrencies(code)
            var assetCoin: AssetCoin? = null
            var accountCoin: AccountAssetItem? = null
            // Spot and account entries are matched by this numeric code from getCurrencies, not by
            // the currency string the entity keeps.
            val currency: Int? = currencyInfo?.code
            val isStable: Boolean = currencyInfo?.isStableCurrency() ?: false
            val precision = CurrencyUtils.getPricePrecision(code)
            val spotAssetEntity = AssetCoinEntity(
                currency = code,
                totalAmount = model.assets,
                totalUsdValue = model.assetsUsdValues,
                availableAmount = model.available,
                isStableCoin = isStable,
                updateTime = System.currentTimeMillis(),
                pricePrecision = precision
            )

            if (spot != null) {
                assetCoin = spot.assetCoins?.firstOrNull { it.currency == currency }
            }

            if (assetCoin != null) {
                spotAssetEntity.closingPnl = safeDouble(assetCoin.closingPnl)
                spotAssetEntity.tradingSell = safeDouble(assetCoin.tradingSell)
                spotAssetEntity.tradingHolding = safeDouble(assetCoin.tradingHolding)
                spotAssetEntity.totalBuyBaseAmount = safeDouble(assetCoin.totalBuyBaseAmount)
                spotAssetEntity.totalSellBaseAmount = safeDouble(assetCoin.totalSellBaseAmount)
                spotAssetEntity.totalBuyQuoteValue = safeDouble(assetCoin.totalBuyQuoteValue)
                spotAssetEntity.totalSellQuoteValue = safeDouble(assetCoin.totalSellQuoteValue)
                spotAssetEntity.avgBuyPrice = safeDouble(assetCoin.avgBuyPrice)
                spotAssetEntity.avgSellPrice = safeDouble(assetCoin.avgSellPrice)
                spotAssetEntity.avgCost = safeDouble(assetCoin.avgCost)
                spotAssetEntity.dilutedCost = safeDouble(assetCoin.dilutedCost)
                // A matched spot entry's update time replaces the current-time stamp set when the
                // entity was built.
                spotAssetEntity.updateTime = assetCoin.updateTime
            }

            if (free != null) {
                accountCoin = free.assets?.find { it.currency == currency }
            }

            // 整合每日盈亏数据
            if (accountCoin != null) {
                spotAssetEntity.todayPnlValue = safeDouble(accountCoin.todayPnlValue)
                spotAssetEntity.todayRoiValue = safeDouble(accountCoin.todayRoiValue)
            }

            // Runs after both merges so the derived P&L values use the filled-in fields.
            spotAssetEntity.calculatePnlData()
            list.add(spotAssetEntity)
        }
        return list
    }

    fun getCostDisplayMode(): CostFormula {
        return costFormula
    }

    /**
     * 刷新资产数据，使用延迟队列防抖
     */
    fun refreshAssetData(immediate: Boolean = false) {
        // Removing first collapses bursts: calls at 0 ms and 200 ms leave one message, which fires
        // at 500 ms. immediate only sets the delay to zero; the fetch still goes through the
        // handler.
        handler.removeMessages(MSG_REFRESH_ASSETS)
        val delay = if (immediate) 0L else DEBOUNCE_DELAY
        handler.sendEmptyMessageDelayed(MSG_REFRESH_ASSETS, delay)
    }

    fun setCostDisplayMode(costFormula: CostFormula) {
        this.costFormula = costFormula
        // Saved under KEY_COST_MODE so the init block restores this mode the next time the object
        // initializes.
        PreferenceCache.get(PREF_NAME).saveString(KEY_COST_MODE, costFormula.value)
    }

    /**
     * 现货资产列表数据回调
     */
    internal class SpotAssetsListCallback : ResultCallback<SpotAssetsListData> {
        /**
         * Failure keeps the previous snapshot and is not reported anywhere.
         */
        override fun onError(e: SelnenorException) {
        }

        override fun onSuccess(response: SpotAssetsListData) {
            spotAssets = response
        }
    }

    /**
     * 账户资产数据回调
     */
    internal class AccountAssetsCallback : ResultCallback<AccountAssetsData> {
        override fun onError(e: SelnenorException) {
        }

        override fun onSuccess(response: AccountAssetsData) {
            accountAssets = response
        }
    }
}
