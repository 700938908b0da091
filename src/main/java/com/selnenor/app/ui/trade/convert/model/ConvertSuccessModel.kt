/*
 * Carries the result of a finished conversion and is made Parcelable by hand. The five fields are
 * written and read back in one fixed order.
 */
package com.selnenor.app.ui.trade.convert.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 转换成功
 */
@Keep
data class ConvertSuccessModel(
    val toCurrency: String = "",
    val toAmount: String = "",
    val fromCurrency: String = "",
    val fromAmount: String = "",
    val createTime: Long = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel exactly; reordering either side would swap strings
     * between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(toCurrency)
            writeString(toAmount)
            writeString(fromCurrency)
            writeString(fromAmount)
            writeLong(createTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConvertSuccessModel> {
        /**
         * The non-null assertions hold because writeToParcel writes only the non-null fields of
         * this class.
         */
        override fun createFromParcel(parcel: Parcel): ConvertSuccessModel {
            return ConvertSuccessModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ConvertSuccessModel?> = arrayOfNulls(size)
    }
}
