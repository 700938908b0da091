/*
 * Groups two lists of `AccountField` (general account fields and bank fields) with a currency
 * string and a `method` string, so the whole form definition can be passed between Android
 * components as one Parcelable. Each list is written as a count followed by each element's own
 * encoding, then the two strings. `FiatAccountFieldsCreator` consumes that same sequence, so
 * writer and reader must change together.
 */
package com.selnenor.app.manager.trade.fiat.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FiatAccountFields(
        val accountFields: List<AccountField> = emptyList(),
        val bankFields: List<AccountField> = emptyList(),
        var faitCurrency: String = "",
        var method: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader where each list ends. For example, two account fields
        // and zero bank fields write int 2, two field records, int 0, then the two strings.
        dest.writeInt(accountFields.size)
        accountFields.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(bankFields.size)
        bankFields.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(faitCurrency)
        dest.writeString(method)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiatAccountFields> = FiatAccountFieldsCreator()
    }

    class FiatAccountFieldsCreator : Parcelable.Creator<FiatAccountFields> {
        override fun createFromParcel(parcel: Parcel): FiatAccountFields {
            val accountFieldsSize = parcel.readInt()
            // Capacity comes from the stored count; a count of 0 skips the loop and gives an empty
            // list.
            val accountFields = ArrayList<AccountField>(accountFieldsSize)
            for (i in 0 until accountFieldsSize) {
                accountFields.add(AccountField.CREATOR.createFromParcel(parcel))
            }
            val bankFieldsSize = parcel.readInt()
            val bankFields = ArrayList<AccountField>(bankFieldsSize)
            for (i in 0 until bankFieldsSize) {
                bankFields.add(AccountField.CREATOR.createFromParcel(parcel))
            }
            // The `!!` throws if a null string was stored for either value.
            val faitCurrency = parcel.readString()!!
            val method = parcel.readString()!!
            return FiatAccountFields(
                accountFields,
                bankFields,
                faitCurrency,
                method
            )
        }

        override fun newArray(size: Int): Array<FiatAccountFields?> {
            return arrayOfNulls(size)
        }
    }
}
