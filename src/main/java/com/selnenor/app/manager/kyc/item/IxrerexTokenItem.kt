/*
 * Carries a token, link and channel name between Android components as a Parcelable. writeToParcel
 * writes the three strings in a fixed order, and TokenItemCreator must read them back in that same
 * order.
 */
package com.selnenor.app.manager.kyc.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IxrerexTokenItem(
    val token: String = "",
    val href: String = "",
    val channelName: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(token)
        writeString(href)
        writeString(channelName)
    }

    class TokenItemCreator : Parcelable.Creator<IxrerexTokenItem> {
        override fun createFromParcel(parcel: Parcel): IxrerexTokenItem {
            val token = parcel.readString()
            val href = parcel.readString()
            val channelName = parcel.readString()
            return IxrerexTokenItem(token!!, href!!, channelName!!)
        }

        override fun newArray(size: Int): Array<IxrerexTokenItem?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxrerexTokenItem> = TokenItemCreator()
    }
}
