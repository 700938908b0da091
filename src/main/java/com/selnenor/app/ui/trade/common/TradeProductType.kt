/*
 * Names three trade product kinds: contract, spot and spot margin.
 */
package com.selnenor.app.ui.trade.common

enum class TradeProductType {
    Contract,
    Spot,
    SpotMargin ;
}
