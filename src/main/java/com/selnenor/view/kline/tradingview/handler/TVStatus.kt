/*
 * Ordered chart lifecycle stages; TVController compares them by ordinal.
 */
package com.selnenor.view.kline.tradingview.handler

enum class TVStatus {
    INIT,
    LOAD,
    READY,
    RESOLVED,
    CHART_READY,
    GET_BARS,
    GET_BARS_FINISH,
    SUBSCRIBE,
    GET_BARS_AFTER_SUBSCRIBE,
    RELEASE,
}
