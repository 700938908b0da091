package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.Keep

/**
 * 参数类。
 */
@Keep
data class StrategyAirdropCreateParam(
    val privilegeId: String,
    val extra: String,
    val channel: String = "ANDROID", // 固定传：ANDROID
    val scene: String = "PRIVILEGE_CENTER", // 固定传：PRIVILEGE_CENTER
)
