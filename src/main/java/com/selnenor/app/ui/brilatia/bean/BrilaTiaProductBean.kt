/*
 * Holds one product record as an immutable data class of nullable fields. Each field has a default
 * used when its argument is omitted: zero, an empty string or an empty list. Asset and user tag
 * entries are lists of their own bean types.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class BrilaTiaProductBean(
    val productId: Long? = 0,
    val productCode: String? = "",
    val productName: String? = "",
    val productType: String? = "",
    val currency: Int? = 0,
    val currencyName: String? = "",
    val popupType: String? = "",
    val protocol: String? = "",
    val protocolUrl: String? = "",
    val receiptAsset: String? = "",
    val rewardDist: Int? = 1,
    val assetsInfo: List<AssetInfoBean>? = emptyList(),
    val redeemSec: Int? = 0,
    val interestInterval: String? = "",
    val rewardTime: Long? = 0,
    val userMaxLimit: String? = "",
    val userMinLimit: String? = "",
    val poolMinLimit: String? = "",
    val poolMaxLimit: String? = "",
    val calculationPeriod: Int? = 0,
    val calculationPeriodMultiplier: Int? = 0,
    val term: Int? = 0,
    val description: String? = "",
    val startTime: Long? = 0,
    val endTime: Long? = 0,
    val rank: Int? = 0,
    val tags: List<Int>? = emptyList(),
    val userTag: List<UserTagBean>? = emptyList(),
    val estApy: String? = "",
    val tvl: String? = "",
    val holders: Long? = 0
)
