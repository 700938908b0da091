/*
 * Carries a first and last name, both defaulting to empty strings.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelPersonInfo(
    var firstName: String = "",
    var lastName: String = "",

    )
