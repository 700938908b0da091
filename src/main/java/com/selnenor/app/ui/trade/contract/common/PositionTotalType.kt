/*
 * Lists two position totals as constants: TOTAL_PNL and TOTAL_VALUE.
 */
package com.selnenor.app.ui.trade.contract.common

enum class PositionTotalType {
    TOTAL_PNL,
    TOTAL_VALUE
}
