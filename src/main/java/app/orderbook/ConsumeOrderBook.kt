/*
 * Holds the mutable results of consuming an order book; every field starts at zero.
 */
package app.orderbook

data class ConsumeOrderBook(
    var marketPriceImpact: Double = 0.0,
    var avgPrice: Double = 0.0,
    var marketPrice: Double = 0.0,
    var totalMathCost: Double = 0.0,
    var totalMathSize: Double = 0.0,
    var remainAmount: Double = 0.0,
    )
