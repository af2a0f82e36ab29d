/*
 * A fragment that shows today's step count and drives the guide, income and carousel panels around
 * it. It binds to StepService through Messenger objects: after connecting it sends what 0 with
 * itself as the reply target, and each what 1 reply carries a StepBean plus hourly StepHour
 * records that handleMessage stores before setView redraws the ring, the hourly chart and the
 * score. Network calls fill the ACache entries setView reads, the walking target under
 * "userTarget" and the score rules under "get_now_stepconfig", and set up the QJM panel and the
 * goods carousel. EventBus subscribers let other screens trigger logout, refreshes and service
 * restarts. onResume refreshes all of this only when a user is logged in, and onDestroy unbinds
 * the service.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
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
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.CalendarActivity;
import com.tordero.grj.sosoliuda.ui.user.HelpActivity;
import com.tordero.grj.sosoliuda.ui.user.SetTargetActivity;
import com.tordero.grj.sosoliuda.ui.view.AutoPollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.LineChartView;
import com.tordero.grj.sosoliuda.ui.view.RiseNumberTextView;
import com.tordero.grj.sosoliuda.ui.view.StepringView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.animated.base.AbstractAnimatedDrawable;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Works as a Handler.Callback for the service's replies and as the single click handler for every
 * bound view id.
 */
public class StepFragment extends SosoFragment implements Handler.Callback, View.OnClickListener {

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
    StepringView stepRingview;

    @BindView(R.id.step_count)
    RiseNumberTextView stepCount;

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
    /**
     * Hourly step records from the service, kept sorted by StepHour's natural order. The chart and
     * the share screen both read this list.
     */
    private List<StepHour> listhour;
    /**
     * Replaced by each what 1 message from the service, and reset to a fresh StepBean on destroy
     * and on logout.
     */
    public StepBean stepBean;
    private Intent intent;
    private AutoPollAdapter pollAdapter;

    /**
     * Holds bindService's result, so unbindService runs only when a bind succeeded. It is set back
     * to false before unbinding so that the same bind is never released twice.
     */
    private boolean isBind = false;
    @Override
    protected int getContentViewId() {
        return R.layout.step_fragment_layout;
    }

    /**
     * Passed as replyTo on every message sent to the service, so the service's answers come back
     * to handleMessage.
     */
    private Messenger mGetReplyMessenger = new Messenger(new Handler(StepFragment.this));
    private Messenger messenger; // 计步服务的Messenger,用于向服务发送消息
    private UserDialog userDialog = null;
    /**
     * Connection to StepService. It supplies the outgoing Messenger, and its disconnect callback
     * binds and starts the service again.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection is handled by running the same bind-and-start path used on resume.
            setupService();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // setMessenger sends nothing until this is set; the greeting below is the first
            // message that can go out.
            messenger = new Messenger(service);
            setMessenger(0, 0);
        }
    };

    @Override
    protected void initViews() {

    }


    @Override
    public void initData() {
        // Placeholders that exist before the service's first reply, so setView and the share
        // screen never meet a null bean here.
        stepBean = new StepBean();
        listhour = new ArrayList<>();
        getAbnormallist();
        setSetUp();
        setGood();
        // The guide animation decision waits one second, which leaves time for a service reply to
        // set the real step count first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setDonghua();
            }
        },1000);

    }

    /**
     * Set once the guide animation has started, so it plays at most once for each fragment
     * instance.
     */
    private boolean isGif ;
    private void setDonghua() {
        //无步数时播放一次引导动画
        if (!isGif) {
            // The guide is shown only while the step count is zero or below.
            if (stepBean.getStepcount() <= 0) {
                if(!isGif){
                    isGif =true;
                    if(stepSdv != null){
                        stepSdv.setVisibility(View.VISIBLE);
                        // Height and top margin are design sizes scaled by AutoUtils to the screen
                        // width. Replacing the layout params also makes the view visible at that
                        // size.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoUtils.getPercentWidthSize(674));
                        layoutParams.setMargins(0, AutoUtils.getPercentWidthSize(30), 0, 0);
                        stepSdv.setLayoutParams(layoutParams);
                        FrescoUtils.loadGifImage(R.drawable.step_gif, stepSdv, new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, final ImageInfo imageInfo, Animatable anim) {
                                super.onFinalImageSet(id, imageInfo, anim);
                                if (anim != null) {
                                    anim.start();
                                }
                                try {
                                    // The animation's private loop count is forced to 1 by
                                    // reflection, so the GIF plays once. If this fails, the stack
                                    // trace is printed and the animation still starts.
                                    Field field = AbstractAnimatedDrawable.class.getDeclaredField("mTotalLoops");
                                    field.setAccessible(true);
                                    field.set(anim, 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // One play lasts getDuration milliseconds. A delayed task then
                                // stops the animation if it is still running and hides the view,
                                // checking for null because the views may already be unbound.
                                if (anim instanceof AbstractAnimatedDrawable) {
                                    AbstractAnimatedDrawable animatedDrawable = (AbstractAnimatedDrawable) anim;
                                    int duration = animatedDrawable.getDuration();
                                    final Animatable finalAnim = anim;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalAnim != null && finalAnim.isRunning())
                                                finalAnim.stop();
                                            if(stepSdv != null){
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
    }


    private void setGood() {
        subscribe(StringRequest.getInstance().getSubjectGoods(1), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse stepResponse) {
                if (stepResponse != null && stepResponse.get_apply_subject_goods_response != null && stepResponse.get_apply_subject_goods_response.apply_subject_goods_list != null
                        && stepResponse.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods != null && stepResponse.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.size() > 0) {
                    // Short lists are doubled in place so the auto-scrolling strip has enough
                    // items to fill it: 4 goods become 8. A list of 10 or more is left as it is.
                    if (stepResponse.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.size() < 10) {
                        stepResponse.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods.addAll(stepResponse.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods);
                    }
                    stepAprvll.setVisibility(View.VISIBLE);
                    pollAdapter = new AutoPollAdapter(getActivity(), stepResponse.get_apply_subject_goods_response.apply_subject_goods_list.apply_subject_goods, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter stores each item's position as the view tag. That
                            // position is used to look up the goods id that opens the detail
                            // screen.
                            int i = Integer.parseInt(v.getTag().toString());
                            Bundle bundle = new Bundle();
                            bundle.putString("good_id", pollAdapter.getItme(i).goodsid);
                            JumperUtils.JumpTo(getActivity(), GoodDetailActivity1.class, bundle);
                        }
                    });
                    // The strip stays hidden until at least one goods item arrives, and scrolling
                    // starts only once the adapter is attached.
                    stepAprv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getActivity(), false, true));
                    stepAprv.setAdapter(pollAdapter);
                    stepAprv.start();
                }
            }
        });
    }

    public void getAbnormallist() {
        // 获取异常步数
        subscribe(StringRequest.getInstance().getAbnormallist(), new HttpSubscriber<StepResponse>() {

            @Override
            public void onNext(StepResponse value) {
                // Goes on only when the whole nested response path exists and is non-empty. Any
                // missing level means no dialog.
                if (value.get_abnormal_list_response != null && value.get_abnormal_list_response.steptotaldayabnormallist != null
                        && value.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals != null
                        && value.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals.size() > 0) {
                    List<StepResponse.GetAbnormalListResponseBean.SteptotaldayabnormallistBean.SteptotaldayabnormalsBean> steptotaldayabnormals = value.get_abnormal_list_response.steptotaldayabnormallist.steptotaldayabnormals;
                    String string = "";
                    for (int i = 0; i < steptotaldayabnormals.size(); i++) {
                        // Only records whose abnormalread is "0" count. Their creation times are
                        // reformatted from the server pattern into a date-only form and appended
                        // one after another.
                        if ("0".equals(steptotaldayabnormals.get(i).abnormalread)) {
                            string += DateUtil.getDateToString(DateUtil.getStringToDate(steptotaldayabnormals.get(i).createtime, "yyyy/MM/dd HH:mm:ss"), "yyyy年MM月dd日");
                        }
                    }
                    // With no unread records the string stays empty, and no dialog appears.
                    if (!TextUtils.isEmpty(string)) {
                        shouStepDialog(String.format(getResources().getString(R.string.step_try), string));
                    }
                }
            }
        });
    }

    /**
     * 展示异常步数
     * @param string
     */
    public void shouStepDialog(String string) {
        // Showing the dialog needs a hosting activity, so a reply that arrives after the fragment
        // has been detached is ignored.
        if (this.isAdded()) {
            userDialog = new UserDialog(getActivity());
            userDialog.showStepDialog(string, "好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    // The read flag is updated only after the user confirms the dialog. The reply
                    // to that request is not used.
                    updateAbnormalread();
                }
            });
        }
    }

    /**
     * 更新异常记录的可读状态
     */
    public void updateAbnormalread() {
        subscribe(StringRequest.getInstance().updateAbnormalread(), new HttpSubscriber<StepResponse>() {

            @Override
            public void onNext(StepResponse value) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every refresh below is skipped while no user is logged in. This includes binding the
        // step service.
        if (SosoliudaApp.isLogin(getActivity(),false)) {
            setupService();
            getnowstepconfig(null);
            setCarousel(null);
            getQJMInfo();
            // canRun decides whether the carousel's auto-scroll is resumed here and stopped in
            // onPause, so those two calls stay paired.
            if(stepAprv!=null){
                if(stepAprv.canRun){
                    stepAprv.start();
                }
            }

        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if(stepAprv!=null){
            if(stepAprv.canRun){
                stepAprv.stop();
            }
        }

    }

    /**
     * 判断是否显示设置引导
     *
     */
    public void setSetUp() {
        String string = SosoliudaApp.getACache().getAsString("SetUp");
        // The guide shows when nothing is cached under "SetUp" or the value is "true". Any other
        // value hides it with INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(string)) {
            stepLl.setVisibility(View.VISIBLE);
        }else if("true".equals(string)){
            stepLl.setVisibility(View.VISIBLE);
        } else {
            stepLl.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    @OnClick({R.id.title_tv, R.id.step_ll2, R.id.step_iv_close, R.id.share_img,R.id.score_tv, R.id.qjm_quan, R.id.target_ll,R.id.step1_all,R.id.step3_all, R.id.qjm_give_up,R.id.qjm_get})
    public void onClick(View view) {
        // When ToastUtils reports a fast click, the click is dropped before the switch. This is in
        // addition to the debouncing the view binder already does.
        if(ToastUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.share_img:
                Bundle bundle1 = new Bundle();
                // Both values go to the share screen as Serializable extras, so StepBean and the
                // list contents must be serializable.
                bundle1.putSerializable("listhour", (Serializable) listhour);
                bundle1.putSerializable("stepBean", (Serializable) stepBean);
                JumperUtils.JumpTo(getActivity(), StepShareActivity.class, bundle1);
                break;
            case R.id.qjm_get:
                // hasPhone starts true and getQJMInfo sets it from whether the income record has
                // a phone. While it is false this button goes to phone binding.
                if(hasPhone){
                    getQJM();
                }else{
                    JumperUtils.JumpTo(getActivity(),BindingPhoneActivity.class);
                }
                break;
            case R.id.qjm_give_up:
                final UserDialog giveUpdialog = new UserDialog(getActivity(),0);
                giveUpdialog.showSingleButtonDialog("是否确定放弃领取钱脚忙", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        giveUpdialog.dismiss();
                        giveUpQJM();

                    }
                });
                break;
            case R.id.score_tv:
                ReceiveDialog dialog =new ReceiveDialog(getActivity());
                dialog.show();
                break;
            case R.id.title_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("step_num", stepBean.getStepcount());
                // The cast assumes the hosting activity is a MainActivity; inside any other
                // activity this click would throw.
                bundle.putInt("getViewHeight",((MainActivity)getActivity()).getViewHeight());
                JumperUtils.JumpTo(getActivity(), CalendarActivity.class, bundle);
                break;
            case R.id.target_ll:
                JumperUtils.JumpTo(getActivity(), SetTargetActivity.class);
                break;
            case R.id.step_ll2:
                // Opening help also stores "true", so the guide keeps showing after the user comes
                // back.
                SosoliudaApp.getACache().put("SetUp", "true");
                setSetUp();
                JumperUtils.JumpTo(getActivity(), HelpActivity.class);
                break;
            case R.id.qjm_quan:

                Bundle bundlequan = new Bundle();
                bundlequan.putInt("itemType", 2);
                JumperUtils.JumpTo(getActivity(), PaymentDetailsActivity1.class, bundlequan);
                break;
            case R.id.step1_all:
                JumperUtils.JumpTo(getActivity(),TrajectorySelectAvtivity.class);
                break;
            case R.id.step3_all:
               // Page 1 of the location list decides where this click goes. A non-empty list opens
               // the map at index 0 with type 2; an empty or missing list opens the list screen.
               subscribe(StringRequest.getInstance().getLocationList(1), new HttpSubscriber<StepResponse>(getActivity()) {

                    @Override
                    public void onNext(StepResponse value) {
                        if(value.get_trajectory_recordlist_response != null && value.get_trajectory_recordlist_response.trajectory_record_models != null
                        && value.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model != null
                        && value.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model.size() > 0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putInt("index",0);
                            bundle.putSerializable("list",(Serializable) value.get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model);
                            JumperUtils.JumpTo(getActivity(),TrajectoryMapActivity.class,bundle);
                        }else{
                            Bundle bundle1 = new Bundle();
                            JumperUtils.JumpTo(getActivity(),TrajectoryListActivity.class,bundle1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                });
                break;
            case R.id.step_iv_close:
                // Closing the guide stores "false", so setSetUp hides it now and on every later
                // call until help is opened again.
                SosoliudaApp.getACache().put("SetUp", "false");
                setSetUp();
                ToastUtils.toastSingle(R.string.step_tv2);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only what 1 is handled. It carries the "step" bean and the "stepHour" list from the
        // service.
        switch (message.what) {
            case 1:
                stepBean = (StepBean) message.getData().getSerializable("step");
                listhour = (List<StepHour>) message.getData().getSerializable("stepHour");
                // setView fills hour gaps by subtracting each entry's hour from the one before it,
                // so it depends on the list being in this sorted order.
                Collections.sort(listhour);
                // A reply without a step bean still replaces listhour but does not redraw.
                if (stepBean != null) {
                    setView();
                }
                break;
        }
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }

    public void setupService() {
        // On devices without a step counter sensor the service is neither bound nor started. The
        // Messenger then stays null, and setMessenger sends nothing.
        if (StepCountModeDispatcher.isSupportStepCountSensor(getActivity())) {
            LogUtils.e("isSupportStep", "计步中...");
            intent = new Intent(getActivity(), StepService.class);
            // BIND_AUTO_CREATE creates the service if it is not running. The separate startService
            // call keeps it running after this fragment unbinds.
            isBind = getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
            getActivity().startService(intent);
        } else {
            LogUtils.e("isSupportStep", "该设备不支持计步");
        }
    }


    // 设置显示
    public void setView() {
        // Returns early when the fragment is detached, because the bound views and getResources
        // need an attached fragment.
        if(this.isAdded()){
            List<Double> dataSeries = new ArrayList<Double>();
            // Index 0 holds a leading zero, so each later index equals the hour it stands for.
            dataSeries.add(0d);
            if (listhour != null && listhour.size() > 0) {
                for (int i = 0; i < listhour.size(); i++) {
                    LogUtils.e("listhour" + i, listhour.get(i).getStepcount() + "===" + listhour.get(i).getHour());
                }
                //时
                int hour1 = Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH"));
                // When the last record's hour is later than the current hour, that record is left
                // out of the chart. With records for hours 3 and 10 at 9 o'clock, only hour 3 is
                // plotted.
                for (int i = 0; i < ((listhour.get(listhour.size() - 1).getHour() > hour1) ? (listhour.size() - 1) : listhour.size()); i++) {
                    if (i == 0) {
                        // Zeros fill the hours before the first record. For hours 3 and 7 with 100
                        // and 200 steps, the series becomes 0,0,0,100,0,0,0,200, so 100 lands at
                        // index 3 and 200 at index 7.
                        for (int j = 1; j < listhour.get(i).getHour(); j++) {
                            dataSeries.add(0d);
                        }
                    } else {
                        int integer = listhour.get(i).getHour() - listhour.get(i - 1).getHour();
                        for (int j = 1; j < integer; j++) {
                            dataSeries.add(0d);
                        }
                    }
                    dataSeries.add((listhour.get(i).getStepcount()) * 1.0);
                }

            }
            stepAcv.chartDataSet(dataSeries);
            // Cached by getnowstepconfig, and null until that request has succeeded at least once.
            StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean bean = (StepResponse.GetNowStepconfigResponseBean.GetNowStepconfigBean) SosoliudaApp.getACache().getAsObject("get_now_stepconfig");
            String usertarge = SosoliudaApp.getACache().getAsString("userTarget");
            int udTarget ;
            // With no cached target, the goal is 5000 steps. Otherwise it is the string
            // setCarousel stored, parsed as an int.
            if( TextUtils.isEmpty(usertarge) ){
                udTarget = 5000;
            }else{
                udTarget = Integer.parseInt(usertarge);
            }
            targetTv.setText(""+udTarget);
            // The ring shows progress within the current lap and labels how many full laps are
            // done: 12000 steps against 5000 gives progress 2000 and the label "2 cir".
            stepRingview.setStepSum(udTarget, stepBean.getStepcount() % udTarget, stepBean.getStepcount() / udTarget + " cir", true);
            if (bean != null) {
                int i;
                // Steps above maxstepcount earn nothing extra. With unit 100 and max 10000, 12000
                // steps score 100 and 3000 steps score 30.
                if ((stepBean.getStepcount() - bean.step_config.maxstepcount) > 0) {
                    i = bean.step_config.maxstepcount / bean.step_config.unit;
                } else {
                    i = stepBean.getStepcount() / bean.step_config.unit;
                }
                scoreTv.setText("+" + i + "厘");
            } else {
                // Without a cached config, every 200 steps score one: 1000 steps give +5.
                scoreTv.setText("+" + (stepBean.getStepcount() / 200) + "厘");
            }

            stepCount.withNumber(stepBean.getStepcount()).start();
            titleTv.setText(DateUtil.getDateToString(System.currentTimeMillis(), "M月d日"));

            // Publishes the current count under the "STEP_COUNT" tag for other EventBus
            // subscribers.
            EventBus.getDefault().post(stepBean.getStepcount(), "STEP_COUNT");
            stepTvMin.setText(StringUtils.getDuration(stepBean.getDuration()));//分钟
            stepTvKm.setText(StringUtils.getSistance(stepBean.getStepcount())); //距离
            stepTvCal.setText(StringUtils.getCalorie(stepBean.getStepcount())); //热量
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        stepBean = new StepBean();
        // Unbinds only if a bind succeeded. The service was also started, so it keeps running
        // after this.
        if (isBind) {
            isBind = false;
            getActivity().unbindService(conn);
        }
    }


    public void setMessenger(int what, int number) {
        // Before the service connects, calls do nothing. Send failures, such as a service that has
        // died, are printed and not thrown.
        if (messenger != null) {
            try {
                Message msg = Message.obtain(null, what);
                msg.arg1 = number;
                // Every message carries the reply Messenger, so the service can answer to
                // handleMessage whatever it was asked.
                msg.replyTo = mGetReplyMessenger;
                messenger.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "userExit")
    public void exit(final String string) {
        LogUtils.e("userExit", "userExit");
        // Clears the cached user fields; user_id is set to "-1" rather than emptied. The token is
        // cleared later, in the delayed task.
        SosoliudaApp.getACache().put("user_id", "-1");
        SosoliudaApp.getACache().put("USER_RongToken", "");
        SosoliudaApp.getACache().put("user_age", "");
        SosoliudaApp.getACache().put("user_height", "");
        SosoliudaApp.getACache().put("user_weight", "");
        SosoliudaApp.getACache().put("isHasFriend", "");
        SosoliudaApp.getACache().put("ispush", "");
        SosoliudaApp.getACache().put("user_regist_time", ""); //用户注册时间
        SosoliudaApp.getACache().put("notice_id", "");

        RongIM.getInstance().logout();
        if (getActivity() != null) {
            // Sends what 3 with argument 2 to the service, then redraws with an empty bean and an
            // empty hour list, so the chart holds only its leading zero.
            setMessenger(3, 2);
            stepBean = new StepBean();
            listhour = new ArrayList<>();
            setView();
            // The 500 ms delay comes after the message to the service, and only then does the
            // fragment unbind, drop the token and maybe close the activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBind) {
                        isBind = false;
                        getActivity().unbindService(conn);
                    }
                    SosoliudaApp.getACache().put("user_token", "");
                    HttpHelp.token = null;
                    // When the event payload is "-2", the hosting activity is kept open; any other
                    // payload finishes it.
                    if (!"-2".equals(string)) {
                        getActivity().finish();
                    }

                }
            }, 500);
        }
    }

    /**
     * 更新信息
     *
     * @param string
     */
    @Subscriber(tag = "getnowstepconfig")
    public void getnowstepconfig(String string) {
        subscribe(StringRequest.getInstance().getNowstepconfig(), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse value) {
                Log.e("onNext", "onNext");
                if (value.get_now_stepconfig_response != null) {
                    // Stores the score rules setView reads and redraws straight away, so the score
                    // reflects the new rules.
                    SosoliudaApp.getACache().put("get_now_stepconfig", value.get_now_stepconfig_response.get_now_stepconfig);
                    setView();
                }
                // Posts the cached user_id under "setmobiao" after every successful reply, whether
                // or not the config was present.
                EventBus.getDefault().post(SosoliudaApp.getACache().getAsString("user_id"), "setmobiao");
            }
        });
    }



    //设置走路信息
    @Subscriber(tag = "updata_carousel")
    public void setCarousel(String string) {
        subscribe(StringRequest.getInstance().getStepAndScore(), new HttpSubscriber<BaseBean<CarouselBean>>() {

            @Override
            public void onNext(BaseBean<CarouselBean> value) {
                LogUtils.e("onNext", "onNext");
                // Any status other than 200 leaves all cached values as they were.
                if (value.status == 200) {
                    // The cached carousel data is stamped with the current user id before it is
                    // stored.
                    value.data.userid = SosoliudaApp.getACache().getAsString("user_id");
                    SosoliudaApp.getACache().put(CarouselBean.class.getSimpleName(), value.data);
                    SosoliudaApp.getACache().put("score", value.data.residuescore);
                    // The target is stored as a string because setView reads it back with
                    // getAsString and parses it. No redraw happens here, so the new goal shows at
                    // the next setView.
                    SosoliudaApp.getACache().put("userTarget", String.valueOf(value.data.usertarget));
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

    /**
     * GPS服务开启时确保计步服务运行
     *
     * @param type
     */
    @Subscriber(tag = "GPS_Service")
    public void setGpsService(boolean type) {
        // Events that arrive while the fragment is detached are ignored. Otherwise the service is
        // started only when the event is true and StepReceiver3 reports it is not running.
        if(getActivity() != null && this.isAdded()){
            if (type) {
                if (!StepReceiver3.isServiceRunning(getActivity())) {
                    setupService();
                }
            }
        }
    }

    /**
     * Yesterday's income amount as last reported, shown in the panel and again in the success
     * dialog after collecting.
     */
    private int lastdayQJM;
    /**
     * Starts true, so the collect button calls getQJM until getQJMInfo has seen a record without a
     * phone.
     */
    private boolean hasPhone = true;
    private void getQJMInfo(){
        subscribe(StringRequest.getInstance().getQJMIngo(),new HttpSubscriber<UserIncomeBean>(){

            @Override
            public void onNext(UserIncomeBean userIncomeBean) {
                // The panel is shown only when has_income is set and is_collect equals 1. Nothing
                // here hides it when those values change.
                if(userIncomeBean != null && userIncomeBean.get_income_info.get_income.has_income){
                    if(userIncomeBean.get_income_info.get_income.is_collect == 1){
                        // The label names yesterday's date. Calendar months start at 0, so a
                        // yesterday in January is shown as month 1.
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.DATE, -1);
                        int month = cal.get(Calendar.MONTH ) + 1;

                        int day = cal.get(Calendar.DAY_OF_MONTH );

                        qjmTime.setText("可领取"+month+"月"+day+"日计步钱脚忙");
                        lastdayQJM = userIncomeBean.get_income_info.get_income.income_num;
                        qjmNum.setText(String.valueOf(lastdayQJM));
                        // An empty phone on the income record sends the collect button to phone
                        // binding instead of collecting.
                        hasPhone = !TextUtils.isEmpty(userIncomeBean.get_income_info.get_income.phone);
                        mGetQJMll.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void giveUpQJM(){
        subscribe(StringRequest.getInstance().giveUpQJM(),new HttpSubscriber<UserResponse>(getActivity()){
            @Override
            public void onNext(UserResponse userResponse) {
                // A number_result above zero means the give-up was accepted, and the panel is
                // hidden. A zero result, a missing result or a request error all show the same
                // network toast.
                if(userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0){
                    mGetQJMll.setVisibility(View.GONE);
                }else{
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

    private void getQJM(){
        subscribe(StringRequest.getInstance().getQJM(),new HttpSubscriber<UserResponse>(getActivity()){
            @Override
            public void onNext(UserResponse userResponse) {
                // Success has the same test as giving up. The dialog shows the lastdayQJM amount
                // cached by the latest getQJMInfo reply before the panel is hidden.
                if(userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0){
                    UserDialog dialog = new UserDialog(getActivity(),0);
                    dialog.showQJMSuccessDialog("计步",lastdayQJM);
                    mGetQJMll.setVisibility(View.GONE);
                }else{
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
}
