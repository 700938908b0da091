/*
 * Parcelable record of a supply's id, status, two amount strings and two timestamps, written field
 * by field and read back through ParcelCreator. Only nextInterestTime has no default, so every
 * construction must supply it.
 */
package com.selnenor.app.manager.lending.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SupplyResponse(
        val supplyId: String = "",
        val status: String = "",
        val amountRq: String = "",
        val supplyAmountRq: String = "",
        val requestTime: Long = 0,
        val nextInterestTime: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel: four strings, then requestTime,
     * then nextInterestTime; swapping any pair silently mixes up fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(supplyId)
        dest.writeString(status)
        dest.writeString(amountRq)
        dest.writeString(supplyAmountRq)
        dest.writeLong(requestTime)
        dest.writeLong(nextInterestTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SupplyResponse> {
        override fun createFromParcel(parcel: Parcel): SupplyResponse {
            // The !! holds for parcels written by writeToParcel, because all four string fields
            // are non-null String.
            return SupplyResponse(
                parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readLong(), parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SupplyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
