package com.selnenor.app.manager.setting.item

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * @Description social bind 状态
 */
@Keep
@Parcelize
data class SocialBindStatus constructor(
    val source: String = "",
    val socialProfileName: String = "",
    val socialProfileId: String = ""
) : Parcelable
