/*
 * Converts server seconds and device milliseconds to display strings, and parses date text back to
 * a Date or to seconds. Two Chinese forms can be parsed as well as the dashed one. Longs go
 * through toMillis, and strings go through parse, which returns null for null or unparsable text.
 * Many public names are aliases over a handful of format and parse paths. Methods that return
 * seconds use parseSeconds, so 0 means the text could not be read.
 */
package com.fenrenix.golf.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 * <p>
 * Times the server sends are seconds, times taken on the device are milliseconds; a long below
 * 100000000000 (the year 5138 in seconds, 1973 in milliseconds) is read as seconds. Parsed times
 * come back as seconds.
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * The year is written with 年, followed by a numeric month and day.
     */
    private static final String CHINESE_DATE_TIME = "yyyy年MM-dd HH:mm";
    /**
     * Month and day are not padded, so single and double digits both parse.
     */
    private static final String CHINESE_MONTH_DATE_TIME = "yyyy年M月d日 HH:mm";
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String pattern, String text) {
        // Null returns null before trim is reached.
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            Log.e("DateUtils", "parse " + text + " as " + pattern + " failed", e);
            return null;
        }
    }

    private static long parseSeconds(String pattern, String text) {
        Date date = parse(pattern, text);
        // Example: a parsed Date at 1500000000000 ms returns 1500000000; a failed parse returns 0.
        return date == null ? 0 : date.getTime() / 1000L;
    }

    public static Date now() {
        return new Date();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 由出生时间算年龄（周岁）
     */
    public static int calculateAge(long birth) {
        Calendar born = Calendar.getInstance();
        // toMillis lets the birth time be given in seconds or milliseconds.
        born.setTimeInMillis(toMillis(birth));
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // The day of the year decides whether the birthday has passed yet. Born on day 200 with
        // today on day 150 gives one year less than the year difference.
        if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    public static String getAge(long birth) {
        return String.valueOf(calculateAge(birth));
    }

    /**
     * yyyy-MM-dd
     */
    public static String format(Date date) {
        return format(DATE, date);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String format(long time) {
        return formatDateTime(time);
    }

    public static String formatDate(Date date) {
        return format(DATE, date);
    }

    public static String formatDate(long time) {
        return format(DATE, new Date(toMillis(time)));
    }

    /**
     * "yyyy-MM-dd HH:mm" 取日期部分
     */
    public static String formatDate(String dateTime) {
        Date date = parse(DATE, dateTime);
        // Parses only the leading date and ignores the rest; unparsable text comes back as given.
        return date == null ? dateTime : format(DATE, date);
    }

    public static String formatDateTime(long time) {
        return format(DATE_TIME, new Date(toMillis(time)));
    }

    public static String formatTime(long time) {
        // Gives the same result as formatDateTime.
        return format(DATE_TIME, new Date(toMillis(time)));
    }

    public static String formatTimestamp(long time) {
        return formatDateTime(time);
    }

    public static String formatSeconds(long seconds) {
        // Unlike formatDateTime, the output includes seconds.
        return format("yyyy-MM-dd HH:mm:ss", new Date(toMillis(seconds)));
    }

    public static String formatEpochSeconds(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(toMillis(seconds)));
    }

    public static String toDateString(long time) {
        return formatDate(time);
    }

    public static String toDateTimeString(long time) {
        return formatDateTime(time);
    }

    public static Date toDate(long time) {
        return new Date(toMillis(time));
    }

    public static Date millisToDate(long millis) {
        return new Date(millis);
    }

    /**
     * yyyy-MM-dd 或 yyyy-MM-dd HH:mm
     */
    public static Date parseDate(String date) {
        // A colon marks a time part. Null goes to the date pattern, and parse then returns null
        // for it.
        return parse(date != null && date.contains(":") ? DATE_TIME : DATE, date);
    }

    /**
     * yyyy-MM-dd HH:mm、yyyy年MM-dd HH:mm 或 yyyy年M月d日 HH:mm（其后的 am/pm 不读）
     */
    public static long parseDateTime(String dateTime) {
        // Text without 年 uses the dashed pattern. Text with 年 uses the month-day form if it also
        // contains 月, and the 年MM-dd form otherwise.
        String pattern = dateTime == null || !dateTime.contains("年") ? DATE_TIME
                : dateTime.contains("月") ? CHINESE_MONTH_DATE_TIME : CHINESE_DATE_TIME;
        return parseSeconds(pattern, dateTime);
    }

    public static long parseTime(String dateTime) {
        return parseDateTime(dateTime);
    }

    public static long parseTimestamp(String dateTime) {
        // These use only the dashed pattern, so unlike parseDateTime they do not read the Chinese
        // forms.
        return parseSeconds(DATE_TIME, dateTime);
    }

    public static long parseEpochSeconds(String dateTime) {
        return parseSeconds(DATE_TIME, dateTime);
    }

    public static long toEpochSeconds(String dateTime) {
        return parseSeconds(DATE_TIME, dateTime);
    }

    public static long toTimestamp(String dateTime) {
        return parseSeconds(DATE_TIME, dateTime);
    }

    /**
     * yyyy年MM-dd HH:mm
     */
    public static long parseChineseDateTime(String dateTime) {
        return parseSeconds(CHINESE_DATE_TIME, dateTime);
    }

    /**
     * 周几，例如 "周一"
     */
    public static String getWeekday(String date) {
        Date d = parse(DATE, date);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // DAY_OF_WEEK 1 (Sunday) to 7 maps to index 0 to 6.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * yyyy-MM-dd HH:mm，withTime 为 false 时只有日期
     */
    public static String saveDate(Date date, boolean withTime) {
        return format(withTime ? DATE_TIME : DATE, date);
    }
}
