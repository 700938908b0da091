/*
 * Groups a beneficiary's name, vaspInfo, geographic address and residence country; every part is
 * nullable and starts as null.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelBeneficiaryInfo(
   var name: TravelPersonInfo? = null,
   var vaspInfo: TravelVaspInfo? = null,
   var geographicAddress: TravelGeoAddress? = null,
   var countryOfResidence: String? = null
)
