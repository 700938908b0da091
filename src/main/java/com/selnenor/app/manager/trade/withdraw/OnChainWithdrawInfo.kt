/*
 * Passes a withdrawal order between Android components as a Parcelable, writing the five strings
 * in order and reading them back in that same order.
 */
package com.selnenor.app.manager.trade.withdraw

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// 创建提币订单
@Keep
data class OnChainWithdrawInfo(
    val currency: String = "",
    val amount: String = "",
    val address: String = "",
    val addressTag: String = "",
    val chain: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, or the fields arrive swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeString(amount)
        dest.writeString(address)
        dest.writeString(addressTag)
        dest.writeString(chain)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Parcelable unpacking looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnChainWithdrawInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<OnChainWithdrawInfo> {
        /**
         * The not-null assertion throws if the parcel holds null at a position.
         */
        override fun createFromParcel(parcel: Parcel) = OnChainWithdrawInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OnChainWithdrawInfo>(size)
    }
}
