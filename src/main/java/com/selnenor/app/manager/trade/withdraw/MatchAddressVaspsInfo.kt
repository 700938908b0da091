package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

// 地址归属交易所信息
@Keep
data class MatchAddressVaspsInfo(
    val did: String = "",
    val name: String = "", // 交易所名称
)
