package app.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date patterns shared by the app and the calls that format or parse with them. The *Utc*
 * formats are pinned to UTC; the others use the device time zone.
 */
public class DateUtils {
    public static final long SECOND_IN_MILLIS = 1000L;

    public static final SimpleDateFormat fullFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat fullFormate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static final SimpleDateFormat fullUtcFormate = utc("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat yyyyMMdd2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public static final SimpleDateFormat yyyyMMddUtcFormate = utc("yyyy-MM-dd");
    public static final SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    public static final SimpleDateFormat ddMMyyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static final SimpleDateFormat MMDDYY = new SimpleDateFormat("MM/dd/yy", Locale.US);
    public static final SimpleDateFormat MMDD = new SimpleDateFormat("MM/dd", Locale.US);
    public static final SimpleDateFormat MMddHHmmss = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat MMddHHmm = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
    public static final SimpleDateFormat HHmmssFormate = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
    public static final SimpleDateFormat longTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each shared format is used under its own lock.
     */
    public static String formatDate(long timeMillis, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(new Date(timeMillis));
        }
    }

    /**
     * The date (yyyy-MM-dd) of the instant in UTC.
     */
    public static String formatUTCDate(long timeMillis) {
        return formatDate(timeMillis, yyyyMMddUtcFormate);
    }

    /**
     * Formats with the given pattern's fields read in UTC; the format's own zone is restored after.
     */
    public static String formatUTCDate(long timeMillis, SimpleDateFormat format) {
        synchronized (format) {
            TimeZone zone = format.getTimeZone();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.format(new Date(timeMillis));
            } finally {
                format.setTimeZone(zone);
            }
        }
    }

    /**
     * Shifts a local instant so that reading it in the device zone shows the UTC wall clock.
     */
    public static long getUTCDate(long timeMillis) {
        return timeMillis - TimeZone.getDefault().getOffset(timeMillis);
    }

    /**
     * Parses text with the format; unparsable or null text gives 0.
     */
    public static long stringToMillis(String text, SimpleDateFormat format) {
        if (text == null) {
            return 0L;
        }
        synchronized (format) {
            try {
                Date date = format.parse(text);
                return date == null ? 0L : date.getTime();
            } catch (ParseException e) {
                return 0L;
            }
        }
    }

    /**
     * A file name made of the prefix and the current local time, e.g. CROP_20240101_120000123.
     */
    public static String getCreateFileName(String prefix) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);
        return prefix + format.format(new Date());
    }
}
