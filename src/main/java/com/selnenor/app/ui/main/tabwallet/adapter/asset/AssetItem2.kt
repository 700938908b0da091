/*
 * Models one asset entry as a sealed hierarchy of three immutable variants that share currency,
 * amount, product and button fields through the base class. Amounts, rates and labels are all
 * carried as ready-made strings, so no arithmetic happens here. Because the base is sealed, a when
 * over AssetItem2 must handle OnChainItem, FlexibleItem and FixedItem, and adding a variant forces
 * every such when to change.
 */
package com.selnenor.app.ui.main.tabwallet.adapter.asset

import ut.APRTierData
import ut.TimeLineData

/**
 * Each subclass overrides the shared open properties, so readers get the subclass values, and the
 * arguments passed up here only fill the base's own backing fields. btnRedeemDisable is never
 * passed up by any subclass, so the base copy keeps its false default and a subclass reports
 * another value only by overriding it.
 */
sealed class AssetItem2(
    // 币种
    open val currencyName: String,
    // 币种数量
    open val currencyAmount: String,
    // 产品类别
    open val assetTypeName: String,
    // 产品ID
    open val productId: Long,
    // 认购按钮文案
    open val btnSubscribeText: String,
    // 认购按钮是否禁用
    open val btnSubscribeDisable: Boolean = false,
    // 赎回按钮文案
    open val btnRedeemText: String,
    // 赎回按钮是否禁用
    open val btnRedeemDisable: Boolean = false,
) {

    /**
     * Here btnSubscribeDisable comes after btnRedeemText, unlike the other variants, so positional
     * calls differ between them. btnRedeemDisable is not overridden, so it always reads false.
     */
    data class OnChainItem(
        // 币种
        override val currencyName: String,
        // 币种数量
        override val currencyAmount: String,
        // 产品类别
        override val assetTypeName: String,
        // 产品ID
        override val productId: Long,
        // 认购按钮文案
        override val btnSubscribeText: String,
        // 赎回按钮文案
        override val btnRedeemText: String,
        // 认购按钮是否禁用
        override val btnSubscribeDisable: Boolean = false,
        // 当前年化
        val currentApr: String,
        // 当前兑换比例
        val currentConversionRateTop: String,
        val currentConversionRateBottom: String = "",
        // 预估总产出
        val estTotalRewardsTop: String,
        val estTotalRewardsBottom: String,
        // 标签列表
        val tags: List<Int> = listOf(),
    ) : AssetItem2(
        currencyName,
        currencyAmount,
        assetTypeName,
        productId,
        btnSubscribeText,
        btnSubscribeDisable,
        btnRedeemText
    )

    /**
     * Like OnChainItem, this variant does not override btnRedeemDisable, so it always reads false.
     * addInterestRatio stays null unless a caller passes a value.
     */
    data class FlexibleItem(
        // 币种
        override val currencyName: String,
        // 币种数量
        override val currencyAmount: String,
        // 产品类别
        override val assetTypeName: String,
        // 产品ID
        override val productId: Long,
        // 认购按钮文案
        override val btnSubscribeText: String,
        // 认购按钮是否禁用
        override val btnSubscribeDisable: Boolean = false,
        // 赎回按钮文案
        override val btnRedeemText: String,
        // 累计总收益
        val cumulativeTotalRewards: String,
        // 年化收益范围
        val aprTierRange: String,
        // 加息比例
        val addInterestRatio: String?=null,
        // 各阶梯APR
        val aprTierList: List<APRTierData> = listOf(),
        // 自动转入赚币
        val autoTransfer: Boolean = false,
    ) : AssetItem2(
        currencyName,
        currencyAmount,
        assetTypeName,
        productId,
        btnSubscribeText,
        btnSubscribeDisable,
        btnRedeemText
    )

    /**
     * This is the only variant that overrides btnRedeemDisable, and that parameter has no default,
     * so every caller must supply it. As a data class, its equals and copy cover all of these
     * constructor properties.
     */
    data class FixedItem(
        // 币种
        override val currencyName: String,
        // 币种数量
        override val currencyAmount: String,
        // 产品类别
        override val assetTypeName: String,
        // 产品ID
        override val productId: Long,
        // 认购按钮文案
        override val btnSubscribeText: String,
        // 认购按钮是否禁用
        override val btnSubscribeDisable: Boolean = false,
        // 赎回按钮文案
        override val btnRedeemText: String,
        // 赎回按钮是否禁用
        override val btnRedeemDisable: Boolean,
        // 累计总收益
        val cumulativeTotalRewards: String,
        // 锁定期预估年化
        val lockedEstApr: String,
        // 锁定期
        val lockedPeriod: String,
        // 锁定期赚币标签
        val productType: String,
        // 加息比例
        val addInterestRatio: String?=null,
        // 时间线
        val timeLineList: List<TimeLineData> = listOf(),
        // 自动认购
        val autoSubscribe: Boolean = false,
        // 自动认购是否可见
        val autoSubscribeVisible: Boolean = true,
    ) : AssetItem2(
        currencyName,
        currencyAmount,
        assetTypeName,
        productId,
        btnSubscribeText,
        btnSubscribeDisable,
        btnRedeemText
    )
}
