package com.braredex.flight.utils;

import com.braredex.flight.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic on "yyyy-MM-dd" dates for the older flight screens.
 */
public final class DayUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DayUtil() {
    }

    /**
     * 1 when the "yyyy-MM-dd" day is after today, 0 on today, -1 before today or when the text is
     * no such date.
     */
    public static int compare_date(String date) {
        Date parsed = DateUtils.parseDate(date, DAY_PATTERN);
        if (parsed == null) {
            return -1;
        }
        // The comparison is against the current moment's day.
        return compare_date(parsed);
    }

    /**
     * 1 when the date's day is after today, 0 on today, -1 before today.
     */
    public static int compare_date(Date date) {
        return compare_date(date, new Date());
    }

    /**
     * Compares the days of two dates, ignoring the time of day: 1 when first is on a later day, -1
     * when on an earlier day, 0 on the same day.
     */
    public static int compare_date(Date first, Date second) {
        // getDaysBetween(second, first) is positive when first is on a later day, and only its
        // sign is used. Example: 3 days gives 1.
        int days = DateUtils.getDaysBetween(second, first);
        return days > 0 ? 1 : (days < 0 ? -1 : 0);
    }

    /**
     * The "MM-dd" part of a "yyyy-MM-dd" date; text that is no such date comes back unchanged.
     */
    public static String getMMDD(String date) {
        return DateUtils.reformatDate(date, DAY_PATTERN, "MM-dd");
    }

    /**
     * Days from the first "yyyy-MM-dd" date to the second; 0 when either is no such date.
     */
    public static long getQuot(String start, String end) {
        // The result is negative when end falls before start.
        return DateUtils.getDaysBetween(DateUtils.parseDate(start, DAY_PATTERN), DateUtils.parseDate(end, DAY_PATTERN));
    }

    public static String getSpecifiedDayBefore(String date) {
        return addDays(date, -1);
    }

    public static String getSpecifiedDayAfter(String date) {
        return addDays(date, 1);
    }

    /**
     * Calendar.add rolls over month and year ends, so the day after a month's last day is the 1st
     * of the next.
     */
    private static String addDays(String date, int days) {
        Date parsed = DateUtils.parseDate(date, DAY_PATTERN);
        if (parsed == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return DateUtils.formatDate(calendar.getTime(), DAY_PATTERN);
    }
}
