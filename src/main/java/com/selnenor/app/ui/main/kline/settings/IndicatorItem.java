/*
 * Pairs a display title with an IndicatorRecord, both held in public mutable fields.
 */
package com.selnenor.app.ui.main.kline.settings;

public class IndicatorItem {
    public String title;
    public IndicatorRecord record;

    public IndicatorItem(String title, IndicatorRecord record) {
        this.title = title;
        this.record = record;
    }
}
