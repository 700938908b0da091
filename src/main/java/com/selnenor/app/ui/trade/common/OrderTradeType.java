package com.selnenor.app.ui.trade.common;

/**
 * Order kinds offered on the trade screen; the trailing comments name each one.
 */
public enum OrderTradeType {
    Market, //市价
    Limit,//限价
    ConditionalMarket,//条件市价
    ConditionalLimit,//条件限价
    ScaledOrder //分批建仓
}
