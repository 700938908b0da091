/*
 * Holds one country's document settings for identity checks and turns its raw strings into
 * KycDocumentType values. supportDocumentTypeList maps each name through fromDocumentName,
 * dropping unknown names, and moves the recommended type to the front; suggestDocumentType takes
 * the head of that list.
 */
package com.selnenor.app.manager.kyc.item

import androidx.annotation.Keep
import app.kyb.FlagUrls

@Keep
data class IxrerexCountry(
    val id: Int,
    val country: String = "",
    val countryAlpha2: String = "",
    val countryAlpha3: String = "",
    val countryNumerics: String = "",
    val supportDocumentType: List<String> = emptyList(),
    val subDocumentTypeInfo: Map<String, List<String>>? = emptyMap(),
    val recommendDocumentType: String = "",
    val collectInfo: List<String>? = emptyList(),
    val valid: Int
) {

    val iconUrl: String
        get() = FlagUrls.getIconUrl(countryAlpha3)

    fun getSubDocTypeStr(type: KycDocumentType): String {
        val list = subDocumentTypeInfo?.get(type.documentName)
        // Returns "" when the map is null, the type has no entry or its list is empty; otherwise
        // joins with joinToString's default ", ".
        return if (list.isNullOrEmpty()) "" else list.joinToString()
    }

    val suggestDocumentType: KycDocumentType
        get() = supportDocumentTypeList[0]

    // Known document types, with the recommended one moved to the front
    val supportDocumentTypeList: List<KycDocumentType>
        get() {
            val list = supportDocumentType.mapNotNull { KycDocumentType.fromDocumentName(it) }.toMutableList()
            KycDocumentType.fromDocumentName(recommendDocumentType)?.let {
                // Reorders only with two or more entries that include the recommended type: [A, B]
                // with B recommended becomes [B, A].
                if (list.size > 1 && list.contains(it)) {
                    list.remove(it)
                    list.add(0, it)
                }
            }
            return list
        }

    val isNeedNameInfo: Boolean
        get() = (collectInfo?.contains("NAME") ?: false)
}
