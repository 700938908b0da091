/*
 * Orders product configs by displaySymbol in natural order, used to sort the picker's non-recent
 * pairs.
 */
package com.selnenor.app.ui.funds.spot.pnl

import app.product.ProductConfig

internal class SymbolNameComparator : Comparator<ProductConfig> {
    override fun compare(lhs: ProductConfig, rhs: ProductConfig): Int {
        return compareValues(lhs.displaySymbol, rhs.displaySymbol)
    }
}
