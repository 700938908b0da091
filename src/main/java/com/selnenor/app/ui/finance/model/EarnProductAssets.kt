/*
 * Builds a read-only snapshot of earn products from raw product, account, promotion and bonus
 * lists, then answers per-currency questions against it. handleProductData walks each currency's
 * displayable products. It fills their balance and earning strings in place from the matching
 * account or promotion record, and sorts them into flexible, fixed and activity collections. The
 * instance methods only read those collections afterwards. The FinHomeItem objects passed in are
 * mutated and shared between lists and maps, so a change made through one collection shows in the
 * others.
 */
package com.selnenor.app.ui.finance.model

import app.util.DecimalUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.manager.trade.item.FinProductData.FinaProductItem
import com.selnenor.app.manager.trade.item.FinanceAccountData.FinItem
import com.selnenor.app.manager.trade.item.FinanceBonusData.BonusItem
import com.selnenor.app.manager.trade.item.FinancePromotionAsset.PromotionAssetItem
import kotlin.math.pow
import ui.FinanceCalculator

/**
 * All defaults together form the empty state that handleProductData returns when there are no
 * products.
 */
class EarnProductAssets(
    /* usd */
    val totalEarnUsd: Double = 0.0,
    val yesterdayEarnUsd: Double = 0.0,
    val currencyList: List<String> = emptyList(),
    val productCurrencyMap: Map<String, FinaProductItem> = emptyMap(),
    val flexibleProductList: List<FinHomeItem> = emptyList(),
    val flexibleProductMap: Map<String, FinHomeItem> = emptyMap(),
    val fixedProductMap: Map<String, List<FinHomeItem>> = emptyMap(),
    val activityProductList: List<FinHomeItem> = emptyList(),
    val activityProductMap: Map<String, List<FinHomeItem>> = emptyMap(),
    val recommendProductList: List<FinHomeItem> = emptyList()
) {

    companion object {
        /**
         * Products failing checkCanDisplay are skipped before any use, so no map, list or
         * recommendation ever holds them.
         */
        fun handleProductData(
            productList: List<FinaProductItem>,
            recommendList: List<FinHomeItem>,
            accountList: List<FinItem>,
            promotionAssetList: List<PromotionAssetItem>,
            bonusList: List<BonusItem>
        ): EarnProductAssets {
            // Without products nothing can be shown, so account, bonus and promotion data are
            // ignored and an all-empty instance is returned.
            if (productList.isEmpty()) {
                return EarnProductAssets()
            }
            // Slot 0 becomes yesterdayEarnUsd and slot 1 becomes totalEarnUsd in the constructor
            // call below; with no accounts both stay 0.0.
            val calcAll = DoubleArray(2)
            if (accountList.isNotEmpty()) {
                FinanceCalculator.calcAll(accountList, calcAll)
            }
            // associateBy keeps the last entry for a repeated key, so a duplicate currency or
            // product id resolves to the last record.
            val accountMap = accountList.associateBy { it.currency }
            val bonusMap = bonusList.associateBy { it.currency }
            val promotionAssetMap = promotionAssetList.associateBy { it.productId }
            val currencyList = mutableListOf<String>()
            val flexibleList = mutableListOf<FinHomeItem>()
            val flexibleMap = mutableMapOf<String, FinHomeItem>()
            val fixedMap = mutableMapOf<String, MutableList<FinHomeItem>>()
            val activityList = mutableListOf<FinHomeItem>()
            val activityMap = mutableMapOf<String, MutableList<FinHomeItem>>()
            val finRecommendList = mutableListOf<FinHomeItem>()
            val productCurrencyMap = hashMapOf<String, FinaProductItem>()
            // Indexes every displayable product by id, including terms other than 100 and 200 that
            // join no list, so recommendations can still find them.
            val productMap = hashMapOf<Long, FinHomeItem>()
            for (item in productList) {
                // A currency repeated in productList appears twice here, while productCurrencyMap
                // keeps only its last item.
                currencyList.add(item.currency)
                productCurrencyMap[item.currency] = item
                val accountItem = accountMap[item.currency]
                val bonusItem = bonusMap[item.currency]
                // Ev amounts are integers scaled by 10^currencyValueScale. With a scale of 8, an
                // amountEv of 150000000 divides to 1.5 before safeFixed is applied with 8.
                val scale =
                    10.0.pow(ConfigManager.instance.currencyValueScale(item.currency).toDouble())
                for (productItem in item.products) {
                    if (!productItem.checkCanDisplay()) continue
                    productMap[productItem.productId] = productItem
                    // Group 5 marks promotion products, which take their figures from the
                    // promotion asset record instead of the currency account.
                    if (productItem.productGroup == 5) {
                        val promotionAssetItem = promotionAssetMap[productItem.productId]
                        if (promotionAssetItem != null) {
                            productItem.totalBalanceStr = DecimalUtils.safeFixed(
                                DecimalUtils.divide(
                                    promotionAssetItem.amountEv.toDouble(),
                                    scale
                                ), 8
                            )
                            productItem.totalEarnStr = DecimalUtils.safeFixed(
                                DecimalUtils.divide(
                                    promotionAssetItem.totalInterestEv.toDouble(),
                                    scale
                                ), 8
                            )
                            productItem.totalBalanceEv = promotionAssetItem.amountEv.toDouble()
                            productItem.promotionAssetItem = promotionAssetItem
                        }
                        activityList.add(productItem)
                        activityMap.getOrPut(productItem.currency) { mutableListOf() }.add(productItem)
                    } else {
                        // Term 200 is handled as flexible and 100 as fixed; any other term gets no
                        // figures and is added to no collection.
                        when (productItem.term) {
                            200 -> {
                                if (accountItem != null) {
                                    // The bonus is subtracted only in the displayed balance
                                    // string, while totalBalanceEv keeps the full demand balance,
                                    // so the two can differ.
                                    val bonus = bonusItem?.demandBonusEv ?: 0.0
                                    productItem.yesterdayEarningStr = DecimalUtils.safeFixed(
                                        DecimalUtils.divide(
                                            accountItem.yesterdayDemandInterest,
                                            scale
                                        ), 8
                                    )
                                    productItem.totalBalanceStr = DecimalUtils.safeFixed(
                                        DecimalUtils.divide(
                                            accountItem.demandBalanceEv - bonus,
                                            scale
                                        ), 8
                                    )
                                    productItem.totalEarnStr = DecimalUtils.safeFixed(
                                        DecimalUtils.divide(
                                            accountItem.totalDemandInterestEv,
                                            scale
                                        ), 8
                                    )
                                    productItem.totalBalanceEv = accountItem.demandBalanceEv
                                    productItem.fixVoucherInUsed = accountItem.fixedVoucherInUsed
                                    productItem.demandVoucher = accountItem.demandVoucher
                                }
                                productItem.autoTransfer = item.autoTransfer
                                flexibleList.add(productItem)
                                // The map holds one flexible product per currency, and a later one
                                // for the same currency replaces the earlier.
                                flexibleMap[productItem.currency] = productItem
                            }

                            100 -> {
                                if (accountItem != null) {
                                    val bonus = bonusItem?.timedBonusEv ?: 0.0
                                    productItem.yesterdayEarningStr = DecimalUtils.safeFixed(
                                        DecimalUtils.divide(
                                            accountItem.yesterdayTimedInterest,
                                            scale
                                        ), 8
                                    )
                                    productItem.totalBalanceStr = DecimalUtils.safeFixed(
                                        DecimalUtils.divide(
                                            accountItem.regularPrincipalEv - bonus,
                                            scale
                                        ), 8
                                    )
                                    productItem.totalEarnStr = DecimalUtils.safeFixed(
                                        DecimalUtils.divide(
                                            accountItem.totalTimedInterestEv,
                                            scale
                                        ), 8
                                    )
                                    productItem.totalBalanceEv = accountItem.regularPrincipalEv
                                    productItem.fixVoucherInUsed = accountItem.fixedVoucherInUsed
                                }
                                // A currency can hold several fixed products, kept in input order.
                                fixedMap.getOrPut(productItem.currency) { mutableListOf() }.add(
                                    productItem
                                )
                            }
                        }
                    }
                    // When nothing set a nonzero balance, such as a product with no account or
                    // promotion record, both strings are reset to a formatted zero, overwriting
                    // any text written above.
                    if (productItem.totalBalanceEv == 0.0) {
                        productItem.totalBalanceStr = DecimalUtils.safeFixed(DecimalUtils.divide(0.0, scale), 8)
                        productItem.totalEarnStr = DecimalUtils.safeFixed(DecimalUtils.divide(0.0, scale), 8)
                    }
                }
            }
            // Output order follows recommendList; ids not found among displayable products are
            // dropped, and the tag is written onto the shared item.
            for (item in recommendList) {
                val productItem = productMap[item.productId]
                if (productItem != null) {
                    productItem.productTag = item.productTag
                    finRecommendList.add(productItem)
                }
            }
            return EarnProductAssets(
                calcAll[1], calcAll[0],
                currencyList, productCurrencyMap,
                flexibleList, flexibleMap,
                fixedMap,
                activityList, activityMap,
                finRecommendList
            )
        }
    }

    /**
     * Flexible checks the single mapped product, while Fixed and Promotion succeed if any product
     * of that currency passes checkCanBuy. A null or empty currency is false.
     */
    fun checkCanBuyOfCurrency(currency: String?, earnType: EarnType): Boolean {
        if (currency.isNullOrEmpty()) return false
        if (earnType == EarnType.Flexible) {
            val homeItem = flexibleProductMap[currency]
            return homeItem != null && homeItem.checkCanBuy()
        } else if (earnType == EarnType.Fixed) {
            fixedProductMap[currency]?.firstOrNull { it.checkCanBuy() }?.let {
                return true
            }
        } else if (earnType == EarnType.Promotion) {
            activityProductMap[currency]?.firstOrNull { it.checkCanBuy() }?.let {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when the currency has no fixed products; on equal rateEr values maxByOrNull
     * keeps the first one.
     */
    fun findMaxRateFixedProduct(currency: String): FinHomeItem? {
        return fixedProductMap[currency]?.maxByOrNull {
            it.rateEr
        }
    }

    /**
     * Returns a sorted copy and leaves the stored list unchanged. Products whose endTime is still
     * ahead of the current time come first, then higher rateEr, then later startTime, then later
     * endTime.
     */
    fun getActivityProductOfCurrency(currency: String): List<FinHomeItem> {
        val items = activityProductMap[currency] ?: return emptyList()
        val nowTime = System.currentTimeMillis()
        return items.sortedWith(
            compareByDescending<FinHomeItem> {
            // An item whose endTime equals the current time counts as ended.
            if (nowTime < it.endTime) 1 else -1
        }.thenComparing(compareByDescending<FinHomeItem> { it.rateEr }
                .thenComparing(compareByDescending<FinHomeItem> {
                    it.startTime
                }.thenComparing(compareByDescending<FinHomeItem> {
                        it.endTime
                    })
                )
            )
        )
    }

    /**
     * A currency with no product entry reports false.
     */
    fun isCurrencyExchangeEnable(currency: String): Boolean {
        return productCurrencyMap[currency]?.canExchangeTo ?: false
    }

}
