/*
 * Shows one month of a calendar in a grid and reports the day a user taps. initData builds the
 * adapter from the "position" argument, records today's date and reads the shown year and month
 * back from the adapter, so the click listener and the getters need it to have run. An accepted
 * tap posts an EventCalendarInfo tagged "calender_click" on the default EventBus, marks that day
 * in the adapter and stores it in currentDay for getDiaryDate.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.CalenderStepsResponse;
import com.tordero.grj.sosoliuda.model.bean.EventCalendarInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SelectCalendarAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectCalendarItemFragment extends SosoFragment {

    @BindView(R.id.gridview)
    GridView gridView;

    private SelectCalendarAdapter calendarAdapter;
    /**
     * 显示的日历年
     */
    private int showYear;
    /**
     * 显示的日历月份
     */
    private int showMonth;
    /**
     * 当前日期
     */
    public String currentDay;
    /**
     * 当前系统时间
     */
    private Date nowDate;
    /**
     * 当前日
     */
    private int nowDay;
    private SimpleDateFormat sdf;
    private SparseIntArray stepList;
    private SparseIntArray signIntList;
    private SparseArray<List<CalenderStepsResponse.Active>> activeList;
    private SparseArray<CalenderStepsResponse.Diary> diaryList;

    @Override
    protected int getContentViewId() {
        return R.layout.item_gridvew_select_calendar;
    }

    @Override
    protected void initViews() {
        //item点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int startPosition = calendarAdapter.getStartPositon();
                int endPosition = calendarAdapter.getEndPosition();
                // Only positions from startPosition - 7 up to endPosition - 7 are handled; e.g.
                // with start 3 and end 40, taps at 0 through 33 pass and later cells are ignored.
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // The day number is the text before the first dot of the cell's date string; a
                    // non-numeric prefix makes the parseInt calls below throw
                    // NumberFormatException.
                    String scheduleDay = calendarAdapter.getDateByClickItem(position).split("\\.")[0];
                    currentDay = scheduleDay;
                    EventCalendarInfo eventCalendarInfo = new EventCalendarInfo();
                    eventCalendarInfo.click_day = Integer.parseInt(currentDay);
                    eventCalendarInfo.show_year = showYear;
                    eventCalendarInfo.show_month = showMonth;
                    // Date.getYear counts from 1900 and getMonth from 0, hence the offsets that
                    // match them to showYear and the 1-based showMonth; the tapped day must also
                    // equal nowDay as text.
                    eventCalendarInfo.is_today = scheduleDay.equals(nowDay + "")
                            && showYear == nowDate.getYear() + 1900
                            && showMonth == nowDate.getMonth() + 1;
                    // For a day with no entry the SparseIntArray lookups give 0 and the
                    // SparseArray lookup gives null.
                    eventCalendarInfo.sign_num = signIntList.get(Integer.parseInt(scheduleDay));
                    eventCalendarInfo.step_num = stepList.get(Integer.parseInt(scheduleDay));
                    eventCalendarInfo.active_list = activeList.get(Integer.parseInt(scheduleDay));
                    EventBus.getDefault().post(eventCalendarInfo, "calender_click");
                    //通知刷新
                    calendarAdapter.setClickDay(scheduleDay);
                    calendarAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        stepList = new SparseIntArray();
        signIntList = new SparseIntArray();
        activeList = new SparseArray<>();
        diaryList = new SparseArray<>();
        // A missing "position" key reads as 0; a fragment created without an arguments bundle
        // throws here.
        final int position = getArguments().getInt("position");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendarAdapter = new SelectCalendarAdapter(getActivity(), position
        );
        gridView.setAdapter(calendarAdapter);

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        nowDate = calendar.getTime();
        // 当前年月日
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;//  月份是从0开始的
        nowDay = calendar.get(Calendar.DATE);
        currentDay = nowDay + "";

        // 显示的日历某年
        showYear = Integer.parseInt(getYear());
        // getYear and getMonth read from calendarAdapter, so these lines must stay after it is
        // created; both strings must parse as integers.
        showMonth = Integer.parseInt(getMonth());
    }


    @Override
    public void onResume() {
        super.onResume();
        if (calendarAdapter != null) {
            // The guard skips the update until initData has built the adapter; a cached target
            // that is not an integer makes parseInt throw.
            String tagerNumber = SosoliudaApp.getACache().getAsString("userTarget");
            if (!TextUtils.isEmpty(tagerNumber)) {
                calendarAdapter.updataTarget(Integer.parseInt(tagerNumber));
            }
        }
    }

    public int getHeight() {

        // Rows are count / 7 with integer division, each 115 design units, scaled to screen width
        // by AutoUtils; e.g. 42 cells give 6 rows and 690 units.
        return AutoUtils.getPercentWidthSize(calendarAdapter.getCount() / 7 * 115);
    }


    public String getYear() {
        return calendarAdapter.getShowYear();
    }

    public String getMonth() {
        return calendarAdapter.getShowMonth();
    }

    //获取日历详细信息
    public CalenderStepsResponse.Diary getDiaryDate() {
        // Looks up the entry for currentDay, which starts as today's day and changes on each
        // accepted tap; null if that day has none.
        return diaryList.get(Integer.parseInt(currentDay));
    }
}
