package com.selnenor.app.ui.desktopwidget.item;

import android.graphics.Bitmap;
import android.os.SystemClock;

/**
 * One market row of the home-screen widgets: the texts shown, the currency icon and the trend
 * chart drawn for it.
 */
public class CoinTrendItem {
    /**
     * How long a drawn trend chart is reused before it is loaded again.
     */
    public static final long TREND_VALID_MILLIS = 10 * 60 * 1000L;

    public String symbol;
    public String baseCurrency;
    public String quoteCurrency;
    public String price;
    public String range;
    public boolean isRise;
    public Bitmap currencyIcon;
    public Bitmap trendBitmap;
    /**
     * SystemClock.elapsedRealtime() when trendBitmap was drawn.
     */
    public long trendUpdateTime;

    public boolean isTrendBitmapValid() {
        return trendBitmap != null && SystemClock.elapsedRealtime() - trendUpdateTime < TREND_VALID_MILLIS;
    }
}
