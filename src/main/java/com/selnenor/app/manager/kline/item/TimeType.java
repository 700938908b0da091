package com.selnenor.app.manager.kline.item;

/**
 * M1 through D30 are declared shortest to longest, so their ordinals rise with duration.
 */
public enum TimeType {
    L1,
    M1,//1分钟k线
    M3,//3分钟k线
    M5,//5分钟k线
    M15,//15分钟k线
    M30,//30分钟k线
    H1,//1小时k线
    H2,//2小时k线
    H3,//3小时k线
    H4,//4小时k线
    H6,//6小时k线
    H8,//8小时k线
    H12,//12小时k线
    D1,//1天k线
    D3,//3天k线
    D7,//7天k线
    D30,
    More,
    None,
    Depth,//深度
}
