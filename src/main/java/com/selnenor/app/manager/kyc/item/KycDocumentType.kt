package com.selnenor.app.manager.kyc.item

import com.ixrerex.sdk.document.IxrerexDocumentType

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
    }
}
