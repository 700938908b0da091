/*
 * It holds two strings, asset and avgOrDiluted, and each defaults to empty.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class AccountAssetsParams(
    val asset: String = "",
    val avgOrDiluted: String = ""
)
