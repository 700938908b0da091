/*
 * Declares four match outcome constants; nothing in this file gives them behavior.
 */
package com.selnenor.app.manager.trade

enum class MatchType {
    CURRENCY_DIRECT,
    COIN_LIST_NAME,
    COIN_LIST_DISPLAY,
    NOT_MATCHED
}
