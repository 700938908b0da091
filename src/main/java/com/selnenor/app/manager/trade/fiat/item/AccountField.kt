/*
 * Describes one input field of a fiat withdrawal account form: a key `name`, a display `label` and
 * `placeholder`, and a `weight`. `mergeTranslateResource` swaps `label` and `placeholder` for
 * localized strings when `name` is a known key, and leaves them as they are otherwise.
 * `getNoteContent` gives an extra hint for bank fields. The class is Parcelable: `writeToParcel`
 * and `AccountFieldCreator` must keep the same field order, because the reader relies on position
 * alone.
 */
package com.selnenor.app.manager.trade.fiat.item

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selnenor.app.R
import java.util.Locale

@Keep
data class AccountField(
        val name: String = "",
        var label: String = "",
        var placeholder: String = "",
        val weight: Int = 0
) : Parcelable {

    /**
     * Returns "" unless `isBankField` is true and the lowercased name contains "swift" or
     * "routing". Because of the lowercasing, "Bank_SWIFT" matches. Swift is checked first, so a
     * name containing both words gets the swift note.
     */
    fun getNoteContent(isBankField: Boolean, context: Context): String {
        if (!isBankField) return ""
        val lowerName = name.lowercase(Locale.ROOT)
        return when {
            lowerName.contains("swift") -> {
                context.getString(R.string.fiat_withdraw_swift_require_us)
            }

            lowerName.contains("routing") -> {
                context.getString(R.string.fiat_withdraw_us_only)
            }

            else -> ""
        }
    }

    /**
     * Only exact, case-sensitive name matches are translated, and `label` and `placeholder` are
     * changed in place. Since both are primary-constructor properties of a data class, this also
     * changes `equals` and `hashCode` for the instance.
     */
    fun mergeTranslateResource(context: Context) {
        when (name) {
            "account_name" -> {
                label = context.getString(R.string.fiat_withdraw_acc_holder_name)
                placeholder = context.getString(R.string.fiat_withdraw_enter_holder_name)
            }
            "recipient_address" -> {
                label = context.getString(R.string.fiat_withdraw_acc_holder_address)
                placeholder = context.getString(R.string.fiat_withdraw_enter_acc_holder_address)
            }
            "bank_account_number" -> {
                label = context.getString(R.string.fiat_withdraw_acc_number)
                placeholder = context.getString(R.string.fiat_withdraw_enter_acc_number)
            }
            "bank_name" -> {
                label = context.getString(R.string.fiat_withdraw_bank_name)
                placeholder = context.getString(R.string.fiat_withdraw_enter_bank_name)
            }
            KEY_BANK_COUNTRY -> {
                label = context.getString(R.string.fiat_withdraw_bank_country)
                placeholder = context.getString(R.string.fiat_withdraw_enter_bank_country)
            }
            "bank_address" -> {
                label = context.getString(R.string.fiat_withdraw_ban_address)
                placeholder = context.getString(R.string.fiat_withdraw_enter_bank_address)
            }
            "bank_swift" -> {
                label = context.getString(R.string.fiat_withdraw_bank_swift)
                placeholder = context.getString(R.string.fiat_withdraw_enter_bank_swift)
            }
            "routing_number" -> {
                // Routing number uses the same string resource for both `label` and `placeholder`.
                label = context.getString(R.string.fiat_withdraw_routing_number)
                placeholder = context.getString(R.string.fiat_withdraw_routing_number)
            }
            else -> {
            }
        }
    }

    /**
     * Writes `name`, `label`, `placeholder`, then `weight`; `createFromParcel` reads them back
     * strictly in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(placeholder)
        dest.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Shared key constant, also matched in `mergeTranslateResource`.
         */
        const val KEY_BANK_COUNTRY = "bank_country"

        @JvmField
        val CREATOR: Parcelable.Creator<AccountField> = AccountFieldCreator()
    }



    class AccountFieldCreator : Parcelable.Creator<AccountField> {
        /**
         * Reads three strings and an int in the order they were written. The `!!` throws if a
         * string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): AccountField {
            return AccountField(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountField?> {
            return arrayOfNulls(size)
        }
    }

}
