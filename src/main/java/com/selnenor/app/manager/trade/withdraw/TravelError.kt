/*
 * Carries an error code, message and suggestion; only suggestion is read-only after construction.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelError(
    var code: String = "",
    var message: String = "",
    val suggestion: String = ""
)
