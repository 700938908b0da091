/*
 * Row kinds for the smart pick list, matched by ordinal, so their order matters.
 */
package com.selnenor.app.ui.trade.strategy.main

enum class StrategySmartPickItemType {
    TYPE_STRATEGY_CARD,
    TYPE_INFO_CARD,
}
