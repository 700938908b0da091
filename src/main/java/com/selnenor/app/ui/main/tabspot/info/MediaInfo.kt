/*
 * Holds one media item's source type, title, content and publish time, which defaults to zero.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class MediaInfo(
    val sourceType: String = "",
    val title: String = "",
    val content: String = "",
    val publishTime: Long = 0,
)
