package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

// 校验结果
@Keep
data class OutsideAddressValidate(
    val addressCheck: Boolean, // 检查是否有效
    val amlCheck: Int, // 检查是否有交易风险
    var address: String
)
