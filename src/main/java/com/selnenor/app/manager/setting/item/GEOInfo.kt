/*
 * Immutable Parcelable record of country, IP and rule-match fields, with the parcel code generated
 * by Parcelize.
 */
package com.selnenor.app.manager.setting.item

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Note that countryCode defaults to empty, while ip defaults to null.
 */
@Keep
@Parcelize
data class GEOInfo constructor(
    val code: Int = 0,
    val country: String = "",
    val countryCode: String? = "",
    val startTime: Long = 0,
    val suggestionAction: Int = 0,
    val matchesRule: Boolean = false,
    val msg: String = "",
    val ip: String? = null,
) : Parcelable
