/*
 * Converts between Unix times, Date objects and Chinese-locale date strings. Every long goes
 * through toMillis first. Every string goes through parse, which logs bad text and returns null
 * for it. Each public method is a one- or two-step wrapper over format or parse with one of the
 * patterns below. Parsed dates come back either as a Date or as whole seconds, where 0 means the
 * text could not be read.
 */
package com.fenrenix.golf.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具（球场列表、个人资料、天气）
 * <p>
 * A long below 100000000000 is read as seconds, a larger one as milliseconds.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Example: 1500000000 is below the threshold and becomes 1500000000000 ms; a value already in
     * milliseconds passes through unchanged.
     */
    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    private static Date parse(String pattern, String text) {
        try {
            // A new SimpleDateFormat per call keeps calls from sharing one formatter, which is not
            // thread-safe. DateFormat.parse reads from the start of the text and ignores whatever
            // follows a match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            Log.e("DateUtil", "parse " + text + " as " + pattern + " failed", e);
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 0 为一月
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * month 1 为一月；返回该日零点的毫秒数
     */
    public static long getTimeMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond fields, so the result is
        // midnight in the default time zone rather than the current time of day.
        calendar.clear();
        // Calendar months start at 0, so month 1 becomes 0.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public static Date fromMillis(long millis) {
        return new Date(millis);
    }

    public static Date toDate(long time) {
        return new Date(toMillis(time));
    }

    /**
     * 生日：秒数转 yyyy-MM-dd
     */
    public static String convertDate(long time) {
        return format(DATE, new Date(toMillis(time)));
    }

    /**
     * 生日：yyyy-MM-dd 转秒数
     */
    public static long convertDate(String date) {
        return parseDate(date);
    }

    public static long parseDate(String date) {
        Date d = parse(DATE, date);
        // Milliseconds divided by 1000 give seconds; a failed parse gives 0.
        return d == null ? 0 : d.getTime() / 1000L;
    }

    public static Date parseDateTime(String dateTime) {
        return parse(DATE_TIME, dateTime);
    }

    public static long parseSeconds(String dateTime) {
        Date d = parse(DATE_TIME, dateTime);
        return d == null ? 0 : d.getTime() / 1000L;
    }

    public static String formatDate(Date date) {
        return format(DATE, date);
    }

    public static String formatDate(long time) {
        return format(DATE, new Date(toMillis(time)));
    }

    /**
     * 取 "yyyy-MM-dd HH:mm" 的日期部分
     */
    public static String formatDate(String dateTime) {
        // The date-only pattern reads just the leading date and skips any time after it, then the
        // date is reformatted. Text that does not parse is returned as given.
        Date d = parse(DATE, dateTime);
        return d == null ? dateTime : format(DATE, d);
    }

    public static String formatDateTime(Date date) {
        return format(DATE_TIME, date);
    }

    public static String formatDateTime(long time) {
        return format(DATE_TIME, new Date(toMillis(time)));
    }

    /**
     * Goes through toMillis, so millisecond values are accepted too.
     */
    public static String formatSeconds(long seconds) {
        return formatDateTime(seconds);
    }

    /**
     * MM月dd日
     */
    public static String formatDay(long time) {
        return format("MM月dd日", new Date(toMillis(time)));
    }

    /**
     * HH:mm，withDay 为 true 时带 MM月dd日
     */
    public static String formatTime(Date date, boolean withDay) {
        return format(withDay ? "MM月dd日 HH:mm" : "HH:mm", date);
    }

    /**
     * 0 为星期日
     */
    public static int dayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives the 0 to 6 index
        // into WEEKS.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String formatWeek(Date date) {
        return WEEKS[dayOfWeek(date)];
    }

    public static String getWeekDay(String date) {
        Date d = parse(DATE, date);
        return d == null ? "" : formatWeek(d);
    }

    public static Date nextDay(String dateTime) {
        return addDays(dateTime, 1);
    }

    public static Date previousDay(String dateTime) {
        return addDays(dateTime, -1);
    }

    private static Date addDays(String dateTime, int days) {
        Calendar calendar = Calendar.getInstance();
        // The date-time pattern is tried first because the date-only pattern would also accept
        // "yyyy-MM-dd HH:mm" text and drop its time. Date-only text fails here, is logged, and
        // falls through to the second try.
        Date date = parse(DATE_TIME, dateTime);
        if (date == null) {
            date = parse(DATE, dateTime);
        }
        if (date == null) {
            return null;
        }
        calendar.setTime(date);
        // Calendar.add carries across month and year ends, and a negative count goes back in time.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
