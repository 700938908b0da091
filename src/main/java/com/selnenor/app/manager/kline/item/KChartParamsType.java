package com.selnenor.app.manager.kline.item;

/**
 * Ordinals follow declaration order, so reordering constants changes ordinal() values.
 */
public enum KChartParamsType {
    time,
    minute,//分钟
    hour,//小时
    day,//天线
    week,//周线
    month,//月线
}
