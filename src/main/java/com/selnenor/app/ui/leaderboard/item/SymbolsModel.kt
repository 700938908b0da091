/*
 * Parcelable entry with an int code, a non-null symbol string, a selection flag and two optional
 * strings. writeToParcel and SymbolsCreator.createFromParcel must use the same field order (int,
 * string, int for the flag, string, string), or values read back land in the wrong fields.
 */
package com.selnenor.app.ui.leaderboard.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SymbolsModel @JvmOverloads constructor(
    var code: Int = 0,
    @JvmField var symbol: String = "",
    @JvmField var selected: Boolean = false,
    @JvmField var currency: String? = null,
    @JvmField var copyTradingType: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(symbol)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(currency)
        dest.writeString(copyTradingType)
    }

    class SymbolsCreator : Parcelable.Creator<SymbolsModel> {
        override fun createFromParcel(parcel: Parcel): SymbolsModel {
            // The symbol is read with a non-null assertion, so a parcel holding null in that slot
            // throws instead of building a model.
            return SymbolsModel(
                code = parcel.readInt(),
                symbol = parcel.readString()!!,
                selected = parcel.readInt() != 0,
                currency = parcel.readString(),
                copyTradingType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SymbolsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SymbolsModel> = SymbolsCreator()
    }
}
