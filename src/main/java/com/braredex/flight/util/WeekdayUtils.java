package com.braredex.flight.util;

import com.welrofen.network.R;

import java.util.Calendar;

/**
 * The string resource naming the weekday of a moment.
 */
public final class WeekdayUtils {

    /**
     * The order is Sunday first to match Calendar.DAY_OF_WEEK, which runs from SUNDAY (1) to
     * SATURDAY (7).
     */
    private static final int[] WEEKDAYS = {
            R.string.week_sunday,
            R.string.week_monday,
            R.string.week_tuesday,
            R.string.week_wednesday,
            R.string.week_thursday,
            R.string.week_friday,
            R.string.week_saturday
    };

    private WeekdayUtils() {
    }

    /**
     * The weekday name resource of the given time in milliseconds, in the default time zone.
     */
    public static int getWeekDayResId(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Example: a Wednesday is 4, and 4 - 1 = 3 selects week_wednesday.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
