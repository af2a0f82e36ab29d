/*
 * Builds a 6 by 7 grid of day cells for a month from one shared instance. Each cell is labelled
 * with a Gregorian festival, or else a lunar festival, or else a solar term, using DPCNCalendar
 * and Lunar, and is marked when it is today.
 */
package com.tordero.grj.sosoliuda.ui.view.calendar;

import com.tordero.grj.sosoliuda.utils.Lunar;
import com.tordero.grj.sosoliuda.utils.SpecialCalendar;

import java.util.Calendar;

/**
 * description 生成一个月的日历格子（6行7列，星期日在前，前后补上邻月的日子）
 */
public class DPCManager {

    private static final DPCManager instance = new DPCManager();
    private final DPCNCalendar cnCalendar = new DPCNCalendar();
    private final SpecialCalendar specialCalendar = new SpecialCalendar();

    public static DPCManager getInstance() {
        return instance;
    }

    /** Cells of month (1-12) of year; each carries its festival or solar term and today's mark. */
    public DPInfo[][] buildDPInfo(int year, int month) {
        DPInfo[][] info = new DPInfo[6][7];
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        // Steps back from the 1st by SpecialCalendar's weekday count, so the month's 1st lands
        // that many cells into row 0. For example, a count of 3 starts the grid three days into
        // the previous month.
        day.add(Calendar.DAY_OF_MONTH, -specialCalendar.getWeekdayOfMonth(year, month));
        Calendar today = Calendar.getInstance();
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                DPInfo cell = new DPInfo();
                int y = day.get(Calendar.YEAR);
                int m = day.get(Calendar.MONTH) + 1;
                int d = day.get(Calendar.DAY_OF_MONTH);
                // The lunar date is computed for every cell, but it is consulted only when no
                // Gregorian festival matched.
                Lunar lunar = new Lunar(day);
                String festival = cnCalendar.getFestivalG(m, d);
                if (festival.isEmpty()) {
                    festival = cnCalendar.getFestivalL(lunar.month, lunar.day);
                }
                cell.isFestival = !festival.isEmpty();
                cell.strF = cell.isFestival ? festival : cnCalendar.getSolarTerm(y, m, d);
                // Comparing year plus day-of-year identifies the date without month arithmetic,
                // and the time of day held in today plays no part.
                cell.isToday = y == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
                info[row][column] = cell;
                // Advancing one day at a time rolls across month and year ends, so the trailing
                // cells continue into the next month.
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return info;
    }
}
