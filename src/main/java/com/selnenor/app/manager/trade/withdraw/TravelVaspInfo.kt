/*
 * Holds one VASP entry; createOther builds the fixed "Other" entry that isOther later recognises
 * by its type.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class TravelVaspInfo(
    var did: String? = null,
    var name: String = "",
    var website: String? = null,
    val type: String? = null,
) {
    /**
     * Checks type only; a null type is not Other.
     */
    fun isOther(): Boolean = type == TYPE_OTHER

    companion object {
        const val TYPE_EXCHANGE = "EXCHANGE"
        const val TYPE_OTHER = "OTHER"

        fun createOther(): TravelVaspInfo {
            return TravelVaspInfo(name = "Other", type = TYPE_OTHER)
        }
    }
}
