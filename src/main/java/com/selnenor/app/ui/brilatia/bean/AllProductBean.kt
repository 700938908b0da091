/*
 * Carries one product's data as an immutable value. Every field is nullable yet defaults to zero,
 * an empty list or an empty UserTag, so callers must still handle null.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep
import com.selnenor.app.manager.trade.item.FinProductData

@Keep
data class AllProductBean(
    val productId: Long? = 0,
    val productIds: List<Long>? = arrayListOf(),
    val calculationPeriod: Int? = 0, // 计算周期，单位：天
    val calculationPeriodMultiplier: Int? = 0,// 周期起始倍率 倍率（周期值需 >= 该值*年化计算周期）
    val calculationPeriodMultiplierRegion: List<Long>? = arrayListOf(),// 周期起始倍率区间
    val productType: Int? = 0,//理财的理财类型 1-活期，2-定期
    val rateEr: Long? = 0,
    val rateRrRegion: List<Long>? = arrayListOf(),//年化收益区间
    val term: Int? = 0,//锁仓周期（比如: 30 天），0 表示活期
    val tags: List<Int>? = arrayListOf(),// 理财的自定义标签 1-秒赎，4-锁仓奖励，5-卫冕专享，6-永撸收益
    val userTag: FinProductData.UserTag? = FinProductData.UserTag()//标签
)
