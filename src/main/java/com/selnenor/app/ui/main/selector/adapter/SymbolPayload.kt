/*
 * Enum whose single constant, PRICE_CHANGED, tags a symbol-list payload.
 */
package com.selnenor.app.ui.main.selector.adapter

enum class SymbolPayload {
    PRICE_CHANGED,
}
