/*
 * Parcelable pair of KYC recommendation flags; with no arguments, only the advance flag is true.
 */
package com.selnenor.app.manager.setting.item

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class KycRecommend constructor(
    val recommendBasicKyc: Boolean = false,
    val recommendAdvanceKyc: Boolean = true
):Parcelable
