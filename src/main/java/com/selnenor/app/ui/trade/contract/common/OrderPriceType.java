package com.selnenor.app.ui.trade.contract.common;

/**
 * @Desc 价格类型
 */
public enum OrderPriceType {
    //最新成交价
    LastPrice,
    //标记价格
    MarketPrice
}
