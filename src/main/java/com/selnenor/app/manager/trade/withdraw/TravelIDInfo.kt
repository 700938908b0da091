/*
 * Pairs a national identifier with its type string, both mutable and empty by default.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelIDInfo(
   var nationalIdentifier: String = "",
   var nationalIdentifierType:String = ""
)
