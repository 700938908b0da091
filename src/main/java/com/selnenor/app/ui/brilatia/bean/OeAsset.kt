/*
 * Pairs a nullable asset id with an amount held as a string; both default to empty.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class OeAsset(
    val assetId: String? = "",
    val amount: String? = ""
)
