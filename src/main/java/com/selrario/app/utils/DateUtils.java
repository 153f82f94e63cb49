/*
 * Formats server times for display. Each public method picks a pattern and passes it to show or
 * ago. Both of those read the input with toMillis and return the input unchanged when toMillis
 * gives a negative value.
 */
package com.selrario.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times. A server time is either epoch seconds (or milliseconds) or
 * "yyyy-MM-dd HH:mm:ss"; anything else is shown as it came.
 */
public class DateUtils {
    /**
     * Year, month and day are zero-padded, so strings in this form sort in date order.
     */
    private static final String DAY = "yyyy-MM-dd";

    public static String getToday() {
        return format(DAY, System.currentTimeMillis());
    }

    // Both days count as inside the window.
    public static boolean isNowBetween(String startDay, String endDay) {
        String today = getToday();
        // This is a plain string comparison, so callers must pass the same padded form; month 9
        // written without padding would sort after month 10.
        return today.compareTo(startDay) >= 0 && today.compareTo(endDay) <= 0;
    }

    public static long daysSince(long millis) {
        // Counts whole days by integer division, so 47 hours gives 1; a millis value in the future
        // gives zero or less.
        return (System.currentTimeMillis() - millis) / (24 * 60 * 60 * 1000L);
    }

    // Player positions and durations in milliseconds, as mm:ss.
    public static String formatTime(long millis) {
        long s = millis / 1000;
        // Minutes are not wrapped into hours: 3,725,000 ms is 3725 s and prints as 62:05.
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String formatTime(String time) {
        return ago(time, DAY);
    }

    public static String formatCommentTime(String time) {
        return ago(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatStartTime(String time) {
        return show(time, "MM-dd HH:mm");
    }

    public static String formatLiveTime(String time) {
        return show(time, "MM月dd日 HH:mm");
    }

    public static String formatOrderTime(String time) {
        return show(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(String time) {
        return show(time, DAY);
    }

    // Recent past times read "刚刚", "n分钟前", "n小时前", "n天前"; older or future ones use pattern.
    private static String ago(String time, String pattern) {
        long t = toMillis(time);
        if (t < 0) return time;
        long minutes = (System.currentTimeMillis() - t) / 60000;
        // The cutoff is 30 days, or 43200 minutes. A time ahead of the device clock gives negative
        // minutes and is printed with the pattern.
        if (minutes < 0 || minutes >= 30 * 24 * 60) return format(pattern, t);
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        // 150 minutes reads 2小时前, because the division truncates.
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return minutes / (24 * 60) + "天前";
    }

    private static String show(String time, String pattern) {
        long t = toMillis(time);
        return t < 0 ? time : format(pattern, t);
    }

    private static String format(String pattern, long millis) {
        // A fresh SimpleDateFormat on each call means no instance is shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long toMillis(String time) {
        if (time == null) return -1;
        try {
            long v = Long.parseLong(time.trim());
            // Values under 100000000000 count as seconds, so 1500000000 becomes 1500000000000 ms.
            // A negative number stays negative, so the caller shows the raw text.
            return v < 100000000000L ? v * 1000 : v;
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
            } catch (Exception e2) {
                return -1;
            }
        }
    }
}
