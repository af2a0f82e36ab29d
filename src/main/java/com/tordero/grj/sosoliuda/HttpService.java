/*
 * Uploads step counts to the server in the background, at three moments: when the service starts
 * after a back exit, when the app process leaves the foreground, and in the last seconds of each
 * day. Two polling threads sample the process state and the clock and post messages to one
 * handler, which performs the HTTP posts and resets the shared counters in MainActivity and
 * StepDetector. Stored state lives in the DATA_STORE preferences, where the start time of the
 * current period and the pending count are kept between uploads. A generation counter lets each
 * start command replace the threads of the previous one, and lets onDestroy stop them.
 */
package com.tordero.grj.sosoliuda;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.activities.MainActivity;
import com.tordero.grj.sosoliuda.stepcount.StepCounterService;
import com.tordero.grj.sosoliuda.stepcount.StepDetector;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpService extends Service {
    /**
     * Both are assigned in onStartCommand before any polling thread starts, so the handler, which
     * only receives messages from those threads, always sees them set.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    // Polling threads keep running only while their generation is the current one.
    private volatile int threadGeneration;

    /**
     * Returns true when the app's process is found with an importance other than background, empty
     * or gone, such as foreground or visible. The loop returns at the first process with a
     * matching name.
     */
    public boolean isBackgroundRunning() {
        String processName = "com.tordero.grj.sosoliuda";
        ActivityManager activityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the app is reported as not running, which the monitor treats
        // like leaving the foreground.
        if (activityManager == null)
            return false;

        List<RunningAppProcessInfo> processList = activityManager
                .getRunningAppProcesses();
        for (RunningAppProcessInfo process : processList) {
            Log.d("==process.processName==", process.processName);
            if (process.processName.equals(processName)) {
                int status = process.importance;
                Log.d("==status==", "" + status);
                if (status == RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                        || status == RunningAppProcessInfo.IMPORTANCE_EMPTY
                        || status == RunningAppProcessInfo.IMPORTANCE_GONE)
                    return false;
                else
                    return true;
            }

        }
        // No process with this name was found, so it counts as not running.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Created in a field initializer, this handler is tied to the looper of the thread that builds
     * the service. Its messages are handled one at a time, so the counter reads and resets in the
     * two cases never interleave with each other.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted once a second by the process monitor; obj is true only on the sample
                // where the app has just stopped running.
                case 1:
                    final Boolean flag = (Boolean) msg.obj;
                    if (flag) {
                        //用户关闭时发送数据
                        final String startSecond = preferences
                                .getString(Constants.PARAM_START_DATE, "");
                        final String account = preferences
                                .getString(Constants.PARAM_ACCOUNT, "");
                        final String curTime = GetTimeUtils.getTimeSecond();
                        // The uploaded count is the stored STEP_TIMES string, while the guard
                        // below checks the in-memory counter.
                        final String step_times = preferences
                                .getString(Constants.STEP_TIMES, "");
                        // Example: with step_times at 8 nothing is sent and the counter is kept;
                        // at 11 the stored count is posted.
                        if (MainActivity.step_times > 10) {
                            HttpUtils httpUtils = new HttpUtils();
                            BaseActivity.initHttpUtils(httpUtils);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter(Constants.PARAM_ACCOUNT, account);
                            params.addBodyParameter(Constants.PARAM_STEP_COUNT,
                                    step_times);
                            Log.d("==Main.step_times==", "" + MainActivity.step_times);
                            // Reset before the request goes out, so the next once-a-second message
                            // skips the upload. The in-memory count is 0 whatever the request's
                            // outcome.
                            MainActivity.step_times = 0;
                            params.addBodyParameter(Constants.PARAM_START_DATE, startSecond);
                            params.addBodyParameter(Constants.PARAM_END_DATE, curTime);
                            String strDate = GetTimeUtils.getTimeDay();
                            params.addBodyParameter(Constants.PARAM_SDATE, strDate);
                            httpUtils.send(HttpRequest.HttpMethod.POST,
                                    Constants.URL_STEP_UPDATE, params,
                                    new RequestCallBack<String>() {

                                        @Override
                                        public void onSuccess(
                                                ResponseInfo<String> responseInfo) {
                                            String result = responseInfo.result;
                                            MainActivity.step_times = 0;
                                            StepDetector.CURRENT_STEP = 0;
                                            String preTime = GetTimeUtils.getTimeSecond();
                                            // A successful upload also marks the first-entry flag,
                                            // zeroes the stored count and starts a new period at
                                            // the current time.
                                            editor.putString(Constants.TAG_FIRST, "ok");
                                            editor.putString(Constants.STEP_TIMES, "0");
                                            editor.putString(Constants.PARAM_START_DATE,
                                                    preTime);
                                            editor.commit();
                                            try {
                                                JSONObject jsonObject = new JSONObject(
                                                        result);
                                                // If the response lacks an integer "counter", the
                                                // exception is only printed. total_step stays as it
                                                // was, while the preferences are already committed
                                                // and the step service below is still started.
                                                MainActivity.total_step = jsonObject.getInt("counter");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            startService(
                                                    new Intent(getApplicationContext(),
                                                            StepCounterService.class));
                                            Log.d("==后台退出conmmit==", result);
                                        }

                                        @Override
                                        public void onFailure(HttpException error,
                                                              String msg) {
                                            Log.d("==后台退出fail==", msg);
                                        }

                                    });
                        }
                    }
                    break;
                // Posted every two seconds by the clock thread; arg1 is 1 only inside the
                // end-of-day window.
                case 3:
                    if (msg.arg1 == 1) {
                        // 在一天结束前发送数据
                        final String startSecond_2 = preferences
                                .getString(Constants.PARAM_START_DATE, "");
                        final String account_2 = preferences
                                .getString(Constants.PARAM_ACCOUNT, "");
                        final String curTime_2 = GetTimeUtils.getTimeSecond();
                        // Needs more than 20 steps, and sends the in-memory counter rather than
                        // the stored string.
                        if (MainActivity.step_times > 20) {
                            HttpUtils httpUtils = new HttpUtils();
                            BaseActivity.initHttpUtils(httpUtils);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter(Constants.PARAM_ACCOUNT, account_2);
                            params.addBodyParameter(Constants.PARAM_STEP_COUNT,
                                    "" + MainActivity.step_times);
                            params.addBodyParameter(Constants.PARAM_START_DATE, startSecond_2);
                            params.addBodyParameter(Constants.PARAM_END_DATE, curTime_2);
                            String strDate = GetTimeUtils.getTimeDay();
                            params.addBodyParameter(Constants.PARAM_SDATE, strDate);
                            httpUtils.send(HttpRequest.HttpMethod.POST,
                                    Constants.URL_STEP_UPDATE,
                                    params, new RequestCallBack<String>() {

                                        @Override
                                        public void onSuccess(
                                                ResponseInfo<String> responseInfo) {
                                            String result = responseInfo.result;
                                            try {
                                                JSONObject jsonObject = new JSONObject(
                                                        result);
                                                String msg = jsonObject
                                                        .getString("msg");
                                                // Any other "msg" value leaves the counters and the
                                                // period start unchanged, so a later hit in the
                                                // window can retry.
                                                if (msg.equals("success")) {
                                                    // 上传成功后把总步数清零
                                                    MainActivity.total_step = 0;
                                                    // Counters and the start time are reset only
                                                    // once the upload succeeds; a failed upload's
                                                    // steps stay for the next one.
                                                    StepDetector.CURRENT_STEP = 0;
                                                    MainActivity.step_times = 0;
                                                    String preTime = GetTimeUtils.getTimeSecond();
                                                    editor.putString(Constants.PARAM_START_DATE, preTime);
                                                    editor.putString(Constants.STEP_TIMES, "0");
                                                    editor.commit();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Nothing is reset on failure, so the steps stay counted
                                        // for the next attempt.
                                        @Override
                                        public void onFailure(HttpException error,
                                                              String msg) {
                                        }

                                    });
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reloaded on each start command. The handler's callbacks use the editor taken from the
        // latest start.
        preferences = getApplicationContext().getSharedPreferences(Constants.DATA_STORE, MODE_PRIVATE);
        editor = preferences.edit();
        // Read once per start command. The monitoring thread below keeps this value even after it
        // is later reset to false.
        final boolean isBackExit = preferences.getBoolean("isBackExit", false);
        // After a back exit, the stored count for the period is uploaded once, straight away,
        // before the polling threads start.
        if (isBackExit) {
            String startSecond = preferences
                    .getString(Constants.PARAM_START_DATE, "");
            String account = preferences
                    .getString(Constants.PARAM_ACCOUNT, "");
            String curTime = GetTimeUtils.getTimeSecond();
            String step_times = preferences
                    .getString(Constants.STEP_TIMES, "");
            HttpUtils httpUtils = new HttpUtils();
            BaseActivity.initHttpUtils(httpUtils);
            RequestParams params = new RequestParams();
            params.addBodyParameter(Constants.PARAM_ACCOUNT, account);
            // A missing STEP_TIMES preference is sent as the empty string.
            params.addBodyParameter(Constants.PARAM_STEP_COUNT, "" + step_times);
            params.addBodyParameter(Constants.PARAM_START_DATE, startSecond);
            params.addBodyParameter(Constants.PARAM_END_DATE, curTime);
            String strDate = GetTimeUtils.getTimeDay();
            params.addBodyParameter(Constants.PARAM_SDATE, strDate);
            httpUtils.send(HttpRequest.HttpMethod.POST,
                    Constants.URL_STEP_UPDATE, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String result = responseInfo.result;
                            // Cleared only once the upload succeeds, so the steps of a failed
                            // upload stay stored for the next one.
                            editor.putBoolean("isBackExit", false);
                            editor.putString(Constants.STEP_TIMES, "0");
                            editor.commit();
                            Log.d("==endconmmit==", result);
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            Log.d("==endfail==", msg);
                        }

                    });
            Log.d("====", "服务现在已经上传了数据");
        }
        // Each start command raises the generation. Threads from an earlier start see the mismatch
        // at their next loop check and exit, so only one pair keeps polling.
        final int generation = ++threadGeneration;
        // 每两秒检查一次时间，在一天结束前通知上传数据
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The generation is checked only at the top of the loop. A superseded thread can
                // still sleep and post one more message before it stops.
                while (generation == threadGeneration) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The comparisons below expect the time as hours, minutes and seconds joined
                    // by colons.
                    String timeSecond = GetTimeUtils.getSecond();
                    int flag = 0;
                    // The window is two seconds wide to match the two-second sleep, so one sample
                    // normally lands in it. A second hit after the first upload succeeded finds
                    // step_times already 0 and does nothing.
                    if (timeSecond.equals("23:59:50")
                            || timeSecond.equals("23:59:51")) {
                        flag = 1;
                    }
                    // A message is posted every cycle, even with flag 0; the handler ignores it
                    // unless arg1 is 1.
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.arg1 = flag;
                    handler.sendMessage(msg);
                }
            }
        }).start();

        // 这是一个线程，每秒查询应用进程的状态
        new Thread(new Runnable() {
            // forward holds the previous sample and next the current one, with 0 meaning running
            // and 1 not running. Both start at 1, so the first sample can never look like a
            // transition.
            boolean flag = false;
            int forward = 1;
            int next = 1;

            @Override
            public void run() {
                while (generation == threadGeneration) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupted sleep skips this sample and leaves the forward/next state
                        // as it was.
                        continue;
                    }
                    boolean isRunning = isBackgroundRunning();

                    Log.d("==houtaiisRunning==", "" + isRunning);
                    // Shifts the last sample into forward before next is overwritten with the new
                    // one.
                    forward = next;
                    Log.d("=====", forward + "----" + next);
                    if (isRunning) {
                        next = 0;
                    } else {
                        next = 1;
                    }
                    // Example: samples of running, running, then not running give forward 0 and
                    // next 1 on the third, so flag is true exactly once. If isBackExit was true at
                    // this start, flag stays false for the life of this thread.
                    if (forward == 0 && next == 1 && isBackExit == false) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    // Posted every second, whether or not flag is true.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = flag;
                    handler.sendMessage(msg);
                }
            }
        }).start();

        // Returns the default Service result for the restart policy.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Raising the generation makes both polling threads leave their loops at their next check.
        threadGeneration++;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be started and never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
