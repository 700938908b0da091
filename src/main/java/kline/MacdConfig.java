/*
 * Holds the MACD periods (short days, long days and maDays) as mutable public fields, defaulting
 * to 12, 26 and 9.
 */
package kline;

public class MacdConfig {
    public static final int DEFAULT_SHORT_DAYS = 12;
    public static final int DEFAULT_LONG_DAYS = 26;
    public static final int DEFAULT_MA_DAYS = 9;
    public int shortDays = DEFAULT_SHORT_DAYS;
    public int longDays = DEFAULT_LONG_DAYS;
    public int maDays = DEFAULT_MA_DAYS;

    public boolean isValid() {
        // All three periods must be positive, and the long period must be strictly greater than
        // the short one. The 12/26/9 defaults pass, while 26/26/9 fails.
        return shortDays > 0 && longDays > 0 && maDays > 0 && longDays > shortDays;
    }

    public MacdConfig() {
    }

    public MacdConfig(int shortDays, int longDays, int maDays) {
        this.shortDays = shortDays;
        this.longDays = longDays;
        this.maDays = maDays;
    }
}
