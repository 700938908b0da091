/*
 * Holds one sub-transfer record (currency, amountEv, status, createTime, bizCode) and lets it
 * cross Android Parcel boundaries. writeToParcel writes the fields in declaration order, and the
 * nested creator reads them back in that same order, so the two must change together. The
 * companion's CREATOR hands that creator to the platform.
 */
package com.selnenor.app.manager.setting.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubTransferResponse(
    val currency: String = "",
    val amountEv: Long = 0,
    val status: Long = 0,
    val createTime: Long = 0,
    val bizCode: Int = 0
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // This write order is the parcel format. Any mismatch with createFromParcel shifts every later
    // read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeLong(amountEv)
        dest.writeLong(status)
        dest.writeLong(createTime)
        dest.writeInt(bizCode)
    }

    class SubTransferResponseParcelCreator: Parcelable.Creator<SubTransferResponse>{
        override fun createFromParcel(parcel: Parcel): SubTransferResponse {
            return SubTransferResponse(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SubTransferResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubTransferResponse> = SubTransferResponseParcelCreator()
    }

}
