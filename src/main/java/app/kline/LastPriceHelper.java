/*
 * Tracks the latest price and its direction in static fields shared by every caller, and maps the
 * direction to an arrow drawable (old or new set) or to the up or down color. updateLastPrice
 * compares each new price with the previous one; an unchanged price keeps the earlier direction as
 * its Equal variant.
 */
package app.kline;

import android.content.Context;

import com.selnenor.app.R;

public class LastPriceHelper {

    public enum LastPriceState {
        Up,
        UpEqual, //上涨持平状态
        Down,
        DownEqual, //下跌持平状态
       ;
    }

    /**
     * Starts at 0.0, so the first positive price gives Up.
     */
    public static double lastPrice;
    /**
     * Null until the first update; every getter treats null as up.
     */
    public static LastPriceState lastPriceState;

    public static int getArrowMark() {
        if (lastPriceState == null) {
            return R.drawable.lastpriceup;
        }
        switch (lastPriceState) {
            case Up:
            case UpEqual:
                return R.drawable.lastpriceup;
            case Down:
            case DownEqual:
                return R.drawable.lastpricedown;
            default:
                return R.drawable.lastpriceup;
        }
    }

    public static int getArrowMarkNew() {
        if (lastPriceState == null) {
            return R.drawable.svg_ic_price_up;
        }
        switch (lastPriceState) {
            case Up:
            case UpEqual:
                return R.drawable.svg_ic_price_up;
            case Down:
            case DownEqual:
                return R.drawable.svg_ic_price_down;
            default:
                return R.drawable.svg_ic_price_up;
        }
    }

    public static int getPriceColor(Context context) {
        if (lastPriceState == null) {
            return context.getResources().getColor(R.color.upColor);
        }
        switch (lastPriceState) {
            case Up:
            case UpEqual:
                return context.getResources().getColor(R.color.upColor);
            case Down:
            case DownEqual:
                return context.getResources().getColor(R.color.downColor);
            default:
                return context.getResources().getColor(R.color.upColor);
        }
    }

    /**
     * Trace: 100 to 101 gives Up, 101 again gives UpEqual, 100 gives Down, and 100 again gives
     * DownEqual. An equal price while the state is still null gives DownEqual. A NaN fails both
     * comparisons and takes the equal branch.
     */
    public static void updateLastPrice(double newPrice) {
        if (newPrice > lastPrice) {
            lastPriceState = LastPriceState.Up;
        } else if (newPrice < lastPrice) {
            lastPriceState = LastPriceState.Down;
        } else {
            if (lastPriceState == LastPriceState.Up || lastPriceState == LastPriceState.UpEqual) {
                lastPriceState = LastPriceState.UpEqual;
            } else {
                lastPriceState = LastPriceState.DownEqual;
            }
        }

        lastPrice = newPrice;
    }
}
