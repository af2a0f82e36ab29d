/*
 * Builds strings for the current system date and time in several fixed patterns, and does simple
 * calendar arithmetic on them. The two yesterday methods take today's text from getTimeDay, split
 * it on '-', and step back one day by hand, calling getDays to find the length of the previous
 * month. isOverDate parses a date written with the 年/月/日 markers and compares it field by field
 * against getYear, getMonth and getDay. No state is shared, and each formatting call builds its
 * own SimpleDateFormat.
 */
package com.tordero.grj.sosoliuda.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTimeUtils {

	/**
	 * 得到昨日的日期的方法
	 * yyyy.MM.dd
	 */
	public static String getLastDayPoint() {
		// Today's date as yyyy-MM-dd, so the split yields year, month and day as three parts.
		String timeDate = getTimeDay();
		String[] timeArrays = timeDate.split("-");
		int year =Integer.valueOf(timeArrays[0]);
				int month = Integer.valueOf(timeArrays[1]);
				int day = Integer.valueOf(timeArrays[2]);
	    String lastDay = "";
	    // The four branches cover every month and day combination, and only this one crosses a
	    // year: 2024-01-01 gives 2023.12.31.
	    if(month == 1 && day == 1){ //回到去年年末的情况
	    	lastDay =(year-1)+".12.31";
	    }else if(month == 1 && day != 1){ //回到一月份
	    	day-- ;
	    	String tempDay = day + "";
	    	if (day < 10) {
				tempDay = "0" + day;
			}
	    	lastDay = year+".01."+tempDay;
	    }else if(month != 1 && day == 1){//回到上个月
	    	month--;
	    	String tempMonth = month + "";
	    	if (month < 10) {
				tempMonth = "0" + month;
			}
	    	// month was already decremented, so getDays returns the previous month's length:
	    	// 2024-03-01 gives getDays("2024","02") = 29, hence 2024.02.29; the day needs no
	    	// padding because it is at least 28.
	    	int days2 = getDays(timeArrays[0], tempMonth);
	    	lastDay = year +"."+ tempMonth +"."+days2;
	    }else if(month != 1 && day != 1){
	    	day -= 1;
	    	String tempDay = day + "";
	    	String tempMonth = month + "";
	    	if (month < 10) {
				tempMonth = "0" + month;
			}
	    	if (day < 10) {
				tempDay = "0" + day;
			}
	    	lastDay = year +"."+ tempMonth +"."+ tempDay;
	    }
	    
		return lastDay;
	}
	
	/**
	 * 得到昨日的日期的方法
	 * yyyy-MM-dd
	 */
	public static String getLastDayLine() {
		// Same arithmetic as getLastDayPoint, only joined with '-' instead of '.'.
		String timeDate = getTimeDay();
		String[] timeArrays = timeDate.split("-");
		int year =Integer.valueOf(timeArrays[0]);
				int month = Integer.valueOf(timeArrays[1]);
				int day = Integer.valueOf(timeArrays[2]);
	    String lastDay = "";
	    if(month == 1 && day == 1){ //回到去年年末的情况
	    	lastDay =(year-1)+"-12-31";
	    }else if(month == 1 && day != 1){ //回到一月份
	    	day-- ;
	    	String tempDay = day + "";
	    	if (day < 10) {
				tempDay = "0" + day;
			}
	    	lastDay = year+"-01-"+tempDay;
	    }else if(month != 1 && day == 1){//回到上个月
	    	month--;
	    	String tempMonth = month + "";
	    	if (month < 10) {
				tempMonth = "0" + month;
			}
	    	int days2 = getDays(timeArrays[0], tempMonth);
	    	lastDay = year +"-"+ tempMonth +"-"+days2;
	    }else if(month != 1 && day != 1){
	    	day -= 1;
	    	String tempDay = day + "";
	    	String tempMonth = month + "";
	    	if (month < 10) {
				tempMonth = "0" + month;
			}
	    	if (day < 10) {
				tempDay = "0" + day;
			}
	    	lastDay = year +"-"+ tempMonth +"-"+ tempDay;
	    }
		return lastDay;
	}
	
	
	/**
	 * 获取系统日期的方法
	 *  yyyy-MM-dd
	 */
	public static String getTimeDay() {
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(nousedate);
	}
	
	/**
	 * yyyy年MM月dd日
	 */
	public static String getTimeDayWord() {
		long currentTime = System.currentTimeMillis();
		Date date = new Date(currentTime);
	    SimpleDateFormat dateFormat = new SimpleDateFormat(
	        "yyyy年MM月dd日");
	    return dateFormat.format(date);
	}
	
	/**
	 * 获取系统日期的方法
	 * yyyy-MM-dd HH:mm:ss
	 */
	public static String getTimeSecond() {
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(nousedate);

	}
	
	/**
	 * yyyyMMddHHmmss
	 */
	public static String getTimeSecondWeb() {
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		// Digits only, with no separators, e.g. 20240509143005.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(nousedate);

	}

	
	/**
	 * 获取系统时间的方法
	 *  HH:mm:ss
	 */
	public static String getSecond() {
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(nousedate);

	}
	
	/**
	 * 获取系统年份的方法,按yyyy的格式获取
	 */
	public static String getYear() {
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String time = sdf.format(nousedate);// curYear
		return time;

	}

	/**
	 * 获取系统月份的方法
	 */
	public static String getMonth() {
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("MM");
		return sdf.format(nousedate);
	}

	/**
	 * 获取系统日期的方法
	 */
	public static String getDay() {
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		return sdf.format(nousedate);

	}

	/**
	 * 判断该日期(yyyy年MM月dd日)是否晚于当前系统日期
	 */
	public static Boolean isOverDate(String time) {
		// Only a strictly later date sets true; today's date or any earlier one returns false.
		boolean isOver = false;
		// Splitting on 年, then 月, then 日 peels off one field at a time: 2024年05月10日 gives 2024, 05
		// and 10; text lacking 年 or 月 throws when index 1 is read.
		String[] splityear = time.split("年");
		String[] splitMonth = splityear[1].split("月");
		String[] splitDay = splitMonth[1].split("日");
		int chatYear = Integer.valueOf(splityear[0]);
		int chatMonth = Integer.valueOf(splitMonth[0]);
		int chatDay = Integer.valueOf(splitDay[0]);
		// Today's fields are compared as numbers, so 05 and 5 count as equal.
		int sysYear =Integer.valueOf(GetTimeUtils.getYear());
		int sysMonth = Integer.valueOf(GetTimeUtils.getMonth());
		int sysDay = Integer.valueOf(GetTimeUtils.getDay());
		if (chatYear > sysYear) {
			isOver = true;
		}
		// Each later check needs the higher fields to be equal, so an earlier year with a later
		// month still returns false.
		if (chatYear == sysYear && chatMonth > sysMonth) {
			isOver = true;
		}
		if (chatYear == sysYear && chatMonth == sysMonth && chatDay > sysDay) {
			isOver = true;
		}
		return isOver;
	}
	

	/**
	 * 获取某年某月的天数
	 */
	public static int getDays(String Year, String days) {
		// 31 is kept for every month not listed below, including numbers outside 1 to 12.
		int day = 31;
		int year = Integer.valueOf(Year);
		// The parameter named days carries the month number as text, such as "02".
		int month = Integer.valueOf(days);
		if (month == 4 || month == 6 || month == 9
				|| month == 11) {
			day = 30;
		}
		if (month == 2) {
			// Leap-year rule: 2024 and 2000 give 29, 1900 gives 28.
			if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
				day = 29;
			} else {
				day = 28;
			}
		}
		return day;
	}
	
}
