/*
 * Lists chart intervals plus More, None and Depth, and maps an int back to a constant.
 */
package com.selnenor.app.manager.kline.item;

import androidx.annotation.Keep;

@Keep
public enum KLineTimeType {
    L1,
    M1,
    M3,
    M5,
    M15,
    M30,
    H1,
    H2,
    H3,
    H4,
    H6,
    H8,
    H12,
    D1,
    D3,
    D7,
    D30,
    More,
    None,
    Depth;

    /**
     * There are 20 constants, so 0 gives L1 and 19 gives Depth. Any value outside 0 to 19, such as
     * -1 or 20, falls back to M5.
     */
    public static KLineTimeType getByOrdinal(int v) {
        KLineTimeType[] types = KLineTimeType.values();
        if (v >= 0 && v < types.length)
            return types[v];
        return M5;
    }
}
