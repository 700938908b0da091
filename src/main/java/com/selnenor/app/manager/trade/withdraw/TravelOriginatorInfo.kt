/*
 * Holds originator details; every field defaults to null, so callers may leave any part unset.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelOriginatorInfo(
    var name: TravelPersonInfo? = null,
    var geographicAddress: TravelGeoAddress? = null,
    var dateAndPlaceOfBirth: TravelBirthDate? = null,
    var nationalIdentification: TravelIDInfo? = null,
    var countryOfResidence: String? = null,
)
