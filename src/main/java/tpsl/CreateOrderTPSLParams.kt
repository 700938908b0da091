/*
 * Immutable data class grouping a TpslResult with the symbol, long and short quantities, limit and
 * trigger prices, and their types for order creation; equality and copy cover all nine fields.
 */
package tpsl

import com.selnenor.app.ui.trade.common.OrderTradeType
import com.selnenor.app.ui.trade.contract.common.OrderPriceType
import app.tpsl.TpslResult

data class CreateOrderTPSLParams(
    val tpslResult: TpslResult,
    val symbol: String,
    val longQty: Double,
    val shortQty: Double,
    val orderTradeType: OrderTradeType,
    val limitPrice: Double,
    val triggerPrice: Double,
    val triggerType: OrderPriceType,
    val reduceOnlyOrCloseOnTrigger: Boolean
)
