/*
 * Pairs an address with its domainAddress, both empty by default.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class DomainAddress(val address: String = "", val domainAddress: String = "")
