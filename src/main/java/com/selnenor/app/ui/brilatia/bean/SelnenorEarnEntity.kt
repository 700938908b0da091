/*
 * Wraps an optional earn home item as a recycler MultiItem whose view type follows its product
 * type.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep
import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.manager.trade.item.FinProductData

@Keep
data class SelnenorEarnEntity(
    val product: FinProductData.FinHomeItem? = null
) : MultiItem {
    override fun getItemViewType(): Int {
        // No product means the placeholder layout.
        val item = product ?: return TYPE_PLACEHOLDER
        // Known codes map to equal view types, e.g. 300 gives TYPE_ACTIVITY; unknown codes like
        // 600 get the placeholder.
        return when (item.productType) {
            100 -> TYPE_SAVING
            200 -> TYPE_LAUNCH_POOL
            300 -> TYPE_ACTIVITY
            400 -> TYPE_ONCHAIN_EARN
            500 -> TYPE_BTC_VAULT
            else -> TYPE_PLACEHOLDER
        }
    }

    companion object {
        const val TYPE_PLACEHOLDER = 1
        const val TYPE_SAVING = 100
        const val TYPE_LAUNCH_POOL = 200
        const val TYPE_ACTIVITY = 300
        const val TYPE_ONCHAIN_EARN = 400
        const val TYPE_BTC_VAULT = 500
    }
}
