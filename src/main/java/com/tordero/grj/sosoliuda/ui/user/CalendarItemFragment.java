/*
 * Shows one month of a step calendar in a grid and loads that month's steps, sign-ins, activities
 * and diaries from the server. initData builds the CalendarAdapter from the "position" argument,
 * reads the shown year and month back from it and starts getStepData. The response fills four maps
 * keyed by day of month, which are handed to the adapter and later read by the click handlers. A
 * tap posts an EventCalendarInfo on the "calender_click" EventBus tag and highlights the day; a
 * long press opens AddNoteActivity to add or edit that day's diary.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CalenderStepsResponse;
import com.tordero.grj.sosoliuda.model.bean.EventCalendarInfo;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.CalendarAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CalendarItemFragment extends SosoFragment {

    @BindView(R.id.gridview)
    GridView gridView;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    private CalendarAdapter calendarAdapter;

    /**
     * Year and month the grid shows, parsed from the adapter in initData; they are the request
     * parameters and the context for every clicked day.
     */
    private int showYear;
    private int showMonth;
    /**
     * Day of month last tapped or long-pressed, kept as a string; it starts as today's day and is
     * the key getDiaryDate looks up.
     */
    public String currentDay;
    private Date nowDate;//当前时间

    /**
     * Per-day data keyed by day of month, filled by getStepData and shared with the adapter and
     * the click handlers.
     */
    private SparseIntArray stepList;
    private SparseIntArray signIntList;
    private SparseArray<List<CalenderStepsResponse.Active>> activeList;
    private SparseArray<CalenderStepsResponse.Diary> diaryList;

    /**
     * Today's day of month, captured once in initData from the same Calendar as nowDate.
     */
    private int nowDay;

    private SimpleDateFormat sdf;

    @Override
    protected int getContentViewId() {
        return R.layout.item_gridvew_calendar;
    }

    @Override
    protected void initViews() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Only cells from startPosition - 7 through endPosition - 7 react; with start 10
                // and end 40, positions 3 through 33 are handled and the rest are ignored.
                int startPosition = calendarAdapter.getStartPositon();
                int endPosition = calendarAdapter.getEndPosition();
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // The adapter's text for the cell is cut at the first dot, and the part before
                    // it must be a plain day number because Integer.parseInt below throws on
                    // anything else.
                    String scheduleDay = calendarAdapter.getDateByClickItem(position).split("\\.")[0];  //这一天的阳历
                    //点击时，保存选中的currentDay
                    currentDay = scheduleDay;

                    //返回提示数据
                    EventCalendarInfo eventInfo = new EventCalendarInfo();
                    eventInfo.click_day = Integer.parseInt(currentDay);
                    eventInfo.show_year = showYear;
                    eventInfo.show_month = showMonth;
                    // The day number and the shown year and month are compared.
                    eventInfo.is_today = scheduleDay.equals(nowDay + "")
                            && showYear == nowDate.getYear() + 1900
                            && showMonth == nowDate.getMonth() + 1;
                    // Days with no sign-in or steps read 0 from the SparseIntArrays, while a day
                    // with no activities gives a null active_list, so receivers must allow for
                    // null.
                    eventInfo.sign_num = signIntList.get(Integer.parseInt(scheduleDay));
                    eventInfo.step_num = stepList.get(Integer.parseInt(scheduleDay));
                    eventInfo.active_list = activeList.get(Integer.parseInt(scheduleDay));
                    // Subscribers registered for the "calender_click" tag receive the info before
                    // the grid is redrawn.
                    EventBus.getDefault().post(eventInfo, "calender_click");

                    // The adapter records the tapped day and notifyDataSetChanged redraws the grid
                    // so the highlight moves to it.
                    calendarAdapter.setClickDay(scheduleDay);
                    calendarAdapter.notifyDataSetChanged();
                }
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                int startPosition = calendarAdapter.getStartPositon();
                int endPosition = calendarAdapter.getEndPosition();
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    String scheduleDay = calendarAdapter.getDateByClickItem(position).split("\\.")[0];  //这一天的阳历
                    Bundle bundle = new Bundle();
                    //点击时，保存选中的currentDay
                    currentDay = scheduleDay;

                    // A day with a diary opens the editor with is_edit true and the diary id;
                    // otherwise a new note gets a date built from the shown year, month and day
                    // without zero padding, so month 3 and day 5 end in "-3-5".
                    if (diaryList != null && diaryList.get(Integer.parseInt(currentDay)) != null) {
                        bundle.putBoolean("is_edit",true);
                        bundle.putString("diary_id",diaryList.get(Integer.parseInt(currentDay)).id+"");
                    } else {
                        bundle.putBoolean("is_edit",false);
                        bundle.putString("date", showYear + "-" + showMonth + "-" + currentDay);
                    }

                    JumperUtils.JumpTo(getActivity(), AddNoteActivity.class, bundle);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The maps are created before the request starts because its callback writes into them.
        stepList = new SparseIntArray();
        signIntList = new SparseIntArray();
        activeList = new SparseArray<>();
        diaryList = new SparseArray<>();

        // The "position" argument picks which month the adapter shows; getYear and getMonth below
        // read it back, so the adapter must be created before them.
        int positon = getArguments().getInt("position");
        // Sign-in times and diary dates are both parsed with this full date-and-time pattern.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendarAdapter = new CalendarAdapter(getActivity(), positon);
        gridView.setAdapter(calendarAdapter);

        Calendar c = Calendar.getInstance();
        nowDate = c.getTime();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        nowDay = c.get(Calendar.DAY_OF_MONTH);
        currentDay = nowDay + "";

        showYear = Integer.parseInt(getYear());
        showMonth = Integer.parseInt(getMonth());
        // The progress view stays up until onNext succeeds or a failure shows the retry state.
        loadingFv.setProgressShown(true);
        getStepData();
    }

    private void getStepData() {
        // Requests the shown month's calendar data; the result arrives in onNext or onError of the
        // HttpSubscriber.
        subscribe(ObjectRequest.getInstance().getCalendarStep(showYear,
                showMonth),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // A missing payload, or an adapter that is not set, is handled like a
                        // network error: the error view with a retry that reloads the month.
                        if (userResponse != null && userResponse.get_calender_steps != null && calendarAdapter != null) {
                            loadingFv.delayShowContainer(true);
                            // The registration date goes to the adapter and is also cached in the
                            // app-wide ACache under "user_regist_time".
                            calendarAdapter.setRegisterDate(DateUtil.getTimeDate(userResponse.get_calender_steps.registrationdate));
                            SosoliudaApp.getACache().put("user_regist_time", userResponse.get_calender_steps.registrationdate);
                            List<CalenderStepsResponse.CalendarStep> stepList2 = userResponse.get_calender_steps.calenderlist.calender;
                            // Step counts are keyed by the parsed calenderday, which must be
                            // numeric or parseInt throws; a repeated day replaces the earlier
                            // count.
                            for (CalenderStepsResponse.CalendarStep step : stepList2) {
                                stepList.put(Integer.parseInt(step.calenderday), step.stepcount);
                            }
                            calendarAdapter.setStepList(stepList);

                            //签到
                            if (userResponse.get_calender_steps.sign_in_records != null &&
                                    userResponse.get_calender_steps.sign_in_records.sign_in_record != null &&
                                    userResponse.get_calender_steps.sign_in_records.sign_in_record.size() > 0) {
                                List<CalenderStepsResponse.SignRecord> list = userResponse.get_calender_steps.sign_in_records.sign_in_record;
                                for (CalenderStepsResponse.SignRecord record : list) {
                                    // Sign-ins are keyed by the day of month of sign_in_time; a
                                    // record that does not match the pattern is logged and
                                    // skipped, and two records on the same day keep the later
                                    // score.
                                    try {
                                        Date d = sdf.parse(record.sign_in_time);
                                        signIntList.put(d.getDate(), record.score);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                calendarAdapter.setSignList(signIntList);
                            }

                            //活动
                            if (userResponse.get_calender_steps.activity_list != null &&
                                    userResponse.get_calender_steps.activity_list.activity != null &&
                                    userResponse.get_calender_steps.activity_list.activity.size() > 0) {
                                List<CalenderStepsResponse.Active> actives = userResponse.get_calender_steps.activity_list.activity;
                                // Each activity is marked on the days from its start to its end
                                // date, but a start before nowDate is moved up to now, so past
                                // days stay unmarked; with today the 11th, an activity starting
                                // the 8th is listed from the 11th.
                                for (CalenderStepsResponse.Active act : actives) {
                                    List<Date> dateList;
                                    Date startDay = DateUtil.getTimeDate(act.calenderstartday);
                                    if(startDay.before(nowDate)){
                                        startDay = nowDate;
                                    }
                                    Date endDay = DateUtil.getTimeDate(act.calenderendday);
                                    dateList = DateUtil.getBetweenDates(startDay, endDay);
                                    // Only dates whose month matches showMonth are kept, and a day
                                    // shared by several activities gets one list holding all of
                                    // them.
                                    for (Date d : dateList) {
                                        if (d.getMonth()+1 == showMonth) {
                                            if (activeList.get(d.getDate()) != null) {
                                                activeList.get(d.getDate()).add(act);
                                            } else {
                                                List<CalenderStepsResponse.Active> list = new ArrayList<>();
                                                list.add(act);
                                                activeList.put(d.getDate(), list);
                                            }
                                        }
                                    }
                                }
                                calendarAdapter.setActiveList(activeList);
                            }

                            //日记列表
                            if (userResponse.get_calender_steps.diary_list != null &&
                                    userResponse.get_calender_steps.diary_list.diary != null &&
                                    userResponse.get_calender_steps.diary_list.diary.size() > 0) {
                                List<CalenderStepsResponse.Diary> dlist = userResponse.get_calender_steps.diary_list.diary;
                                // Diaries are keyed by day of month; a later diary on the same day
                                // replaces the earlier one, and unparsable dates are skipped.
                                for (CalenderStepsResponse.Diary diary : dlist) {
                                    try {
                                        Date d = sdf.parse(diary.diarydate);
                                        diaryList.put(d.getDate(), diary);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                calendarAdapter.setDiaryList(diaryList);
                            }
                            // One redraw after all the maps have been handed to the adapter.
                            calendarAdapter.notifyDataSetChanged();
                        } else {
                            // The retry shows progress again and repeats the whole request.
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingFv.setProgressShown(true);
                                    getStepData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                getStepData();
                            }
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //重置有或没有步数目标后可以重置日历页面
        if (calendarAdapter != null) {
            // The cached "userTarget" step goal is pushed to the adapter on every resume; the null
            // check skips this before initData has built the adapter, an empty value keeps the
            // current goal, and a non-numeric value makes parseInt throw.
            String tagerNumber = SosoliudaApp.getACache().getAsString("userTarget");
            if (!TextUtils.isEmpty(tagerNumber)) {
                calendarAdapter.updataTarget(Integer.parseInt(tagerNumber));
            }
        }

    }

    /**
     * 获取日历高度（行数 × 行高）
     */
    public int getHeight() {
        // Cells divided by 7 gives whole rows, each 115 design units tall, scaled by AutoUtils to
        // the screen width; 42 cells give 6 rows and 690 units.
        return AutoUtils.getPercentWidthSize(calendarAdapter.getCount() / 7 * 115);
    }

    public String getYear() {
        // Both getters read from calendarAdapter, so they work only after initData has created it.
        return calendarAdapter.getShowYear();
    }

    public String getMonth() {
        return calendarAdapter.getShowMonth();
    }

    public CalenderStepsResponse.Diary getDiaryDate() {
        // Returns the diary stored for currentDay, or null when that day has none; currentDay must
        // hold a numeric day.
        return diaryList.get(Integer.parseInt(currentDay));
    }
}
