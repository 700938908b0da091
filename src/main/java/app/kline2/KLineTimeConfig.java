/*
 * Holds fixed lookup tables and rules that map each chart interval type to its candle length in
 * seconds, its subscription unit, and a smaller base interval with a merge factor. It also gives
 * display labels and the time window for history requests. The constructor fills both maps once,
 * and getInstance shares one instance.
 */
package app.kline2;

import android.content.Context;

import com.selnenor.app.R;
import app.event.price.KLineInterval;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.app.manager.kline.item.KLineTimeUnit;

import java.util.HashMap;

public class KLineTimeConfig {

    public static volatile KLineTimeConfig instance;
    /**
     * Candle length in seconds per type (M3 = 180, D1 = 86400), with More, None and Depth mapped
     * to 0. It is sent as the "resolution" request parameter and sizes the history window in
     * getFromTime.
     */
    public HashMap<KLineTimeType, Integer> mTimeValues = new HashMap<>();
    /**
     * Depth has no entry here, so lookups for it return null.
     */
    public HashMap<KLineTimeType, KLineTimeUnit> mSubscribeTimeTypes = new HashMap<>();

    public static KLineTimeConfig getInstance() {
        if (instance == null) {
            synchronized (KLineTimeConfig.class) {
                if (instance == null) {
                    instance = new KLineTimeConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Both maps are filled before getInstance hands out the instance. Neither init method reads
     * the other map, so their order does not matter.
     */
    public KLineTimeConfig() {
        initTimeValues();
        initSubscribeTimeTypes();
    }

    public final void initSubscribeTimeTypes() {
        mSubscribeTimeTypes.put(KLineTimeType.L1, KLineTimeUnit.time);
        mSubscribeTimeTypes.put(KLineTimeType.M1, KLineTimeUnit.minute);
        mSubscribeTimeTypes.put(KLineTimeType.M3, KLineTimeUnit.minute);
        mSubscribeTimeTypes.put(KLineTimeType.M5, KLineTimeUnit.minute);
        mSubscribeTimeTypes.put(KLineTimeType.M15, KLineTimeUnit.minute);
        mSubscribeTimeTypes.put(KLineTimeType.M30, KLineTimeUnit.minute);
        mSubscribeTimeTypes.put(KLineTimeType.H1, KLineTimeUnit.hour);
        mSubscribeTimeTypes.put(KLineTimeType.H2, KLineTimeUnit.hour);
        mSubscribeTimeTypes.put(KLineTimeType.H3, KLineTimeUnit.hour);
        mSubscribeTimeTypes.put(KLineTimeType.H4, KLineTimeUnit.hour);
        mSubscribeTimeTypes.put(KLineTimeType.H6, KLineTimeUnit.hour);
        mSubscribeTimeTypes.put(KLineTimeType.H8, KLineTimeUnit.hour);
        mSubscribeTimeTypes.put(KLineTimeType.H12, KLineTimeUnit.hour);
        mSubscribeTimeTypes.put(KLineTimeType.D1, KLineTimeUnit.day);
        mSubscribeTimeTypes.put(KLineTimeType.D3, KLineTimeUnit.day);
        mSubscribeTimeTypes.put(KLineTimeType.D7, KLineTimeUnit.week);
        mSubscribeTimeTypes.put(KLineTimeType.D30, KLineTimeUnit.month);
        mSubscribeTimeTypes.put(KLineTimeType.More, KLineTimeUnit.month);
        mSubscribeTimeTypes.put(KLineTimeType.None, KLineTimeUnit.month);
    }

    public final void initTimeValues() {
        mTimeValues.put(KLineTimeType.L1, 60);
        mTimeValues.put(KLineTimeType.M1, 60);
        mTimeValues.put(KLineTimeType.M3, 60 * 3);
        mTimeValues.put(KLineTimeType.M5, 60 * 5);
        mTimeValues.put(KLineTimeType.M15, 60 * 15);
        mTimeValues.put(KLineTimeType.M30, 60 * 30);
        mTimeValues.put(KLineTimeType.H1, 60 * 60);
        mTimeValues.put(KLineTimeType.H2, 60 * 60 * 2);
        mTimeValues.put(KLineTimeType.H3, 60 * 60 * 3);
        mTimeValues.put(KLineTimeType.H4, 60 * 60 * 4);
        mTimeValues.put(KLineTimeType.H6, 60 * 60 * 6);
        mTimeValues.put(KLineTimeType.H8, 60 * 60 * 8);
        mTimeValues.put(KLineTimeType.H12, 60 * 60 * 12);
        mTimeValues.put(KLineTimeType.D1, 60 * 60 * 24);
        mTimeValues.put(KLineTimeType.D3, 60 * 60 * 24 * 3);
        mTimeValues.put(KLineTimeType.D7, 60 * 60 * 24 * 7);
        mTimeValues.put(KLineTimeType.D30, 60 * 60 * 24 * 30);
        mTimeValues.put(KLineTimeType.More, 0);
        mTimeValues.put(KLineTimeType.None, 0);
        mTimeValues.put(KLineTimeType.Depth, 0);
    }

    /**
     * Unboxes the map value, so a type with no entry, or null, throws NullPointerException instead
     * of returning 0.
     */
    public int getValue(KLineTimeType type) {
        return mTimeValues.get(type);
    }

    /**
     * Paired with getSubscribeTimeType: the base type's seconds times this factor equal the
     * requested type's seconds. For example, H12 uses H4 × 3 (14400 × 3 = 43200) and H6 uses H1 ×
     * 6. Unlisted types use factor 1.
     */
    public int getSubscribeMergeFactor(KLineTimeType type) {
        if (type == KLineTimeType.M3) {
            return 3;
        } else if (type == KLineTimeType.H2) {
            return 2;
        } else if (type == KLineTimeType.H3) {
            return 3;
        } else if (type == KLineTimeType.H6) {
            return 6;
        } else if (type == KLineTimeType.H12) {
            return 3;
        } else if (type == KLineTimeType.D3) {
            return 3;
        }
        return 1;
    }

    /**
     * Returns the smaller type that, multiplied by getSubscribeMergeFactor, gives the requested
     * one. All other types, including null, come back unchanged.
     */
    public KLineTimeType getSubscribeTimeType(KLineTimeType timeType) {
        if (timeType == KLineTimeType.M3) {
            return KLineTimeType.M1;
        } else if (timeType == KLineTimeType.H2 || timeType == KLineTimeType.H3 || timeType == KLineTimeType.H6) {
            return KLineTimeType.H1;
        } else if (timeType == KLineTimeType.H12) {
            return KLineTimeType.H4;
        } else if (timeType == KLineTimeType.D3) {
            return KLineTimeType.D1;
        }
        return timeType;
    }

    public KLineTimeUnit getSubscribeKChartType(KLineTimeType type) {
        return mSubscribeTimeTypes.get(type);
    }

    /**
     * Pairs the subscription unit with the seconds for one type; for Depth the unit is null and
     * the seconds are 0.
     */
    public KLineInterval getSubscribeKlineParams(KLineTimeType type) {
        return new KLineInterval(mSubscribeTimeTypes.get(type), mTimeValues.get(type));
    }

    /**
     * Intraday labels are minute counts (H4 → "240"), and longer intervals use D or M suffixes.
     * More and None give an empty string, and anything unmatched, such as Depth, falls back to
     * "1D".
     */
    public String getTvDisplayStr(KLineTimeType type) {
        if (type == KLineTimeType.L1) {
            return "line";
        } else if (type == KLineTimeType.M1) {
            return "1";
        } else if (type == KLineTimeType.M5) {
            return "5";
        } else if (type == KLineTimeType.M15) {
            return "15";
        } else if (type == KLineTimeType.M30) {
            return "30";
        } else if (type == KLineTimeType.H1) {
            return "60";
        } else if (type == KLineTimeType.H4) {
            return "240";
        } else if (type == KLineTimeType.H8) {
            return "480";
        } else if (type == KLineTimeType.D1) {
            return "1D";
        } else if (type == KLineTimeType.D3) {
            return "3D";
        } else if (type == KLineTimeType.D7) {
            return "7D";
        } else if (type == KLineTimeType.D30) {
            return "1M";
        } else if (type == KLineTimeType.More) {
            return "";
        } else if (type == KLineTimeType.None) {
            return "";
        } else if (type == KLineTimeType.M3) {
            return "3";
        } else if (type == KLineTimeType.H2) {
            return "120";
        } else if (type == KLineTimeType.H3) {
            return "180";
        } else if (type == KLineTimeType.H6) {
            return "360";
        } else if (type == KLineTimeType.H12) {
            return "720";
        }
        return "1D";
    }

    /**
     * L1 and More are the only types read from string resources, so context is touched only for
     * them. Unmatched types fall back to "1d".
     */
    public String getDisplayStr(KLineTimeType type, Context context) {
        if (type == KLineTimeType.L1) {
            return context.getString(R.string.chartLine);
        } else if (type == KLineTimeType.M1) {
            return "1m";
        } else if (type == KLineTimeType.M5) {
            return "5m";
        } else if (type == KLineTimeType.M15) {
            return "15m";
        } else if (type == KLineTimeType.M30) {
            return "30m";
        } else if (type == KLineTimeType.H1) {
            return "1h";
        } else if (type == KLineTimeType.H4) {
            return "4h";
        } else if (type == KLineTimeType.H8) {
            return "8h";
        } else if (type == KLineTimeType.D1) {
            return "1d";
        } else if (type == KLineTimeType.D3) {
            return "3d";
        } else if (type == KLineTimeType.D7) {
            return "7d";
        } else if (type == KLineTimeType.D30) {
            return "1M";
        } else if (type == KLineTimeType.More) {
            return context.getString(R.string.chartMore);
        } else if (type == KLineTimeType.None) {
            return "";
        } else if (type == KLineTimeType.M3) {
            return "3m";
        } else if (type == KLineTimeType.H2) {
            return "2h";
        } else if (type == KLineTimeType.H3) {
            return "3h";
        } else if (type == KLineTimeType.H6) {
            return "6h";
        } else if (type == KLineTimeType.H12) {
            return "12h";
        }
        return "1d";
    }

    /**
     * The window spans 240 candles: for H1, to − 240 × 3600 = to − 864000. Types with value 0 make
     * from equal to.
     */
    public long getFromTime(long to, KLineTimeType timeType) {
        return to - 240 * getValue(timeType);
    }

    /**
     * Rounds a seconds timestamp up to the next whole hour and leaves exact hours unchanged: 3600
     * stays 3600, and 3601 becomes 7200.
     */
    public long getToTime(long originTime) {
        long hours = originTime / 3600;
        //不足1个小时就返回下一个小时
        if (hours * 3600 != originTime) {
            return (hours + 1) * 3600;
        }
        return originTime;
    }

}
