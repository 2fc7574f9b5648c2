package com.braredex.flight.utils;

import com.braredex.flight.ZZApplication;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.WeekdayUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Weekday names for the older screens, from the same resources as WeekdayUtils.
 */
public final class WeekUtil {

    private WeekUtil() {
    }

    public static String getWeekString(Calendar calendar) {
        // The weekday is taken in the default time zone, not the calendar's own, and this requires
        // ZZApplication to be running.
        return ZZApplication.getInstance().getString(WeekdayUtils.getWeekDayResId(calendar.getTimeInMillis()));
    }

    /**
     * The weekday of a "yyyy-MM-dd" date; "" when the text is no such date.
     */
    public static String getWeekString(String date) {
        // Text in any other pattern fails to parse and gives "".
        Date parsed = DateUtils.parseDate(date, "yyyy-MM-dd");
        if (parsed == null) {
            return "";
        }
        return ZZApplication.getInstance().getString(WeekdayUtils.getWeekDayResId(parsed.getTime()));
    }
}
