package org.dorvarel.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.score.ScoreFilter;

/**
 * Parsing of the server's dates and their display in the device's time zone.
 * The server writes dates as "yyyy-MM-dd'T'HH:mm:ssZ" (e.g. 2024-05-01T18:30:00+0000).
 */
public class DateHelper {

    /**
     * Accepted server date forms, tried in order.
     */
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    };
    private static final String DATE_PATTERN = "dd.MM";
    private static final String DATE_WITH_YEAR_PATTERN = "dd.MM.yyyy";
    private static final String TIME_PATTERN = "HH:mm";
    private static final String DATE_TIME_PATTERN = "dd.MM HH:mm";

    /**
     * The server date as a Date, or null when it is null or not in a known form.
     */
    private static Date parse(String date) {
        if (date == null) return null;
        for (String pattern : SERVER_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date);
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Epoch millis of a server date; 0 when it can't be parsed.
     */
    public static long getTimestamp(String date) {
        Date parsed = parse(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Epoch millis of a server date; 0 when it can't be parsed.
     */
    public static long dateToMillis(String date) {
        return getTimestamp(date);
    }

    public static long getMillisFromSeconds(long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    /**
     * A duration as "HH:mm:ss" (hours not wrapped at a day); a negative duration shows 00:00:00.
     */
    public static String formatMillisToHourMinSecs(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d",
                totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60);
    }

    /**
     * Time left until the date as "HH:mm"; 00:00 once it has passed.
     */
    public static String formatDateToHourMins(Date date) {
        long minutes = minutesUntil(date);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The format filled with the hours and then the minutes left until the date (0 and 0 once it
     * has passed).
     */
    public static String formatDateToHourMinsCustom(Date date, String format) {
        long minutes = minutesUntil(date);
        return String.format(Locale.getDefault(), format, minutes / 60, minutes % 60);
    }

    private static long minutesUntil(Date date) {
        if (date == null) return 0;
        return Math.max(0, date.getTime() - System.currentTimeMillis()) / 60000;
    }

    /**
     * Day and month, e.g. "01.05"; "" for a date that can't be parsed.
     */
    public static String getDate(String date) {
        return format(parse(date), DATE_PATTERN);
    }

    public static String getDate(Date date) {
        return format(date, DATE_PATTERN);
    }

    /**
     * Day, month and year, e.g. "01.05.2024"; "" for a date that can't be parsed.
     */
    public static String getDateWithYear(String date) {
        return format(parse(date), DATE_WITH_YEAR_PATTERN);
    }

    public static String getDateWithYear(Date date) {
        return format(date, DATE_WITH_YEAR_PATTERN);
    }

    /**
     * Hours and minutes, e.g. "18:30"; "" for a date that can't be parsed.
     */
    public static String getTime(String date) {
        return format(parse(date), TIME_PATTERN);
    }

    public static String getTime(Date date) {
        return format(date, TIME_PATTERN);
    }

    /**
     * Date and time, e.g. "01.05 18:30"; "" for a date that can't be parsed.
     */
    public static String getDateTime(String date) {
        return format(parse(date), DATE_TIME_PATTERN);
    }

    public static String getDateTime(Date date) {
        return format(date, DATE_TIME_PATTERN);
    }

    /**
     * Date and time of epoch millis, as {@link #getDateTime(Date)}.
     */
    public static String getDateTimeFromTimestamp(long millis) {
        return format(new Date(millis), DATE_TIME_PATTERN);
    }

    /**
     * Local midnight of the day holding the given epoch millis.
     */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The "type" the score endpoints take: "live" for the LIVE filter, otherwise the local day of
     * the timestamp as "yyyy-MM-dd" (TODAY and SELECT_DATE, also a null filter).
     */
    public static String typeFromTimestampAndFilter(long timestamp, ScoreFilter filter) {
        if (filter == ScoreFilter.LIVE) {
            return "live";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timestamp));
    }

    /**
     * A countdown in its largest whole unit: "45 min", "3 h" or "2 d"; a past time shows "0 min".
     */
    public static String formatMinHourDay(int seconds, Context context) {
        long minutes = Math.max(0, seconds) / 60;
        if (minutes < 60) {
            return context.getString(R.string.time_left_minutes, minutes);
        }
        if (minutes < 24 * 60) {
            return context.getString(R.string.time_left_hours, minutes / 60);
        }
        return context.getString(R.string.time_left_days, minutes / (24 * 60));
    }
}
