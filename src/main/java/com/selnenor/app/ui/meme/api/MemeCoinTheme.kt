/*
 * Describes a meme theme category with an optional name and logo URL, and implements Parcelable by
 * hand so it can pass through Bundles or Intents.
 */
package com.selnenor.app.ui.meme.api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * meme 主题分类
 */
@Keep
data class MemeCoinTheme(

    /**
     * 主题
     */
    val theme: String? = null,

    /**
     * 图标
     */
    val logoUrl: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme)
        dest.writeString(logoUrl)
    }

    companion object CREATOR : Parcelable.Creator<MemeCoinTheme> {

        /**
         * A null written by writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = MemeCoinTheme(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MemeCoinTheme?>(size)
    }
}
