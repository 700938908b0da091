/*
 * Names each market by a product type and a sub type. From the object alone it derives a display
 * label, spot checks and a spot quote currency.
 */
package com.selnenor.app.ui.main.tabmarket

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil

/**
 * Sub types repeat across product types: 3 is CoinMarginedType under product 0 and
 * OnchainFuturesType under product 3. Both numbers are needed to tell markets apart.
 */
sealed class MarketType(val productType: Int, val subType: Int) {
    object UsdtMarginedType : MarketType(0, 1)
    object UsdcMarginedType : MarketType(0, 2)
    object CoinMarginedType : MarketType(0, 3)
    object SpotUsdtType : MarketType(1, 1)
    object SpotUsdtCategoryType : MarketType(1, 10)
    object SpotUsdcType : MarketType(1, 11)
    object SpotBtcType : MarketType(1, 12)
    object OnchainFuturesType : MarketType(3, 3)

    /**
     * Only the onchain label comes from string resources. Every current object has a branch, so
     * none of them reaches the empty else.
     */
    fun getProductTypeName() = when {
        this == OnchainFuturesType -> StringUtil.getString(R.string.onchain_market_futures_title)
        this == UsdtMarginedType -> "USDT-M"
        this == UsdcMarginedType -> "USDC-M"
        this == CoinMarginedType -> "COIN-M"
        this == SpotUsdtType || this == SpotUsdtCategoryType -> "USDT"
        this == SpotUsdcType -> "USDC"
        this == SpotBtcType -> "BTC"
        else -> ""
    }

    fun isSpotShowCategory() = this == SpotUsdtType || this == SpotUsdtCategoryType

    fun isSpotType() = this == SpotUsdtType
            || this == SpotUsdtCategoryType
            || this == SpotUsdcType
            || this == SpotBtcType

    /**
     * Returns null for the four non-spot types; both USDT spot variants map to USDT.
     */
    fun getSpotQuoteCurrency(): String? = when (this) {
        SpotUsdtType, SpotUsdtCategoryType -> "USDT"
        SpotUsdcType -> "USDC"
        SpotBtcType -> "BTC"
        else -> null
    }
}
