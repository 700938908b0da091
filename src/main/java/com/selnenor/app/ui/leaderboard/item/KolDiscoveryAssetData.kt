/*
 * Holds one asset value as text, shown as "--" until set.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class KolDiscoveryAssetData (
    var assetValue: String = "--"
)
