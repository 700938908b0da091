/*
 * Selects which product collection checkCanBuyOfCurrency searches for a buyable product.
 */
package com.selnenor.app.ui.finance.model

enum class EarnType {
    Flexible,
    Fixed,
    Promotion
}
