/*
 * Fills a month grid for an AdapterView. Given an offset in months from today, it works out the
 * target year and month, the weekday offset of the 1st and the day counts. From these it builds 35
 * or 42 cells, padded with the last days of the previous month and the first days of the next.
 * Lunar text and today or festival flags come from a DPInfo array built for the same month.
 * Per-day activity, step, sign and diary data are supplied later by the caller as sparse arrays
 * keyed by day of month. getView picks, for each cell, the activity badge or the date block, the
 * step and diary marks, and the selected, today or festival highlight.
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
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SpecialCalendar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {

    private boolean isLeapyear = false;  //是否为闰年
    private int daysOfMonth = 0;      //某月的天数
    private int dayOfWeek = 0;        //某月第一天是星期几
    private int lastDaysOfMonth = 0;  //上一个月的总天数
    private Context context;
    /**
     * Number of cells reported by getCount; getCalendar sets it to 35 or 42.
     */
    private int items = 42;
    /**
     * Always 42 entries of the form day plus dot; entries past items are filled but not shown.
     */
    private String[] dayNumber = new String[7 * 6];
    private SpecialCalendar sc = null;
    private DPInfo[] dpInfos = null;
    private String currentYear = "";
    private String currentMonth = "";
    private String showYear = "";
    private String showMonth = "";
    private String showDay = "";
    private int mJumpMonth;
    private DPCNCalendar calendar = null;
    /**
     * Set while an in-month cell is handled in getView and read later in the same call to decide
     * the today and festival highlights.
     */
    private boolean isSelected = false;
    private SparseIntArray mSignList;
    private SparseArray<List<CalenderStepsResponse.Active>> mActiveList;
    private SparseArray<CalenderStepsResponse.Diary> mDiaryList;
    private SparseIntArray mStepList;
    /**
     * Step count at or above which a day gets the step mark; it is replaced by the cached
     * userTarget value or by updataTarget.
     */
    private int targetNum = 5000;
    private int sys_year;
    private int sys_month;
    private int sys_day;
    private Date mRegisterDate;
    private Date mTodayDate = new Date();
    /**
     * The pattern has no zero padding, which matches the year-month-day strings built in getView
     * from plain integers.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);

    private CalendarAdapter() {
        calendar = new DPCNCalendar();
        // Today's date is split into integer year, month and day; the pattern yields month 3
        // rather than 03.
        String sysDate = simpleDateFormat.format(mTodayDate);
        sys_year = Integer.parseInt(sysDate.split("-")[0]);
        sys_month = Integer.parseInt(sysDate.split("-")[1]);
        sys_day = Integer.parseInt(sysDate.split("-")[2]);
        String targetStr = SosoliudaApp.getACache().getAsString("userTarget");
        // A null or empty cached target keeps the default of 5000.
        if (!TextUtils.isEmpty(targetStr)) {
            targetNum = Integer.parseInt(targetStr);
        }
    }

    public CalendarAdapter(Context context, int jumpMonth) {
        this();
        this.context = context;
        sc = new SpecialCalendar();
        mJumpMonth = jumpMonth;
        calendar = new DPCNCalendar();
        int stepYear = sys_year;
        // jumpMonth is added to today's month and then normalised into 1 to 12 with a year carry.
        // With today in November, +1 gives 12 and takes the multiple-of-12 branch, so the result
        // is month 12 of the same year. +2 gives 13, so next year, month 1. With today in March,
        // -15 gives -12, so two years back, month 12.
        int stepMonth = sys_month + jumpMonth;
        if (stepMonth > 0) {
            // An exact multiple of 12 would otherwise produce month 0, so it is mapped to December
            // with one year less of carry.
            if (stepMonth % 12 == 0) {
                stepYear = sys_year + stepMonth / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear = sys_year + stepMonth / 12;
                stepMonth = stepMonth % 12;
            }
        } else {
            // Java division and remainder truncate toward zero, so for zero or negative totals one
            // extra year is subtracted and 12 is added to the remainder; e.g. January with -12
            // gives -11, so the previous year, month 1.
            stepYear = sys_year - 1 + stepMonth / 12;
            stepMonth = stepMonth % 12 + 12;
        }
        currentYear = String.valueOf(stepYear); // 得到跳转到的年份
        currentMonth = String.valueOf(stepMonth); // 得到跳转到的月份

        // Lunar and festival info for the same month is flattened so getView can index it by grid
        // position.
        DPInfo lunarInfos[][] = DPCManager.getInstance().buildDPInfo(
                Integer.parseInt(currentYear), Integer.parseInt(currentMonth));
        dpInfos = DataUtils.arraysConvert(lunarInfos);

        // Must run last: it needs sc from above and fills dayNumber, showYear and showMonth.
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
        // Recycled cells keep their earlier text, colours and visibility, so the views are reset
        // explicitly below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvtext);
        TextView tvStr = (TextView) convertView.findViewById(R.id.tvStr);
        View stepFlagIv = convertView.findViewById(R.id.step_flag_iv);
        ImageView signFlagIv = (ImageView) convertView.findViewById(R.id.sign_flag_iv);
        TextView activeNumTv = (TextView) convertView.findViewById(R.id.active_num_tv);
        ImageView noteIv = (ImageView) convertView.findViewById(R.id.note_flag_iv);
        TextView noteTitleTv = (TextView) convertView.findViewById(R.id.note_tilte_tv);
        // Sizes are recomputed on every call through AutoUtils so the badge and blocks scale with
        // screen width.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(AutoUtils.getPercentWidthSize(20), AutoUtils.getPercentWidthSize(20));
        lp.gravity = Gravity.RIGHT;
        activeNumTv.setLayoutParams(lp);
        activeNumTv.setGravity(Gravity.CENTER);
        AutoFrameLayout activeFl = (AutoFrameLayout) convertView.findViewById(R.id.active_fl);
        ViewGroup.LayoutParams params = activeFl.getLayoutParams();
        params.width = AutoUtils.getPercentWidthSize(90);
        params.height = AutoUtils.getPercentWidthSize(90);
        activeFl.setLayoutParams(params);
        AutoLinearLayout layout = (AutoLinearLayout) convertView.findViewById(R.id.tvtext_layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = AutoUtils.getPercentWidthSize(90);
        layoutParams.height = AutoUtils.getPercentWidthSize(90);
        layout.setLayoutParams(layoutParams);
        // Only the day number before the dot is used.
        String str = dayNumber[position].split("\\.")[0]; // 取出日期(dayNumber数组存储的格式为"日.农历",以"."分隔)
        String nl = calendar.getSolarTerm(Integer.parseInt(currentYear), Integer.parseInt(currentMonth), Integer.parseInt(str));
        textView.setText(str);
        layout.setBackgroundResource(R.color.cffffff);
        textView.setTextColor(Color.BLACK);
        tvStr.setTextColor(Color.BLACK);
        // A non-empty solar term replaces the second line and is tinted.
        if (!TextUtils.isEmpty(nl)) {
            tvStr.setText(nl);
            tvStr.setTextColor(context.getResources().getColor(R.color.c33a7ff));
        }

        // 本月日期:显示活动、步数和日记标记
        if (position < daysOfMonth + dayOfWeek && position >= dayOfWeek) {
            // SparseArray.get returns null for a day without an entry. A day with at least one
            // activity shows the activity frame instead of the date block, and the count badge
            // appears only from two activities up.
            if (mActiveList != null && mActiveList.get(Integer.parseInt(str)) != null && mActiveList.get(Integer.parseInt(str)).size() > 0) {
                layout.setVisibility(View.GONE);
                signFlagIv.setVisibility(View.GONE);
                activeFl.setVisibility(View.VISIBLE);
                if (mActiveList.get(Integer.parseInt(str)).size() > 1) {
                    activeNumTv.setVisibility(View.VISIBLE);
                    activeNumTv.setText(mActiveList.get(Integer.parseInt(str)).size() + "");
                } else {
                    activeNumTv.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.VISIBLE);
                activeFl.setVisibility(View.GONE);
                if (compareTodayDate(showYear + "-" + showMonth + "-" + str) || (mSignList != null && mSignList.get(Integer.parseInt(str)) > 0)) {
                    signFlagIv.setVisibility(View.GONE);
                } else {
                    signFlagIv.setVisibility(View.GONE);
                }

                // SparseIntArray.get yields 0 for a missing day, so such a day gets the step mark
                // only if targetNum is 0 or less.
                if (mStepList != null && mStepList.get(Integer.parseInt(str)) >= targetNum) {
                    stepFlagIv.setVisibility(View.VISIBLE);
                } else {
                    stepFlagIv.setVisibility(View.GONE);
                }

                // A diary entry shows the note icon and its title, or an empty title when the
                // stored one is empty.
                if (mDiaryList != null && mDiaryList.get(Integer.parseInt(str)) != null) {
                    noteTitleTv.setText(TextUtils.isEmpty(mDiaryList.get(Integer.parseInt(str)).title) ? "" : mDiaryList.get(Integer.parseInt(str)).title);
                    noteIv.setVisibility(View.VISIBLE);
                } else {
                    noteTitleTv.setText("");
                    noteIv.setVisibility(View.GONE);
                }
            }

            // getweek sets showYear and showMonth to this same year and month, so the match
            // depends on showDay from setClickDay. The selected cell forces the date block visible
            // even on activity days.
            if (showYear.equals(currentYear) && showMonth.equals(currentMonth)
                    && showDay.equals(str)) { // 选中日期高亮显示
                isSelected = true;
                layout.setBackgroundResource(R.drawable.rl_blue_bg);
                textView.setTextColor(Color.WHITE);
                tvStr.setTextColor(Color.WHITE);
                layout.setVisibility(View.VISIBLE);
                activeFl.setVisibility(View.GONE);
                if (compareTodayDate(showYear + "-" + showMonth + "-" + str) || (mSignList != null && mSignList.get(Integer.parseInt(str)) > 0)) {
                    signFlagIv.setVisibility(View.GONE);
                } else {
                    signFlagIv.setVisibility(View.GONE);
                }
            } else {
                isSelected = false;
                layout.setBackgroundResource(R.color.cffffff);
            }
        } else {
            // Cells of the neighbouring months hide the activity frame, step and note marks and
            // get white text.
            activeFl.setVisibility(View.GONE);
            stepFlagIv.setVisibility(View.GONE);
            noteIv.setVisibility(View.GONE);
            noteTitleTv.setText("");
            layout.setBackgroundResource(R.color.cffffff);
            textView.setTextColor(Color.WHITE);
            tvStr.setTextColor(Color.WHITE);
        }

        // 日历控件显示农历
        if (!TextUtils.isEmpty(dpInfos[position].strF)) {
            tvStr.setText(dpInfos[position].strF);
            if (dpInfos[position].isToday && !isSelected) {// 当天文字高亮
                layout.setBackgroundResource(R.drawable.edit_login);
                textView.setTextColor(context.getResources().getColor(R.color.c33a7ff));
                tvStr.setTextColor(context.getResources().getColor(R.color.c33a7ff));
            }
            if (dpInfos[position].isFestival && !dpInfos[position].isToday && !isSelected) {// 节日文字高亮
                tvStr.setTextColor(context.getResources().getColor(R.color.c33a7ff));
            }
        }
        return convertView;
    }

    /**
     * 得到某年的某月的天数且这月的第一天是星期几
     *
     * @param year
     * @param month
     */
    private void getCalendar(int year, int month) {
        isLeapyear = sc.isLeapYear(year); // 是否为闰年
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, month); // 某月的总天数
        dayOfWeek = sc.getWeekdayOfMonth(year, month); // 某月第一天为星期几
        lastDaysOfMonth = sc.getDaysOfMonth(isLeapyear, month - 1); // 上一个月的总天数
        int days = daysOfMonth;
        // The leading offset is added unless dayOfWeek is 7, and the total decides between five
        // and six rows. E.g. 31 days with offset 5 gives 36, so 42 cells; 28 days with offset 0
        // gives 28, so 35 cells.
        if (dayOfWeek != 7) {
            days = days + dayOfWeek;
        }
        if (days <= 5 * 7) {
            items = 5 * 7;
        } else {
            items = 6 * 7;
        }
        getweek(year, month);
    }

    /**
     * Returns true only when a registration date is set and the parsed day is on or after it and
     * before the current moment. The parsed day starts at midnight, so today counts. A parse error
     * is logged and gives false.
     */
    public boolean compareRegisterDate(String datestr) {
        boolean is = false;
        try {
            if (mRegisterDate != null) {
                Date date = simpleDateFormat.parse(datestr);
                if (!date.before(mRegisterDate) && date.before(mTodayDate)) {
                    is = true;
                } else {
                    is = false;
                }
            }
        } catch (Exception e) {
            LogUtils.e("exception:", e);
        }
        return is;
    }

    /**
     * Adds one day to the parsed midnight and compares it with the moment the adapter was created,
     * so the result is true for that day and any later one and false for earlier days. A parse
     * error gives false.
     */
    public boolean compareTodayDate(String datestr) {
        boolean is = false;
        try {
            if (mTodayDate != null) {
                Date date = simpleDateFormat.parse(datestr);
                Calendar temp = Calendar.getInstance();
                temp.setTime(date);
                temp.add(Calendar.DAY_OF_YEAR, 1);
                date = temp.getTime();
                if (date.after(mTodayDate)) {
                    is = true;
                } else {
                    is = false;
                }
            }
        } catch (Exception e) {
            LogUtils.e("exception:", e);
        }
        return is;
    }

    /**
     * 将一个月中的每一天的值添加入数组dayNuber中
     *
     * @param year
     * @param month
     */
    private void getweek(int year, int month) {
        // j numbers the next month's days from 1.
        int j = 1;
        String calendarStr = "";
        for (int i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) { // 前一个月
                // Leading cells count up to the last day of the previous month; e.g. a 30-day
                // previous month with dayOfWeek 3 gives 28, 29, 30.
                int temp = lastDaysOfMonth - dayOfWeek + 1;
                // calendarStr stays empty, so each entry is the day followed by a dot, which
                // getView splits off.
                dayNumber[i] = (temp + i) + "." + calendarStr;
            } else if (i < daysOfMonth + dayOfWeek) { // 本月
                String day = String.valueOf(i - dayOfWeek + 1); // 得到的日期
                dayNumber[i] = (i - dayOfWeek + 1) + "." + calendarStr;
                // Set inside the loop, so the displayed year and month are recorded once any
                // in-month cell is reached.
                setShowYear(String.valueOf(year));
                setShowMonth(String.valueOf(month));
            } else { // 下一个月的
                dayNumber[i] = (j) + "." + calendarStr;
                j++;
            }
        }
    }

    /**
     * Returns the raw grid entry with its trailing dot; callers split it themselves.
     */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }

    /**
     * Both bounds are this month's cell range shifted by 7; e.g. dayOfWeek 3 and 30 days give 10
     * and 39.
     */
    public int getStartPositon() {
        return dayOfWeek + 7;
    }

    public int getEndPosition() {
        return (dayOfWeek + daysOfMonth + 7) - 1;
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

    public void setClickDay(String clickDay) {
        this.showDay = clickDay;
    }

    public void setRegisterDate(Date date) {
        mRegisterDate = date;
    }

    /**
     * The list setters only store the reference, and updataTarget is the only method here that
     * calls notifyDataSetChanged, so the caller must trigger a redraw after setting data.
     */
    public void setStepList(SparseIntArray stepList) {
        mStepList = stepList;
    }

    public void setSignList(SparseIntArray list) {
        mSignList = list;
    }

    public void setActiveList(SparseArray<List<CalenderStepsResponse.Active>> list) {
        mActiveList = list;
    }

    public void setDiaryList(SparseArray<CalenderStepsResponse.Diary> list) {
        mDiaryList = list;
    }

    public void updataTarget(int target) {
        // Changes the step threshold and redraws all cells so the step marks follow it.
        targetNum = target;
        notifyDataSetChanged();
    }
}
