/*
 * Lists ten feature keys as bare enum constants carrying no data.
 */
package com.selnenor.app.annotation

enum class DevFeature {
    CODE_REVIEW,
    USDC,
    COPY_TRADER,
    COPY_TRADER_USDC,
    OnChainMeme,
    Arbitrage,
    SPOT_DCA,
    StrategyUI,
    StrategyProfile,
    ST_TAG,
}
