package com.tordero.grj.sosoliuda.ui.view.calendar;

/**
 * description 中国日历：公历节日、农历节日、二十四节气
 */
public class DPCNCalendar {

    private static final String[][] FESTIVAL_G = {
            {"1-1", "元旦"}, {"2-14", "情人节"}, {"3-8", "妇女节"}, {"3-12", "植树节"}, {"4-1", "愚人节"},
            {"5-1", "劳动节"}, {"5-4", "青年节"}, {"6-1", "儿童节"}, {"7-1", "建党节"}, {"8-1", "建军节"},
            {"9-10", "教师节"}, {"10-1", "国庆节"}, {"12-25", "圣诞节"}};
    private static final String[][] FESTIVAL_L = {
            {"1-1", "春节"}, {"1-15", "元宵节"}, {"5-5", "端午节"}, {"7-7", "七夕"}, {"8-15", "中秋节"},
            {"9-9", "重阳节"}, {"12-8", "腊八节"}};
    /** Two terms a month from January, with their 21st-century constants C. */
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1,
            5.52, 21.04, 5.678, 21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438,
            7.438, 22.36, 7.18, 21.94};

    private static String find(String[][] table, int month, int day) {
        String key = month + "-" + day;
        for (String[] entry : table) {
            if (entry[0].equals(key)) {
                return entry[1];
            }
        }
        return "";
    }

    /** The Gregorian festival on month/day, empty when none. */
    public String getFestivalG(int month, int day) {
        return find(FESTIVAL_G, month, day);
    }

    /** The lunar festival on lunar month/day, empty when none. */
    public String getFestivalL(int month, int day) {
        return find(FESTIVAL_L, month, day);
    }

    /**
     * The solar term falling on year/month/day, empty when none. The day of a term is
     * floor(Y * 0.2422 + C) - L, with Y the year within the century and L the leap days before it
     * (for January and February terms counted to the year before).
     */
    public String getSolarTerm(int year, int month, int day) {
        if (month < 1 || month > 12) {
            return "";
        }
        int y = year % 100;
        for (int i = (month - 1) * 2; i < month * 2; i++) {
            int leaps = (month <= 2 ? y - 1 : y) / 4;
            if ((int) Math.floor(y * 0.2422 + TERM_C[i]) - leaps == day) {
                return TERMS[i];
            }
        }
        return "";
    }
}
