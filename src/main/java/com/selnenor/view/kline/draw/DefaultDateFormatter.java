package com.selnenor.view.kline.draw;

import com.selnenor.view.kline.base.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The chart's date text when no formatter is set: "yyyy-MM-dd HH:mm" in the device's time zone.
 */
public class DefaultDateFormatter implements DateFormatter {

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    @Override
    public String format(Date date) {
        return date == null ? "" : format.format(date);
    }
}
