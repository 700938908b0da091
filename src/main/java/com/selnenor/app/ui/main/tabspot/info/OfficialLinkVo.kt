/*
 * Groups four project links (website, whitepaper, source code and block explorer), each defaulting
 * to an empty string.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class OfficialLinkVo(
    val websiteUrl: String = "",
    val whitepaperUrl: String = "",
    val sourceCodeUrl: String = "",
    val blockExplorerUrl: String = "",
)
