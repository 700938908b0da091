/*
 * Immutable price for a symbol, tagged with its source, LastPrice by default.
 */
package app.event.price

import com.selnenor.app.manager.kline.item.KLinePriceSource

data class KLinePriceEvent (
        val symbol : String = "",
        val price : Double = 0.0,
        val priceSource : KLinePriceSource = KLinePriceSource.LastPrice
)
