/*
 * Holds a proof-of-address review result; isFail is true for any status containing "fail" in any
 * case, such as "FAILED".
 */
package com.selnenor.app.manager.kyc.item

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class LegendPoaStatus(
    val status: String = "",
    val reviewAnswer: String = "",
    val failureReason: String = "",
    val canReupload: Boolean = false,
){
    val isFail: Boolean
        get() = status.lowercase(Locale.ROOT).contains("fail")
}
