/*
 * Mutable code-and-selected pair made Parcelable by hand, so Android can pass it in a Parcel, for
 * example inside a Bundle.
 */
package com.selnenor.app.ui.leaderboard.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 跟单者币对选择入参
 */
@Keep
data class SimpleSymbolsModel @JvmOverloads constructor(
    var code: Int = 0,
    @JvmField var selected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleSymbolsModel> {
            // Reads in the same order writeToParcel writes; any nonzero second int yields true.
            override fun createFromParcel(parcel: Parcel): SimpleSymbolsModel {
                // selected is stored as an int flag
                return SimpleSymbolsModel(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SimpleSymbolsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes code, then selected as 1 or 0; reorder both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeInt(if (selected) 1 else 0)
    }
}
