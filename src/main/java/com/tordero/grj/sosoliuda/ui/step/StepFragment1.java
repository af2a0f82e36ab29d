/*
 * Runs the step screen: today's step count from a bound StepService, an hourly line chart, a
 * target ring and reward text, a scrolling goods strip, the calendar line, car-restriction info,
 * and a panel for claiming or giving up a daily income. Step data come from StepService over
 * Messengers: handleMessage stores stepBean and listhour, then calls setView to redraw. Network
 * calls go through subscribe with HttpSubscriber callbacks, and these either update views or write
 * values to ACache that setView later reads. onResume binds the service and reloads config,
 * carousel and income when the user is logged in, and onPause halts the mHandler display loop and
 * the auto-scroll. EventBus tags let other code trigger reloads, logout, GPS restarts and city
 * changes.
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
import com.tordero.grj.sosoliuda.ui.view.StepRingNewView;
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

public class StepFragment1 extends SosoFragment implements Handler.Callback, View.OnClickListener {
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.get_money_ll)
    AutoLinearLayout mGetQJMll;
    @BindView(R.id.get_money_time)
    TextView qjmTime;
    @BindView(R.id.get_money_num)
    TextView qjmNum;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.step_ringview)
    StepRingNewView stepRingview;
    @BindView(R.id.step_count)
    RiseNumberTextView mStepCountView;
    @BindView(R.id.step_tip_title)
    TextView mStepTipTitleView;
    @BindView(R.id.step_tip_content)
    TextView mStepTipContentView;
    @BindView(R.id.score_tv)
    TextView scoreTv;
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
    FrameLayout mFlDriveOrbit;
    @BindView(R.id.fl_step_orbit)
    FrameLayout mFlStepOrbit;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_limit_number)
    TextView mTvLimitNumber;
    @BindView(R.id.tv_is_limit)
    TextView tv_is_limit;
    @BindView(R.id.al_calendar)
    AutoLinearLayout mAlCalendar;
    @BindView(R.id.al_limit)
    AutoLinearLayout mAlLimit;
    @BindView(R.id.iv_rili)
    ImageView mIvRili;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Layout inflated by SosoFragment; it must contain every id bound above, or
     * StepFragment1$$ViewBinder.bind fails.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.step_fragment_layout1;
    }


    /**
     * City key sent with the restriction request. initData sets it before the first
     * getLimitNumber, and getLimitInfo replaces it with the first part of a city_limit_select
     * event.
     */
    private String currentCity;
    @Override
    protected void initViews() {

    }

    private Intent intent;
    /**
     * Holds bindService's result, so onDestroy and the delayed step in exit call unbindService
     * only after a successful bind. Both reset it to false so the unbind runs at most once per
     * bind.
     */
    private boolean isBind = false;

    /**
     * Stays null until onServiceConnected, and setMessenger does nothing while it is null.
     */
    private Messenger messenger;//给service发消息的

    /**
     * Wraps a Handler built with this fragment as its Callback, on the looper of the thread that
     * constructs the fragment. Service replies sent to it therefore arrive in handleMessage below.
     */
    private Messenger mGetReplyMessenger = new Messenger(new Handler(this));//接收service的回复消息
    /**
     * Replaced whole by each service reply in handleMessage. initData, onDestroy and exit reset it
     * to an empty StepBean.
     */
    public StepBean stepBean;
    /**
     * Hourly step buckets, sorted ascending by handleMessage before setView reads them by
     * position.
     */
    private List<StepHour> listhour;
    private AutoPollAdapter pollAdapter;
    private UserDialog userDialog = null;
    /**
     * True between onResume and onPause. mHandler checks it first, so the alternating display
     * stops at its next message once the fragment is paused.
     */
    private boolean isStepRingFlash = true;//步数环是否刷新
    /**
     * Set in setView from the cached userTarget (5000 when absent), then compared against the step
     * count by mHandler and showStepInfoView.
     */
    private int user_target;//用户目标
    /**
     * Makes setDonghua play the GIF at most once per fragment instance.
     */
    private boolean isGif;//是否已显示过gif

    /**
     * Alternates the step tip while the count is above user_target. Message 1 shows the
     * over-target tip and queues message 2 after 2000 ms. Message 2 shows the count in orange and
     * queues message 1 after 5000 ms, so the cycle is 2 s of tip and 5 s of count. Each branch
     * removes the other pending message, so at most one stays queued.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isStepRingFlash) {
                removeMessages(1);
                removeMessages(2);
            } else if (stepBean != null && stepBean.getStepcount() <= user_target) {
                removeMessages(1);
                removeMessages(2);
                showStepInfoView();
            } else {
                switch (msg.what) {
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
        }
    };

    /**
     * Connection used by setupService. A disconnect triggers setupService again to rebind, and a
     * connect creates the outgoing messenger and sends the first request.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //当服务被异常意外关闭时执行
            //比如内存不足的时候，该服务进程会被优先干掉的
            setupService();

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //当绑定成功时执行

            messenger = new Messenger(service);
            // The first message to the service is type 0 with arg1 0, carrying mGetReplyMessenger
            // as replyTo. Its replies with what 1 are handled in handleMessage.
            setMessenger(0, 0);
        }

    };


    @Override
    public void initData() {
        // stepBean and listhour are created before any request is made, so setView never reads a
        // null bean on its first run.
        stepBean = new StepBean();
        listhour = new ArrayList<StepHour>();
        // Must be set before getLimitNumber, because that request reads currentCity.
        currentCity = "beijing";
        Date date = new Date(); // 当前时间
        // Pattern yyyy-M-d has no leading zeros on month or day; getLimitInfo builds today's date
        // with the same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        getLimitNumber(sdf.format(date));
        getAbnormallist();
        setCalendarInfo();
        setSetUp();
        setGood();
    }

    /**
     * Writes the Gregorian date to mTvDate, and to mTvContent either the lunar date or the
     * non-empty festival and solar-term strings joined by "/".
     */
    private void setCalendarInfo() {
        // 农历实例
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        // Lunar is computed from the default-time-zone Calendar. Its month and day feed both the
        // displayed lunar text and the lunar festival lookup.
        Lunar lunar = new Lunar(cal);
        String dateL = "农历" + lunar.month + "月" + lunar.day + "日";
        LogUtils.v("lunar", "农历日期:" + lunar.year + "年" + lunar.month + "月" + Lunar.getChinaDayString(lunar.day));
        //获取当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        String sysDate = simpleDateFormat.format(new Date());
        // Splitting the yyyy-M-d string on "-" yields year, month and day as three integers; the
        // month here is 1-based, unlike Calendar.MONTH.
        int sys_year = Integer.parseInt(sysDate.split("-")[0]);
        int sys_month = Integer.parseInt(sysDate.split("-")[1]);
        int sys_day = Integer.parseInt(sysDate.split("-")[2]);
        mTvDate.setText(sys_year + "年" + sys_month + "月" + sys_day + "日");
        //万年历类
        DPCNCalendar dpcnCalendar = new DPCNCalendar();
        //公历节日
        String festivalG = dpcnCalendar.getFestivalG(sys_month, sys_day);
        //农历节日
        String festivalL = dpcnCalendar.getFestivalL(lunar.month, lunar.day);
        //节气
        String solarTerm = dpcnCalendar.getSolarTerm(sys_year, sys_month, sys_day);
        LogUtils.v("dpcnCalendar", "festivalG:" + festivalG + "festivalL:" + festivalL + "solarTerm:" + solarTerm);
        // The eight branches cover every empty or non-empty combination of the three strings, so
        // exactly one always sets mTvContent. The join order is Gregorian festival, then lunar
        // festival, then solar term. For example, only a Gregorian festival plus a solar term
        // gives "festivalG/solarTerm".
        if (TextUtils.isEmpty(festivalG) && TextUtils.isEmpty(festivalL) && TextUtils.isEmpty(solarTerm)) {
            //无节日和节气时显示农历
            mTvContent.setText(dateL);
        } else if (!TextUtils.isEmpty(festivalG) && TextUtils.isEmpty(festivalL) && TextUtils.isEmpty(solarTerm)) {
            mTvContent.setText(festivalG);
        } else if (TextUtils.isEmpty(festivalG) && !TextUtils.isEmpty(festivalL) && TextUtils.isEmpty(solarTerm)) {
            mTvContent.setText(festivalL);
        } else if (TextUtils.isEmpty(festivalG) && TextUtils.isEmpty(festivalL) && !TextUtils.isEmpty(solarTerm)) {
            mTvContent.setText(solarTerm);
        } else if (!TextUtils.isEmpty(festivalG) && !TextUtils.isEmpty(festivalL) && TextUtils.isEmpty(solarTerm)) {
            mTvContent.setText(festivalG + "/" + festivalL);
        } else if (!TextUtils.isEmpty(festivalG) && TextUtils.isEmpty(festivalL) && !TextUtils.isEmpty(solarTerm)) {
            mTvContent.setText(festivalG + "/" + solarTerm);
        } else if (TextUtils.isEmpty(festivalG) && !TextUtils.isEmpty(festivalL) && !TextUtils.isEmpty(solarTerm)) {
            mTvContent.setText(festivalL + "/" + solarTerm);
        } else if (!TextUtils.isEmpty(festivalG) && !TextUtils.isEmpty(festivalL) && !TextUtils.isEmpty(solarTerm)) {
            mTvContent.setText(festivalG + "/" + festivalL + "/" + solarTerm);
        }
    }

    /**
     * Requests car-restriction data for currentCity on the given yyyy-M-d date. A null response, a
     * missing response object or an empty number is shown the same way as the explicit
     * no-restriction value: green label with the number hidden.
     */
    private void getLimitNumber(final String currentDate) {
        subscribe(StringRequest.getInstance().getXianXingData(currentCity, currentDate), new HttpSubscriber<CarRestrictionDataResponse>() {
            @Override
            public void onNext(CarRestrictionDataResponse carRestrictionDataResponse) {
                if (carRestrictionDataResponse != null && carRestrictionDataResponse.get_car_restriction_data_response != null && !TextUtils.isEmpty(carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number)) {
                    if (carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number.equals("不限行")) {
                        tv_is_limit.setText("今日不限行");
                        tv_is_limit.setTextColor(getResources().getColor(R.color.c4fbc4f));
                        // INVISIBLE rather than GONE keeps the number's space in the layout, so
                        // the row does not shift between the two states.
                        mTvLimitNumber.setVisibility(View.INVISIBLE);
                    } else {
                        tv_is_limit.setText("限行");
                        tv_is_limit.setTextColor(getResources().getColor(R.color.c959595));
                        mTvLimitNumber.setVisibility(View.VISIBLE);
                        String str = "尾号" + carRestrictionDataResponse.get_car_restriction_data_response.car_restriction.number + "停驶";
                        final SpannableStringBuilder style = new SpannableStringBuilder(str);
                        List<Integer> numPointList = StringUtils.getNumPoint(str);
                        for (int i : numPointList) {
                            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c33a6ff)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mTvLimitNumber.setText(style);
                    }
                } else {
                    tv_is_limit.setText("今日不限行");
                    tv_is_limit.setTextColor(getResources().getColor(R.color.c4fbc4f));
                    mTvLimitNumber.setVisibility(View.INVISIBLE);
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
     * Plays step_gif once when the step count is zero or less and the GIF has not played yet. The
     * view is sized to full width with a height of 674 and a top margin of 30 in AutoUtils percent
     * units.
     */
    private void setDonghua() {
        if (!isGif && stepBean.getStepcount() <= 0) {
            if (!isGif) {
                // isGif is set before the image loads, so a second call during loading does not
                // start another play.
                isGif = true;//控制只播放一次
                if (stepSdv != null) {
                    stepSdv.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AutoUtils.getPercentWidthSize(674));
                    params.setMargins(0, AutoUtils.getPercentWidthSize(30), 0, 0);
                    stepSdv.setLayoutParams(params);
                    FrescoUtils.loadGifImage(R.drawable.step_gif, stepSdv, new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(final String id, final ImageInfo imageInfo, final Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            if (animatable != null) {
                                animatable.start();
                            }
                            //设置播放一遍
                            try {
                                // Sets the drawable's private mTotalLoops field to 1 by
                                // reflection. If the field is missing or animatable is a different
                                // type, the exception is printed and the animation keeps its own
                                // loop count.
                                Field field = AbstractAnimatedDrawable.class.getDeclaredField("mTotalLoops");
                                field.setAccessible(true);
                                field.set(animatable, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The hide is scheduled only for an AbstractAnimatedDrawable, since
                            // only it reports a duration. After one full duration the animation
                            // stops if still running and the view is set to GONE.
                            if (animatable instanceof AbstractAnimatedDrawable) {
                                AbstractAnimatedDrawable animatedDrawable = (AbstractAnimatedDrawable) animatable;
                                int duration = animatedDrawable.getDuration();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (animatable != null && animatable.isRunning()) {
                                            animatable.stop();
                                        }
                                        if (stepSdv != null) {
                                            stepSdv.setVisibility(View.GONE);
                                        }
                                    }
                                }, duration);
                            }
                        }
                    });
                }
            }

        }

    }

    /**
     * Loads the goods list with argument 1 and, when it is non-empty, shows the strip and starts
     * the auto-scrolling RecyclerView. An empty or missing list leaves stepAprvll in its layout
     * state.
     */
    private void setGood() {
        subscribe(StringRequest.getInstance().getSubjectGoods(1), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse o) {
                if (o != null && o.get_apply_subject_goods_response != null
                        && o.get_apply_subject_goods_response.apply_subject_goods_list != null
                        && o.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods != null
                        && o.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.size() > 0) {
                    // A list shorter than 10 is doubled once in place: 4 items become 8, 6 become
                    // 12, and 3 become 6, so a short list may still stay under 10.
                    if (o.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.size() < 10) {
                        o.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.addAll(o.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods);
                    }
                    stepAprvll.setVisibility(View.VISIBLE);
                    pollAdapter = new AutoPollAdapter(getActivity(), o.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click handler expects each item view's tag to hold its position
                            // as text, and uses it to open the detail screen for that item's
                            // goodsid.
                            int index = Integer.parseInt(v.getTag().toString());
                            Bundle bundle = new Bundle();
                            bundle.putString("good_id", pollAdapter.getItme(index).goodsid);
                            JumperUtils.JumpTo(getActivity(), GoodDetailActivity1.class, bundle);
                        }
                    });
                    stepAprv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, true));
                    stepAprv.setAdapter(pollAdapter);//绑定适配器
                    stepAprv.start();//启动滚动
                }
            }
        });

    }

    /**
     * Gathers the createtime of every record whose abnormalread is "0", reformatted from
     * yyyy/MM/dd HH:mm:ss to the 年月日 form. These are concatenated with no separator and, if any
     * exist, shown through the step_try template.
     */
    public void getAbnormallist() {

        subscribe(StringRequest.getInstance().getAbnormallist(), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse stepResponse) {
                if (stepResponse.get_abnormal_list_response != null && stepResponse.get_abnormal_list_response.steptotaldayabnormallist != null &&
                        stepResponse.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals != null &&
                        stepResponse.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals.size() > 0) {
                    List<StepResponse.GetAbnormalListResponseBean.SteptotaldayabnormallistBean.SteptotaldayabnormalsBean> steptotaldayabnormals = stepResponse.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals;
                    String content = "";
                    for (int i = 0; i < steptotaldayabnormals.size(); i++) {
                        if ("0".equals(steptotaldayabnormals.get(i).abnormalread)) {
                            content = content + DateUtil.getDateToString(DateUtil.getStringToDate(steptotaldayabnormals.get(i).createtime, "yyyy/MM/dd HH:mm:ss"), "yyyy年MM月dd日");
                        }
                    }
                    if (!TextUtils.isEmpty(content)) {
                        shouStepDialog(String.format(getResources().getString(R.string.step_try), content));
                    }
                }

            }
        });
    }

    /**
     * Shows the dialog only while the fragment is attached. Confirming dismisses it and calls
     * updateAbnormalread. The new dialog replaces userDialog, which the orbit prompts in onClick
     * also use.
     */
    public void shouStepDialog(String content) {
        if (isAdded()) {
            userDialog = new UserDialog(getActivity());
            userDialog.showStepDialog(content, "好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    updateAbnormalread();
                }
            });
        }

    }

    /**
     * Reports the records as read; the reply body is ignored and the list is not fetched again
     * here.
     */
    public void updateAbnormalread() {
        subscribe(StringRequest.getInstance().updateAbnormalread(), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse stepResponse) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before setView can run, so the mHandler loop started by showStepInfoView is not cut
        // off by a stale false from onPause.
        isStepRingFlash = true;
        // Nothing is bound or fetched for a logged-out user, and the views keep whatever they last
        // showed.
        if (SosoliudaApp.isLogin(getActivity(), false)) {

            // Runs on every resume, so bindService is called again with the same conn, and isBind
            // takes the latest result.
            setupService();
            getnowstepconfig(null);
            setCarousel(null);
            getQJMInfo();
            // The auto-scroll is restarted only when the list's canRun flag allows it, the same
            // check onPause uses before stopping it.
            if (stepAprv != null && stepAprv.canRun)
                stepAprv.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag halts the mHandler loop at its next message, because that message
        // removes both pending ids and queues no new one.
        isStepRingFlash = false;
        if (stepAprv != null && stepAprv.canRun)
            stepAprv.stop();
    }

    /**
     * Reads the cached SetUp flag. An empty value or "true" shows the help strip stepLl, and any
     * other value makes it INVISIBLE. step_iv_close stores "false" and step_ll2 stores "true".
     */
    public void setSetUp() {
        String asString = SosoliudaApp.getACache().getAsString("SetUp");
        if (TextUtils.isEmpty(asString)) {
            stepLl.setVisibility(View.VISIBLE);
        } else {
            if ("true".equals(asString)) {
                stepLl.setVisibility(View.VISIBLE);
            } else {
                stepLl.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.al_limit, R.id.iv_rili, R.id.fl_drive_orbit, R.id.fl_step_orbit, R.id.title_tv, R.id.step_ll2, R.id.step_iv_close, R.id.share_img
            , R.id.score_tv, R.id.qjm_quan, R.id.target_ll, R.id.step1_all, R.id.step3_all, R.id.qjm_give_up, R.id.qjm_get})
    @Override
    public void onClick(View view) {
        // Returns early when ToastUtils.isFastClick reports a repeat tap, on top of the debouncing
        // done by the binder.
        if (ToastUtils.isFastClick()) {
            return;
        }
        // Read for every click but used only by the two orbit cases, which branch on whether the
        // GPS provider is enabled.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        switch (view.getId()) {
            case R.id.title_tv://跳到日历选择界面
                //跳到日历选择界面 发送今日步数过去
                Bundle bundle = new Bundle();
                // Passes today's count and MainActivity.getViewHeight to the calendar; the cast
                // requires the host activity to be a MainActivity. iv_rili sends the same bundle.
                bundle.putInt("step_num", stepBean.getStepcount());
                bundle.putInt("getViewHeight", ((MainActivity) getActivity()).getViewHeight());
                JumperUtils.JumpTo(getActivity(), CalendarActivity.class, bundle);
                break;
            case R.id.score_tv:
                ReceiveDialog dialog = new ReceiveDialog(getActivity());
                dialog.show();
                break;
            case R.id.target_ll://目标点击
                JumperUtils.JumpTo(getActivity(), SetTargetActivity.class);
                break;
            case R.id.share_img://分享
                Bundle bundle1 = new Bundle();
                // listhour is cast to Serializable for the bundle; ArrayList, as created in
                // initData and exit, satisfies that cast.
                bundle1.putSerializable("listhour", (Serializable) listhour);
                bundle1.putSerializable("stepBean", stepBean);
                JumperUtils.JumpTo(getActivity(), StepShareActivity.class, bundle1);
                break;
            case R.id.qjm_give_up:
                // giveUpQJM runs only from the confirm button; closing the dialog another way
                // leaves the panel as it is.
                final UserDialog giveUpdialog = new UserDialog(getActivity(), 0);
                giveUpdialog.showSingleButtonDialog("是否确定放弃领取钱脚忙", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveUpdialog.dismiss();
                        giveUpQJM();
                    }
                });
                break;
            case R.id.qjm_get:
                // hasPhone starts true and getQJMInfo sets it from whether the income record has
                // a phone. Without a phone, the user is sent to bind one first.
                if (hasPhone) {
                    getQJM();
                } else {
                    JumperUtils.JumpTo(getActivity(), BindingPhoneActivity.class);
                }
                break;

            case R.id.qjm_quan:
                Bundle bundleCoupons = new Bundle();
                bundleCoupons.putInt("itemType", 2);
                JumperUtils.JumpTo(getActivity(), PaymentDetailsActivity1.class, bundleCoupons);
                break;
            case R.id.step1_all://计步轨迹
                JumperUtils.JumpTo(getActivity(), TrajectorySelectAvtivity.class);
                break;
            case R.id.step3_all://有轨迹记录时进地图，否则进列表
                // Fetches the first page of trajectory records. A non-empty list opens the map at
                // type 2 and index 0 with the whole list, and an empty or missing list opens the
                // list screen. A request error shows the network-error toast.
                subscribe(StringRequest.getInstance().getLocationList(1), new HttpSubscriber<StepResponse>(getActivity()) {
                    @Override
                    public void onNext(StepResponse o) {
                        if (o.get_trajectory_recordlist_response != null
                                && o.get_trajectory_recordlist_response.trajectory_record_models != null
                                && o.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model != null
                                && o.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putInt("index", 0);
                            bundle.putSerializable("list", (Serializable) o.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model);
                            JumperUtils.JumpTo(getActivity(), TrajectoryMapActivity.class, bundle);
                        } else {
                            Bundle bundlenoDate = new Bundle();
                            JumperUtils.JumpTo(getActivity(), TrajectoryListActivity.class, bundlenoDate);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                });
                break;
            case R.id.step_iv_close://关闭提示
                // Writes the flag before setSetUp reads it back, which hides stepLl at once.
                SosoliudaApp.getACache().put("SetUp", "false");
                setSetUp();
                ToastUtils.toastSingle(R.string.step_tv2);
                break;
            case R.id.step_ll2://打开帮助
                SosoliudaApp.getACache().put("SetUp", "true");
                setSetUp();
                JumperUtils.JumpTo(getActivity(), HelpActivity.class);
                break;
            case R.id.fl_step_orbit://计步轨迹
                //动态权限
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                    .setPermissions(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                    ).build()
                            ,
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
                    userDialog.showShareDialog("系统消息", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            // Every button dismisses the dialog, and only the one with id ok opens
                            // the location settings. NEW_TASK is added to that intent before it is
                            // started.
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
            case R.id.fl_drive_orbit://驾驶轨迹
                //动态权限
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                    .setPermissions(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                    ).build()
                            ,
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

            case R.id.iv_rili: //开心日历
                //跳到日历选择界面 发送今日步数过去
                Bundle b = new Bundle();
                b.putInt("step_num", stepBean.getStepcount());
                b.putInt("getViewHeight", ((MainActivity) getActivity()).getViewHeight());
                JumperUtils.JumpTo(getActivity(), CalendarActivity.class, b);
                break;
            case R.id.al_limit:
                JumperUtils.JumpToForResult(getActivity(), CalendarCityActivity.class, 666);
                break;
        }

    }

    @Override
    public boolean handleMessage(Message msg) {

        // Only what 1 is handled. Its data bundle must carry a StepBean under "step" and a
        // StepHour list under "stepHour", and any other what is ignored.
        switch (msg.what) {
            case 1:
                stepBean = (StepBean) msg.getData().getSerializable("step");
                listhour = (List<StepHour>) msg.getData().getSerializable("stepHour");
                // Sorted in place before setView, because the chart code reads hours by position
                // and takes the gap from the previous entry.
                Collections.sort(listhour);
                if (stepBean != null) {
                    setView();
                }
                break;
        }
        // Returning false lets the Handler run its own handleMessage as well; the Handler(this)
        // created above does not override it.
        return false;
    }


    /**
     * 启动服务
     */
    public void setupService() {

        // Binds only on devices with a step sensor. bindService with BIND_AUTO_CREATE is paired
        // with startService, so the service stays started even after this fragment unbinds.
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
     * 设置步数显示
     */
    public void setView() {
        // Redraws only while the fragment is attached, so calls from network callbacks or exit
        // after detach do nothing.
        boolean added = this.isAdded();
        if (added) {
            List<Double> dataSeries = new ArrayList<>();
            // The series always begins with one 0.0 point. Then each hour gets one point, and
            // missing hours are filled with 0.0 based on the gap from the previous entry's hour.
            dataSeries.add(0.0);
            if (listhour != null && listhour.size() > 0) {
                for (int i = 0; i < listhour.size(); i++) {
                    LogUtils.e("listhour" + i, listhour.get(i).getStepcount() + "===" + listhour.get(i).getHour());
                }
                int h = Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH"));
                // If the last bucket's hour is later than the current hour, that bucket is left
                // out. Trace for hours 8, 9, 12 with counts 100, 50, 30 at hour 13: 7 zeros then
                // 100, then 50, then 2 zeros then 30. Adding the leading point gives 13 values.
                for (int i = 0; i < (listhour.get(listhour.size() - 1).getHour() > h ? listhour.size() - 1 : listhour.size()); i++) {
                    if (i == 0) {
                        for (int j = 1; j < listhour.get(i).getHour(); j++) {//如果一天的第一个点不是0点
                            dataSeries.add(0.0);
                        }
                    } else {//如果上一个不是顺序延续，补零
                        int hour = listhour.get(i).getHour() - listhour.get(i - 1).getHour();
                        for (int j = 1; j < hour; j++) {
                            dataSeries.add(0.0);
                        }
                    }
                    dataSeries.add(listhour.get(i).getStepcount() * 1d);
                }
            }
            stepAcv.chartDataSet(dataSeries);
            StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean bean = (StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean) SosoliudaApp.getACache().getAsObject("get_now_stepconfig");
            String target = SosoliudaApp.getACache().getAsString("userTarget");

            // Uses the userTarget cached by setCarousel, so a new target appears on the next
            // setView after that request finishes.
            if (TextUtils.isEmpty(target))
                target = 5000 + "";
            user_target = Integer.parseInt(target);
            targetTv.setText(user_target + "");
            stepRingview.setStepSum(user_target, stepBean.getStepcount());
            if (bean != null) {

                // The reward is steps divided by unit, capped at maxstepcount divided by unit,
                // using integer division. With unit 100 and max 10000: 3000 steps gives 30 and
                // 12000 gives 100. Without cached config the divisor is 200, so 3000 steps gives
                // 15.
                int i = stepBean.getStepcount() - bean.step_config.maxstepcount > 0 ?
                        bean.step_config.maxstepcount / bean.step_config.unit :
                        stepBean.getStepcount() / bean.step_config.unit;
                scoreTv.setText("+" + i + "厘");
            } else {
                scoreTv.setText("+" + stepBean.getStepcount() / 200 + "厘");
            }
            // Picks the tip display from the count versus user_target; being over target starts
            // the mHandler loop.
            showStepInfoView();
            titleTv.setText(DateUtil.getDateToString(System.currentTimeMillis(), "M月d日"));

            // Broadcasts today's count on the STEP_COUNT tag on every redraw, including the zero
            // redraw during exit.
            EventBus.getDefault().post(stepBean.getStepcount(), "STEP_COUNT");
            stepTvMin.setText(StringUtils.getDuration(stepBean.getDuration()));
            stepTvKm.setText(StringUtils.getSistance(stepBean.getStepcount()));
            stepTvCal.setText(StringUtils.getCalorie(stepBean.getStepcount()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets to an empty bean, and the service is unbound only if a bind is recorded.
        stepBean = new StepBean();
        if (isBind) {
            isBind = false;
            getActivity().unbindService(conn);
        }
    }

    /**
     * 发送消息给service
     *
     * @param type  消息类型
     * @param index 放入 arg1 的参数
     */
    public void setMessenger(int type, int index) {
        // Sends a message whose what is type, with arg1 set to index and replyTo set so the
        // service can answer. Does nothing before connection, and a failing send (such as
        // RemoteException from a dead service) is printed and dropped.
        if (messenger != null) {
            try {
                Message msg = Message.obtain(null, type);
                msg.arg1 = index;
                msg.replyTo = mGetReplyMessenger;
                messenger.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a userExit event, clears the cached user values, stores "-1" as user_id and logs out of
     * RongIM. If attached, it sends type 3 with arg1 2 to the service and redraws with empty data.
     * After 500 ms it unbinds, clears the token, and finishes the activity unless the payload is
     * "-2".
     */
    @Subscriber(tag = "userExit")
    public void exit(final String i) {
        LogUtils.e("userExit", "userExit");
        SosoliudaApp.getACache().put("user_id", "-1");
        SosoliudaApp.getACache().put("USER_RongToken", "");
        SosoliudaApp.getACache().put("user_age", "");
        SosoliudaApp.getACache().put("user_height", "");
        SosoliudaApp.getACache().put("user_weight", "");
        SosoliudaApp.getACache().put("isHasFriend", "");
        SosoliudaApp.getACache().put("ispush", "");
        SosoliudaApp.getACache().put("user_regist_time", "");
        SosoliudaApp.getACache().put("notice_id", "");
        RongIM.getInstance().logout();
        if (getActivity() != null) {
            // Sent while still bound, before the delayed unbind below runs.
            setMessenger(3, 2);
            stepBean = new StepBean();
            listhour = new ArrayList();
            setView();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBind) {
                        isBind = false;
                        getActivity().unbindService(conn);
                    }
                    SosoliudaApp.getACache().put("user_token", "");
                    HttpHelp.token = null;
                    if (!"-2".equals(i))
                        getActivity().finish();
                }
            }, 500);
        }

    }


    /**
     * Caches the step config under get_now_stepconfig, which setView reads for the reward, and
     * redraws. The current user_id is posted on setmobiao even when the config is missing.
     */
    @Subscriber(tag = "getnowstepconfig")
    public void getnowstepconfig(String id) {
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
     * When status is 200, stamps the data with the current user_id and caches the whole bean,
     * score and userTarget. It does not redraw; those values show on the next setView, and errors
     * are only logged.
     */
    @Subscriber(tag = "updata_carousel")
    public void setCarousel(String s) {
        subscribe(StringRequest.getInstance().getStepAndScore(), new HttpSubscriber<BaseBean<CarouselBean>>() {
            @Override
            public void onNext(BaseBean<CarouselBean> carouselBeanBaseBean) {
                LogUtils.e("onNext", "onNext");
                if (carouselBeanBaseBean.status == 200) {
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

    private void setItem() {
    }

    private boolean hasPhone = true;
    /**
     * Restarts the step service when the event is true, the fragment is attached, and
     * StepReceiver3 reports the service as not running.
     */
    @Subscriber(tag = "GPS_Service")
    public void setGpsService(boolean b) {
        if (getActivity() != null && isAdded()) {
            if (b && !StepReceiver3.isServiceRunning(getActivity())) {
                setupService();
            }
        }
    }

    /**
     * Amount shown on the claim panel; getQJM reuses it in its success dialog, so it holds the
     * value from the last getQJMInfo.
     */
    private int lastdayQJM = 0;

    /**
     * Shows the claim panel only when has_income is true and is_collect is 1. Otherwise the panel
     * is left as it is; only giveUpQJM and getQJM hide it.
     */
    private void getQJMInfo() {
        subscribe(StringRequest.getInstance().getQJMIngo(), new HttpSubscriber<UserIncomeBean>(){
            @Override
            public void onNext(UserIncomeBean userIncomeBean) {
                if(userIncomeBean!=null&&userIncomeBean.get_income_info.get_income.has_income && userIncomeBean.get_income_info.get_income.is_collect == 1){
                    //显示日期和钱数
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.add rolls back across month and year edges, so on the first of a
                    // month the label shows the previous month's last day.
                    calendar.add(Calendar.DATE,-1);//往前走一天
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day =calendar.get(Calendar.DAY_OF_MONTH);
                    qjmTime.setText("可领取"+month+"月"+day+"日计步钱脚忙");
                    lastdayQJM = userIncomeBean.get_income_info.get_income.income_num;
                    qjmNum.setText(String.valueOf(lastdayQJM));
                    hasPhone = !TextUtils.isEmpty(userIncomeBean.get_income_info.get_income.phone);
                    mGetQJMll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void giveUpQJM() {
        subscribe(StringRequest.getInstance().giveUpQJM(), new HttpSubscriber<UserResponse>(getActivity()) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A number_result above 0 counts as success and hides the panel; any other reply
                // or an error shows the same network toast.
                if (userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    mGetQJMll.setVisibility(View.GONE);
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

    private void getQJM() {
        subscribe(StringRequest.getInstance().getQJM(), new HttpSubscriber<UserResponse>(getActivity()) {
            @Override
            public void onNext(UserResponse userResponse) {
                // On success the dialog shows lastdayQJM and the panel is hidden; on failure the
                // panel stays so the user can try again.
                if (userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    final UserDialog dialog = new UserDialog(getActivity(), 0);
                    dialog.showQJMSuccessDialog("计步", lastdayQJM);
                    mGetQJMll.setVisibility(View.GONE);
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
     * Expects "cityKey,displayName". When both parts are non-empty, the key becomes currentCity,
     * the name is shown, and today's restriction is fetched again.
     */
    @Subscriber(tag = "city_limit_select")
    private void getLimitInfo(String data) {
        Date date = new Date(); // 当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        String[] split = data.split(",");
        if (!TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])){
            tv_address.setText(split[1]);
            currentCity = split[0];
            getLimitNumber(sdf.format(date));
        }
    }

    /**
     * Below target shows the count in blue, equal shows the reached-target message, and above
     * target hands off to the mHandler loop through message 1.
     */
    private void showStepInfoView() {
        int stepcount = stepBean.getStepcount();
        if (stepcount < user_target) {//如果未达成，显示步数，加自定义颜色
            showStepCountView(false);
        } else if (stepcount > user_target) {//如果超过目标值，显示步数，切换UI
            mHandler.sendEmptyMessage(1);
        } else {//如果达到目标值，切换UI
            showStepReachTargetView();
        }
    }

    /**
     * Swaps the count for the over-target tip in orange; mHandler calls it from message 1.
     */
    private void showStepCountOverView() {
        mStepTipContentView.setVisibility(View.VISIBLE);
        mStepCountView.setVisibility(View.GONE);
        mStepTipTitleView.setText("不错哟");
        mStepTipContentView.setText("已超越自我");
        mStepTipContentView.setTextColor(Color.parseColor("#ff6e02"));
    }

    /**
     * The orange colour is used when the count is shown as part of the over-target loop, and blue
     * is used below target.
     */
    private void showStepCountView(boolean isBeyond) {
        mStepTipContentView.setVisibility(View.GONE);
        mStepCountView.setVisibility(View.VISIBLE);
        int color;
        mStepTipTitleView.setText("今日步数");
        mStepCountView.withNumber(stepBean.getStepcount()).start();
        color = isBeyond ? Color.parseColor("#ff6e02") : Color.parseColor("#008ae6");
        mStepCountView.setTextColor(color);
    }

    /**
     * Shown only when the count equals user_target exactly; equality stops the mHandler loop at
     * its next message.
     */
    private void showStepReachTargetView() {
        mStepTipContentView.setVisibility(View.VISIBLE);
        mStepCountView.setVisibility(View.GONE);
        mStepTipTitleView.setText("恭喜你");
        mStepTipContentView.setText("已经达标");
        int color;
        color = Color.parseColor("#008ae6");
        mStepTipContentView.setTextColor(color);
    }

}
