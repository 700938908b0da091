/*
 * Holds a country, city and street line as mutable strings, each defaulting to empty.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelGeoAddress(
   var country: String = "",
   var city: String = "",
   var streetLine: String = ""
)
