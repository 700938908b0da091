/*
 * One position record: product and currency ids, receipt token balance, an entry list, and
 * estimates of value and rewards, all kept as strings; every field is nullable with a zero or
 * empty default.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class BrilaTiaPositionItemBean(
    // 产品ID
    val productId: Long? = 0,
    val estApy: String? = "",
    val currency: Int? = 0,
    // 收据token名称
    val receiptAsset: String? = "",
    // 收据token余额
    val receiptBalance: String? = "",
    val entries: List<EntryBean>? = emptyList(),
    // 估算价值
    val estValue: String? = "",
    val estAmount: String? = "",
    // 总累计收益
    val estCumRewards: String? = "",
    val lastRewards: String? = "",
    // 修改时间，时间戳
    val updateTime: Long? = 0

)
