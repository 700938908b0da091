/*
 * Logs the milliseconds between successive named checkpoints, using static fields shared by every
 * caller. The first call, or any call more than eight seconds after the previous one, is logged as
 * the start of a new event chain instead of with an elapsed time.
 */
package app.trade.calc;

import android.annotation.SuppressLint;

import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.util.StringUtil;

public class TimeConsumeMonitor {

    public static long lastPointTime;
    public static String lastPointName = "";

    @SuppressLint("DefaultLocale")
    public static void actionPoint(String name) {
        long time = System.currentTimeMillis();
        // The elapsed time is 0 on the very first call, while lastPointTime is still 0.
        long token = lastPointTime > 0 ? time - lastPointTime : 0;
        long max = 8 * 1000;

        if (token > max) {
            lastPointName = "";
            token = 0;
        }

        if (lastPointName.isEmpty()) {
            SelnenorLog.t("[TimeConsumeMonitor]").i(StringUtil.format("[%s], is event start point", name));
        } else {
            SelnenorLog.t("[TimeConsumeMonitor]").i(StringUtil.format("=>> [%s] token = %d", name, token));
        }

        lastPointTime = time;
        lastPointName = name;

    }
}
