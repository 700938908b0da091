/*
 * Holds one candlestick bar: symbol, an int time-type code, OHLC prices, volume, a timestamp with
 * its preformatted string, and a precision.
 */
package com.selnenor.app.manager.kline;

import androidx.annotation.Keep;

@Keep
public class KlineCandle {
    public String symbol;
    public int timeType;
    public double open;
    public double high;
    public double low;
    public double close;
    public double volume;
    public long date;
    public String dateString;
    public int precision;

    /**
     * Stores each argument as given without checks, so a null symbol or dateString, or a high
     * below the low, is kept unchanged.
     */
    public KlineCandle(String symbol, int timeType, double open, double high, double low, double close, double volume, long date, String dateString, int precision) {
        this.symbol = symbol;
        this.timeType = timeType;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
        this.date = date;
        this.dateString = dateString;
        this.precision = precision;
    }


}
