/*
 * Formats, parses and measures times with the android.icu Calendar and SimpleDateFormat classes,
 * some in the device's default time zone and some pinned to UTC. The duration formatters share one
 * scheme: pick the largest unit the span reaches, then peel off each smaller unit by integer
 * division and subtraction, keeping two or more units. The elapsed-time helpers measure against
 * System.currentTimeMillis, so their output changes with the clock.
 */
package app.util;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {
    /**
     * 86400 * 1000 is computed in int and equals 86,400,000, which still fits, before being
     * widened to long.
     */
    public static final long ONE_DAY = 86400 * 1000; // 1天的毫秒数
    public static final String TIME_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    /**
     * hh is the 12-hour clock and a is the am/pm marker, whose text depends on the locale the
     * formatter is built with.
     */
    public static final String TIME_FORMAT_HMA = "hh:mm a";
    public static final String TIME_FORMAT_FULL_1 = "yyyy/MM/dd HH:mm:ss";

    public static final String TIME_FORMAT_SECOND = "HH:mm:ss";
    public static final String TIME_FORMAT_FULL_HH = "HH:mm";
    public static final String TIME_FORMAT_DAY = "yyyy-MM-dd";
    public static final String TIME_FORMAT_DAY1 = "yyyy/MM/dd";
    public static final String TIME_FORMAT_DAY_DOT = "yyyy.MM.dd";

    public static final String TIME_FORMAT_DAY2 = "MM-dd-yyyy";

    public static final String TIME_FORMAT_DAY3 = "MM/dd/HH:mm";
    public static final String TIME_FORMAT_DAY4 = "yyyy-MM-dd HH:mm";

    public static final String TIME_FORMAT_DMY = "dd/MM/yyyy";
    public static final String TIME_FORMAT_MONTH_START = "MM-dd-yyyy HH:mm:ss";

    public static final String TIME_FORMAT_FULL_MONTH = "MM-dd HH:mm:ss";
    public static final String TIME_FORMAT_FULL_ONLY_MONTH = "MM-dd HH:mm";

    /**
     * ZZ writes the numeric zone offset; getDateFormISO uses this pattern, with milliseconds, for
     * the current time.
     */
    public static final String TIME_ISO = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";

    /**
     * This pattern and TIME_FORMAT_FULL_MM are both the month-day pattern MM-dd.
     */
    public static final String TIME_FORMAT_DAY_NO_YEAR = "MM-dd";
    public static final String TIME_FORMAT_FULL_MM = "MM-dd";

    public static long dateToStamp(String date) {
        if (date == null || date.isEmpty()) return 0;
        // Parses a yyyy-MM-dd date at midnight in the default time zone and returns epoch seconds,
        // not milliseconds. Null, empty or unparseable input gives 0.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT_DAY);
        long timeStamp = 0;
        try {
            timeStamp = format.parse(date).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static String getDateFormISO() {
        // Formats the current instant in the default time zone with the English locale, so the
        // output does not vary with the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_ISO, Locale.ENGLISH);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static long getDatePoor(long startDate, long endDate) {
        // Divides by 86400, so the inputs are treated as seconds and the result is whole days
        // truncated toward zero, e.g. 0 and 200000 give 2.
        long second = endDate - startDate;
        return second / 86400;
    }

    public static long getEndOfWeekTime() {
        // Works in UTC. On a Sunday (DAY_OF_WEEK 1) the date stays; otherwise it moves forward 8 -
        // dayOfWeek days, e.g. Wednesday (4) moves 4 days to Sunday. The time is then set to
        // 23:59:59.999.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            calendar.set(Calendar.DAY_OF_WEEK, 1);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 8 - calendar.get(Calendar.DAY_OF_WEEK));
        }
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    //获取天时分秒
    public static String getFullDiffTimeStr(long startTime) {
        // A start time in the future yields a fixed zero string instead of a negative span.
        if (startTime > System.currentTimeMillis()) {
            return "0d 0m 0s";
        } else {
            long diffTime = System.currentTimeMillis() - startTime;
            return getFullDiffTimeStrByDiffTime(diffTime);
        }
    }

    public static String getFullDiffTimeStr(long startTime, long endTime) {
        // The future check compares startTime with the current clock, while the span itself is
        // endTime - startTime, formatted by the coarser getFullDiffTimeStrByDiffTime2.
        if (startTime > System.currentTimeMillis()) {
            return "0m 0s";
        } else {
            long diffTime = endTime - startTime;
            return getFullDiffTimeStrByDiffTime2(diffTime);
        }
    }

    public static String getFullDiffTimeStrByDiffTime(long diffTime) {
        // Years are fixed 365-day blocks. For example, 90,061,000 ms skips this branch and the day
        // branch gives "1d 1h 1m 1s", while anything under an hour prints only minutes and
        // seconds.
        if (diffTime >= TimeUnit.DAYS.toMillis(365)) {
            int yearCount = (int) (diffTime / TimeUnit.DAYS.toMillis(365));
            // Each step subtracts the whole units just counted, so the next division sees only the
            // remainder.
            diffTime = diffTime - TimeUnit.DAYS.toMillis(365) * yearCount;

            int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));

            diffTime = diffTime - TimeUnit.DAYS.toMillis(1) * dayCount;
            int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));

            diffTime = diffTime - TimeUnit.HOURS.toMillis(1) * hourCount;

            int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));

            diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;

            int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));

            return yearCount + "y " + dayCount + "d " + hourCount + "h " + minuteCount + "m " + secondCount + "s";

        } else if (diffTime >= TimeUnit.DAYS.toMillis(1)) {
            int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));

            diffTime = diffTime - TimeUnit.DAYS.toMillis(1) * dayCount;
            int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));

            diffTime = diffTime - TimeUnit.HOURS.toMillis(1) * hourCount;

            int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));

            diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;

            int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));

            return dayCount + "d " + hourCount + "h " + minuteCount + "m " + secondCount + "s";

        } else if (diffTime >= TimeUnit.HOURS.toMillis(1)) {
            int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));

            diffTime = diffTime - TimeUnit.HOURS.toMillis(1) * hourCount;

            int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));

            diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;

            int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));

            return hourCount + "h " + minuteCount + "m " + secondCount + "s";

        } else {
            int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));

            diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;

            int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));

            return minuteCount + "m " + secondCount + "s";
        }
    }

    public static String getFullDiffTimeStrByDiffTime2(long diffTime) {
        // Keeps only the two largest units, so seconds are dropped for spans of an hour or more:
        // 90,061,000 ms gives "1d 1h" and 3,720,000 ms gives "1h 2m".
        if (diffTime >= TimeUnit.DAYS.toMillis(1)) {
            int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));

            diffTime = diffTime - TimeUnit.DAYS.toMillis(1) * dayCount;
            int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));

            return dayCount + "d " + hourCount + "h";
        } else if (diffTime >= TimeUnit.HOURS.toMillis(1)) {
            int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));

            diffTime = diffTime - TimeUnit.HOURS.toMillis(1) * hourCount;
            int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));

            return hourCount + "h " + minuteCount + "m";
        } else {
            int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));
            diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;
            int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));

            return minuteCount + "m " + secondCount + "s";
        }
    }

    /**
     * Reports only the two largest units of the time since startTime, e.g. 400 days gives "1y
     * 35d".
     */
    public static String getSimpleDiffTimeStr(long startTime) {
        if (startTime > System.currentTimeMillis()) {
            return "0d";
        } else {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime >= TimeUnit.DAYS.toMillis(365)) {
                int yearCount = (int) (diffTime / TimeUnit.DAYS.toMillis(365));
                diffTime = diffTime - TimeUnit.DAYS.toMillis(365) * yearCount;
                int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));
                return yearCount + "y " + dayCount + "d";

            } else if (diffTime >= TimeUnit.DAYS.toMillis(1)) {
                int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));
                diffTime = diffTime - TimeUnit.DAYS.toMillis(1) * dayCount;
                int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));
                return dayCount + "d " + hourCount + "h";

            } else if (diffTime >= TimeUnit.HOURS.toMillis(1)) {
                int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));
                diffTime = diffTime - TimeUnit.HOURS.toMillis(1) * hourCount;
                int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));
                return hourCount + "h " + minuteCount + "m";

            } else {
                int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));
                diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;
                int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));
                return minuteCount + "m " + secondCount + "s";
            }
        }
    }

    /**
     * Uses the same tiers as the one-argument form but on endTime - startTime; only the future
     * check uses the current clock.
     */
    public static String getSimpleDiffTimeStr(long startTime, long endTime) {
        if (startTime > System.currentTimeMillis()) {
            return "0d";
        } else {
            long diffTime = endTime - startTime;
            if (diffTime >= TimeUnit.DAYS.toMillis(365)) {
                int yearCount = (int) (diffTime / TimeUnit.DAYS.toMillis(365));
                diffTime = diffTime - TimeUnit.DAYS.toMillis(365) * yearCount;
                int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));
                return yearCount + "y " + dayCount + "d";

            } else if (diffTime >= TimeUnit.DAYS.toMillis(1)) {
                int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));
                diffTime = diffTime - TimeUnit.DAYS.toMillis(1) * dayCount;
                int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));
                return dayCount + "d " + hourCount + "h";

            } else if (diffTime >= TimeUnit.HOURS.toMillis(1)) {
                int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));
                diffTime = diffTime - TimeUnit.HOURS.toMillis(1) * hourCount;
                int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));
                return hourCount + "h " + minuteCount + "m";

            } else {
                int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));
                diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;
                int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));
                return minuteCount + "m " + secondCount + "s";
            }
        }
    }

    /**
     * Has no year tier, so 400 days since startTime gives "400d 0h".
     */
    public static String getSimpleDiffTimeStr2(long startTime) {
        if (startTime > System.currentTimeMillis()) {
            return "0d";
        } else {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime >= TimeUnit.DAYS.toMillis(1)) {
                int dayCount = (int) (diffTime / TimeUnit.DAYS.toMillis(1));
                diffTime = diffTime - TimeUnit.DAYS.toMillis(1) * dayCount;
                int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));
                return dayCount + "d " + hourCount + "h";

            } else if (diffTime >= TimeUnit.HOURS.toMillis(1)) {
                int hourCount = (int) (diffTime / TimeUnit.HOURS.toMillis(1));
                diffTime = diffTime - TimeUnit.HOURS.toMillis(1) * hourCount;
                int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));
                return hourCount + "h " + minuteCount + "m";

            } else {
                int minuteCount = (int) (diffTime / TimeUnit.MINUTES.toMillis(1));
                diffTime = diffTime - TimeUnit.MINUTES.toMillis(1) * minuteCount;
                int secondCount = (int) (diffTime / TimeUnit.SECONDS.toMillis(1));
                return minuteCount + "m " + secondCount + "s";
            }
        }
    }

    /**
     * Moves back to the Monday of the week that ends on the coming Sunday, at 00:00 UTC. This does
     * not depend on the default locale's first day of week.
     */
    public static long getStartOfWeekTime() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday is 1, so on a Sunday it steps back 6 days. On other days it steps 2 - dayOfWeek,
        // e.g. Wednesday (4) steps back 2 to Monday (2).
        calendar.add(Calendar.DAY_OF_MONTH, dayOfWeek == 1 ? -6 : 2 - dayOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTodayUtcZeroTime() {
        // Gives midnight of the current UTC date. getTodayZeroTime below does the same in the
        // default time zone, so the two differ by the zone offset.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTodayZeroTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getTwoDigitTimeStr(int num) {
        // Prefixes a zero and keeps the last two characters: 5 gives "05", 12 gives "12", and 123
        // is cut to "23".
        String tempStr = "0" + num;
        return tempStr.substring(tempStr.length() - 2);
    }

    public static int getUtcHour(long time) {
        // Returns the instant's hour, 0 to 23, in UTC whatever the device zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isSameDay(long time) {
        // Reads today's date first, then reuses the same Calendar for the given time; both use the
        // default time zone.
        Calendar calendar = Calendar.getInstance();
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(time);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        return year1 == year2 && month1 == month2 && day1 == day2;
    }

    public static boolean isSameDay(long time1, long time2) {
        // Times more than 24 hours apart are rejected first. That makes comparing only the day of
        // month in the default zone enough, because two times within a day that share that day
        // number fall on the same date.
        long averageTimeMillis = Math.abs(time2 - time1);

        if (averageTimeMillis > TimeUnit.DAYS.toMillis(1))
            return false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time1);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(time2);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        return day1 == day2;
    }

    public static boolean isSameYear(long time) {
        // Compares the calendar year of the given time with the current year, both in the default
        // time zone.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(time);
        return year == calendar.get(Calendar.YEAR);
    }

    public static String milliSecondToTime2(Long timeMillis) {
        // Null, non-positive or sub-second input gives "0h 0m 0s".
        if (timeMillis == null || timeMillis <= 0) {
            return "0h 0m 0s";
        }

        long seconds = timeMillis / 1000;
        if (seconds <= 0) {
            return "0h 0m 0s";
        }
        long singleSecondsLeft = seconds % 60;

        // Hours come from the seconds left after whole days. So 90,061,000 ms gives 1 day, 1 hour,
        // 1 minute and 1 second and prints "1d 1h 1m 1s".
        long days = seconds / 86400;
        long daySecondsLeft = seconds % 86400;
        long hours = daySecondsLeft / 3600;

        long hourSecondsLeft = daySecondsLeft % 3600;
        long minutes = hourSecondsLeft / 60;
        String time = minutes + "m ";

        // Hours are shown only alongside days or when non-zero, so 61,000 ms prints "1m 1s", while
        // minutes and seconds are always present.
        if (days > 0) {
            time = days + "d " + hours + "h " + time;
        } else if (hours > 0) {
            time = hours + "h " + time;
        }

        time += singleSecondsLeft + "s";
        return time;
    }

    public static long parseTime(String time, String pattern) {
        try {
            // Parses in the default time zone with English month and day names. Any exception,
            // including a null string or pattern, returns 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            Date date = simpleDateFormat.parse(time);
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String second2Time(final Long value) {
        if (value == null || value <= 0) {
            return "00h 00m";
        }

        // Divides by 10^9 and truncates, so 3,660,000,000,000 gives 3660 seconds and prints "01h
        // 01m". Values below 10^9 give "00h 00m".
        long seconds = new Double((value / Math.pow(10, 9))).longValue();
        if (seconds <= 0) {
            return "00h 00m";
        }

        long days = seconds / 86400;
        long daySecondsLeft = seconds % 86400;
        long hours = daySecondsLeft / 3600;

        // seconds % 3600 equals daySecondsLeft % 3600, because a day is a whole number of hours.
        long hourSecondsLeft = seconds % 3600;
        long minutes = hourSecondsLeft / 60;
        String time = "";
        // Hours and minutes are zero-padded to two digits, except hours after a day count, e.g.
        // "1d 2h 05m".
        if (days > 0) {
            time = days + "d " + hours + "h ";
        } else if (hours > 0) {
            time = (hours < 10 ? "0" + hours : hours) + "h ";
        } else {
            time = "00h ";
        }
        time += (minutes < 10 ? "0" + minutes : minutes) + "m";
        return time;
    }

    public static long timeInMillisToDay(long timeInMillis) {
        // Rounds up to whole days: 1 ms and 86,400,000 ms both give 1, 86,400,001 ms gives 2, and
        // 0 gives 0.
        long day = timeInMillis / (ONE_DAY);

        if (timeInMillis % (ONE_DAY) != 0) {
            day++;
        }

        return day;
    }

    public static String timeStr(long time, String format) {
        // Formats in the default time zone with English names; timeUtcStr below differs only by
        // forcing UTC.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(new Date(time));
    }

    public static String timeUtcStr(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf.format(new Date(time));
    }
}
