package com.selnenor.app.ui.desktopwidget.item;

import androidx.annotation.Keep;

/**
 * 类    名: WidgetProduct
 * 内    容: 自选交易对结构
 */
@Keep
public class WidgetProduct {

    /** 交易对ID */
    public String symbol = "";

    /** 是否是添加 */
    public int manual = 1;

}
