/*
 * Shows a monthly calendar pager with the day's steps against a target, the sign-in state, the car
 * restriction for a city and date, and the day's activities. onCreate binds the views and
 * registers with EventBus. initData then reads the cached target and the intent's step count,
 * sizes today's grid through getCalendar, starts the restriction and sign-in requests and builds a
 * 100-page pager that opens at page 50. A calender_click event carrying an EventCalendarInfo
 * recomputes the grid geometry and refreshes steps, restriction, sign text and activity rows. The
 * location value set by getCalendar controls how far the pager shifts while the outer layout
 * scrolls. Network subscriptions are collected so onDestroy can cancel them.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CalenderStepsResponse;
import com.tordero.grj.sosoliuda.model.bean.CarRestrictionDataResponse;
import com.tordero.grj.sosoliuda.model.bean.EventCalendarInfo;
import com.tordero.grj.sosoliuda.model.bean.StatisticsResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.view.CustomViewPager;
import com.tordero.grj.sosoliuda.ui.view.MScrollView;
import com.tordero.grj.sosoliuda.ui.view.calendar.ScrollableLayout;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SpecialCalendar;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.nineoldandroids.view.ViewHelper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;

/**
 * 日历界面
 */
public class CalendarActivity extends FragmentActivity {

    // 总的view
    @BindView(R.id.root_view)
    AutoLinearLayout mRootView;
    // 顶部返回btn
    @BindView(R.id.btn_back)
    ImageView backView;
    // 时间的显示
    @BindView(R.id.tv_month)
    TextView topText;
    // 日历的滑动viewpager
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;

    /**
     * The outer scrolling container. Its scroll callback moves the pager, and mScrollView is
     * registered as its current inner container.
     */
    @BindView(R.id.scroll_layout)
    ScrollableLayout mScrollLayout;
    @BindView(R.id.scroll_view)
    MScrollView mScrollView;

    // 顶部显示信息target和步数
    @BindView(R.id.targrt_tv)
    TextView targrtTv;
    /**
     * Shows the step count as "N步", written by setTarget.
     */
    @BindView(R.id.step_num)
    TextView stepNum;
    /**
     * Completion percentage, capped at 100 and recoloured once the target is reached.
     */
    @BindView(R.id.target_finish_tv)
    TextView targetFinishTv;
    /**
     * Opens SetTargetActivity. The new target comes back through the getnowstepconfig event.
     */
    @BindView(R.id.set_target_btn)
    TextView setTargetBtn;

    // 签到
    @BindView(R.id.sign_tv)
    TextView signTv;
    /**
     * Made visible only when a sign-in response arrives, and hidden when a day other than today is
     * tapped.
     */
    @BindView(R.id.sign_btn)
    TextView signBtn;

    /**
     * Shown only when the tapped day has more than two activities. It opens the full list.
     */
    @BindView(R.id.more_tv)
    TextView moreTv;
    /**
     * Says whether driving is restricted today. xianxingNumTv below shows the restricted plate
     * numbers and is INVISIBLE otherwise.
     */
    @BindView(R.id.xianxing_tv)
    TextView xianxingTv;
    @BindView(R.id.xianxing_num_tv)
    TextView xianxingNumTv;

    /**
     * Opens the city picker. The chosen city name is written back here with a trailing ">".
     */
    @BindView(R.id.address_tv)
    TextView addressTv;
    /**
     * Text of the first activity row. The row itself, activeFirLl, opens that activity's link.
     */
    @BindView(R.id.active_fir_tv)
    TextView activeFirTv;
    @BindView(R.id.active_fir_ll)
    AutoLinearLayout activeFirLl;
    /**
     * Text of the second activity row. Its row is visible only when two or more activities exist.
     */
    @BindView(R.id.active_sec_tv)
    TextView activeSecTv;
    @BindView(R.id.active_sec_ll)
    AutoLinearLayout activeSecLl;

    /**
     * Container for the activity rows. It is hidden together with activeLine when the tapped day
     * has no activities.
     */
    @BindView(R.id.active_ll)
    AutoLinearLayout activeLl;
    @BindView(R.id.active_line)
    View activeLine;

    /**
     * Divider shown together with moreTv.
     */
    @BindView(R.id.more_line)
    View moreLine;

    /**
     * Tip banner. mIvCloseTip hides it for the rest of this activity's life.
     */
    @BindView(R.id.al_tip)
    AutoLinearLayout mAlTip;
    @BindView(R.id.iv_close_tip)
    ImageView mIvCloseTip;

    // 当前的页面position
    private int pos = 50;
    /**
     * Cell count of the current month's grid, 35 or 42, set by getCalendar. It stays 0 until then,
     * which would give the pager zero height.
     */
    private int items = 0;
    /**
     * Daily step target, 5000 unless the cache or a getnowstepconfig event provides another one.
     * It is the divisor in setTarget.
     */
    private int mTargetNum = 5000;
    private int mStepNum = 0;
    /**
     * Ties the city picker launched from address_tv to the result handled in onActivityResult.
     */
    private final int REQUEST_CODE = 666;
    /**
     * Pager fragments keyed by page position. They are filled by both getItem and instantiateItem,
     * and pos indexes into this map.
     */
    private SparseArray<CalendarItemFragment> listFragments = new SparseArray<>();
    private Unbinder unbinder;
    /**
     * Fraction of the scroll offset applied to the pager's translation, computed in getCalendar
     * from the clicked day's row.
     */
    private float location;
    /**
     * Per-row share of the pager's movement: one quarter for a five-row month, one fifth for a
     * six-row month.
     */
    private float scale = 0.2f;
    /**
     * Date sent with restriction requests, in year-month-day form with no zero padding on month or
     * day.
     */
    private String currentDate;
    /**
     * Today's day of month. It is reused as the clicked day whenever a page is selected.
     */
    private String nowDay;
    /**
     * Subscriptions from sign-in requests, cancelled in onDestroy. The restriction request is
     * tracked separately in citySubscribe.
     */
    private List<Subscription> subscribes;
    private Subscription citySubscribe;
    /**
     * Sign-in reward text from the latest check or sign-in. It is restored when today or an
     * unrewarded day is tapped.
     */
    private String nextSignStr = "";
    private String currentCity;
    /**
     * Activities of the last tapped day that had any. It is not cleared when a tapped day has
     * none.
     */
    private List<CalenderStepsResponse.Active> mActiveList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the top of the screen and closes the activity when the user touches
        // outside it.
        getWindow().setGravity(Gravity.TOP);
        this.setFinishOnTouchOutside(true);
        setContentView(R.layout.calendar);
        // Views must be bound before EventBus registration and initData, because both event
        // handlers and initData write to these fields.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //添加日志输出
        LogUtils.e("BaseClassName", " For Activityrun:--------->当前类名: " + this.getClass().getSimpleName());
        // initData has to run before the page listener is added, because it sets nowDay, which
        // onPageSelected parses.
        initData();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fragments are looked up by position in listFragments, which the adapter fills as
                // pages are instantiated.
                pos = position;
                CalendarItemFragment calendarItemFragment = listFragments.get(position);

                // Recomputes items, scale and location for the selected month, using today's day
                // number as the reference row.
                getCalendar(Integer.parseInt(calendarItemFragment.getYear()),
                        Integer.parseInt(calendarItemFragment.getMonth()),
                        Integer.parseInt(nowDay));
                topText.setText(calendarItemFragment.getYear() + "年" + calendarItemFragment.getMonth() + "月");
                // 修改高度
                mViewPager.addHeight("" + position, calendarItemFragment.getHeight());
                mViewPager.resetHeight("" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 添加滑动监听器
        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                Log.e("calendar_dev", "location:" + location);
                // currentY times location plus 50 pixels. For example, with location 0.5 a scroll
                // of 200 moves the pager down 150. A last-row day has location 0, which leaves
                // only the fixed 50 offset.
                ViewHelper.setTranslationY(mViewPager, currentY * location + 50);
            }
        });
        // The scroll helper must know which inner view scrolls, so it can decide when the outer
        // layout takes over.
        mScrollLayout.getHelper().setCurrentContainer(mScrollView);
    }

    /**
     * 初始化数据：加载信息，添加view
     */
    private void initData() {
        // A cached target must be a decimal integer string, otherwise parseInt throws. A missing
        // or empty value keeps the default of 5000.
        String tagerNumber = SosoliudaApp.getACache().getAsString("userTarget");
        // Created before any request starts, because checkSign adds to this list.
        subscribes = new ArrayList<>();
        if (!TextUtils.isEmpty(tagerNumber)) {
            targrtTv.setText("运动目标：" + tagerNumber + "步");
            mTargetNum = Integer.parseInt(tagerNumber);
        }

        if (getIntent() != null) {
            // The step count passed by the launching screen, 0 when the extra is absent. setTarget
            // then fills the step and percentage views.
            mStepNum = getIntent().getIntExtra("step_num", 0);
            setTarget();
        }
        // 设置顶部时间
        Date date = new Date();//取时间
        // The "yyyy-M-d" pattern has no zero padding, so month 3 and day 5 split into "3" and "5".
        // That gives plain integers for parseInt and the same shape that clickCalenderItem builds
        // later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        currentDate = sdf.format(date);
        String year_c = currentDate.split("-")[0];
        String month_c = currentDate.split("-")[1];
        nowDay = currentDate.split("-")[2];

        topText.setText(year_c + "年" + month_c + "月");
        // 获取日历的行数
        getCalendar(Integer.parseInt(year_c), Integer.parseInt(month_c), Integer.parseInt(nowDay));
        currentCity = "beijing";
        // 获取限行信息
        getXianXingData();
        // 设置是否签到
        checkSign();
        addToScollView();
    }

    /**
     * 查看是否已签到
     */
    private void checkSign() {
        Subscription subscribe = StringRequest.getInstance().checkUserSign()
                .subscribe(new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Only a response with the statistics section updates the views. Otherwise
                        // the sign button stays in its layout state.
                        if (userResponse.get_user_sign_in_statistics_response != null) {
                            StatisticsResponse.StatisticsDetail statistics = userResponse.get_user_sign_in_statistics_response.sign_in_statistics;
                            boolean isSign = statistics.sign_in_today;
                            if (!isSign) {//没有签到,显示 “点击签到”
                                nextSignStr = "获得+" + statistics.next_sign_in + "厘钱脚忙奖励~";
                                signTv.setText(nextSignStr);
                                signBtn.setText("点击签到");
                                signBtn.setTextColor(getResources().getColor(R.color.c33a7ff));
                                signBtn.setBackgroundResource(R.drawable.edit_login);
                            } else {//已签到
                                nextSignStr = "明天签到可以获得+" + statistics.next_sign_in + "厘钱脚忙奖励~";
                                signTv.setText(nextSignStr);
                                signBtn.setText("已签到");
                                // An already-signed button becomes unclickable, so onClick never
                                // sends a second sign-in for today.
                                signBtn.setClickable(false);
                                signBtn.setTextColor(getResources().getColor(R.color.cd1d1d1));
                                signBtn.setBackgroundResource(R.drawable.shape_gray);
                            }
                            signBtn.setVisibility(View.VISIBLE);
                        }
                    }
                });
        subscribes.add(subscribe);
    }

    /**
     * 获取当天的限行信息
     */
    private void getXianXingData() {
        // Cancels any in-flight restriction request first, so a slow reply for an earlier city or
        // date cannot overwrite the newer one.
        if (citySubscribe != null && !citySubscribe.isUnsubscribed())
            citySubscribe.unsubscribe();
        citySubscribe = StringRequest.getInstance().getXianXingData(currentCity, currentDate)
                .subscribe(new HttpSubscriber<CarRestrictionDataResponse>() {
                    @Override
                    public void onNext(CarRestrictionDataResponse carRestrictionDataResponse) {
                        // A restriction is shown only when the number is non-empty and differs
                        // from the "no restriction" text. Any other response, including null,
                        // takes the unrestricted branch.
                        if (null != carRestrictionDataResponse && carRestrictionDataResponse.get_car_restriction_data_response != null
                                && !TextUtils.isEmpty(carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number)
                                && !(carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number.equals("不限行"))) {//限行
                            xianxingTv.setText("今日限行");
                            xianxingTv.setTextColor(getResources().getColor(R.color.c000000));
                            xianxingNumTv.setVisibility(View.VISIBLE);
                            String str = "尾号" + carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number + "停驶";
                            SpannableStringBuilder style = new SpannableStringBuilder(str);
                            List<Integer> numPointList = StringUtils.getNumPoint(str);
                            // Each index returned by getNumPoint gets a one-character colour span
                            // from i to i+1. An empty list leaves the text uncoloured.
                            for (Integer i : numPointList) {
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cfb5c59)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            xianxingNumTv.setText(style);
                        } else {//不限行
                            xianxingTv.setText("今日不限行");
                            xianxingTv.setTextColor(getResources().getColor(R.color.c4fbc4f));
                            xianxingNumTv.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort(R.string.network_load_error);
                    }
                });

    }

    /**
     * 更新运动目标
     */
    @Subscriber(tag = "getnowstepconfig")
    public void updataTarget(String target) {
        // The posted target must parse as an integer. The target label and percentage are
        // refreshed immediately.
        mTargetNum = Integer.parseInt(target);
        targrtTv.setText("运动目标：" + target + "步");
        setTarget();
    }

    /**
     * 更新当前页的日记
     */
    @Subscriber(tag = "update_diary")
    public void updataDiary(int target) {
        // Reloads only the visible page's fragment, and does nothing if that page has not been
        // instantiated yet.
        if (listFragments.get(pos) != null) {
            listFragments.get(pos).initData();
        }
    }

    /**
     * 点击时间的响应
     */
    @Subscriber(tag = "calender_click")
    public void clickCalenderItem(EventCalendarInfo eventCalendarInfo) {
        if (eventCalendarInfo != null) {
            // Recomputes the grid geometry so scrolling centres on the tapped day's row.
            getCalendar(eventCalendarInfo.show_year, eventCalendarInfo.show_month, eventCalendarInfo.click_day);
            //点击当天显示“点击签到” 按钮
            if (eventCalendarInfo.is_today) {
                signBtn.setVisibility(View.VISIBLE);
            } else {
                signBtn.setVisibility(View.GONE);
            }
            // 更新步数
            if (eventCalendarInfo.step_num >= 0) {
                mStepNum = eventCalendarInfo.step_num;
                setTarget();
            }
            // 更新限行
            currentDate = eventCalendarInfo.show_year + "-" + eventCalendarInfo.show_month + "-" + eventCalendarInfo.click_day;
            getXianXingData();
            // 更新签到
            if (eventCalendarInfo.sign_num > 0 && !eventCalendarInfo.is_today) {
                signTv.setText("当天签到获得+" + eventCalendarInfo.sign_num + "厘钱脚忙奖励~");
            } else {
                signTv.setText(nextSignStr);
            }
            // 更新活动
            List<CalenderStepsResponse.Active> activeList = eventCalendarInfo.active_list;
            if (activeList != null && activeList.size() != 0) {
                mActiveList = activeList;
                int size = activeList.size();
                activeLl.setVisibility(View.VISIBLE);
                activeLine.setVisibility(View.VISIBLE);
                // One activity shows only the first row. Two show both rows without "more". Three
                // or more show both rows plus moreTv and its divider. For example, size 4 goes to
                // the else branch, then size > 2.
                if (size == 1) {
                    activeFirLl.setVisibility(View.VISIBLE);
                    activeSecLl.setVisibility(View.GONE);
                    // An activity with an empty description is labelled with the generic "活动" text
                    // instead.
                    activeFirTv.setText(TextUtils.isEmpty(activeList.get(0).about) ? "活动" : activeList.get(0).about);
                    moreTv.setVisibility(View.GONE);
                    moreLine.setVisibility(View.GONE);
                } else {
                    activeFirLl.setVisibility(View.VISIBLE);
                    activeSecLl.setVisibility(View.VISIBLE);
                    activeFirTv.setText(TextUtils.isEmpty(activeList.get(0).about) ? "活动" : activeList.get(0).about);
                    activeSecTv.setText(TextUtils.isEmpty(activeList.get(1).about) ? "活动" : activeList.get(1).about);
                    if (size > 2) {
                        moreTv.setVisibility(View.VISIBLE);
                        moreLine.setVisibility(View.VISIBLE);
                    } else {
                        moreTv.setVisibility(View.GONE);
                        moreLine.setVisibility(View.GONE);
                    }
                }
            } else {
                activeLl.setVisibility(View.GONE);
                activeLine.setVisibility(View.GONE);
                moreTv.setVisibility(View.GONE);
                moreLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 适配target和target%
     */
    private void setTarget() {
        stepNum.setText(mStepNum + "步");
        // Computes the percentage in float, then truncates. 3200 steps against 5000 gives 64. 7500
        // gives 150, shown as 100 and recoloured. With a target of 0, a positive step count
        // divides to Infinity, casts to Integer.MAX_VALUE and shows 100, while 0 steps gives NaN,
        // which casts to 0.
        int size = (int) ((mStepNum * 100.0f) / mTargetNum);
        targetFinishTv.setText((size >= 100 ? 100 : size) + "%");
        if (size >= 100) {
            targetFinishTv.setTextColor(getResources().getColor(R.color.cfc5a58));
        } else {
            targetFinishTv.setTextColor(getResources().getColor(R.color.ca3a3a3));
        }
    }

    /**
     * 增加高度自适应
     */
    private void addToScollView() {
        SplashAdapter adapter = new SplashAdapter(getSupportFragmentManager());
        // Turns off the overscroll glow at the pager's edges.
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setAdapter(adapter);
        // 设置初始高度
        int height = AutoUtils.getPercentWidthSize(items / 7 * 115);
        mViewPager.addHeight("" + pos, height);
        mViewPager.resetHeight("" + pos);
        // Starts on page 50, leaving 50 pages before it and 49 after it in the 100-page adapter.
        mViewPager.setCurrentItem(pos);
    }

    /**
     * 获取当前月的日历及当前月的行数
     *
     * @param year     年
     * @param month    月
     * @param clickday 点击的日
     */

    private void getCalendar(int year, int month, int clickday) {
        SpecialCalendar sc = new SpecialCalendar();

        boolean isLeapyear = sc.isLeapYear(year);
        int daysOfMonth = sc.getDaysOfMonth(isLeapyear, month);
        int dayOfWeek = sc.getWeekdayOfMonth(year, month);
        // Adds the leading blank cells to the day count, except when dayOfWeek is 7. A 31-day
        // month with dayOfWeek 5 gives 36 cells.
        if (dayOfWeek != 7) {//星期日作为一周开始
            daysOfMonth += dayOfWeek;
        }

        // 36 cells exceed 35, so that month takes 42 items and a scale of one fifth. A 30-day
        // month with dayOfWeek 3 gives 33 and stays at 35 items with a scale of one quarter.
        if (daysOfMonth <= 35) {
            // 只有五行
            items = 35;
            scale = 1.0f / 4;
        } else {
            items = 42;
            scale = 1.0f / 5;
        }
        // Both sides come from the same float expression 1.0f / 5, so the equality check matches
        // exactly whenever the six-row branch ran.
        if (scale == 1.0f / 5) {
            // The integer division gives the clicked day's zero-based row. With dayOfWeek 5, day 1
            // is row 0, giving (5 - 0) * 0.2 = 1.0, and day 31 is row 5, giving 0. In the five-row
            // case, with dayOfWeek 3, day 15 is row 2, giving (4 - 2) * 0.25 = 0.5.
            location = (5 - (clickday + dayOfWeek - 1) / 7) * scale;
        } else {
            location = (4 - (clickday + dayOfWeek - 1) / 7) * scale;
        }
    }

    @OnClick({R.id.set_target_btn, R.id.btn_back, R.id.sign_btn, R.id.add_note,
            R.id.iv_close_tip, R.id.address_tv, R.id.active_fir_ll, R.id.active_sec_ll, R.id.more_tv})
    public void onClick(View v) {
        // A rapid repeat click is ignored here, in addition to the binder's own debouncing.
        if (ToastUtils.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (v.getId()) {
            case R.id.set_target_btn:
                JumperUtils.JumpTo(this, SetTargetActivity.class);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.sign_btn:
                // Sends the sign-in request. The subscriber is built with this activity and true,
                // and the subscription is tracked for cancellation in onDestroy.
                Subscription subscribe = StringRequest.getInstance().userSign()
                        .subscribe(new HttpSubscriber<UserResponse>(this, true) {
                            @Override
                            public void onNext(UserResponse userResponse) {
                                // Success requires current_sign_in to be above 0. Any other reply
                                // shows the failure toast and leaves the button clickable.
                                if (userResponse != null && userResponse.user_sign_in_response != null
                                        && userResponse.user_sign_in_response.current_sign_in > 0) {
                                    ToastUtils.toastShort("签到成功");
                                    nextSignStr = "明天签到可以获得+" + userResponse.user_sign_in_response.next_sign_in + "厘钱脚忙奖励~";
                                    signTv.setText(nextSignStr);
                                    signBtn.setText("已签到");
                                    signBtn.setClickable(false);
                                    signBtn.setTextColor(getResources().getColor(R.color.cd1d1d1));
                                    signBtn.setBackgroundResource(R.drawable.shape_gray);
                                } else {
                                    ToastUtils.toastShort("签到失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.toastShort(R.string.network_load_error);
                            }
                        });
                subscribes.add(subscribe);
                break;
            case R.id.add_note:
                // Acts on the visible page. Nothing happens if its fragment has not been created
                // yet.
                CalendarItemFragment calendarItemFragment = listFragments.get(pos);
                if (calendarItemFragment != null) {
                    bundle = new Bundle();
                    CalenderStepsResponse.Diary diary = calendarItemFragment.getDiaryDate();
                    // An existing diary opens in edit mode by its id. Otherwise a new note is
                    // started for the fragment's year, month and currentDay.
                    if (diary != null) {
                        bundle.putBoolean("is_edit", true);
                        bundle.putString("diary_id", diary.id + "");
                    } else {
                        bundle.putBoolean("is_edit", false);
                        // 添加日记
                        bundle.putString("date",
                                calendarItemFragment.getYear() + "-" + calendarItemFragment.getMonth() + "-" + calendarItemFragment.currentDay);
                    }
                    JumperUtils.JumpTo(this, AddNoteActivity.class, bundle);
                }
                break;
            case R.id.iv_close_tip:
                mAlTip.setVisibility(View.GONE);
                break;
            case R.id.address_tv:
                // The city choice returns through onActivityResult under REQUEST_CODE.
                JumperUtils.JumpToForResult(this, CalendarCityActivity.class, REQUEST_CODE);
                break;
            case R.id.active_fir_ll:
                // Opens the first activity's external link in the web view, and only when that
                // link is non-empty.
                if (mActiveList != null && mActiveList.get(0) != null && !TextUtils.isEmpty(mActiveList.get(0).externallinks)) {
                    bundle = new Bundle();
                    bundle.putString("title_string", "活动");
                    bundle.putString("url", mActiveList.get(0).externallinks);
                    JumperUtils.JumpTo(this, WebViewActivity.class, bundle);
                }
                break;
            case R.id.active_sec_ll:
                // Reads index 1. The second row is visible only when the last non-empty list had
                // at least two entries.
                if (mActiveList != null && mActiveList.get(1) != null && !TextUtils.isEmpty(mActiveList.get(1).externallinks)) {
                    bundle = new Bundle();
                    bundle.putString("title_string", "活动");
                    bundle.putString("url", mActiveList.get(1).externallinks);
                    JumperUtils.JumpTo(this, WebViewActivity.class, bundle);
                }
                break;

            case R.id.more_tv:
                if (mActiveList != null) {
                    bundle = new Bundle();
                        // The list is wrapped in a serializable ActivityList, so it can travel in
                        // the bundle under "active_list".
                        CalenderStepsResponse.ActivityList activityListInfo = new CalenderStepsResponse.ActivityList();
                        activityListInfo.activity = mActiveList;
                        bundle.putSerializable("active_list", activityListInfo);
                    JumperUtils.JumpTo(this, CalendarMoreActiveActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both extras must be non-empty. A cancelled picker, or one that returns only a name,
        // leaves the city unchanged.
        if (REQUEST_CODE == requestCode && resultCode == RESULT_OK && data != null
                && !TextUtils.isEmpty(data.getStringExtra("city_name"))
                && !TextUtils.isEmpty(data.getStringExtra("city"))) {
            addressTv.setText(data.getStringExtra("city_name") + ">");
            // Replaces the city code used by getXianXingData and re-queries the restriction for
            // the current date.
            currentCity = data.getStringExtra("city");
            getXianXingData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every view field, so the subscriptions below are cancelled to stop late
        // responses from writing to views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (subscribes != null && subscribes.size() > 0)
            for (Subscription subscribe : subscribes) {
                if (subscribe != null && !subscribe.isUnsubscribed())
                    subscribe.unsubscribe();
            }
        if (citySubscribe != null && !citySubscribe.isUnsubscribed())
            citySubscribe.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * A 100-page adapter. Each page's fragment gets its offset from the start page, so page 50
     * gets 0, page 49 gets -1 and page 0 gets -50.
     */
    private class SplashAdapter extends FragmentPagerAdapter {

        private SplashAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem runs only for positions the fragment manager does not already hold, so it
            // records each new fragment in listFragments.
            CalendarItemFragment calendarFragment = new CalendarItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", (position - 50));
            calendarFragment.setArguments(bundle);
            listFragments.put(position, calendarFragment);
            return calendarFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // instantiateItem also covers fragments the manager restored itself, which keeps
            // listFragments in step even when getItem is skipped.
            CalendarItemFragment calendarFragment = (CalendarItemFragment) super.instantiateItem(container, position);
            listFragments.put(position, calendarFragment);
            return calendarFragment;
        }

        @Override
        public int getCount() {
            return 100;
        }
    }
}
