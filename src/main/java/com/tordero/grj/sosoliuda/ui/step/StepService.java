/*
 * Runs as a background Android service that counts steps and keeps today's totals in a local
 * database, split into timed segments and per-hour buckets that are uploaded through
 * StringRequest. onCreate opens the database, loads or rebuilds today's StepBean, registers time
 * and screen broadcasts, starts sensor registration on a worker thread and starts a 30-second
 * self-restarting timer. Sensor events and the accelerometer fallback both feed save(step), which
 * adds to the running total, refreshes the ongoing notification and pushes the bean plus sorted
 * hour rows to the bound client's Messenger. The timer and the broadcasts drive setPreservation
 * (closing a segment) and isNewDay (hour buckets and day rollover). All methods share and replace
 * the stepBean and stepFragmentBean fields in place.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.stepcount.StepDetector;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.DbUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;

/**
 * Implements SensorEventListener so the hardware step counter or step detector can report straight
 * to this service; the accelerometer fallback goes through a separate StepDetector listener
 * instead.
 */
public class StepService extends Service implements SensorEventListener {
    /**
     * Rebuilt from scratch on every initNotify call, so it only holds the most recent
     * notification's settings.
     */
    NotificationCompat.Builder mBuilder;
    /**
     * Today's running record: stepcount is the total, laststepcount is the total when the last
     * segment was closed, and daystepcount is the last raw value read from the hardware counter;
     * reset paths replace the whole object.
     */
    public StepBean stepBean = new StepBean();
    /**
     * The segment currently open; its starttime and endtime are seconds since the epoch, and a
     * starttime of zero or less means no step has opened it yet.
     */
    StepFragmentBean stepFragmentBean = new StepFragmentBean();
    /**
     * Reply channel of the last client that sent message 0; while it is null save() only updates
     * the notification and skips the reply.
     */
    private Messenger messenger;
    private SensorManager sensorManager;
    /**
     * Daily goal read from the "userTarget" cache entry; 0 means the notification falls back to a
     * goal of 5000.
     */
    private int user_target;
    private StepDetector stepDetector;
    private BroadcastReceiver mBatInfoReceiver;
    private TimeCount time;
    /**
     * Static selector read by onSensorChanged: 0 for TYPE_STEP_COUNTER, 1 for TYPE_STEP_DETECTOR,
     * and -1 when neither is registered (the accelerometer path or before registration).
     */
    private static int stepSensor = -1;
    /**
     * Length of one timer cycle in milliseconds; onFinish runs once per cycle and restarts the
     * countdown.
     */
    private static int duration = 30000;    //30s运行一次
    /**
     * Minute stamp written by each isNewDay run; the timer compares against it so it does not
     * repeat the hour bookkeeping within the same minute.
     */
    private String timeDate = "";
    /**
     * Set while a getSteptoDay request is in flight so a second call returns at once; both
     * callbacks clear it.
     */
    private boolean isupdate;
    /**
     * Held so a new hour upload can cancel a pending one before it subscribes again.
     */
    private Subscription subscribeUpdateHours;
    private Subscription subscribeUpdateSteps;
    /**
     * The same id is used for notify and startForeground, so each refresh replaces the one
     * notification instead of adding another.
     */
    int notifyId = 100;

    /**
     * Handles the EventBus "userExit" event: uploads steps and hours with islogin true, which
     * skips the logged-in check and clears local tables when the requests finish, then logs out of
     * the app and RongIM.
     */
    @Subscriber(tag = "userExit")
    public void exit(String str) {
        // 上传步数
        setPreservation(true, true);
        // 上传小时数
        setUpdateHours(true);
        SosoliudaApp.getInstance().exit();
        // 断开融云连接
        RongIM.getInstance().logout();
        // Both uploads read their rows and serialize them to JSON synchronously before
        // subscribing, so this delayed wipe of the token, tables and beans does not remove data
        // from the requests already started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SosoliudaApp.getACache().put("user_token", "");
                HttpHelp.token = null;
                DbUtils.deleteAll(StepBean.class);
                DbUtils.deleteAll(StepFragmentBean.class);
                DbUtils.deleteAll(StepHour.class);
                stepBean = new StepBean();
                stepFragmentBean = new StepFragmentBean();
                // Pushes the zeroed state to the notification and to any bound client.
                save(0);
            }

        }, 500);
    }

    /**
     * The order matters: EventBus registration comes first so "userExit" is caught, and the
     * database must exist before initTodayData queries it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("onCreate", "onCreate");
        EventBus.getDefault().register(this);
        // Opens the local database named "jibu" that every DbUtils call in this service reads and
        // writes.
        DbUtils.createDb(this, "jibu");
        DbUtils.getLiteOrm().setDebugged(false);
        initTodayData();
        initBroadcastReceiver();
        // Sensor lookup and registration are moved off the thread running onCreate.
        new Thread(new Runnable() {

            public void run() {
                startStepDetector();
            }
        }).start();
        startTimeCount();
    }

    /**
     * Counts down 30 s with 10 s ticks; onTick is empty, so the only effect is onFinish, which
     * restarts the timer and makes this a repeating 30-second job.
     */
    private void startTimeCount() {
        try {
            time = new TimeCount(duration, 10000);
            time.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化当天数据
    private void initTodayData() {
        LogUtils.e("initTodayData", "initTodayData" + SosoliudaApp.getACache().getAsString("user_id"));
        List<StepBean> list = DbUtils.getQueryByWhere(StepBean.class, new String[]{"date", "userid"}, new String[]{DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), SosoliudaApp.getInstance().getACache().getAsString("user_id")});
        if (list != null && list.size() > 0) {
            stepBean = list.get(list.size() - 1);
            // With both flags false, a segment is only closed if it has unsaved steps and started
            // more than 180 seconds ago; the pending fragment upload follows either way.
            setPreservation(false, false);
            // 上传小时数
            setUpdateHours(false);
            // 刷新通知并回传数据
            save(0);
        } else {
            DbUtils.deleteAll(StepBean.class);
            DbUtils.deleteAll(StepHour.class);
            DbUtils.deleteAll(StepFragmentBean.class);
            stepBean = new StepBean();
            stepBean.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
            stepBean.setUserid(SosoliudaApp.getACache().getAsString("user_id"));
            DbUtils.insert(stepBean);
            stepFragmentBean = new StepFragmentBean();
            stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
            if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_id")) && Integer.parseInt(SosoliudaApp.getACache().getAsString("user_id")) > 0) {
                getSteptoDay();
            }
        }
    }

    /**
     * Wipes local tables and inserts an empty bean for today at once, so the client sees zero
     * until the response arrives; the response or the error then rebuilds the state again.
     */
    public void getSteptoDay() {
        if (isupdate) {
            return;
        }
        LogUtils.e("getSteptoDay", "getSteptoDay");
        isupdate = true;
        DbUtils.deleteAll(StepBean.class);
        DbUtils.deleteAll(StepHour.class);
        DbUtils.deleteAll(StepFragmentBean.class);
        stepBean = new StepBean();
        stepBean.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
        stepBean.setUserid(SosoliudaApp.getACache().getAsString("user_id"));
        DbUtils.insert(stepBean);
        stepFragmentBean = new StepFragmentBean();
        stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
        StringRequest.getInstance().getSteptoDay().subscribe(new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse responseBody) {
                // Everything is wiped and rebuilt again at response time, so rows written while
                // the request was in flight are replaced by the server values.
                stepBean = new StepBean();
                stepBean.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                stepBean.setUserid(SosoliudaApp.getACache().getAsString("user_id"));
                DbUtils.deleteAll(StepFragmentBean.class);
                DbUtils.deleteAll(StepBean.class);
                DbUtils.deleteAll(StepHour.class);
                stepFragmentBean = new StepFragmentBean();
                stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                stepFragmentBean.userid = SosoliudaApp.getACache().getAsString("user_id");
                if (responseBody.getsteptoday_response != null && responseBody.getsteptoday_response.getsteptodaymodel != null) {
                    stepBean.setDuration(TextUtils.isEmpty(responseBody.getsteptoday_response.getsteptodaymodel.duration) ? 0 : Integer.parseInt(responseBody.getsteptoday_response.getsteptodaymodel.duration));
                    stepBean.setStepcount(TextUtils.isEmpty(responseBody.getsteptoday_response.getsteptodaymodel.stepcount) ? 0 : Integer.parseInt(responseBody.getsteptoday_response.getsteptodaymodel.stepcount));
                    // laststepcount is set equal to stepcount so the server's steps are not
                    // counted again as a new local segment, because setPreservation uploads only
                    // stepcount minus laststepcount.
                    stepBean.setLaststepcount(TextUtils.isEmpty(responseBody.getsteptoday_response.getsteptodaymodel.stepcount) ? 0 : Integer.parseInt(responseBody.getsteptoday_response.getsteptodaymodel.stepcount));
                    // The user id now comes from the server response rather than the cache.
                    stepBean.setUserid(responseBody.getsteptoday_response.getsteptodaymodel.userid);
                    stepFragmentBean.userid = responseBody.getsteptoday_response.getsteptodaymodel.userid;
                    if (responseBody.getsteptoday_response.getsteptodaymodel.hour_lists != null
                            && responseBody.getsteptoday_response.getsteptodaymodel.hour_lists.hour_list != null //获取列表，里面也是item,遍历插入到数据库
                            && responseBody.getsteptoday_response.getsteptodaymodel.hour_lists.hour_list.size() > 0) {
                        List<StepResponse.GetsteptodayResponseBean.GetsteptodaymodelBean.Hour_listsBean.Hour_list> hour_lists = responseBody.getsteptoday_response.getsteptodaymodel.hour_lists.hour_list;
                        // 按照时间排序
                        Collections.sort(hour_lists);
                        int sumstepcount = 0;
                        // Buckets are numbered by the hour they end in: at 14:20 hourTime is 15,
                        // so rows with hour greater than 15 are skipped.
                        int hourTime = Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH")) + 1;
                        for (int i = 0; i < hour_lists.size(); i++) {
                            if (hour_lists.get(i).hour <= hourTime) {
                                StepHour hour = new StepHour();
                                hour.setHour(hour_lists.get(i).hour);
                                int stepcount = TextUtils.isEmpty(hour_lists.get(i).stepcount) ? 0 : Integer.parseInt(hour_lists.get(i).stepcount);
                                // Keeps a cumulative sum over the sorted rows: hours 9 and 10 with
                                // 300 and 500 steps get sums 300 and 800.
                                sumstepcount = sumstepcount + stepcount;

                                hour.setStepcount(stepcount);
                                hour.setSumstepcount(sumstepcount);
                                hour.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                                // Only the current bucket stays marked not uploaded, so isNewDay
                                // keeps updating it and it is uploaded again later; earlier
                                // buckets are treated as already on the server.
                                hour.setIsupdate(hour_lists.get(i).hour != hourTime);
                                hour.setUserid(hour_lists.get(i).userid);
                                DbUtils.insert(hour);
                            }
                        }
                    }
                }
                // The bean is inserted after the hour rows, then the guard is cleared and the
                // rebuilt state is pushed to the notification and client.
                DbUtils.insert(stepBean);
                isupdate = false;
                save(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isupdate = false;
                ToastUtils.toastShort("获取服务器计步数据失败~！");
                DbUtils.deleteAll(StepBean.class);
                DbUtils.deleteAll(StepFragmentBean.class);
                DbUtils.deleteAll(StepHour.class);
                stepBean = new StepBean();
                stepBean.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                stepBean.setUserid(SosoliudaApp.getInstance().getACache().getAsString("user_id"));
                DbUtils.insert(stepBean);
                stepFragmentBean = new StepFragmentBean();
                stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
                save(0);
            }
        });
    }

    /**
     * Every registered action except TIME_TICK runs isNewDay; TIME_TICK is only logged. The
     * receiver is registered here at runtime and removed in onDestroy.
     */
    private void initBroadcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        //关机广播
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // 屏幕亮屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // 当长按电源键弹出“关机”对话或者锁屏时系统会发出这个广播
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        //系统日期发生变更时触发的广播
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        //时间设置变化广播
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        //时间改变，代表时间流逝
        filter.addAction(Intent.ACTION_TIME_TICK);

        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    LogUtils.e("xf", "screen on");
                    isNewDay();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    LogUtils.e("xf", "screen off");
                    isNewDay();
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    LogUtils.e("xf", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
                    isNewDay();
                } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                    LogUtils.e("xf", " receive ACTION_SHUTDOWN");
                    isNewDay();
                } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                    LogUtils.e("xf", " receive ACTION_DATE_CHANGED");
                    isNewDay();
                } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
                    LogUtils.e("xf", " receive ACTION_TIME_CHANGED");
                    isNewDay();
                } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                    LogUtils.e("xf", " receive ACTION_TIME_TICK");
                }
            }
        };
        registerReceiver(mBatInfoReceiver, filter);
    }

    /**
     * Keeps the day and hour buckets in step with the running total: resets when the stored date
     * is not today, fills or creates the bucket for the current hour, and then decides whether to
     * upload hour rows or start a new day.
     */
    private void isNewDay() {

        // Recorded before any other work so TimeCount.onFinish can tell that this minute has
        // already been handled.
        timeDate = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");

        // Any minute other than 00:00 goes through the bookkeeping below; at 00:00 the final else
        // branch simply starts an empty day.
        if (!"24:00".equals(DateUtil.getDateToString(System.currentTimeMillis(), "HH:mm"))
                && !"00:00".equals(DateUtil.getDateToString(System.currentTimeMillis(), "HH:mm"))) {

            // A bean dated for another day, for example after the device slept through midnight,
            // is discarded together with all tables.
            if (stepBean == null || !DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd").equals(stepBean.getDate())) {
                //日期变化时重置当天数据
                DbUtils.deleteAll(StepBean.class);
                DbUtils.deleteAll(StepFragmentBean.class);
                DbUtils.deleteAll(StepHour.class);
                stepBean = new StepBean();
                stepBean.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                stepBean.setUserid(SosoliudaApp.getInstance().getACache().getAsString("user_id"));
                DbUtils.insert(stepBean);
                stepFragmentBean = new StepFragmentBean();
                stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
                save(0);
            }

            boolean isNextHour = false;
            int stepcounts = 0;

            // The rows are not sorted here, so "the previous row" below means the one before it in
            // query order.
            List<StepHour> list = DbUtils.getQueryByWhere(StepHour.class, new String[]{"date", "userid"}, new String[]{DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), SosoliudaApp.getInstance().getACache().getAsString("user_id")});
            if (list != null && list.size() > 0) {
                int hourTime = Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH")) + 1;
                // Searches from the end for the current bucket (hour plus one); if it is found,
                // its steps become the total minus the previous row's cumulative sum, for example
                // a total of 1500 after a previous sum of 1200 gives 300.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).hour == hourTime) {
                        isNextHour = true;
                        if (i != 0) {
                            list.get(i).setStepcount(stepBean.getStepcount() - list.get(i - 1).getSumstepcount());
                        } else {
                            list.get(i).setStepcount(stepBean.getStepcount());
                        }
                        list.get(i).setSumstepcount(stepBean.getStepcount());
                        list.get(i).setIsupdate(false);
                        DbUtils.insert(list.get(i));
                        break;
                    }
                }
                // The last row's cumulative sum is the number of steps already assigned to hour
                // rows.
                stepcounts = list.get(list.size() - 1).getSumstepcount();
            }
            // Creates the current bucket only when it is missing and new steps exist: with a last
            // sum of 1500 and a total of 1650 at 15:10, a row for hour 16 with 150 steps and a sum
            // of 1650 is inserted.
            if (!isNextHour && stepBean.getStepcount() - stepcounts > 0) {
                StepHour hour;
                hour = new StepHour();
                hour.setHour(Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH")) + 1);
                hour.setStepcount(stepBean.getStepcount() - stepcounts);
                hour.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                hour.setSumstepcount(stepBean.getStepcount());
                hour.setIsupdate(false);
                hour.setUserid(SosoliudaApp.getInstance().getACache().getAsString("user_id"));
                DbUtils.insert(hour);
            }
            // At 23:59 the pending hours are uploaded and the day is reset; the upload has already
            // read its rows and built its JSON before the wipe that follows.
            if (DateUtil.getDateToString(System.currentTimeMillis(), "HH:mm").equals("23:59")) {
                setUpdateHours(false);
                DbUtils.deleteAll(StepBean.class);
                DbUtils.deleteAll(StepFragmentBean.class);
                DbUtils.deleteAll(StepHour.class);
                stepBean = new StepBean();
                stepBean.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                stepBean.setUserid(SosoliudaApp.getInstance().getACache().getAsString("user_id"));
                DbUtils.insert(stepBean);
                stepFragmentBean = new StepFragmentBean();
                stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
                stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
                save(0);
            } else if (DateUtil.getDateToString(System.currentTimeMillis(), "HH").equals("24")
                    || DateUtil.getDateToString(System.currentTimeMillis(), "HH").equals("00")
                    || !DateUtil.getDateToString(System.currentTimeMillis(), "mm").equals("00")) {
                // 存在未上传的往期小时数据时上传
                for (int i = list.size() - 1; i >= 0; i--) {
                    int hourTime = Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "HH")) + 1;
                    if (list.get(i).hour != hourTime && !list.get(i).isupdate()) {
                        setUpdateHours(false);
                        break;
                    }
                }
                // Refreshes the client with the updated hour rows whether or not an upload
                // started.
                save(0);
            } else {
                // Reached exactly on the hour from 01:00 to 23:00: every pending bucket for today
                // is uploaded.
                setUpdateHours(false);
            }
        } else {
            DbUtils.deleteAll(StepBean.class);
            DbUtils.deleteAll(StepFragmentBean.class);
            DbUtils.deleteAll(StepHour.class);
            stepBean = new StepBean();
            stepBean.setDate(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
            stepBean.setUserid(SosoliudaApp.getInstance().getACache().getAsString("user_id"));
            DbUtils.insert(stepBean);
            stepFragmentBean = new StepFragmentBean();
            stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
            save(0);
        }
    }

    @SuppressWarnings("deprecation")
    private void initNotify() {
        mBuilder = new NotificationCompat.Builder(this);
        int maxstep = 5000 - stepBean.getStepcount();
        String userTarget = SosoliudaApp.getACache().getAsString("userTarget");
        user_target = TextUtils.isEmpty(userTarget) ? 0 : Integer.parseInt(userTarget);
        if (user_target != 0) {
            maxstep = user_target - stepBean.getStepcount();
        }
        String jingli="";
        if (!TextUtils.isEmpty(SosoliudaApp.getInstance().getACache().getAsString("user_id")) && !"-1".equals(SosoliudaApp.getInstance().getACache().getAsString("user_id"))) {
            if (maxstep > 0) {
                jingli = "距离目标还差" + maxstep + "步，加油！";
            } else {
                jingli = "今日目标已完成！";
            }
        } else {
            jingli = "您未登录";
        }
        mBuilder.setContentTitle("今日步数" + stepBean.getStepcount() + " 步")
                .setContentText(jingli)
                .setContentIntent(getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT))
                .setTicker("开始计步了") //通知首次出现在通知栏，带上升动画效果的
                .setShowWhen(false)//不显示通知时间
                .setPriority(Notification.PRIORITY_DEFAULT) //设置该通知优先级
                .setAutoCancel(false)//用户点击后不自动取消
                .setOngoing(true)//设置为一个正在进行的通知
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(StepService.this.getResources(), R.mipmap.ic_launcher));
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        LogUtils.e("notify", "notify");
        if (TextUtils.isEmpty(SosoliudaApp.getInstance().getACache().getAsString("user_id")) || "-1".equals(SosoliudaApp.getInstance().getACache().getAsString("user_id"))) {
            stopForeground(true);
            mNotificationManager.cancelAll();
        } else {
            mNotificationManager.notify(notifyId, mBuilder.build());
            // startForeground with the notification just posted keeps the service in the
            // foreground state while a user is logged in.
            startForeground(notifyId, mBuilder.build());
        }
    }

    /**
     * Opens MainActivity for a logged-in user and LoginActivity otherwise; with the fixed request
     * code 1 and the FLAG_UPDATE_CURRENT that initNotify passes, a matching PendingIntent is
     * updated rather than created again.
     */
    public PendingIntent getDefalutIntent(int flags) {
        Intent intent1 = null;
        if (!TextUtils.isEmpty(SosoliudaApp.getInstance().getACache().getAsString("user_id")) && !"-1".equals(SosoliudaApp.getInstance().getACache().getAsString("user_id"))) {
            intent1 = new Intent(StepService.this, MainActivity.class);
        } else {
            intent1 = new Intent(StepService.this, LoginActivity.class);
        }
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent1 = PendingIntent.getActivity(this, 1,
                intent1, flags);
        return pendingIntent1;
    }

    /**
     * Each bind gets a new Messenger, but every handler writes the same messenger field, so
     * replies go to whichever client registered last.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // 用来接收从 Activity传递过来的Messenger对象， 并在 MessenerHandler
        // 中进行处理。
        Messenger messenger = new Messenger(new MessenerHandler());
        return messenger.getBinder();
    }

    /**
     * Client protocol: what 0 registers the reply Messenger and, when arg1 is 0 and a user is
     * logged in, reloads today's bean or fetches it; what 2 only asks for a refresh; what 3
     * flushes data. Every reply is sent by save() as message 1.
     */
    private class MessenerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    messenger = msg.replyTo;
                    if (msg.arg1 == 0 && !TextUtils.isEmpty(SosoliudaApp.getInstance().getACache().getAsString("user_id")) && !"-1".equals(SosoliudaApp.getInstance().getACache().getAsString("user_id"))) {
                        List<StepBean> list = DbUtils.getQueryByWhere(StepBean.class, new String[]{"date", "userid"}, new String[]{DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), SosoliudaApp.getInstance().getACache().getAsString("user_id")});
                        if (list != null && list.size() > 0) {
                            stepBean = list.get(list.size() - 1);
                        } else {
                            getSteptoDay();
                        }
                    }
                    // Always answers the registering client, even while a getSteptoDay request is
                    // still running.
                    save(0);
                    break;
                case 2:
                    save(0);
                    break;
                case 3:
                    // arg1 2 runs the hour bookkeeping first and then uploads with islogin true,
                    // which clears the local tables when the requests return; any other arg1
                    // forces the current segment closed through isfengxiang and uploads normally.
                    if (msg.arg1 == 2) {
                        isNewDay();
                        setPreservation(true, true);
                        // 上传小时数
                        setUpdateHours(true);
                    } else {
                        setPreservation(false, true);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("onStartCommand", "onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // Asks the system to restart the service after it is killed and to deliver the last intent
        // again.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * From KITKAT on, the hardware step sensors are tried first; older devices, and devices
     * without those sensors, use the accelerometer-based StepDetector.
     */
    private void startStepDetector() {
        if (sensorManager != null) {
            sensorManager = null;
        }
        // 获取传感器管理器的实例
        sensorManager = (SensorManager) this
                .getSystemService(SENSOR_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            addCountStepListener();
        } else {
            addBasePedoListener();
        }
    }

    /**
     * The counter is preferred over the detector; the chosen type is stored in stepSensor so
     * onSensorChanged knows how to read the event values.
     */
    private void addCountStepListener() {
        LogUtils.e("addCountStepListener", "addCountStepListener");
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (countSensor != null) {
            stepSensor = 0;
            sensorManager.registerListener(StepService.this, countSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            LogUtils.e("xf", "countSensor");
        } else if (detectorSensor != null) {
            stepSensor = 1;
            sensorManager.registerListener(StepService.this, detectorSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            LogUtils.e("xf", "detectorSensor");
        } else {
            LogUtils.e("xf", "Count sensor not available!");
            addBasePedoListener();
        }
    }

    /**
     * Registers StepDetector at UI rate as its own listener; stepSensor stays -1, and steps reach
     * save only through the onChange callback, which ignores counts of zero or less.
     */
    private void addBasePedoListener() {
        LogUtils.e("addBasePedoListener", "addBasePedoListener");
        stepDetector = new StepDetector();
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, sensor,
                SensorManager.SENSOR_DELAY_UI);
        stepDetector
                .setOnSensorChangeListener(new StepDetector.OnSensorChangeListener() {
                    public void onChange(int step) {
                        if (step > 0) {
                            save(step);
                        }
                    }
                });
    }

    /**
     * TYPE_STEP_COUNTER reports a running count since boot, so only the difference from the stored
     * reading is added: stored 10200 and an event of 10235 add 35.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (stepSensor == 0) {
            int tempStep = (int) event.values[0];
            LogUtils.e("tempStep", tempStep);
            int gabStep = 0;
            // With no stored reading yet, the gap stays 0, so the counter's whole since-boot value
            // is never added as today's steps.
            if (stepBean.getDaystepcount() > 0) {
                gabStep = tempStep - stepBean.getDaystepcount();
            }
            // The raw reading is always stored; if the counter drops, the gap is negative and save
            // ignores it.
            stepBean.setDaystepcount(tempStep);
            save(gabStep);
        } else if (stepSensor == 1) {
            // Each detector event with value 1.0 counts as one step.
            if (event.values[0] == 1.0) {
                save(1);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    /**
     * For a positive step while logged in, this adds it to the total, opens the segment if needed,
     * moves its end to now and stores the bean; with 0 it only refreshes. It then always rebuilds
     * the notification and sends the bean and today's sorted hour rows to the registered client.
     */
    private void save(int step) {
        LogUtils.e("save", step);
        if (step > 0) {
            // Steps counted with no logged-in user are dropped; only the notification is
            // refreshed.
            if (TextUtils.isEmpty(SosoliudaApp.getInstance().getACache().getAsString("user_id")) || "-1".equals(SosoliudaApp.getInstance().getACache().getAsString("user_id"))) {
                LogUtils.e("save", step + "用户已退出，计步不正确");
                initNotify();
                return;
            } else {
                stepBean.setStepcount(stepBean.getStepcount() + step);
                if (0 >= stepFragmentBean.starttime) {
                    stepFragmentBean.starttime = System.currentTimeMillis() / 1000;
                }
                stepFragmentBean.endtime = System.currentTimeMillis() / 1000;
                DbUtils.insert(stepBean);
            }
        }
        initNotify();
        if (messenger != null) {
            try {
                // Message 1 carries the bean under "step" and the hour list under "stepHour"; an
                // empty list is sent rather than null.
                Message replyMsg = Message.obtain(null, 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("step", stepBean);
                List<StepHour> list = DbUtils.getQueryByWhere(StepHour.class, new String[]{"date", "userid"}, new String[]{DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), SosoliudaApp.getInstance().getACache().getAsString("user_id")});
                if (list == null || !(list.size() > 0)) {
                    list = new ArrayList<>();
                }
                Collections.sort(list);
                bundle.putSerializable("stepHour", (Serializable) list);
                replyMsg.setData(bundle);
                messenger.send(replyMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the open segment when it has unsaved steps and either flag is set or it is older than
     * 180 s: starting at 1000 s with an end after the start, it closes at now 1200 (200 s) but
     * waits at 1150 (150 s). With a total of 2400 and a laststepcount of 2000, the segment holds
     * 400 steps. Unuploaded segments for today are uploaded afterwards.
     */
    public void setPreservation(boolean islogin, boolean isfengxiang) {
        LogUtils.e("setPreservation", stepBean.getStepcount() + "====" + stepBean.getLaststepcount() + "====" + stepFragmentBean.starttime + "====" + System.currentTimeMillis() / 1000 + "====" + (stepBean.getStepcount() - stepBean.getLaststepcount() > 0 && (islogin || isfengxiang || (0 < stepFragmentBean.starttime && stepFragmentBean.starttime < stepFragmentBean.endtime && ((System.currentTimeMillis() / 1000 - stepFragmentBean.starttime) > 3 * 60)))));
        if (stepBean.getStepcount() - stepBean.getLaststepcount() > 0 && (islogin || isfengxiang || (0 < stepFragmentBean.starttime && stepFragmentBean.starttime < stepFragmentBean.endtime && ((System.currentTimeMillis() / 1000 - stepFragmentBean.starttime) > 3 * 60)))) {
            LogUtils.e("保存", "保存");
            //保存本段计步数据
            if (TextUtils.isEmpty(stepFragmentBean.userid)) {
                stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
            }
            if (TextUtils.isEmpty(stepFragmentBean.date)) {
                stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            }
            if (stepFragmentBean.starttime <= 0) {
                stepFragmentBean.starttime = System.currentTimeMillis() / 1000;
            }
            if (stepFragmentBean.endtime <= 0) {
                stepFragmentBean.endtime = System.currentTimeMillis() / 1000;
            }
            // Steps, calorie and distance are computed from the steps since the last closed
            // segment only.
            stepFragmentBean.stepcount = stepBean.getStepcount() - stepBean.getLaststepcount();
            stepFragmentBean.calorie = StringUtils.getCalorie(stepFragmentBean.stepcount, "");
            stepFragmentBean.distance = StringUtils.getSistance(stepFragmentBean.stepcount, "");
            // The segment's duration in seconds is also added to the day's total duration on the
            // bean.
            stepFragmentBean.duration = stepFragmentBean.endtime - stepFragmentBean.starttime;
            stepBean.setDuration(stepBean.getDuration() + stepFragmentBean.duration);
            DbUtils.insert(stepFragmentBean);
            // Moving laststepcount up to the total stops the same steps from being saved again in
            // the next segment.
            stepBean.setLaststepcount(stepBean.getStepcount());
            DbUtils.insert(stepBean);
            // Opens a new segment with no start time; the next positive save() sets it.
            stepFragmentBean = new StepFragmentBean();
            stepFragmentBean.date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            stepFragmentBean.userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
        }
        // Falls back to the bean's user id when the cache has none, so a flush during logout can
        // still find that user's rows.
        String userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
        if (TextUtils.isEmpty(userid) || userid.equals("-1")) {
            userid = stepBean.getUserid();
        }
        if (!TextUtils.isEmpty(userid) && !userid.equals("-1")) {
            List<StepFragmentBean> fragmentlist = DbUtils.getQueryByWhere(StepFragmentBean.class, new String[]{"date", "userid", "isupdate"}, DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), userid, "false");
            if (fragmentlist != null && fragmentlist.size() > 0) {
                setUpdateSteps(fragmentlist, islogin);
            } else if (islogin) {
                DbUtils.deleteAll(StepBean.class);
                DbUtils.deleteAll(StepFragmentBean.class);
                stepBean = new StepBean();
                stepFragmentBean = new StepFragmentBean();
                save(0);
            }
        }
    }


    /**
     * The islogin flag bypasses the logged-in check; any pending step upload is cancelled before
     * the new list is sent as JSON.
     */
    public void setUpdateSteps(final List<StepFragmentBean> fragmentlist, final boolean islogin) {
        LogUtils.e("上传计步数", fragmentlist.size());
        if (islogin || (!TextUtils.isEmpty(SosoliudaApp.getInstance().getACache().getAsString("user_id")) && !"-1".equals(SosoliudaApp.getInstance().getACache().getAsString("user_id")))) {
            if (subscribeUpdateSteps != null && !subscribeUpdateSteps.isUnsubscribed()) {
                subscribeUpdateSteps.unsubscribe();
            }
            subscribeUpdateSteps = StringRequest.getInstance().getUploadSteps(new Gson().toJson(fragmentlist)).subscribe(new HttpSubscriber<StepResponse>() {
                @Override
                public void onNext(StepResponse responseBody) {
                    LogUtils.e("onNext", "onNextgetUpload");
                    // On logout, local tables are cleared whatever the result; otherwise rows are
                    // marked uploaded only when bool_result is true, so failed rows keep isupdate
                    // false and are picked up again by the next setPreservation.
                    if (islogin) {
                        DbUtils.deleteAll(StepBean.class);
                        DbUtils.deleteAll(StepFragmentBean.class);
                        stepBean = new StepBean();
                        stepFragmentBean = new StepFragmentBean();
                    } else {
                        if (responseBody.bool_result_response != null && responseBody.bool_result_response.bool_result) {
                            LogUtils.e("onNext", "上传成功");
                            for (int i = 0; i < fragmentlist.size(); i++) {
                                fragmentlist.get(i).isupdate = true;
                            }
                            DbUtils.insertAll(fragmentlist);
                        }
                    }
                    save(0);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtils.e("onError", "onErrorgetUploadSteps" + e.getMessage());
                    if (islogin) {
                        DbUtils.deleteAll(StepBean.class);
                        DbUtils.deleteAll(StepFragmentBean.class);
                        stepBean = new StepBean();
                        stepFragmentBean = new StepFragmentBean();
                    }
                    save(0);
                }
            });
        }
    }

    /**
     * Uploads today's hour rows whose isupdate is false; islogin bypasses the logged-in check but
     * a user id from the cache or the bean is still required.
     */
    public void setUpdateHours(final boolean islogin) {
        String userid = SosoliudaApp.getInstance().getACache().getAsString("user_id");
        if (TextUtils.isEmpty(userid) || userid.equals("-1")) {
            userid = stepBean.getUserid();
        }
        if (!TextUtils.isEmpty(userid) && !userid.equals("-1") && (islogin || (!TextUtils.isEmpty(SosoliudaApp.getInstance().getACache().getAsString("user_id")) && !"-1".equals(SosoliudaApp.getInstance().getACache().getAsString("user_id"))))) {
            final List<StepHour> list = DbUtils.getQueryByWhere(StepHour.class, new String[]{"date", "userid", "isupdate"}, DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), userid, "false");
            LogUtils.e("上传小时数", list.size());
            if (list != null && list.size() > 0) {
                // Cancels any pending hour upload so only the newest list is in flight.
                if (subscribeUpdateHours != null && !subscribeUpdateHours.isUnsubscribed()) {
                    subscribeUpdateHours.unsubscribe();
                }
                subscribeUpdateHours = StringRequest.getInstance().getUploadHours(new Gson().toJson(list)).subscribe(new HttpSubscriber<StepResponse>() {
                    @Override
                    public void onNext(StepResponse responseBody) {
                        // On logout the hour table is cleared whatever the result; otherwise rows
                        // are marked uploaded only on a true bool_result and written back.
                        if (islogin) {
                            DbUtils.deleteAll(StepHour.class);
                        } else {
                            if (responseBody.bool_result_response != null && responseBody.bool_result_response.bool_result) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setIsupdate(true);
                                }
                                DbUtils.insertAll(list);
                            }
                        }
                        save(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError", "onErrorgetgetUploadHours" + e.getMessage());
                        if (islogin) {
                            DbUtils.deleteAll(StepHour.class);
                        }
                        save(0);
                    }
                });
            } else if (islogin) {
                DbUtils.deleteAll(StepHour.class);
                save(0);
            }
        }
    }

    /**
     * Undoes what onCreate set up: the receiver, the EventBus registration, the timer, and both
     * possible sensor listeners.
     */
    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy", "onDestroy");
        super.onDestroy();
        unregisterReceiver(mBatInfoReceiver);
        EventBus.getDefault().unregister(this);
        if (time != null) {
            time.cancel();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(StepService.this);
            if (stepDetector != null) {
                sensorManager.unregisterListener(stepDetector);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e("onUnbind", "onUnbind");
        // The default result is false, so onRebind is not called for later binds.
        return super.onUnbind(intent);
    }

    /**
     * A countdown used as a repeating 30-second tick: onTick does nothing, and onFinish does the
     * work and restarts the countdown.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Each cycle may close the open segment under the 180-second rule and uploads any
            // pending segments.
            setPreservation(false, false);
            // The hour bookkeeping runs at most once per minute from here, because isNewDay
            // updates timeDate each time it runs.
            if (!timeDate.equals(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                isNewDay();
            }
            try {
                if (time == null) {
                    startTimeCount();
                } else {
                    // Cancels and restarts the same timer for another full period; the onTick call
                    // has no effect because the method is empty.
                    time.cancel();
                    time.onTick(duration);
                    time.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }
}
