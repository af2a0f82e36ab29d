/*
 * Drives the step-tracking home screen: today's steps, an hourly chart, a reward figure, a daily
 * reward panel, a strip of goods, and today's date and car restriction for a chosen city. Step
 * data comes from StepService when the device supports the step sensor: after connection the
 * fragment sends command 0 through messenger, and replies arrive in handleMessage, which stores
 * stepBean and listhour and calls setView to redraw. Server calls made with subscribe fill the
 * shared cache that setView reads, such as the user target and the step config, and EventBus tags
 * let other screens trigger refreshes or a logout. While the count exceeds the target, mHandler
 * swaps the counter with a tip text on a timer.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BaseBean;
import com.tordero.grj.sosoliuda.model.bean.CarRestrictionDataResponse;
import com.tordero.grj.sosoliuda.model.bean.CarouselBean;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.UserIncomeBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.AutoPollAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.mall.PaymentDetailsActivity1;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.CalendarActivity;
import com.tordero.grj.sosoliuda.ui.user.CalendarCityActivity;
import com.tordero.grj.sosoliuda.ui.user.HelpActivity;
import com.tordero.grj.sosoliuda.ui.user.SetTargetActivity;
import com.tordero.grj.sosoliuda.ui.view.AutoPollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.LineChartView;
import com.tordero.grj.sosoliuda.ui.view.RiseNumberTextView;
import com.tordero.grj.sosoliuda.ui.view.StepRingNewView1;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.calendar.DPCNCalendar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.Lunar;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.animated.base.AbstractAnimatedDrawable;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StepFragment2 extends SosoFragment implements Handler.Callback, View.OnClickListener {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.get_money_ll)
    AutoLinearLayout mGetQJMll;
    @BindView(R.id.get_money_time)
    TextView qjmTime;
    @BindView(R.id.get_money_num)
    TextView qjmNum;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.step_ringview)
    StepRingNewView1 stepRingview;
    @BindView(R.id.step_count)
    RiseNumberTextView mStepCountView;
    @BindView(R.id.step_tip_title)
    TextView        mStepTipTitleView;
    @BindView(R.id.step_tip_content)
    TextView        mStepTipContentView;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.iv_qjmtag)
    ImageView       iv_qjmtag;
    @BindView(R.id.target)
    TextView targetTv;
    @BindView(R.id.target_ll)
    AutoLinearLayout targetLl;
    @BindView(R.id.step_tv_min)
    TextView stepTvMin;
    @BindView(R.id.step_tv_km)
    TextView stepTvKm;
    @BindView(R.id.step_tv_cal)
    TextView stepTvCal;
    @BindView(R.id.step_acv)
    LineChartView stepAcv;
    @BindView(R.id.step_aprv)
    AutoPollRecyclerView stepAprv;
    @BindView(R.id.step_aprvll)
    AutoLinearLayout stepAprvll;
    @BindView(R.id.step_ll2)
    LinearLayout stepLl2;
    @BindView(R.id.step_ll)
    LinearLayout stepLl;
    @BindView(R.id.step_sdv)
    SimpleDraweeView stepSdv;
    @BindView(R.id.fl_drive_orbit)
    FrameLayout     mFlDriveOrbit;
    @BindView(R.id.fl_step_orbit)
    FrameLayout     mFlStepOrbit;
    @BindView(R.id.tv_date)
    TextView        mTvDate;
    @BindView(R.id.tv_limit_number)
    TextView        mTvLimitNumber;
    @BindView(R.id.tv_is_limit)
    TextView        tv_is_limit;
    @BindView(R.id.al_calendar)
    AutoLinearLayout        mAlCalendar;
    @BindView(R.id.al_limit)
    AutoLinearLayout        mAlLimit;
    @BindView(R.id.iv_rili)
    ImageView       mIvRili;
    @BindView(R.id.tv_address)
    TextView        tv_address;
    /**
     * Hourly step entries from the service, sorted by hour in handleMessage; setView turns them
     * into the chart series and the share screen receives them as they are.
     */
    private List<StepHour> listhour;
    private Intent intent;
    /**
     * Today's totals; replaced by each service reply and reset to a new empty bean on logout and
     * in onDestroy.
     */
    public StepBean stepBean;
    /**
     * True only while a successful bindService has not been undone, so unbindService runs at most
     * once per bind.
     */
    private boolean            isBind   = false;
    /**
     * Set in onServiceConnected; until then setMessenger sends nothing.
     */
    private Messenger messenger;
    /**
     * Sent as replyTo with every command, so the service's answers reach this fragment's
     * handleMessage.
     */
    private Messenger mGetReplyMessenger  = new Messenger(new Handler(this));
    /**
     * Refreshed by getQJMInfo from whether the server returned a phone; the claim button checks
     * it.
     */
    private boolean            hasPhone = true;
    /**
     * Amount of yesterday's reward, kept so the success dialog after claiming can show it.
     */
    private int                lastdayQJM;
    @BindView(R.id.share_img)
    ImageView shareImg;
    /**
     * Daily goal read from the cache in setView, 5000 when none is cached; used for the ring, the
     * colours and the choice of tip.
     */
    private int user_target;
    /**
     * Set once the zero-step animation has been started, so it plays only once per fragment
     * instance.
     */
    private boolean isGif;
    private AutoPollAdapter pollAdapter;
    /**
     * Shared by the location dialogs and the abnormal-step dialog; shouStepDialog replaces it with
     * a new instance each time.
     */
    private UserDialog userDialog = null;
    /**
     * Sent as the city parameter of the restriction query; initData sets a default and
     * getLimitInfo replaces it with the code of the picked city.
     */
    private String currentCity;//当前查询限行的城市
    @Override
    protected void initViews() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.step_fragment_layout2;
    }

    /**
     * Logout path run by the userExit event: clears cached user keys, disconnects messaging, sends
     * command 3 with argument 2 to the service and blanks the view. Unbinding, token clearing and
     * finishing run 500 ms later on a new Handler.
     */
    @Subscriber(tag = "userExit")
    public void exit(final String code) {
        LogUtils.e("userExit", "userExit");
        // user_id is set to "-1" rather than emptied; the other keys become empty strings.
        SosoliudaApp.getACache().put("user_id", "-1");
        SosoliudaApp.getACache().put("USER_RongToken", "");
        SosoliudaApp.getACache().put("user_age", "");
        SosoliudaApp.getACache().put("user_height", "");
        SosoliudaApp.getACache().put("user_weight", "");
        SosoliudaApp.getACache().put("isHasFriend", "");
        SosoliudaApp.getACache().put("ispush", "");
        SosoliudaApp.getACache().put("user_regist_time", "");
        SosoliudaApp.getACache().put("notice_id", "");
        RongIMManager.getInstance().disconnect();
        RongIM.getInstance().logout();
        // Skipped when detached, since setView and the delayed step both need the activity.
        if (getActivity() != null) {
            setMessenger(3, 2);
            // Fresh empty data so setView redraws zero steps and a chart with only its leading
            // zero.
            stepBean = new StepBean();
            listhour = new ArrayList<>();
            setView();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isBind is cleared before unbinding so onDestroy will not unbind the same
                    // connection again.
                    if (isBind) {
                        isBind = false;
                        getActivity().unbindService(conn);
                    }
                    SosoliudaApp.getACache().put("user_token", "");
                    HttpHelp.token = null;
                    // Code "-2" keeps the activity open; any other code, null included, finishes
                    // it.
                    if (!"-2".equals(code))
                        getActivity().finish();
                }
            }, 500);

        }

    }
    /**
     * Runs the first-load work: restriction data for today in the default city, unread
     * abnormal-step notices, the date line, the help banner's visibility and the goods strip. Each
     * request updates its own views when it returns.
     */
    @Override
    public void initData() {
        stepBean = new StepBean();
        listhour = new ArrayList<>();
        currentCity = "beijing";  //设置默认北京
        Date date = new Date();
        // Single-digit months and days are not zero-padded; this is the date form passed to the
        // restriction query.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        getLimitNumber(sdf.format(date));
        getAbnormallist();
        setCalendarInfo();
        setSetUp();
        setGood();
    }

    /**
     *显示当天的阳历日期，以及农历日期或节日、节气
     */
    private void setCalendarInfo(){
        //农历
        String[] Gan = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        // The lunar date is derived from the current calendar in the default time zone and exposes
        // month and day as numbers.
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeZone(TimeZone.getDefault());
        Lunar mLunar = new Lunar(mCal);
        String dateL= "";
        // For months 1 to 11, month / 12 is 0, so the name comes from Gan[month - 1], e.g. month 3
        // picks index 2. Month 12 gives 1 and takes the else branch, where month % 12 - 1 would
        // have been -1, so Gan[11] is used directly.
        if (mLunar.month / 12 < 1) {
            dateL = "农历" + Gan[mLunar.month % 12 - 1] + "月"
                    + mLunar.getChinaDayString(mLunar.day);
        } else {
            dateL = "农历" + Gan[11] + "月"
                    + mLunar.getChinaDayString(mLunar.day);
        }
        LogUtils.v("lunar","农历日期:"+mLunar.year + "年"
                + mLunar.month + "月"
                + mLunar.getChinaDayString(mLunar.day));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        String sysDate = simpleDateFormat.format(new Date());
        // The date is formatted and split back into numbers so the same year, month and day feed
        // the label and the festival lookups.
        int sys_year = Integer.parseInt(sysDate.split("-")[0]);
        int sys_month = Integer.parseInt(sysDate.split("-")[1]);
        int sys_day = Integer.parseInt(sysDate.split("-")[2]);
        mTvDate.setText(sys_year+"年"+sys_month+"月"+sys_day+"日");
        //调用节日格式方法
        DPCNCalendar dpcnCalendar = new DPCNCalendar();
        // Three lookups: a solar festival by month and day, a lunar festival by lunar month and
        // day, and a solar term by full date; an empty result means none.
        String festivalG = dpcnCalendar.getFestivalG(sys_month,sys_day);
        String festivalL = dpcnCalendar.getFestivalL(mLunar.month,mLunar.day);
        String solarTerm = dpcnCalendar.getSolarTerm(sys_year,sys_month,sys_day);
        LogUtils.v("dpcnCalendar","festivalG:"+festivalG+"festivalL:"+festivalL+
                "solarTerm:"+solarTerm);
        // The branches cover all eight combinations of empty and non-empty results. With none, the
        // lunar date is shown; otherwise the non-empty ones are joined with "/" in the order solar
        // festival, lunar festival, solar term.
        if(TextUtils.isEmpty(festivalG)&&TextUtils.isEmpty(festivalL)&&TextUtils.isEmpty(solarTerm)){//月历、阴历、节气显示无
            mTvContent.setText(dateL);
        }else if((!TextUtils.isEmpty(festivalG))&&TextUtils.isEmpty(festivalL)&&TextUtils.isEmpty(solarTerm)){//月历显示有，阴历、节气显示无
            mTvContent.setText(festivalG);
        }else if((TextUtils.isEmpty(festivalG))&&(!TextUtils.isEmpty(festivalL))&&TextUtils.isEmpty(solarTerm)){//阴历显示有，月历、节气显示无
            mTvContent.setText(festivalL);
        }else if((TextUtils.isEmpty(festivalG))&&TextUtils.isEmpty(festivalL)&&(!TextUtils.isEmpty(solarTerm))){//节气显示有，月历、阴历显示无
            mTvContent.setText(solarTerm);
        }else if((!TextUtils.isEmpty(festivalG))&&(!TextUtils.isEmpty(festivalL))&&TextUtils.isEmpty(solarTerm)){//月历、阴历显示有，节气显示无
            mTvContent.setText(festivalG+"/"+festivalL);
        }else if((!TextUtils.isEmpty(festivalG))&&TextUtils.isEmpty(festivalL)&&(!TextUtils.isEmpty(solarTerm))){//月历、节气有，阴历无
            mTvContent.setText(festivalG+"/"+solarTerm);
        }else if(TextUtils.isEmpty(festivalG)&&!TextUtils.isEmpty(festivalL)&&(!TextUtils.isEmpty(solarTerm))){//月历无，阴历节气有
            mTvContent.setText(festivalL+"/"+solarTerm);
        }else if((!TextUtils.isEmpty(festivalG))&&!TextUtils.isEmpty(festivalL)&&(!TextUtils.isEmpty(solarTerm))){//月历、阴历、节气显示都有
            mTvContent.setText(festivalG+"/"+festivalL+"/"+solarTerm);
        }
    }

    /**
     * 获取指定城市 指定日期的限行数据
     * @param currentDate  日期，格式 yyyy-M-d
     */
    private void getLimitNumber(String currentDate) {
        // currentCity is read when the request is built, so a later city change only affects the
        // next call.
        StringRequest.getInstance().getXianXingData(currentCity,
                currentDate).subscribe(new HttpSubscriber<CarRestrictionDataResponse>() {
            @Override
            public void onNext(CarRestrictionDataResponse carRestrictionDataResponse) {
                // The reply may arrive after the fragment is detached, when getResources would
                // throw, so it stops here.
                if (!isAdded()) return;
                // Restricted only when the response, its inner response and a non-empty number are
                // all present and the number is not the literal no-restriction text; a null
                // response or inner response falls into the unrestricted branch.
                if (carRestrictionDataResponse!=null &&
                        carRestrictionDataResponse.get_car_restriction_data_response
                                !=null&&
                        !TextUtils.isEmpty(carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number)&&
                        !carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number.equals("不限行")){//限行
                    tv_is_limit.setText("限行");
                    tv_is_limit.setTextColor(getResources().getColor(R.color.c959595));
                    mTvLimitNumber.setVisibility(View.VISIBLE);
                    // Wraps the returned number text in a fixed prefix and suffix to form the
                    // displayed sentence.
                    String str = "尾号"
                            + carRestrictionDataResponse.get_car_restriction_data_response
                            .car_restriction.number
                            + "停驶";
                    SpannableStringBuilder style = new SpannableStringBuilder(str);  //对需要变色的数字进行处理
                    // Each index returned by StringUtils.getNumPoint gets its own one-character
                    // colour span.
                    List<Integer> pointList = StringUtils.getNumPoint(str);
                    for (int pointIndex : pointList){  //将数字改颜色
                        style.setSpan(new ForegroundColorSpan(getResources()
                                        .getColor(R.color.c33a6ff)),
                                pointIndex,pointIndex+1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mTvLimitNumber.setText(style);
                }else{//不限行
                    tv_is_limit.setText("今日不限行");
                    tv_is_limit.setTextColor(getResources().getColor(R.color.c4fbc4f));
                    // INVISIBLE rather than GONE keeps the row's layout the same in both states.
                    mTvLimitNumber.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a toast; whatever restriction text was showing stays on screen.
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }


    // 步数为0时播放一次动图，播放结束后隐藏
    private void setDonghua() {
        // Returns unless this is the first call and there are zero steps; the flag is set before
        // loading starts, so a call during loading also returns.
        if (isGif||(stepBean.getStepcount()>0)){
            return;
        }else{
            isGif = true;
        }
        if(stepSdv !=null){

            stepSdv.setVisibility(View.VISIBLE);
            // The view is sized in code: full width, a height of 674 units scaled by AutoUtils,
            // and a top margin of 30 scaled units.
            FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoUtils.getPercentWidthSize(674));
            params.setMargins(0, AutoUtils.getPercentWidthSize(30),0, 0);
            stepSdv.setLayoutParams(params);
            FrescoUtils.loadGifImage(R.drawable.step_gif, stepSdv, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, final Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // The animatable is null when the loaded image is not animated; starting is
                    // then skipped.
                    if (animatable != null) {
                        animatable.start();
                    }
                    // Reflection writes the drawable's private loop count as 1 so the GIF plays a
                    // single pass; any failure, including a null animatable, is printed and the
                    // GIF keeps its own looping.
                    try {
                        Field field = AbstractAnimatedDrawable.class.getDeclaredField("mTotalLoops");
                        field.setAccessible(true);
                        field.set(animatable, 1);  // set the field to disable the looping.
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only an AbstractAnimatedDrawable reports a duration. After that many
                    // milliseconds the animation is stopped if still running and the view hidden,
                    // e.g. a 3000 ms GIF disappears three seconds after this callback.
                    if (animatable instanceof AbstractAnimatedDrawable) {
                        AbstractAnimatedDrawable animatedDrawable = (AbstractAnimatedDrawable) animatable;
                        final int duration = animatedDrawable.getDuration();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (animatable != null && animatable.isRunning()) {
                                    animatable.stop();
                                }
                                // stepSdv is checked again because unbinding sets it to null,
                                // which can happen before the delay ends.
                                if (stepSdv != null) {
                                    stepSdv.setVisibility(View.GONE);
                                }
                            }
                        }, (long)duration);
                    }
                }
            });
        }

    }

    private void setGood(){//获取精选商品
        // Loads page 1 of selected goods into the auto-scrolling strip; a missing or empty list
        // leaves the strip untouched.
        subscribe(StringRequest.getInstance().getSubjectGoods(1), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse response) {
                if(response!= null && response.get_apply_subject_goods_response !=null && response.get_apply_subject_goods_response.apply_subject_goods_list!=null) {
                    if(response.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods==null || response.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.size() <=0)return;
                    // Lists shorter than 10 are appended to themselves once, e.g. 4 goods become 8
                    // entries with the same four repeated; a list of 10 or more is used as it is.
                    if(response.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.size() <10){
                        response.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.addAll(response.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods);
                    }
                    stepAprvll.setVisibility(View.VISIBLE);
                    pollAdapter = new AutoPollAdapter(getActivity(), response.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked view's tag is parsed as an integer index into the
                            // adapter's list to find the good id.
                            int index = Integer.parseInt(v.getTag().toString());
                            Bundle bundle = new Bundle();
                            bundle.putString("good_id", pollAdapter.getItme(index).goodsid);
                            JumperUtils.JumpTo(getActivity(), GoodDetailActivity1.class, bundle);
                        }
                    });
                    stepAprv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(),false,true));
                    stepAprv.setAdapter(pollAdapter);
                    stepAprv.start();
                }

            }
        });
    }

    @Override
    @OnClick({R.id.iv_rili,R.id.share_img, R.id.qjm_give_up, R.id.qjm_get, R.id.title_tv, R.id.score_tv, R.id.target_ll, R.id.qjm_quan, R.id.step1_all, R.id.step3_all, R.id.step_ll2, R.id.step_iv_close, R.id.fl_drive_orbit, R.id.fl_step_orbit,R.id.al_limit})
    public void onClick(View view) {
        // A second guard on top of the binder's debouncing: when ToastUtils.isFastClick returns
        // true the click is dropped entirely.
        if (ToastUtils.isFastClick()) {
            return;
        }
        // Fetched up front for the two track cases; the other cases ignore it.
        final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE); // 地理位置管理器
        switch (view.getId()) {
            case R.id.iv_rili:
            case R.id.title_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("step_num", stepBean.getStepcount());
                // The cast requires the hosting activity to be MainActivity; its view height is
                // passed along with today's step count.
                bundle.putInt("getViewHeight", ((MainActivity) getActivity()).getViewHeight());
                JumperUtils.JumpTo(getActivity(), CalendarActivity.class, bundle);
                break;
            case R.id.score_tv://积分
                ReceiveDialog dialog = new ReceiveDialog(getActivity());
                dialog.show();
                break;
            case R.id.target_ll://设置目标
                JumperUtils.JumpTo(getActivity(), SetTargetActivity.class);
                break;
            case R.id.share_img://分享
                Bundle bundle1 = new Bundle();

                // The cast holds for the ArrayList set in initData and for the list read back from
                // a Serializable extra in handleMessage.
                bundle1.putSerializable("listhour", (Serializable) listhour);
                bundle1.putSerializable("stepBean", stepBean);
                JumperUtils.JumpTo(getActivity(), StepShareActivity.class,bundle1);
                break;
            case R.id.qjm_give_up://放弃领取计步钱袋
                // Giving up runs only through the confirmation dialog's single button.
                final UserDialog giveUpdialog = new UserDialog(getActivity(), 0);
                giveUpdialog.showSingleButtonDialog("是否确定放弃领取钱脚忙", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveUpdialog.dismiss();
                        giveUpQJM();
                    }
                });
                break;
            case R.id.qjm_get://领取计步钱袋
                // hasPhone is set by getQJMInfo on each refresh. While false, claiming goes to
                // phone binding.
                if (hasPhone) {
                    getQJM();
                } else {
                    JumperUtils.JumpTo(getActivity(), BindingPhoneActivity.class);
                }
                break;
            case R.id.qjm_quan://点击全部 计步钱袋
                bundle = new Bundle();
                bundle.putInt("itemType", 2);
                JumperUtils.JumpTo(getActivity(), PaymentDetailsActivity1.class, bundle);
                break;
            case R.id.step1_all://获取所有行径地图
                JumperUtils.JumpTo(getActivity(), TrajectorySelectAvtivity.class);
                break;
            case R.id.step3_all:
                // Loads page 1 of trajectory records. A non-empty list opens the map with type 2,
                // index 0 and the whole list; otherwise the list screen opens with an empty
                // bundle.
                subscribe(StringRequest.getInstance().getLocationList(1), new HttpSubscriber<StepResponse>(getActivity()) {
                    @Override
                    public void onNext(StepResponse response) {
                        if(response.get_trajectory_recordlist_response!= null
                                && response.get_trajectory_recordlist_response.trajectory_record_models!= null
                                && response.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model!= null
                                && response.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model.size()>0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putInt("index", 0);
                            bundle.putSerializable("list", (Serializable) response.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model);
                            JumperUtils.JumpTo(getActivity(), TrajectoryMapActivity.class, bundle);
                        }else{
                            Bundle bundle = new Bundle();
                            JumperUtils.JumpTo(getActivity(), TrajectoryListActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                });

                break;
            case R.id.step_iv_close://关闭
                // "SetUp" controls the help banner: closing stores "false" and setSetUp hides it,
                // while opening help at step_ll2 stores "true" and keeps it shown.
                SosoliudaApp.getACache().put("SetUp", "false");
                setSetUp();
                ToastUtils.toastSingle(R.string.step_tv2);
                break;
            case R.id.step_ll2://计步帮助中心
                SosoliudaApp.getACache().put("SetUp", "true");
                setSetUp();
                JumperUtils.JumpTo(getActivity(), HelpActivity.class);
                break;
            case R.id.fl_step_orbit://计步相关
                // Both track cases first require the GPS provider to be enabled, then request fine
                // and coarse location at runtime; only a grant continues to the track screen.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    MapUtils.jumpToStepTrack(getActivity());
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
                                }
                            });

                } else {
                    if (userDialog == null) {
                        userDialog = new UserDialog(getActivity());
                    }
                    // Any button dismisses the dialog; only the one with id R.id.ok opens the
                    // system location settings, with FLAG_ACTIVITY_NEW_TASK on the intent.
                    userDialog.showShareDialog("系统消息", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                case R.id.ok:
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getActivity().startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
                break;
            case R.id.fl_drive_orbit://驾车轨迹
                // Same flow as fl_step_orbit, ending in the drive track screen instead.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    MapUtils.jumpToDriveTrack(getActivity());
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
                                }
                            });

                } else {
                    if (userDialog == null) {
                        userDialog = new UserDialog(getActivity());
                    }
                    userDialog.showShareDialog("系统消息", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                case R.id.ok:
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getActivity().startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
                break;
            case R.id.al_limit:  //城市选择
                // Opens the city picker through the activity with request code 666.
                JumperUtils.JumpToForResult(getActivity(),CalendarCityActivity.class,666);
                break;
        }
    }


    /**
     * Reply handler for the service messenger; only what 1 is handled, carrying the day total
     * under "step" and the hourly list under "stepHour". The list is sorted first because setView
     * walks it assuming rising hours. Returning false lets the plain Handler's own handleMessage
     * run, which does nothing.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1://获取步数
                stepBean = (StepBean) msg.getData().getSerializable("step");
                listhour = (List<StepHour>) msg.getData().getSerializable("stepHour");
                Collections.sort(listhour); //对StepHour进行排序
                // A null step bean skips redrawing, but listhour has already been replaced.
                if (stepBean != null) {
                    setView();
                }
                break;
        }
        return false;
    }


    /**
     * Binds and starts StepService only when the device supports the step sensor. Starting as well
     * as binding keeps the service running after this fragment unbinds, under standard Android
     * service rules; isBind takes bindService's result, so a failed bind is never unbound.
     */
    public void setupService() {
        if (StepCountModeDispatcher.isSupportStepCountSensor(getActivity())) {
            LogUtils.e("isSupportStep", "计步中...");
            intent = new Intent(getActivity(), StepService.class);
            isBind = getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
            getActivity().startService(intent);
        } else {
            LogUtils.e("isSupportStep", "该设备不支持计步");
        }
    }

    /**
     * Shared by setupService, exit and onDestroy; unbindService must receive this same object.
     */
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            messenger = new Messenger(service);
            // Command 0 with argument 0 is the first message after connecting; its reply comes
            // back through mGetReplyMessenger.
            setMessenger(0, 0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // On a disconnect the service is bound and started again.
            setupService();

        }
    };

    /**
     * Redraws everything derived from stepBean, listhour and cached settings; returns at once when
     * the fragment is detached.
     */
    public void setView() {
        if (!isAdded())return;
        List<Double> dataSeries = new ArrayList<>();
        // Index 0 is a fixed zero, so each later index in the series equals an hour of the day.
        dataSeries.add(0.0);
        if (listhour != null && listhour.size() > 0) {


            for(int i = 0;i<listhour.size();i++){
                LogUtils.e("listhour"+i,listhour.get(i).getStepcount() + "===" + listhour.get(i).getHour());
            }

            // Current hour in 24-hour form; if the last sorted entry is for a later hour, it is
            // left out of the chart.
            int h = Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH"));
            int count =   0;
            if (listhour.get(listhour.size() - 1).getHour() > h) {
                count = listhour.size() - 1;
            }else{
                count = listhour.size();
            }
            // Gaps become zeros: before the first entry hours 1 to hour-1 are filled, and between
            // entries the hour difference minus one. E.g. entries at hours 8 and 10 with 300 and
            // 500 steps give zeros at 1 to 7, 300 at index 8, a zero at 9 and 500 at 10.
            for (int i = 0; i < count ; i++) {
                if (i == 0) {
                    for (int j = 1; j < listhour.get(i).getHour(); j++) {
                        dataSeries.add(0.0);
                    }
                }else{
                    int hour = listhour.get(i).getHour() - listhour.get(i - 1).getHour();
                    for (int j = 1; j < hour; j++) {
                        dataSeries.add(0.0);
                    }
                }
                dataSeries.add(listhour.get(i).getStepcount() * 1.0);
            }
        }
        stepAcv.chartDataSet(dataSeries);
        // Cached by getnowstepconfig and absent until that has succeeded, in which case the
        // fallback rate below is used.
        StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean getNowStepconfigBean = (StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean) SosoliudaApp.getACache().getAsObject("get_now_stepconfig");
        String s = SosoliudaApp.getACache().getAsString("userTarget");
        // userTarget is cached by setCarousel; until that has run the goal is 5000.
        user_target = TextUtils.isEmpty(s)?5000:Integer.parseInt(s);
        targetTv.setText(user_target + "");
        stepRingview.setStepSum(user_target,stepBean.getStepcount()); //更新步数
        //设置目标达成颜色
        setTipColor(user_target,stepBean.getStepcount(),scoreTv,1);
        if (getNowStepconfigBean != null) {
            int scorenew = 0;
            // Steps above maxstepcount are capped before an integer division by unit. E.g.
            // maxstepcount 10000 and unit 100: 12000 steps give 100, 4550 give 45. Without a
            // config, 3000 steps show 15.
            if (stepBean.getStepcount() - getNowStepconfigBean.step_config.maxstepcount > 0) {
                scorenew = getNowStepconfigBean.step_config.maxstepcount / getNowStepconfigBean.step_config.unit;
            } else {
                scorenew = stepBean.getStepcount() / getNowStepconfigBean.step_config.unit;
            }
            scoreTv.setText("+" + scorenew + "厘");
        } else {
            scoreTv.setText("+" + stepBean.getStepcount() / 200 + "厘");
        }
         //步数小于目标显示步数，大于目标交替显示步数与超越提示，等于目标显示达标提示
         showStepInfoView();
        titleTv.setText(DateUtil.getDateToString(System.currentTimeMillis(), "M月d日"));//当前日期
        // Subscribers to STEP_COUNT receive the new total on every redraw.
        EventBus.getDefault().post(stepBean.getStepcount(), "STEP_COUNT");
        stepTvMin.setText(StringUtils.getDuration(stepBean.getDuration()));
        stepTvKm.setText(StringUtils.getSistance(stepBean.getStepcount()));
        stepTvCal.setText(StringUtils.getCalorie(stepBean.getStepcount()));
    }

    /**
     * Only data is reset here, and the service is unbound if a bind is still recorded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stepBean = new StepBean();
        if (isBind) {
            isBind = false;
            getActivity().unbindService(conn);
        }
    }

    /**
     * Sends cmd with arg1 ch to the service, asking for replies on mGetReplyMessenger. Calls
     * before the connection exists send nothing; a failing send is only printed.
     */
    public void setMessenger(int cmd, int ch) {
        if (messenger != null) {
            try {
                Message msg = Message.obtain(null, cmd);
                msg.arg1 = ch;
                msg.replyTo = mGetReplyMessenger;
                messenger.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fetches the current step config, caches it under "get_now_stepconfig" and redraws so the
     * reward figure uses it. The id argument is not used; onResume passes null. The setmobiao
     * event with the cached user id is posted after every reply, whether or not a config was
     * present.
     */
    @Subscriber(tag = "getnowstepconfig")
    public void getnowstepconfig(final String id) {
        subscribe(StringRequest.getInstance().getNowstepconfig(), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse stepResponse) {
                Log.e("onNext", "onNext");
                if (stepResponse.get_now_stepconfig_response != null) {
                    SosoliudaApp.getACache().put("get_now_stepconfig", stepResponse.get_now_stepconfig_response.get_now_stepconfig);
                    setView();
                }
                EventBus.getDefault().post(SosoliudaApp.getACache().getAsString("user_id"), "setmobiao");
            }
        });
    }

    /**
     * Turns the ring and the counter alternation flag back on and, for a logged-in user, rebinds
     * the service and refreshes the config, the cached totals and the reward panel.
     */
    @Override
    public void onResume() {
        super.onResume();
        stepRingview.setMouseState(true);
        // Setting the flag alone does not restart the alternation; the next setView call does.
        isStepRingFlash = true;
        if (SosoliudaApp.isLogin(getActivity(), false)) {
            setupService();
            getnowstepconfig(null);
            setCarousel(null);
            getQJMInfo();
            if (stepAprv != null && stepAprv.canRun) {
                stepAprv.start();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stepRingview.setMouseState(false);
        // While false, the next message handled by mHandler clears both pending kinds and ends the
        // cycle.
        isStepRingFlash = false;
        if (stepAprv != null && stepAprv.canRun) {
            stepAprv.stop();
        }
    }


    /**
     * No stored value counts as shown; only a stored value other than "true" hides the banner, and
     * INVISIBLE keeps its space in the layout.
     */
    public void setSetUp() {
        String SetUp = SosoliudaApp.getACache().getAsString("SetUp");
        if (TextUtils.isEmpty(SetUp)) {
            stepLl.setVisibility(View.VISIBLE);
        } else {
            if ("true".equals(SetUp)) {
                stepLl.setVisibility(View.VISIBLE);
            } else {
                stepLl.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 更新轮播图  步数 金额 积分。。。
     */
    @Subscriber(tag = "updata_carousel")
    public void setCarousel(final String mdds) {
        // Only status 200 is stored: the whole CarouselBean under its class name, the remaining
        // score, and the user target as a string. Nothing is redrawn here; setView picks up
        // userTarget the next time it runs.
        subscribe(StringRequest.getInstance().getStepAndScore(), new HttpSubscriber<BaseBean<CarouselBean>>() {

            @Override
            public void onNext(BaseBean<CarouselBean> carouselBeanBaseBean) {

                LogUtils.e("onNext", "onNext");

                if (carouselBeanBaseBean.status == 200) {
                    // The current user id is set on the bean before it is cached.
                    carouselBeanBaseBean.data.userid = SosoliudaApp.getACache().getAsString("user_id");
                    SosoliudaApp.getACache().put(CarouselBean.class.getSimpleName(), carouselBeanBaseBean.data);
                    SosoliudaApp.getACache().put("score", carouselBeanBaseBean.data.residuescore);
                    SosoliudaApp.getACache().put("userTarget", String.valueOf(carouselBeanBaseBean.data.usertarget));
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("onError", "onError");
            }
        });
    }


    @Subscriber(tag = "GPS_Service") // 计步服务未运行时重新启动
    public void setGpsService(boolean isopen) {
        // Ignored when isopen is false or the fragment is not attached; otherwise setupService
        // runs only if StepReceiver3 reports the service as not running.
        if (getActivity()!= null && isAdded() && isopen) {
            if (!StepReceiver3.isServiceRunning(getActivity())) {
                setupService();
            }
        }
    }

    private void getQJMInfo() { //获取计步钱脚忙领取信息
        // The panel is shown only when the server reports income and is_collect equals 1; any
        // other reply leaves it as it was.
        subscribe(StringRequest.getInstance().getQJMIngo(), new HttpSubscriber<UserIncomeBean>() {
            @Override
            public void onNext(UserIncomeBean data) {
                if (data != null && data.get_income_info.get_income.has_income) {
                    if (data.get_income_info.get_income.is_collect == 1) {
                        // The label names yesterday: one day is subtracted and the zero-based
                        // MONTH is shifted by one, so on the first of a month the previous month's
                        // last day is shown.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        int month = 1 + calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        qjmTime.setText("可领取" + month + "月" + day + "日计步钱脚忙");
                        lastdayQJM = data.get_income_info.get_income.income_num;
                        qjmNum.setText(String.valueOf(lastdayQJM));

                        // An empty phone sends the claim button to phone binding instead of
                        // claiming.
                        hasPhone = !TextUtils.isEmpty(data.get_income_info.get_income.phone);

                        mGetQJMll.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    // 放弃领取钱脚忙
    private void giveUpQJM() {
        // A positive number_result means success and hides the panel; a non-positive or missing
        // result and an error all show the same network toast.
        subscribe(StringRequest.getInstance().giveUpQJM(), new HttpSubscriber<UserResponse>(getActivity()) {
            @Override
            public void onNext(UserResponse data) {
                if (data != null && data.number_result_response != null) {
                    if (data.number_result_response.number_result > 0) {
                        mGetQJMll.setVisibility(View.GONE);

                    } else {
                        ToastUtils.toastShort("请检查当前网络");
                    }
                } else {
                    ToastUtils.toastShort("请检查当前网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    // 领取计步钱脚忙
    private void getQJM() {
        // Same success rule as giveUpQJM; on success the dialog shows lastdayQJM from the last
        // getQJMInfo and the panel is hidden.
        subscribe(StringRequest.getInstance().getQJM(), new HttpSubscriber<UserResponse>(getActivity()) {
            @Override
            public void onNext(UserResponse data) {
                if (data != null && data.number_result_response != null) {
                    if (data.number_result_response.number_result > 0) {
                        UserDialog dialog = new UserDialog(getActivity(), 0);
                        dialog.showQJMSuccessDialog("计步", lastdayQJM);
                        mGetQJMll.setVisibility(View.GONE);

                    } else {
                        ToastUtils.toastShort("请检查当前网络");
                    }
                } else {
                    ToastUtils.toastShort("请检查当前网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }


    /**
     * Read by mHandler; onResume sets it and onPause clears it.
     */
    private boolean isStepRingFlash = true; //步数环上圆环是否可以闪烁
    private void setItem() {
    }

    public void getAbnormallist(){
        // Collects the unread notices, those whose abnormalread equals "0", and shows one dialog
        // listing their dates if there are any.
        subscribe(StringRequest.getInstance().getAbnormallist(), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse stepResponse) {
                if(stepResponse.get_abnormal_list_response == null) return;
                if(stepResponse.get_abnormal_list_response.steptotaldayabnormallist == null) return;
                if(stepResponse.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals == null) return;
                if(stepResponse.get_abnormal_list_response.steptotaldayabnormallist
                        .steptotaldayabnormals.size()<=0) return;
                List<StepResponse.GetAbnormalListResponseBean
                        .SteptotaldayabnormallistBean.SteptotaldayabnormalsBean> steptotaldayabnormals =
                        stepResponse.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals;
                String content = "";
                for (int i=0;i<steptotaldayabnormals.size();i++){
                    if("0".equals(steptotaldayabnormals.get(i).abnormalread)){  //未读
                        // Each createtime is parsed with yyyy/MM/dd HH:mm:ss and re-formatted as a
                        // year-month-day text; the dates are appended with no separator between
                        // them.
                        content += DateUtil.getDateToString(DateUtil.getStringToDate(steptotaldayabnormals
                                                .get(i).createtime,
                                        "yyyy/MM/dd HH:mm:ss"),
                                "yyyy年MM月dd日");
                    }
                }
                if(!TextUtils.isEmpty(content)){
                    // The joined dates are inserted into R.string.step_try through String.format.
                    shouStepDialog(String.format(getResources().getString(R.string.step_try), content));
                }
            }
        });
    }

    /**
     * Replaces userDialog with a new dialog when attached; pressing its button dismisses it and
     * asks the server to mark the notices read.
     */
    public void shouStepDialog(String content) {
        if (isAdded()){
            userDialog = new UserDialog(getActivity());
            userDialog.showStepDialog(content,"好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userDialog!=null&&userDialog.isShowing()){
                        userDialog.dismiss();
                    }
                    updateAbnormalread(); //修改为已读状态
                }
            });
        }
    }

    public void updateAbnormalread(){
        // The reply is not used, and failures are not reported.
        subscribe(StringRequest.getInstance().updateAbnormalread(),new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse stepResponse) {

            }
        });
    }
    /**
     * 显示正常数据 或者 正在计算步数
     */
    private void showStepInfoView() {
        // Below target shows the plain count in blue, equal shows the reached message, and above
        // target starts the alternation by sending message 2, which shows the count first.
        int stepCount = stepBean.getStepcount();
        if(stepCount < user_target){
            showStepCountView(false);
        }else if(stepCount > user_target){
            mHandler.sendEmptyMessage(2);
        }else if(stepCount == user_target){
            showStepReachTargetView(); // 达标显示
        }
    }
    /**
     * Alternates the counter: message 1 shows the exceeded text and queues 2 after 2000 ms,
     * message 2 shows the coloured count and queues 1 after 5000 ms. Each case removes pending
     * messages of the other kind before queueing its own. The cycle ends when flashing is off, or
     * when the count is no longer above target, in which case the normal view is redrawn.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(!isStepRingFlash){
                removeMessages(1);
                removeMessages(2);
                return;
            }
            if(stepBean!=null&&stepBean.getStepcount()<=user_target){
                removeMessages(1);
                removeMessages(2);
                showStepInfoView();
                return;
            }
            switch (msg.what){
                case 1:
                    removeMessages(2);
                    showStepCountOverView();
                    sendEmptyMessageDelayed(2, 2000);
                    break;
                case 2:
                    removeMessages(1);
                    showStepCountView(true);
                    sendEmptyMessageDelayed(1, 5000);
                    break;
            }
        }
    };
    /**
     * 显示已超越自我
     */
    private void showStepCountOverView() {
        // Hides the number and shows the exceeded text coloured by the target multiple; the last
        // argument 0 leaves the badge image unchanged.
        mStepTipContentView.setVisibility(View.VISIBLE);
        mStepCountView.setVisibility(View.GONE);
        mStepTipTitleView.setText("不错哟");
        mStepTipContentView.setText("已超越自我");
        setTipColor(user_target,stepBean.getStepcount(),mStepTipContentView,0);
    }

    /**
     * 单独显示步数 或者 闪烁步数
     * @param isBeyond：是否超越目标（true：超越）
     */
    private void showStepCountView(boolean isBeyond) {
        // Shows and restarts the rising counter at today's count on every call; isBeyond false
        // uses the fixed blue, true the colour for the target multiple.
        mStepTipContentView.setVisibility(View.GONE);
        mStepCountView.setVisibility(View.VISIBLE);
        mStepTipTitleView.setText("今日步数");
        mStepCountView.withNumber(stepBean.getStepcount()).start();
        if(!isBeyond)
            mStepCountView.setTextColor(Color.parseColor("#0378d1"));
        else
            setTipColor(user_target,stepBean.getStepcount(),mStepCountView,0);
    }

    /**
     * 达标提示文字
     */
    private void showStepReachTargetView() {
        mStepTipContentView.setVisibility(View.VISIBLE);
        mStepCountView.setVisibility(View.GONE);
        mStepTipTitleView.setText("恭喜你");
        mStepTipContentView.setText("达标啦");
        // The value is a parsed colour int passed straight to setTextColor, the same blue as the
        // below-target count.
        int resId =  Color.parseColor("#0378d1");
        mStepTipContentView.setTextColor(resId);
    }

    /**
     * 按步数是目标的几倍设置文字颜色，step 为 1 时同时更新等级图标
     */
    private void setTipColor(int targetStep,int stepCount,TextView textView,int step){
        // Integer division gives the whole multiple of the target, e.g. 12000 steps on a 5000 goal
        // give 2 and the second colour. Multiples 0 and 1 share the first band, each whole
        // multiple from 2 to 6 has its own, and 7 or more take the last. Only calls with step 1,
        // as from setView, also change the badge image.
        int rtStep = stepCount/targetStep;
        if(rtStep<2){
            textView.setTextColor(Color.parseColor("#0378d1"));//颜色蓝色
            if (step==1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag01);
            }
        }else if(rtStep>=2&&rtStep<3){
            textView.setTextColor(Color.parseColor("#00c9c9"));//颜色淡蓝色
            if (step==1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag02);
            }
        }else if(rtStep>=3&&rtStep<4){
            textView.setTextColor(Color.parseColor("#02813a"));//颜色绿色
            if (step==1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag03);
            }
        }else if(rtStep>=4&&rtStep<5){
            textView.setTextColor(Color.parseColor("#ff9e00"));//颜色黄色
            if (step==1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag04);
            }
        }else if(rtStep>=5&&rtStep<6){
            textView.setTextColor(Color.parseColor("#e76a00"));//颜色橙色
            if (step==1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag05);
            }
        }else if(rtStep>=6&&rtStep<7){
            textView.setTextColor(Color.parseColor("#be1505"));//颜色红色
            if (step==1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag06);
            }
        }else if(rtStep>=7){
            textView.setTextColor(Color.parseColor("#9a00bb"));//颜色紫色
            if (step==1) {
                iv_qjmtag.setImageResource(R.drawable.qjmtag07);
            }
        }
    }

    /**
     * Handles the city_limit_select event, whose data is "code,name": the name goes to tv_address,
     * the code becomes currentCity, and today's restriction is requested again. The data needs at
     * least two comma-separated parts, and both must be non-empty for anything to change.
     */
    @Subscriber(tag = "city_limit_select")
    private void getLimitInfo(String data){
        Date date = new Date();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        String strs[] = data.split(",");
        if(!TextUtils.isEmpty(strs[0])&&!TextUtils.isEmpty(strs[1])){
            tv_address.setText(strs[1]);
            currentCity = strs[0];
            getLimitNumber(sdf.format(date));
        }

    }

}
