/*
 * Three mutable strings, all defaulted, so a no-argument constructor is also generated.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep

@Keep
data class SnsAccount(
    var type: String = "",
    var platform: String = "",
    var account: String = "",
)
