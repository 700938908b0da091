package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

/**
 * Kept from shrinking. Amounts are strings, while currency alone is an Int defaulting to zero.
 */
@Keep
data class EntryBean(
    val assetId: String? = "",
    val assetType: String? = "",//仓位类型，不同的仓位类型呆仓账户不同. SPOT: 币币账户; MANAGED: 托管账户; CONTRACT_STATEGY: 跟单账户; EXTRA_BOOSTER_POOL: 额外收益加油包
    val currency: Int? = 0,//仓位币种
    val balance: String? = "",//仓位金额
    val lockedRq: String? = ""//被占用的数量
)
