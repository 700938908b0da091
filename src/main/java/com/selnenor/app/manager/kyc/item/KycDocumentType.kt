package com.selnenor.app.manager.kyc.item

import android.content.Context
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.selnenor.app.R

enum class KycDocumentType(val documentName: String, val basicValue: Int, val ixrerexDocumentType: IxrerexDocumentType) {
    ID_CARD("ID_CARD", 1, IxrerexDocumentType.ID_CARD),
    DRIVING_LICENSE("DRIVING_LICENSE", 2, IxrerexDocumentType.DRIVING_LICENSE),
    PASSPORT("PASSPORT", 3, IxrerexDocumentType.PASSPORT),
    /**
     * Residence cards reuse Ixrerex's ID card type, so the Ixrerex type alone does not identify an
     * entry.
     */
    RESIDENCE_CARD("RESIDENCE_CARD", 4, IxrerexDocumentType.ID_CARD);

    companion object {
        /**
         * Unknown names give null.
         */
        fun fromDocumentName(name: String): KycDocumentType? {
            return entries.find { it.documentName == name }
        }

        /**
         * The name shown for a document type, as the type picker labels it; empty for null.
         */
        fun getDisplayName(context: Context, type: KycDocumentType?): String = when (type) {
            ID_CARD -> context.getString(R.string.kyc_identify_card)
            PASSPORT -> context.getString(R.string.kyc_passport)
            DRIVING_LICENSE -> context.getString(R.string.kyc_driver_license)
            RESIDENCE_CARD -> context.getString(R.string.kyc_residence_card)
            null -> ""
        }
    }
}
