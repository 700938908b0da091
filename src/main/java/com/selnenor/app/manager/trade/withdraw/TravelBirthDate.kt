/*
 * Holds a birth date and birthplace as plain strings, each empty by default.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelBirthDate(
    var dateOfBirth: String = "",
    var placeOfBirth: String = ""
)
