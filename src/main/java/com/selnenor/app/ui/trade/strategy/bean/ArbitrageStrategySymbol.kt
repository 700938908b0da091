/*
 * Carries one arbitrage pairing of a futures symbol and a spot symbol, with its funding-rate and
 * yield figures, between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order, so both must change together.
 * Every field is a nullable string except nextFundingTime, which is sent as an int flag followed
 * by the long only when present.
 */
package com.selnenor.app.ui.trade.strategy.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ArbitrageStrategySymbol(
    val currency: String? = "",
    val tag: String? = "",
    val carryDirection: String? = "",
    val futuresSymbol: String? = "",
    val futuresDir: String? = "",
    val spotSymbol: String? = "",
    val spotDir: String? = "",
    val fundingRateSum3Days: String? = "",
    val apr3Days: String? = "",
    val fundingRateSum7Days: String? = "",
    val apr7Days: String? = "",
    val fundingRateSum30Days: String? = "",
    val apr30Days: String? = "",
    val nextFundingRate: String? = "",
    val nextFundingTime: Long? = 0L,
    val nextFundingApr: String? = "",
    val maxLeverage: String? = ""
) : Parcelable {
    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ArbitrageStrategySymbol> {
        override fun createFromParcel(parcel: Parcel): ArbitrageStrategySymbol {
            // Arguments are positional, so each read fills the constructor parameter at the same
            // position; a read out of order would shift every later field.
            return ArbitrageStrategySymbol(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a missing nextFundingTime
                parcel.readInt().let { exists ->
                    if (exists == 0) {
                        // A null time reads no long, so the next string read goes to
                        // nextFundingApr.
                        null
                    } else {
                        parcel.readLong()
                    }
                },
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ArbitrageStrategySymbol?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeString(tag)
        dest.writeString(carryDirection)
        dest.writeString(futuresSymbol)
        dest.writeString(futuresDir)
        dest.writeString(spotSymbol)
        dest.writeString(spotDir)
        dest.writeString(fundingRateSum3Days)
        dest.writeString(apr3Days)
        dest.writeString(fundingRateSum7Days)
        dest.writeString(apr7Days)
        dest.writeString(fundingRateSum30Days)
        dest.writeString(apr30Days)
        dest.writeString(nextFundingRate)
        // For example, a time of 5000 writes 1 then 5000, while null writes only 0, which is
        // exactly what createFromParcel expects.
        if (nextFundingTime != null) {
            dest.writeInt(1)
            dest.writeLong(nextFundingTime)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(nextFundingApr)
        dest.writeString(maxLeverage)
    }
}
