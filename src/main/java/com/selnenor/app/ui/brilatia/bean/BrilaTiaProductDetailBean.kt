package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, which matters
 * for any name-based mapping. Every parameter has a default, so the JVM also gets a no-argument
 * constructor. Defaults apply only when a value is omitted: an explicit null still yields null,
 * except in redeemSec and interestCalcDate.
 */
@Keep
data class BrilaTiaProductDetailBean(
    val productId: Long? = 0,// 产品ID
    val productCode: String? = "",// 产品Code
    val productName: String? = "",// 产品名称
    val productType: String? = "",// 产品类型
    val currency: Int? = 0,// Coin ID 币种ID
    val currencyName: String? = "",// Coin Name 币种名称
    val popupType: String? = "",// 弹窗类型
    val protocol: String? = "",// 协议名称
    val protocolUrl: String? = "",// 协议URL
    val receiptAsset: String? = "",// 收据代币
    val rewardDist: Int? = 1,// 收益分发周期
    val assetsInfo: List<AssetInfoBean?>? = emptyList(),
    val redeemSec: Int = 0,
    val interestInterval: String? = "",
    val rewardTime: Long? = 0,// 开始计算时间
    val userMaxLimit: String? = "",
    val userMinLimit: String? = "",// 最小认购值
    val userMinRedeem: String? = "",// 最小赎回值
    val poolMinLimit: String? = "",// 最小认购值
    val poolMaxLimit: String? = "",// 最大认购值
    val calculationPeriod: Int? = 0,// rate count day
    val calculationPeriodMultiplier: Int? = 0,// rate of time interval
    val term: Int? = 0,// 理财周期
    val description: String? = "",// 协议描述
    val startTime: Long? = 0,// Purchase Start time
    val endTime: Long? = 0,// Purchase End time
    val rank: Int? = 0,// 排序值
    val tags: List<Int?>? = emptyList(),
    val userTag: List<UserTagBean>? = emptyList(),
    val estApy: String? = "",// Estimated APY 预估年利率
    val tvl: String? = "",// TVL
    val holders: Long? = 0,// total holders
    val estDailyRewards: String? = "",// Estimated daily rewards 预估日收益
    val faqList: List<FaqGroupItem?>? = emptyList(),
    val exchangeRate: String? = "",// rate of T_coin and normal_coin(eBTC >> BTC)
    val reverseRate: String? = "",// reverse rate of ( BTC >> eBTC)
    val interestCalcDate: Long = 0L,
)
