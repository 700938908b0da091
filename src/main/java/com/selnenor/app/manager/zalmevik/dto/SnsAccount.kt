/*
 * Pairs a platform name with an account on it, both empty text by default.
 */
package com.selnenor.app.manager.zalmevik.dto

import androidx.annotation.Keep

@Keep
data class SnsAccount(
    val platform: String = "",
    val account: String = ""
)
