package com.tordero.grj.sosoliuda.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * description 农历日期：由公历日期换算出农历的年、月、日
 */
public class Lunar {

    private static final String[] CHINA_NUMBER = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public int year;
    public int month;
    public int day;

    public Lunar(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        // EXTENDED_YEAR counts from 2637 BC: extended year 4654 is lunar year 2017.
        year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        month = chinese.get(ChineseCalendar.MONTH) + 1;
        day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
    }

    /** A lunar day (1-30) as written: 初一 ... 初十, 十一 ... 二十, 廿一 ... 三十. */
    public static String getChinaDayString(int day) {
        if (day > 30 || day < 1) {
            return "";
        }
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿"};
        return tens[day / 10] + CHINA_NUMBER[day % 10 - 1];
    }
}
