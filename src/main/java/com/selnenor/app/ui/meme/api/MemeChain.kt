/*
 * Describes a chain by name, logo, id, transaction URL and status.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeChain(
    val chainName: String,
    val logoUrl: String,
    val chainId: Int = -1,
    val txUrl: String = "",
    val status: String = "",
) {
    companion object {
        /**
         * Shared "All" entry, using the default chainId -1 and no logo.
         */
        val all = MemeChain("All", "", -1)
    }
}
