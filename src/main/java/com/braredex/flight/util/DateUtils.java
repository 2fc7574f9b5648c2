package com.braredex.flight.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, formatting and day arithmetic with SimpleDateFormat patterns, in the default time
 * zone.
 */
public final class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    /**
     * The date in text read with pattern, or null when text is null or does not match.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date written with pattern; null gives "".
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatTime(long timeMillis, String pattern) {
        return formatDate(new Date(timeMillis), pattern);
    }

    /**
     * A date text rewritten from one pattern to another; text that does not match fromPattern is
     * returned unchanged.
     */
    public static String reformatDate(String text, String fromPattern, String toPattern) {
        Date date = parseDate(text, fromPattern);
        // Unparsable text comes back as given, and null text as "".
        return date == null ? (text == null ? "" : text) : formatDate(date, toPattern);
    }

    /**
     * A length of time as days, hours and minutes with the units "d", "h" and "m", leaving out
     * leading zero units: 90 minutes gives "1h30m", 26 hours gives "1d2h0m", 0 gives "0m".
     */
    public static String formatDuration(long millis) {
        // Only the size of the span is shown; a sign is never written.
        if (millis < 0) {
            millis = -millis;
        }
        long days = millis / DAY;
        long hours = (millis % DAY) / HOUR;
        long minutes = (millis % HOUR) / MINUTE;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append('d');
        }
        if (days > 0 || hours > 0) {
            builder.append(hours).append('h');
        }
        builder.append(minutes).append('m');
        return builder.toString();
    }

    /**
     * Calendar days from start to end (the time of day does not count): negative when end is on an
     * earlier day, 0 for the same day or when either is null.
     */
    public static int getDaysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        long startDay = startOfDay(start.getTime());
        long endDay = startOfDay(end.getTime());
        // Days around a daylight-saving change last 23 or 25 hours, so the division is rounded:
        // 23/24 = 0.958 still counts as one day.
        return (int) Math.round((endDay - startDay) / (double) DAY);
    }

    /**
     * Whether the time falls on a day before today.
     */
    public static boolean isBeforeToday(long timeMillis) {
        return startOfDay(timeMillis) < startOfDay(System.currentTimeMillis());
    }

    private static long startOfDay(long timeMillis) {
        // Uses the default time zone, so the day boundaries are local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
