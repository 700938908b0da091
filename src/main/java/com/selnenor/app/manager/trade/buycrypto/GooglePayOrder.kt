/*
 * Holds one purchase order's fields and moves them across Android Parcels. writeToParcel writes
 * the fourteen strings and then the two flags. GooglePayOrderCreator reads them back in exactly
 * that order to rebuild the object, so adding, removing or reordering a field needs the same
 * change in both places.
 */
package com.selnenor.app.manager.trade.buycrypto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GooglePayOrder(
    val orderId: String = "",
    val accountReferenceId: String = "",
    val fiat: String ="",
    val currency: String ="",
    val fiatAmount: String ="",
    val walletAddress: String = "",
    val txHash: String = "",
    val submitUrl: String = "",
    val channelName: String ="",
    val planCurrencyAmount: String = "",
    val price: String = "",
    val priceWithFee: String = "",
    val feeByFiat: String = "",
    val feeByCurrency: String = "",
    val innerTransfer: Boolean = false,
    val showImage: Boolean = false
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayOrder> = GooglePayOrderCreator()

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(accountReferenceId)
        dest.writeString(fiat)
        dest.writeString(currency)
        dest.writeString(fiatAmount)
        dest.writeString(walletAddress)
        dest.writeString(txHash)
        dest.writeString(submitUrl)
        dest.writeString(channelName)
        dest.writeString(planCurrencyAmount)
        dest.writeString(price)
        dest.writeString(priceWithFee)
        dest.writeString(feeByFiat)
        dest.writeString(feeByCurrency)
        // Booleans are stored as 1 or 0, and the creator treats any nonzero int as true.
        dest.writeInt(if(innerTransfer) 1 else 0)
        dest.writeInt(if(showImage) 1 else 0)
    }

    class GooglePayOrderCreator : Parcelable.Creator<GooglePayOrder> {
        /**
         * Each readString result is forced non-null, so a parcel holding a null string throws here
         * instead of falling back to the empty defaults.
         */
        override fun createFromParcel(parcel: Parcel): GooglePayOrder =
            GooglePayOrder(
                orderId = parcel.readString()!!,
                accountReferenceId = parcel.readString()!!,
                fiat = parcel.readString()!!,
                currency = parcel.readString()!!,
                fiatAmount = parcel.readString()!!,
                walletAddress = parcel.readString()!!,
                txHash = parcel.readString()!!,
                submitUrl = parcel.readString()!!,
                channelName = parcel.readString()!!,
                planCurrencyAmount = parcel.readString()!!,
                price = parcel.readString()!!,
                priceWithFee = parcel.readString()!!,
                feeByFiat = parcel.readString()!!,
                feeByCurrency = parcel.readString()!!,
                innerTransfer = parcel.readInt() != 0,
                showImage = parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<GooglePayOrder?> = arrayOfNulls(size)
    }
}
