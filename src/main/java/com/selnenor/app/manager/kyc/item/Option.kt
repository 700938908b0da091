/*
 * Pairs a display name with a value code and picks a localized label by that code.
 */
package com.selnenor.app.manager.kyc.item

import android.content.Context
import androidx.annotation.Keep
import com.selnenor.app.R

@Keep
data class Option(
    val name: String = "",
    val value: String = ""
) {
    fun getTranslateName(context: Context): String {
        val nameId = when (value) {
            "bank_statement" -> R.string.kyc_Bank_Statement
            "mobile_bill" -> R.string.kyc_mobile_bill
            "lease_or_rental_agreement" -> R.string.kyc_Lease_or_rental_agreement
            "credit_card_statement" -> R.string.kyc_Credit_card_statement
            "utility_bill" -> R.string.kyc_Utility_bill
            else -> return name
        }

        return context.getString(nameId)
    }
}
