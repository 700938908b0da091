/*
 * Holds one voucher order record. Gson fills it from JSON using the SerializedName keys, and
 * Android passes it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * move the fields by position only, in declaration order, so the two lists must stay aligned.
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for the class. @Keep stops shrinking from removing the class.
 */
package com.selnenor.app.manager.trade.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AddInterestVoucherOrderBo(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("ratioEr") val ratioEr: Long = 0,
        @SerializedName("countDays") val countDays: Int = 0,
        @SerializedName("minAmount") val minAmount: Long = 0,
        @SerializedName("maxAmount") val maxAmount: Long = 0,
        @SerializedName("endTime") val endTime: Long = 0,

        @SerializedName("orderId") val orderId: Long = 0,
        @SerializedName("productId") val productId: Long = 0,
        @SerializedName("status") val status: Int = 0,
        //理财事件id
        @SerializedName("eventId") val eventId: Long = 0,
        @SerializedName("amount") val amount: Long = 0,
        @SerializedName("currency") val currency: Int = 0,
        @SerializedName("realInterestEv") val realInterestEv: Long = 0,
        @SerializedName("voucherId") val voucherId: Long = 0,
        @SerializedName("userId") val userId: Long = 0,
        @SerializedName("planInterestEv") val planInterestEv: Long = 0,
        @SerializedName("expired") val expired: Boolean = false,
) : Parcelable {
        /**
         * Writes every field in constructor order with no names or tags, so adding, removing or
         * reordering a field needs the same change in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeLong(ratioEr)
                dest.writeInt(countDays)
                dest.writeLong(minAmount)
                dest.writeLong(maxAmount)
                dest.writeLong(endTime)
                dest.writeLong(orderId)
                dest.writeLong(productId)
                dest.writeInt(status)
                dest.writeLong(eventId)
                dest.writeLong(amount)
                dest.writeInt(currency)
                dest.writeLong(realInterestEv)
                dest.writeLong(voucherId)
                dest.writeLong(userId)
                dest.writeLong(planInterestEv)
                // expired is written as an int, 1 for true and 0 for false; the reader treats any
                // non-zero value as true.
                dest.writeInt(if (expired) 1 else 0)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The companion is named CREATOR because Android's Parcelable mechanism looks for a static
         * field with that exact name.
         */
        companion object CREATOR : Parcelable.Creator<AddInterestVoucherOrderBo> {
                override fun createFromParcel(parcel: Parcel): AddInterestVoucherOrderBo {
                        // Arguments are read in the write order: Long, Long, Int, three Longs, two
                        // Longs, Int, two Longs, Int, four Longs, then the boolean int. Reading
                        // one type out of place shifts every value after it.
                        return AddInterestVoucherOrderBo(
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readInt() != 0
                        )
                }

                /**
                 * Used when unparcelling arrays; the slots start as null.
                 */
                override fun newArray(size: Int): Array<AddInterestVoucherOrderBo?> {
                        return arrayOfNulls(size)
                }
        }
}
