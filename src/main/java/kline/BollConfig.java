/*
 * Holds the Bollinger band settings, the period in days and the band width, as mutable public
 * fields that default to 20 and 2.
 */
package kline;

public class BollConfig {
    public static final int DEFAULT_DAYS = 20;
    public static final int DEFAULT_WIDTH = 2;
    public int days = DEFAULT_DAYS;
    public int bandWidth = DEFAULT_WIDTH;

    public boolean isValid() {
        // Days must be at least 2 and width at least 1, so the 20/2 defaults pass.
        return days > 1 && bandWidth >= 1;
    }

    public BollConfig() {
    }

    public BollConfig(int days, int bandWidth) {
        this.days = days;
        this.bandWidth = bandWidth;
    }
}
