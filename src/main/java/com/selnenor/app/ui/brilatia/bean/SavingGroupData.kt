/*
 * Groups financial products under one currency, with auto-transfer, exchange and expanded flags.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep
import com.selnenor.app.manager.trade.item.FinProductData

/**
 * copy() shares the same mutable products list with the original.
 */
@Keep
data class SavingGroupData(
    val currency: String = "",
    val currencyName: String = "",
    val products: MutableList<FinProductData.FinHomeItem> = mutableListOf(),
    val autoTransfer: Boolean,
    val canExchangeTo: Boolean,
    val isExpanded: Boolean = false
)
