/*
 * Holds three strings and a MediaInfo list, all defaulting to empty.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class SocialMediaVo(
    val mediaReddit: String = "",
    val mediaX: String = "",
    val mediaFacebook: String = "",
    val mediaInfos: List<MediaInfo> = emptyList()
)
