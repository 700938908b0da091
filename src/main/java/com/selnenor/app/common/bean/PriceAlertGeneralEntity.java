/*
 * Plain holder of four integer settings covering price alerts, widgets and the floating window.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class PriceAlertGeneralEntity {
    public int priceAlert;
    public int priceAlertNum;
    public int widgetSetting;
    public int floatWin;
}
