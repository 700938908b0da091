/*
 * Wraps a list of FaqBean entries, defaulting to an empty list rather than null.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class FaqDataBean(
    val faq: List<FaqBean> = emptyList(),
)
