/*
 * Keeps the user's on-chain earn positions in one process-wide object and derives USD totals from
 * them. handleData parses a pushed payload: a "snapshot" push replaces entityList with the
 * positions whose receipt balance is positive, recalculates the totals and posts
 * OnChainPoolUpdateEvent, and every non-empty push is then reported through reportOnChainAccounts.
 * The three USD sums are shared state rebuilt together by calAllInvestAmount, which the getters
 * trigger through refreshIfStale. The balance lookups read entityList directly, by currency,
 * product id or receipt asset.
 */
package com.selnenor.app.manager.earn

import com.google.gson.reflect.TypeToken
import com.selnenor.app.manager.earn.bean.Entries
import com.selnenor.app.manager.earn.bean.OnChainPosition
import event.OnChainPoolUpdateEvent
import app.util.DecimalUtils.safeDouble
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import app.market2.MarketManager
import org.json.JSONArray
import org.json.JSONObject
import app.aop.OrderDelayReporter
import app.util.DecimalUtils
import app.util.JsonUtil

object OnChainPoolManager {
    /**
     * The list is changed in place rather than reassigned, so callers that hold this reference see
     * the changes made by handleData and clear.
     */
    var entityList: MutableList<OnChainPosition> = ArrayList()
        private set
    private var allInvestAmountUsd = 0.0
    /**
     * A value of 0 makes the next getter call recalculate.
     */
    private var lastCalcTime = 0L

    // Recalculates the cached totals at most once every 3 seconds
    fun refreshIfStale() {
        // Example: a call 2,500 ms after the last recalculation returns the cached sums, and a
        // call after 3,001 ms recomputes them.
        if (System.currentTimeMillis() - lastCalcTime > 3_000) {
            lastCalcTime = System.currentTimeMillis()
            calAllInvestAmount()
        }
    }

    /** Last computed sums; getTotalInterestAmountUsd()/getYesterdayInterestAmountUsd() refresh them first. */
    var totalInterestAmountUsd = 0.0
        @JvmName("lastTotalInterestAmountUsd") get
        private set
    var yesterdayInterestAmountUsd = 0.0
        @JvmName("lastYesterdayInterestAmountUsd") get
        private set

    fun handleData(dataObj: JSONObject) {
        val dataType = dataObj.optString("pushType")
        val jsonArr = dataObj.optJSONArray("payload")
        // A push with a missing or empty payload is dropped, so neither the cache nor the report
        // changes.
        if (jsonArr != null && jsonArr.length() > 0) {
            var list: MutableList<OnChainPosition>? = null
            try {
                // A parse failure is swallowed and leaves list null, and a snapshot push then
                // still empties entityList.
                list = JsonUtil.fromJson(
                    jsonArr.toString(),
                    object : TypeToken<ArrayList<OnChainPosition>>() {}.type
                )
            } catch (e: Exception) { /* ignore */ }
            if ("snapshot" == dataType) {
                entityList.clear()
                if (list != null) {
                    // Positions whose receiptBalance does not parse above zero are left out of the
                    // cache.
                    entityList.addAll(list.filter { safeDouble(it.receiptBalance) > 0.0 })
                }
                // The sums are recalculated before the event is posted, so subscribers that read
                // the getters get the new snapshot's totals.
                calAllInvestAmount()
                EventBus.getDefault().post(OnChainPoolUpdateEvent())
            }
            // This runs for non-snapshot pushes too and reports whatever entityList currently
            // holds.
            reportOnChainAccounts()
        }
    }


    /**
     * Builds one JSON object per cached position, with its entries as a nested array, and passes
     * the array to OrderDelayReporter under account_receive_onchain. An empty cache sends nothing,
     * and a position that throws while its object is built is skipped.
     */
    fun reportOnChainAccounts() {
        if (entityList.isEmpty()) return
        val arr = JSONArray()
        for (position in entityList) {
            try {
                val item = JSONObject()
                item.put("productId",position.productId)
                item.put("receiptAsset",position.receiptAsset)
                item.put("receiptBalance",position.receiptBalance)
                item.put("currency",position.currencyCode)
                item.put("estAmount",position.estAmount)
                item.put("estCumRewards",position.estCumRewards)
                item.put("estApy",position.estApy)
                item.put("lastRewards",position.lastRewards)
                val assets = JSONArray()
                // A null entries list still produces an empty "entries" array.
                position.entries?.forEach { e: Entries ->
                    val assetItem = JSONObject()
                    assetItem.put("assetId",e.assetId)
                    assetItem.put("assetType",e.assetType)
                    assetItem.put("currency",e.currency)
                    assetItem.put("balance",e.balance)
                    assetItem.put("lockedRq",e.lockedRq)
                    assets.put(assetItem)
                }
                item.put("entries",assets)
                arr.put(item)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        OrderDelayReporter.reportAccounts("account_receive_onchain", arr, true)
    }

    /**
     * Synchronized, so one pass's reset cannot interleave with another pass's accumulation.
     */
    @Synchronized
    fun calAllInvestAmount() {
        // All three sums are zeroed and rebuilt from scratch, so removed positions drop out of the
        // totals.
        allInvestAmountUsd = 0.0
        totalInterestAmountUsd = 0.0
        yesterdayInterestAmountUsd = 0.0
        for (item in entityList) {
            //amount
            val lastPrice = MarketManager.getInstance().getSpot24HIndexPrice(item.getCurrency())
            val amount = safeDouble(item.estAmount)
            allInvestAmountUsd += DecimalUtils.multiply(amount, lastPrice)
            //interest
            val interest = safeDouble(item.estCumRewards).coerceAtLeast(0.0)
            totalInterestAmountUsd += DecimalUtils.multiply(interest, lastPrice)

            //y interest
            val yesterdayInterest = safeDouble(item.lastRewards).coerceAtLeast(0.0)
            yesterdayInterestAmountUsd += DecimalUtils.multiply(yesterdayInterest, lastPrice)
        }
    }

    /**
     * Resetting lastCalcTime makes the next getter recalculate, and the event tells subscribers
     * that the cache is empty.
     */
    fun clear() {
        allInvestAmountUsd = 0.0
        totalInterestAmountUsd = 0.0
        yesterdayInterestAmountUsd = 0.0
        lastCalcTime = 0L
        entityList.clear()
        EventBus.getDefault().post(OnChainPoolUpdateEvent())
    }

    fun getAllInvestAmountUsd(): Double {
        refreshIfStale()
        return allInvestAmountUsd
    }

    fun getTotalInterestAmountUsd(): Double {
        refreshIfStale()
        return totalInterestAmountUsd
    }

    fun getYesterdayInterestAmountUsd(): Double {
        refreshIfStale()
        return yesterdayInterestAmountUsd
    }

    fun getTotalBalance(currency: String): BigDecimal {
        var totalAmount = BigDecimal.valueOf(0.toLong())
        for (entity in entityList) {
            totalAmount = totalAmount.add(entity.getBalanceByCurrency(currency))
        }
        return totalAmount
    }

    fun getAvailableBalance(productId: String): BigDecimal {
        return entityList.find { it.productId == productId }?.getAvailableBalance() ?: BigDecimal.ZERO
    }

    fun getAvailableBalanceByTransfer(receiptAsset: String): Double {
        // Among positions with this receipt asset, the one with the lowest parsed estApy wins. For
        // example, APYs 0.05 and 0.03 pick the 0.03 position, and no match returns 0.0.
        val item = entityList.filter { it.receiptAsset == receiptAsset }.minByOrNull { safeDouble(it.estApy) }
        val productId = item?.productId ?: return 0.0
        // The balance is looked up again by product id, so the first position with that id
        // supplies it.
        return getAvailableBalance(productId).toDouble()
    }

    fun getReceiptBalance(productId: String): OnChainPosition? {
        return entityList.find { it.productId == productId }
    }
}
