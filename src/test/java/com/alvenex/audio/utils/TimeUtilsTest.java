/*
 * Checks that formatTimeIntervalHourMinSec2 drops leftover milliseconds and prints mm:ss below one
 * hour and hh:mm:ss from 3,600,000 ms on.
 */
package com.alvenex.audio.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void minutesAndSecondsThenHoursFromOneHourOn() {
        assertEquals("00:00", TimeUtils.formatTimeIntervalHourMinSec2(999));
        assertEquals("01:01", TimeUtils.formatTimeIntervalHourMinSec2(61_000));
        // 3,599,999 ms is 59 min 59.999 s; the fraction is dropped, not rounded up to an hour.
        assertEquals("59:59", TimeUtils.formatTimeIntervalHourMinSec2(3_599_999));
        assertEquals("01:00:00", TimeUtils.formatTimeIntervalHourMinSec2(3_600_000));
        assertEquals("10:01:01", TimeUtils.formatTimeIntervalHourMinSec2(36_061_000));
    }
}
