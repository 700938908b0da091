/*
 * Row of view type 2 wrapping an active savings order with its currency, amount and index.
 */
package com.selnenor.app.ui.main.tabwallet.bean

import androidx.annotation.Keep
import com.selnenor.app.manager.trade.item.FinActiveOrderBean

@Keep
data class EarnAssetSavingBean(
    val index: Int,
    val currency: String,
    val amountRv: Double,
    val order: FinActiveOrderBean
) : EarnAssetBean() {

    override fun getItemViewType() = 2
}
