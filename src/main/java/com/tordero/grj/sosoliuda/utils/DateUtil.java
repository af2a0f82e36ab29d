package com.tordero.grj.sosoliuda.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * description 日期、时长、数字的格式化
 */
public class DateUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_DAYS_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getDateToString(long milliseconds) {
        return getDateToString(milliseconds, FULL);
    }

    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /** "yyyy-MM-dd HH:mm:ss" text in another pattern; the text itself when it does not parse. */
    public static String getDateToString(String time, String pattern) {
        Date date = parse(time, FULL);
        return date == null ? time : getDateToString(date.getTime(), pattern);
    }

    /** "yyyy-MM-dd HH:mm:ss" text as milliseconds, 0 when it does not parse. */
    public static long getStringToDate(String time) {
        return getStringToDate(time, FULL);
    }

    public static long getStringToDate(String time, String pattern) {
        Date date = parse(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    /** "yyyy-MM-dd" text as milliseconds, 0 when it does not parse. */
    public static long getStringToDate2(String time) {
        return getStringToDate(time, DAY);
    }

    /** "yyyy-MM-dd HH:mm:ss" text as a Date, null when it does not parse. */
    public static Date getString2Date(String time) {
        return parse(time, FULL);
    }

    /** "yyyy-MM-dd" text as a Date, null when it does not parse. */
    public static Date getTimeDate(String time) {
        return parse(time, DAY);
    }

    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDate() {
        return getDateToString(System.currentTimeMillis(), FULL);
    }

    /** Today as "yyyy年MM月dd日". */
    public static String getTimeString() {
        return getDateToString(System.currentTimeMillis(), "yyyy年MM月dd日");
    }

    /** Every day from start to end, both included. */
    public static List<Date> getBetweenDates(Date start, Date end) {
        List<Date> result = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        while (!calendar.getTime().after(end)) {
            result.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result;
    }

    /**
     * The time from start to end (both in seconds) as "1天2小时3分", leading zero units left out;
     * under a minute as "5秒". Empty when end is not after start.
     */
    public static String getTime(long start, long end) {
        long seconds = end - start;
        if (seconds <= 0) {
            return "";
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分";
        }
        if (minutes > 0) {
            return minutes + "分";
        }
        return seconds + "秒";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as text relative to now: 刚刚, N分钟前, N小时前, 昨天 HH:mm, else
     * MM-dd HH:mm this year and yyyy-MM-dd before.
     */
    public static String getTimeFormatText(String time) {
        Date date = parse(time, FULL);
        if (date == null) {
            return time;
        }
        return relative(date.getTime());
    }

    /** Like getTimeFormatText, from seconds. */
    public static String getPraiseTime(long seconds) {
        return relative(seconds * 1000);
    }

    private static String relative(long milliseconds) {
        long diff = System.currentTimeMillis() - milliseconds;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 3600 * 1000L) {
            return diff / 60000 + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        if (diff < 86400 * 1000L && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return diff / 3600000 + "小时前";
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + getDateToString(milliseconds, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return getDateToString(milliseconds, "MM-dd HH:mm");
        }
        return getDateToString(milliseconds, DAY);
    }

    /** Whole days from a time in seconds to now. */
    public static int getPublishTime(long seconds) {
        return (int) ((System.currentTimeMillis() - seconds * 1000) / (86400 * 1000L));
    }

    /** The weekday ("星期一") of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String getCurrentWeek1(String time) {
        Date date = parse(time, FULL);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getWeekDay(calendar);
    }

    /** The weekday ("周一") of a "yyyy-MM-dd" day. */
    public static String getCurrentWeek2(String time) {
        Date date = parse(time, DAY);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS_SHORT[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The Friday of the week a "yyyy-MM-dd HH:mm:ss" time falls in, as "MM月dd日". */
    public static String getCurrentWeekFri(String time) {
        Date date = parse(time, FULL);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        return getDateToString(calendar.getTimeInMillis(), "MM月dd日");
    }

    public static String getWeekDay(Calendar calendar) {
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "yyyy-MM-dd HH:mm:ss" as "MM-dd". */
    public static String getMonthDay(String time) {
        Date date = parse(time, FULL);
        return date == null ? "" : getDateToString(date.getTime(), "MM-dd");
    }

    /** A play position in milliseconds as "mm:ss", "HH:mm:ss" from an hour. */
    public static String formatTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A voice length in milliseconds as whole seconds: 12". */
    public static String formatTime2(long milliseconds) {
        return Math.round(milliseconds / 1000.0) + "\"";
    }

    /** A recording length in milliseconds as "mm:ss". */
    public static String formatTime3(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A number with its unit: from 10000 on as "1.2万". */
    public static String getCompanyToString(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return new DecimalFormat("#0.#").format(number / 10000.0) + "万";
    }

    /** A number (or numeric text) in a DecimalFormat pattern such as "#0.00". */
    public static String getObjToString(Object number, String pattern) {
        double value = number instanceof Number ? ((Number) number).doubleValue()
                : Double.parseDouble(String.valueOf(number));
        return new DecimalFormat(pattern).format(value);
    }

    /** A byte count as B, KB, MB or GB. */
    public static String getFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#0.00");
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        }
        if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1048576.0) + "MB";
        }
        return format.format(size / 1073741824.0) + "GB";
    }
}
