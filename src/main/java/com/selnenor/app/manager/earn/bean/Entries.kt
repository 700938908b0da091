/*
 * Holds one asset of an on-chain position as nullable strings. It is Parcelable, so it can be
 * passed inside Intents or Bundles.
 */
package com.selnenor.app.manager.earn.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Entries(
    val assetId: String? = "",
    val assetType: String? = "",
    val currency: String? = "",
    val balance: String? = "",
    val lockedRq: String? = "",
) : Parcelable {

    /**
     * The five fields are written in constructor order, and createFromParcel reads them back by
     * position, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(assetId)
            writeString(assetType)
            writeString(currency)
            writeString(balance)
            writeString(lockedRq)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Entries> {
            override fun createFromParcel(parcel: Parcel): Entries {
                return Entries(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Entries?> {
                return arrayOfNulls(size)
            }
        }
    }
}
