/*
 * Describes one ladder tier with a level, lower and upper amount bounds and a ratio, and makes it
 * Parcelable. writeToParcel writes an Int then three Longs, and createFromParcel reads them back
 * in that same order.
 */
package com.selnenor.app.manager.trade.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LadderApyVo(
        val level: Int = 0,
        val lowerAmountEv: Long = 0,
        val upperAmountEv: Long = 0,
        val ratioEr: Long = 0,
) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(level)
                dest.writeLong(lowerAmountEv)
                dest.writeLong(upperAmountEv)
                dest.writeLong(ratioEr)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<LadderApyVo> {
                /**
                 * Reads must follow writeToParcel's order exactly, because the parcel carries no
                 * field names.
                 */
                override fun createFromParcel(parcel: Parcel): LadderApyVo {
                        return LadderApyVo(
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readLong()
                        )
                }

                override fun newArray(size: Int): Array<LadderApyVo?> {
                        return arrayOfNulls(size)
                }
        }
}
