package com.tordero.grj.sosoliuda.utils;

import java.util.Calendar;

/**
 * description 日历格子用的日期计算：闰年、某月天数、某月1号是星期几
 */
public class SpecialCalendar {

    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** Days in month (1-12; 0 is taken as the December before). */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** The weekday of the first of month (1-12): 0 Sunday ... 6 Saturday. */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
