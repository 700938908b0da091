/*
 * Saved settings for one indicator line: period in days, color string and on/off flag; @Keep stops
 * code shrinking from renaming or removing it.
 */
package com.selnenor.app.ui.main.kline.settings;

import androidx.annotation.Keep;

@Keep
public class IndicatorRecord {
    public int days;
    public String color;
    public boolean enable;

    public IndicatorRecord() {

    }

    public IndicatorRecord(int days, String color, boolean enable) {
        this.days = days;
        this.color = color;
        this.enable = enable;
    }
}
