/*
 * Caches, for each currency, the Earn products the user may buy and the one with the highest rate,
 * for use by the spot asset list's Earn entry. Loading the object runs init, which requests the
 * VIP level and the product data. Each callback stores its result and calls
 * calculateCurrencyProduct, which does nothing until both are present, so whichever reply arrives
 * second builds the two maps. The max-rate lookup, and so the entry text and the click, return
 * nothing for accounts that MainAccountChecker does not report as main.
 */
package com.selnenor.app.ui.funds.spot

import android.content.Context
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.fee.UserVipLevel
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.manager.user.MainAccountChecker
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.finance.model.FinanceDataManager
import app.net.callback.ResultCallback
import ui.FinanceCalculator

/**
 * 现货 Earn 入口管理器
 *
 * 管理币种与之匹配的产品列表、产品的收益率、以及产品详情跳转
 */
object SpotEarnManager {

    /** 用户 VIP 层级 */
    private var vipLevel: UserVipLevel? = null
    private var productData: FinProductData? = null
    /** 币种对应的产品列表 */
    private val productsByCurrency = HashMap<String, List<FinHomeItem>>()
    /** 币种的最大收益率产品 */
    private val maxRateProducts = HashMap<String, FinHomeItem>()

    /**
     * 判断用户是否允许该产品
     *
     * @param item 产品
     */
    fun isAvailableToUser(item: FinHomeItem): Boolean {
        // Products that fail checkCanBuy are excluded before any tag check.
        if (!item.checkCanBuy()) return false
        // VIP 等级
        if (item.userTag?.tag == "VIP") {
            val vipLevel = this.vipLevel
            // VIP-tagged products need a level above 0; a missing VIP level counts as 0, so such
            // products stay hidden until a level is known.
            return (vipLevel?.vipLevel ?: 0) > 0
        }
        return true
    }

    private class VipInfoCallback : ResultCallback<UserVipLevel> {
        override fun onSuccess(data: UserVipLevel) {
            vipLevel = data
            calculateCurrencyProduct()
        }

        /**
         * Errors are dropped, which leaves the last VIP level and the built maps in place.
         */
        override fun onError(e: SelnenorException) {
        }
    }


    private class ProductDataCallback : ResultCallback<FinProductData> {
        override fun onSuccess(data: FinProductData) {
            productData = data
            calculateCurrencyProduct()
        }

        override fun onError(e: SelnenorException) {}
    }


    private class RateComparator : Comparator<FinHomeItem?> {
        override fun compare(o1: FinHomeItem?, o2: FinHomeItem?): Int {
            // Sorts descending by rateEr, so a rate of 0.08 comes before 0.05.
            return o2!!.rateEr.compareTo(o1!!.rateEr)
        }
    }

    /**
     * 筛选出每个币种与之匹配的产品列表
     */
    fun calculateCurrencyProduct() {
        // Both results are required; the callback that completes the pair triggers the actual
        // build.
        if (vipLevel == null) return
        if (productData == null) return

        // The map is rebuilt from scratch, so currencies missing from the new data disappear; a
        // currency that appears in several rows keeps only the list from its last row.
        productsByCurrency.clear()
        for (item in productData!!.rows) {
            val list: MutableList<FinHomeItem> = ArrayList()
            for (productItem in item.products) {
                if (isAvailableToUser(productItem)) {
                    list.add(productItem)
                }
            }
            // 默认排序，收益率降序
            if (list.size > 1) {
                list.sortWith(RateComparator())
            }
            // A currency whose products are all unavailable still maps to an empty list.
            productsByCurrency[item.currency] = list
        }

        // 记录每个币种收益率最高的产品
        maxRateProducts.clear()
        for ((currency, productList) in productsByCurrency) {
            // The list is already sorted by rate, so this picks its first element; an empty list
            // gives null and no entry. For example, rates of 0.05 and 0.08 store the 0.08 product.
            val maxProduct = productList.maxByOrNull { it.rateEr }
            if (maxProduct != null) {
                maxRateProducts[currency] = maxProduct
            }
        }
    }

    /**
     * 查找该币种的收益率最高的产品，非主账户返回 null
     *
     * @param currency 币种
     */
    fun findMaxRateProduct(currency: String): FinHomeItem? {
        if (!MainAccountChecker.INSTANCE.isMainAccount()) return null
        return maxRateProducts[currency]
    }

    /**
     * 获取该币种对应的产品列表
     * @param currency 币种
     */
    fun getProductList(currency: String): List<FinHomeItem> {
        return productsByCurrency[currency] ?: emptyList()
    }

    /**
     * 获取现货资产的 Earn 收益率入口文案
     *
     * @param currency 币种
     */
    fun getSpotEarnEntranceText(context: Context, currency: String): String {
        // Returns empty text when no product qualifies, which includes non-main accounts.
        val maxFinance = findMaxRateProduct(currency) ?: return ""
        val rateStr = FinanceCalculator.rateStr(maxFinance.rateEr, maxFinance.currency)
        return context.getString(R.string.spot_pnl_simple_earn, rateStr)
    }

    /**
     * 点击现货资产的 Earn 收益率入口
     */
    fun onClickSpotEarnEntrance(context: Context, currency: String) {
        val maxFinance = findMaxRateProduct(currency)
        if (maxFinance == null) {
            return
        }
        EarnTransferInActivity.startEarn(context, maxFinance)
    }

    /**
     * 刷新数据
     *
     * @param complete 透传给产品数据加载
     */
    fun refreshData(complete: Boolean = false) {
        // Non-main accounts send no requests, so the cached maps stay as they were.
        if (MainAccountChecker.INSTANCE.isMainAccount()) {
            requestProducts(complete)
        }
    }

    fun requestProducts(complete: Boolean) {
        UserHttpApi.requestVipInfo(VipInfoCallback())
        FinanceDataManager.loadProductData(complete, ProductDataCallback())
    }

    // 初始化加载数据
    init {
        // Runs the first time the object is accessed, so loading starts as soon as anything uses
        // it.
        refreshData(false)
    }
}
