/*
 * Three clock states: REGULAR, LOW and NONE.
 */
package com.selnenor.app.manager.market

enum class MarketClockStatus {
    REGULAR, LOW, NONE
}
