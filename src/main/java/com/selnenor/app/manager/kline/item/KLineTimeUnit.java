/*
 * Lists six units of time, in order from time through month.
 */
package com.selnenor.app.manager.kline.item;

public enum KLineTimeUnit {
    time, minute, hour, day, week, month;
}
