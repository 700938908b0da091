/*
 * Turns Unix timestamps in seconds into date strings through Calendar's default time zone, with a
 * pattern whose detail follows the chart's interval unit.
 */
package app.kline2;

import com.selnenor.app.manager.kline.item.KLineTimeUnit;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateFormatUtil {

    public static String dateStringOf(long timestamp, KLineTimeUnit type) {
        // Intraday units (time, minute, hour) show month, day and clock time, while day, week and
        // month units show the full date. Any other unit, including null, yields an empty string.
        if (type == KLineTimeUnit.time || type == KLineTimeUnit.minute || type == KLineTimeUnit.hour) {
            return minute(timestamp);
        } else if (type == KLineTimeUnit.day || type == KLineTimeUnit.week || type == KLineTimeUnit.month) {
            return day(timestamp);
        } else {
            return "";
        }
    }

    public static String day(long date) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(c.getTime());
    }

    public static String minute(long date) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat.format(c.getTime());
    }

}
