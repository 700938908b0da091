/*
 * Holds an investor's name and image URL, each defaulting to an empty string.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class InvestorVo(
    val name: String = "",
    val imageUrl: String = "",
)
