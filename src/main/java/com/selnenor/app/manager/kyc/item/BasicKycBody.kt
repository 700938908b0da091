/*
 * Holds the basic KYC form fields in a mutable data class whose defaults are empty, so it can be
 * created bare and filled in step by step.
 */
package com.selnenor.app.manager.kyc.item

import androidx.annotation.Keep
import com.selnenor.app.ui.kyc.dialog.KycInfoViewModel

@Keep
data class BasicKycBody(
    var countrySimpleNameThree: String = "",
    var countryOfResident: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var phoneNo: String = "",
    var province: String = "",
    var city: String = "",
    var address: String = "",
    var zipCode: String = "",
    var dateOfBirth: String = "",
    var nationalities: List<String> = emptyList(),
    var placeOfBirth: String = "",
    var addressProofFile: KycInfoViewModel.ProofFile? = null,
    var addressProofFileType: String = "",
    var ssn: String = "",
    var documentNumber: String = "",
    var documentType: String = ""
)
