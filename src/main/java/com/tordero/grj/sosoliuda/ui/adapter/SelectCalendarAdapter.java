/*
 * Shows one month as a 35- or 42-cell grid of day numbers with solar-term or festival labels,
 * activity badges, a selected-day highlight and a today highlight. The public constructor resolves
 * the target year and month from a month offset, builds lunar info and calls getCalendar, which
 * sizes the grid and has getweek fill dayNumber. getView then reads dayNumber, dpInfos and the
 * show/click fields for each cell. The compare methods let callers test whether a date string lies
 * in a clickable range.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.CalenderStepsResponse;
import com.tordero.grj.sosoliuda.ui.view.calendar.DPCManager;
import com.tordero.grj.sosoliuda.ui.view.calendar.DPCNCalendar;
import com.tordero.grj.sosoliuda.ui.view.calendar.DPInfo;
import com.tordero.grj.sosoliuda.utils.DataUtils;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SpecialCalendar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectCalendarAdapter extends BaseAdapter {
     /**
      * Set by getCalendar and read by getView and the position getters; dayOfWeek is the count of
      * previous-month cells before day 1.
      */
     private int daysOfMonth = 0;		// 某月的天数
     private int dayOfWeek = 0;		// 具体某一天是星期几
     private int lastDaysOfMonth = 0;	// 上一个月的總天數
     private Context context;
     private int items = 42;
     /**
      * Holds 42 entries of the form "day." for the whole grid, even when items is 35; getView
      * splits off the part before the dot.
      */
     private String[] dayNumber = new String[42];  // 一个gridview中的日期存入此数组中
     private SpecialCalendar sc = null;
     private DPInfo[] dpInfos = null;

     private String currentYear = "";
     private String currentMonth = "";

     private String showYear = "";	// 用于在头部显示的年份
     private String showMonth = "";	// 用于在头部显示的月份

     private String showDay = "";
	 private DPCNCalendar calendar = null;
	private boolean isSelected=false;
	private int targetNum = 5000;
	private SparseArray<List<CalenderStepsResponse.Active>> mActiveList ;
	private SparseIntArray mStepList ;
	private SparseIntArray mSignList ;
     private SparseArray<CalenderStepsResponse.Diary>  mDiaryList ;
	private Date mRegisterDate ;
	private Date mTodayDate = new Date() ; 
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
	private int sys_year,sys_month,sys_day;
     /**
      * Reads today's date as "yyyy-M-d" and splits it, so sys_month is 1-12; a cached userTarget
      * that is present but not numeric makes parseInt throw here.
      */
     private SelectCalendarAdapter() {
    	 calendar = new DPCNCalendar();
    	 String sysDate = simpleDateFormat.format(mTodayDate);  //当期日期
    	 sys_year = Integer.parseInt(sysDate.split("-")[0]);
    	 sys_month = Integer.parseInt(sysDate.split("-")[1]);
    	 sys_day = Integer.parseInt(sysDate.split("-")[2]);
		 String targetStr = SosoliudaApp.getACache().getAsString("userTarget");
		 if(!TextUtils.isEmpty(targetStr)) targetNum = Integer.parseInt(targetStr);
		 // The step calendar caches the register date as it loads; empty or unparsable leaves null.
		 mRegisterDate = DateUtil.getTimeDate(SosoliudaApp.getACache().getAsString("user_regist_time"));
     }

     private int mJumpMonth ;
     public SelectCalendarAdapter(Context context, int jumpMonth) {
     	this();
     	this.context = context;
     	sc = new SpecialCalendar();
     	mJumpMonth = jumpMonth;
		calendar = new DPCNCalendar();
		// Turns the offset into a real year and month: with sys_month 11, an offset of 1 gives 12
		// in the same year through the modulo-zero branch, and 2 gives 13, which becomes month 1
		// of the next year.
		int stepMonth = sys_month + jumpMonth;// 每次滑动一个月
		int stepYear;
		if (stepMonth > 0) {
			if (stepMonth % 12 == 0){
				stepYear = sys_year + stepMonth / 12 -1;
				stepMonth = 12;
			} else{
				stepYear = sys_year + stepMonth / 12;
				stepMonth = stepMonth % 12;
			}
		} else {
			// Handles results of zero or below: with sys_month 3 and offset -4, stepMonth is -1,
			// so the year is sys_year - 1 + 0 and the month is -1 + 12 = 11; an offset of -15
			// gives -12, so the year is sys_year - 2 and the month is 12.
			stepYear = sys_year - 1 + stepMonth / 12;
			stepMonth = stepMonth % 12 + 12;
		}
		currentYear = String.valueOf(stepYear);
     	currentMonth = String.valueOf(stepMonth);  // 得到当前的年份和月份
		DPInfo[][] lunarInfos = DPCManager.getInstance().buildDPInfo(
				Integer.parseInt(currentYear), Integer.parseInt(currentMonth));
		dpInfos = DataUtils.arraysConvert(lunarInfos);
		getCalendar(Integer.parseInt(currentYear), Integer.parseInt(currentMonth));
     }

     @Override
     public int getCount() {
         return items;
     }

     @Override
     public Object getItem(int position) {
         return position;
     }

     @Override
     public long getItemId(int position) {
         return position;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         if (convertView == null)
         {
             convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
         }

         TextView textView = (TextView) convertView.findViewById(R.id.tvtext);
         TextView tvStr = (TextView) convertView.findViewById(R.id.tvStr);
		 convertView.findViewById(R.id.step_flag_iv);
		 TextView activeNumTv = (TextView) convertView.findViewById(R.id.active_num_tv);
		 ImageView noteFlagIv = (ImageView) convertView.findViewById(R.id.note_flag_iv);
		 TextView noteTitleTv = (TextView) convertView.findViewById(R.id.note_tilte_tv);
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(AutoUtils.getPercentWidthSize(20),AutoUtils.getPercentWidthSize(20));
		 lp.gravity= Gravity.RIGHT;
		 activeNumTv.setLayoutParams(lp);
		 activeNumTv.setGravity(Gravity.CENTER);
         AutoLinearLayout layout = (AutoLinearLayout) convertView.findViewById(R.id.tvtext_layout);
         ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
		 layoutParams.width = AutoUtils.getPercentWidthSize(90);
		 layoutParams.height = AutoUtils.getPercentWidthSize(90);
		 layout.setLayoutParams(layoutParams);
         // dayNumber holds "5." style strings, so split on the dot leaves just the day number;
         // neighbouring-month cells give their own day numbers here too.
         String mDay = dayNumber[position].split("\\.")[0];  // 得到当天的日期
         String nl = calendar.getSolarTerm(Integer.parseInt(currentYear), Integer.parseInt(currentMonth), Integer.parseInt(mDay));
         textView.setText(mDay);
		 layout.setBackgroundResource(R.color.cffffff);
		 textView.setTextColor(Color.BLACK);
		 tvStr.setTextColor(Color.BLACK);
         if(!TextUtils.isEmpty(nl)){
          	tvStr.setText(nl);
          	tvStr.setTextColor(context.getResources().getColor(R.color.c33a7ff));
         }
		 //判断历史日报、运动、正常数据显示
		 if((position < daysOfMonth + dayOfWeek) && (position >= dayOfWeek)) {
			 if (mActiveList != null && mActiveList.get(Integer.parseInt(mDay)) != null && mActiveList.get(Integer.parseInt(mDay)).size() > 0) {
				 layout.setVisibility(View.GONE);
				 // A single activity only hides the date layout, while two or more also show the
				 // count badge.
				 if(mActiveList.get(Integer.parseInt(mDay)).size() > 1){
					 activeNumTv.setVisibility(View.VISIBLE);
					 activeNumTv.setText(""+mActiveList.get(Integer.parseInt(mDay)).size());
				 } else {
					 activeNumTv.setVisibility(View.GONE);
				 }
			 } else {
				 layout.setVisibility(View.VISIBLE);
			 }
			 // The selected look needs the click day set by setClickDay and the year and month
			 // that getweek stored.
			 if (showYear.equals(currentYear) && showMonth.equals(currentMonth) && showDay.equals(mDay)) {
				 isSelected = true;
				 layout.setBackgroundResource(R.drawable.rl_blue_bg);
				 textView.setTextColor(Color.WHITE);
				 tvStr.setTextColor(Color.WHITE);
				 layout.setVisibility(View.VISIBLE);
			 } else {
				 isSelected = false;
				 layout.setBackgroundResource(R.color.cffffff);
			 }
		 } else {
			 layout.setBackgroundResource(R.color.cffffff);
			 // Text is drawn white for days of the neighbouring months.
			 textView.setTextColor(Color.WHITE);
			 tvStr.setTextColor(Color.WHITE);
		 }


		 // dpInfos is indexed by the same grid position as dayNumber; isSelected, last set in the
		 // branch above, keeps the today and festival colours off the selected cell.
		 if(!TextUtils.isEmpty(dpInfos[position].strF)) {
			 tvStr.setText(dpInfos[position].strF);
			 if (dpInfos[position].isToday && !isSelected) {
				 layout.setBackgroundResource(R.drawable.edit_login);
				 textView.setTextColor(context.getResources().getColor(R.color.c33a7ff));
				 tvStr.setTextColor(context.getResources().getColor(R.color.c33a7ff));
			 }

			 if (dpInfos[position].isFestival && !dpInfos[position].isToday && !isSelected) {
				 tvStr.setTextColor(context.getResources().getColor(R.color.c33a7ff));
			 }
		 }
         return convertView;
     }

     /**
      * Sizes the grid before filling it: a 31-day month with dayOfWeek 5 needs 36 cells, so items
      * becomes 42, while 30 days with dayOfWeek 4 fits 34 cells into 35. When dayOfWeek is 7 no
      * leading offset is counted.
      */
     private void getCalendar(int year, int month)
     {	     
     	boolean isLeapyear = sc.isLeapYear(year);		// 是否為閏年
         daysOfMonth = sc.getDaysOfMonth(isLeapyear, month);												// 某月的總天數
         dayOfWeek = sc.getWeekdayOfMonth(year, month);
         lastDaysOfMonth = sc.getDaysOfMonth(isLeapyear, month - 1);	// 上一個月的總天數
     	int days = daysOfMonth;
     	if(dayOfWeek != 7) days += dayOfWeek ;
     	if(days <= 35) items = 35;
     	else items = 42;
     	getweek(year, month);

     }

     /**
      * True only when the parsed date is on or after the cached register date and before the
      * moment the adapter was built; parsing to midnight means today still counts. A null register
      * date or an unparsable string gives false.
      */
     public boolean compareRegisterDate(String datestr){
		 boolean canClick = false;
    	 try {
    		 if(mRegisterDate != null) {
    			 Date date = simpleDateFormat.parse(datestr);
    			 if(!date.before(mRegisterDate) && date.before(mTodayDate)) canClick = true;
    		 }
    	 } catch (Exception e) {
			LogUtils.e("exception:", e); 
    	 }
    	 return canClick;
     }

     public boolean compareTodayDate(String datestr){
		 boolean canClick = false;
		 try {
			 if(mTodayDate != null) {
				 // Adding one day makes today's midnight become tomorrow's midnight, which is
				 // after now, so today and later dates give true while yesterday lands on today's
				 // midnight and gives false.
				 Date date = simpleDateFormat.parse(datestr);
				  Calendar temp = Calendar.getInstance();
			        temp.setTime(date);
			        temp.add(Calendar.DAY_OF_YEAR, 1);
			        date = temp.getTime();
				 if(date.after(mTodayDate)) canClick = true;
			 }
		 } catch (Exception e) {
			 LogUtils.e("exception:", e);
		 }
		 return canClick;
	 }

     
     private void getweek(int year, int month)
     {
     	int j = 1;
     	String n = "";
 		for (int j2 = 0; j2 < dayNumber.length; j2++)
 		{
 			if(j2 < dayOfWeek)
 			{  // 前一个月
 				// Back-fills the tail of the previous month: with 30 days in that month and
 				// dayOfWeek 3, cells 0 to 2 get 28, 29 and 30.
 				int temp = lastDaysOfMonth - dayOfWeek+1;
 				dayNumber[j2] = (temp + j2)  + "." + n;
 		}else if (j2 < daysOfMonth + dayOfWeek)
 		{	// 本月
 			String day = String.valueOf(j2 - dayOfWeek + 1);  // 得到日期
 			dayNumber[j2] = (j2 - dayOfWeek + 1) + "." + n;
			// Records the grid's own year and month as the shown ones; getView compares them with
			// currentYear and currentMonth.
			setShowYear(String.valueOf(year));
 			setShowMonth(String.valueOf(month));
 		}else	// 下一个月
 		{
 			// Cells after the month count up from 1 for the following month.
 			dayNumber[j2] = (j) + "." + n;
 			j++;
 		}
 	}
 }

 	/**
 	 * 点击每一个item时返回item中的日期
 	 */
 	public String getDateByClickItem(int position) {
 	        	  return dayNumber[position];
 	}

 	/**
 	 * Grid index of day 1 moved on by 7 cells; with dayOfWeek 3 this gives 10.
 	 */
 	public int getStartPositon() {
 		return dayOfWeek + 7;
 	}

 	/**
 	 * Index of the last day moved on by the same 7: dayOfWeek 3 and 31 days give 40.
 	 */
 	public int getEndPosition() {
         return  (dayOfWeek+ daysOfMonth + 7) - 1;
 	}

     public String getShowYear() {
     	return showYear;
     }

     private void setShowYear(String showYear) {
     	this.showYear = showYear;
     }

     public String getShowMonth() {
     	return showMonth;
     }

     private void setShowMonth(String showMonth) {
     	this.showMonth = showMonth;
     }

     public void setClickDay(String day) {
     	showDay = day;
     }

	 public void updataTarget(int target) {
		 targetNum = target;
		 // The target changes, yet getView never reads targetNum.
		 notifyDataSetChanged();
	 }
}
