package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Date and duration texts: UTC timestamps, position hold times (nanoseconds), countdowns, and whole
 * days.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void utcTimestamps() {
        assertEquals("2023-11-14 22:13:20", TimeUtils.timeUtcStr(1700000000000L, TimeUtils.TIME_FORMAT_FULL));
        assertEquals("1970/01/01", TimeUtils.timeUtcStr(0L, TimeUtils.TIME_FORMAT_DAY1));
    }

    @Test
    public void holdTimeFromNanoseconds() {
        assertEquals("00h 00m", TimeUtils.second2Time(null));
        assertEquals("00h 00m", TimeUtils.second2Time(999_999_999L));
        assertEquals("01h 01m", TimeUtils.second2Time(3_660_000_000_000L));
        // From one day on, hours are not padded.
        assertEquals("1d 1h 01m", TimeUtils.second2Time(90_061_000_000_000L));
    }

    @Test
    public void countdownsAndDays() {
        assertEquals("1d 1h 1m 1s", TimeUtils.getFullDiffTimeStrByDiffTime(90_061_000L));
        assertEquals("1h 0m 5s", TimeUtils.getFullDiffTimeStrByDiffTime(3_605_000L));
        assertEquals("1m 1s", TimeUtils.getFullDiffTimeStrByDiffTime(61_000L));
        // Days between two times in seconds are cut; milliseconds to days round up.
        assertEquals(1L, TimeUtils.getDatePoor(0L, 172_799L));
        assertEquals(0L, TimeUtils.timeInMillisToDay(0L));
        assertEquals(2L, TimeUtils.timeInMillisToDay(86_400_001L));
    }
}
