/*
 * Mutable wallet totals kept as display strings, each "--" until set.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class WalletData(
    var totalAssetStr: String = "--",
    var totalEarnStr: String = "--",
    var yesterdayEarnStr: String = "--"
)
