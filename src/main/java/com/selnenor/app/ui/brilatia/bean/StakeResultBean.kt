/*
 * Carries the order id for a stake result, which may be null.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class StakeResultBean(
    val orderId: String?
)
