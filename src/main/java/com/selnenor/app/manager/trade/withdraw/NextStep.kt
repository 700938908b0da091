/*
 * Carries an action code and its description, both empty by default.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class NextStep(
    val action: String = "",
    val description: String = "",
)
