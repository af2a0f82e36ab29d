/*
 * Shows a centered, dialog-style month calendar in a six-page pager and returns the picked date to
 * the caller. Day taps arrive as EventBus events tagged calender_click, which store a zero-padded
 * year-month-day string; the confirm button checks that a date was picked and that it is not
 * before today, then finishes with RESULT_OK and the date under selectday. Each page change
 * recomputes the month's grid size and resizes the pager to the selected fragment's height.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.EventCalendarInfo;
import com.tordero.grj.sosoliuda.ui.user.SelectCalendarItemFragment;
import com.tordero.grj.sosoliuda.ui.view.CustomViewPager;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SpecialCalendar;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;

public class SelectCalenderActivity extends FragmentActivity {

    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.tv_month)
    TextView topText;
    @BindView(R.id.root_view)
    AutoLinearLayout mRootView;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    private int pos = 0;
    private int items = 0;
    private float scale = 0.2f;
    private float location;
    private SparseArray<SelectCalendarItemFragment> listFragments = new SparseArray<>();
    private Date mDate;
    private SimpleDateFormat mSdf;
    private Unbinder unbinder;
    private String currentDate;
    private String selectDate;
    private String nowDay;
    private List<Subscription> subscribes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centered and closed by a touch outside the window, so the activity behaves like a
        // dialog.
        getWindow().setGravity(Gravity.CENTER);
        setFinishOnTouchOutside(true);
        setContentView(R.layout.select_calendar);
        unbinder = ButterKnife.bind(this);
        // Registration lets clickCalenderItem receive tagged events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        LogUtils.e("BaseClassName", " For Activityrun:--------->当前类名: " + getClass().getSimpleName());

        // An optional getViewHeight extra above 0 sets the root height; a missing or 0 value keeps
        // the layout's height.
        if (getIntent() != null && getIntent().getIntExtra("getViewHeight", 0) > 0) {
            int height = getIntent().getIntExtra("getViewHeight", 0);
            mRootView.getLayoutParams().height = height;
        }
        // Must run after bind, since it writes to topText and sets up mViewPager.
        initData();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectDate is set only by a tap event, so confirming before any tap shows a
                // toast.
                if (TextUtils.isEmpty(selectDate)){
                    ToastUtils.toastShort("请先选择日期");
                    return;
                }
               if (!compareTodayDate(selectDate)){
                    ToastUtils.toastShort("请选择今日之后的日期");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("selectday",selectDate);
                SelectCalenderActivity.this.setResult(RESULT_OK,intent);
                SelectCalenderActivity.this.finish();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                pos = position;
                SelectCalendarItemFragment calendarItemFragment = listFragments.get(position);
                // The fragment comes from listFragments, filled by instantiateItem; year and month
                // are its strings parsed to int, and today's day number is reused as the clicked
                // day.
                getCalendar(Integer.parseInt(calendarItemFragment.getYear()), Integer.parseInt(calendarItemFragment.getMonth()),Integer.parseInt(nowDay));
                topText.setText(calendarItemFragment.getYear() + "年" + calendarItemFragment.getMonth() + "月");
                // Records the fragment's height under the page index as a string key, then applies
                // it to the pager.
                mViewPager.addHeight(position + "", calendarItemFragment.getHeight());
                mViewPager.resetHeight(position + "");
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        subscribes = new ArrayList<>();
        mDate = new Date();
        // The pattern has no zero padding, so splitting on '-' yields plain numbers such as month
        // 3, not 03.
        mSdf = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        currentDate = mSdf.format(mDate);
        String year_c = currentDate.split("-")[0];
        String month_c = currentDate.split("-")[1];
        nowDay = currentDate.split("-")[2];
        topText.setText(year_c + "年" + month_c + "月");
        getCalendar(Integer.parseInt(year_c), Integer.parseInt(month_c),Integer.parseInt(nowDay));
        addToScollView();
    }

    private void addToScollView() {
        SplashAdapter adapter = new SplashAdapter(getSupportFragmentManager());
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setAdapter(adapter);

        // Integer division of a whole cell count: 35 cells give 5 rows times 115 = 575, 42 give
        // 690, then scaled by screen width.
        int height = AutoUtils.getPercentWidthSize(items / 7 * 115);
        mViewPager.addHeight(pos + "", height);
        mViewPager.resetHeight(pos + "");
        // pos is still 0 here, so the pager starts on the first page.
        mViewPager.setCurrentItem(pos);
    }

    private class SplashAdapter extends FragmentPagerAdapter {

        private SplashAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            SelectCalendarItemFragment calendarFragment = new SelectCalendarItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            calendarFragment.setArguments(bundle);
            listFragments.put(position, calendarFragment);
            return calendarFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment restored by the FragmentManager without calling
            // getItem, so recording it here keeps listFragments in step with what is shown.
            SelectCalendarItemFragment calendarFragment = (SelectCalendarItemFragment) super.instantiateItem(container, position);
            listFragments.put(position, calendarFragment);
            return calendarFragment;
        }

        @Override
        public int getCount() {
            // The pager always has six pages. instantiateItem records each fragment by position so
            // onPageSelected can read its year and month.
            return 6;
        }
    }

    /**
     * Picks a 35- or 42-cell grid from the month's length plus its leading weekday offset, which
     * is skipped when the weekday value is 7. Example: 31 days with offset 5 give 36, so 42 cells
     * and scale 0.20; clicking day 10 then yields location (5 - 14 / 7) * 0.20 = 0.6.
     */
    private void getCalendar(int year, int month,int clickday) {

        SpecialCalendar sc = new SpecialCalendar();
        boolean isLeapyear = sc.isLeapYear(year);
        int daysOfMonth = sc.getDaysOfMonth(isLeapyear, month);
        int dayOfWeek = sc.getWeekdayOfMonth(year, month);
        int days = daysOfMonth;
        if (dayOfWeek != 7)
            days += dayOfWeek;
        if (days <= 35) {
            items = 35;
            scale = 0.25f;
        } else {
            items = 42;
            scale = 0.20f;
        }
        // scale was just assigned one of two literal constants, so this exact float comparison
        // picks the 42-cell branch.
        if (scale == 0.2f) {
            location = (5 - (dayOfWeek + clickday-1) / 7) * scale;
        } else {
            location = (4 - (dayOfWeek + clickday-1) / 7) * scale;
        }
    }

    @Subscriber(tag = "calender_click")
    public void clickCalenderItem(EventCalendarInfo eventCalendarInfo) {

        if (eventCalendarInfo != null) {

            // Month and day below 10 gain a leading zero, so month 3 and day 7 become 03 and 07.
            String show_month = eventCalendarInfo.show_month + "";
            String click_day = eventCalendarInfo.click_day + "";
            if (eventCalendarInfo.show_month < 10) {
                show_month ="0"+ show_month;
            }
            if (eventCalendarInfo.click_day < 10) {
                click_day ="0"+ click_day;
            }
            selectDate = eventCalendarInfo.show_year+"-" +show_month+"-" +  click_day;
        }
    }

    /**
     * Parses with the unpadded pattern, which also accepts padded numbers, moves one day ahead,
     * and returns true when that instant is after the moment mDate was created. A pick of today
     * lands at tomorrow's midnight, so it passes; yesterday lands at today's midnight, earlier
     * than now, so it fails. A parse error is logged and yields false.
     */
    public boolean compareTodayDate(String datestr) {
        boolean flag = false;
        try {
            if (mDate != null) {
                Date date = mSdf.parse(datestr);
                Calendar temp = Calendar.getInstance();
                temp.setTime(date);
                temp.add(Calendar.DAY_OF_YEAR, 1);
                date = temp.getTime();
                if (date.after(mDate)) {
                    flag = true;
                }
            }
        } catch (Exception exception) {
            LogUtils.e("exception:",exception);
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, and unregistering stops EventBus from delivering to
        // this finished instance.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Any subscription still active is cancelled; entries that are null or already
        // unsubscribed are skipped.
        if (subscribes !=null && subscribes.size() >0) {
            for (Subscription subscribe : subscribes) {
                if (subscribe !=null&&!subscribe.isUnsubscribed()) {
                    subscribe.unsubscribe();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition uses these animations.
        this.overridePendingTransition(R.anim.photo_dialog_in_anim, R.anim.photo_dialog_out_anim);
    }
}
